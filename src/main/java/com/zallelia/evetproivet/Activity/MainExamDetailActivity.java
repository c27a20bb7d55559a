/*
 * Shows one examination's details read-only. onCreate takes an ExaminationDetail passed as a
 * serializable intent extra, finds sixteen labels and copies one getter value into each. No
 * network request is made. The starting screen must put the object under the key
 * examinationDetail, because every setText call dereferences it.
 */
package com.zallelia.evetproivet.Activity;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zallelia.evetproivet.Entity.ExaminationDetail;
import com.zallelia.evetproivet.R;

public class MainExamDetailActivity extends AppCompatActivity {

    /**
     * Filled once in onCreate from the intent. A missing extra leaves it null, and the first
     * setText below then throws.
     */
    ExaminationDetail examinationDetail;

    TextView lblMainExamDetailControlDate,
            lblMainExamDetailAnimalWeight,
            lblMainExamDetailGeneralStatus,
            lblMainExamDetailBodyTemp,
            lblMainExamDetailAnamnesis,
            lblMainExamDetailSymptoms,
            lblMainExamDetailDiseaseDiagnosis,
            lblMainExamDetailTreatmentShape,
            lblMainExamDetailRespiratoryRate,
            lblMainExamDetailPulseRate,
            lblMainExamDetailCapillaryFill,
            lblMainExamDetailLymphNodes,
            lblMainExamDetailMucousMembranes,
            lblMainExamDetailStructureOfHair,
            lblMainExamDetailDegreeOfDehydration,
            lblMainExamDetailDescription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main_exam_detail);

        // The cast requires the extra to be an ExaminationDetail. getSerializableExtra returns
        // null when the key is absent.
        examinationDetail = (ExaminationDetail) getIntent().getSerializableExtra("examinationDetail");

        lblMainExamDetailControlDate = findViewById(R.id.lblMainExamDetailControlDate);
        lblMainExamDetailAnimalWeight = findViewById(R.id.lblMainExamDetailAnimalWeight);
        lblMainExamDetailGeneralStatus = findViewById(R.id.lblMainExamDetailGeneralStatus);
        lblMainExamDetailBodyTemp = findViewById(R.id.lblMainExamDetailBodyTemp);

        lblMainExamDetailAnamnesis = findViewById(R.id.lblMainExamDetailAnamnesis);
        // Anamnesis, symptoms, diagnosis, treatment and the description below get a scrolling
        // movement method, so long text can be scrolled inside the label.
        lblMainExamDetailAnamnesis.setMovementMethod(new ScrollingMovementMethod());
        lblMainExamDetailSymptoms = findViewById(R.id.lblMainExamDetailSymptoms);
        lblMainExamDetailSymptoms.setMovementMethod(new ScrollingMovementMethod());
        lblMainExamDetailDiseaseDiagnosis = findViewById(R.id.lblMainExamDetailDiseaseDiagnosis);
        lblMainExamDetailDiseaseDiagnosis.setMovementMethod(new ScrollingMovementMethod());
        lblMainExamDetailTreatmentShape = findViewById(R.id.lblMainExamDetailTreatmentShape);
        lblMainExamDetailTreatmentShape.setMovementMethod(new ScrollingMovementMethod());

        // The vital-sign and finding fields are not made scrollable.
        lblMainExamDetailRespiratoryRate = findViewById(R.id.lblMainExamDetailRespiratoryRate);
        lblMainExamDetailPulseRate = findViewById(R.id.lblMainExamDetailPulseRate);
        lblMainExamDetailCapillaryFill = findViewById(R.id.lblMainExamDetailCapillaryFill);
        lblMainExamDetailLymphNodes = findViewById(R.id.lblMainExamDetailLymphNodes);
        lblMainExamDetailMucousMembranes = findViewById(R.id.lblMainExamDetailMucousMembranes);
        lblMainExamDetailStructureOfHair = findViewById(R.id.lblMainExamDetailStructureOfHair);
        lblMainExamDetailDegreeOfDehydration = findViewById(R.id.lblMainExamDetailDegreeOfDehydration);

        lblMainExamDetailDescription = findViewById(R.id.lblMainExamDetailDescription);
        lblMainExamDetailDescription.setMovementMethod(new ScrollingMovementMethod());

        // Values are set only after every view is found. Each getter result goes straight into its
        // label with no formatting.
        lblMainExamDetailControlDate.setText(examinationDetail.getControlDate());
        lblMainExamDetailAnimalWeight.setText(examinationDetail.getAnimalWeight());
        lblMainExamDetailGeneralStatus.setText(examinationDetail.getGeneralStatus());
        lblMainExamDetailBodyTemp.setText(examinationDetail.getBodyTemp());

        lblMainExamDetailAnamnesis.setText(examinationDetail.getAnamnesis());
        lblMainExamDetailSymptoms.setText(examinationDetail.getSymptoms());
        lblMainExamDetailDiseaseDiagnosis.setText(examinationDetail.getDiseaseDiagnosis());
        lblMainExamDetailTreatmentShape.setText(examinationDetail.getTreatmentShape());

        lblMainExamDetailRespiratoryRate.setText(examinationDetail.getRespiratoryRate());
        lblMainExamDetailPulseRate.setText(examinationDetail.getPulseRate());
        lblMainExamDetailCapillaryFill.setText(examinationDetail.getCapillaryFill());
        lblMainExamDetailLymphNodes.setText(examinationDetail.getLymphNodes());
        lblMainExamDetailMucousMembranes.setText(examinationDetail.getMucousMembranes());
        lblMainExamDetailStructureOfHair.setText(examinationDetail.getStructureOfHair());
        lblMainExamDetailDegreeOfDehydration.setText(examinationDetail.getDegreeOfDehydration());

        lblMainExamDetailDescription.setText(examinationDetail.getDescription());
    }
}

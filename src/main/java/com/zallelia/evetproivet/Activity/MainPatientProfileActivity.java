/*
 * Loads one patient's profile from the web service and fills a read-only screen with it. onCreate
 * only starts the request, keyed by the IDAnimal extra. The WebServiceRequest then calls back into
 * getRequestFinished, which reads the shared jdata, turns its JSON content into a Patient with
 * Gson, and only after that looks up and fills the labels. A server exception shows a warning
 * dialog instead and leaves the screen unfilled.
 */
package com.zallelia.evetproivet.Activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zallelia.evetproivet.Entity.Patient;
import com.zallelia.evetproivet.Helper.EnumList;
import com.zallelia.evetproivet.Helper.JDATA;
import com.zallelia.evetproivet.R;
import com.zallelia.evetproivet.Worker.WebServiceRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class MainPatientProfileActivity extends AppCompatActivity implements WebServiceRequest.WebServiceRequestListener {

    TextView lblMainPatientProfileName, lblMainPatientProfileStatus, lblMainPatientProfileProtocolNr, lblMainPatientProfileCardNr
            , lblMainPatientProfileChipNr, lblMainPatientProfileType, lblMainPatientProfileBreed, lblMainPatientProfileGender, lblMainPatientProfileColor
            , lblMainPatientProfileBirthDate, lblMainPatientProfileAge, lblMainPatientProfileWeight, lblMainPatientProfileKind, lblMainPatientProfileNutritionalType
            , lblMainPatientProfileMating, lblMainPatientProfileAdopt, lblMainPatientProfileInfo, lblMainPatientProfileDescription;

    /**
     * Assigned only in getRequestFinished, after the response content has been parsed.
     */
    Patient patient;
    JDATA jdata;
    WebServiceRequest webServiceRequest;
    private AlertDialog.Builder alertbuilder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_patient_profile);


        // 0 if the extra is absent, and it is still sent to the service as the lookup key.
        int IDAnimal = getIntent().getIntExtra("IDAnimal", 0);

        webServiceRequest = new WebServiceRequest(this);
        // The listener is registered before the request starts, so that its completion reaches
        // getRequestFinished.
        webServiceRequest.setOnWebServiceRequestListener(this);
        webServiceRequest.GetPatientByIDAnimalMAIN(IDAnimal);

    }

    @Override
    public void getRequestFinished() {
        // Reads the result that the request object left in its public jdata field.
        jdata = webServiceRequest.jdata;

        // On Exception status the method returns before any view is looked up, so the labels keep
        // their layout defaults.
        if (jdata.getStatus() == EnumList.Status.Exception.Value) {
            getRequestFailed(getString(R.string.server_error_message), getString(R.string.server_error));
            return;
        } else {
            final String _json = jdata.getContent();
            // The TypeToken targets a single Patient rather than a list, so the content must be
            // one JSON object.
            Type listType = new TypeToken<Patient>() {
            }.getType();
            patient = new Gson().fromJson(_json, listType);
        }

        // Views are found here rather than in onCreate, so these fields stay null until a
        // successful response arrives.
        lblMainPatientProfileName = findViewById(R.id.lblMainPatientProfileName);
        lblMainPatientProfileStatus = findViewById(R.id.lblMainPatientProfileStatus);
        lblMainPatientProfileProtocolNr = findViewById(R.id.lblMainPatientProfileProtocolNr);
        lblMainPatientProfileCardNr = findViewById(R.id.lblMainPatientProfileCardNr);
        lblMainPatientProfileChipNr = findViewById(R.id.lblMainPatientProfileChipNr);
        lblMainPatientProfileType = findViewById(R.id.lblMainPatientProfileType);
        lblMainPatientProfileBreed = findViewById(R.id.lblMainPatientProfileBreed);
        lblMainPatientProfileGender = findViewById(R.id.lblMainPatientProfileGender);
        lblMainPatientProfileColor = findViewById(R.id.lblMainPatientProfileColor);
        lblMainPatientProfileBirthDate = findViewById(R.id.lblMainPatientProfileBirthDate);
        lblMainPatientProfileAge = findViewById(R.id.lblMainPatientProfileAge);
        lblMainPatientProfileWeight = findViewById(R.id.lblMainPatientProfileWeight);
        lblMainPatientProfileKind = findViewById(R.id.lblMainPatientProfileKind);
        lblMainPatientProfileNutritionalType = findViewById(R.id.lblMainPatientProfileNutritionalType);
        lblMainPatientProfileMating = findViewById(R.id.lblMainPatientProfileMating);
        lblMainPatientProfileAdopt = findViewById(R.id.lblMainPatientProfileAdopt);
        lblMainPatientProfileInfo = findViewById(R.id.lblMainPatientProfileInfo);
        // Lets the info text scroll inside its own TextView when it is longer than the view.
        lblMainPatientProfileInfo.setMovementMethod(new ScrollingMovementMethod());
        lblMainPatientProfileDescription = findViewById(R.id.lblMainPatientProfileDescription);
        lblMainPatientProfileDescription.setMovementMethod(new ScrollingMovementMethod());

        lblMainPatientProfileName.setText(patient.getName());

        // Status 1 shows active in the default color and 2 shows passive in red. Any other value,
        // for example 0 or 3, falls through to dead, also in red.
        if (patient.getStatus() == 1)
            lblMainPatientProfileStatus.setText(R.string.active);

        else if (patient.getStatus() == 2) {
            lblMainPatientProfileStatus.setText(R.string.passive);
            lblMainPatientProfileStatus.setTextColor(Color.parseColor("#FF0000"));
        } else {
            lblMainPatientProfileStatus.setText(R.string.dead);
            lblMainPatientProfileStatus.setTextColor(Color.parseColor("#FF0000"));
        }

        lblMainPatientProfileProtocolNr.setText(patient.getProtocolNr());
        lblMainPatientProfileCardNr.setText(patient.getCardNr());
        lblMainPatientProfileChipNr.setText(patient.getChipNr());
        lblMainPatientProfileType.setText(patient.getType());
        lblMainPatientProfileBreed.setText(patient.getBreed());
        lblMainPatientProfileGender.setText(patient.getGender());
        lblMainPatientProfileColor.setText(patient.getColor());

        lblMainPatientProfileBirthDate.setText(patient.getBirthDate());
        lblMainPatientProfileAge.setText(patient.getAge());
        lblMainPatientProfileWeight.setText(patient.getWeight());
        lblMainPatientProfileKind.setText(patient.getKind());
        lblMainPatientProfileNutritionalType.setText(patient.getNutritionalType());
        // Boolean flags are shown as the localized yes or no strings.
        if (patient.getMating()) {
            lblMainPatientProfileMating.setText(R.string.yes);
        } else {
            lblMainPatientProfileMating.setText(R.string.no);
        }
        if (patient.getAdopt()) {
            lblMainPatientProfileAdopt.setText(R.string.yes);
        } else {
            lblMainPatientProfileAdopt.setText(R.string.no);
        }
        lblMainPatientProfileInfo.setText(patient.getInfo());
        lblMainPatientProfileDescription.setText(patient.getDescription());
    }

    @Override
    public void getRequestFailed(String message, String title) {

        // A new builder is made for each failure. The OK listener is empty, so tapping OK only
        // closes the dialog and the screen stays open.
        alertbuilder = new AlertDialog.Builder(this);
        alertbuilder.setTitle(title);
        alertbuilder.setIcon(R.drawable.warning);
        alertbuilder.setMessage(message);
        alertbuilder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertbuilder.show();
    }

    /**
     * This screen issues no post request, so both post callbacks are left empty.
     */
    @Override
    public void postRequestFailed(String message, String title) {

    }

    @Override
    public void postRequestFinished() {

    }
}

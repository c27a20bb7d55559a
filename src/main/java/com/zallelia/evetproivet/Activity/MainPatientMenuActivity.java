/*
 * Patient menu screen: nine buttons, each opening a screen about the same animal, and every one
 * passes on the IDAnimal this screen received. onCreate wires all the buttons to one onClick
 * handler, which switches on the view id to choose the target activity and its extras. Visits and
 * exams open the same MainVisitHistoryActivity and differ only in the ForExam extra. Most targets
 * also get FromOnCustomer false, which in MainPaymentHistoryActivity selects the lookup by animal
 * instead of by customer account.
 */
package com.zallelia.evetproivet.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.zallelia.evetproivet.R;

public class MainPatientMenuActivity extends AppCompatActivity implements View.OnClickListener {

    Button btnMainPatientMenuProfile, btnMainPatientMenuTask, btnMainPatientMenuVisitHistory, btnMainPatientMenuExamHistory, btnMainPatientMenuLabHistory
            , btnMainPatientMenuPacsHistory, btnMainPatientMenuHospitalizationHistory, btnMainPatientMenuPaymentHistory, btnMainPatientMenuExtracts;

    /**
     * Defaults to 0 when the launching intent has no IDAnimal extra. It is forwarded unchanged, so
     * in that case 0 reaches every target screen.
     */
    int IDAnimal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_patient_menu);

        IDAnimal = getIntent().getIntExtra("IDAnimal", 0);

        // Every button shares this activity as its click listener. A button not registered here
        // would never reach onClick.
        btnMainPatientMenuProfile = findViewById(R.id.btnMainPatientMenuProfile);
        btnMainPatientMenuProfile.setOnClickListener(this);

        btnMainPatientMenuTask = findViewById(R.id.btnMainPatientMenuTask);
        btnMainPatientMenuTask.setOnClickListener(this);

        btnMainPatientMenuVisitHistory = findViewById(R.id.btnMainPatientMenuVisitHistory);
        btnMainPatientMenuVisitHistory.setOnClickListener(this);

        btnMainPatientMenuExamHistory = findViewById(R.id.btnMainPatientMenuExamHistory);
        btnMainPatientMenuExamHistory.setOnClickListener(this);

        btnMainPatientMenuLabHistory = findViewById(R.id.btnMainPatientMenuLabHistory);
        btnMainPatientMenuLabHistory.setOnClickListener(this);

        btnMainPatientMenuPacsHistory = findViewById(R.id.btnMainPatientMenuPacsHistory);
        btnMainPatientMenuPacsHistory.setOnClickListener(this);

        btnMainPatientMenuHospitalizationHistory = findViewById(R.id.btnMainPatientMenuHospitalizationHistory);
        btnMainPatientMenuHospitalizationHistory.setOnClickListener(this);

        btnMainPatientMenuPaymentHistory = findViewById(R.id.btnMainPatientMenuPaymentHistory);
        btnMainPatientMenuPaymentHistory.setOnClickListener(this);

        btnMainPatientMenuExtracts = findViewById(R.id.btnMainPatientMenuExtracts);
        btnMainPatientMenuExtracts.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // There is no default branch, so a click from any other view id does nothing.
        switch (view.getId()) {
            case R.id.btnMainPatientMenuVisitHistory: {
                Intent intent = new Intent(MainPatientMenuActivity.this, MainVisitHistoryActivity.class);
                // ForExam false here and true in the exam branch is the only difference between
                // the visit and exam buttons.
                intent.putExtra("ForExam", false);
                // False makes targets such as MainPaymentHistoryActivity query by IDAnimal rather
                // than read an IDAccount extra.
                intent.putExtra("FromOnCustomer", false);
                intent.putExtra("IDAnimal", IDAnimal);
                startActivity(intent);
                break;
            }
            case R.id.btnMainPatientMenuProfile: {
                // The profile and hospitalization screens receive only IDAnimal, with no
                // FromOnCustomer flag.
                Intent intent = new Intent(MainPatientMenuActivity.this, MainPatientProfileActivity.class);
                intent.putExtra("IDAnimal", IDAnimal);
                startActivity(intent);
                break;
            }
            case R.id.btnMainPatientMenuTask: {
                // The task screen gets FromOnCustomer, but not ForExam.
                Intent intent = new Intent(MainPatientMenuActivity.this, MainTaskActivity.class);
                intent.putExtra("FromOnCustomer", false);
                intent.putExtra("IDAnimal", IDAnimal);
                startActivity(intent);
                break;
            }
            case R.id.btnMainPatientMenuExamHistory: {
                Intent intent = new Intent(MainPatientMenuActivity.this, MainVisitHistoryActivity.class);
                intent.putExtra("ForExam", true);
                intent.putExtra("FromOnCustomer", false);
                intent.putExtra("IDAnimal", IDAnimal);
                startActivity(intent);
                break;
            }
            case R.id.btnMainPatientMenuLabHistory: {
                Intent intent = new Intent(MainPatientMenuActivity.this, MainLabHistoryActivity.class);
                intent.putExtra("FromOnCustomer", false);
                intent.putExtra("IDAnimal", IDAnimal);
                startActivity(intent);
                break;
            }
            case R.id.btnMainPatientMenuPacsHistory: {
                // Opens the PACS history list for this animal. FromOnCustomer false keeps it
                // scoped to the animal, as in the other history branches.
                Intent intent = new Intent(MainPatientMenuActivity.this, MainPacsHistoryActivity.class);
                intent.putExtra("FromOnCustomer", false);
                intent.putExtra("IDAnimal", IDAnimal);
                startActivity(intent);
                break;
            }
            case R.id.btnMainPatientMenuHospitalizationHistory: {
                Intent intent = new Intent(MainPatientMenuActivity.this, MainHospitalizationHistoryActivity.class);
                intent.putExtra("IDAnimal", IDAnimal);
                startActivity(intent);
                break;
            }
            case R.id.btnMainPatientMenuPaymentHistory: {
                Intent intent = new Intent(MainPatientMenuActivity.this, MainPaymentHistoryActivity.class);
                intent.putExtra("FromOnCustomer", false);
                intent.putExtra("IDAnimal", IDAnimal);
                startActivity(intent);
                break;
            }
            case R.id.btnMainPatientMenuExtracts: {
                Intent intent = new Intent(MainPatientMenuActivity.this, MainExtractsActivity.class);
                intent.putExtra("FromOnCustomer", false);
                intent.putExtra("IDAnimal", IDAnimal);
                startActivity(intent);
                break;
            }
        }

    }
}

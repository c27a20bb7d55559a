package com.zallelia.evetproivet.Activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zallelia.evetproivet.Entity.Task;
import com.zallelia.evetproivet.R;

public class ReportToDoTaskDetailActivity extends AppCompatActivity {

    public Task toDoTask;
    TextView lblReportToDoTaskDetailStartDate;
    TextView lblReportToDoTaskDetailTaskType;
    TextView lblReportToDoTaskDetailCustomer;
    TextView lblReportToDoTaskDetailGsm;
    TextView lblReportToDoTaskDetailPatient;
    TextView lblReportToDoTaskDetailVaccinePack;
    TextView lblReportToDoTaskDetailInfo;
    TextView lblReportToDoTaskDetailDescription;
    LinearLayout layoutReportToDoTaskDetailGsm;
    /**
     * Request code attached to the CALL_PHONE prompt; the customer and vendor detail screens also
     * use 100.
     */
    private static final int PERMISSIONS_REQUEST_PHONE_CALL = 100;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_to_do_task_detail);

        // Without this extra the field stays null, and the first getter call below throws a
        // NullPointerException.
        toDoTask = (Task) getIntent().getSerializableExtra("toDoTask");

        lblReportToDoTaskDetailStartDate = findViewById(R.id.lblReportToDoTaskDetailStartDate);
        lblReportToDoTaskDetailTaskType = findViewById(R.id.lblReportToDoTaskDetailTaskType);
        lblReportToDoTaskDetailCustomer = findViewById(R.id.lblReportToDoTaskDetailCustomer);
        lblReportToDoTaskDetailGsm = findViewById(R.id.lblReportToDoTaskDetailGsm);
        lblReportToDoTaskDetailPatient = findViewById(R.id.lblReportToDoTaskDetailPatient);
        lblReportToDoTaskDetailVaccinePack = findViewById(R.id.lblReportToDoTaskDetailVaccinePack);
        lblReportToDoTaskDetailInfo = findViewById(R.id.lblReportToDoTaskDetailInfo);
        // Info and description are made scrollable so that long notes fit in their fixed-size
        // labels.
        lblReportToDoTaskDetailInfo.setMovementMethod(new ScrollingMovementMethod());
        lblReportToDoTaskDetailDescription = findViewById(R.id.lblReportToDoTaskDetailDescription);
        lblReportToDoTaskDetailDescription.setMovementMethod(new ScrollingMovementMethod());

        lblReportToDoTaskDetailStartDate.setText(toDoTask.getStartDate());
        lblReportToDoTaskDetailTaskType.setText(toDoTask.getTaskType());
        lblReportToDoTaskDetailCustomer.setText(toDoTask.getCustomer());
        lblReportToDoTaskDetailGsm.setText(toDoTask.getGsm());
        lblReportToDoTaskDetailPatient.setText(toDoTask.getPatient());
        lblReportToDoTaskDetailVaccinePack.setText(toDoTask.getVaccinePack());
        lblReportToDoTaskDetailInfo.setText(toDoTask.getInfo());
        lblReportToDoTaskDetailDescription.setText(toDoTask.getDescription());

        // Only the gsm row is clickable on this screen, because it has no email row.
        layoutReportToDoTaskDetailGsm = findViewById(R.id.layoutReportToDoTaskDetailGsm);
        layoutReportToDoTaskDetailGsm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the grant on API 23 and later, the tap only shows the permission prompt.
                // The user taps again after allowing it to actually dial.
                if (Build.VERSION.SDK_INT >= 23
                        && checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, PERMISSIONS_REQUEST_PHONE_CALL);
                } else {
                    TextView lblReportToDoTaskDetailGsm = findViewById(R.id.lblReportToDoTaskDetailGsm);
                    // The gsm is read back from its label, so it is the task's number as
                    // displayed.
                    String gsm = lblReportToDoTaskDetailGsm.getText().toString();
                    // The same 11-character rule as the other detail screens: "05321234567" is
                    // dialled, while any other length does nothing and shows no feedback.
                    if(gsm.length() == 11) {
                        // ACTION_CALL places the call without going through the dialer.
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:" + gsm));
                        startActivity(intent);
                    }
                }
            }
        });

        // Because it runs at the end of onCreate, the toast is shown whenever this screen opens or
        // is recreated.
        Toast toast = Toast.makeText(ReportToDoTaskDetailActivity.this, R.string.toastcontactmessage, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}

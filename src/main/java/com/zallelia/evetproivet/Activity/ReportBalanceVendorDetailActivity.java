/*
 * Shows one vendor's contact details, balances and address, read from a BalanceVendor object
 * serialized into the launching Intent. onCreate binds the labels, fills them from the vendor, and
 * makes the phone row start a direct call and the email row open a mail app picker. Both handlers
 * use the label text set during onCreate. A centered hint toast closes onCreate.
 */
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

import com.zallelia.evetproivet.Entity.BalanceVendor;
import com.zallelia.evetproivet.R;

public class ReportBalanceVendorDetailActivity extends AppCompatActivity {

    /**
     * These clickable rows hold the email and phone labels, so the whole row responds to a tap.
     */
    LinearLayout layoutReportVendorBalanceDetailEmail;
    LinearLayout layoutReportVendorBalanceDetailGsm;
    /**
     * Set only from the "balanceVendor" Intent extra in onCreate and then used only to fill the
     * labels.
     */
    public BalanceVendor balanceVendor;
    TextView lblReportVendorBalanceDetailName;
    TextView lblReportVendorBalanceDetailGsm;
    TextView lblReportVendorBalanceDetailEmail;
    TextView lblReportVendorBalanceDetailDebt;
    TextView lblReportVendorBalanceDetailPaid;
    TextView lblReportVendorBalanceDetailBalance;
    TextView lblReportVendorBalanceDetailCity;
    TextView lblReportVendorBalanceDetailTown;
    TextView lblReportVendorBalanceDetailDistrict;
    TextView lblReportVendorBalanceDetailAddress;
    TextView lblReportVendorBalanceDetailInfo;
    TextView lblReportVendorBalanceDetailDescription;
    /**
     * Identifies the CALL_PHONE permission request; the customer and task detail screens use the
     * same value.
     */
    private static final int PERMISSIONS_REQUEST_PHONE_CALL = 100;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_balance_vendor_detail);

        // The caller must put a BalanceVendor under "balanceVendor". Without it the field is null
        // and the first getter call below throws a NullPointerException.
        balanceVendor = (BalanceVendor) getIntent().getSerializableExtra("balanceVendor");
        lblReportVendorBalanceDetailName = findViewById(R.id.lblReportVendorBalanceDetailName);
        lblReportVendorBalanceDetailGsm = findViewById(R.id.lblReportVendorBalanceDetailGsm);
        lblReportVendorBalanceDetailEmail = findViewById(R.id.lblReportVendorBalanceDetailEmail);
        lblReportVendorBalanceDetailDebt = findViewById(R.id.lblReportVendorBalanceDetailDebt);
        lblReportVendorBalanceDetailPaid = findViewById(R.id.lblReportVendorBalanceDetailPaid);
        lblReportVendorBalanceDetailBalance = findViewById(R.id.lblReportVendorBalanceDetailBalance);
        lblReportVendorBalanceDetailCity = findViewById(R.id.lblReportVendorBalanceDetailCity);
        lblReportVendorBalanceDetailTown = findViewById(R.id.lblReportVendorBalanceDetailTown);
        lblReportVendorBalanceDetailDistrict = findViewById(R.id.lblReportVendorBalanceDetailDistrict);
        lblReportVendorBalanceDetailAddress = findViewById(R.id.lblReportVendorBalanceDetailAddress);
        // These three multi-line labels are made scrollable so that long text stays readable.
        lblReportVendorBalanceDetailAddress.setMovementMethod(new ScrollingMovementMethod());
        lblReportVendorBalanceDetailInfo = findViewById(R.id.lblReportVendorBalanceDetailInfo);
        lblReportVendorBalanceDetailInfo.setMovementMethod(new ScrollingMovementMethod());
        lblReportVendorBalanceDetailDescription = findViewById(R.id.lblReportVendorBalanceDetailDescription);
        lblReportVendorBalanceDetailDescription.setMovementMethod(new ScrollingMovementMethod());


        lblReportVendorBalanceDetailName.setText(balanceVendor.getName());
        lblReportVendorBalanceDetailGsm.setText(balanceVendor.getGsm());
        lblReportVendorBalanceDetailEmail.setText(balanceVendor.getEmail());

        lblReportVendorBalanceDetailDebt.setText(balanceVendor.getDebtBalance());
        lblReportVendorBalanceDetailPaid.setText(balanceVendor.getPaidBalance());
        lblReportVendorBalanceDetailBalance.setText(balanceVendor.getBalance());
        lblReportVendorBalanceDetailCity.setText(balanceVendor.getCity());
        lblReportVendorBalanceDetailTown.setText(balanceVendor.getTown());
        lblReportVendorBalanceDetailDistrict.setText(balanceVendor.getDistrict());
        // getAddres supplies the value for the address label.
        lblReportVendorBalanceDetailAddress.setText(balanceVendor.getAddres());
        lblReportVendorBalanceDetailInfo.setText(balanceVendor.getInfo());
        lblReportVendorBalanceDetailDescription.setText(balanceVendor.getDescription());

        layoutReportVendorBalanceDetailGsm = findViewById(R.id.layoutReportVendorBalanceDetailGsm);
        layoutReportVendorBalanceDetailGsm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On API 23 and later, a missing CALL_PHONE grant makes the tap only show the
                // permission prompt. The call is made on a later tap, once the permission has been
                // given.
                if (Build.VERSION.SDK_INT >= 23
                        && checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, PERMISSIONS_REQUEST_PHONE_CALL);
                } else {
                    TextView lblReportVendorBalanceDetailGsm = findViewById(R.id.lblReportVendorBalanceDetailGsm);
                    // The number comes from the label, so it matches the vendor's gsm that was set
                    // above.
                    String ReportVendorBalanceDetailGsm = lblReportVendorBalanceDetailGsm.getText().toString();
                    // Only 11-character strings are dialled: "05551234567" goes through, while a
                    // shorter, longer or spaced number is silently ignored.
                    if (ReportVendorBalanceDetailGsm.length() == 11) {
                        // ACTION_CALL starts the call at once, which is why the permission check
                        // comes first.
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:" + ReportVendorBalanceDetailGsm));
                        startActivity(intent);
                    }
                }
            }
        });

        layoutReportVendorBalanceDetailEmail = findViewById(R.id.layoutReportVendorBalanceDetailEmail);
        layoutReportVendorBalanceDetailEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView lblReportVendorBalanceDetailEmail = findViewById(R.id.lblReportVendorBalanceDetailEmail);
                String ReportVendorBalanceDetailEmail = lblReportVendorBalanceDetailEmail.getText().toString();
                // A non-empty check, the same test as the customer screen's comparison with "".
                // With no address, the tap does nothing.
                if(ReportVendorBalanceDetailEmail.length() > 0) {
                    // The mailto URI built from the address lets only email apps match SENDTO, and
                    // the chooser lets the user pick between them.
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", ReportVendorBalanceDetailEmail, null));
                    startActivity(Intent.createChooser(intent, ""));
                }
            }
        });

        // The same contact hint used on the other detail screens, centered and shown on every
        // creation of the activity.
        Toast toast = Toast.makeText(ReportBalanceVendorDetailActivity.this, R.string.toastcontactmessage, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}

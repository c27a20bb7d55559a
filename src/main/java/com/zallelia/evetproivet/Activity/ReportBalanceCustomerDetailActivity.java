/*
 * Shows one customer's contact details, balances and address, read from a Customer object
 * serialized into the launching Intent. onCreate first binds every label, then copies each
 * customer field into its label, then wires two rows: the phone row places a call and the email
 * row opens a mail app picker. Both click handlers read the text back from the labels filled
 * earlier, not from the customer object. A short centered toast is shown last, each time the
 * screen is created.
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

import com.zallelia.evetproivet.Entity.Customer;
import com.zallelia.evetproivet.R;

public class ReportBalanceCustomerDetailActivity extends AppCompatActivity {

    /**
     * These rows wrap the phone and email labels, so a tap anywhere on a row starts the call or
     * the mail action.
     */
    LinearLayout layoutReportBalanceCustomerDetailEmail;
    LinearLayout layoutReportBalanceCustomerDetailGsm;
    /**
     * Taken from the Intent's "balanceCustomer" extra and assigned once in onCreate. It is read
     * only while the labels are filled, so changing it later does not update the screen.
     */
    public Customer balanceCustomer;
    TextView lblReportBalanceCustomerDetailName;
    TextView lblReportBalanceCustomerDetailGsm;
    TextView lblReportBalanceCustomerDetailEmail;
    TextView lblReportBalanceCustomerDetailDebt;
    TextView lblReportBalanceCustomerDetailPaid;
    TextView lblReportBalanceCustomerDetailBalance;
    TextView lblReportBalanceCustomerDetailCity;
    TextView lblReportBalanceCustomerDetailTown;
    TextView lblReportBalanceCustomerDetailDistrict;
    TextView lblReportBalanceCustomerDetailAddress;
    TextView lblReportCustomerBalanceDetailInfo;
    TextView lblReportCustomerBalanceDetailDescription;
    /**
     * Request code sent with the CALL_PHONE permission prompt, so that prompt's result can be told
     * apart from any other request.
     */
    private static final int PERMISSIONS_REQUEST_PHONE_CALL = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_balance_customer_detail);
        // The extra must be present and must hold a Customer. If it is missing, the cast gives
        // null and the first getter call below throws a NullPointerException. If it holds another
        // type, the cast throws a ClassCastException.
        balanceCustomer = (Customer) getIntent().getSerializableExtra("balanceCustomer");
        lblReportBalanceCustomerDetailName = findViewById(R.id.lblReportBalanceCustomerDetailName);
        lblReportBalanceCustomerDetailGsm = findViewById(R.id.lblReportBalanceCustomerDetailGsm);
        lblReportBalanceCustomerDetailEmail = findViewById(R.id.lblReportBalanceCustomerDetailEmail);

        lblReportBalanceCustomerDetailDebt = findViewById(R.id.lblReportBalanceCustomerDetailDebt);
        lblReportBalanceCustomerDetailPaid = findViewById(R.id.lblReportBalanceCustomerDetailPaid);
        lblReportBalanceCustomerDetailBalance = findViewById(R.id.lblReportBalanceCustomerDetailBalance);

        lblReportBalanceCustomerDetailCity = findViewById(R.id.lblReportBalanceCustomerDetailCity);
        lblReportBalanceCustomerDetailTown = findViewById(R.id.lblReportBalanceCustomerDetailTown);
        lblReportBalanceCustomerDetailDistrict = findViewById(R.id.lblReportBalanceCustomerDetailDistrict);
        lblReportBalanceCustomerDetailAddress = findViewById(R.id.lblReportBalanceCustomerDetailAddress);
        // With a scrolling movement method, long address, info and description texts scroll inside
        // their labels instead of being cut off.
        lblReportBalanceCustomerDetailAddress.setMovementMethod(new ScrollingMovementMethod());
        lblReportCustomerBalanceDetailInfo = findViewById(R.id.lblReportCustomerBalanceDetailInfo);
        lblReportCustomerBalanceDetailInfo.setMovementMethod(new ScrollingMovementMethod());
        lblReportCustomerBalanceDetailDescription = findViewById(R.id.lblReportCustomerBalanceDetailDescription);
        lblReportCustomerBalanceDetailDescription.setMovementMethod(new ScrollingMovementMethod());

        lblReportBalanceCustomerDetailName.setText(balanceCustomer.getName());
        lblReportBalanceCustomerDetailGsm.setText(balanceCustomer.getGsm());
        lblReportBalanceCustomerDetailEmail.setText(balanceCustomer.getEmail());
        lblReportBalanceCustomerDetailDebt.setText(balanceCustomer.getDebtBalance());
        lblReportBalanceCustomerDetailPaid.setText(balanceCustomer.getPaidBalance());
        lblReportBalanceCustomerDetailBalance.setText(balanceCustomer.getBalance());
        lblReportBalanceCustomerDetailCity.setText(balanceCustomer.getCity());
        lblReportBalanceCustomerDetailTown.setText(balanceCustomer.getTown());
        lblReportBalanceCustomerDetailDistrict.setText(balanceCustomer.getDistrict());
        lblReportBalanceCustomerDetailAddress.setText(balanceCustomer.getAddress());
        lblReportCustomerBalanceDetailInfo.setText(balanceCustomer.getInfo());
        lblReportCustomerBalanceDetailDescription.setText(balanceCustomer.getDescription());

        layoutReportBalanceCustomerDetailGsm = findViewById(R.id.layoutReportBalanceCustomerDetailGsm);
        layoutReportBalanceCustomerDetailGsm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The runtime check runs only on API 23 and later, the first level with runtime
                // permissions. If CALL_PHONE is not granted, the tap only shows the system prompt
                // and returns, so the user must tap again after allowing it.
                if (Build.VERSION.SDK_INT >= 23
                        && checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, PERMISSIONS_REQUEST_PHONE_CALL);
                } else {
                    TextView lblReportBalanceCustomerDetailGsm = findViewById(R.id.lblReportBalanceCustomerDetailGsm);
                    // This reads the number as it is shown, which is the customer's gsm value set
                    // above.
                    String ReportBalanceCustomerDetailGsm = lblReportBalanceCustomerDetailGsm.getText().toString();
                    // A number is dialled only if it has exactly 11 characters. For example,
                    // "05321234567" is called, while "5321234567" or "+905321234567" is ignored
                    // with no message.
                    if (ReportBalanceCustomerDetailGsm.length() == 11) {
                        // ACTION_CALL dials straight away, without the dialer screen, and that is
                        // why CALL_PHONE must be granted first.
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:" + ReportBalanceCustomerDetailGsm));
                        startActivity(intent);
                    }
                }
            }
        });

        layoutReportBalanceCustomerDetailEmail = findViewById(R.id.layoutReportBalanceCustomerDetailEmail);
        layoutReportBalanceCustomerDetailEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView lblReportBalanceCustomerDetailEmail = findViewById(R.id.lblReportBalanceCustomerDetailEmail);
                String ReportBalanceCustomerDetailEmail = lblReportBalanceCustomerDetailEmail.getText().toString();
                // An empty label means the customer has no email, and the tap then does nothing.
                if(!ReportBalanceCustomerDetailEmail.equals("")) {
                    // Uri.fromParts builds a mailto URI with the address as its scheme-specific
                    // part. SENDTO limits the targets to apps that handle mailto, and the chooser,
                    // which has an empty title, lets the user pick one.
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", ReportBalanceCustomerDetailEmail, null));
                    startActivity(Intent.createChooser(intent, ""));
                }
            }
        });

        // Because this runs at the end of onCreate, the hint appears again whenever the activity
        // is recreated, for example after a rotation.
        Toast toast = Toast.makeText(ReportBalanceCustomerDetailActivity.this, R.string.toastcontactmessage, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}

/*
 * Shows one customer's profile read from the web service and lets the user call the two phone
 * numbers or write to the email address. onCreate reads the account id from the intent and starts
 * the request. getRequestFinished then parses the JSON result into a Customer, looks up and fills
 * all labels, and only after that attaches the call and mail tap handlers and shows a toast. When
 * the server reports an exception, getRequestFailed shows a dialog and, with no customer parsed,
 * the screen stays without values. The tap handlers read the numbers and address back from the
 * labels rather than from the customer object.
 */
package com.zallelia.evetproivet.Activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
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
import com.zallelia.evetproivet.Helper.EnumList;
import com.zallelia.evetproivet.Helper.JDATA;
import com.zallelia.evetproivet.R;
import com.zallelia.evetproivet.Worker.WebServiceRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class MainCustomerProfileActivity extends AppCompatActivity implements WebServiceRequest.WebServiceRequestListener {

    int IDAccount;
    WebServiceRequest webServiceRequest;
    JDATA jdata;
    /**
     * Set only by getRequestFinished and null until a result parses; the early return after
     * parsing depends on that.
     */
    Customer customer;
    private AlertDialog.Builder alertbuilder;

    LinearLayout layoutMainCustomerProfileGsm, layoutMainCustomerProfileTel1, layoutMainCustomerProfileEmail;

    /**
     * Request code sent with the CALL_PHONE permission request from both phone handlers.
     */
    private static final int PERMISSIONS_REQUEST_PHONE_CALL = 100;


    TextView lblMainCustomerProfileName,
            lblMainCustomerProfileStatusFlag, // Tablodan Active/Passive yada Aktif/Pasif
            lblMainCustomerProfileProtocolNr,
            lblMainCustomerProfileBalance,

            lblMainCustomerProfileGsm,                 // Tıklanarak ara
            lblMainCustomerProfileTel1,                // Tıklanarak ara
            lblMainCustomerProfileEmail,               // Tıklanarak mail gönderir

            lblMainCustomerProfileIdentityNr,
            lblMainCustomerProfileBirthDate,
            lblMainCustomerProfileJob,

            lblMainCustomerProfileCity,
            lblMainCustomerProfileTown,
            lblMainCustomerProfileDistrict,
            lblMainCustomerProfileAddress,

            lblMainCustomerProfileInfo,
            lblMainCustomerProfileDescription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main_customer_profile);


        Intent intent = getIntent();
        // Account id from the intent, 0 if the extra is missing; only this local value is passed
        // to the request.
        int idAccount = intent.getIntExtra("IDAccount", 0);

        webServiceRequest = new WebServiceRequest(this);
        webServiceRequest.setOnWebServiceRequestListener(this);

        // The result comes back through getRequestFinished or getRequestFailed on this listener,
        // so the labels are filled there rather than here.
        webServiceRequest.GetCustomerByIDAccountMAIN(idAccount);


    }

    @Override
    public void postRequestFinished() {

    }

    @Override
    public void postRequestFailed(String error, String title) {

    }

    @Override
    public void getRequestFinished() {

        jdata = webServiceRequest.jdata;

        // An exception status shows the server error dialog instead of parsing. The customer then
        // stays null, and the null check below ends the method.
        if (jdata.getStatus() == EnumList.Status.Exception.Value)
            getRequestFailed(getString(R.string.server_error_message), getString(R.string.server_error));
        else {
            String JsonContent = jdata.getContent();
            Gson gson = new Gson();
            // The TypeToken gives Gson the Customer type to build from the JSON object. Null or
            // empty content yields null.
            Type customerType = new TypeToken<Customer>() {}.getType();
            customer = gson.fromJson(JsonContent, customerType);
        }

        // Nothing to show without a customer; the error dialog stays open
        if (customer == null)
            return;

        // Views are looked up only once a customer exists, so after a failed request they stay
        // unset and no tap handlers are attached.
        lblMainCustomerProfileName = findViewById(R.id.lblMainCustomerProfileName);
        lblMainCustomerProfileStatusFlag = findViewById(R.id.lblMainCustomerProfileStatusFlag);
        lblMainCustomerProfileProtocolNr = findViewById(R.id.lblMainCustomerProfileProtocolNr);
        lblMainCustomerProfileBalance = findViewById(R.id.lblMainCustomerProfileBalance);

        lblMainCustomerProfileGsm = findViewById(R.id.lblMainCustomerProfileGsm);
        lblMainCustomerProfileTel1 = findViewById(R.id.lblMainCustomerProfileTel1);
        lblMainCustomerProfileEmail = findViewById(R.id.lblMainCustomerProfileEmail);

        lblMainCustomerProfileIdentityNr = findViewById(R.id.lblMainCustomerProfileIdentityNr);
        lblMainCustomerProfileBirthDate = findViewById(R.id.lblMainCustomerProfileBirthDate);
        lblMainCustomerProfileJob = findViewById(R.id.lblMainCustomerProfileJob);

        lblMainCustomerProfileCity = findViewById(R.id.lblMainCustomerProfileCity);
        lblMainCustomerProfileTown = findViewById(R.id.lblMainCustomerProfileTown);
        lblMainCustomerProfileDistrict = findViewById(R.id.lblMainCustomerProfileDistrict);
        lblMainCustomerProfileAddress = findViewById(R.id.lblMainCustomerProfileAddress);
        // Address, info and description can hold long text, so each gets a scrolling movement
        // method that lets the text scroll within its label.
        lblMainCustomerProfileAddress.setMovementMethod(new ScrollingMovementMethod());

        lblMainCustomerProfileInfo = findViewById(R.id.lblMainCustomerProfileInfo);
        lblMainCustomerProfileInfo.setMovementMethod(new ScrollingMovementMethod());

        lblMainCustomerProfileDescription = findViewById(R.id.lblMainCustomerProfileDescription);
        lblMainCustomerProfileDescription.setMovementMethod(new ScrollingMovementMethod());


        lblMainCustomerProfileName.setText(customer.getName());
        // The boolean status flag is shown as the active or passive string resource.
        if (customer.getStatusFlag()) {
            lblMainCustomerProfileStatusFlag.setText(R.string.active);
        } else {
            lblMainCustomerProfileStatusFlag.setText(R.string.passive);
        }
        lblMainCustomerProfileProtocolNr.setText(customer.getProtocolNr());
        lblMainCustomerProfileBalance.setText(customer.getBalance());


        lblMainCustomerProfileGsm.setText(customer.getGsm());
        lblMainCustomerProfileTel1.setText(customer.getTel1());
        lblMainCustomerProfileEmail.setText(customer.getEmail());


        lblMainCustomerProfileIdentityNr.setText(customer.getIdentityNr());
        lblMainCustomerProfileBirthDate.setText(customer.getBirthDate());
        lblMainCustomerProfileJob.setText(customer.getJob());

        lblMainCustomerProfileCity.setText(customer.getCity());
        lblMainCustomerProfileTown.setText(customer.getTown());
        lblMainCustomerProfileDistrict.setText(customer.getDistrict());
        lblMainCustomerProfileAddress.setText(customer.getAddress());

        lblMainCustomerProfileInfo.setText(customer.getInfo());
        lblMainCustomerProfileDescription.setText(customer.getDescription());

        layoutMainCustomerProfileGsm = findViewById(R.id.layoutMainCustomerProfileGsm);
        layoutMainCustomerProfileGsm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // On API 23 and later without CALL_PHONE granted, this tap only asks for the
                // permission and places no call. A tap after the permission is granted takes the
                // else branch.
                if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)
                    requestPermissions(new String[]{android.Manifest.permission.CALL_PHONE}, PERMISSIONS_REQUEST_PHONE_CALL);
                else {
                    // Strips dashes from the shown text and prepends a 0, then dials only if
                    // exactly 11 characters result. For example, 532-123-45-67 becomes 05321234567
                    // and is called, while an empty label gives just "0" and nothing happens.
                    String number = "0" + ((TextView) findViewById(R.id.lblMainCustomerProfileGsm)).getText().toString().replace("-", "");
                    if (number.length() == 11) {
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        callIntent.setData(Uri.parse("tel:" + number));
                        startActivity(callIntent);
                    }
                }
            }
        });

        layoutMainCustomerProfileTel1 = findViewById(R.id.layoutMainCustomerProfileTel1);
        layoutMainCustomerProfileTel1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)
                    requestPermissions(new String[]{android.Manifest.permission.CALL_PHONE}, PERMISSIONS_REQUEST_PHONE_CALL);
                else {
                    // Same permission check and 11-character rule as the GSM handler, applied to
                    // the first landline label.
                    String number = "0" + ((TextView) findViewById(R.id.lblMainCustomerProfileTel1)).getText().toString().replace("-", "");
                    if (number.length() == 11) {
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        callIntent.setData(Uri.parse("tel:" + number));
                        startActivity(callIntent);
                    }
                }
            }
        });

        layoutMainCustomerProfileEmail = findViewById(R.id.layoutMainCustomerProfileEmail);
        layoutMainCustomerProfileEmail.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                TextView mailTextView = findViewById(R.id.lblMainCustomerProfileEmail);
                String mail = mailTextView.getText().toString();
                // An empty label starts nothing; any other text is used as the address as shown.
                if (!mail.equals("")) {
                    // ACTION_SENDTO with a mailto URI offers only apps that handle mail addresses.
                    // The chooser is shown with an empty title.
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                            "mailto", mail, null));
                    startActivity(Intent.createChooser(intent, ""));
                }

            }
        });

        // Short centred toast, reached only when a customer was shown, since the null check
        // returns earlier.
        Toast toast = Toast.makeText(this, R.string.toastcontactmessage, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    public void getRequestFailed(String error, String title) {
        // A new dialog is built for each failure. The OK handler is empty, so the button only
        // closes the dialog.
        alertbuilder = new AlertDialog.Builder(this);
        alertbuilder.setTitle(title);
        alertbuilder.setIcon(R.drawable.warning);
        alertbuilder.setMessage(error);
        alertbuilder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        alertbuilder.show();
    }

}

/*
 * Shows a customer's menu screen. onCreate reads the account id from the launching intent, asks
 * WebServiceRequest for that account's patients, and makes this activity the click listener for
 * seven menu buttons. The request reports back through getRequestFinished, which reads the shared
 * jdata result, parses its JSON content into the patient list, binds that list to the list view
 * and shows a toast about the row layout. A button tap starts another screen with the same account
 * id, and a tap on a patient row opens that patient's menu by its animal id. The patient list is
 * filled by getRequestFinished and read by onItemClick, so rows can only be tapped once the list
 * is bound.
 */
package com.zallelia.evetproivet.Activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zallelia.evetproivet.Adapter.MainPatientListAdapter;
import com.zallelia.evetproivet.Entity.Patient;
import com.zallelia.evetproivet.Helper.EnumList;
import com.zallelia.evetproivet.Helper.JDATA;
import com.zallelia.evetproivet.R;
import com.zallelia.evetproivet.Worker.WebServiceRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Acts as its own web-service listener, button click listener and list row listener, so every
 * callback for this screen lands in this one object.
 */
public class MainCustomerMenuActivity extends AppCompatActivity implements WebServiceRequest.WebServiceRequestListener, View.OnClickListener, AdapterView.OnItemClickListener {

    Button btnMainCustomerMenuProfile,
            btnMainCustomerMenuTask,
            btnMainCustomerMenuLabHistory,
            btnMainCustomerMenuPacsHistory,
            btnMainCustomerMenuPaymentHistory,
            btnMainCustomerMenuDirectSaleHistory,
            btnMainCustomerMenuExtracts;


    /**
     * Account id from the launching intent, or 0 when the extra is missing. It is passed unchanged
     * to the patient request and to each screen started from a button.
     */
    int IDAccount;
    WebServiceRequest webServiceRequest;
    JDATA jdata;
    private AlertDialog.Builder alertbuilder;

    private ListView lvMainPatientList;
    /**
     * Holds the patients in the same order as the adapter's rows, so a tapped row's position
     * indexes straight into it in onItemClick.
     */
    ArrayList<Patient> PatientList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main_customer_menu);


        Intent intent = getIntent();
        IDAccount = intent.getIntExtra("IDAccount", 0);

        webServiceRequest = new WebServiceRequest(this);
        webServiceRequest.setOnWebServiceRequestListener(this);

        // The listener is registered on the line above before this request is sent, so the
        // finished or failed callback reaches this activity. The list view itself is only found
        // and bound once the result arrives in getRequestFinished.
        webServiceRequest.GetCustomerPatientByIDAccountMAIN(IDAccount);


        btnMainCustomerMenuProfile = findViewById(R.id.btnMainCustomerMenuProfile);
        btnMainCustomerMenuTask = findViewById(R.id.btnMainCustomerMenuTask);
        btnMainCustomerMenuLabHistory = findViewById(R.id.btnMainCustomerMenuLabHistory);
        btnMainCustomerMenuPacsHistory = findViewById(R.id.btnMainCustomerMenuPacsHistory);
        btnMainCustomerMenuPaymentHistory = findViewById(R.id.btnMainCustomerMenuPaymentHistory);
        btnMainCustomerMenuDirectSaleHistory = findViewById(R.id.btnMainCustomerMenuDirectSaleHistory);
        btnMainCustomerMenuExtracts = findViewById(R.id.btnMainCustomerMenuExtracts);

        btnMainCustomerMenuProfile.setOnClickListener(this);
        btnMainCustomerMenuTask.setOnClickListener(this);
        btnMainCustomerMenuLabHistory.setOnClickListener(this);
        btnMainCustomerMenuPacsHistory.setOnClickListener(this);
        btnMainCustomerMenuPaymentHistory.setOnClickListener(this);
        btnMainCustomerMenuDirectSaleHistory.setOnClickListener(this);
        btnMainCustomerMenuExtracts.setOnClickListener(this);
    }

    /**
     * Only a GET request is made here, so the POST callbacks stay empty.
     */
    @Override
    public void postRequestFinished() {

    }

    @Override
    public void postRequestFailed(String error, String title) {

    }

    @Override
    public void getRequestFinished() {

        // Reads the result that the request object stored on itself. Its status decides between
        // the error dialog and parsing.
        jdata = webServiceRequest.jdata;

        // An exception status shows the server error dialog and skips parsing. Control then falls
        // through, so the list view is still bound, falling back to an empty list when nothing was
        // parsed.
        if (jdata.getStatus() == EnumList.Status.Exception.Value)
            getRequestFailed(getString(R.string.server_error_message), getString(R.string.server_error));
        else {
            String JsonContent = jdata.getContent();
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic ArrayList<Patient> type. Because
            // of it, Gson builds Patient objects rather than untyped maps.
            Type listType = new TypeToken<ArrayList<Patient>>() {}.getType();
            PatientList = gson.fromJson(JsonContent, listType);
        }

        // Gson returns null for null or empty content, and the exception path leaves the list
        // unset. Falling back to an empty list gives the adapter and onItemClick a list that is
        // never null.
        if (PatientList == null)
            PatientList = new ArrayList<Patient>();

        MainPatientListAdapter adapter = new MainPatientListAdapter(this, PatientList);


        lvMainPatientList = findViewById(R.id.lvMainCustomerMenuPatientList);
        lvMainPatientList.setAdapter(adapter);
        lvMainPatientList.setOnItemClickListener(this);


        // Long, centred toast that lists the row fields by their string resources: name, protocol
        // number, patient type and status, one per line after a header.
        Toast toast = Toast.makeText(this, getString(R.string.rowinfo) + "\n" +
                "-" + getString(R.string.name) + "\n" +
                "-" + getString(R.string.protocolnr) + "\n" +
                "-" + getString(R.string.patienttype) + "\n" +
                "-" + getString(R.string.status), Toast.LENGTH_LONG);

        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    public void getRequestFailed(String error, String title) {
        // Builds a new dialog on each failure with the given title and message. The OK handler is
        // empty, so tapping it only closes the dialog.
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

    @Override
    public void onClick(View v) {


        // Matches the tapped view's id against the seven buttons. Each branch passes IDAccount on,
        // and every branch except the profile one also sets FromOnCustomer to true.
        if (v.getId() == btnMainCustomerMenuProfile.getId()) {
            Intent nextActIntent = new Intent(this, MainCustomerProfileActivity.class);
            nextActIntent.putExtra("IDAccount", IDAccount);
            startActivity(nextActIntent);
        } else if (v.getId() == btnMainCustomerMenuTask.getId()) {
            Intent nextActIntent = new Intent(this, MainTaskActivity.class);
            nextActIntent.putExtra("FromOnCustomer", true);
            nextActIntent.putExtra("IDAccount", IDAccount);
            startActivity(nextActIntent);
        } else if (v.getId() == btnMainCustomerMenuLabHistory.getId()) {
            Intent nextActIntent = new Intent(this, MainLabHistoryActivity.class);
            nextActIntent.putExtra("FromOnCustomer", true);
            nextActIntent.putExtra("IDAccount", IDAccount);
            startActivity(nextActIntent);
        } else if (v.getId() == btnMainCustomerMenuPacsHistory.getId()) {
            Intent nextActIntent = new Intent(this, MainPacsHistoryActivity.class);
            nextActIntent.putExtra("FromOnCustomer", true);
            nextActIntent.putExtra("IDAccount", IDAccount);
            startActivity(nextActIntent);
        } else if (v.getId() == btnMainCustomerMenuPaymentHistory.getId()) {
            Intent nextActIntent = new Intent(this, MainPaymentHistoryActivity.class);
            nextActIntent.putExtra("FromOnCustomer", true);
            nextActIntent.putExtra("IDAccount", IDAccount);
            startActivity(nextActIntent);
        } else if (v.getId() == btnMainCustomerMenuDirectSaleHistory.getId()) {
            // The direct-sale button opens the visit history screen with ForExam set to false.
            Intent nextActIntent = new Intent(this, MainVisitHistoryActivity.class);
            nextActIntent.putExtra("ForExam", false);
            nextActIntent.putExtra("FromOnCustomer", true);
            nextActIntent.putExtra("IDAccount", IDAccount);
            startActivity(nextActIntent);
        } else if (v.getId() == btnMainCustomerMenuExtracts.getId()) {
            Intent nextActIntent = new Intent(this, MainExtractsActivity.class);
            nextActIntent.putExtra("FromOnCustomer", true);
            nextActIntent.putExtra("IDAccount", IDAccount);
            startActivity(nextActIntent);
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The position indexes PatientList directly, which holds because the adapter was built
        // over this same list.
        int IDAnimal = PatientList.get(position).getIDAnimal();

        Intent nextActIntent = new Intent(this, MainPatientMenuActivity.class);
        nextActIntent.putExtra("IDAnimal", IDAnimal);
        startActivity(nextActIntent);
    }
}

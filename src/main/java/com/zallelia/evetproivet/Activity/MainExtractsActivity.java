/*
 * Shows a searchable list of Extract records, fetched either for a customer account or for one
 * animal. onCreate reads the FromOnCustomer extra, starts the matching request and registers
 * itself as listener. getRequestFinished then parses the returned JSON into Extract objects, binds
 * them to MainExtractsAdapter and shows a toast naming the row fields. FromOnCustomer is read in
 * both steps, so the request, the adapter mode and the toast legend always agree, and typing in
 * the search view narrows the list through the ListView text filter.
 */
package com.zallelia.evetproivet.Activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zallelia.evetproivet.Adapter.MainExtractsAdapter;
import com.zallelia.evetproivet.Entity.Extract;
import com.zallelia.evetproivet.Helper.EnumList;
import com.zallelia.evetproivet.Helper.JDATA;
import com.zallelia.evetproivet.R;
import com.zallelia.evetproivet.Worker.WebServiceRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class MainExtractsActivity extends AppCompatActivity
        implements WebServiceRequest.WebServiceRequestListener, AdapterView.OnItemClickListener,
        SearchView.OnQueryTextListener {
    ListView lvMainExtracts;
    SearchView searchView;
    WebServiceRequest webServiceRequest;
    private AlertDialog.Builder alertbuilder;
    JDATA jdata;
    /**
     * Mode flag read once in onCreate; when the extra is absent it defaults to true, the customer
     * mode.
     */
    boolean FromOnCustomer;
    /**
     * Kept as a field so a tapped row can be looked up in its ExtractList.
     */
    MainExtractsAdapter mainExtractsAdapter;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_extracts);

        lvMainExtracts = findViewById(R.id.lvMainExtracts2);
        searchView = findViewById(R.id.svMainExtracts2);
        searchView.setOnQueryTextListener(this);

        // Registers this activity for the result callbacks before either request is started.
        webServiceRequest = new WebServiceRequest(this);
        webServiceRequest.setOnWebServiceRequestListener(this);

        FromOnCustomer = getIntent().getBooleanExtra("FromOnCustomer",true);

        if(FromOnCustomer)
        {
            // A missing ID extra falls back to 0, which is still sent as the request ID.
            int IDAccount = getIntent().getIntExtra("IDAccount",0);
            webServiceRequest.GetCustomerExtractsByIDAccountMAIN(IDAccount);
        }
        else
        {
            int IDAnimal = getIntent().getIntExtra("IDAnimal",0);
            webServiceRequest.GetPatientExtractsByIDAnimalMAIN(IDAnimal);
        }
    }

    @Override
    public void getRequestFinished() {
        // The response is read from the request object's jdata field, not passed in as an
        // argument.
        jdata = webServiceRequest.jdata;
        ArrayList<Extract> ExtractList = new ArrayList<>();

        // On an exception status the error dialog is shown, but the code below still binds an
        // empty list and shows the legend toast.
        if(jdata.getStatus() == EnumList.Status.Exception.Value)
            getRequestFailed(getString(R.string.server_error_message),getString(R.string.server_error));
        else
        {
            String AllJSonData = jdata.getContent();
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // Extract objects rather than maps.
            Type type = new TypeToken<ArrayList<Extract>>(){}.getType();
            ExtractList = gson.fromJson(AllJSonData,type);
        }
        // Empty content parses to null, shown as an empty list.
        if (ExtractList == null)
            ExtractList = new ArrayList<>();

        // The adapter is given 3 in customer mode and 4 in patient mode.
        mainExtractsAdapter = new MainExtractsAdapter(this,ExtractList,FromOnCustomer?(byte)3:(byte)4);
        lvMainExtracts.setAdapter(mainExtractsAdapter);
        lvMainExtracts.setOnItemClickListener(this);

        // Legend of the row's fields, one per line; in customer mode it reads rowinfo, actiondate,
        // actiontype, total, patient, transactionnr, and patient mode drops the patient line.
        String ToastMessage = getString(R.string.rowinfo)+"\n-"+getString(R.string.actiondate)+"\n-"+getString(R.string.actiontype)+"\n-"+getString(R.string.total)+"\n";
        if(FromOnCustomer)
            ToastMessage+="-"+getString(R.string.patient)+"\n";
        ToastMessage+="-"+getString(R.string.transactionnr);

        Toast toast = Toast.makeText(this, ToastMessage, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER,0,0);
        toast.show();
    }

    @Override
    public void getRequestFailed(String errorMessage, String errorTitle) {
        // Builds the warning dialog; the empty OK listener means the button just dismisses it.
        alertbuilder = new AlertDialog.Builder(MainExtractsActivity.this);
        alertbuilder.setTitle(errorTitle);
        alertbuilder.setIcon(R.drawable.warning);
        alertbuilder.setMessage(errorMessage);
        alertbuilder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        alertbuilder.show();
    }

    @Override
    public void postRequestFailed(String errorMessage, String errorTitle) {

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        Extract extract = mainExtractsAdapter.ExtractList.get(position);
    }

    @Override
    public void postRequestFinished() {

    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Returning false leaves submit to the SearchView's default handling; filtering happens on
        // each text change instead.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // An empty query clears the filter so every row shows again; any other text goes to the
        // ListView text filter. Returning true marks the change as handled.
        if (TextUtils.isEmpty(s)) {
            lvMainExtracts.clearTextFilter();
        } else {
            lvMainExtracts.setFilterText(s);
        }
        return true;
    }
}

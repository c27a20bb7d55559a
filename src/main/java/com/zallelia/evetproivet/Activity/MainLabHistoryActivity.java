/*
 * Lists lab requests for a customer account or for one animal and opens the test items of a tapped
 * request. onCreate picks the request from the FromOnCustomer extra. getRequestFinished parses the
 * JSON into LabRequest objects, binds MainLabHistoryAdapter and only then registers the item click
 * listener, so taps work once the list has loaded. onItemClick hands the chosen request's item
 * list to MainLabHistoryDetailActivity, and the search view filters rows through the ListView text
 * filter.
 */
package com.zallelia.evetproivet.Activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zallelia.evetproivet.Adapter.MainLabHistoryAdapter;
import com.zallelia.evetproivet.Entity.LabRequest;
import com.zallelia.evetproivet.Entity.LabRequestItem;
import com.zallelia.evetproivet.Helper.EnumList;
import com.zallelia.evetproivet.Helper.JDATA;
import com.zallelia.evetproivet.R;
import com.zallelia.evetproivet.Worker.WebServiceRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class MainLabHistoryActivity extends AppCompatActivity
        implements WebServiceRequest.WebServiceRequestListener, AdapterView.OnItemClickListener,
        SearchView.OnQueryTextListener {
    private ListView lvMainLabHistory;
    SearchView searchView;
    WebServiceRequest webServiceRequest;
    private AlertDialog.Builder alertbuilder;
    JDATA jdata;
    /**
     * Defaults to true when the extra is absent; decides the request, the adapter mode and the
     * toast legend.
     */
    boolean FromOnCustomer;
    /**
     * Read by onItemClick to find the tapped request.
     */
    MainLabHistoryAdapter mainLabRequestAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_lab_history);

        lvMainLabHistory = findViewById(R.id.lvMainLabHistory2);
        searchView = findViewById(R.id.svMainLabHistory2);
        searchView.setOnQueryTextListener(this);

        webServiceRequest = new WebServiceRequest(this);
        webServiceRequest.setOnWebServiceRequestListener(this);

        FromOnCustomer = getIntent().getBooleanExtra("FromOnCustomer",true);

        if(FromOnCustomer)
        {
            // Missing IDs fall back to 0, which is still sent.
            int IDAccount = getIntent().getIntExtra("IDAccount",0);
            webServiceRequest.GetCustomerLabHistoryByIDAccountMAIN(IDAccount);
        }
        else
        {
            int IDAnimal = getIntent().getIntExtra("IDAnimal",0);
            webServiceRequest.GetPatientLabHistoryByIDAnimalMAIN(IDAnimal);
        }
    }

    @Override
    public void getRequestFinished() {
        jdata = webServiceRequest.jdata;
        ArrayList<LabRequest> LabRequestList = new ArrayList<>();

        // An exception status shows the error dialog, yet an empty list is still bound and the
        // legend toast still shown.
        if(jdata.getStatus() == EnumList.Status.Exception.Value)
            getRequestFailed(getString(R.string.server_error_message),getString(R.string.server_error));
        else
        {
            String AllJSonData = jdata.getContent();
            Gson gson = new Gson();
            // The TypeToken keeps the generic element type so Gson yields LabRequest objects.
            Type type = new TypeToken<ArrayList<LabRequest>>(){}.getType();
            LabRequestList = gson.fromJson(AllJSonData,type);
        }
        // Empty content parses to null, shown as an empty list.
        if (LabRequestList == null)
            LabRequestList = new ArrayList<>();

        // Mode 2 in customer mode, 3 in patient mode.
        mainLabRequestAdapter = new MainLabHistoryAdapter(this,LabRequestList,FromOnCustomer?(byte)2:(byte)3);
        lvMainLabHistory.setAdapter(mainLabRequestAdapter);
        // Set only after the adapter exists, because onItemClick reads mainLabRequestAdapter.
        lvMainLabHistory.setOnItemClickListener(this);

        // Customer mode adds two lines, giving rowinfo, requestdate, requestnr, patient,
        // protocolnr; patient mode stops after requestnr.
        String ToastMessage = getString(R.string.rowinfo)+"\n-"+getString(R.string.requestdate)+"\n-"+getString(R.string.requestnr);
        if(FromOnCustomer)
            ToastMessage+="\n-"+getString(R.string.patient)+"\n-"+getString(R.string.protocolnr);

        Toast toast = Toast.makeText(this, ToastMessage, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER,0,0);
        toast.show();
    }

    @Override
    public void getRequestFailed(String errorMessage, String errorTitle) {
        // The OK button's empty listener leaves it to just dismiss the dialog.
        alertbuilder = new AlertDialog.Builder(MainLabHistoryActivity.this);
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
    public boolean onQueryTextSubmit(String s) {
        // False leaves submit to the SearchView's default handling.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // An empty query clears the filter so every row returns; other text goes to the ListView
        // text filter. True marks the change as handled.
        if (TextUtils.isEmpty(s)) {
            lvMainLabHistory.clearTextFilter();
        } else {
            lvMainLabHistory.setFilterText(s);
        }
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // position indexes the adapter's LabRequestList, and getItemList gives that request's test
        // items.
        ArrayList<LabRequestItem> LabHistoryDetail = mainLabRequestAdapter.LabRequestList.get(position).getItemList();
        Intent MainLabHistoryItemDetail = new Intent(this,MainLabHistoryDetailActivity.class);
        // The ArrayList goes in as a Serializable extra, read back by the detail screen with
        // getSerializableExtra under the same key.
        MainLabHistoryItemDetail.putExtra("LabHistoryDetail",LabHistoryDetail);
        startActivity(MainLabHistoryItemDetail);
    }

    @Override
    public void postRequestFinished() {

    }
}

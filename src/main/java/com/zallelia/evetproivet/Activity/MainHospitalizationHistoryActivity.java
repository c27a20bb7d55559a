/*
 * Shows the hospitalization history of one animal in a searchable list. onCreate reads IDAnimal
 * from the intent, registers itself as listener and starts the request. getRequestFinished parses
 * the JSON content into Hospitalization objects, binds them to MainHospitalizationHistoryAdapter
 * and shows a centered toast listing the row fields. The search view narrows the rows through the
 * ListView text filter.
 */
package com.zallelia.evetproivet.Activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zallelia.evetproivet.Adapter.MainHospitalizationHistoryAdapter;
import com.zallelia.evetproivet.Entity.Hospitalization;
import com.zallelia.evetproivet.Helper.EnumList;
import com.zallelia.evetproivet.Helper.JDATA;
import com.zallelia.evetproivet.R;
import com.zallelia.evetproivet.Worker.WebServiceRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class MainHospitalizationHistoryActivity extends AppCompatActivity
        implements WebServiceRequest.WebServiceRequestListener, SearchView.OnQueryTextListener {
    private ListView lvMainHospitalizationHistory;
    SearchView searchView;
    WebServiceRequest webServiceRequest;
    private AlertDialog.Builder alertbuilder;
    JDATA jdata;
    /**
     * Filled by getRequestFinished; null until the first response has been handled.
     */
    ArrayList<Hospitalization> HospitalizationList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_hospitalization_history);

        lvMainHospitalizationHistory = findViewById(R.id.lvMainHospitalizationHistory);
        searchView = findViewById(R.id.svMainHospitalizationHistory);
        searchView.setOnQueryTextListener(this);

        // A missing extra yields 0, which is still sent as the animal ID.
        int IDAnimal = getIntent().getIntExtra("IDAnimal",0);
        webServiceRequest = new WebServiceRequest(this);
        webServiceRequest.setOnWebServiceRequestListener(this);
        webServiceRequest.GetPatientHospitalizationByIDAnimalMAIN(IDAnimal);
    }

    @Override
    public void getRequestFinished() {
        jdata = webServiceRequest.jdata;

        // On an exception status HospitalizationList is not assigned here, so it keeps its
        // previous value or becomes an empty list below, and the legend toast still follows the
        // error dialog.
        if(jdata.getStatus() == EnumList.Status.Exception.Value)
        {
            getRequestFailed(getString(R.string.server_error_message),getString(R.string.server_error));
        }
        else
        {
            String AllJSonData = jdata.getContent();
            Gson gson = new Gson();
            // The TypeToken keeps the generic element type so Gson yields Hospitalization objects.
            Type type = new TypeToken<ArrayList<Hospitalization>>(){}.getType();
            HospitalizationList = gson.fromJson(AllJSonData,type);
        }

        // Covers both the exception branch on a first response and empty content, for which Gson
        // returns null.
        if(HospitalizationList == null)
            HospitalizationList = new ArrayList<>();

        // The adapter is given mode 2; no item click listener is registered, so tapping a row does
        // nothing.
        MainHospitalizationHistoryAdapter mainHospitalizationHistoryAdapter =  new MainHospitalizationHistoryAdapter(this,HospitalizationList,(byte)2);
        lvMainHospitalizationHistory.setAdapter(mainHospitalizationHistoryAdapter);

        // Legend of nine row fields under the rowinfo heading, each on its own line prefixed by a
        // dash.
        String MessageString = getString(R.string.rowinfo)+"\n-"+
                getString(R.string.entrydate)+"\n-"+
                getString(R.string.exitdate)+"\n-"+
                getString(R.string.status)+"\n-"+
                getString(R.string.day)   +"\n-"+
                getString(R.string.department)+"\n-"+
                getString(R.string.room)+"\n-"+
                getString(R.string.treatmentshape)+"\n-"+
                getString(R.string.applications)+"\n-"+
                getString(R.string.description);

        Toast toast = Toast.makeText(this,MessageString, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER,0,0);
        toast.show();
    }

    @Override
    public void getRequestFailed(String errorMessage, String errorTitle) {
        // The OK button has an empty listener, so it only dismisses the dialog.
        alertbuilder = new AlertDialog.Builder(MainHospitalizationHistoryActivity.this);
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
    public void postRequestFinished() {

    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // False lets the SearchView handle submit itself; filtering is done as the text changes.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // An empty query clears the filter so all rows show; otherwise the text goes to the
        // ListView text filter. Returns true because the change is handled.
        if (TextUtils.isEmpty(s)) {
            lvMainHospitalizationHistory.clearTextFilter();
        } else {
            lvMainHospitalizationHistory.setFilterText(s);
        }
        return true;
    }
}

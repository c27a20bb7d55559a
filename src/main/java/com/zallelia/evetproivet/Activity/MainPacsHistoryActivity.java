/*
 * Lists PACS requests for a customer account or one animal, and opens or shares a request's viewer
 * link. Results are handled in postRequestFinished, which reads webServiceRequest.postResult and
 * uses isAllPacsRequest to tell a history list from the single view result that follows the
 * all-PACS button. For every request, the view status decides whether its message is a URL to open
 * or share, or a warning shown in a dialog. Dialogs, list binding and toasts are posted through
 * runOnUiThread, which runs them at once on the UI thread or queues them from any other.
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
import android.widget.SearchView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zallelia.evetproivet.Adapter.MainPacsHistoryAdapter;
import com.zallelia.evetproivet.Entity.PacsData;
import com.zallelia.evetproivet.Entity.PacsRequest;
import com.zallelia.evetproivet.Entity.PacsViewData;
import com.zallelia.evetproivet.R;
import com.zallelia.evetproivet.Worker.WebServiceRequest;
import com.google.gson.Gson;

import java.util.ArrayList;

public class MainPacsHistoryActivity extends AppCompatActivity
        implements WebServiceRequest.WebServiceRequestListener, AdapterView.OnItemClickListener,
        SearchView.OnQueryTextListener, MainPacsHistoryAdapter.OnShareItemClickListener {
    private ListView lvMainPacsHistory;
    /**
     * Button for the all-PACS request; hidden in customer mode and when the history is empty.
     */
    private Button btnMainPatientMenuPacHistory;
    SearchView searchView;
    WebServiceRequest webServiceRequest;
    /**
     * Set from the history response; its first row supplies the codes for the all-PACS request.
     */
    private ArrayList<PacsRequest> PacsRequestList;
    private AlertDialog.Builder alertbuilder;
    MainPacsHistoryAdapter mainPacsRequestAdapter;
    boolean FromOnCustomer;
    /**
     * Tells postRequestFinished which response shape to parse: false for the history list, true
     * for a single PacsViewData.
     */
    private boolean isAllPacsRequest=false;
    /**
     * Kept as a field because allPacksButtonClick sends it later; it stays 0 in customer mode,
     * where the button is hidden.
     */
    int IDAnimal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_pacs_history);
        lvMainPacsHistory = findViewById(R.id.lvMainPacsHistory);
        btnMainPatientMenuPacHistory = findViewById(R.id.btnMainPatientMenuPacHistory);
        searchView = findViewById(R.id.svMainPacsHistory);
        searchView.setOnQueryTextListener(this);

        webServiceRequest = new WebServiceRequest(this);
        webServiceRequest.setOnWebServiceRequestListener(this);

        isAllPacsRequest=false;
        FromOnCustomer = getIntent().getBooleanExtra("FromOnCustomer",true);

        if(FromOnCustomer)
        {
            int IDAccount = getIntent().getIntExtra("IDAccount",0);
            this.btnMainPatientMenuPacHistory.setVisibility(View.GONE);
            webServiceRequest.PostCustomerPacsHistoryByIDAccountMAIN(IDAccount);
        }
        else
        {
            IDAnimal = getIntent().getIntExtra("IDAnimal",0);
            webServiceRequest.PostPatientPacsHistoryByIDAnimalMAIN(IDAnimal);
        }
    }

    public void allPacksButtonClick(View view) {
        // Without a loaded history there is no first row to take the codes from
        if (PacsRequestList == null) return;
        // A fresh request object is built and the flag set before sending, so the response is
        // parsed as PacsViewData in postRequestFinished.
        webServiceRequest = new WebServiceRequest(this);
        webServiceRequest.setOnWebServiceRequestListener(this);
        isAllPacsRequest=true;
        // Sends the ID code and code of the first history row together with the animal ID.
        webServiceRequest.PostAllPatientPacsHistory(PacsRequestList.get(0).getiDPacsCode(),PacsRequestList.get(0).getPacsCode(),IDAnimal);


    }

    @Override
    public void getRequestFailed(String errorMessage, String errorTitle) {

        // The OK button's empty listener leaves it to just dismiss the dialog.
        alertbuilder = new AlertDialog.Builder(MainPacsHistoryActivity.this);
        alertbuilder.setTitle(errorTitle);
        alertbuilder.setIcon(R.drawable.warning);
        alertbuilder.setMessage(errorMessage);
        alertbuilder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        // Run on the UI thread, where postRequestFinished and the click handlers both call this.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                alertbuilder.show();
            }
        });

    }

    @Override
    public void postRequestFinished() {



        if(isAllPacsRequest){
            // Gson maps the raw post result onto PacsViewData; the nested getData().getPacsView()
            // holds a status flag and a message.
            PacsViewData data = new Gson().fromJson(webServiceRequest.postResult,PacsViewData.class);
            // Gson returns null for empty content, shown as the server error as for the history.
            if(data == null){
                getRequestFailed(getString(R.string.server_error_message),getString(R.string.server_error));
            }
            else if(!data.getData().getPacsView().isStatus()){
                getRequestFailed(data.getData().getPacsView().getMessage(),getString(R.string.warning));

            }
            else{
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The URL goes to MainPacsHistoryDetailActivity under the PacsURL key, the
                        // same key onItemClick uses.
                        Intent MainPacsHistoryItemDetail = new Intent(MainPacsHistoryActivity.this,MainPacsHistoryDetailActivity.class);
                        MainPacsHistoryItemDetail.putExtra("PacsURL",data.getData().getPacsView().getMessage());
                        startActivity(MainPacsHistoryItemDetail);
                    }
                });



            }
        }
        else
        {
            // History branch: parse into PacsData and keep its list for the adapter and the
            // all-PACS button.
            PacsData pacsdata = new Gson().fromJson(webServiceRequest.postResult,PacsData.class);
            if(pacsdata == null){
                getRequestFailed(getString(R.string.server_error_message),getString(R.string.server_error));
            }else
            {
                PacsRequestList = pacsdata.getData().getPacsHistoryList();

                // Mode 2 in customer mode, 3 in patient mode; this activity also takes the
                // adapter's share clicks through onItemSelected.
                mainPacsRequestAdapter = new MainPacsHistoryAdapter(this,PacsRequestList,FromOnCustomer?(byte)2:(byte)3);
                mainPacsRequestAdapter.setOnShareItemClickListener(this);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // An empty history hides the button, because allPacksButtonClick reads the
                        // first row.
                        if(PacsRequestList.size()==0){
                            btnMainPatientMenuPacHistory.setVisibility(View.GONE);
                        }
                        lvMainPacsHistory.setAdapter(mainPacsRequestAdapter);

                        // Legend lines are rowinfo, requestdate, patient only in customer mode,
                        // then requestnr, modality, name, requestreason.
                        String ToastMessage = getString(R.string.rowinfo)+"\n-"+getString(R.string.requestdate)+"\n";
                        if(FromOnCustomer)
                            ToastMessage+="-"+getString(R.string.patient)+"\n";
                        ToastMessage+="-"+getString(R.string.requestnr)+"\n-"
                                +getString(R.string.modality)+"\n-"
                                +getString(R.string.name)+"\n-"
                                +getString(R.string.requestreason);
                        Toast toast = Toast.makeText(MainPacsHistoryActivity.this, ToastMessage, Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER,0,0);
                        toast.show();
                    }
                });
                // Registered after the adapter is created, since onItemClick reads
                // mainPacsRequestAdapter.
                lvMainPacsHistory.setOnItemClickListener(this);

            }

        }

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // A row whose view status is false shows its message as a warning. Otherwise the message
        // is the viewer URL. Position indexes the adapter's shown, possibly filtered, list.
        if(!mainPacsRequestAdapter.PacsRequestList.get(position).getPacsView().isStatus()){
            getRequestFailed(mainPacsRequestAdapter.PacsRequestList.get(position).getPacsView().getMessage(),getString(R.string.warning));
        }
        else
        {
            Intent MainPacsHistoryItemDetail = new Intent(this,MainPacsHistoryDetailActivity.class);
            MainPacsHistoryItemDetail.putExtra("PacsURL",mainPacsRequestAdapter.PacsRequestList.get(position).getPacsView().getMessage());
            startActivity(MainPacsHistoryItemDetail);
        }
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // False leaves submit to the SearchView's default handling.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Filtering uses the adapter's own Filter rather than the ListView text filter;
        // Filter.filter does the work on a worker thread and publishes results on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The adapter exists only after the history has been loaded
                if(mainPacsRequestAdapter != null)
                    mainPacsRequestAdapter.getFilter().filter(newText);
            }
        });


        // True marks the change as handled.
        return true;
    }

    /**
     * Share callback from the adapter: a request with status false shows its message as a warning,
     * otherwise the message is sent as plain text through the system share chooser.
     */
    @Override
    public void onItemSelected(PacsRequest pacsRequest) {
        if(!pacsRequest.getPacsView().isStatus()){
            getRequestFailed(pacsRequest.getPacsView().getMessage(),getString(R.string.warning));
        }
        else
        {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "EvetProIVET Pacs Link");
            shareIntent.putExtra(Intent.EXTRA_TEXT, pacsRequest.getPacsView().getMessage());
            startActivity(Intent.createChooser(shareIntent, "EvetProIVET Pacs Link"));
        }
    }

    @Override
    public void getRequestFinished() {

    }

    @Override
    public void postRequestFailed(String errorMessage, String errorTitle) {
        // A screen already closed shows no dialog
        if (!isFinishing() && !isDestroyed()) getRequestFailed(errorMessage, errorTitle);
    }
}

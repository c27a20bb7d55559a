/*
 * Shows one of three histories in a searchable list, picked by extras: a patient's examination
 * history when ForExam is set, a customer's direct sale history when FromOnCustomer is set, or
 * else a patient's visit history. getRequestFinished parses the reply into Examination objects,
 * binds MainVisitHistoryAdapter and registers item clicks. In exam mode a click opens
 * MainExamDetailActivity with the exam detail. In the other two modes it opens
 * MainSaleItemDetailActivity, handing over either an id to fetch or the visit's own sale items.
 * ForExam and FromOnCustomer are set once in onCreate and read again in onItemClick, so loading
 * and clicks follow the same mode.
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

import com.zallelia.evetproivet.Adapter.MainVisitHistoryAdapter;
import com.zallelia.evetproivet.Entity.Examination;
import com.zallelia.evetproivet.Helper.EnumList;
import com.zallelia.evetproivet.Helper.JDATA;
import com.zallelia.evetproivet.R;
import com.zallelia.evetproivet.Worker.WebServiceRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class MainVisitHistoryActivity extends AppCompatActivity
        implements WebServiceRequest.WebServiceRequestListener, AdapterView.OnItemClickListener, SearchView.OnQueryTextListener {

    ListView lvMainVisitHistory;
    SearchView searchView;

    WebServiceRequest webServiceRequest;
    private AlertDialog.Builder alertbuilder; //uyari mesaji icin
    JDATA jdata;
    MainVisitHistoryAdapter mainVisitHistoryAdapter;
    /**
     * Chooses between exam mode and sale mode, for both loading and clicks.
     */
    boolean ForExam;
    /**
     * Only read from the intent when ForExam is false, so it stays false in exam mode.
     */
    public boolean FromOnCustomer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_visit_history);
        lvMainVisitHistory = findViewById(R.id.lvMainVisitHistory);
        searchView = findViewById(R.id.svMainVisitHistory);
        searchView.setOnQueryTextListener(this);

        webServiceRequest = new WebServiceRequest(this);
        webServiceRequest.setOnWebServiceRequestListener(this);
        int IDTarget = 0;

        ForExam = getIntent().getBooleanExtra("ForExam", false);
        // Exam and visit history both use the IDAnimal extra, while customer sale history uses
        // IDAccount; missing ids default to 0.
        if (ForExam) {
            IDTarget = getIntent().getIntExtra("IDAnimal", 0);
            webServiceRequest.GetPatientExamHistoryByIDAnimalMAIN(IDTarget);
        }
        else {
            FromOnCustomer = getIntent().getBooleanExtra("FromOnCustomer", false);
            if (FromOnCustomer) {
                IDTarget = getIntent().getIntExtra("IDAccount", 0);
                webServiceRequest.GetCustomerDirectSaleHistoryByIDAccountMAIN(IDTarget);
            }
            else {
                IDTarget = getIntent().getIntExtra("IDAnimal", 0);
                webServiceRequest.GetPatientVisitHistoryByIDAnimalMAIN(IDTarget);
            }
        }

    }

    @Override
    public void getRequestFinished() {
        jdata = webServiceRequest.jdata;
        String strData = "";
        // Starts empty so an exception status still yields an empty adapter; fromJson can set it
        // to null, which is handled below.
        ArrayList<Examination> VisitList = new ArrayList<Examination>();
        if (jdata.getStatus() == EnumList.Status.Exception.Value) {
            //uyari mesajı hazırla
            getRequestFailed(getString(R.string.server_error_message), getString(R.string.server_error));
        }
        else { //No error occured
            strData = jdata.getContent();
            Gson gson = new Gson();
            VisitList = gson.fromJson(strData, new TypeToken< ArrayList<Examination> >(){}.getType());
        }
        // Empty content parses to null, shown as an empty list.
        if (VisitList == null)
            VisitList = new ArrayList<>();

        mainVisitHistoryAdapter = new MainVisitHistoryAdapter(this, VisitList);
        lvMainVisitHistory.setAdapter(mainVisitHistoryAdapter);
        // Click handling is attached only after the adapter exists, since onItemClick reads the
        // adapter's VisitList.
        lvMainVisitHistory.setOnItemClickListener(this);

        //info message
        String info = getString(R.string.rowinfo) + "\n-" + getString(R.string.actiondate) + "\n-" + getString(R.string.generaltotal) + "\n-" + getString(R.string.paymenttotal) + "\n-" + getString(R.string.invoicenr);
        // The legend names the row fields: action date, general total, payment total and invoice
        // number, each on its own dash-prefixed line.
        Toast toast= Toast.makeText(this,info, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    public void getRequestFailed(String returnedMsg, String MsgType) {
        alertbuilder = new AlertDialog.Builder(this);
        alertbuilder.setTitle(MsgType); // Set Alert dialog title here
        alertbuilder.setIcon(R.drawable.warning);
        alertbuilder.setMessage(returnedMsg); // Message here
        alertbuilder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        alertbuilder.show();
    }

    @Override
    public void postRequestFinished() {

    }

    @Override
    public void postRequestFailed(String returnedMsg, String MsgType) {

    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // An empty query clears the filter, and any other text is set as the list's filter text;
        // returning true marks the change as handled.
        if (TextUtils.isEmpty(s))
            lvMainVisitHistory.clearTextFilter();
        else
            lvMainVisitHistory.setFilterText(s);
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The click position i indexes the adapter's VisitList field directly.
        Examination examinationSelected = mainVisitHistoryAdapter.VisitList.get(i);

        if (ForExam) {
            Intent intent = new Intent(this, MainExamDetailActivity.class);
            // Exam mode hands over only the selected examination's detail.
            intent.putExtra("examinationDetail", examinationSelected.getExamDetail());
            startActivity(intent);
        }
        else //OnVisitHistory
        {
            Intent intent = new Intent(this, MainSaleItemDetailActivity.class);
            // For customer sales the detail screen fetches the items itself from ActionNr and
            // IDKey, with the examination id as key, matching the FromOnCustomer branch of
            // MainSaleItemDetailActivity.
            if (FromOnCustomer) {
                intent.putExtra("FromOnCustomer", true);
                intent.putExtra("ActionNr", 3);//ActionNr=3 for SaleItem
                intent.putExtra("IDKey", examinationSelected.getIDExamination());
            }
            else {
                // For patient visits the sale items already held by the examination travel as a
                // parcelable extra, and FromOnCustomer false makes the detail screen show them
                // without a request.
                intent.putExtra("SaleItemList", examinationSelected.getSaleItemList());
                intent.putExtra("FromOnCustomer", false);
            }
                startActivity(intent);
            }
    }

}

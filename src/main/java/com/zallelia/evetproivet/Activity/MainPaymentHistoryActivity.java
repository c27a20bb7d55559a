/*
 * Lists payment history for either a customer account or a single animal, fetched from the web
 * service and shown in a filterable ListView. The FromOnCustomer extra picks which request runs.
 * getRequestFinished parses the JSON array into Payment objects, builds the adapter and shows a
 * toast naming the row fields. Typing in the SearchView filters the list, and tapping a row opens
 * that payment's items.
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

import com.zallelia.evetproivet.Adapter.MainPaymentHistoryAdapter;
import com.zallelia.evetproivet.Entity.Payment;
import com.zallelia.evetproivet.Helper.EnumList;
import com.zallelia.evetproivet.Helper.JDATA;
import com.zallelia.evetproivet.R;
import com.zallelia.evetproivet.Worker.WebServiceRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class MainPaymentHistoryActivity extends AppCompatActivity implements WebServiceRequest.WebServiceRequestListener, AdapterView.OnItemClickListener
        , SearchView.OnQueryTextListener {
    ListView lvMainPaymentHistory;
    SearchView searchView;

    WebServiceRequest webServiceRequest;
    JDATA jdata;
    private AlertDialog.Builder alertbuilder;

    /**
     * Created in getRequestFinished. onItemClick reads rows from its PaymentList, so row clicks
     * depend on this field being set.
     */
    MainPaymentHistoryAdapter mainPaymentHistoryAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_payment_history);

        lvMainPaymentHistory = findViewById(R.id.lvMainPaymentHistory);
        searchView = findViewById(R.id.svMainPaymentHistory);
        searchView.setOnQueryTextListener(this);

        webServiceRequest = new WebServiceRequest(this);
        webServiceRequest.setOnWebServiceRequestListener(this);

        // True means the caller passed an IDAccount; otherwise IDAnimal is used. Either one
        // defaults to 0 if the extra is missing.
        if (getIntent().getBooleanExtra("FromOnCustomer", false)) {
            int ID = getIntent().getIntExtra("IDAccount", 0);
            webServiceRequest.GetCustomerPaymentHistoryByIDAccountMAIN(ID);
        } else {
            int IDAnimal = getIntent().getIntExtra("IDAnimal", 0);
            webServiceRequest.GetPatientPaymentHistoryByIDAnimalMAIN(IDAnimal);
        }
    }

    @Override
    public void getRequestFinished() {

        jdata = webServiceRequest.jdata;
        ArrayList<Payment> paymentList = new ArrayList<>();

        // Unlike the profile screen, this branch does not return. The dialog shows and the code
        // goes on with the empty list, so the adapter and the toast still appear.
        if (jdata.getStatus() == EnumList.Status.Exception.Value) {
            getRequestFailed(getString(R.string.server_error_message), getString(R.string.server_error));
        } else {
            final String _json = jdata.getContent();
            Type listType = new TypeToken<ArrayList<Payment>>() {
            }.getType();
            paymentList = new Gson().fromJson(_json, listType);
        }
        // Empty content parses to null, shown as an empty list.
        if (paymentList == null)
            paymentList = new ArrayList<>();

        mainPaymentHistoryAdapter = new MainPaymentHistoryAdapter(this, paymentList);
        lvMainPaymentHistory.setAdapter(mainPaymentHistoryAdapter);
        lvMainPaymentHistory.setOnItemClickListener(this);

        // A long toast that spells out the order of fields in each row, one field per line.
        final Toast mytoast = Toast.makeText(this, getString(R.string.rowinfo) + "\n-" + getString(R.string.actiondate) + "\n-" + getString(R.string.actiontype) + "\n-" + getString(R.string.paid) + "\n-" + getString(R.string.total) + "\n-" + getString(R.string.transactionnr), Toast.LENGTH_LONG);
        mytoast.setGravity(Gravity.CENTER, 0, 0);
        mytoast.show();
    }

    @Override
    public void getRequestFailed(String message, String title) {

        alertbuilder = new AlertDialog.Builder(this);
        alertbuilder.setTitle(title);
        alertbuilder.setIcon(R.drawable.warning);
        alertbuilder.setMessage(message);
        alertbuilder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertbuilder.show();
    }

    @Override
    public void postRequestFailed(String message, String title) {

    }

    @Override
    public void postRequestFinished() {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Intent mainPaymentItemDetailIntent = new Intent(this, MainPaymentItemDetailActivity.class);
        // Sent as IDReceipt, which MainPaymentItemDetailActivity uses as the receipt id for its
        // item request.
        mainPaymentItemDetailIntent.putExtra("IDReceipt", mainPaymentHistoryAdapter.PaymentList.get(position).getIDAccountPayment());
        startActivity(mainPaymentItemDetailIntent);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to the SearchView's default behavior. Filtering already
        // happens as the text changes.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // ListView text filtering goes through the adapter's filter. Clearing the filter on empty
        // text brings every row back.
        if (TextUtils.isEmpty(newText))
            lvMainPaymentHistory.clearTextFilter();
        else
            lvMainPaymentHistory.setFilterText(newText);
        return true;
    }
}

/*
 * Shows the line items of one payment receipt. onCreate takes the IDReceipt extra, and
 * getPaymentItemList starts the web service request with this activity as its listener.
 * getRequestFinished parses the JSON array into PaymentItem objects, binds them to the ListView
 * and shows a short toast naming the row fields.
 */
package com.zallelia.evetproivet.Activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zallelia.evetproivet.Adapter.MainPaymentItemDetailAdapter;
import com.zallelia.evetproivet.Entity.PaymentItem;
import com.zallelia.evetproivet.Helper.EnumList;
import com.zallelia.evetproivet.Helper.JDATA;
import com.zallelia.evetproivet.R;
import com.zallelia.evetproivet.Worker.WebServiceRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class MainPaymentItemDetailActivity extends AppCompatActivity implements WebServiceRequest.WebServiceRequestListener {

    public ListView lvMainPaymentItemDetail;
    /**
     * Stays null until a response is parsed. The null check in getRequestFinished turns both a
     * failed request and empty content into an empty list.
     */
    ArrayList<PaymentItem> paymentItemList;

    JDATA jdata;
    private AlertDialog.Builder alertbuilder;
    WebServiceRequest webServiceRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_payment_item_detail);

        // 0 when the extra is missing, and it is still sent as the request key.
        int IDReceipt = getIntent().getIntExtra("IDReceipt", 0);
        getPaymentItemList(IDReceipt);
    }


    /**
     * Creates a new request object on each call and registers this activity as listener before
     * starting the request.
     */
    private void getPaymentItemList(int IDReceipt) {

        webServiceRequest = new WebServiceRequest(this);
        webServiceRequest.setOnWebServiceRequestListener(this);
        webServiceRequest.PaymentItemDetailByIDReceiptMAIN(IDReceipt);
    }

    @Override
    public void getRequestFinished() {

        jdata = webServiceRequest.jdata;

        if (jdata.getStatus() == EnumList.Status.Exception.Value) {
            // The dialog shows but the method carries on, so the ListView is still bound, to an
            // empty list.
            getRequestFailed(getString(R.string.server_error_message), getString(R.string.server_error));

        } else {
            final String _json = jdata.getContent();
            Type listType = new TypeToken<ArrayList<PaymentItem>>() {
            }.getType();
            paymentItemList = new Gson().fromJson(_json, listType);
        }
        // Empty content parses to null, shown as an empty list.
        if (paymentItemList == null)
            paymentItemList = new ArrayList<>();

        MainPaymentItemDetailAdapter mainPaymentItemDetailAdapter = new MainPaymentItemDetailAdapter(this, paymentItemList);
        // The ListView is looked up here, only once a response has arrived.
        lvMainPaymentItemDetail = findViewById(R.id.lvMainPaymentItemDetail);
        lvMainPaymentItemDetail.setAdapter(mainPaymentItemDetailAdapter);

        // Amount and payment type are joined by a dash rather than a line break, unlike the other
        // fields.
        final Toast mytoast = Toast.makeText(this, getString(R.string.actiondate) + "\n-" + getString(R.string.patientowner) + "\n-" + getString(R.string.amount) + " - " + getString(R.string.paymenttype), Toast.LENGTH_SHORT);
        mytoast.setGravity(Gravity.CENTER, 0, 0);
        mytoast.show();
    }

    @Override
    public void getRequestFailed(String message, String title) {

        // OK only dismisses the dialog. The screen stays open, showing the empty list.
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
}

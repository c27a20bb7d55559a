/*
 * Shows the sale items of one visit or sale in a list, taking them from one of two sources chosen
 * by the FromOnCustomer extra. When the flag is set, onCreate only starts a web request with
 * ActionNr and IDKey, and the list is built later in getRequestFinished from the JSON reply.
 * Otherwise the items arrive ready as a parcelable extra and the list is built at once. Both paths
 * end in setSaleItemListView, which binds the adapter and shows a centered toast naming the row
 * fields.
 */
package com.zallelia.evetproivet.Activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zallelia.evetproivet.Adapter.MainSaleItemDetailAdapter;
import com.zallelia.evetproivet.Entity.SaleItem;
import com.zallelia.evetproivet.Helper.EnumList;
import com.zallelia.evetproivet.Helper.JDATA;
import com.zallelia.evetproivet.R;
import com.zallelia.evetproivet.Worker.WebServiceRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class MainSaleItemDetailActivity extends AppCompatActivity implements WebServiceRequest.WebServiceRequestListener {

    public ListView lvMainSaleItemDetail;
    ArrayList<SaleItem> saleItemList;

    WebServiceRequest webServiceRequest;
    private AlertDialog.Builder alertbuilder; //uyari mesaji icin
    JDATA jdata;
    boolean FromOnCustomer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_sale_item_detail);

        FromOnCustomer = getIntent().getBooleanExtra("FromOnCustomer", false);
        if (FromOnCustomer)
        {
           // Missing ActionNr or IDKey extras fall back to 0 and are still sent to the server.
           int ActionNr =  getIntent().getIntExtra("ActionNr", 0);
           int IDKey =  getIntent().getIntExtra("IDKey", 0);
            getSaleItemList(ActionNr, IDKey);
        }
        else
        {
            // The list is used as delivered; if the extra is absent it is null when handed to the
            // adapter.
            saleItemList = getIntent().getParcelableArrayListExtra("SaleItemList");
            setSaleItemListView();
        }

    }


    private void setSaleItemListView() {
        // The adapter also receives FromOnCustomer, the same flag that chose the data source.
        MainSaleItemDetailAdapter pAdapter = new MainSaleItemDetailAdapter(this, saleItemList, FromOnCustomer);
        lvMainSaleItemDetail = findViewById(R.id.lvMainSaleItemDetail);
        lvMainSaleItemDetail.setAdapter(pAdapter);
        // Builds a legend of the row fields: the rowinfo text, then one dash-prefixed line for the
        // product and one for quantity, unit and total.
        String info = getString(R.string.rowinfo) + "\n-" + getString(R.string.product) + "\n-" + getString(R.string.quantity) + " " + getString(R.string.unit) + " - " + getString(R.string.total);
        Toast toast= Toast.makeText(this,info, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    private void getSaleItemList(int ActionNr, int IDKey) {
        // A new request object is created for each load, and this activity registers as its
        // listener so the reply comes back through the listener methods below.
        webServiceRequest = new WebServiceRequest(this);
        webServiceRequest.setOnWebServiceRequestListener(this);
        webServiceRequest.SaleItemDetailByIDKeyMAIN(ActionNr, IDKey);
    }

    @Override
    public void getRequestFinished() {
        // Reads the reply the request object stored in its jdata field; a status equal to the
        // Exception value marks a server error.
        jdata = webServiceRequest.jdata;
        String strData = "";
        // On an exception status the alert is shown but the code still falls through, so
        // saleItemList (null unless set before) becomes empty and an empty list with its toast is
        // displayed behind the dialog.
        if (jdata.getStatus() == EnumList.Status.Exception.Value) {
            //uyari mesajı hazırla
            getRequestFailed(getString(R.string.server_error_message), getString(R.string.server_error));
        }
        else {
            //getting response
            strData = jdata.getContent();
            Gson gson = new Gson();
            // The TypeToken keeps the generic ArrayList<SaleItem> type so Gson builds SaleItem
            // objects rather than untyped maps.
            saleItemList = gson.fromJson(strData, new TypeToken< ArrayList<SaleItem> >(){}.getType());
        }
        // Empty content parses to null, shown as an empty list.
        if (saleItemList == null)
            saleItemList = new ArrayList<>();
        setSaleItemListView();
    }

    @Override
    public void getRequestFailed(String returnedMsg, String MsgType) {
        // Builds a fresh dialog on each call, titled with MsgType and carrying returnedMsg; the OK
        // button has no action, so tapping it only dismisses the dialog.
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

    /**
     * The post callbacks are required by the listener interface and do nothing here.
     */
    @Override
    public void postRequestFinished() {

    }

    @Override
    public void postRequestFailed(String returnedMsg, String MsgType) {

    }
}

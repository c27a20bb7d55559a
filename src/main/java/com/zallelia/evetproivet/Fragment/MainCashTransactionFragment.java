/*
 * Shows a list of cash transactions fetched from the web service, with a search box that narrows
 * the visible rows. onCreateView inflates the layout, hooks up the search box and sends one
 * CashTransactionMAIN request with this fragment as its listener. When the answer arrives,
 * getRequestFinished reads the request's jdata, parses its content with Gson and binds the rows
 * through MainCashTransactionAdapter. It then shows a centred toast naming each row field. An
 * exception status also goes through getRequestFailed, which shows an alert dialog. Typing in the
 * search box sets or clears the list's text filter.
 */
package com.zallelia.evetproivet.Fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zallelia.evetproivet.Adapter.MainCashTransactionAdapter;
import com.zallelia.evetproivet.Entity.CashTransaction;
import com.zallelia.evetproivet.Helper.EnumList;
import com.zallelia.evetproivet.Helper.JDATA;
import com.zallelia.evetproivet.R;
import com.zallelia.evetproivet.Worker.WebServiceRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class MainCashTransactionFragment extends Fragment implements WebServiceRequest.WebServiceRequestListener, SearchView.OnQueryTextListener{

    /**
     * Kept as a field so the listener callbacks can read the answer from its jdata.
     */
    WebServiceRequest webServiceRequest;
    JDATA jdata;
    /**
     * Null until the first answer arrives, then replaced on every answer.
     */
    ArrayList<CashTransaction> CashTransactionList;

    ListView lvMainCashTransaction;
    SearchView searchView;

    private AlertDialog.Builder alertbuilder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_cash_transaction, container, false);

        lvMainCashTransaction = view.findViewById(R.id.lvMainCashTransaction);
        searchView = view.findViewById(R.id.svMainCashTransaction);
        searchView.setOnQueryTextListener(this);

        webServiceRequest = new WebServiceRequest(getActivity());
        webServiceRequest.setOnWebServiceRequestListener(this);
        // Nothing is returned here; the answer comes back through the listener methods below.
        webServiceRequest.CashTransactionMAIN();

        return view;
    }

    @Override
    public void getRequestFinished() {
        // Dropped when the screen was left before the answer came (the fragment is detached)
        if (getContext() == null) return;
        // Holds the status and content of the answer that just arrived.
        jdata = webServiceRequest.jdata;

        // A server exception shows the alert and then falls through. The list still gets an empty
        // adapter and the legend toast still appears.
        if (jdata.getStatus() == EnumList.Status.Exception.Value){
            CashTransactionList = null;
            getRequestFailed(this.getString(R.string.server_error_message),this.getString(R.string.server_error));
        }else{
            String content = jdata.getContent();

            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the element type, so Gson builds
            // CashTransaction objects rather than generic maps.
            Type type = new TypeToken<ArrayList<CashTransaction>>(){}.getType();
            CashTransactionList = gson.fromJson(content,type);
        }

        // Gson returns null for empty content, and an exception sets the field to null. This
        // keeps the adapter from receiving null.
        if (CashTransactionList == null){
            CashTransactionList = new ArrayList<>();
        }

        MainCashTransactionAdapter mainCashTransactionAdapter = new MainCashTransactionAdapter(this.getContext(),CashTransactionList);

        lvMainCashTransaction.setAdapter(mainCashTransactionAdapter);

        // Legend text: a header, then one field name per line, each prefixed by "-", in the order
        // the row shows them.
        String info = this.getString(R.string.rowinfo);
        info += "\n-"+ this.getString(R.string.actiondate);
        info += "\n-"+ this.getString(R.string.amount);
        info += "\n-"+ this.getString(R.string.io);
        info += "\n-"+ this.getString(R.string.safe);
        info += "\n-"+ this.getString(R.string.name);
        info += "\n-"+ this.getString(R.string.outgoingstype);

        Toast toast = Toast.makeText(getActivity(), info,Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    public void postRequestFinished() {
    }

    @Override
    public void getRequestFailed(String message, String header) {
        // Dropped when the screen was left before the answer came (the fragment is detached)
        if (getContext() == null) return;
        // A new builder is made for every failure. The OK button has an empty handler, so it only
        // closes the dialog.
        alertbuilder = new AlertDialog.Builder(this.getContext());
        alertbuilder.setTitle(header);
        alertbuilder.setIcon(R.drawable.warning);
        alertbuilder.setMessage(message);
        alertbuilder.setPositiveButton(this.getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        alertbuilder.show();
    }

    @Override
    public void postRequestFailed(String message,String header) {
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to the SearchView's default handling; filtering already
        // happens in onQueryTextChange.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Empty text clears the filter so every row shows again. Any other text goes to the list's
        // own text filter.
        if (TextUtils.isEmpty(newText)) {
            lvMainCashTransaction.clearTextFilter();
        } else {
            lvMainCashTransaction.setFilterText(newText);
        }
        // True tells the SearchView the change was handled.
        return true;
    }
}

/*
 * Shows a searchable list of bank transactions loaded from the web service. onCreateView hooks the
 * search box to the list's text filter, registers the fragment as request listener and starts the
 * request. getRequestFinished reads webServiceRequest.jdata, parses its JSON content into
 * BankTransaction rows with Gson, binds them through a new adapter and shows a toast naming the
 * columns. An Exception status or a failed request is reported in a warning dialog by
 * getRequestFailed; the post callbacks do nothing.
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

import androidx.fragment.app.Fragment;

import com.zallelia.evetproivet.Adapter.MainBankTransactionAdapter;
import com.zallelia.evetproivet.Entity.BankTransaction;
import com.zallelia.evetproivet.Helper.EnumList;
import com.zallelia.evetproivet.Helper.JDATA;
import com.zallelia.evetproivet.R;
import com.zallelia.evetproivet.Worker.WebServiceRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class MainBankTransactionFragment extends Fragment implements WebServiceRequest.WebServiceRequestListener, SearchView.OnQueryTextListener {

    /**
     * Created once in onCreateView; getRequestFinished reads the answer from its jdata field.
     */
    WebServiceRequest webServiceRequest;
    JDATA jdata;
    /**
     * Null until the first answer; getRequestFinished always leaves it as a list, possibly empty.
     */
    ArrayList<BankTransaction> BankTransactionList;
    ListView lvMainBankTransaction;
    private AlertDialog.Builder alertbuilder;
    SearchView searchView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_main_bank_transaction, container, false);
        lvMainBankTransaction = rootView.findViewById(R.id.lvMainBankTransaction);
        searchView = rootView.findViewById(R.id.svMainBankTransaction);
        searchView.setOnQueryTextListener(this);


        // Setting the listener before starting the request lets the answer reach this fragment's
        // callbacks.
        this.webServiceRequest = new WebServiceRequest(getActivity());
        this.webServiceRequest.setOnWebServiceRequestListener(this);
        this.webServiceRequest.BankTransactionMAIN();

        return rootView;
    }

    @Override
    public void getRequestFinished() {
        // Dropped when the screen was left before the answer came (the fragment is detached)
        if (getContext() == null) return;
        jdata = this.webServiceRequest.jdata;
        // An Exception status shows the server error dialog, but the method still continues and
        // binds an empty list and shows the toast.
        if(jdata.getStatus() == EnumList.Status.Exception.Value) {
            BankTransactionList = null;
            getRequestFailed(getString(R.string.server_error_message),getString(R.string.server_error));
        } else {
            String jsonDATA = jdata.getContent();
            // The anonymous TypeToken keeps the element type, so Gson creates BankTransaction
            // objects for each JSON entry.
            BankTransactionList = new Gson().fromJson(jsonDATA, new TypeToken<ArrayList<BankTransaction>>(){}.getType());
        }

        // Null comes from Gson on empty content or from the Exception branch; either way the
        // adapter gets an empty list.
        if (BankTransactionList == null){
            BankTransactionList = new ArrayList<>();
        }

        // A new adapter per answer replaces earlier rows instead of adding to them.
        MainBankTransactionAdapter mainBankTransactionAdapter = new MainBankTransactionAdapter(getContext(), BankTransactionList);
        this.lvMainBankTransaction.setAdapter(mainBankTransactionAdapter);

        // Legend of the six columns in row order (action date, amount, io, bank account, name and
        // outgoings type), each on its own dash-prefixed line below the rowinfo heading.
        String rowinfo = getString(R.string.rowinfo) + "\n-" + getString(R.string.actiondate) + "\n-" + getString(R.string.amount) + "\n-" + getString(R.string.io) + "\n-" + getString(R.string.bankaccount) + "\n-" + getString(R.string.name) + "\n-" + getString(R.string.outgoingstype);
        Toast t = Toast.makeText(getActivity(), rowinfo,Toast.LENGTH_LONG);
        t.setGravity(Gravity.CENTER,0,0);
        t.show();
    }

    @Override
    public void getRequestFailed(String errorContent, String errorTitle) {
        // Dropped when the screen was left before the answer came (the fragment is detached)
        if (getContext() == null) return;
        // Also called from getRequestFinished on an Exception status with the server error
        // strings.
        this.alertbuilder = new AlertDialog.Builder(getContext());
        this.alertbuilder.setTitle(errorTitle);
        this.alertbuilder.setIcon(R.drawable.warning);
        this.alertbuilder.setMessage(errorContent);
        // The OK listener is empty, so the button only closes the dialog.
        this.alertbuilder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        this.alertbuilder.show();
    }

    @Override
    public void postRequestFinished() {

    }

    @Override
    public void postRequestFailed(String errorContent, String errorTitle) {

    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // False leaves a submitted query to the SearchView's default handling; the list is
        // filtered as the text changes.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Empty text removes the filter so every transaction shows; other text is passed to the
        // list's filter on each change.
        if (TextUtils.isEmpty(newText)) {
            lvMainBankTransaction.clearTextFilter();
        } else {
            lvMainBankTransaction.setFilterText(newText.toString());
        }
        // True reports the change as handled, so the SearchView shows no suggestions.
        return true;
    }
}

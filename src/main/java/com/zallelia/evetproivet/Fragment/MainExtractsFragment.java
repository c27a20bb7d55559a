/*
 * Shows extract rows for either vendors or customers, chosen by a flag, and opens a detail screen
 * when certain rows are tapped. newInstance stores the flag in the fragment's arguments.
 * onCreateView reads the flag back and sends either VendorExtractsMAIN or CustomerExtractsMAIN.
 * getRequestFinished parses the answer with Gson into Extract rows, binds them through
 * MainExtractsAdapter with a mode byte, and shows a legend toast whose fields depend on the mode.
 * The search box filters the list's text as the user types.
 */
package com.zallelia.evetproivet.Fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zallelia.evetproivet.Activity.MainPaymentItemDetailActivity;
import com.zallelia.evetproivet.Activity.MainSaleItemDetailActivity;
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

public class MainExtractsFragment extends Fragment implements WebServiceRequest.WebServiceRequestListener, AdapterView.OnItemClickListener, SearchView.OnQueryTextListener{

    WebServiceRequest webServiceRequest;
    JDATA jdata;
    MainExtractsAdapter mainExtractsAdapter;

    /**
     * True for vendor extracts, false for customer extracts. onCreateView reloads it from the
     * arguments.
     */
    boolean isVendorExtracts;

    ListView lvMainExtracts;
    SearchView searchView;

    private AlertDialog.Builder alertbuilder;

    /**
     * Sets the mode on this same instance and returns it for chaining. It has to run before
     * onCreateView, which picks the request from the flag. The flag is kept in the arguments too,
     * so a fragment the system recreates keeps its mode.
     */
    public MainExtractsFragment newInstance(boolean isVendorExtracts){
        this.isVendorExtracts = isVendorExtracts;
        Bundle arguments = new Bundle();
        arguments.putBoolean("isVendorExtracts", isVendorExtracts);
        setArguments(arguments);
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_extracts, container, false);
        // getArguments() is used without a null check, so newInstance must have run on this
        // instance before the view is created.
        isVendorExtracts = getArguments().getBoolean("isVendorExtracts");

        lvMainExtracts = view.findViewById(R.id.lvMainExtracts);
        searchView = view.findViewById(R.id.svMainExtracts);
        searchView.setOnQueryTextListener(this);

        webServiceRequest = new WebServiceRequest(getActivity());
        webServiceRequest.setOnWebServiceRequestListener(this);

        // Only one of the two requests is sent; the answer comes back through getRequestFinished
        // either way.
        if (isVendorExtracts){
            webServiceRequest.VendorExtractsMAIN();
        }else{
            webServiceRequest.CustomerExtractsMAIN();
        }

        return view;
    }

    @Override
    public void getRequestFinished() {
        // Dropped when the screen was left before the answer came (the fragment is detached)
        if (getContext() == null) return;
        jdata = webServiceRequest.jdata;

        // Stays empty when the answer is an exception, so the list is bound empty and the toast
        // still shows.
        ArrayList<Extract> tmpExtractList = new ArrayList<>();

        if (jdata.getStatus() == EnumList.Status.Exception.Value){
            getRequestFailed(this.getString(R.string.server_error_message),this.getString(R.string.server_error));
        }else{
            String content = jdata.getContent();

            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<Extract>>(){}.getType();
            tmpExtractList = gson.fromJson(content,type);
        }
        // Empty content parses to null, shown as an empty list.
        if (tmpExtractList == null)
            tmpExtractList = new ArrayList<>();

        // Mode byte for the adapter: 2 in vendor mode, 1 in customer mode.
        mainExtractsAdapter = new MainExtractsAdapter(this.getContext(), tmpExtractList,isVendorExtracts ? (byte)2 : (byte)1);
        lvMainExtracts.setAdapter(mainExtractsAdapter);
        lvMainExtracts.setOnItemClickListener(this);

        String info = this.getString(R.string.rowinfo);
        info += "\n-"+ this.getString(R.string.actiondate);
        info += "\n-"+ this.getString(R.string.actiontype);
        info += "\n-"+ this.getString(R.string.total);
        info += "\n-"+ this.getString(R.string.name);
        // Ends the name line here, because the lines appended below start with "-" and not with a
        // line break.
        info += "\n";

        // Only customer mode lists the patient field, so the customer legend has six field lines
        // and the vendor legend five.
        if (!isVendorExtracts) {
            info += "-" + this.getString(R.string.patient);
            info += "\n";
        }

        info += "-"+ this.getString(R.string.transactionnr);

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
    public void postRequestFailed(String message, String header) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped row is read from the adapter's own list at that position.
        Extract extract = mainExtractsAdapter.ExtractList.get(position);

        // ActionNr 1 to 4 opens the sale detail, passing ActionNr and IDKey. ActionNr 6 opens the
        // payment detail with IDKey passed as IDReceipt. Any other value, such as 5, does nothing.
        if(extract.getActionNr() == 1 || extract.getActionNr() == 2 || extract.getActionNr() == 3 || extract.getActionNr() == 4){
            Intent intent = new Intent(getActivity(), MainSaleItemDetailActivity.class);
            intent.putExtra("ActionNr", extract.getActionNr());
            intent.putExtra("IDKey", extract.getIDKey());
            intent.putExtra("FromOnCustomer", true);
            startActivity(intent);
        }else if(extract.getActionNr() == 6){
            Intent intent = new Intent(getActivity(), MainPaymentItemDetailActivity.class);
            intent.putExtra("IDReceipt", extract.getIDKey());
            startActivity(intent);
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Empty text clears the filter so every row shows again; any other text goes to the list's
        // own text filter.
        if (TextUtils.isEmpty(newText)) {
            lvMainExtracts.clearTextFilter();
        } else {
            lvMainExtracts.setFilterText(newText);
        }
        // True tells the SearchView the change was handled.
        return true;
    }
}

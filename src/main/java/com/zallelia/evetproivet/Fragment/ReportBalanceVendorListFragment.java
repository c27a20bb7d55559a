/*
 * Fetches the vendor balance report from the web service and shows it as a searchable list.
 * onCreateView inflates the layout, wires the search box and starts the request with this fragment
 * as its listener. getRequestFinished then turns the JSON content into BalanceVendor rows, binds
 * them through an adapter and shows a toast listing the row fields. A server exception is shown
 * instead as a warning dialog by getRequestFailed. Text typed in the search box filters the list,
 * and tapping a row opens the detail screen for that vendor.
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

import androidx.fragment.app.Fragment;

import com.zallelia.evetproivet.Activity.ReportBalanceVendorDetailActivity;
import com.zallelia.evetproivet.Adapter.ReportBalanceVendorListAdapter;
import com.zallelia.evetproivet.Entity.BalanceVendor;
import com.zallelia.evetproivet.Helper.EnumList;
import com.zallelia.evetproivet.Helper.JDATA;
import com.zallelia.evetproivet.R;
import com.zallelia.evetproivet.Worker.WebServiceRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class ReportBalanceVendorListFragment extends Fragment implements WebServiceRequest.WebServiceRequestListener, AdapterView.OnItemClickListener, SearchView.OnQueryTextListener {
    private ListView lvReportBalanceVendor;
    private WebServiceRequest webServiceRequest;
    private JDATA jdata;
    private AlertDialog.Builder alertbuilder;
    SearchView searchView;
    /**
     * Kept as a field because onItemClick reads the tapped row from this adapter's list.
     */
    ReportBalanceVendorListAdapter reportBalanceVendorListAdapter;

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them.
     */
    public ReportBalanceVendorListFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_balance_vendor_list, container, false);
        lvReportBalanceVendor = view.findViewById(R.id.lvReportBalanceVendor);

        searchView = view.findViewById(R.id.svReportBalanceVendor);
        searchView.setOnQueryTextListener(this);

        // The listener is registered before the request starts so that the finished or failed
        // callback reaches this fragment.
        webServiceRequest = new WebServiceRequest(getActivity());
        webServiceRequest.setOnWebServiceRequestListener(this);
        webServiceRequest.BalanceVendorListREPORT();
        return view;
    }


    @Override
    public void getRequestFinished() {
        // Dropped when the screen was left before the answer came (the fragment is detached)
        if (getContext() == null) return;
        // The request object holds its result in its jdata field, which is read once the finished
        // callback fires.
        jdata = webServiceRequest.jdata;
        ArrayList<BalanceVendor> BalanceVendorList = new ArrayList<>();
        // On a server exception the dialog is shown, but the code below still runs, so the list is
        // bound empty and the toast still appears.
        if (jdata.getStatus() == EnumList.Status.Exception.Value) {
            getRequestFailed(getString(R.string.server_error_message), getString(R.string.server_error));
        } else {
            String json = jdata.getContent();
            BalanceVendorList = new Gson().fromJson(json, new TypeToken<ArrayList<BalanceVendor>>() {
            }.getType());
        }
        // Empty content parses to null, shown as an empty list.
        if (BalanceVendorList == null)
            BalanceVendorList = new ArrayList<>();
        // Each successful load creates a new adapter rather than updating the old one.
        reportBalanceVendorListAdapter = new ReportBalanceVendorListAdapter(getContext(), BalanceVendorList);
        lvReportBalanceVendor.setAdapter(reportBalanceVendorListAdapter);
        lvReportBalanceVendor.setOnItemClickListener(this);

        // The toast is a legend: the rowinfo text followed by the name, balance and gsm labels,
        // each on its own line after a dash.
        String str = getString(R.string.rowinfo) + "\n-" + getString(R.string.name) + "\n-" + getString(R.string.balance) + "\n-" + getString(R.string.gsm);

        Toast toast = Toast.makeText(getActivity(), str, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    public void getRequestFailed(String errMessage, String Title) {
        // Dropped when the screen was left before the answer came (the fragment is detached)
        if (getContext() == null) return;
        alertbuilder = new AlertDialog.Builder(getContext());
        alertbuilder.setTitle(Title);
        alertbuilder.setIcon(R.drawable.warning);
        alertbuilder.setMessage(errMessage);
        // The empty click handler leaves the OK button to simply close the dialog.
        alertbuilder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        alertbuilder.show();
    }

    /**
     * The post callbacks have no work to do, because this fragment only starts
     * BalanceVendorListREPORT and reacts to the get callbacks.
     */
    @Override
    public void postRequestFinished() {

    }

    @Override
    public void postRequestFailed(String errMessage, String Title) {

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent intent = new Intent(getActivity(), ReportBalanceVendorDetailActivity.class);
        // Position i indexes the adapter's BalanceVendorList, and the chosen row goes to the
        // detail screen under the key balanceVendor.
        intent.putExtra("balanceVendor", reportBalanceVendorListAdapter.BalanceVendorList.get(i));
        startActivity(intent);
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Returning false lets SearchView handle submit in its default way, since filtering
        // already happens as the user types.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // An empty query removes the ListView text filter so that all rows show again. Any other
        // text becomes the filter, and returning true marks the change as handled.
        if (TextUtils.isEmpty(newText)) {
            lvReportBalanceVendor.clearTextFilter();
        } else {
            lvReportBalanceVendor.setFilterText(newText);
        }
        return true;
    }
}

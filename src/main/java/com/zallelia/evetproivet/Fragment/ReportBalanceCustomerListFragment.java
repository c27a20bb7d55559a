/*
 * Shows customers with their balances as a list the user can search, and opens a detail screen for
 * a tapped customer. onCreateView starts BalanceCustomerListREPORT with this fragment as the
 * listener. getRequestFinished parses jdata's JSON content into Customer objects, binds them and
 * enables clicks, then shows a toast that names the row fields. onItemClick puts the tapped
 * Customer itself into the intent for ReportBalanceCustomerDetailActivity. An Exception status
 * shows an alert dialog, and the search box filters through the ListView text filter.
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

import com.zallelia.evetproivet.Activity.ReportBalanceCustomerDetailActivity;
import com.zallelia.evetproivet.Adapter.ReportBalanceCustomerListAdapter;
import com.zallelia.evetproivet.Entity.Customer;
import com.zallelia.evetproivet.Helper.EnumList;
import com.zallelia.evetproivet.Helper.JDATA;
import com.zallelia.evetproivet.R;
import com.zallelia.evetproivet.Worker.WebServiceRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class ReportBalanceCustomerListFragment extends Fragment implements WebServiceRequest.WebServiceRequestListener, AdapterView.OnItemClickListener, SearchView.OnQueryTextListener {

    /**
     * Holds the last response, copied from webServiceRequest.jdata in getRequestFinished.
     */
    private JDATA jdata;
    private ListView lvReportBalanceCustomer;
    SearchView searchView;
    private WebServiceRequest webServiceRequest;
    /**
     * A new builder is created for each failure; the field only keeps the most recent one.
     */
    private AlertDialog.Builder alertbuilder;

    ReportBalanceCustomerListAdapter reportBalanceCustomerListAdapter;

    /**
     * Public no-argument constructor, which the framework needs in order to re-create the
     * fragment.
     */
    public ReportBalanceCustomerListFragment() { }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_report_balance_customer_list, container, false);
        lvReportBalanceCustomer = v.findViewById(R.id.lvReportBalanceCustomer);
        searchView = v.findViewById(R.id.svReportBalanceCustomer);
        searchView.setOnQueryTextListener(this);

        // Each view creation starts a new request, so returning to the view reloads the balances.
        webServiceRequest = new WebServiceRequest(getActivity());
        webServiceRequest.setOnWebServiceRequestListener(this);
        webServiceRequest.BalanceCustomerListREPORT();

        return v;
    }

    @Override
    public void getRequestFinished() {
        // Dropped when the screen was left before the answer came (the fragment is detached)
        if (getContext() == null) return;
        jdata = webServiceRequest.jdata;
        ArrayList<Customer> AppList = new ArrayList<Customer>();

        // Any status other than Exception is parsed as success. On failure the empty list is still
        // bound, and the toast still shows.
        if (jdata.getStatus() == EnumList.Status.Exception.Value)
        {
            getRequestFailed(getString(R.string.server_error_message), getString(R.string.server_error));
        }
        else
        {
            String Contents = jdata.getContent();
            Gson gson = new Gson();
            // The TypeToken keeps ArrayList<Customer> through type erasure, so Gson builds
            // Customer elements.
            AppList = gson.fromJson(Contents, new TypeToken<ArrayList<Customer>>() {}.getType());
        }
        // Empty content parses to null, shown as an empty list.
        if (AppList == null)
            AppList = new ArrayList<>();

        reportBalanceCustomerListAdapter = new ReportBalanceCustomerListAdapter(getContext(), AppList);
        lvReportBalanceCustomer.setAdapter(reportBalanceCustomerListAdapter);
        // Clicks are enabled only after the adapter is set, because onItemClick reads the
        // adapter's BalanceCustomerList.
        lvReportBalanceCustomer.setOnItemClickListener(this);

        // Legend toast: a heading, then one '-' line per field a row shows, with no newline after
        // the last one.
        String ToastMessage = getString(R.string.rowinfo) +"\n";
        ToastMessage += ("-"+getString(R.string.customer) +"\n");
        ToastMessage += ("-"+getString(R.string.balance) +"\n");
        ToastMessage += ("-"+getString(R.string.gsm) +"\n");
        ToastMessage += ("-"+getString(R.string.city) +"\n");
        ToastMessage += ("-"+getString(R.string.town) +"\n");
        ToastMessage += ("-"+getString(R.string.district));
        Toast toast = Toast.makeText(getActivity(),  ToastMessage, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    public void getRequestFailed(String ErrorCode, String ErrorMessage)
    {
        // Dropped when the screen was left before the answer came (the fragment is detached)
        if (getContext() == null) return;
        // The first argument is the body and the second the title, so callers pass (message,
        // title).
        alertbuilder = new AlertDialog.Builder(getContext());
        alertbuilder.setTitle(ErrorMessage);
        alertbuilder.setIcon(R.drawable.warning);
        alertbuilder.setMessage(ErrorCode);
        alertbuilder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener()
        {
            @Override public void onClick(DialogInterface dialog, int which) { }
        });
        alertbuilder.show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent detailIntent = new Intent(getActivity(), ReportBalanceCustomerDetailActivity.class);
        // The whole Customer object goes into the extra under the key balanceCustomer, so Customer
        // must be a type that intent extras accept.
        detailIntent.putExtra("balanceCustomer", reportBalanceCustomerListAdapter.BalanceCustomerList.get(position));
        startActivity(detailIntent);
    }

    @Override
    public boolean onQueryTextSubmit(String query) { return false; }

    @Override
    public boolean onQueryTextChange(String newText)
    {
        // An empty query clears the list's text filter and restores every row. Other text is given
        // to the ListView filter, which relies on the adapter. Returning true marks the change as
        // handled.
        if (TextUtils.isEmpty(newText))
        {
            lvReportBalanceCustomer.clearTextFilter();
        } else {
            lvReportBalanceCustomer.setFilterText(newText);
        }
        return true;
    }

    @Override
    public void postRequestFailed(String ErrorCode, String ErrorMessage) { }

    @Override
    public void postRequestFinished() { }
}

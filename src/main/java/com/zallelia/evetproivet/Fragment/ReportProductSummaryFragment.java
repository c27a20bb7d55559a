/*
 * Fetches the product summary report from the web service and shows it as a searchable list.
 * onCreateView inflates the layout, wires the search box and starts ProductSummaryREPORT with this
 * fragment as its listener. getRequestFinished parses the JSON content into ProductSummary rows,
 * binds them through a new adapter and shows a toast listing the row fields. A server exception is
 * shown as a warning dialog and leaves the list empty. The list has no click handling.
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

import com.zallelia.evetproivet.Adapter.ReportProductSummaryAdapter;
import com.zallelia.evetproivet.Entity.ProductSummary;
import com.zallelia.evetproivet.Helper.EnumList;
import com.zallelia.evetproivet.Helper.JDATA;
import com.zallelia.evetproivet.R;
import com.zallelia.evetproivet.Worker.WebServiceRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * No constructor is declared, so Java supplies the public no-argument one that the fragment
 * framework needs to re-create it.
 */
public class ReportProductSummaryFragment extends Fragment implements WebServiceRequest.WebServiceRequestListener, SearchView.OnQueryTextListener {

    private ListView lvReportProductSummary;
    WebServiceRequest webServiceRequest;
    JDATA jdata;
    private AlertDialog.Builder alertbuilder;
    /**
     * Replaced on every response, and set to null on a server exception before the guard in
     * getRequestFinished turns it into an empty list.
     */
    ArrayList<ProductSummary> ProductSummaryList;
    SearchView searchView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_product_summary, container, false);
        lvReportProductSummary = view.findViewById(R.id.lvReportProductSummary);
        searchView = view.findViewById(R.id.svReportProductSummary);
        searchView.setOnQueryTextListener(this);

        // The listener is registered before the request starts so that the finished or failed
        // callback reaches this fragment.
        webServiceRequest = new WebServiceRequest(getActivity());
        webServiceRequest.setOnWebServiceRequestListener(this);
        webServiceRequest.ProductSummaryREPORT();
        return view;
    }

    @Override
    public void getRequestFinished() {
        // Dropped when the screen was left before the answer came (the fragment is detached)
        if (getContext() == null) return;
        // The request object holds its result in its jdata field, which is read once the finished
        // callback fires.
        jdata = webServiceRequest.jdata;

        // An exception drops the earlier rows and shows the dialog, and the code below still binds
        // an empty list and shows the toast.
        if (jdata.getStatus() == EnumList.Status.Exception.Value) {
            ProductSummaryList = null;
            getRequestFailed(getString(R.string.server_error_message), getString(R.string.server_error));
        } else {
            String json = jdata.getContent();
            ProductSummaryList = new Gson().fromJson(json, new TypeToken<ArrayList<ProductSummary>>() {
            }.getType());
        }
        // Covers two cases: the exception path, where the list is set to null, and Gson
        // returning null for empty content.
        if (ProductSummaryList == null)
            ProductSummaryList = new ArrayList<>();
        // A local adapter is enough here, because no item click reads rows back from it.
        ReportProductSummaryAdapter adapter = new ReportProductSummaryAdapter(getContext(), ProductSummaryList);
        lvReportProductSummary.setAdapter(adapter);

        // The toast is a legend: the rowinfo text followed by the product, warehouse, unit,
        // expiration date and quantity labels, each on its own line after a dash.
        String str = getString(R.string.rowinfo) + "\n-" + getString(R.string.product) + "\n-" + getString(R.string.warehouse) + "\n-" + getString(R.string.unit) + "\n-" + getString(R.string.expirationdate) + "\n-" + getString(R.string.quantity);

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
     * The post callbacks are empty because this fragment only starts ProductSummaryREPORT and
     * reacts to the get callbacks.
     */
    @Override
    public void postRequestFinished() {

    }

    @Override
    public void postRequestFailed(String errMessage, String Title) {

    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false lets SearchView handle submit in its default way, since filtering
        // happens while the user types.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // An empty query clears the ListView text filter, and any other text becomes the filter.
        // Returning true marks the change as handled.
        if (TextUtils.isEmpty(newText)) {
            lvReportProductSummary.clearTextFilter();
        } else {
            lvReportProductSummary.setFilterText(newText);
        }
        return true;
    }
}

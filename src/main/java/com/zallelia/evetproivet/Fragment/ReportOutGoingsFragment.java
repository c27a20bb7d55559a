/*
 * Fetches the outgoings report from the web service and shows it as a searchable list.
 * onCreateView inflates the layout, hooks the search box and starts OutGoingsREPORT with this
 * fragment as its listener. getRequestFinished parses the JSON content into OutGoings rows, binds
 * them through a new adapter and shows a toast listing the row fields. A server exception is shown
 * as a warning dialog and leaves the list empty. Rows here cannot be tapped to open a detail view.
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

import com.zallelia.evetproivet.Adapter.ReportOutGoingsAdapter;
import com.zallelia.evetproivet.Entity.OutGoings;
import com.zallelia.evetproivet.Helper.EnumList;
import com.zallelia.evetproivet.Helper.JDATA;
import com.zallelia.evetproivet.R;
import com.zallelia.evetproivet.Worker.WebServiceRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class ReportOutGoingsFragment extends Fragment implements WebServiceRequest.WebServiceRequestListener, SearchView.OnQueryTextListener {

    private ListView lvReportOutGoings;
    private WebServiceRequest webServiceRequest;
    private JDATA jdata;
    private AlertDialog.Builder alertbuilder;
    SearchView searchView;
    /**
     * Holds only what the latest response parsed to, and is reset to null on a server exception
     * before the guard below replaces it with an empty list.
     */
    private ArrayList<OutGoings> OutGoingsList;

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them.
     */
    public ReportOutGoingsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_out_goings, container, false);
        lvReportOutGoings = view.findViewById(R.id.lvReportOutGoings);
        searchView = view.findViewById(R.id.svReportOutGoings);
        searchView.setOnQueryTextListener(this);

        // The listener is registered before the request starts so that the finished or failed
        // callback reaches this fragment.
        webServiceRequest = new WebServiceRequest(getActivity());
        webServiceRequest.setOnWebServiceRequestListener(this);
        webServiceRequest.OutGoingsREPORT();
        return view;
    }

    @Override
    public void getRequestFinished() {
        // Dropped when the screen was left before the answer came (the fragment is detached)
        if (getContext() == null) return;
        // The request object holds its result in its jdata field, which is read once the finished
        // callback fires.
        jdata = webServiceRequest.jdata;

        // Unlike the daily cash screen, an exception clears the earlier rows, so the list ends up
        // empty rather than keeping old data.
        if (jdata.getStatus() == EnumList.Status.Exception.Value) {
            OutGoingsList = null;
            getRequestFailed(getString(R.string.server_error_message), getString(R.string.server_error));
        } else {
            String json = jdata.getContent();
            OutGoingsList = new Gson().fromJson(json, new TypeToken<ArrayList<OutGoings>>() {
            }.getType());
        }
        // Covers two cases: the exception path, where the list is set to null, and Gson
        // returning null for empty content. Either way, the adapter never receives null.
        if (OutGoingsList == null)
            OutGoingsList = new ArrayList<>();
        // A local adapter is enough here, because nothing else in this fragment reads rows back
        // from it.
        ReportOutGoingsAdapter adapter = new ReportOutGoingsAdapter(getContext(), OutGoingsList);
        lvReportOutGoings.setAdapter(adapter);

        // The toast is a legend: the rowinfo text followed by the action date, outgoings type,
        // payment type, amount and description labels, each on its own line after a dash.
        String str = getString(R.string.rowinfo) + "\n-" + getString(R.string.actiondate) + "\n-" + getString(R.string.outgoingstype) + "\n-" + getString(R.string.paymenttype) + "\n-" + getString(R.string.amount) + "\n-" + getString(R.string.description);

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
     * The post callbacks are empty because this fragment only starts OutGoingsREPORT and reacts to
     * the get callbacks.
     */
    @Override
    public void postRequestFinished() {

    }

    @Override
    public void postRequestFailed(String errMessage, String Title) {

    }


    @Override
    public boolean onQueryTextSubmit(String s) {
        // Returning false lets SearchView handle submit in its default way, since filtering
        // happens while the user types.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // An empty query clears the ListView text filter, and any other text becomes the filter.
        // Returning true marks the change as handled.
        if (TextUtils.isEmpty(newText)) {
            lvReportOutGoings.clearTextFilter();
        } else {
            lvReportOutGoings.setFilterText(newText);
        }
        return true;
    }
}

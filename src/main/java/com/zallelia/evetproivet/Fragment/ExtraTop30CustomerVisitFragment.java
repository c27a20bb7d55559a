/*
 * Shows a searchable list of the customers with the most visits, fetched from the web service.
 * onCreateView connects the search box to the list and starts the request with this fragment as
 * listener. When the answer arrives, getRequestFinished parses the JSON content of
 * webServiceRequest.jdata into Top30CustomerVisit rows with Gson, binds them through a new adapter
 * and shows which column is which in a toast. An Exception status or a failed request opens a
 * warning dialog through getRequestFailed.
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

import com.zallelia.evetproivet.Adapter.ExtraTop30CustomerVisitAdapter;
import com.zallelia.evetproivet.Entity.Top30CustomerVisit;
import com.zallelia.evetproivet.Helper.EnumList;
import com.zallelia.evetproivet.Helper.JDATA;
import com.zallelia.evetproivet.R;
import com.zallelia.evetproivet.Worker.WebServiceRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class ExtraTop30CustomerVisitFragment extends Fragment implements WebServiceRequest.WebServiceRequestListener, SearchView.OnQueryTextListener {

    private WebServiceRequest webServiceRequest;
    private JDATA jdata;
    /**
     * Null before the first answer; getRequestFinished always leaves it as a list, possibly empty.
     */
    private ArrayList<Top30CustomerVisit> CustomerVisitList;
    private ListView lvExtraTop30CustomerVisit;
    private AlertDialog.Builder alertbuilder;
    SearchView searchView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_extra_top30_customer_visit, container, false);
        lvExtraTop30CustomerVisit = rootView.findViewById(R.id.lvExtraTop30CustomerVisit);
        searchView = rootView.findViewById(R.id.svExtraTop30CustomerVisit);
        searchView.setOnQueryTextListener(this);


        // The listener is set before the request starts, so the answer is delivered to this
        // fragment's callbacks.
        this.webServiceRequest = new WebServiceRequest(getActivity());
        this.webServiceRequest.setOnWebServiceRequestListener(this);
        this.webServiceRequest.Top30CustomersWithTheMostVisitEXTRA();
        return rootView;
    }

    @Override
    public void getRequestFinished() {
        // Dropped when the screen was left before the answer came (the fragment is detached)
        if (getContext() == null) return;
        jdata = this.webServiceRequest.jdata;
        // For an Exception status the list is set to null and the error dialog is shown, yet the
        // method continues and binds an empty list.
        if(jdata.getStatus() == EnumList.Status.Exception.Value) {
            CustomerVisitList = null;
            getRequestFailed(getString(R.string.server_error_message),getString(R.string.server_error));
        } else {
            String jsonDATA = jdata.getContent();
            // The anonymous TypeToken gives Gson the full ArrayList<Top30CustomerVisit> type,
            // which a plain class literal cannot express.
            CustomerVisitList = new Gson().fromJson(jsonDATA, new TypeToken<ArrayList<Top30CustomerVisit>>(){}.getType());
        }

        // Gson returns null for empty content, and the Exception branch sets null; both reach the
        // adapter as an empty list.
        if (CustomerVisitList == null){
            CustomerVisitList = new ArrayList<>();
        }

        // Each answer gets a new adapter, replacing earlier rows rather than appending.
        ExtraTop30CustomerVisitAdapter extraTop30CustomerVisitAdapter = new ExtraTop30CustomerVisitAdapter(getContext(), CustomerVisitList);
        this.lvExtraTop30CustomerVisit.setAdapter(extraTop30CustomerVisitAdapter);

        // Legend of the row layout: rowinfo heading, then customer and numeral on dash-prefixed
        // lines, with a trailing line break.
        String rowinfo = getString(R.string.rowinfo) + "\n-" + getString(R.string.customer) + "\n-" + getString(R.string.numeral) + "\n";
        Toast t = Toast.makeText(getActivity(), rowinfo,Toast.LENGTH_LONG);
        t.setGravity(Gravity.CENTER,0,0);
        t.show();
    }

    @Override
    public void getRequestFailed(String errorContent, String errorTitle) {
        // Dropped when the screen was left before the answer came (the fragment is detached)
        if (getContext() == null) return;
        // Also reached from getRequestFinished on an Exception status, with the server error
        // message and title.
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
        // False lets the SearchView apply its default handling to a submitted query; filtering is
        // done on each text change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Empty text clears the filter so all rows return; otherwise the text is passed to the
        // list's filter.
        if (TextUtils.isEmpty(newText)) {
            lvExtraTop30CustomerVisit.clearTextFilter();
        } else {
            lvExtraTop30CustomerVisit.setFilterText(newText.toString());
        }
        // True tells the SearchView the change was handled, so it offers no suggestions.
        return true;
    }
}

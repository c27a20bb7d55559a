/*
 * Shows a searchable list of the customers with the most appointments, loaded from the web
 * service. onCreateView wires the search box to the list, registers the fragment as the request
 * listener and starts the request. getRequestFinished takes the answer from
 * webServiceRequest.jdata, turns its JSON content into Top30CustomerAppointment rows with Gson,
 * binds them through a new adapter and shows a legend toast. Failures go to getRequestFailed,
 * which shows a warning dialog; the post callbacks have empty bodies.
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

import com.zallelia.evetproivet.Adapter.ExtraTop30CustomerAppointmentAdapter;
import com.zallelia.evetproivet.Entity.Top30CustomerAppointment;
import com.zallelia.evetproivet.Helper.EnumList;
import com.zallelia.evetproivet.Helper.JDATA;
import com.zallelia.evetproivet.R;
import com.zallelia.evetproivet.Worker.WebServiceRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class ExtraTop30CustomerAppointmentFragment extends Fragment implements WebServiceRequest.WebServiceRequestListener, SearchView.OnQueryTextListener {

    /**
     * Holds the request whose jdata getRequestFinished reads; it is set once in onCreateView.
     */
    private WebServiceRequest webServiceRequest;
    private JDATA jdata;
    /**
     * Rebuilt on every answer and never left null after one, since a null parse result becomes an
     * empty list.
     */
    private ArrayList<Top30CustomerAppointment> CustomerAppointmentList;
    private ListView lvExtraTop30CustomerAppointment;
    private AlertDialog.Builder alertbuilder;
    SearchView searchView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_extra_top30_customer_appointment, container, false);
        lvExtraTop30CustomerAppointment = rootView.findViewById(R.id.lvExtraTop30CustomerAppointment);
        searchView = rootView.findViewById(R.id.svExtraTop30CustomerAppointment);
        searchView.setOnQueryTextListener(this);


        // Listener first, then the request call, so the result has a receiver when it comes back.
        this.webServiceRequest = new WebServiceRequest(getActivity());
        this.webServiceRequest.setOnWebServiceRequestListener(this);
        this.webServiceRequest.Top30CustomersWithTheMostAppointmentEXTRA();

        return rootView;
    }

    @Override
    public void getRequestFinished() {
        // Dropped when the screen was left before the answer came (the fragment is detached)
        if (getContext() == null) return;
        jdata = this.webServiceRequest.jdata;
        // An Exception status passes the server error strings to getRequestFailed and then carries
        // on, so an empty list is bound and the legend toast still appears.
        if(jdata.getStatus() == EnumList.Status.Exception.Value) {
            CustomerAppointmentList = null;
            getRequestFailed(getString(R.string.server_error_message),getString(R.string.server_error));
        } else {
            String jsonDATA = jdata.getContent();
            // TypeToken carries the ArrayList element type past erasure, so each JSON object
            // becomes a Top30CustomerAppointment.
            CustomerAppointmentList = new Gson().fromJson(jsonDATA, new TypeToken<ArrayList<Top30CustomerAppointment>>(){}.getType());
        }

        // Covers both a null from Gson on empty content and the Exception branch that sets the
        // list to null.
        if (CustomerAppointmentList == null){
            CustomerAppointmentList = new ArrayList<>();
        }

        // A fresh adapter replaces any earlier one, so rows are never added on top of a previous
        // answer.
        ExtraTop30CustomerAppointmentAdapter extraTop30CustomerAppointmentAdapter = new ExtraTop30CustomerAppointmentAdapter(getContext(), CustomerAppointmentList);
        this.lvExtraTop30CustomerAppointment.setAdapter(extraTop30CustomerAppointmentAdapter);

        // Legend text: the rowinfo heading followed by the customer and numeral column names, each
        // on its own line after a dash.
        String rowinfo = getString(R.string.rowinfo) + "\n-" + getString(R.string.customer) + "\n-" + getString(R.string.numeral);
        Toast t = Toast.makeText(getActivity(), rowinfo,Toast.LENGTH_LONG);
        t.setGravity(Gravity.CENTER,0,0);
        t.show();
    }

    @Override
    public void getRequestFailed(String errorContent, String errorTitle) {
        // Dropped when the screen was left before the answer came (the fragment is detached)
        if (getContext() == null) return;
        // Also called from getRequestFinished when the status is Exception; the dialog is built
        // anew on each call.
        this.alertbuilder = new AlertDialog.Builder(getContext());
        this.alertbuilder.setTitle(errorTitle);
        this.alertbuilder.setIcon(R.drawable.warning);
        this.alertbuilder.setMessage(errorContent);
        // The positive button has an empty listener, so pressing it only dismisses the dialog.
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
        // False hands a submitted query back to the SearchView's default handling; the list is
        // filtered as the text changes.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Clearing the box removes the filter and shows all rows; any other text is passed to the
        // list's filter.
        if (TextUtils.isEmpty(newText)) {
            lvExtraTop30CustomerAppointment.clearTextFilter();
        } else {
            lvExtraTop30CustomerAppointment.setFilterText(newText.toString());
        }
        // True reports the change as handled, so the SearchView does not show suggestions.
        return true;
    }
}

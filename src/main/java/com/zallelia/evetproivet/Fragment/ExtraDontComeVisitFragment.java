/*
 * Shows a searchable list of DontComeVisit rows fetched from the server. onCreateView wires the
 * search box and starts the DontComeVisitEXTRA request. The request calls back getRequestFinished,
 * which parses the JSON content with Gson, binds a new adapter and shows a toast naming the row
 * fields. A server exception is sent to getRequestFailed's dialog instead. Typing in the search
 * box filters the bound list, so filtering has rows to act on only after an answer has been bound.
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

import com.zallelia.evetproivet.Adapter.ExtraDontComeVisitAdapter;
import com.zallelia.evetproivet.Entity.DontComeVisit;
import com.zallelia.evetproivet.Helper.EnumList;
import com.zallelia.evetproivet.Helper.JDATA;
import com.zallelia.evetproivet.R;
import com.zallelia.evetproivet.Worker.WebServiceRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class ExtraDontComeVisitFragment extends Fragment implements WebServiceRequest.WebServiceRequestListener, SearchView.OnQueryTextListener {

    JDATA jdata;
    WebServiceRequest webServiceRequest;
    /**
     * Replaced on every answer; after the null guard in getRequestFinished it is never null when
     * the adapter is built.
     */
    ArrayList<DontComeVisit> DontComeVisitList;

    SearchView searchView;

    private AlertDialog.Builder alertbuilder;

    private ListView lvExtraDontComeVisit;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_extra_dont_come_visit, container, false);

        lvExtraDontComeVisit = view.findViewById(R.id.lvExtraDontComeVisit);
        searchView = view.findViewById(R.id.svExtraDontComeVisit);
        searchView.setOnQueryTextListener(this);

        // The request is given this fragment as listener before it is started, so its answer is
        // handled in getRequestFinished or getRequestFailed.
        webServiceRequest = new WebServiceRequest(getActivity());
        webServiceRequest.setOnWebServiceRequestListener(this);

        webServiceRequest.DontComeVisitEXTRA();

        return view;
    }

    @Override
    public void getRequestFinished() {
        // Dropped when the screen was left before the answer came (the fragment is detached)
        if (getContext() == null) return;
        jdata = webServiceRequest.jdata;

        // A server exception shows the error dialog and still falls through to bind an empty list,
        // which clears rows from an earlier answer.
        if (jdata.getStatus() == EnumList.Status.Exception.Value) {
            DontComeVisitList = null;
            getRequestFailed(getString(R.string.server_error_message), getString(R.string.server_error));
        }
        else {
            String content = jdata.getContent();
            // The TypeToken keeps the generic element type, so Gson builds DontComeVisit objects
            // rather than generic maps.
            DontComeVisitList = new Gson().fromJson(content, new TypeToken<ArrayList<DontComeVisit>>() {}.getType());
        }

        // Gson gives null for empty content, and the error branch sets the list to null, so
        // without this the adapter would receive null.
        if (DontComeVisitList == null)
            DontComeVisitList = new ArrayList<>();

        // A new adapter is made for each answer rather than updating the old one.
        ExtraDontComeVisitAdapter extraDontComeVisitAdapter = new ExtraDontComeVisitAdapter(getContext(),DontComeVisitList);
        lvExtraDontComeVisit.setAdapter(extraDontComeVisitAdapter);

        // Legend of the row layout: a heading line, then one dash-prefixed line per field, shown
        // centered for the long duration after each answer that gets this far, error ones
        // included.
        String montageString = getString(R.string.rowinfo) + "\n"
                                +"-"+getString(R.string.customer) + "\n"
                                +"-"+getString(R.string.day) + "\n"
                                +"-"+getString(R.string.balance);
        Toast toast = Toast.makeText(getActivity(), montageString, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    public void getRequestFailed(String message, String title) {
        // Dropped when the screen was left before the answer came (the fragment is detached)
        if (getContext() == null) return;
        // A new builder on each failure; the OK button has an empty handler, so it only closes the
        // dialog.
        alertbuilder = new AlertDialog.Builder(getContext());
        alertbuilder.setTitle(title);
        alertbuilder.setIcon(R.drawable.warning);
        alertbuilder.setMessage(message);
        alertbuilder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        alertbuilder.show();
    }

    @Override
    public void postRequestFinished() {

    }

    @Override
    public void postRequestFailed(String message, String title) {

    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to SearchView's default handling; filtering already
        // happens as the text changes.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {

        // An empty query removes the filter so all rows show again; other text goes to the
        // ListView text filter, which works through the adapter's Filter when the adapter is
        // Filterable.
        if (TextUtils.isEmpty(newText)) {
            lvExtraDontComeVisit.clearTextFilter();
        } else {
            lvExtraDontComeVisit.setFilterText(newText);
        }
        // True marks the change as handled by this listener.
        return true;
    }
}

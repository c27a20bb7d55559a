/*
 * Shows the hospitalization history as a list the user can search. onCreateView inflates the
 * layout, hooks up the search box and starts the HospitalizationHistoryMAIN request with this
 * fragment as its listener. getRequestFinished reads the request's jdata, parses its JSON content
 * into Hospitalization rows, binds them to a new adapter and shows a toast that names the row
 * fields. An Exception status goes to getRequestFailed's alert dialog instead. Typing in the
 * search box filters the list through the ListView text filter.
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

import com.zallelia.evetproivet.Adapter.MainHospitalizationHistoryAdapter;
import com.zallelia.evetproivet.Entity.Hospitalization;
import com.zallelia.evetproivet.Helper.EnumList;
import com.zallelia.evetproivet.Helper.JDATA;
import com.zallelia.evetproivet.R;
import com.zallelia.evetproivet.Worker.WebServiceRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class MainHospitalizationHistoryFragment extends Fragment implements WebServiceRequest.WebServiceRequestListener, SearchView.OnQueryTextListener {

    private ListView lvMainHospitalizationHistory;
    SearchView searchView;
    WebServiceRequest webServiceRequest;
    /**
     * Holds the response of the last request, copied from webServiceRequest.jdata once
     * getRequestFinished runs.
     */
    JDATA jdata;
    private AlertDialog.Builder alertbuilder;

    MainHospitalizationHistoryAdapter mainHospitalizationHistoryAdapter;

    /**
     * Kept public and empty because the framework re-creates fragments through the no-argument
     * constructor, for example after a configuration change.
     */
    public MainHospitalizationHistoryFragment() { }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_main_hospitalization_history, container, false);
        lvMainHospitalizationHistory = v.findViewById(R.id.lvMainHospitalizationHistory);
        searchView = v.findViewById(R.id.svMainHospitalizationHistory);
        searchView.setOnQueryTextListener(this);

        // A new request is made each time the view is created, so rebuilding the view fetches the
        // list again.
        webServiceRequest = new WebServiceRequest(getActivity());
        webServiceRequest.setOnWebServiceRequestListener(this);
        webServiceRequest.HospitalizationHistoryMAIN();

        return v;
    }

    @Override
    public void getRequestFinished() {
        // Dropped when the screen was left before the answer came (the fragment is detached)
        if (getContext() == null) return;
        jdata = webServiceRequest.jdata;
        ArrayList<Hospitalization> AppList = new ArrayList<Hospitalization>();

        // Only the Exception status counts as a failure; content is parsed for any other status.
        // After a failure the dialog shows and the code below still runs with the empty list, so
        // the list is cleared and the toast still appears.
        if (jdata.getStatus() == EnumList.Status.Exception.Value)
        {
            getRequestFailed(getString(R.string.server_error_message), getString(R.string.server_error));
        }
        else
        {
            String Contents = jdata.getContent();
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic element type that erasure would
            // drop, so Gson builds Hospitalization objects rather than plain maps.
            AppList = gson.fromJson(Contents, new TypeToken<ArrayList<Hospitalization>>() {}.getType());
        }
        // Empty content parses to null, shown as an empty list.
        if (AppList == null)
            AppList = new ArrayList<>();

        mainHospitalizationHistoryAdapter = new MainHospitalizationHistoryAdapter(getContext(), AppList, (byte) 1);
        lvMainHospitalizationHistory.setAdapter(mainHospitalizationHistoryAdapter);

        // Builds a legend of the row fields: a heading line, then one line per field starting with
        // '-', and no newline after the last field.
        String ToastMessage = getString(R.string.rowinfo) +"\n";
        ToastMessage += ("-"+getString(R.string.entrydate) +"\n");
        ToastMessage += ("-"+getString(R.string.exitdate) +"\n");
        ToastMessage += ("-"+getString(R.string.status) +"\n");
        ToastMessage += ("-"+getString(R.string.customer) +"\n");
        ToastMessage += ("-"+getString(R.string.patient) +"\n");
        ToastMessage += ("-"+getString(R.string.day) +"\n");
        ToastMessage += ("-"+getString(R.string.department) +"\n");
        ToastMessage += ("-"+getString(R.string.room) +"\n");
        ToastMessage += ("-"+getString(R.string.treatmentshape) +"\n");
        ToastMessage += ("-"+getString(R.string.applications) +"\n");
        ToastMessage += ("-"+getString(R.string.description));
        Toast toast = Toast.makeText(getActivity(),  ToastMessage, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    public void getRequestFailed(String ErrorCode, String ErrorMessage)
    {
        // Dropped when the screen was left before the answer came (the fragment is detached)
        if (getContext() == null) return;
        // The first argument becomes the dialog body and the second its title, so callers pass
        // (message, title), for example server_error_message and then server_error.
        alertbuilder = new AlertDialog.Builder(getContext());
        alertbuilder.setTitle(ErrorMessage);
        alertbuilder.setIcon(R.drawable.warning);
        alertbuilder.setMessage(ErrorCode);
        alertbuilder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener()
        {
            // The OK listener is empty; pressing the button only dismisses the dialog.
            @Override public void onClick(DialogInterface dialog, int which) {}
        });
        alertbuilder.show();
    }

    @Override
    public boolean onQueryTextSubmit(String query) { return false; }

    @Override
    public boolean onQueryTextChange(String newText)
    {
        // An empty query clears the text filter so every row shows again. Other text goes to the
        // ListView's text filter, which works through the adapter. Returning true marks the change
        // as handled.
        if (TextUtils.isEmpty(newText))
        {
            lvMainHospitalizationHistory.clearTextFilter();
        } else {
            lvMainHospitalizationHistory.setFilterText(newText);
        }
        return true;
    }

    @Override
    public void postRequestFailed(String ErrorCode, String ErrorMessage) { }

    @Override
    public void postRequestFinished() { }
}

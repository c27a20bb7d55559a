/*
 * Lists laboratory requests, lets the user search them, and opens the items of a tapped request on
 * a detail screen. onCreateView starts the LabHistoryMAIN request with this fragment as the
 * listener. getRequestFinished parses jdata's JSON content into LabRequest objects, binds them and
 * enables row clicks, then shows a toast that names the row fields. onItemClick takes the tapped
 * request's item list from the adapter and passes it to MainLabHistoryDetailActivity. An Exception
 * status, or a failure reported by the request, shows an alert dialog.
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

import com.zallelia.evetproivet.Activity.MainLabHistoryDetailActivity;
import com.zallelia.evetproivet.Adapter.MainLabHistoryAdapter;
import com.zallelia.evetproivet.Entity.LabRequest;
import com.zallelia.evetproivet.Entity.LabRequestItem;
import com.zallelia.evetproivet.Helper.EnumList;
import com.zallelia.evetproivet.Helper.JDATA;
import com.zallelia.evetproivet.R;
import com.zallelia.evetproivet.Worker.WebServiceRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class MainLabHistoryFragment extends Fragment implements WebServiceRequest.WebServiceRequestListener, AdapterView.OnItemClickListener, SearchView.OnQueryTextListener {

    private ListView lvMainLabHistory;
    SearchView searchView;
    WebServiceRequest webServiceRequest;
    /**
     * Holds the last response from webServiceRequest. It is read only after the request reports
     * that it finished.
     */
    JDATA jdata;
    private AlertDialog.Builder alertbuilder;

    MainLabHistoryAdapter mainLabRequestAdapter;

    /**
     * Public no-argument constructor, which the framework needs in order to re-create the
     * fragment.
     */
    public MainLabHistoryFragment() { }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_main_lab_history, container, false);
        lvMainLabHistory = v.findViewById(R.id.lvMainLabHistory);
        searchView = v.findViewById(R.id.svMainLabHistory);
        searchView.setOnQueryTextListener(this);

        // The request belongs to this view instance, so every new view fetches the list again.
        webServiceRequest = new WebServiceRequest(getActivity());
        webServiceRequest.setOnWebServiceRequestListener(this);
        webServiceRequest.LabHistoryMAIN();

        return v;
    }

    @Override
    public void getRequestFinished() {
        // Dropped when the screen was left before the answer came (the fragment is detached)
        if (getContext() == null) return;
        jdata = webServiceRequest.jdata;
        ArrayList<LabRequest> AppList = new ArrayList<LabRequest>();

        // Any status other than Exception is treated as success and parsed. After a failure the
        // empty list is still bound, so the screen shows no rows behind the dialog.
        if (jdata.getStatus() == EnumList.Status.Exception.Value)
        {
            getRequestFailed(getString(R.string.server_error_message), getString(R.string.server_error));
        }
        else
        {
            String Contents = jdata.getContent();
            Gson gson = new Gson();
            // The TypeToken captures ArrayList<LabRequest> so that Gson can build LabRequest
            // elements despite type erasure.
            AppList = gson.fromJson(Contents, new TypeToken<ArrayList<LabRequest>>() {}.getType());
        }
        // Empty content parses to null, shown as an empty list.
        if (AppList == null)
            AppList = new ArrayList<>();

        mainLabRequestAdapter = new MainLabHistoryAdapter(getContext(), AppList, (byte) 1);
        lvMainLabHistory.setAdapter(mainLabRequestAdapter);
        // Row clicks are enabled only after the adapter is set, because onItemClick reads the
        // adapter's list.
        lvMainLabHistory.setOnItemClickListener(this);

        // Toast legend of the fields each row shows: a heading, then one '-' line per field, with
        // no newline after the last one.
        String ToastMessage = getString(R.string.rowinfo) +"\n";
        ToastMessage += ("-"+getString(R.string.requestdate) +"\n");
        ToastMessage += ("-"+getString(R.string.requestnr) +"\n");
        ToastMessage += ("-"+getString(R.string.customer) +"\n");
        ToastMessage += ("-"+getString(R.string.patient) +"\n");
        ToastMessage += ("-"+getString(R.string.protocolnr));
        Toast toast = Toast.makeText(getActivity(),  ToastMessage, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    public void getRequestFailed(String ErrorCode, String ErrorMessage)
    {
        // Dropped when the screen was left before the answer came (the fragment is detached)
        if (getContext() == null) return;
        // The dialog uses ErrorCode as its body and ErrorMessage as its title, matching how
        // callers pass (message, title).
        alertbuilder = new AlertDialog.Builder(getContext());
        alertbuilder.setTitle(ErrorMessage);
        alertbuilder.setIcon(R.drawable.warning);
        alertbuilder.setMessage(ErrorCode);
        alertbuilder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener()
        {
            @Override public void onClick(DialogInterface dialog, int which) {}
        });
        alertbuilder.show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped position is used to index the adapter's LabRequestList. Only that request's
        // item list is passed on, not the whole request.
        ArrayList<LabRequestItem> LabHistoryDetail = mainLabRequestAdapter.LabRequestList.get(position).getItemList();

        Intent detailIntent = new Intent(getActivity(), MainLabHistoryDetailActivity.class);
        // The list goes through the Serializable overload of putExtra, so the LabRequestItem
        // elements must be serializable too. The detail screen reads it under the key
        // LabHistoryDetail.
        detailIntent.putExtra("LabHistoryDetail", LabHistoryDetail);
        startActivity(detailIntent);
    }

    @Override
    public boolean onQueryTextSubmit(String query) { return false; }

    @Override
    public boolean onQueryTextChange(String newText)
    {
        // An empty query removes the text filter and shows every row; other text is filtered by
        // the ListView through the adapter. Returning true consumes the event.
        if (TextUtils.isEmpty(newText))
        {
            lvMainLabHistory.clearTextFilter();
        } else {
            lvMainLabHistory.setFilterText(newText);
        }
        return true;
    }

    @Override
    public void postRequestFailed(String ErrorCode, String ErrorMessage) { }

    @Override
    public void postRequestFinished() { }
}

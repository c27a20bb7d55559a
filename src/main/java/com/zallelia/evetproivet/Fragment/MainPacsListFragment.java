/*
 * Lists imaging (PACS) requests from a POST call, lets the user search them, and opens or shares
 * each row's viewer link. onCreateView starts PostPacsHistoryListMAIN and clears isAllPacsRequest,
 * so postRequestFinished parses postResult as a PacsData history list. It builds the adapter,
 * registers itself for share clicks and attaches the list on the UI thread. A row's PacsView
 * status decides what a tap or share does. When the status is true, the message is a URL that is
 * opened in MainPacsHistoryDetailActivity or shared through the chooser. When it is false, the
 * message is shown as a warning. UI work goes through runOnUiThread so that it runs on the main
 * thread whichever thread delivers the callback.
 */
package com.zallelia.evetproivet.Fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.zallelia.evetproivet.Activity.MainPacsHistoryDetailActivity;
import com.zallelia.evetproivet.Adapter.MainPacsHistoryAdapter;
import com.zallelia.evetproivet.Entity.PacsData;
import com.zallelia.evetproivet.Entity.PacsRequest;
import com.zallelia.evetproivet.Entity.PacsViewData;
import com.zallelia.evetproivet.R;
import com.zallelia.evetproivet.Worker.WebServiceRequest;
import com.google.gson.Gson;

import java.util.ArrayList;

public class MainPacsListFragment extends Fragment implements WebServiceRequest.WebServiceRequestListener, AdapterView.OnItemClickListener, SearchView.OnQueryTextListener, MainPacsHistoryAdapter.OnShareItemClickListener {

    private ListView lvMainPacsHistory;
    SearchView searchView;
    WebServiceRequest webServiceRequest;
    private AlertDialog.Builder alertbuilder;
    /**
     * Holds the history list from the last answer; the adapter is built on it, while clicks read
     * the adapter's own list.
     */
    private ArrayList<PacsRequest> PacsRequestList;

    MainPacsHistoryAdapter mainPacsRequestAdapter;
    /**
     * Picks how postRequestFinished reads postResult: false means a PacsData history list, true
     * means a single PacsViewData answer. onCreateView sets it to false right after starting the
     * history request.
     */
    private boolean isAllPacsRequest = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_main_pacs_list, container, false);
        lvMainPacsHistory = v.findViewById(R.id.lvMainPacsHistory);
        searchView = v.findViewById(R.id.svMainPacsHistory);
        searchView.setOnQueryTextListener(this);

        // Results for this screen arrive in postRequestFinished and postRequestFailed;
        // getRequestFinished is left empty.
        webServiceRequest = new WebServiceRequest(getContext());
        webServiceRequest.setOnWebServiceRequestListener(this);
        webServiceRequest.PostPacsHistoryListMAIN();
        isAllPacsRequest = false;

        return v;
    }

    @Override
    public void getRequestFinished() { }

    @Override
    public void getRequestFailed(String ErrorCode, String ErrorMessage)
    {
        // Dropped when the screen was left before the answer came (the fragment is detached)
        if (getContext() == null) return;
        alertbuilder = new AlertDialog.Builder(getContext());
        alertbuilder.setTitle(ErrorMessage);
        alertbuilder.setIcon(R.drawable.warning);
        alertbuilder.setMessage(ErrorCode);
        alertbuilder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener()
        {
            @Override public void onClick(DialogInterface dialog, int which) {}
        });

        // The builder is set up on the calling thread, but show() is posted to the UI thread,
        // because this method is also reached from postRequestFinished and postRequestFailed.
        getActivity().runOnUiThread(new Runnable() { public void run() { alertbuilder.show(); } });

    }

    @Override
    public void postRequestFinished()
    {
        // Dropped when the screen was left before the answer came (the fragment is detached)
        if (getContext() == null) return;
        if (isAllPacsRequest)
        {
            // Branch for a single-view answer. PacsViewData wraps one PacsView whose status and
            // message are read below.
            final PacsViewData data = new Gson().fromJson(webServiceRequest.postResult, PacsViewData.class);
            // A false status means the message is a reason and is shown in the warning dialog. A
            // true status means the message is the viewer URL, passed as PacsURL.
            if(data.getData().getPacsView().isStatus() == false)
            {
                getRequestFailed(data.getData().getPacsView().getMessage(), getString(R.string.warning));
            } else {
                // Starting the activity is posted to the UI thread, like the other UI work in this
                // callback.
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        Intent detailIntent = new Intent(getContext(), MainPacsHistoryDetailActivity.class);
                        detailIntent.putExtra("PacsURL", data.getData().getPacsView().getMessage());
                        startActivity(detailIntent);
                    }
                });
            }

        } else {
            PacsData data = new Gson().fromJson(webServiceRequest.postResult, PacsData.class);
            // Gson returns null for empty input, so an empty answer is reported as a server error.
            if(data == null)
            {
                getRequestFailed(getString(R.string.server_error_message), getString(R.string.server_error));
            } else {
                PacsRequestList = data.getData().getPacsHistoryList();
                // A response with no history list is treated the same as an empty answer and shows
                // the server error dialog.
                if (PacsRequestList == null)
                {
                    getRequestFailed(getString(R.string.server_error_message), getString(R.string.server_error));
                } else {
                    // The adapter is built here but attached inside the UI runnable. Its share
                    // listener sends row share taps to onItemSelected.
                    mainPacsRequestAdapter = new MainPacsHistoryAdapter(getContext(), PacsRequestList, (byte) 1);
                    mainPacsRequestAdapter.setOnShareItemClickListener(this);

                    getActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            lvMainPacsHistory.setAdapter(mainPacsRequestAdapter);
                            // Toast legend: a heading, then one '-' line per field shown in a row,
                            // with no newline after the last one.
                            String ToastMessage = getString(R.string.rowinfo) +"\n";
                            ToastMessage += ("-"+getString(R.string.patientowner) +"\n");
                            ToastMessage += ("-"+getString(R.string.requestdate) +"\n");
                            ToastMessage += ("-"+getString(R.string.patient) +"\n");
                            ToastMessage += ("-"+getString(R.string.requestnr) +"\n");
                            ToastMessage += ("-"+getString(R.string.modality) +"\n");
                            ToastMessage += ("-"+getString(R.string.name) +"\n");
                            ToastMessage += ("-"+getString(R.string.requestreason));
                            Toast toast = Toast.makeText(getContext(),  ToastMessage, Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    });

                    // Row clicks are enabled only once a list exists; onItemClick reads the
                    // adapter's list.
                    lvMainPacsHistory.setOnItemClickListener(this);
                }
            }
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Position indexes the adapter's shown, possibly filtered, PacsRequestList. A status of
        // false means the message is a reason to show, not a link.
        if(mainPacsRequestAdapter.PacsRequestList.get(position).getPacsView().isStatus() == false)
        {
            getRequestFailed(mainPacsRequestAdapter.PacsRequestList.get(position).getPacsView().getMessage(), getString(R.string.warning));
        } else {
            Intent detailIntent = new Intent(getContext(), MainPacsHistoryDetailActivity.class);
            detailIntent.putExtra("PacsURL", mainPacsRequestAdapter.PacsRequestList.get(position).getPacsView().getMessage());
            startActivity(detailIntent);
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) { return false; }

    @Override
    public boolean onQueryTextChange(final String newText)
    {
        // This screen filters through the adapter's own Filter rather than the ListView text
        // filter. Filter.filter runs asynchronously and then updates the rows shown. An empty
        // query is passed as it is, leaving the decision to the adapter's filter.
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                // the list may not be loaded yet
                if (mainPacsRequestAdapter != null) {
                    mainPacsRequestAdapter.getFilter().filter(newText);
                }
            }
        });

        // Returning true marks the text change as handled.
        return true;
    }

    @Override
    public void postRequestFailed(String ErrorCode, String ErrorMessage) { getRequestFailed(ErrorCode, ErrorMessage); }

    @Override
    public void onItemSelected(PacsRequest request)
    {
        // A row whose status is false has no link to share, so its message is shown as a warning
        // instead.
        if(request.getPacsView().isStatus() == false)
        {
            getRequestFailed(request.getPacsView().getMessage(), getString(R.string.warning));
        } else {
            // Shares the link as plain text through the system chooser with a fixed subject. For
            // example, a row whose message is a viewer URL shares that URL as the body.
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "EvetProIVET Pacs Link");
            shareIntent.putExtra(Intent.EXTRA_TEXT, request.getPacsView().getMessage());
            startActivity(Intent.createChooser(shareIntent, "EvetProIVET Pacs Link"));
        }
    }
}

/*
 * Shows the active animal list in pages of up to 250 rows, searched on the server. onCreateView
 * asks for page 1 with an empty key; scrolling to the bottom asks for the next page with the
 * current key, and a one-second pause in typing restarts from page 1 with the new key.
 * getRequestFinished appends each page to ActiveAnimalList and binds a new adapter for page 1 or
 * refreshes the current one otherwise. The scroll, timer and callback paths share offset, Key and
 * flag_loading, and tapping a row opens MainPatientMenuActivity for that animal.
 */
package com.zallelia.evetproivet.Fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.zallelia.evetproivet.Activity.MainPatientMenuActivity;
import com.zallelia.evetproivet.Adapter.MainActiveAnimalListAdapter;
import com.zallelia.evetproivet.Entity.ActiveAnimal;
import com.zallelia.evetproivet.Helper.EnumList;
import com.zallelia.evetproivet.Helper.JDATA;
import com.zallelia.evetproivet.R;
import com.zallelia.evetproivet.Worker.WebServiceRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class MainActiveAnimalListFragment extends Fragment implements WebServiceRequest.WebServiceRequestListener, AdapterView.OnItemClickListener, SearchView.OnQueryTextListener, AbsListView.OnScrollListener, TextWatcher {

    /**
     * Full page size; a page with fewer rows marks the end of the list. For example, 250 rows
     * leave paging open, while 120 rows stop it.
     */
    private static final int OFFSETSIZE = 250;
    WebServiceRequest webServiceRequest;
    JDATA jdata;
    // Starts empty, so a first page that brings no rows still binds an empty list.
    ArrayList<ActiveAnimal> ActiveAnimalList = new ArrayList<>();
    private ListView lvActivePatientList;
    private AlertDialog.Builder alertbuilder;
    /**
     * True while a scroll-requested page is in flight, or after a short page showed there are no
     * more rows; onScroll loads only while it is false.
     */
    private boolean flag_loading;
    /**
     * Page number sent to the server, starting at 1; page 1 binds a new adapter, later pages only
     * notify the existing one.
     */
    private int offset = 1;
    /**
     * Search key of the rows on screen; after the typing pause it is compared with the box text to
     * decide whether to reload.
     */
    private String Key = "";
    EditText searchView;
    MainActiveAnimalListAdapter mainActiveAnimalListAdapter;
    /**
     * Replaced on each keystroke, because a cancelled Timer cannot schedule further tasks.
     */
    private Timer timer = new Timer();
    private final long DELAY = 1000; // Milliseconds
    /**
     * Kept for the fragment's lifetime, so the legend toast shows on the first page-1 answer only,
     * not after each new search.
     */
    private boolean toastShown = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_main_active_animal_list, container, false);

        lvActivePatientList = rootView.findViewById(R.id.lvActivePatientList);
        searchView = rootView.findViewById(R.id.svActivePatientList);

        searchView.addTextChangedListener(this);
        lvActivePatientList.setOnScrollListener(this);

        // Page 1 with an empty key; offset is still at its starting value here.
        getActiveAnimalList("");

        return rootView;
    }

    @Override
    public void onDestroy() {
        // A search still waiting for the pause in typing would run once the fragment is gone
        timer.cancel();
        super.onDestroy();
    }

    private void getActiveAnimalList(String Key){
        // Each call replaces the webServiceRequest field, so a callback from any request reads the
        // newest request's jdata; the staleness check in getRequestFinished relies on this.
        this.webServiceRequest = new WebServiceRequest(getActivity());
        this.webServiceRequest.setOnWebServiceRequestListener(this);
        this.webServiceRequest.ActiveAnimalListByFilterMAIN(offset, Key);
    }

    @Override
    public void getRequestFinished() {
        // Dropped when the screen was left before the answer came (the fragment is detached)
        if (getContext() == null) return;
        // An older request answering after a newer one was sent finds the newer one unanswered,
        // or already read: its rows belong to an earlier page or search and are dropped.
        if (this.webServiceRequest.jdata == null || this.webServiceRequest.jdata == jdata) return;
        flag_loading = false;
        jdata = this.webServiceRequest.jdata;
        // Stays empty on an Exception status, so that page adds no rows and, since 0 < OFFSETSIZE,
        // flag_loading is set and scroll loading stops.
        ArrayList<ActiveAnimal> NewActiveAnimalList = new ArrayList<>();

        if(jdata.getStatus() == EnumList.Status.Exception.Value) {
            getRequestFailed(getString(R.string.server_error_message), getString(R.string.server_error));
        } else {
            String jsonDATA = jdata.getContent();
            NewActiveAnimalList = new Gson().fromJson(jsonDATA, new TypeToken<ArrayList<ActiveAnimal>>(){}.getType());
        }
        // Empty content parses to null, an empty page.
        if (NewActiveAnimalList == null)
            NewActiveAnimalList = new ArrayList<>();
        if (NewActiveAnimalList.size() < OFFSETSIZE){
            flag_loading = true;
        }
        for (ActiveAnimal animal :
                NewActiveAnimalList) {
            // Replaced with a new list when the search key changes.
            ActiveAnimalList.add(animal);
        }

        // Page 1 comes from the first load or from a new search; the search path has already
        // replaced ActiveAnimalList, so the new adapter holds only rows for the current key.
        if(offset == 1) {
            mainActiveAnimalListAdapter = new MainActiveAnimalListAdapter(getContext(), ActiveAnimalList);
            lvActivePatientList.setOnItemClickListener(this);
            lvActivePatientList.setAdapter(mainActiveAnimalListAdapter);
            // Show the toast rule message only once
            if (toastShown == false) {
                toastShown = true;
                // Legend: the rowinfo heading and then four dash-prefixed column names in row
                // order.
                String rowinfo = getString(R.string.rowinfo) + "\n-" + getString(R.string.patient) + "\n-" + getString(R.string.customer) + "\n-" + getString(R.string.chipnr) + "\n-" + getString(R.string.gsm);
                Toast t = Toast.makeText(getActivity(), rowinfo,Toast.LENGTH_LONG);
                t.setGravity(Gravity.CENTER,0,0);
                t.show();
            }
        }
        else {
            // Later pages were appended to the existing list
            mainActiveAnimalListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getRequestFailed(String errorContent, String errorTitle) {
        // Dropped when the screen was left before the answer came (the fragment is detached)
        if (getContext() == null) return;
        // The newest request (still unanswered), a page asked for by scrolling (flag_loading still
        // set), failed: the next scroll asks for it again.
        if (this.webServiceRequest.jdata == null && flag_loading && offset > 1) offset--;
        // Cleared on any failure so a later scroll to the bottom can send a request again.
        flag_loading = false;
        this.alertbuilder = new AlertDialog.Builder(getContext());
        this.alertbuilder.setTitle(errorTitle);
        this.alertbuilder.setIcon(R.drawable.warning);
        this.alertbuilder.setMessage(errorContent);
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
    public void onItemClick (AdapterView <?> parent, View view, int position, long id) {
        // The id is taken from the adapter's own list at the tapped position and passed to the
        // patient menu as the IDAnimal extra.
        int idAnimal = mainActiveAnimalListAdapter.ActiveAnimalList.get(position).getIDAnimal();
        Intent intent = new Intent(getActivity(), MainPatientMenuActivity.class);
        intent.putExtra("IDAnimal", idAnimal);
        startActivity(intent);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (TextUtils.isEmpty(newText)) {
            lvActivePatientList.clearTextFilter();
        } else {
            mainActiveAnimalListAdapter.getFilter().filter(newText.toString());
        }
        return true;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }


    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Detect when the user scrolls to the bottom
        if (((firstVisibleItem+visibleItemCount) == totalItemCount) && (totalItemCount != 0) && !flag_loading  ) {
            offset++;
            getActiveAnimalList(this.Key);
            flag_loading = true;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Drops the task from the previous keystroke, so only the last change within DELAY
        // triggers a search; three letters typed 300 ms apart give one reload, one second after
        // the third.
        timer.cancel();
        timer = new Timer();
        // Reload the list once typing has paused and the search text changed
        timer.schedule(new TimerTask()
                       {
                           @Override
                           public void run() {
                               // TimerTask runs on the Timer's own thread, so reading the box and
                               // starting the request are moved onto the UI thread.
                               getActivity().runOnUiThread(new Runnable() {
                                   @Override
                                   public void run() {
                                       // Typing and then restoring the same text leaves Key equal
                                       // to it, so no request is sent.
                                       if(!Key.equals(searchView.getText().toString())) {
                                           offset = 1;
                                           // Starts a new list for the new key, so the next page-1
                                           // answer contains only the new search's rows.
                                           ActiveAnimalList = new ArrayList<>();
                                           Key = searchView.getText().toString();
                                           getActiveAnimalList(Key);
                                       }
                                   }
                               });
                           }
                       },
                DELAY
        );
    }
}

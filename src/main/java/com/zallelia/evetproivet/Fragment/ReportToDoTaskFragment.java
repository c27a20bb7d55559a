/*
 * Loads the to-do task report once, when the view is created, and lists every row the service
 * returns. onCreateView sends the request, and the answer arrives in getRequestFinished. That
 * method parses the JSON content into tasks, sets a new adapter and shows a toast describing the
 * row fields. Typing in the search view filters the rows already shown without asking the service
 * again, and tapping a row opens the detail screen with that task.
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

import com.zallelia.evetproivet.Activity.ReportToDoTaskDetailActivity;
import com.zallelia.evetproivet.Adapter.ReportToDoTaskAdapter;
import com.zallelia.evetproivet.Entity.Task;
import com.zallelia.evetproivet.Helper.EnumList;
import com.zallelia.evetproivet.Helper.JDATA;
import com.zallelia.evetproivet.R;
import com.zallelia.evetproivet.Worker.WebServiceRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ReportToDoTaskFragment extends Fragment implements WebServiceRequest.WebServiceRequestListener, AdapterView.OnItemClickListener, SearchView.OnQueryTextListener {
    private WebServiceRequest webServiceRequest;
    private JDATA jdata;
    private AlertDialog.Builder alertbuilder;
    private ListView lvReportToDoTask;
    SearchView searchView;
    ReportToDoTaskAdapter reportToDoTaskAdapter;
    public ReportToDoTaskFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_report_to_do_task, container, false);
        lvReportToDoTask = view.findViewById(R.id.lvReportToDoTask);
        searchView = view.findViewById(R.id.svReportToDoTask);
        searchView.setOnQueryTextListener(this);
        // The request starts as soon as the view exists; nothing else in this fragment sends it
        // again.
        webServiceRequest=new WebServiceRequest(getActivity());
        webServiceRequest.setOnWebServiceRequestListener(this);
        webServiceRequest.ToDoTaskREPORT();
        return view;
    }

    @Override
    public void postRequestFinished() {
    }

    @Override
    public void postRequestFailed(String message, String title) {

    }

    @Override
    public void getRequestFinished() {
        // Dropped when the screen was left before the answer came (the fragment is detached)
        if (getContext() == null) return;
        jdata = webServiceRequest.jdata;
        ArrayList<Task> list = new ArrayList<>();
        // A server exception shows the failure dialog and leaves an empty list, so the adapter
        // below is still set and the list shows no rows.
        if (jdata.getStatus() == EnumList.Status.Exception.Value) {
            getRequestFailed(getString(R.string.server_error_message), getString(R.string.server_error));
        } else {
            String content=jdata.getContent();
            Gson gson=new Gson();
            Type type = new TypeToken<ArrayList<Task>>(){}.getType();
            list = gson.fromJson(content, type);
        }
        // Empty content parses to null, shown as an empty list.
        if (list == null)
            list = new ArrayList<>();
        // Each answer gets a new adapter, and the toast below is shown every time, with no
        // once-only guard.
        reportToDoTaskAdapter = new ReportToDoTaskAdapter(getContext(), list);
        lvReportToDoTask.setAdapter(reportToDoTaskAdapter);
        lvReportToDoTask.setOnItemClickListener(this);
        String info = getString(R.string.rowinfo) + "\n-" + getString(R.string.actiondate ) + "\n-" + getString(R.string.tasktype) + "\n-" + getString(R.string.customer) + "\n-" + getString(R.string.vaccinepack);
        Toast toast = Toast.makeText(getActivity(), info, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    public void getRequestFailed(String message, String title) {
        // Dropped when the screen was left before the answer came (the fragment is detached)
        if (getContext() == null) return;
        alertbuilder = new AlertDialog.Builder(getContext());
        alertbuilder.setTitle(title);
        alertbuilder.setIcon(R.drawable.warning);
        alertbuilder.setMessage(message);
        alertbuilder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) { }
        });
        alertbuilder.show();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent intent = new Intent(getActivity() , ReportToDoTaskDetailActivity.class);
        intent.putExtra("toDoTask", reportToDoTaskAdapter.ToDoTaskList.get(i));
        startActivity(intent);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submission to the search view's default handling; filtering
        // already happens as the text changes.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Clearing the query removes the filter so every row shows again; any other text goes to
        // the list's text filter on each keystroke.
        if (TextUtils.isEmpty(newText)) {
            lvReportToDoTask.clearTextFilter();
        } else {
            lvReportToDoTask.setFilterText(newText);
        }
        // True marks the change as handled.
        return true;
    }
}

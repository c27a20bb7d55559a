/*
 * Shows a paged, searchable report of tasks between two chosen dates. The start and end buttons
 * open a date picker that writes a day.month.year string into the matching field and rejects a
 * start that falls after the end. The search button then asks the web service for page 1 with the
 * current search text. Each answer arrives in getRequestFinished, which appends the parsed rows to
 * taskList and builds the adapter on page 1; scrolling to the bottom asks for the next page. The
 * request, answer and scroll handlers share offset, flag_loading and the last-read jdata to keep
 * pages in order.
 */
package com.zallelia.evetproivet.Fragment;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.zallelia.evetproivet.Activity.ReportToDoTaskDetailActivity;
import com.zallelia.evetproivet.Adapter.ReportToDoTaskAdapter;
import com.zallelia.evetproivet.Entity.Task;
import com.zallelia.evetproivet.Helper.DatePickerFragment;
import com.zallelia.evetproivet.Helper.EnumList;
import com.zallelia.evetproivet.Helper.JDATA;
import com.zallelia.evetproivet.R;
import com.zallelia.evetproivet.Worker.Utility;
import com.zallelia.evetproivet.Worker.WebServiceRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class ReportTaskFragment extends Fragment implements WebServiceRequest.WebServiceRequestListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener, View.OnClickListener {

    /**
     * Replaced by a new instance for every request; the answer handlers read its jdata to tell the
     * newest answer from older ones.
     */
    WebServiceRequest webServiceRequest;
    /**
     * Last answer consumed by getRequestFinished.
     */
    JDATA jdata;
    EditText startDateEditText, endDateEditText;
    Button startButton, endButton, btnSearch;
    /**
     * Chosen dates in milliseconds; 0 means not chosen yet, and the order checks in dateClick skip
     * an unchosen date.
     */
    long startDate, endDate;
    private AlertDialog.Builder alertbuilder;
    /**
     * Page size the service is expected to fill; a shorter page marks the last one.
     */
    private static final int OFFSETSIZE = 250;
    ListView lvReportTaskList;
    ArrayList<Task> taskList;
    ReportToDoTaskAdapter taskListAdapter;
    /**
     * Set while a page request is pending, and also once a short page shows there is nothing more;
     * in both cases onScroll sends no request.
     */
    private boolean flag_loading;
    SearchView searchView;
    /**
     * 1-based page number sent with each request; a new search resets it to 1.
     */
    private int offset = 1;
    /**
     * Search text taken when the search button is pressed and reused for every later page, so
     * scrolling keeps the same filter.
     */
    private String Key = "";
    /**
     * Makes the row-info toast appear only on the first page-1 answer of this fragment instance.
     */
    private boolean toastShown;


    public ReportTaskFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_report_task, container, false);
        startDateEditText=view.findViewById(R.id.startDateEditText);
        endDateEditText=view.findViewById(R.id.endDateEditText);
        lvReportTaskList = view.findViewById(R.id.lvReportTaskList);
        searchView = view.findViewById(R.id.svReportTaskList);
        lvReportTaskList.setOnScrollListener(this);

        startButton = view.findViewById(R.id.startButton);
        endButton = view.findViewById(R.id.endButton);

        btnSearch=view.findViewById(R.id.btnSearch);
        btnSearch.setOnClickListener(this);

        // Both date buttons share dateClick, which tells them apart by their tags.
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { dateClick(startButton); }
        });
        endButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { dateClick(endButton); }
        });

        return view;
    }

    @Override
    public void onClick(View view) {
        // Both date fields must hold text before a search; otherwise only a warning is shown.
        if (startDateEditText.getText().toString().length() > 0 && endDateEditText.getText().toString().length() > 0) {
            offset = 1;
            // A fresh list, so the new search's rows replace the previous results instead of
            // joining them.
            taskList = new ArrayList<>();
            Key = searchView.getQuery().toString();
            getTaskList(Key);
        }
        else {
            alertbuilder = new AlertDialog.Builder(getContext());
            alertbuilder.setTitle(R.string.warning);
            alertbuilder.setIcon(R.drawable.warning);
            alertbuilder.setMessage(R.string.time_fill_error);
            alertbuilder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) { }
            });
            alertbuilder.show();
        }
    }

    private void getTaskList(String Key) {
        // A new request object per call, so getRequestFinished can recognise a late answer to an
        // older request.
        webServiceRequest = new WebServiceRequest(getActivity());
        webServiceRequest.setOnWebServiceRequestListener(this);
        webServiceRequest.GetTaskList(startDateEditText.getText().toString(), endDateEditText.getText().toString(), offset, Key);
    }

    public void dateClick(final Button button) {
        DatePickerFragment fragment = new DatePickerFragment();
        final Calendar calendar = Calendar.getInstance();
        Bundle bundle = new Bundle();
        // The picker opens on today's date.
        bundle.putInt("year", calendar.get(Calendar.YEAR));
        bundle.putInt("month", calendar.get(Calendar.MONTH));
        bundle.putInt("day", calendar.get(Calendar.DAY_OF_MONTH));
        fragment.setArguments(bundle);
        fragment.setCallBack (new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                // A button whose tag is "0" sets the start date; any other tag sets the end date.
                if (button.getTag().equals("0")) {
                    // monthOfYear is 0-based, so day 5 with monthOfYear 2 becomes "5.3." followed
                    // by the year.
                    String date = String.valueOf(dayOfMonth) + "." + String.valueOf(monthOfYear + 1) + "." + String.valueOf(year);
                    Date tempDate = Utility.StringToShortDate(date);
                    startDate = tempDate.getTime();

                    // An end date already chosen that falls before the new start rejects it:
                    // startDate goes back to 0 and the field keeps its old text.
                    if (endDate < startDate && endDate != 0) {
                        startDate = 0;
                        alertbuilder = new AlertDialog.Builder(getContext());
                        alertbuilder.setTitle(R.string.warning);
                        alertbuilder.setIcon(R.drawable.warning);
                        alertbuilder.setMessage(R.string.time_selection_error);
                        alertbuilder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });
                        alertbuilder.show();
                    } else startDateEditText.setText(date);

                } else {
                    String date = String.valueOf(dayOfMonth) + "." + String.valueOf(monthOfYear + 1) + "." + String.valueOf(year);
                    Date tempDate = Utility.StringToShortDate(date);
                    endDate = tempDate.getTime();

                    // Mirror of the start check: an end before a chosen start resets endDate to 0
                    // and leaves the field unchanged.
                    if (endDate < startDate && startDate != 0) {
                        endDate = 0;
                        alertbuilder = new AlertDialog.Builder(getContext());
                        alertbuilder.setTitle(R.string.warning);
                        alertbuilder.setIcon(R.drawable.warning);
                        alertbuilder.setMessage(R.string.time_selection_error);
                        alertbuilder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });
                        alertbuilder.show();
                    } else endDateEditText.setText(date);
                }
            }
        });
        fragment.show(getFragmentManager(), "Date Picker");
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
        // An older request answering after a newer one was sent finds the newer one unanswered,
        // or already read: its rows belong to an earlier page or search and are dropped.
        if (webServiceRequest.jdata == null || webServiceRequest.jdata == jdata) return;
        flag_loading = false;
        jdata = webServiceRequest.jdata;
        ArrayList<Task> list = new ArrayList<>();
        // On a server exception the failure dialog is shown and the list stays empty, which then
        // counts as a short page.
        if (jdata.getStatus() == EnumList.Status.Exception.Value) {
            getRequestFailed(getString(R.string.server_error_message), getString(R.string.server_error));
        } else {
            String content = jdata.getContent();
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<Task>>() {}.getType();
            list = gson.fromJson(content, type);
        }
        // Empty content parses to null, an empty page.
        if (list == null)
            list = new ArrayList<>();
        // Fewer than 250 rows means the last page, so flag_loading stays set and onScroll asks for
        // no more. For example, 120 rows stop paging, while 250 rows let the next scroll ask for
        // offset 2.
        if (list.size() < OFFSETSIZE) flag_loading = true;
        for (Task task : list) {
            if (taskList == null) {
                taskList = new ArrayList<Task>();
            }
            taskList.add(task);
        }
        // Page 1 builds a new adapter over taskList. Later pages were appended to that same list,
        // so the adapter only needs to be told it changed.
        if (offset == 1) {
            taskListAdapter = new ReportToDoTaskAdapter(getContext(), taskList);
            lvReportTaskList.setOnItemClickListener(this);
            lvReportTaskList.setAdapter(taskListAdapter);
            if (!toastShown) {
                toastShown = true;
                String info = getString(R.string.rowinfo) + "\n-" + getString(R.string.actiondate) + "\n-" + getString(R.string.tasktype) + "\n-" + getString(R.string.customer) + "\n-" + getString(R.string.vaccinepack);
                Toast toast = Toast.makeText(getActivity(), info, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        } else taskListAdapter.notifyDataSetChanged();
    }

    @Override
    public void getRequestFailed(String message, String title) {
        // Dropped when the screen was left before the answer came (the fragment is detached)
        if (getContext() == null) return;
        // The newest request (still unanswered), a page asked for by scrolling (flag_loading still
        // set), failed: the next scroll asks for it again.
        if (webServiceRequest.jdata == null && flag_loading && offset > 1) offset--;
        flag_loading = false;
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
        // Position i indexes the adapter's own list; that task is handed to the detail screen.
        intent.putExtra("toDoTask", taskListAdapter.ToDoTaskList.get(i));
        startActivity(intent);
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {

    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // True when the last row is visible and the list is non-empty, that is, the user has
        // scrolled to the bottom.
        if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount != 0) {
            if (!flag_loading) {
                // The next page is requested with the same search text; flag_loading then blocks
                // repeated bottom-of-list callbacks until the answer arrives.
                offset++;
                getTaskList(Key);
                flag_loading = true;
            }
        }
    }
}

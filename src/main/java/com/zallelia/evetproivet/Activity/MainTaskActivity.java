/*
 * Lists the tasks of either a customer account or a patient animal, chosen by the FromOnCustomer
 * extra, and lets a SearchView filter the rows. onCreate wires the search listener and starts one
 * of two web requests with the matching id. getRequestFinished parses the JSON into Task objects,
 * binds MainTaskAdapter and shows a toast describing the row fields. Typing in the search box
 * feeds the list's text filter.
 */
package com.zallelia.evetproivet.Activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zallelia.evetproivet.Adapter.MainTaskAdapter;
import com.zallelia.evetproivet.Entity.Task;
import com.zallelia.evetproivet.Helper.EnumList;
import com.zallelia.evetproivet.Helper.JDATA;
import com.zallelia.evetproivet.R;
import com.zallelia.evetproivet.Worker.WebServiceRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class MainTaskActivity extends AppCompatActivity implements WebServiceRequest.WebServiceRequestListener, SearchView.OnQueryTextListener {

    ListView lvMainTask;
    SearchView searchView;

    ArrayList<Task> TaskList;

    WebServiceRequest webServiceRequest;
    private AlertDialog.Builder alertbuilder; //uyari mesaji icin
    JDATA jdata;
    boolean FromOnCustomer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_task);
        lvMainTask = findViewById(R.id.lvMainTask);
        searchView = findViewById(R.id.svMainTask);
        // The listener is set before any data arrives, so typing can reach the list before an
        // adapter is bound.
        searchView.setOnQueryTextListener(this);

        webServiceRequest = new WebServiceRequest(this);
        webServiceRequest.setOnWebServiceRequestListener(this);
        int IDTarget = 0;

        // With the flag set, the IDAccount extra is sent; otherwise IDAnimal is sent. Either
        // defaults to 0 when missing.
        FromOnCustomer = getIntent().getBooleanExtra("FromOnCustomer", false);
        if (FromOnCustomer) {
            IDTarget = getIntent().getIntExtra("IDAccount", 0);
            webServiceRequest.GetCustomerTaskByIDAccountMAIN(IDTarget);
        }
        else
        {
            IDTarget = getIntent().getIntExtra("IDAnimal", 0);
            webServiceRequest.GetPatientTaskByIDAnimalMAIN(IDTarget);
        }
    }

    @Override
    public void getRequestFinished() {
        jdata = webServiceRequest.jdata;
        String strData = "";
        // An exception status shows the alert, then still binds the adapter to an empty list
        // (TaskList is null unless set before) and shows the toast.
        if (jdata.getStatus() == EnumList.Status.Exception.Value) {
            //uyari mesajı hazırla
            getRequestFailed(getString(R.string.server_error_message), getString(R.string.server_error));
        }
        else {
            //getting response
            strData = jdata.getContent();
            Gson gson = new Gson();
            // The TypeToken preserves ArrayList<Task> so Gson creates Task objects.
            TaskList = gson.fromJson(strData, new TypeToken< ArrayList<Task> >(){}.getType());
        }

        if (TaskList == null)
            TaskList = new ArrayList<>();

        // FromOnCustomer is handed to the adapter, the same flag that chose which request was
        // made.
        MainTaskAdapter pAdapter = new MainTaskAdapter(this, TaskList, FromOnCustomer);
        lvMainTask = findViewById(R.id.lvMainTask);
        lvMainTask.setAdapter(pAdapter);

        //info message
        String info = getString(R.string.rowinfo) + "\n-" + getString(R.string.actiondate) + "\n-" + getString(R.string.tasktype) + "\n";
        // The patient line is added only for customer lists. The customer view reads rowinfo,
        // -actiondate, -tasktype, -patient, -vaccinepack, -status, and the patient view drops
        // -patient.
        if (FromOnCustomer)
            info += "-" + getString(R.string.patient) + "\n";
        info += "-" + getString(R.string.vaccinepack) + "\n-" + getString(R.string.status);

        Toast toast= Toast.makeText(this,info, Toast.LENGTH_LONG);
        // Centers the toast instead of leaving it at its default position.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    public void getRequestFailed(String returnedMsg, String MsgType) {
        alertbuilder = new AlertDialog.Builder(this);
        alertbuilder.setTitle(MsgType); // Set Alert dialog title here
        alertbuilder.setIcon(R.drawable.warning);
        alertbuilder.setMessage(returnedMsg); // Message here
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
    public void postRequestFailed(String returnedMsg, String MsgType) {

    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Returning false leaves submit to the SearchView's default handling; filtering happens on
        // each text change instead.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // An empty query clears the filter so all rows can show again; any other text is set as
        // the list's filter text. Returning true marks the change as handled.
        if (TextUtils.isEmpty(s))
            lvMainTask.clearTextFilter();
        else
            lvMainTask.setFilterText(s);
        return true;
    }
}

/*
 * Loads the survey results with GetSurveys and shows them as a list. Tapping a row opens
 * MainSurveyResultDetailActivity for that survey. getRequestFinished parses jdata's JSON content
 * into ISurvey objects, binds them to the adapter and enables row clicks. An Exception status
 * shows an alert dialog through getRequestFailed.
 */
package com.zallelia.evetproivet.Fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.zallelia.evetproivet.Activity.MainSurveyResultDetailActivity;
import com.zallelia.evetproivet.Adapter.MainSurveyResultListAdapter;
import com.zallelia.evetproivet.Entity.ISurvey;
import com.zallelia.evetproivet.Helper.EnumList;
import com.zallelia.evetproivet.Helper.JDATA;
import com.zallelia.evetproivet.R;
import com.zallelia.evetproivet.Worker.WebServiceRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class MainSurveyResultListFragment extends Fragment implements WebServiceRequest.WebServiceRequestListener, AdapterView.OnItemClickListener {

    private ListView lvMainSurveyResult;
    WebServiceRequest webServiceRequest;
    /**
     * Holds the last response, taken from webServiceRequest when the GET finishes.
     */
    JDATA jdata;
    private AlertDialog.Builder alertbuilder;
    private MainSurveyResultListAdapter mainSurveyResultListAdapter;

    /**
     * Public empty constructor, which the framework needs in order to re-create the fragment.
     */
    public MainSurveyResultListFragment() { }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_main_survey_result_list, container, false);
        lvMainSurveyResult = v.findViewById(R.id.lvMainSurveyResult);

        // The request is made whenever the view is created, so the list is reloaded each time the
        // view is rebuilt.
        webServiceRequest = new WebServiceRequest(getActivity());
        webServiceRequest.setOnWebServiceRequestListener(this);
        webServiceRequest.GetSurveys();

        return v;
    }

    @Override
    public void getRequestFinished() {
        jdata = webServiceRequest.jdata;
        ArrayList<ISurvey> AppList = new ArrayList<ISurvey>();

        // Only the Exception status counts as a failure. After the dialog, the empty list is still
        // bound, so the screen shows no rows.
        if (jdata.getStatus() == EnumList.Status.Exception.Value)
        {
            getRequestFailed(getString(R.string.server_error_message), getString(R.string.server_error));
        }
        else
        {
            String Contents = jdata.getContent();
            Gson gson = new Gson();
            // The TypeToken keeps the ISurvey element type through erasure, so Gson builds ISurvey
            // objects rather than maps.
            AppList = gson.fromJson(Contents, new TypeToken<ArrayList<ISurvey>>() {}.getType());
        }
        // Empty content parses to null, shown as an empty list.
        if (AppList == null)
            AppList = new ArrayList<>();

        mainSurveyResultListAdapter = new MainSurveyResultListAdapter(getContext(), AppList);
        lvMainSurveyResult.setAdapter(mainSurveyResultListAdapter);
        // The click listener is set after the adapter, because onItemClick indexes the adapter's
        // SurveyResultList.
        lvMainSurveyResult.setOnItemClickListener(this);
    }

    @Override
    public void getRequestFailed(String ErrorCode, String ErrorMessage)
    {
        // The dialog is built only while the fragment is attached; a detached fragment has no
        // context for the builder or the string lookup.
        if (getContext() != null) {
            alertbuilder = new AlertDialog.Builder(getContext());
            // ErrorCode is used as the body and ErrorMessage as the title, which matches callers
            // passing (message, title).
            alertbuilder.setTitle(ErrorMessage);
            alertbuilder.setIcon(R.drawable.warning);
            alertbuilder.setMessage(ErrorCode);
            alertbuilder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener()
            {
                @Override public void onClick(DialogInterface dialog, int which) { }
            });
            alertbuilder.show();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the survey's id goes to the detail screen, under the key IDSurvey; the detail
        // screen works from that id.
        ISurvey survey = mainSurveyResultListAdapter.SurveyResultList.get(position);

        Intent detailIntent = new Intent(getActivity(), MainSurveyResultDetailActivity.class);
        detailIntent.putExtra("IDSurvey", survey.getIDSurvey());
        startActivity(detailIntent);
    }

    @Override
    public void postRequestFailed(String ErrorCode, String ErrorMessage) { }

    @Override
    public void postRequestFinished() { }
}

/*
 * Loads the answer results of one survey, whose id comes from the IDSurvey extra, and shows them
 * as a sectioned list with a pinned header. onCreate starts the request, and getRequestFinished
 * parses the JSON into SurveyResultDetail objects. Only if at least one arrived does
 * setSurveyDetailListView build the view. That method first calls setSurveyResultDetailWithTitle,
 * which fills each detail's total answer count and groups details by title into
 * surveyResultDetailWithTitleArrayList, then turns the groups into title and rows pairs for
 * SectionComposerAdapter. The two list fields are shared state, so the grouping must run after
 * parsing and before the modal reads the grouped list.
 */
package com.zallelia.evetproivet.Activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import com.zallelia.evetproivet.Adapter.SectionComposerAdapter;
import com.zallelia.evetproivet.AmazingListView.AmazingListView;
import com.zallelia.evetproivet.AmazingListView.ModelSectionItem;
import com.zallelia.evetproivet.Entity.SurveyMod;
import com.zallelia.evetproivet.Entity.SurveyResultDetail;
import com.zallelia.evetproivet.Entity.SurveyResultDetailModal;
import com.zallelia.evetproivet.Entity.SurveyResultDetailWithTitle;
import com.zallelia.evetproivet.Helper.EnumList;
import com.zallelia.evetproivet.Helper.JDATA;
import com.zallelia.evetproivet.R;
import com.zallelia.evetproivet.Worker.WebServiceRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class MainSurveyResultDetailActivity extends AppCompatActivity implements WebServiceRequest.WebServiceRequestListener {

    WebServiceRequest webServiceRequest;
    private AlertDialog.Builder alertbuilder;
    JDATA jdata;

    private AmazingListView surveyDetailListView;
    private ArrayList<SurveyResultDetail> surveyResultDetailArrayList;
    private ArrayList<SurveyResultDetailWithTitle> surveyResultDetailWithTitleArrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey_result_detail);
        // Enables the up arrow; onSupportNavigateUp closes the activity when it is pressed.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        surveyDetailListView = findViewById(R.id.surveyDetailListView);
        webServiceRequest = new WebServiceRequest(this);
        webServiceRequest.setOnWebServiceRequestListener(this);
        // A missing IDSurvey extra is sent as 0.
        int IDSurvey = getIntent().getIntExtra("IDSurvey", 0);
        webServiceRequest.GetSurveyQuestionResults(IDSurvey);
    }

    @Override
    public void getRequestFinished() {
        jdata = webServiceRequest.jdata;
        // On an exception status the list field is not assigned here, so it ends up empty and no
        // list is built; only the alert appears.
        if (jdata.getStatus() == EnumList.Status.Exception.Value) {
            //uyari mesajı hazırla
            getRequestFailed(getString(R.string.server_error_message), getString(R.string.server_error));
        }
        else {
            //Converting from JSON to Java object
            String strData = jdata.getContent();
            Gson gson = new Gson();
            surveyResultDetailArrayList = gson.fromJson(strData, new TypeToken< ArrayList<SurveyResultDetail> >(){}.getType());
        }

        if (surveyResultDetailArrayList == null)
            surveyResultDetailArrayList = new ArrayList<>();

        // With no results the list view is left without an adapter, so the screen stays empty.
        if (surveyResultDetailArrayList.size() > 0) {
            setSurveyDetailListView();
        }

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

    private void setSurveyDetailListView() {
        // The header is inflated with the list as parent only for its layout parameters;
        // attachToRoot false keeps it out of the list's children.
        surveyDetailListView.setPinnedHeaderView(LayoutInflater.from(this).inflate(
                R.layout.header_section_item, surveyDetailListView, false));

        // Must run before the modal is built, since it rebuilds
        // surveyResultDetailWithTitleArrayList, which the modal reads.
        setSurveyResultDetailWithTitle();

        SurveyResultDetailModal modal = new SurveyResultDetailModal(this, surveyResultDetailWithTitleArrayList);
        List<ModelSectionItem> oldList = modal.prepareResults();
        // Each section becomes a raw Pair of its title and its rows, the form passed to
        // SectionComposerAdapter.
        List newList = new ArrayList();
        for (ModelSectionItem item : oldList) {
            newList.add(new Pair(item.title, item.rows));
        }
        SectionComposerAdapter surveyresultadapter = new SectionComposerAdapter(newList, this);
        surveyDetailListView.setAdapter(surveyresultadapter);
    }

    private void setSurveyResultDetailWithTitle()
    {
        // Rebuilt from scratch on every call so repeated loads do not pile up groups.
        surveyResultDetailWithTitleArrayList = new ArrayList<>();
        ArrayList<String> titlelist = new ArrayList<>();

        for (SurveyResultDetail surveyResultDetail: surveyResultDetailArrayList)
        {
            // titlelist keeps each distinct title once, in first-seen order; for example, details
            // titled A, B, A give [A, B], so sections follow the order in which titles first
            // appear.
            if (!titlelist.contains(surveyResultDetail.getTitle()))
                titlelist.add(surveyResultDetail.getTitle());

            // Sums the per-option totals into the detail's answer count; for example, options with
            // totals 3, 5 and 2 give 10.
            int itemtotal = 0;
            for (SurveyMod surveyMod : surveyResultDetail.getItemList())
            {
                itemtotal += surveyMod.getTotal();
            }
            surveyResultDetail.setTotalAnswerCount(itemtotal);
        }

        for (String title: titlelist)
        {
            SurveyResultDetailWithTitle surveyResultDetailWithTitle = new SurveyResultDetailWithTitle();
            for (SurveyResultDetail surveyResultDetail: surveyResultDetailArrayList)
            {
                // Each pass collects every detail with this title, so group A from the example
                // above holds both A details in their original order, at the cost of one full scan
                // per distinct title.
                if (title.equals(surveyResultDetail.getTitle()))
                {
                    // The title is set only on the first match; later matches carry the same
                    // string anyway.
                    if (surveyResultDetailWithTitle.getTitle() == null)
                        surveyResultDetailWithTitle.setTitle(title);

                    surveyResultDetailWithTitle.getSurveyResultDetailArrayList().add(surveyResultDetail);
                }
            }
            surveyResultDetailWithTitleArrayList.add(surveyResultDetailWithTitle);
        }

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Closing the activity returns to the previous screen, and returning true reports the
        // navigation as handled.
        finish();
        return true;
    }
}

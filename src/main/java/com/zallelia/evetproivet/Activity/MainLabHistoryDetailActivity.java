/*
 * Shows the test items of one lab request grouped by test group, with a pinned section header.
 * onCreate reads the item list from the intent, setSectionList groups it, and
 * setLabHistoryDetailListView turns the groups into titled sections for the adapter. That order is
 * required because the second step reads the grouped lists the first one builds. A short toast
 * then lists the row fields.
 */
package com.zallelia.evetproivet.Activity;

import android.os.Bundle;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zallelia.evetproivet.Adapter.LabHistoryDetailSectionComposerAdapter;
import com.zallelia.evetproivet.AmazingListView.AmazingListView;
import com.zallelia.evetproivet.AmazingListView.ModelSectionItem;
import com.zallelia.evetproivet.Entity.LabHistoryDetailModal;
import com.zallelia.evetproivet.Entity.LabRequestItem;
import com.zallelia.evetproivet.R;

import java.util.ArrayList;
import java.util.List;

public class MainLabHistoryDetailActivity extends AppCompatActivity {

    public AmazingListView lvMainLabHistoryDetail;
    /**
     * Distinct test group names in first-seen order; entry i names the group held at index i of
     * LabRequestHistoryDetailList.
     */
    ArrayList<String> sectionList = new ArrayList<String>();
    ArrayList<LabRequestItem> LabHistoryDetail;
    ArrayList<ArrayList<LabRequestItem>> LabRequestHistoryDetailList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_lab_history_detail);

        lvMainLabHistoryDetail = findViewById(R.id.lvMainLabHistoryDetail);
        // Unchecked cast of the Serializable extra that MainLabHistoryActivity writes under the
        // same key.
        LabHistoryDetail = (ArrayList<LabRequestItem>)getIntent().getSerializableExtra("LabHistoryDetail");
        setSectionList();
        setLabHistoryDetailListView();

        Toast toast = Toast.makeText(this, getString(R.string.rowinfo)+"\n-"+
                getString(R.string.testgroup)+"\n-"+
                getString(R.string.test)+"\n-"+
                getString(R.string.labvalue)+"\n-"+
                getString(R.string.result)+"\n-"+
                getString(R.string.minvalue)+"\n-"+
                getString(R.string.maxvalue)+"\n-"+
                getString(R.string.unit), Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER,0,0);
        toast.show();
    }

    /**
     * Two passes: the first collects each distinct test group, the second gathers each group's
     * items in their original order. For items in groups A, B, A the result is sectionList [A, B]
     * with lists [[item1, item3], [item2]]. An empty input gives no sections, and the work grows
     * with groups times items.
     */
    private void setSectionList()
    {
        LabRequestHistoryDetailList = new ArrayList<ArrayList<LabRequestItem>>();
        for(LabRequestItem SLabRequestItem : LabHistoryDetail)
        {
            if(!sectionList.contains(SLabRequestItem.getTestGroup()))
                sectionList.add(SLabRequestItem.getTestGroup());
        }

        for(int i=0;i<sectionList.size();i++)
        {
            ArrayList<LabRequestItem> tempLabRequestItem = new ArrayList<LabRequestItem>();
            for(LabRequestItem GLabRequestItem : LabHistoryDetail)
            {
                if(sectionList.get(i).equals(GLabRequestItem.getTestGroup()))
                    tempLabRequestItem.add(GLabRequestItem);
            }

            LabRequestHistoryDetailList.add(tempLabRequestItem);
        }
    }

    private void setLabHistoryDetailListView()
    {
        // The header is inflated against the list for its layout params but not attached, since
        // the list draws it as the pinned header.
        lvMainLabHistoryDetail.setPinnedHeaderView(LayoutInflater.from(this).inflate(R.layout.header_section_item_lab_detail, lvMainLabHistoryDetail, false));
        LabHistoryDetailModal LabHistoryDetailModalObj = new LabHistoryDetailModal(this, LabRequestHistoryDetailList);
        // prepareResults yields one ModelSectionItem per section; each title and its rows become a
        // Pair for the section adapter.
        ArrayList<ModelSectionItem>  list = LabHistoryDetailModalObj.prepareResults();
        List sections = new ArrayList<>();

        for( ModelSectionItem m : list )
            sections.add(  new Pair( m.title, m.rows ) );

        LabHistoryDetailSectionComposerAdapter adapter = new LabHistoryDetailSectionComposerAdapter(sections,this);
        lvMainLabHistoryDetail.setAdapter(adapter);
    }
}

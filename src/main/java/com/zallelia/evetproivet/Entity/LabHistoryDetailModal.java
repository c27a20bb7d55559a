/*
 * Turns a list of lab-test groups into section items for a sectioned list view: prepareResults
 * makes one ModelSectionItem per inner list and one ModelRowItem per test within it. The
 * constructor stores the context and the nested list, and prepareResults then walks that list in
 * order.
 */
package com.zallelia.evetproivet.Entity;

import android.content.Context;

import com.zallelia.evetproivet.AmazingListView.ModelRowItem;
import com.zallelia.evetproivet.AmazingListView.ModelSectionItem;

import java.util.ArrayList;

public class LabHistoryDetailModal {
    Context context;
    public LabHistoryDetailModal(Context context, ArrayList<ArrayList<LabRequestItem>> labRequestHistoryDetailList) {
        this.context = context;
        LabRequestHistoryDetailList=labRequestHistoryDetailList;

    }
    private ArrayList<ArrayList<LabRequestItem>> LabRequestHistoryDetailList;
    private ArrayList<SurveyResultDetailWithTitle> surveyResultDetailWithTitleArrayList = new ArrayList<SurveyResultDetailWithTitle>();

    public ArrayList<ModelSectionItem> prepareResults() {
        ArrayList<ModelSectionItem> sections = new ArrayList<ModelSectionItem>();
        for (ArrayList<LabRequestItem> labHistoryDetail : LabRequestHistoryDetailList){
            // The section title comes from the first item's TestGroup, so an empty inner list
            // throws IndexOutOfBoundsException, and any items with a different group in the same
            // list still land under that first title.
            ModelSectionItem modelSectionItem = new ModelSectionItem(labHistoryDetail.get(0).getTestGroup());
            for (LabRequestItem LH : labHistoryDetail) {
                ModelRowItem rowItem = new ModelRowItem();
                rowItem.Test =  LH.getTest();
                rowItem.LabValue =  LH.getLabValue();
                rowItem.Result =  LH.getResult();
                rowItem.MinValue = LH.getMinValue();
                rowItem.MaxValue = LH.getMaxValue();
                rowItem.Unit = LH.getUnit();

                modelSectionItem.rows.add(rowItem);
            }
            sections.add(modelSectionItem);
        }
        return sections;
    }
}

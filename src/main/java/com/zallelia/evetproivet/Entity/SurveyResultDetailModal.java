/*
 * Turns grouped survey results into sections for a sectioned list view. Each
 * SurveyResultDetailWithTitle becomes a ModelSectionItem, and each question in it becomes a
 * ModelRowItem. A row shows three text columns for answers, counts and percentages, each starting
 * with a localized header and a separator line, then one line per SurveyMod.
 */
package com.zallelia.evetproivet.Entity;

import android.content.Context;

import com.zallelia.evetproivet.AmazingListView.ModelRowItem;
import com.zallelia.evetproivet.AmazingListView.ModelSectionItem;
import com.zallelia.evetproivet.R;

import java.util.ArrayList;

public class SurveyResultDetailModal {

    /**
     * The constructor replaces this empty list with the caller's own list object, so later changes
     * to that list affect the next prepareResults call.
     */
    private ArrayList<SurveyResultDetailWithTitle> surveyResultDetailWithTitleArrayList = new ArrayList<>();
    Context context;

    public SurveyResultDetailModal(Context context, ArrayList<SurveyResultDetailWithTitle> surveyResultDetailWithTitleArrayList) {
        this.context = context;
        this.surveyResultDetailWithTitleArrayList = surveyResultDetailWithTitleArrayList;
    }


    public ArrayList<ModelSectionItem> prepareResults() {

        ArrayList<ModelSectionItem> items = new ArrayList<>();

        for (SurveyResultDetailWithTitle surveyResultDetailWithTitle : surveyResultDetailWithTitleArrayList) {

            ModelSectionItem section = new ModelSectionItem(surveyResultDetailWithTitle.getTitle());
            // Numbering restarts at 1 in every section, so the second question of any group shows
            // as "2-".
            int count = 1;

            for (SurveyResultDetail surveyResultDetail : surveyResultDetailWithTitle.getSurveyResultDetailArrayList()) {

                ModelRowItem row = new ModelRowItem();
                row.question = count + "-" + surveyResultDetail.getQuestion();
                count++;
                row.answer = context.getString(R.string.answer) + "\n───\n";
                row.total = context.getString(R.string.total_answer) + "\n─\n";
                row.percent = context.getString(R.string.percent_answer) + "\n──\n";

                // Appending to all three strings in the same pass keeps line n of each column
                // about the same answer. A null item list here throws NullPointerException.
                for (SurveyMod model : surveyResultDetail.getItemList()) {

                    row.answer = row.answer + model.getAnswer() + "\n";
                    row.total = row.total + model.getTotal() + "\n";
                    // For example, Total 3 of TotalAnswerCount 8 gives 37.50, and a question nobody
                    // answered gives 0.00. The default locale is used, so the decimal separator may
                    // be a comma.
                    row.percent = row.percent + String.format("%.2f", surveyResultDetail.getTotalAnswerCount() == 0 ? 0 : model.getTotal() * 100d / surveyResultDetail.getTotalAnswerCount()) + "\n";

                }

                section.rows.add(row);
            }

            items.add(section);
        }
        return items;
    }

}

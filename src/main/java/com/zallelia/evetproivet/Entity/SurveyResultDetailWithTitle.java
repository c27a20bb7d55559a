/*
 * Groups survey question results under one title, which SurveyResultDetailModal turns into a list
 * section.
 */
package com.zallelia.evetproivet.Entity;

import java.util.ArrayList;

public class SurveyResultDetailWithTitle {

    private String Title;
    /**
     * Starts as an empty list, so the getter never returns null unless the setter is given null.
     */
    private ArrayList<SurveyResultDetail> surveyResultDetailArrayList = new ArrayList<>();

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public ArrayList<SurveyResultDetail> getSurveyResultDetailArrayList() {
        return surveyResultDetailArrayList;
    }

    public void setSurveyResultDetailArrayList(ArrayList<SurveyResultDetail> surveyResultDetailArrayList) {
        this.surveyResultDetailArrayList = surveyResultDetailArrayList;
    }
}

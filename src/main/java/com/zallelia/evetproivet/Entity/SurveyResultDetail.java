/*
 * Holds the results of one survey question: survey and question ids, title, question text, a list
 * of SurveyMod answers and TotalAnswerCount. SurveyResultDetailModal divides by TotalAnswerCount
 * to get each answer's percentage.
 */
package com.zallelia.evetproivet.Entity;

import java.util.ArrayList;

public class SurveyResultDetail {

    private int IDSurveyQuestion;
    private int IDSurvey;

    public int getIDSurveyQuestion() {
        return IDSurveyQuestion;
    }

    public void setIDSurveyQuestion(int IDSurveyQuestion) {
        this.IDSurveyQuestion = IDSurveyQuestion;
    }

    public int getIDSurvey() {
        return IDSurvey;
    }

    public void setIDSurvey(int IDSurvey) {
        this.IDSurvey = IDSurvey;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getQuestion() {
        return Question;
    }

    public void setQuestion(String question) {
        Question = question;
    }

    private String Title;
    private String Question;
    /**
     * Starts null. SurveyResultDetailModal loops over it without a check, so it must be set before
     * prepareResults runs.
     */
    private ArrayList<SurveyMod> ItemList;

    public ArrayList<SurveyMod> getItemList() {
        return ItemList;
    }

    public void setItemList(ArrayList<SurveyMod> itemList) {
        ItemList = itemList;
    }

    public int getTotalAnswerCount() {
        return TotalAnswerCount;
    }

    public void setTotalAnswerCount(int totalAnswerCount) {
        TotalAnswerCount = totalAnswerCount;
    }

    /**
     * A value of zero is allowed, because the percentage code checks for it before dividing.
     */
    private int TotalAnswerCount;
}

/*
 * Holds one answer option for a survey question: the question id, the answer text and Total, the
 * count that SurveyResultDetailModal lists and turns into a percentage.
 */
package com.zallelia.evetproivet.Entity;

public class SurveyMod {

    private int IDSurveyQuestion;

    public int getIDSurveyQuestion() {
        return IDSurveyQuestion;
    }

    public void setIDSurveyQuestion(int IDSurveyQuestion) {
        this.IDSurveyQuestion = IDSurveyQuestion;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int total) {
        Total = total;
    }

    public String getAnswer() {
        return Answer;
    }

    public void setAnswer(String answer) {
        Answer = answer;
    }

    private int Total;
    private String Answer;
}

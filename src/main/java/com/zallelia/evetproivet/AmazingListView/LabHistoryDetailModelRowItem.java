/*
 * Holds one lab history row as four public strings that default to empty text.
 */
package com.zallelia.evetproivet.AmazingListView;

public class LabHistoryDetailModelRowItem {

    public String question="";
    public String answer="";
    public String total="";
    public String percent="";

}

/*
 * Holds the list of PacsRequest records; the setter keeps the given list reference without copying
 * it, and the field is null until set.
 */
package com.zallelia.evetproivet.Entity;

import java.util.ArrayList;

public class PacsHistory {
    private ArrayList<PacsRequest> pacsHistoryList;


    public ArrayList<PacsRequest> getPacsHistoryList() {
        return pacsHistoryList;
    }

    public void setPacsHistoryList(ArrayList<PacsRequest> pacsHistoryList) {
        this.pacsHistoryList = pacsHistoryList;
    }
}

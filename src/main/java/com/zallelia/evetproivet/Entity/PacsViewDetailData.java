/*
 * Wraps one PacsView reference behind a getter and a setter; the field is null until set.
 */
package com.zallelia.evetproivet.Entity;

public class PacsViewDetailData {
    private PacsView pacsView;

    public PacsView getPacsView() {
        return pacsView;
    }

    public void setPacsView(PacsView pacsView) {
        this.pacsView = pacsView;
    }
}

/*
 * Wraps a PacsViewDetailData in a field named data, with one getter and one setter.
 */
package com.zallelia.evetproivet.Entity;

public class PacsViewData {

    private PacsViewDetailData data;
    public PacsViewDetailData getData() {
        return data;
    }

    public void setData(PacsViewDetailData data) {
        this.data = data;
    }
}

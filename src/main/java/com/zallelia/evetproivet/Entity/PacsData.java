/*
 * Wraps a single PacsHistory in a field named data, with one getter and one setter.
 */
package com.zallelia.evetproivet.Entity;

public class PacsData {

    private PacsHistory data;

    public PacsHistory getData() {
        return data;
    }

    public void setData(PacsHistory data) {
        this.data = data;
    }
}

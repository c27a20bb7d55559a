/*
 * Holds an integer status and a content string, exposed read-only through getters.
 */
package com.zallelia.evetproivet.Helper;

public class JDATA {

    private int Status;
    private String Content;

    public int getStatus() {
        return Status;
    }

    public String getContent() {
        return Content;
    }

}

package com.zallelia.evetproivet.Entity;

/**
 * The PACS API's pacsView answer: when status is true, message is the viewer URL; otherwise it
 * is the reason shown to the user.
 */
public class PacsView {
    private boolean status;
    private String message;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}

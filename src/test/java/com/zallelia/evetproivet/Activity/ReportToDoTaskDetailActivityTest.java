/*
 * Opens the to-do task report from MainActivity's menu, finds one task by its info text and checks
 * its detail card. It then taps the phone row twice. Without CALL_PHONE granted, the tap only
 * requests the permission. Once Robolectric grants it, the tap starts an ACTION_CALL intent for
 * the listed number.
 */
package com.zallelia.evetproivet.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.ListView;

import com.zallelia.evetproivet.Adapter.ReportToDoTaskAdapter;
import com.zallelia.evetproivet.AppTest;
import com.zallelia.evetproivet.R;

import org.junit.Test;

public class ReportToDoTaskDetailActivityTest extends AppTest {

    @Test
    public void taskRowOpensItsCardWhosePhoneRowCalls() {
        MainActivity main = fromMenu(R.string.menu_todo_tasks);
        ListView list = loaded(main, R.id.lvReportToDoTask);
        ReportToDoTaskAdapter adapter = (ReportToDoTaskAdapter) list.getAdapter();
        int row = 0;
        while (!adapter.ToDoTaskList.get(row).getInfo().equals("Sistit kontrolü")) {
            row++;
        }
        // The found row serves as both position and id; the click records the detail activity's
        // intent, which next then starts.
        list.performItemClick(null, row, row);

        ReportToDoTaskDetailActivity activity = next(main);
        assertEquals(date(0) + " 14:00", text(activity, R.id.lblReportToDoTaskDetailStartDate));
        assertEquals("Kontrol", text(activity, R.id.lblReportToDoTaskDetailTaskType));
        assertEquals("Ayşe Yılmaz", text(activity, R.id.lblReportToDoTaskDetailCustomer));
        assertEquals("05321234567", text(activity, R.id.lblReportToDoTaskDetailGsm));
        assertEquals("Pamuk", text(activity, R.id.lblReportToDoTaskDetailPatient));
        // This control task has no vaccine pack, so that label is empty.
        assertEquals("", text(activity, R.id.lblReportToDoTaskDetailVaccinePack));
        assertEquals("Sistit kontrolü", text(activity, R.id.lblReportToDoTaskDetailInfo));

        // Without the permission the tap only asks for it
        activity.findViewById(R.id.layoutReportToDoTaskDetailGsm).performClick();
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Whatever the refused tap started, it must not be a call.
        assertNotEquals(Intent.ACTION_CALL, shadowOf(activity).getNextStartedActivity().getAction());

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        activity.findViewById(R.id.layoutReportToDoTaskDetailGsm).performClick();
        // With the permission granted, the tap dials the shown number as a tel: URI.
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:05321234567", call.getDataString());
    }
}

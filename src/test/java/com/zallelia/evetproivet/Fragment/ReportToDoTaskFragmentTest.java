/*
 * Reads the appointment count on the dashboard tile, taps the tile, and checks that the task list
 * holds exactly that many tasks. The tasks come earliest first, and each has status 1.
 */
package com.zallelia.evetproivet.Fragment;

import static org.junit.Assert.assertEquals;

import com.zallelia.evetproivet.Activity.MainActivity;
import com.zallelia.evetproivet.Adapter.ReportToDoTaskAdapter;
import com.zallelia.evetproivet.AppTest;
import com.zallelia.evetproivet.Entity.Task;
import com.zallelia.evetproivet.R;

import org.junit.Test;

public class ReportToDoTaskFragmentTest extends AppTest {

    @Test
    public void appointmentTileListsThePendingTasksItCounts() {
        MainActivity activity = dashboard();
        // The count is read before the tap, while the dashboard still shows the tile.
        String count = text(activity, R.id.lblFragMainAppointment);

        activity.findViewById(R.id.appointmentLayout).performClick();
        ReportToDoTaskAdapter adapter = (ReportToDoTaskAdapter) loaded(activity, R.id.lvReportToDoTask).getAdapter();
        // The tile's count and the list length must agree, 268 each.
        assertEquals("268", count);
        assertEquals(268, adapter.getCount());
        // Pending tasks from today on, earliest first; yesterday's and cancelled ones stay out
        Task first = adapter.ToDoTaskList.get(0);
        assertEquals(date(0) + " 10:00", first.getStartDate());
        assertEquals("Cem Özdemir", first.getCustomer());
        assertEquals("Randevu", first.getTaskType());
        for (Task task : adapter.ToDoTaskList) {
            // Every listed task has status 1; no other status appears in the list.
            assertEquals(1, task.getStatus());
        }
    }
}

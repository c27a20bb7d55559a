package com.zallelia.evetproivet.Fragment;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.zallelia.evetproivet.Activity.MainActivity;
import com.zallelia.evetproivet.Adapter.ReportToDoTaskAdapter;
import com.zallelia.evetproivet.AppTest;
import com.zallelia.evetproivet.R;
import com.zallelia.evetproivet.Entity.Task;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

public class ReportToDoTaskFragmentTest extends AppTest {

    @Test
    public void appointmentTileListsThePendingTasksItCounts() {
        loggedIn();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView appointment = activity.findViewById(R.id.lblFragMainAppointment);
        waitFor(() -> appointment.getText().length() > 0);
        String count = appointment.getText().toString();

        activity.findViewById(R.id.appointmentLayout).performClick();
        waitFor(() -> activity.findViewById(R.id.lvReportToDoTask) != null
                && ((ListView) activity.findViewById(R.id.lvReportToDoTask)).getAdapter() != null);

        ReportToDoTaskAdapter adapter = (ReportToDoTaskAdapter) ((ListView) activity.findViewById(R.id.lvReportToDoTask)).getAdapter();
        assertEquals("268", count);
        assertEquals(268, adapter.getCount());
        // Pending tasks from today on, earliest first; yesterday's and cancelled ones stay out
        String today = LocalDate.now().format(DateTimeFormatter.ofPattern("dd.MM.yyyy"));
        Task first = adapter.ToDoTaskList.get(0);
        assertEquals(today + " 10:00", first.getStartDate());
        assertEquals("Cem Özdemir", first.getCustomer());
        assertEquals("Randevu", first.getTaskType());
        for (Task task : adapter.ToDoTaskList) {
            assertEquals(1, task.getStatus());
        }
    }
}

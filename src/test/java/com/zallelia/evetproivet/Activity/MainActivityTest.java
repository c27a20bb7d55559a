package com.zallelia.evetproivet.Activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.zallelia.evetproivet.AppTest;
import com.zallelia.evetproivet.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends AppTest {

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void dashboardShowsTheSeededClinicsFigures() {
        loggedIn();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> !text(activity, R.id.lblFragMainCustomer).isEmpty());

        assertEquals("282", text(activity, R.id.lblFragMainCustomer));
        assertEquals("341", text(activity, R.id.lblFragMainPatient));
        assertEquals("268", text(activity, R.id.lblFragMainAppointment));
        assertEquals("2", text(activity, R.id.lblFragMainHospitalization));
        assertEquals("262.955,00", text(activity, R.id.lblFragMainBalance));
        assertEquals("306", text(activity, R.id.lblFragMainTotalExamAccount));
    }
}

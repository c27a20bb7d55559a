package com.zallelia.evetproivet.Fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.ListView;

import com.zallelia.evetproivet.Activity.MainActivity;
import com.zallelia.evetproivet.Activity.MainPatientMenuActivity;
import com.zallelia.evetproivet.AppTest;
import com.zallelia.evetproivet.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MainActiveAnimalListFragmentTest extends AppTest {

    @Test
    public void activePatientsArePagedSearchedAndOpenTheirMenu() {
        MainActivity activity = dashboard();
        activity.findViewById(R.id.activePatientsLayout).performClick();
        ListView list = loaded(activity, R.id.lvActivePatientList);

        assertEquals(250, list.getAdapter().getCount());
        assertEquals("Badem | Hüseyin Yıldırım | 792123788908278 | 554-014-42-78", rowText(list, 0));
        scrollToEnd(list, 341);

        activity.<EditText>findViewById(R.id.svActivePatientList).setText("792100000000022");
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("Karabaş | Ayşe Yılmaz | 792100000000022 | 532-123-45-67", rowText(list, 0));

        shadowOf(list).performItemClick(0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainPatientMenuActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra("IDAnimal", 0));
    }

    @Test
    public void aRefusedFirstPageShowsTheErrorAndAnEmptyList() {
        MainActivity activity = dashboard();
        PreferenceManager.getDefaultSharedPreferences(context()).edit().putString("DBName", "OTHER").commit();
        shadowOf(activity).clickMenuItem(R.string.menu_patients);
        ListView list = loaded(activity, R.id.lvActivePatientList);

        assertEquals(0, list.getAdapter().getCount());
        // The screen's dialog is an androidx one
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.server_error_message), text(dialog.getWindow().getDecorView(), android.R.id.message));
    }
}

/*
 * Checks the PACS screen reached from the menu: the eight imaging requests with owner, patient and
 * physician. A search whose tapped row starts the viewer with its URL is checked next. Last comes
 * the error message shown when the history request cannot be served.
 */
package com.zallelia.evetproivet.Fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;

import com.zallelia.evetproivet.Activity.MainActivity;
import com.zallelia.evetproivet.AppTest;
import com.zallelia.evetproivet.R;

import org.junit.Test;

public class MainPacsListFragmentTest extends AppTest {

    @Test
    public void allRequestsAndASearchedRowOpensItsViewer() {
        MainActivity activity = fromMenu(R.string.menu_pacs);
        ListView list = loaded(activity, R.id.lvMainPacsHistory);

        assertEquals(8, list.getAdapter().getCount());
        View first = row(list, 0);
        assertEquals("Mehmet Demir", text(first, R.id.lblRowMainPacsHistoryOwnerName));
        assertEquals("Paşa", text(first, R.id.lblRowMainPacsHistoryPatient));
        assertEquals("Vet. Hek. Zeynep Aksoy", text(first, R.id.lblRowMainPacsHistoryName));

        // The started activity's PacsURL extra must equal the address viewer(7) gives, for the
        // request this search finds.
        searchAndTap(activity, R.id.svMainPacsHistory, "yabancı", list);
        assertEquals(viewer(7), shadowOf(activity).getNextStartedActivity().getStringExtra("PacsURL"));
    }

    @Test
    public void aFailedHistoryShowsTheError() {
        // The PacsUrl preference is pointed at a path where '/api' becomes '/missing', so the
        // history request fails. It is committed before the screen opens so the fragment reads the
        // changed value.
        PreferenceManager.getDefaultSharedPreferences(context()).edit().putString("PacsUrl", service.pacsUrl().replace("/api", "/missing")).commit();
        MainActivity activity = fromMenu(R.string.menu_pacs);
        assertEquals(activity.getString(R.string.server_error_message), errorShown());
    }
}

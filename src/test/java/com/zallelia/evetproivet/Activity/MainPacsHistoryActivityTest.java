/*
 * Exercises MainPacsHistoryActivity in both of its modes, for a customer account or for a single
 * animal, against the PACS endpoint that the test's MobileService exposes. The local start helper
 * sets FromOnCustomer from which id key it is given. The tests cover row content, sharing a viewer
 * link, tapping a filtered row, the all-images button, a study not yet in the PACS, an empty
 * history and a failed history. Expected viewer addresses are built by AppTest.viewer from the
 * seeded request ids.
 */
package com.zallelia.evetproivet.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;

import com.zallelia.evetproivet.AppTest;
import com.zallelia.evetproivet.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.URI;

public class MainPacsHistoryActivityTest extends AppTest {

    private MainPacsHistoryActivity start(String key, int id) {
        loggedIn();
        // FromOnCustomer is true exactly when the key is IDAccount, so the key alone picks the
        // mode.
        return start(new Intent(context(), MainPacsHistoryActivity.class).putExtra("FromOnCustomer", key.equals("IDAccount")).putExtra(key, id));
    }

    @Test
    public void customersRowsShareAndASearchedRowOpensItsViewer() {
        MainPacsHistoryActivity activity = start("IDAccount", 1);
        ListView list = loaded(activity, R.id.lvMainPacsHistory);

        // In customer mode the all-images button is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.btnMainPatientMenuPacHistory).getVisibility());
        assertEquals(3, list.getAdapter().getCount());
        View first = row(list, 0);
        assertEquals("3", text(first, R.id.lblRowMainPacsHistoryRequestNr));
        assertEquals("Karabaş", text(first, R.id.lblRowMainPacsHistoryPatient));
        assertEquals("DX", text(first, R.id.lblRowMainPacsHistoryModality));
        assertEquals("Kontrol grafisi", text(first, R.id.lblRowMainPacsHistoryRequestReason));

        // The share area starts a chooser, and the wrapped intent's EXTRA_TEXT must be the viewer
        // address for request 3, this row's request number.
        first.findViewById(R.id.shareLayout).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(viewer(3), ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        // The tapped row is the shown one, not the same position in the full list
        searchAndTap(activity, R.id.svMainPacsHistory, "topallık", list);
        MainPacsHistoryDetailActivity detail = next(activity);
        // Position 0 of the filtered list must open request 1's study, not row 0 of the full list,
        // which is request 3.
        assertEquals(viewer(1), shadowOf(detail.wvPacsDetail).getLastLoadedUrl());
    }

    @Test
    public void patientsAllImagesButtonOpensEveryStudy() {
        MainPacsHistoryActivity activity = start("IDAnimal", 2);
        ListView list = loaded(activity, R.id.lvMainPacsHistory);
        assertEquals(2, list.getAdapter().getCount());
        // In animal mode the patient column is hidden, and the all-images button below is shown.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.lblRowMainPacsHistoryPatient).getVisibility());

        View button = activity.findViewById(R.id.btnMainPatientMenuPacHistory);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        // The button's request answers on another thread, so the test waits until an activity
        // start has been recorded.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // PacsURL names both of the animal's studies, requests 1 and 3, comma-separated in that
        // order.
        assertEquals(viewer(1, 3), shadowOf(activity).getNextStartedActivity().getStringExtra("PacsURL"));
    }

    @Test
    public void imagesNotInTellWhyAndNoHistoryHidesTheButton() throws IOException {
        MainPacsHistoryActivity waiting = start("IDAnimal", 5);
        ListView list = loaded(waiting, R.id.lvMainPacsHistory);
        // Request 5's images are not in the PACS yet, so the tap shows a dialog with this message.
        list.performItemClick(null, 0, 0);
        assertEquals("The images of request 5 have not reached the PACS yet.", errorShown());

        // The answer is held until the screen is laid out, as on a device: then only the UI
        // thread may hide the button. A half-sent request keeps the stand-in's one dispatcher
        // thread busy until it is closed.
        MainPacsHistoryActivity empty;
        // A partly sent request on a raw socket keeps the PACS server's single dispatcher thread
        // busy. Animal 3's history therefore cannot be answered until the socket closes at the end
        // of this block, while the screen finishes its layout.
        try (Socket held = new Socket(InetAddress.getLoopbackAddress(), URI.create(service.pacsUrl()).getPort())) {
            held.getOutputStream().write("POST".getBytes());
            empty = start("IDAnimal", 3);
            // Layout must be complete before the answer comes, so hiding the button happens on a
            // view that is already laid out.
            assertFalse(empty.getWindow().getDecorView().isLayoutRequested());
        }
        // Animal 3 has no studies: the list is empty and the button is hidden.
        assertEquals(0, loaded(empty, R.id.lvMainPacsHistory).getAdapter().getCount());
        assertEquals(View.GONE, empty.findViewById(R.id.btnMainPatientMenuPacHistory).getVisibility());
    }

    @Test
    public void aFailedHistoryShowsTheErrorAndTheAllImagesButtonSendsNothing() {
        // Pointing PacsUrl at a missing path makes the history request fail with the server error
        // message.
        PreferenceManager.getDefaultSharedPreferences(context()).edit().putString("PacsUrl", service.pacsUrl().replace("/api", "/missing")).commit();
        MainPacsHistoryActivity activity = start("IDAnimal", 2);
        assertEquals(activity.getString(R.string.server_error_message), errorShown());

        // Counting the dialogs before the tap lets the test show that, after a failed history, the
        // all-images button adds no dialog once every request has answered.
        int shown = ShadowDialog.getShownDialogs().size();
        activity.findViewById(R.id.btnMainPatientMenuPacHistory).performClick();
        waitFor(AppTest::answered);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }
}

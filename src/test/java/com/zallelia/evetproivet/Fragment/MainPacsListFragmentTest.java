package com.zallelia.evetproivet.Fragment;

import static com.zallelia.evetproivet.Clinical.fromMenu;
import static com.zallelia.evetproivet.Clinical.loaded;
import static com.zallelia.evetproivet.Clinical.row;
import static com.zallelia.evetproivet.Clinical.searchAndTap;
import static com.zallelia.evetproivet.Clinical.text;
import static com.zallelia.evetproivet.Clinical.viewer;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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

        searchAndTap(activity, R.id.svMainPacsHistory, list, "yabancı");
        assertEquals(viewer(service, 7), shadowOf(activity).getNextStartedActivity().getStringExtra("PacsURL"));
    }
}

package com.zallelia.evetproivet.Activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.zallelia.evetproivet.AppTest;
import com.zallelia.evetproivet.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

public class MainPaymentItemDetailActivityTest extends AppTest {

    @Test
    public void receiptLinesShowEachPayType() {
        loggedIn();
        Intent intent = new Intent(context(), MainPaymentItemDetailActivity.class).putExtra("IDReceipt", 12);
        MainPaymentItemDetailActivity activity = Robolectric.buildActivity(MainPaymentItemDetailActivity.class, intent).setup().get();
        waitFor(() -> ((ListView) activity.findViewById(R.id.lvMainPaymentItemDetail)).getAdapter() != null);

        assertEquals(Arrays.asList(ListRows.date(0) + " | Mehmet Demir | 1.350,00₺ - Senet", ListRows.date(0) + " | Mehmet Demir | 500,00₺ - Nakit"), ListRows.rows(activity.findViewById(R.id.lvMainPaymentItemDetail)));
    }
}

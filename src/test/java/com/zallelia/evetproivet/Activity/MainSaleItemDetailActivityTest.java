package com.zallelia.evetproivet.Activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.zallelia.evetproivet.AppTest;
import com.zallelia.evetproivet.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

public class MainSaleItemDetailActivityTest extends AppTest {

    @Test
    public void directSaleLinesAreFetchedByActionNrAndIDKey() {
        loggedIn();
        Intent intent = new Intent(context(), MainSaleItemDetailActivity.class)
                .putExtra("FromOnCustomer", true).putExtra("ActionNr", 3).putExtra("IDKey", 1);
        MainSaleItemDetailActivity activity = Robolectric.buildActivity(MainSaleItemDetailActivity.class, intent).setup().get();
        waitFor(() -> ((ListView) activity.findViewById(R.id.lvMainSaleItemDetail)).getAdapter() != null);

        assertEquals(Arrays.asList("Royal Canin Kitten 2 kg | 1 Paket - 1.450,00₺", "Kedi Kumu Bentonit 10 L | 2 Adet - 520,00₺"),
                ListRows.rows(activity.findViewById(R.id.lvMainSaleItemDetail)));
    }
}

package com.zallelia.evetproivet.Activity;

import static com.zallelia.evetproivet.AppTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * What the customer and patient screens show, and the screen a tap starts.
 */
public class Screens {

    /**
     * The seed's dates are relative to today: this one as the service formats it.
     */
    public static String date(int daysFromToday) {
        return LocalDate.now().plusDays(daysFromToday).format(DateTimeFormatter.ofPattern("dd.MM.yyyy"));
    }

    /**
     * Starts the activity the screen last asked for, as Android would, with the intent's extras.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static String text(Activity activity, int id) {
        return activity.<TextView>findViewById(id).getText().toString();
    }

    /**
     * The list's rows once its adapter is set (after the answer came).
     */
    public static ListView loaded(Activity activity, int listId) {
        waitFor(() -> activity.findViewById(listId) != null && ((ListView) activity.findViewById(listId)).getAdapter() != null);
        return activity.findViewById(listId);
    }

    public static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(row(list, i));
        }
        return rows;
    }

    /**
     * A row's visible texts joined by " | ".
     */
    public static String row(ListView list, int position) {
        StringBuilder text = new StringBuilder();
        texts(list.getAdapter().getView(position, null, list), text);
        return text.toString();
    }

    private static void texts(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            text.append(text.length() > 0 ? " | " : "").append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}

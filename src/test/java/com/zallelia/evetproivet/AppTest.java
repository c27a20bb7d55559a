package com.zallelia.evetproivet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.zallelia.evetproivet.Activity.LoginActivity;
import com.zallelia.evetproivet.Activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Function;
import java.util.stream.Collectors;

import dmax.dialog.SpotsDialog;
import mobileservice.MobileService;

/**
 * Runs the app under Robolectric against the stand-in service, started for each test on a
 * loopback port and set in the app's "ServiceUrl" setting; and the steps the tests share.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected MobileService service;

    @Before
    public void startService() throws Exception {
        service = new MobileService();
        PreferenceManager.getDefaultSharedPreferences(context()).edit()
                .putString("ServiceUrl", service.url())
                .putString("PacsUrl", service.pacsUrl())
                .commit();
    }

    @After
    public void stopService() {
        service.stop();
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * What a login with the seeded clinic stores, for screens opened after it.
     */
    protected static void loggedIn() {
        PreferenceManager.getDefaultSharedPreferences(context()).edit()
                .putString("IPString", "127.0.0.1")
                .putString("DBName", "EVET_DEMO")
                .putInt("IDCompany", 1)
                .putString("ClinicCode", "1001")
                .commit();
    }

    /**
     * Runs the main looper until condition holds, as the requests answer on other threads.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * The seed's dates are relative to today: today plus days, as the service formats it.
     */
    public static String date(int days) {
        return LocalDate.now().plusDays(days).format(DateTimeFormatter.ofPattern("dd.MM.yyyy"));
    }

    /**
     * MainActivity as it opens with the login stored (see loggedIn).
     */
    public static MainActivity mainActivity() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * The dashboard after login, with its figures loaded.
     */
    public static MainActivity dashboard() {
        loggedIn();
        MainActivity activity = mainActivity();
        waitFor(() -> !text(activity, R.id.lblFragMainCustomer).isEmpty());
        return activity;
    }

    /**
     * MainActivity, after a login, with the menu entry of this title chosen; fails when the
     * options menu has no such entry.
     */
    public static MainActivity fromMenu(int title) {
        loggedIn();
        MainActivity activity = mainActivity();
        Menu options = new RoboMenu(context());
        activity.onCreateOptionsMenu(options);
        assertNotNull(options.findItem(title));
        shadowOf(activity).clickMenuItem(title);
        return activity;
    }

    /**
     * The launcher's login screen, once its clinic list has loaded.
     */
    public static LoginActivity loginScreen() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitFor(() -> activity.findViewById(R.id.btnLogin).isEnabled());
        return activity;
    }

    /**
     * Whether every request sent has answered: no request's spots dialog still shows.
     */
    public static boolean answered() {
        return ShadowDialog.getShownDialogs().stream().noneMatch(dialog -> dialog instanceof SpotsDialog && dialog.isShowing());
    }

    /**
     * The message of the error dialog the screen shows, once it shows.
     */
    public static String errorShown() {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && !(ShadowDialog.getLatestDialog() instanceof SpotsDialog)
                && ShadowDialog.getLatestDialog().isShowing());
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message);
    }

    /**
     * Opens the menu entry of title and goes back at once, before its answer comes; then runs
     * until every request has answered.
     */
    public static MainActivity leftBeforeTheAnswer(int title) {
        MainActivity activity = fromMenu(title);
        activity.getSupportFragmentManager().executePendingTransactions();
        activity.getSupportFragmentManager().popBackStackImmediate();
        waitFor(AppTest::answered);
        return activity;
    }

    /**
     * The list of the menu entry of title, opened from the dashboard once the stored clinic's
     * database changed, so that the service refuses its first page with the server error.
     */
    public static ListView refusedFirstPage(int title, int listId) {
        MainActivity activity = dashboard();
        PreferenceManager.getDefaultSharedPreferences(context()).edit().putString("DBName", "OTHER").commit();
        shadowOf(activity).clickMenuItem(title);
        ListView list = loaded(activity, listId);
        assertEquals(activity.getString(R.string.server_error_message), errorShown());
        return list;
    }

    /**
     * Types into the screen's search box and leaves the screen at once; fails if the search, due a
     * second later, throws on its thread.
     */
    public static void typedAndLeft(MainActivity activity, int searchBox) throws InterruptedException {
        List<Throwable> thrown = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> thrown.add(error));
        try {
            activity.<EditText>findViewById(searchBox).setText("a");
            activity.getSupportFragmentManager().popBackStackImmediate();
            Thread.sleep(1500);
            assertEquals(List.of(), thrown);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    /**
     * Starts the activity the intent names, as Android would, with the intent's extras.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Starts the activity the last tap in from asked for.
     */
    public static <T extends Activity> T next(Activity from) {
        return start(shadowOf(from).getNextStartedActivity());
    }

    /**
     * Taps the screen's button and starts the screen it asks for.
     */
    public static <T extends Activity> T open(Activity screen, int button) {
        screen.findViewById(button).performClick();
        return next(screen);
    }

    /**
     * The list with this id once its adapter is set (after the answer came).
     */
    public static ListView loaded(Activity activity, int listId) {
        waitFor(() -> activity.findViewById(listId) != null && ((ListView) activity.findViewById(listId)).getAdapter() != null);
        return activity.findViewById(listId);
    }

    /**
     * Types query into the screen's search box and waits until the list shows count rows.
     */
    public static void search(Activity activity, int searchView, String query, ListView list, int count) {
        ((SearchView) activity.findViewById(searchView)).setQuery(query, false);
        waitFor(() -> list.getAdapter().getCount() == count);
    }

    /**
     * Types query into the screen's search box and taps the one row left.
     */
    public static void searchAndTap(Activity activity, int searchView, String query, ListView list) {
        search(activity, searchView, query, list, 1);
        list.performItemClick(null, 0, 0);
    }

    /**
     * Scrolls to the last row, which asks for the next page, and waits for it.
     */
    public static void scrollToEnd(ListView list, int rowsExpected) {
        list.setSelection(list.getCount() - 1);
        waitFor(() -> list.getAdapter().getCount() == rowsExpected);
    }

    /**
     * Scrolls to the last row while the service can't be reached, and waits for the failure's
     * dialog; then scrolls again with the service back, which asks for the failed page again.
     */
    protected void scrollToEndFailingOnce(ListView list, int rowsExpected) {
        PreferenceManager.getDefaultSharedPreferences(context()).edit().putString("ServiceUrl", service.url().replace("/MobileService/", "/Missing/")).commit();
        list.setSelection(list.getCount() - 1);
        assertEquals(context().getString(R.string.connection_failure_message), errorShown());
        PreferenceManager.getDefaultSharedPreferences(context()).edit().putString("ServiceUrl", service.url()).commit();
        scrollToEnd(list, rowsExpected);
    }

    /**
     * The text of the view with this id on the screen.
     */
    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * The text of the view with this id in view (a row, say).
     */
    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Row position of the list, bound by its adapter.
     */
    public static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * A row's visible texts joined by " | ".
     */
    public static String rowText(ListView list, int position) {
        return joined(shown(row(list, position)));
    }

    /**
     * Each row's visible texts, joined by " | ".
     */
    public static List<String> rows(ListView list) {
        return eachRow(list, AppTest::shown);
    }

    /**
     * Each row's texts of just these labels, joined by " | ".
     */
    public static List<String> columns(ListView list, int... labels) {
        return eachRow(list, row -> Arrays.stream(labels).mapToObj(label -> (TextView) row.findViewById(label)).collect(Collectors.toList()));
    }

    /**
     * The visible text views in view, in layout order.
     */
    public static List<TextView> shown(View view) {
        List<TextView> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView) {
            texts.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(shown(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /**
     * The stand-in's viewer address for these seeded requests' studies (…498.1000 + request id).
     */
    protected String viewer(int... requests) {
        StringBuilder url = new StringBuilder(service.pacsUrl().replace("/api", "/viewer?study="));
        for (int i = 0; i < requests.length; i++) {
            url.append(i == 0 ? "" : ",").append("1.2.826.0.1.3680043.8.498.").append(1000 + requests[i]);
        }
        return url.toString();
    }

    private static List<String> eachRow(ListView list, Function<View, List<TextView>> texts) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(joined(texts.apply(row(list, i))));
        }
        return rows;
    }

    private static String joined(List<TextView> texts) {
        StringBuilder line = new StringBuilder();
        for (TextView text : texts) {
            line.append(line.length() > 0 ? " | " : "").append(text.getText());
        }
        return line.toString();
    }
}

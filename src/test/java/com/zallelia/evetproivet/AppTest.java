package com.zallelia.evetproivet;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import mobileservice.MobileService;

/**
 * Runs the app under Robolectric against the stand-in service, started for each test on a
 * loopback port and set in the app's "ServiceUrl" setting.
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
}

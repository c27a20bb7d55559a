/*
 * Drives the product list screen. It covers paging on scroll, searching by name from the button, a
 * search that overlaps a page still loading, a refused first page, and a search fed by a real
 * barcode decoded from a simulated camera frame. The camera-permission test builds the scanner
 * screen on its own and checks when it asks for the camera again after its request is cancelled or
 * refused.
 */
package com.zallelia.evetproivet.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.SurfaceView;
import android.widget.EditText;
import android.widget.ListView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code39Writer;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.camera.CameraManager;
import com.zallelia.evetproivet.Activity.ExtraScanSingleProductActivity;
import com.zallelia.evetproivet.Activity.MainActivity;
import com.zallelia.evetproivet.AppTest;
import com.zallelia.evetproivet.R;

import dmax.dialog.SpotsDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

public class ExtraProductListFragmentTest extends AppTest {

    /**
     * These are the row labels read for each product: name, type, barcode and sale price, joined
     * with " | " in the expected strings.
     */
    private static final int[] Labels = {R.id.lblRowExtraProductName, R.id.lblRowExtraProductType, R.id.lblRowExtraBarcode, R.id.lblRowExtraSalePrice};

    @Test
    public void listsProductsByNameAndLoadsTheNextPageAtTheEnd() {
        ListView list = loaded(fromMenu(R.string.menu_products), R.id.lvExtraProducts);
        // The first page holds 250 rows.
        assertEquals(250, list.getAdapter().getCount());
        assertEquals("Advocate Kedi 0,4 ml Pipet | İlaç | 8690000000777 | 310.0 ₺", columns(list, Labels).get(0));

        // Scrolling to the end loads pages until 300 rows are there, 50 more than the first page.
        scrollToEndFailingOnce(list, 300);
        List<String> rows = columns(list, Labels);
        assertEquals(300, rows.size());
        // A service has no barcode, so its column is empty between two separators. Prices here
        // print as "900.0 ₺", unlike the comma-formatted amounts on other screens.
        assertEquals("Yatış Ücreti (Günlük) | Hizmet |  | 900.0 ₺", rows.get(299));
    }

    @Test
    public void searchesNamesOnTheSearchButton() {
        MainActivity activity = fromMenu(R.string.menu_products);
        ListView list = loaded(activity, R.id.lvExtraProducts);
        ((EditText) activity.findViewById(R.id.svExtraProducts)).setText("nobivac");
        // Typing alone is not enough to search this list; the search goes out when the button is
        // clicked.
        activity.findViewById(R.id.searchButton).performClick();
        // The answer replaces the 250 loaded rows, so a count below 250 marks that it has arrived.
        waitFor(() -> list.getAdapter().getCount() < 250);

        // The lowercase query matches the capitalised names, and the four hits come back ordered
        // by name.
        assertEquals(List.of("Nobivac DHPPi | Aşı | 8690000000481 | 900.0 ₺", "Nobivac Lepto | Aşı | 8690000000518 | 650.0 ₺",
                "Nobivac Rabies (Kuduz) | Aşı | 8690000000444 | 600.0 ₺", "Nobivac Tricat Trio | Aşı | 8690000000407 | 850.0 ₺"), columns(list, Labels));
    }

    @Test
    public void aRefusedFirstPageShowsTheErrorAndAnEmptyList() {
        assertEquals(0, refusedFirstPage(R.string.menu_products, R.id.lvExtraProducts).getAdapter().getCount());
    }

    @Test
    public void aSearchSentWhileTheNextPageLoadsShowsJustItsRows() {
        MainActivity activity = fromMenu(R.string.menu_products);
        ListView list = loaded(activity, R.id.lvExtraProducts);
        // The product list is the fragment held in the main container.
        ExtraProductListFragment products = (ExtraProductListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
        // The last row shows, which asks for the next page; the search goes out before it answers
        products.onScroll(list, list.getCount() - 1, 1, list.getCount());
        ((EditText) activity.findViewById(R.id.svExtraProducts)).setText("nobivac");
        activity.findViewById(R.id.searchButton).performClick();
        // The test waits until the requests have been answered, so a late page has had its chance
        // to arrive before the rows are counted.
        waitFor(AppTest::answered);

        // Only the four search hits remain, so the page asked for before the search adds no rows
        // to them.
        assertEquals(4, list.getAdapter().getCount());
        // Every dialog shown was a progress dialog, so the overlap raised no error dialog.
        assertTrue(ShadowDialog.getShownDialogs().stream().allMatch(dialog -> dialog instanceof SpotsDialog));
    }

    @Test
    public void scanningABarcodeSearchesItsProduct() {
        MainActivity activity = fromMenu(R.string.menu_products);
        ListView list = loaded(activity, R.id.lvExtraProducts);
        activity.findViewById(R.id.scanButton).performClick();
        // The scan button starts the scanner for a result, and that same intent is replayed when
        // the result comes back.
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ExtraScanSingleProductActivity.class.getName(), scan.intent.getComponent().getClassName());

        // The device: a back camera, the user's leave to use it and a speaker for the beep
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Each sound source reports a length of 200 ms and no preparation delay, so the beep can
        // play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));

        // setup() runs the scanner through create, start and resume, as a real launch would.
        ActivityController<ExtraScanSingleProductActivity> controller = Robolectric.buildActivity(ExtraScanSingleProductActivity.class, scan.intent).setup();
        ExtraScanSingleProductActivity scanner = controller.get();
        BarcodeView barcodeView = ((DecoratedBarcodeView) scanner.findViewById(R.id.barcode_scanner)).getBarcodeView();
        SurfaceView surface = (SurfaceView) barcodeView.getChildAt(0);
        // The preview surface reports its size until the camera preview starts on it
        waitFor(() -> {
            // Each poll emits the surface size again until the preview is running.
            shadowOf(surface).getFakeSurfaceHolder().emitSurfaceChanged(PixelFormat.RGBA_8888, surface.getWidth(), surface.getHeight());
            return barcodeView.isPreviewActive();
        });

        // A preview frame (its luminance plane) with Nobivac Tricat Trio's barcode in the framing rectangle
        Rect frame = barcodeView.getPreviewFramingRect();
        int width = barcodeView.getPreviewSize().width;
        // The barcode is 10 pixels narrower than the framing rectangle and half its height, so it
        // fits inside with a margin.
        BitMatrix code = new Code39Writer().encode("8690000000407", BarcodeFormat.CODE_39, frame.width() - 10, frame.height() / 2);
        // The buffer takes the NV21 layout: a full-size luminance plane followed by chroma at half
        // that size, hence the 3/2. Filling every byte with 255 makes the background white.
        byte[] preview = new byte[width * barcodeView.getPreviewSize().height * 3 / 2];
        Arrays.fill(preview, (byte) 255);
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                if (code.get(x, y)) {
                    // The index is row times preview width plus column. It places the barcode's
                    // centre on the frame's centre, so bar pixel (0, 0) lands half a barcode up
                    // and to the left of it.
                    preview[(frame.centerY() - code.getHeight() / 2 + y) * width + frame.centerX() - code.getWidth() / 2 + x] = 0;
                }
            }
        }
        // The camera is reached through the scanner's camera manager, fetched by reflection, so
        // that frames can be pushed through its preview callback.
        Camera camera = ((CameraManager) ReflectionHelpers.callInstanceMethod(barcodeView.getCameraInstance(), "getCameraManager")).getCamera();
        waitFor(() -> {
            // The frame is fed repeatedly, because decoding may need several callbacks; the
            // scanner finishing marks a successful read.
            shadowOf(camera).invokePreviewCallback(preview);
            return scanner.isFinishing();
        });
        controller.pause();

        // The scanner's result code and intent are handed back to the main screen, as Android
        // would do for an activity started for a result.
        shadowOf(activity).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        waitFor(() -> list.getAdapter().getCount() < 250);
        // The decoded barcode lands in the search box, and the search on it narrows the list to
        // that one product.
        assertEquals("8690000000407", text(activity, R.id.svExtraProducts));
        assertEquals(List.of("Nobivac Tricat Trio | Aşı | 8690000000407 | 850.0 ₺"), columns(list, Labels));
    }

    @Test
    public void aRefusedCameraIsNotAskedForAgain() {
        // Built with no intent, the scanner asks for the camera as it starts.
        ActivityController<ExtraScanSingleProductActivity> controller = Robolectric.buildActivity(ExtraScanSingleProductActivity.class).setup();
        ShadowActivity.PermissionsRequest asked = shadowOf(controller.get()).getLastRequestedPermission();
        assertEquals(List.of(Manifest.permission.CAMERA), List.of(asked.requestedPermissions));

        // A request cancelled (no results) is no refusal: the screen asks again when it resumes
        controller.get().onRequestPermissionsResult(asked.requestCode, new String[0], new int[0]);
        controller.pause().resume();
        // A new request object means the permission was asked for again.
        assertNotSame(asked, shadowOf(controller.get()).getLastRequestedPermission());
        asked = shadowOf(controller.get()).getLastRequestedPermission();

        // Closing the request's dialog resumes the screen
        controller.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        controller.pause().resume();
        // After the denial, resuming leaves the same last request in place, so the camera was not
        // asked for again.
        assertSame(asked, shadowOf(controller.get()).getLastRequestedPermission());
    }
}

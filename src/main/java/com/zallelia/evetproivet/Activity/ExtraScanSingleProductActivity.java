/*
 * Runs a continuous camera barcode scan that decodes QR codes and Code 39 barcodes, and returns
 * the first Code 39 text to the calling screen. The scanner view is set up only once camera
 * permission is granted, either right away in onCreate or later in onRequestPermissionsResult, so
 * barcodeView stays null until then. The lifecycle methods, the two View-taking methods and
 * onKeyDown all check for null before using it. When a result is accepted, the screen beeps, sets
 * result code 200 with a "barcode" extra and finishes.
 */
package com.zallelia.evetproivet.Activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zallelia.evetproivet.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.BeepManager;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;

import java.util.Arrays;
import java.util.List;

public class ExtraScanSingleProductActivity extends AppCompatActivity {

    /**
     * Request code that onRequestPermissionsResult matches to recognise its own camera request.
     */
    private static final int PERMISSION_CAMERA = 1;

    //Layout Components...
    private DecoratedBarcodeView barcodeView;
    /**
     * Created together with barcodeView once permission exists; only the callback uses it, and it
     * runs only after decoding has started.
     */
    private BeepManager beepManager;
    // Set when the camera is refused (a cancelled request, with no results, is no refusal), so
    // that closing the request's dialog (which resumes this screen) does not ask again and again
    private boolean cameraRefused;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extra_scan_single_product);

        // Without permission the scanner is left unbuilt here; the answer arrives in
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.CAMERA},
                    PERMISSION_CAMERA
            );
        } else {
            barcodeView = findViewById(R.id.barcode_scanner);

            // Limits decoding to these two formats, so the callback never sees any other kind of
            // barcode.
            List<BarcodeFormat> formats = Arrays.asList(BarcodeFormat.QR_CODE, BarcodeFormat.CODE_39);
            barcodeView.getBarcodeView().setDecoderFactory(new DefaultDecoderFactory(formats));

            // Lets extras on the launching Intent adjust the scanner settings before decoding
            // starts.
            barcodeView.initializeFromIntent(getIntent());
            // The callback field is filled by its initializer when the object is constructed, so
            // it is already set here.
            barcodeView.decodeContinuous(callback);

            beepManager = new BeepManager(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_CAMERA) {
            // An empty grantResults means the request was cancelled; neither branch runs, and
            // onResume may ask again.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                barcodeView = findViewById(R.id.barcode_scanner);

                List<BarcodeFormat> formats = Arrays.asList(BarcodeFormat.QR_CODE, BarcodeFormat.CODE_39);
                barcodeView.getBarcodeView().setDecoderFactory(new DefaultDecoderFactory(formats));

                barcodeView.initializeFromIntent(getIntent());
                barcodeView.decodeContinuous(callback);

                beepManager = new BeepManager(this);
            } else if (grantResults.length > 0) {
                cameraRefused = true;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // After a refusal, resuming leaves the camera off and does not ask again.
        if (cameraRefused) {
            return;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.CAMERA},
                    PERMISSION_CAMERA
            );
        } else {
            // Null when the screen resumes before permission has ever been granted.
            if (barcodeView != null) {
                barcodeView.resume();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (barcodeView != null) {
            barcodeView.pause();
        }
    }

    /**
     * The View parameter is unused; this stops the camera the same way onPause does.
     */
    public void pause(View view) {
        if (barcodeView != null) {
            barcodeView.pause();
        }
    }

    public void resume(View view) {
        if (barcodeView != null) {
            barcodeView.resume();
        }
    }

    private BarcodeCallback callback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            // Any QR code read is ignored and scanning continues, so only a Code 39 result closes
            // the screen.
            if (result.getBarcodeFormat() != BarcodeFormat.QR_CODE) {
                barcodeView.setStatusText(result.getText());
                beepManager.playBeepSoundAndVibrate();

                Intent intent = new Intent();
                intent.putExtra("barcode", result.getText());
                // The caller receives result code 200 and reads the scanned text from the
                // "barcode" extra.
                setResult(200, intent);
                finish();
            }
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {

        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view gets the key first; only keys it does not consume go to the default
        // handling.
        return (barcodeView != null && barcodeView.onKeyDown(keyCode, event)) || super.onKeyDown(keyCode, event);
    }
}

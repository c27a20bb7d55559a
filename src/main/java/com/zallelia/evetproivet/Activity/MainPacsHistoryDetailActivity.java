/*
 * Shows a PACS page in a WebView, loading the URL from the "PacsURL" extra with JavaScript
 * enabled. A WebViewClient decides each navigation: the viewer's logout address reloads the
 * starting URL, http and https links load in place, and any other scheme goes to an external app
 * through ACTION_VIEW. A page start shows a non-cancelable spinner dialog, and a page finish hides
 * it. Two flags record whether loading is done and whether a link has left the app.
 */
package com.zallelia.evetproivet.Activity;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.zallelia.evetproivet.Helper.JDATA;
import com.zallelia.evetproivet.R;
import com.zallelia.evetproivet.Worker.WebServiceRequest;

import dmax.dialog.SpotsDialog;

public class MainPacsHistoryDetailActivity extends AppCompatActivity {
    WebView wvPacsDetail;
    /**
     * Cleared when a page starts. It is set again on finish only while redirect is still false.
     */
    boolean loadingFinished = true;
    /**
     * Set whenever a non-network link is sent to another app, and never reset in this class. Once
     * it is true, loadingFinished stays false after later loads.
     */
    boolean redirect = false;
    private String PacsURL;
    private AlertDialog pd;

    JDATA jdata;
    WebServiceRequest webServiceRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_pacs_history_detail);

        wvPacsDetail = findViewById(R.id.wvPacsDetail);

        // Kept in a field because the client reloads this same URL when the viewer logs out.
        PacsURL = getIntent().getStringExtra("PacsURL");
        showPacsView(PacsURL);

        // Built after showPacsView has started the load. onPageStarted calls pd.show(), so it
        // relies on this assignment being done before the first page callback arrives.
        pd = new SpotsDialog.Builder()
                .setContext(MainPacsHistoryDetailActivity.this)
                .setTheme(R.style.CustomDialog)
                .setCancelable(false)
                .build();
    }

    /**
     * Each call installs a fresh WebViewClient. The logout branch calls back in here, so it
     * replaces the client as well as reloading the page.
     */
    private void showPacsView(String URL) {
        wvPacsDetail.getSettings().setJavaScriptEnabled(true);
        wvPacsDetail.loadUrl(URL);
        wvPacsDetail.setWebViewClient(new WebViewClient() {

            // Request-based overload for newer platforms. The String overload below applies the
            // same three-way rule for older ones.
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String mainURL = String.valueOf(request.getUrl());
                // Logging out of the viewer reloads the original PACS page instead
                if (mainURL.equals("https://viewer.example:8443/logout"))
                showPacsView(PacsURL);

                else if (URLUtil.isNetworkUrl(String.valueOf(request.getUrl()))) {
                    return false;
                }
                else
                {
                    // Non-network links are handed to an external app
                    try {
                        // Set before startActivity, so it becomes true even when no app can open
                        // the link.
                        redirect = true;

                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(String.valueOf(request.getUrl())));
                        // If no app handles the scheme, the exception is swallowed and the WebView
                        // stays on its current page.
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                    }
                }

                // True tells the WebView the URL was handled here. This covers both the logout
                // reload and external links.
                return true;
            }

            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                if (url.equals("https://viewer.example:8443/logout"))
                    showPacsView(PacsURL);

                else if (URLUtil.isNetworkUrl(url)) {
                    return false;
                }
                else
                {
                    try {
                        redirect = true;

                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                    }
                }
                return true;
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.d("SmartIVET", "onPageStarted : " + url);
                loadingFinished = false;
                pd.show();
            }

            public void onPageFinished(WebView view, String url) {
                //Hide the Loading Dialog here
                if (!url.contains("username=authtoken")) {
                    pd.hide();
                }
                if (!redirect) {
                    loadingFinished = true;
                }
            }

            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Delegates to WebViewClient's default handling, which cancels the load on an SSL
                // error.
                super.onReceivedSslError(view, handler, error);
            }
        });
    }
}

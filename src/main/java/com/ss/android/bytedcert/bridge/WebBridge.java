/*
 * Wires a WebView to its hosting activity. The constructor installs a plain WebViewClient and a
 * WebChromeClient that start a file chooser activity or a camera and microphone permission
 * request, and park the page's callback or request in a field. The activity must forward
 * onActivityResult and onRequestPermissionsResult, which answer that field and clear it. onDestroy
 * answers anything still parked.
 */
package com.ss.android.bytedcert.bridge;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Joins the certification web page to its activity: back navigation inside the page, the
 * page's file choosers and its camera and microphone requests.
 */
public class WebBridge {
    /**
     * These codes route the activity's results back here, so the activity's other request codes
     * must differ from them.
     */
    private static final int REQUEST_FILE_CHOOSER = 1001;
    private static final int REQUEST_PERMISSIONS = 1002;

    private final WebView webView;
    private final Activity activity;
    private ValueCallback<Uri[]> filePathCallback;
    private PermissionRequest pendingPermission;

    public WebBridge(WebView webView, Activity activity) {
        this.webView = webView;
        this.activity = activity;
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                // Only one chooser may be outstanding: an earlier unanswered callback gets null,
                // meaning no file, before the new one is kept.
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                }
                filePathCallback = callback;
                try {
                    WebBridge.this.activity.startActivityForResult(params.createIntent(), REQUEST_FILE_CHOOSER);
                } catch (Exception e) {
                    filePathCallback = null;
                    return false;
                }
                return true;
            }

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                // A newer request replaces an older pending one, which is denied so the page is
                // not left waiting.
                if (pendingPermission != null) {
                    pendingPermission.deny();
                }
                pendingPermission = request;
                // Asks for both permissions whatever resources the page named;
                // Activity.requestPermissions needs API 23 or later.
                WebBridge.this.activity.requestPermissions(new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"}, REQUEST_PERMISSIONS);
            }
        });
    }

    /**
     * Goes back inside the page while it can, else closes the page.
     */
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            activity.finish();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_FILE_CHOOSER && filePathCallback != null) {
            // parseResult turns the result code and intent into the chosen Uris, or null when
            // nothing was chosen. The callback is answered once, then cleared.
            filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            filePathCallback = null;
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_PERMISSIONS || pendingPermission == null) {
            return;
        }
        // Counts as granted only when there is at least one result and every result is
        // PERMISSION_GRANTED. A null or empty array counts as denied.
        boolean granted = grantResults != null && grantResults.length > 0;
        if (grantResults != null) {
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
        }
        if (granted) {
            // Grants every resource the page requested, not only camera and microphone.
            pendingPermission.grant(pendingPermission.getResources());
        } else {
            pendingPermission.deny();
        }
        // Cleared so that a stray later result finds nothing to answer.
        pendingPermission = null;
    }

    /**
     * Answers what the page still waits for, before the activity destroys the WebView.
     */
    public void onDestroy() {
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
        if (pendingPermission != null) {
            pendingPermission.deny();
            pendingPermission = null;
        }
    }
}

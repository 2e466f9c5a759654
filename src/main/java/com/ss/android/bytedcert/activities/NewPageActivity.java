/*
 * Shows an in-app web page whose URL and title arrive as intent extras, with a close button that
 * finishes the activity. Lifecycle callbacks go through helpers that notify
 * ActivityLifecycleTracker before calling the superclass. onCreate goes through createSafely,
 * which on API 26 calls ActivityOrientationHelper.fixOrientation for translucent or floating
 * windows and then runs setupPage. setRequestedOrientation goes through applyOrientationSafely,
 * which on API 26 drops the request for such windows. Both finish the activity when an
 * IllegalArgumentException escapes, instead of letting it propagate. onStop records the stop and
 * then, when EnterTransitionCrashOptimizer has a context, forces a pre-draw dispatch on the decor
 * view.
 */
package com.ss.android.bytedcert.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.helios.sdk.utils.ActivityLifecycleTracker;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.ss.android.bytedcert.R;
import com.ss.android.bytedcert.utils.ScreenUtil;
import com.ss.android.ugc.sicily.compat.ActivityOrientationHelper;

public class NewPageActivity extends AppCompatActivity {

    public TextView titleView;
    public ImageView closeButton;
    public WebView webView;

    /**
     * Calls super.onCreate itself, so it must only be reached from onCreate through createSafely.
     */
    public void setupPage(Bundle savedInstanceState) {
        ActivityLifecycleTracker.onActivityCreated(this, savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_page);
        ScreenUtil.setOrientation(this, ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

        // getStringExtra gives null for a missing extra, so url or title may be null here.
        Intent intent = getIntent();
        String url = intent.getStringExtra("web_url");
        String title = intent.getStringExtra("web_title");

        closeButton = findViewById(R.id.iv_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        titleView = findViewById(R.id.tv_title);
        titleView.setText(title);

        webView = findViewById(R.id.web_view);
        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are enabled for script-driven pages, and the plain
        // WebViewClient keeps link clicks loading inside this WebView.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        createSafely(this, savedInstanceState);
    }
    
    @Override
    public void onDestroy() {
        ActivityLifecycleTracker.onActivityDestroyed(this);
        super.onDestroy();
    }
    

    @Override
    public void onPause() {
        ActivityLifecycleTracker.onActivityPaused(this);
        super.onPause();
    }

    
    @Override
    public void onResume() {
        ActivityLifecycleTracker.onActivityResumed(this);
        super.onResume();
    }

    
    @Override
    public void onStart() {
        ActivityLifecycleTracker.onActivityStarted(this);
        super.onStart();
    }

    /**
     * Holds the real onStop work, including the super.onStop call, and is reached only through
     * dispatchPreDraw.
     */
    public void stopActivity() {
        ActivityLifecycleTracker.onActivityStopped(this);
        super.onStop();
    }
    
 
   

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        applyOrientationSafely(this, requestedOrientation);
    }

    public void applyOrientation(int requestedOrientation) {
        super.setRequestedOrientation(requestedOrientation);
    }

    public static void applyOrientationSafely(NewPageActivity activity, int requestedOrientation) {
        try {
            // On API 26 a translucent or floating activity skips the orientation request entirely
            // instead of passing it to the superclass.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && ActivityOrientationHelper.isTranslucentOrFloating(activity)) {
                return;
            }
            activity.applyOrientation(requestedOrientation);
        } catch (IllegalArgumentException e) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public static void createSafely(NewPageActivity activity, Bundle savedInstanceState) {
        try {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && ActivityOrientationHelper.isTranslucentOrFloating(activity)) {
                ActivityOrientationHelper.fixOrientation(activity);
            }
            activity.setupPage(savedInstanceState);
        } catch (IllegalArgumentException e) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
    
    
    @Override
    public void onStop() {
        dispatchPreDraw(this);
    }

    public static void dispatchPreDraw(NewPageActivity activity) {
        // Stop bookkeeping and super.onStop run first, before the optional pre-draw step.
        activity.stopActivity();
        // The pre-draw dispatch happens only when the optimizer holds a context, and any Throwable
        // from it is ignored so stopping still completes.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable throwable) {
                // do nothing
            }
        }
    }
}

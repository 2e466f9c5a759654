/*
 * Hosts a WebView page for the verification flow and relays activity events to a WebBridge.
 * Creation reads the "web_url" extra and the ConfigManager singleton before loadPage runs, because
 * loadPage uses both to choose between the configured URL and the intent URL. Back presses,
 * activity results and permission results go to the bridge when one exists. finish notifies
 * ConfigManager, and onDestroy tears down the bridge and then the WebView. Lifecycle calls route
 * through static helpers that report to ActivityLifecycleTracker.
 */
package com.ss.android.bytedcert.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.helios.sdk.utils.ActivityLifecycleTracker;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.ss.android.bytedcert.R;
import com.ss.android.bytedcert.bridge.WebBridge;
import com.ss.android.bytedcert.manager.ConfigManager;
import com.ss.android.bytedcert.utils.ScreenUtil;
import com.ss.android.ugc.sicily.compat.ActivityOrientationHelper;

public class SDKWebActivity extends AppCompatActivity {
  public WebBridge webClient;
  
  public ConfigManager config;
  
  public WebView webView;
  
  public String url;
  
  /**
   * When true, back presses are handed to the WebBridge instead of closing the activity.
   */
  public boolean useWebBack;
  
  @Override
  public void finish() {
    // ConfigManager is told before super.finish, whichever path led to finishing.
    ConfigManager.getInstance().onWebActivityFinish();
    super.finish();
  }
  
  @Override
  public void onBackPressed() {
    // With useWebBack set but no bridge yet, the press is consumed and nothing happens.
    if (this.useWebBack) {
      WebBridge bridge = this.webClient;
      if (bridge != null) {
        bridge.onBackPressed();
        return;
      } 
    } else {
      super.onBackPressed();
    } 
  }
  
  @Override
  public void onCreate(Bundle paramBundle) {
    createSafely(this, paramBundle);
  }
  
  // On API 26 translucent or floating activities must not keep a fixed orientation.
  public static void createSafely(SDKWebActivity activity, Bundle bundle) {
    try {
      if (Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(activity)) {
        ActivityOrientationHelper.fixOrientation(activity);
      }
      activity.performCreate(bundle);
    } catch (IllegalArgumentException exception) {
      // An IllegalArgumentException during creation finishes the activity instead of crashing it.
      if (!activity.isFinishing()) {
        activity.finish();
      }
    }
  }
  
  public void performCreate(Bundle paramBundle) {
    ActivityLifecycleTracker.onActivityCreated(this, paramBundle);
    super.onCreate(paramBundle);
    setContentView(R.layout.byted_cert_activity_web);
    // -1 is the ARGB int for opaque white.
    ScreenUtil.setStatusBarColor(this, -1);
    // url and config must both be set before loadPage, which reads config.useConfigUrl and may
    // fall back to url.
    readUrlFromIntent(getIntent());
    this.config = ConfigManager.getInstance();
    loadPage();
  }
  
  public void loadPage() {
    String str;
    // The WebView and bridge are created only once, so repeated calls reload the page without
    // rebuilding them; JavaScript and DOM storage are turned on for the page.
    if (this.webView == null) {
      this.webView = findViewById(R.id.byted_cert_web_view);
      WebSettings webSettings = this.webView.getSettings();
      webSettings.setJavaScriptEnabled(true);
      webSettings.setDomStorageEnabled(true);
    } 
    if (this.webClient == null) {
      WebView webView = this.webView;
      this.webClient = new WebBridge(webView, this);
    } 
    // When useConfigUrl is set, the URL from ConfigManager takes priority and the intent URL is
    // ignored.
    if (this.config.useConfigUrl) {
      str = this.config.getConfigUrl();
    } else {
      str = this.url;
    } 
    this.webView.loadUrl(str);
  }
  
  @Override
  public void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent) {
    super.onActivityResult(paramInt1, paramInt2, paramIntent);
    WebBridge bridge = this.webClient;
    // Results from screens the bridge launched are forwarded to it; with no bridge they are
    // dropped.
    if (bridge != null)
      bridge.onActivityResult(paramInt1, paramInt2, paramIntent); 
  }
  
  @Override
  public void onDestroy() {
    ActivityLifecycleTracker.onActivityDestroyed(this);
    super.onDestroy();
    WebBridge bridge = this.webClient;
    if (bridge != null) {
      // The bridge is released first and its field nulled, so later callbacks skip it.
      bridge.onDestroy();
      this.webClient = null;
    } 
    WebView webView = this.webView;
    if (webView != null) {
      // Clients are cleared and the view detached from its parent before destroy. destroy runs
      // only when the parent is a ViewGroup, and any error from it is swallowed.
      webView.setWebChromeClient(null);
      this.webView.setWebViewClient(null);
      ViewParent viewParent = this.webView.getParent();
      if (viewParent instanceof ViewGroup) {
        ((ViewGroup)viewParent).removeView(this.webView);
        try {
          this.webView.destroy();
        } catch (Throwable throwable) {}
      } 
      this.webView = null;
    } 
  }
  
  @Override
  public void onRequestPermissionsResult(int paramInt, String[] paramArrayOfString, int[] paramArrayOfint) {
    super.onRequestPermissionsResult(paramInt, paramArrayOfString, paramArrayOfint);
    WebBridge bridge = this.webClient;
    if (bridge != null)
      bridge.onRequestPermissionsResult(paramInt, paramArrayOfString, paramArrayOfint); 
  }
  
  private void readUrlFromIntent(Intent paramIntent) {
    this.url = paramIntent.getStringExtra("web_url");
  }
  
  public void performStop() {
    ActivityLifecycleTracker.onActivityStopped(this);
    super.onStop();
  }
  
  // Runs pending pre-draw listeners after the activity has stopped.
  public static void stopWithPreDraw(SDKWebActivity activity) {
    activity.performStop();
    if (EnterTransitionCrashOptimizer.getContext() != null) {
      try {
        activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
      } catch (Throwable throwable) {}
    }
  }
  
  // On API 26 translucent or floating activities must not request an orientation.
  public static void setOrientationSafely(SDKWebActivity activity, int orientation) {
    try {
      if (Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(activity)) {
        return;
      }
      activity.applyRequestedOrientation(orientation);
    } catch (IllegalArgumentException exception) {
      if (!activity.isFinishing()) {
        activity.finish();
      }
    }
  }
  
  public void applyRequestedOrientation(int orientation) {
    // Goes straight to super so the override below is not re-entered.
    super.setRequestedOrientation(orientation);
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
  
  @Override
  public void onStop() {
    stopWithPreDraw(this);
  }
  
  @Override
  public void setRequestedOrientation(int orientation) {
    setOrientationSafely(this, orientation);
  }
}

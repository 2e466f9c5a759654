/*
 * Holds the state of a deep-link launch and processes an incoming intent in deeplink(). That call
 * first checks privacy-policy agreement. Without agreement it starts the app's launch intent and
 * reports PRIVACY_POLICY. With agreement it stores the activity, intent and scene, keeps a copy of
 * the first intent it sees, and validates an optional open_url extra. It then fills launchDataBoat
 * with the user id, launch method and page source and hands the intent to ZlinkManager. Failures
 * go to a DeepLinkCallback, which falls back to a no-op default.
 */
package com.ss.android.ugc.sicily.schema.zink;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.bytedance.common.utility.StringUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.utils.DebugUtils;
import com.ss.android.ugc.sicily.common.utils.IntentUtils;
import com.ss.android.ugc.sicily.common.utils.privacy.PrivacyPolicyAgreementProxy;
import com.ss.android.ugc.sicily.schema.api.zlink.LinkScene;

import java.net.URLDecoder;

public class DeepLinkImpl {
  public static ChangeQuickRedirect changeQuickRedirect;
  public Activity mActivity;
  public Context mAppContext;

  public DeepLinkCallback mOnDeeplinkCallback;
  public ContextIntentOutListener mOnGetContextLancetIntentOut;
  public boolean mNoMatched;

  /**
   * Copy of the first non-null intent passed to deeplink; later calls never replace it.
   */
  public Intent mLauncherIntent;
  public Intent mIntent;
  /**
   * Set only by checkAndParseUri, from an open_url extra; deeplink itself reads the intent's data
   * URI instead.
   */
  public Uri mUri;
  public String mTrackSessionId;
  public boolean isFromSelf = false;
  public boolean mFromNotification = false;
  public boolean mIsFromShareReflow = false;
  public boolean isFromAf = false;
  public boolean isFromFb = false;
  public boolean mIsEmptyUrlJump = false;
  /**
   * Collects launch details across calls: the user id is overwritten each time, while launch
   * method and page source keep their first non-empty value.
   */
  public LaunchData launchDataBoat = new LaunchData();
  public String gdLabel = "";

  public boolean isOpenAwemeDetail = false;
  public Intent mainIntent = null;
  public Intent loginIntent = null;
  public LinkScene mFromScene = LinkScene.DEFAULT_KNOWN;

  public interface DeepLinkCallback {
    class DefaultDeepLinkCallback implements DeepLinkCallback {
      @Override
      public void onSuccess() {

      }

      @Override
      public void onStart() {

      }

      @Override
      public void onFailed(DeepLinkErrorCode code) {
      }
    }

    void onSuccess();

    void onStart();

    void onFailed(DeepLinkErrorCode code);


    /**
     * Each constant pairs a numeric code, 101 to 103, with a message; only PRIVACY_POLICY and
     * PARSE_URI_FAILED are raised in this class.
     */
    enum DeepLinkErrorCode {
      PRIVACY_POLICY(101, "隐私弹窗未同意"),
      PREINSTALL_USER_AUTHORIZE(102, "厂商预装包用户授权"),
      PARSE_URI_FAILED(103, "Uri解析失败");

      public static ChangeQuickRedirect changeQuickRedirect;
      public int code;
      public String msg;

      DeepLinkErrorCode(int code, String msg) {
        this.code = code;
        this.msg = msg;
      }
    }
  }

  public interface ContextIntentOutListener {
  }


  public boolean mIsAsyncHandleUri = false;
  public boolean mIsSmartRouterIntercepted = false;
  public boolean mIsCalledHandledUri = false;
  public boolean mIsFallback = false;
  public boolean mIsRetarget = false;

  public boolean mIsToDefaultHomePage = false;
  public boolean mIsSentOpenUrlEvent = false;
  public boolean mIsSentPushEvent = false;

  public boolean mIsMiniAppDeepLink = false;
  public boolean mIsLaunchOptimize = false;

  private String getFromUserIdByParamsUrl(String paramsUrl) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{paramsUrl}, this, changeQuickRedirect, false, 65780);
    if (result.isSupported) {
      return (String) result.result;
    }

    Uri u = Uri.parse(URLDecoder.decode(paramsUrl));
    return u.getQueryParameter("user_id") == null ? "" : u.getQueryParameter("user_id");
  }

  public void injectLaunchOriginIntentFirstOfAll(Intent intent) {
    if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 65777).isSupported) {
      return;
    }
    // Only the first non-null intent is copied, and the copy does not follow later changes to the
    // caller's intent.
    if (mLauncherIntent == null && intent != null) {
      mLauncherIntent = new Intent(intent);
    }
  }

  private void startActivity(Intent intent, Bundle bundle) {
    if (PatchProxy.proxy(new Object[]{intent, bundle}, this, changeQuickRedirect, false, 65773).isSupported) {
      return;
    }

    // Both overloads start from getContext(), so mActivity or mAppContext must already be set.
    getContext().startActivity(intent, bundle);
  }

  public void startActivity(Intent intent) {
    if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 65779).isSupported) {
      return;
    }

    getContext().startActivity(intent);
  }

  /**
   * true 隐私弹窗未同意
   */
  private boolean checkPrivacyPolicy() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65776);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    // deeplink treats a true result as the signal to abort with PRIVACY_POLICY.
    return !PrivacyPolicyAgreementProxy.instance.isUserAgreePrivacyPolicy();
  }

  private boolean checkAndParseUri(Intent intent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 65775);
    if (result.isSupported) {
      return (Boolean) result.result;
    }

    if (intent == null) {
      return false;
    }

    String action = intent.getAction();
    if ((!StringUtils.isEmpty(action)) && action.indexOf("com.ss.android.sdk.") == 0) {
      String url = intent.getStringExtra("open_url");
      if (!StringUtils.isEmpty(url)) {
        try {
          mUri = Uri.parse(url);
        } catch (Exception e) {
          return false;
        }
      }
    }
    return true;
  }

  private DeepLinkCallback getOnDeeplinkCallback() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65778);
    if (result.isSupported) {
      return (DeepLinkCallback) result.result;
    }

    // Lazily installs the no-op default so callbacks can be invoked without null checks;
    // setOnDeeplinkCallback replaces it at any time.
    if (mOnDeeplinkCallback == null) {
      mOnDeeplinkCallback = new DeepLinkCallback.DefaultDeepLinkCallback();
    }
    return mOnDeeplinkCallback;
  }

  public DeepLinkImpl setDeepLinkTrackTea() {
    return this;
  }

  public void deeplink(Activity activity, Intent intent, LinkScene fromScene) {
    if (PatchProxy.proxy(new Object[]{activity, intent, fromScene}, this, changeQuickRedirect, false, 65774).isSupported) {
      return;
    }

    // A null activity throws only in debug builds; otherwise the call returns silently without any
    // callback.
    if (activity == null) {
      if (DebugUtils.isDebug()) {
        throw new RuntimeException("context must NOT be NULL !");
      }
      return;
    }

    if (checkPrivacyPolicy()) {
      // Returns before the activity, intent and scene are stored, so this call keeps no state
      // beyond the launch it started.
      Intent launchIntent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
      startActivity(launchIntent);
      getOnDeeplinkCallback().onFailed(DeepLinkCallback.DeepLinkErrorCode.PRIVACY_POLICY);
      return;
    }

    this.mActivity = activity;
    this.mIntent = intent;
    this.mFromScene = fromScene;
    // Must follow the assignment of mIntent, since it copies that field.
    injectLaunchOriginIntentFirstOfAll(mIntent);
    getOnDeeplinkCallback();

    // A null intent fails here and is reported as PARSE_URI_FAILED, so mIntent is non-null from
    // this point on.
    if (!checkAndParseUri(intent)) {
      getOnDeeplinkCallback().onFailed(DeepLinkCallback.DeepLinkErrorCode.PARSE_URI_FAILED);
      return;
    }

    Uri uri = mIntent.getData();
    isFromSelf = IntentUtils.getBooleanExtra(mIntent, "is_from_self", false);
    mFromNotification = IntentUtils.getBooleanExtra(mIntent, "from_notification", false);
    getOnDeeplinkCallback();
    intent.getBooleanExtra("is_zlink", false);

    // The intent extra wins over params_url; when neither is present, the stored user id keeps its
    // previous value.
    if (intent.getStringExtra("user_id") != null) {
         launchDataBoat.setUserId(intent.getStringExtra("user_id"));
    } else if (uri != null && uri.getQueryParameter("params_url") != null) {
        launchDataBoat.setUserId(getFromUserIdByParamsUrl(uri.getQueryParameter("params_url")));
    }

    // Each value is passed only when its extra exists, and LaunchData keeps its first non-empty
    // value, so a later deeplink call on this instance cannot override them.
    if (intent.getStringExtra("launch_method") != null) {
        launchDataBoat.setLaunchMethod(intent.getStringExtra("launch_method"));
    }
    if (intent.getStringExtra("page_source") != null) {
        launchDataBoat.setPageSource(intent.getStringExtra("page_source"));
    }

    // Runs only after launchDataBoat has been filled for this intent.
    ZlinkManager.INSTANCE.handleNewIntent(intent);
  }


  /**
   * Prefers the stored activity; mAppContext is used only while no activity has been stored.
   */
  public Context getContext() {
    return mActivity != null ? mActivity : mAppContext;
  }


  public void setOnDeeplinkCallback(DeepLinkCallback onDeeplinkCallback) {
    this.mOnDeeplinkCallback = onDeeplinkCallback;
  }

  public void setOnGetContextLancetIntentOut(ContextIntentOutListener onGetContextLancetIntentOut) {
    this.mOnGetContextLancetIntentOut = onGetContextLancetIntentOut;
  }

  /**
   * Resets only mNoMatched; the other flags and launchDataBoat keep their values.
   */
  public void clear() {
    mNoMatched = false;
  }

  public void startAppActivity() {

  }

  public LinkScene getFromScene() {
    return mFromScene;
  }

}

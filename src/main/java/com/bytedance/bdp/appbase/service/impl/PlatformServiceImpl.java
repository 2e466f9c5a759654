/*
 * Handles phone-number binding and platform login for one app context against the open API.
 * requestGetBindPhoneNumber moves the blocking phone-number fetch onto a worker thread. There, a
 * random key and iv are RSA-encrypted into a ttcode and sent with the platform session, and the
 * same pair AES-decrypts the returned number before the listener is called on the UI thread.
 * requestLoginPlatform either asks the host to log the user in or hands the host session to
 * loginPlatform, which builds the login URL and headers and sends an asynchronous request. Both
 * paths read host, account and context services from BdpManager.
 */
package com.bytedance.bdp.appbase.service.impl;

import android.app.Application;
import android.text.TextUtils;
import android.util.Base64;

import com.bytedance.bdp.appbase.BaseAppContext;
import com.bytedance.bdp.appbase.base.event.BdpAppEvent;
import com.bytedance.bdp.appbase.base.network.BdpAppNet;
import com.bytedance.bdp.appbase.base.thread.BdpThreadUtil;
import com.bytedance.bdp.appbase.bdpapiextend.BdpOpenApiUrlService;
import com.bytedance.bdp.appbase.core.AppInfo;
import com.bytedance.bdp.appbase.service.protocol.forebackground.ForeBackgroundService;
import com.bytedance.bdp.appbase.service.protocol.platform.BindPhoneNumberListener;
import com.bytedance.bdp.appbase.service.protocol.platform.HostClientLoginListener;
import com.bytedance.bdp.appbase.service.protocol.platform.PlatformLoginListener;
import com.bytedance.bdp.appbase.service.protocol.platform.PlatformService;
import com.bytedance.bdp.bdpbase.manager.BdpManager;
import com.bytedance.bdp.bdpbase.util.RSAUtil;
import com.bytedance.bdp.bdpbase.util.SafetyUtil;
import com.bytedance.bdp.serviceapi.defaults.network.NetCallback;
import com.bytedance.bdp.serviceapi.hostimpl.Info.BdpContextService;
import com.bytedance.bdp.serviceapi.hostimpl.Info.BdpInfoService;
import com.bytedance.bdp.serviceapi.hostimpl.Info.HostInfo;
import com.bytedance.bdp.serviceapi.hostimpl.account.BdpAccountService;
import com.bytedance.bdp.serviceapi.hostimpl.account.callback.LoginCallback;
import com.bytedance.bdp.serviceapi.hostimpl.account.model.UserInfo;
import com.tt.miniapphost.MiniAppLogger;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PlatformServiceImpl extends PlatformService {
  public PlatformServiceImpl(BaseAppContext context) {
    super(context);
  }

  /**
   * Posts the failure to the UI thread, like the success path, so binding results reach the
   * listener there; the reason goes in the last argument, with no number, data or iv.
   */
  private void notifyBindFail(final BindPhoneNumberListener listener, final String message) {
    BdpThreadUtil.runOnUIThread(new Runnable() {
          public void run() {
            listener.onBindResult(false, null, null, false, message);
          }
        });
  }

  /**
   * Makes synchronous network calls, so it is reached through requestGetBindPhoneNumber on a
   * worker thread.
   */
  public void fetchBindPhoneNumber(boolean trackEvent, boolean forceLogin, final BindPhoneNumberListener bindPhoneNumberListener) {
    HostInfo hostInfo = BdpManager.getInst().getService(BdpInfoService.class).getHostInfo();
    UserInfo userInfo = BdpManager.getInst().getService(BdpAccountService.class).getUserInfo();
    AppInfo appInfo = getContext().getAppInfo();
    // A platform session is only looked up for a logged-in host user; a logged-out user always
    // lands in the failure branch below.
    String platformSession = userInfo.login ? getPlatformSession(appInfo.getAppId()) : null;
    // With no session, nothing further runs and the listener is told of the failure; the tracking
    // event records the logged-out state.
    if (TextUtils.isEmpty(platformSession)) {
      if (trackEvent) {
        BdpAppEvent.Builder builder = BdpAppEvent.builder("mp_auth_process_trigger", appInfo);
        builder.kv("login_status_before_action", "False");
        builder.flush();
      }
      notifyBindFail(bindPhoneNumberListener, "no platform session");
      return;
    } 
    if (trackEvent) {
      BdpAppEvent.Builder builder = BdpAppEvent.builder("mp_auth_process_trigger", appInfo);
      builder.kv("login_status_before_action", "True");
      builder.flush();
    } 
    Application application = BdpManager.getInst().getService(BdpContextService.class).getHostApplication();
    // i stays 0 and only bounds the loop; retry counts down from 3, so there are at most three
    // attempts, each with freshly generated strings.
    int i = 0;
    String apiDomain = BdpManager.getInst().getService(BdpOpenApiUrlService.class).getCurrentDomain();
    String key = null;
    String iv = null;
    byte[] secret = null;
    String ttCode = null;
    // Try up to three times to get an RSA-encrypted "key#iv" pair
    int retry = 3;
    while (retry > i) {
      // The key and iv outlive the loop because the same pair later decrypts the phone number in
      // the response.
      key = SafetyUtil.genRandomString();
      iv = SafetyUtil.genRandomString();
      secret = RSAUtil.encryptContent(application, key + "#" + iv);
      if(secret != null) {
         // 10 = Base64.URL_SAFE | Base64.NO_WRAP
         ttCode = Base64.encodeToString(secret, 10);
      }
      if (!TextUtils.isEmpty(ttCode))
        break; 
      MiniAppLogger.error("PlatformService", new Object[] { "ttCode isEmpty." });
      retry--;
    } 
    // If all three attempts produced no ttCode, the method logs and stops before any request is
    // made.
    if (TextUtils.isEmpty(ttCode)) {
      MiniAppLogger.error("PlatformService", new Object[] { "ttCode isEmpty." });
      return;
    } 
    MiniAppLogger.info("PlatformService", new Object[] { "ttCode ", ttCode });
    StringBuilder urlBuilder = new StringBuilder();
    urlBuilder.append(apiDomain);
    urlBuilder.append("/api/apps/user/phonenumber");
    String url = urlBuilder.toString();
    String aid = hostInfo.getAid();
    String appId = appInfo.getAppId();
    Object[] queryArgs = new Object[4];
    queryArgs[0] = aid;
    queryArgs[1] = appId;
    queryArgs[2] = platformSession;
    queryArgs[3] = ttCode;
    // Produces a query such as "?aid=A&appid=B&session=S&ttcode=T", with each value inserted as it
    // is.
    String query = String.format(Locale.getDefault(), "?aid=%s&appid=%s&session=%s&ttcode=%s", queryArgs);
    url = url + query;
    // Synchronous GET; an empty body leads to one more request against a fixed fallback domain
    // with the same path and query.
    String firstContent = BdpAppNet.INSTANCE.get(application, url, null).getContent();
    String response = firstContent;
    if (TextUtils.isEmpty(firstContent)) {
      String fallbackUrl = "https://fallback.example";
      if (!TextUtils.isEmpty("https://fallback.example")) {
        StringBuilder fallbackBuilder = new StringBuilder();
        fallbackBuilder.append(fallbackUrl);
        fallbackBuilder.append("/api/apps/user/phonenumber");
        fallbackUrl = fallbackBuilder.toString();
        Object[] fallbackArgs = new Object[4];
        fallbackArgs[0] = aid;
        fallbackArgs[1] = appId;
        fallbackArgs[2] = platformSession;
        fallbackArgs[3] = ttCode;
        String fallbackQuery = String.format(Locale.getDefault(), "?aid=%s&appid=%s&session=%s&ttcode=%s", fallbackArgs);
        fallbackUrl = fallbackUrl + fallbackQuery;
        response = BdpAppNet.INSTANCE.get(application, fallbackUrl, null).getContent();
      } 
    } 
    // If both requests returned nothing, the method stops here.
    if (TextUtils.isEmpty(response))
      return; 
    try {
      JSONObject responseJson = new JSONObject(response);
      // A nonzero "error" field means the server refused, and its "message" becomes the failure
      // reason given to the listener.
      if (responseJson.optInt("error") != 0) {
        MiniAppLogger.error("PlatformService", new Object[] { "getBindPhoneNumber fail. message:", responseJson.optString("message") });
        notifyBindFail(bindPhoneNumberListener, responseJson.optString("message"));
        return;
      } 
      JSONObject data = responseJson.optJSONObject("data");
      // encryptedData and iv come from the "data" object and are passed on as received, while the
      // phone number is read from the top level and decrypted with the local key and iv.
      String encryptedDataText = data.optString("encryptedData");
      String responseIvText = data.optString("iv");
      String encryptedPhoneNumber = responseJson.optString("phonenumber");
      String decrypted = SafetyUtil.AESDecrypt(key, iv, encryptedPhoneNumber);
      // An empty decryption result is reported as "decrypt fail" rather than as a success with an
      // empty number.
      final boolean valid = !TextUtils.isEmpty(decrypted);
      final String phoneNumber = decrypted;
      final String encryptedData = encryptedDataText;
      final String responseIv = responseIvText;
      BdpThreadUtil.runOnUIThread(new Runnable() {
            public void run() {
              if (!valid) {
                bindPhoneNumberListener.onBindResult(false, null, null, false, "decrypt fail");
                return;
              }
              // On success the fifth argument carries the server's iv instead of a message.
              bindPhoneNumberListener.onBindResult(true, phoneNumber, encryptedData, false, responseIv);
            }
          });
      return;
    } catch (JSONException jsonException) {
      MiniAppLogger.info("PlatformService", new Object[] { "getBindPhoneNumber", jsonException });
      notifyBindFail(bindPhoneNumberListener, "getBindPhoneNumber fail");
      return;
    } 
  }

  @Override
  public void loginPlatform(String hostSession, long startTime, PlatformLoginListener listener) {
    MiniAppLogger.info("PlatformService", new Object[]{"loginMiniAppPlatform"});
    BdpOpenApiUrlService openApiUrlService = BdpManager.getInst().getService(BdpOpenApiUrlService.class);
    BdpInfoService infoService = BdpManager.getInst().getService(BdpInfoService.class);
    // The app id is appended straight onto the login URL from BdpOpenApiUrlService. Then "&aid="
    // is added only when host info exists, and "&anonymousid=" only when a local temporary id is
    // set.
    String loginUrl = openApiUrlService.getLoginUrl() + getContext().getAppInfo().getAppId();
    HostInfo hostInfo = infoService.getHostInfo();
    if (hostInfo != null) {
      StringBuilder stringBuilder = new StringBuilder();
      stringBuilder.append(loginUrl);
      stringBuilder.append("&aid=");
      stringBuilder.append(hostInfo.getAid());
      loginUrl = stringBuilder.toString();
    } 
    String localTmpId = getLocalTmpId();
    String requestUrl;
    if (!TextUtils.isEmpty(localTmpId)) {
      StringBuilder stringBuilder = new StringBuilder();
      stringBuilder.append(loginUrl);
      stringBuilder.append("&anonymousid=");
      stringBuilder.append(localTmpId);
      requestUrl = stringBuilder.toString();
    } else {
      requestUrl = loginUrl;
    } 
    Map<String, String> headers = new HashMap<>();
    // Headers are added only for non-empty values, so a logged-out caller passing a null session
    // sends no session header.
    if (!TextUtils.isEmpty(hostSession))
      headers.put("X-Tma-Host-Sessionid", hostSession); 
    String deviceId = hostInfo != null ? hostInfo.getDeviceId() : null;
    if (!TextUtils.isEmpty(deviceId))
      headers.put("X-Tma-Host-Deviceid", deviceId); 
    JSONObject requestInfo = new JSONObject();
    try {
      requestInfo.put("url", requestUrl);
      requestInfo.put("X-Tma-Host-Sessionid", hostSession);
      requestInfo.put("X-Tma-Host-Deviceid", deviceId);
    } catch (JSONException jsonException) {
      MiniAppLogger.error("PlatformService", new Object[] { jsonException });
    } 
    // Only failures are handled here; they are logged and reported to the listener.
    final PlatformLoginListener loginListener = listener;
    NetCallback netCallback = new NetCallback() {
        public void onFailure(String message, Throwable throwable) {
          if(throwable == null) {
             MiniAppLogger.warn("PlatformService", new Object[]{"request login tt platform fail:", message});
          } else {
              MiniAppLogger.warn("PlatformService", new Object[]{"request login tt platform fail:", throwable});
          }
          loginListener.onLoginFail(message);
        }
      };
    // Asynchronous request made with the host application as context; failures arrive through
    // netCallback.
    BdpAppNet.INSTANCE.get(BdpManager.getInst().getService(BdpContextService.class).getHostApplication(), requestUrl, headers, netCallback);
  }
  
  @Override
  public void requestGetBindPhoneNumber(final boolean trackEvent, final boolean forceLogin, final BindPhoneNumberListener bindPhoneNumberListener) {
    // Moves the blocking fetch off the caller's thread; the listener is called back on the UI
    // thread.
    BdpThreadUtil.runOnWorkThread(new Runnable() {
          public void run() {
            PlatformServiceImpl.this.fetchBindPhoneNumber(trackEvent, forceLogin, bindPhoneNumberListener);
          }
        });
  }
  
  @Override
  public void requestLoginPlatform(boolean forceLoginHostClient, long startTime, PlatformLoginListener platformLoginListener, HostClientLoginListener hostClientLoginListener) {
    BdpAccountService accountService = BdpManager.getInst().getService(BdpAccountService.class);
    UserInfo userInfo = accountService.getUserInfo();
    MiniAppLogger.info("PlatformService", new Object[] { "requestLoginMiniAppPlatform forceLoginHostClient:", Boolean.valueOf(forceLoginHostClient) });
    // Host login is tried only when the user is logged out and the caller forces it. Otherwise
    // platform login goes ahead, with a null session for a logged-out user.
    if (!userInfo.login && forceLoginHostClient) {
      // Without a host listener the request fails at once through the platform listener.
      if (hostClientLoginListener == null) {
        platformLoginListener.onLoginFail("error host login fail");
        return;
      } 
      // No host login is started while the app is in the background; the host listener is told
      // instead.
      if (getContext().getService(ForeBackgroundService.class).isBackground()) {
        MiniAppLogger.warn("PlatformService", new Object[] { "requestLoginHostClient when background or going background" });
        hostClientLoginListener.onLoginWhenBackground();
        return;
      } 
      // Starts the host login on the current activity and returns; platform login is not requested
      // on this path.
      accountService.login(getContext().getCurrentActivity(), new LoginCallback() {});
      return;
    } 
    String session = userInfo.login ? userInfo.sessionId : null;
    loginPlatform(session, startTime, platformLoginListener);
  }
}

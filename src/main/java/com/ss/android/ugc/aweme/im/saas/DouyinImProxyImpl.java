package com.ss.android.ugc.aweme.im.saas;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.im.saas.host_interface.model.ImConfig;
import com.ss.android.ugc.aweme.im.saas.host_interface.model.UserSession;
import com.ss.android.ugc.aweme.im.saas.mock.ImBaseMockService;
import com.ss.android.ugc.aweme.im.saas.tools.MessageConvertUtil;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * IDouyinImProxy over one host session: the tokens and ids come from the session, the switches
 * from the init options, and the callbacks go to the host's proxy.
 */
public final class DouyinImProxyImpl implements IDouyinImProxy {
  public final UserSession session;
  public final ImConfig imConfig;
  public final com.ss.android.ugc.aweme.im.saas.host_interface.IDouyinImProxy hostProxy;
  public final IMockService mockService = new ImBaseMockService();
  /**
   * In-app push switch of the settings screen; starts from the init options' showNotice.
   */
  public volatile boolean enablePush;

  public DouyinImProxyImpl(UserSession session, ImConfig imConfig,
      com.ss.android.ugc.aweme.im.saas.host_interface.IDouyinImProxy hostProxy) {
    this.session = session;
    this.imConfig = imConfig;
    this.hostProxy = hostProxy;
    this.enablePush = imConfig.getShowNotice();
  }

  public void updateEnablePush(boolean enablePush) {
    this.enablePush = enablePush;
  }

  @Override
  public String getAccessToken() {
    return session.accessToken;
  }

  @Override
  public String getXTtToken() {
    return session.xTtToken;
  }

  @Override
  public String getOpenId() {
    return session.openId;
  }

  @Override
  public String getSecUid() {
    return session.secUid;
  }

  @Override
  public String getSecPlatformUid() {
    return session.secPlatformUid != null ? session.secPlatformUid : "";
  }

  @Override
  public boolean getHideImSwitch() {
    return imConfig.isHideImSwitch();
  }

  @Override
  public IMockService getMockService() {
    return mockService;
  }

  /**
   * The host is told of the newest message of the batch only.
   */
  @Override
  public void onGetNewMessage(List<Message2> messages) {
    if (messages == null || messages.isEmpty()) {
      return;
    }
    hostProxy.onGetNewMessage(MessageConvertUtil.convertMessage(messages.get(messages.size() - 1)));
  }

  @Override
  public void onEvent(String event, JSONObject params) {
    hostProxy.onEvent(event, params);
  }

  @Override
  public void onQueryAwemeVideo(List<String> videoIds) {
    hostProxy.onQueryAwemeVideo(videoIds);
  }

  @Override
  public void openUserProfilePage(Context context, String nickname, String secUid, Map<String, String> params) {
    hostProxy.openUserProfilePage(context, nickname, secUid, params);
  }

  @Override
  public void openUrl(Context context, String url) {
    hostProxy.openUrl(context, url);
  }

  @Override
  public void openAwemeDetailPage(Context context, String awemeId, int awemeType, Map<String, String> params) {
    hostProxy.openAwemeDetailPage(context, awemeId, awemeType, params);
  }

  /**
   * Opens the dialer with the number filled in; the user places the call.
   */
  @Override
  public void makePhoneCall(Activity activity, String callingParty, String displayNumber, String name, String enterFromMerge) {
    activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + callingParty)));
  }
}

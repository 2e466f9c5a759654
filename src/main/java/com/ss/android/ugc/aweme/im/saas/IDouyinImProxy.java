package com.ss.android.ugc.aweme.im.saas;

import android.app.Activity;
import android.content.Context;

import com.bytedance.im.core.model.Message2;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The SDK's view of its host: the signed-in session, the init options, and the host callbacks,
 * held by ImSaas once initIm has run.
 */
public interface IDouyinImProxy {
  String getAccessToken();

  String getXTtToken();

  String getOpenId();

  String getSecUid();

  String getSecPlatformUid();

  boolean getHideImSwitch();

  IMockService getMockService();

  /**
   * Called with each batch of received or sent messages.
   */
  void onGetNewMessage(List<Message2> messages);

  void onEvent(String event, JSONObject params);

  void onQueryAwemeVideo(List<String> videoIds);

  void openUserProfilePage(Context context, String nickname, String secUid, Map<String, String> params);

  void openUrl(Context context, String url);

  void openAwemeDetailPage(Context context, String awemeId, int awemeType, Map<String, String> params);

  void makePhoneCall(Activity activity, String callingParty, String displayNumber, String name, String enterFromMerge);
}

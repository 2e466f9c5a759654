/*
 * Callbacks the host implements and hands to IDouyinIm.initIm. Through them the IM side reports
 * init completion, unread counts, new messages, in-app pushes and broadcast events. It also asks
 * the host to open user profiles, external URLs or video detail pages, to refresh auth when a
 * token expires, and to show or hide the entrance.
 */
package com.ss.android.ugc.aweme.im.saas.host_interface;

import android.content.Context;

import androidx.annotation.Nullable;

import com.ss.android.ugc.aweme.im.saas.host_interface.model.InnerPushModel;
import com.ss.android.ugc.aweme.im.saas.host_interface.model.SaasMessage;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public interface IDouyinImProxy {

  /**
   * IM 初始化完成
   */
  void onInitFinished();

  void onQueryAwemeVideo(List<String> videoIds);

  /**
   * 广播监听
   */
  void onEvent(String event, JSONObject event_json);

  void onGetUnreadCount(int unread);

  void onGetNewMessage(SaasMessage message);

  void onGetInnerPush(InnerPushModel model);

  // 打开抖音他人主页
  void openUserProfilePage(Context context, String nickname, String secUid, @Nullable Map<String, String> params);

  // 打开外部的H5
  void openUrl(Context context, String url);

  void openAwemeDetailPage(Context context, String awemeId, int awemeType, @Nullable Map<String, String> params);

  void syncAuthIfTokenExpired();

  void onDouyinImEntranceStateChanged(boolean show);
}

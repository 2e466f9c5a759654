/*
 * Declares the IM service the host app drives. It receives InitParams plus an IDouyinImProxy
 * callback object through initIm, is logged in with a UserSession and logged out, and is told
 * about user changes through onUserUpdate. It opens the conversation list or a chat page from a
 * Context, a chat id, a SaasMessage or a peer sec uid; the overloads without a Map pass no extra
 * parameters. It also exposes status queries, the share service, an image-loading config and
 * bubble event logging.
 */
package com.ss.android.ugc.aweme.im.saas.host_interface;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.im.saas.host_interface.model.ImInfo;
import com.ss.android.ugc.aweme.im.saas.host_interface.model.ImLightenConfig;
import com.ss.android.ugc.aweme.im.saas.host_interface.model.InitParams;
import com.ss.android.ugc.aweme.im.saas.host_interface.model.SaasMessage;
import com.ss.android.ugc.aweme.im.saas.host_interface.model.UserSession;
import com.ss.android.ugc.aweme.im.saas.host_interface.share.ISaasImShareService;

import java.util.Map;

public interface IDouyinIm {

  /**
   * 初始化
   */
  void initIm(@NonNull InitParams initParams, @NonNull IDouyinImProxy douyinImProxy);

  /**
   * Takes the same UserSession type that InitParams carries, so a session can be supplied at init
   * or later through this call.
   */
  void login(@NonNull UserSession userSession);

  /**
   * 获得IM分享服务
   */
  ISaasImShareService getShareService();

  /**
   * 登出
   */
  void logout();

  /**
   * 用户更新后，更新宿主相关信息
   */
  void onUserUpdate(String secUid, String nickname);

  /**
   * 添加参数
   */
  void startConversationListActivity(Context context, @Nullable Map<String, String> bundle);

  /**
   * 会话列表
   */
  void startConversationListActivity(Context context);

  /**
   * 跳转到聊天页
   */
  void startChatRoomActivity(String chatId, @Nullable Map<String, String> bundle);

  /**
   * 跳转到聊天页
   */
  void startChatRoomActivity(String chatId);

  /***
   * 跳转到聊天页
   */
  void startChatRoomActivity(SaasMessage message);

  /**
   * 根据对方的sec uid进行跳转
   */
  void startChatRoomActivityBySecUid(String secUid, @Nullable Map<String, String> bundle);

  boolean shouldShowDouyinImEntrance();

  /**
   * Returned as LiveData so observers get teen-mode changes pushed to them instead of polling.
   */
  LiveData<Boolean> getTeenModeLiveData();

  /**
   * Lets callers check readiness before using other calls; the proxy's onInitFinished reports the
   * same moment as a push.
   */
  boolean hasImInitFinished();

  /**
   * May return null, so callers must handle the case where no ImInfo is available yet.
   */
  @Nullable
  ImInfo getLatestImInfo();

  /**
   * Builds the ImLightenConfig bundle of converter factory, image fetcher factory and named disk
   * cache directories from the given Context.
   */
  ImLightenConfig getImLightenInitConfig(Context context);

  /**
   * 记录Tips的展示和点击，仅限曝光、点击
   *
   * @param event    事件类型
   * @param tipsName 气泡的名称
   */
  void logBubbleShowOrClick(String event, String tipsName);
}

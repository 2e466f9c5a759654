/*
 * Mutable holder, filled field by field; both start at zero and null.
 */
package com.ss.android.ugc.aweme.im.saas.host_interface.model;

import java.io.Serializable;

/**
 * 私信入口展示用的未读数和最新一条消息；未初始化或未登录时为空
 */
public class ImInfo implements Serializable {
  public int unreadCount;
  public SaasMessage latestMessage;
}

/*
 * Plain mutable holder with public fields; messageTime is a long, as filled from
 * System.currentTimeMillis by the timestamp-only message.
 */
package com.ss.android.ugc.aweme.im.saas.host_interface.model;

import java.io.Serializable;
import java.util.Map;

/**
 * 给宿主展示的最新消息
 */
public class SaasMessage implements Serializable {
  public String nickName;
  public String content;
  public String imageUrl;
  public String conversationId;
  public int conversationType;
  public long messageTime;
  public Map<String, String> logExtra;
}

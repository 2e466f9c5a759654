/*
 * Carries the host's login fields as public, mutable values; the constructor copies each argument
 * into its field and checks none, so any of them may be null.
 */
package com.ss.android.ugc.aweme.im.saas.host_interface.model;

import java.io.Serializable;

/**
 * 宿主登录态，initIm 和 login 时传入
 */
public class UserSession implements Serializable {
  public String accessToken;
  public String xTtToken;
  public String openId;
  public String nickname;
  public String secUid;
  public String appType;
  public String secPlatformUid;

  /**
   * Seven String parameters in field order; swapping two still compiles, so callers must keep the
   * order.
   */
  public UserSession(String accessToken, String xTtToken, String openId, String nickname, String secUid,
      String appType, String secPlatformUid) {
    this.accessToken = accessToken;
    this.xTtToken = xTtToken;
    this.openId = openId;
    this.nickname = nickname;
    this.secUid = secUid;
    this.appType = appType;
    this.secPlatformUid = secPlatformUid;
  }
}

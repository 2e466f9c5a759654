/*
 * Enumerates six entrance kinds, each holding a fixed string returned by getValue; MESSAGE_SESSION
 * carries "message_card", not a string matching its own name.
 */
package com.ss.android.ugc.aweme.im.sdk.xrtc;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public enum EntranceType
{
  CREATE_ICON("create_icon"), CHAT_CARD("chat_card"), OUT_APP_PUSH("out_app_push"), IN_APP_PUSH("in_app_push"), HOMEPAGE_MESSAGE("homepage_message"), MESSAGE_SESSION("message_card");
  
  public static ChangeQuickRedirect changeQuickRedirect;
  public final String value;
  
  private EntranceType(String paramString)
  {
    value = paramString;
  }
  
  public final String getValue()
  {
    return value;
  }
}

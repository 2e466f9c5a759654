/*
 * Lists the occasions that cause an activity report; each carries the string that is passed to the
 * status request as its scene.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core.active.callback;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public enum Scene
{
  HEARTBEAT("heartbeat"),
  LOGIN("login"),
  FRONT("font"),
  COLD_UP("coldup");

  public static ChangeQuickRedirect changeQuickRedirect;
  public final String value;
  
  private Scene(String paramString)
  {
    value = paramString;
  }
  
  public final String getValue()
  {
    return value;
  }
}

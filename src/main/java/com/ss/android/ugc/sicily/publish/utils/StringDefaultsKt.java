/*
 * Picks a fallback for a string that is null or has no characters.
 */
package com.ss.android.ugc.sicily.publish.utils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class StringDefaultsKt
{
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public static final String orDefault(String value, String fallback)
  {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { value, fallback }, null, changeQuickRedirect, true, 64746);
    if (proxyResult.isSupported) {
      return (String)proxyResult.result;
    }
    // Only length is tested, so " " is kept as it is, while orDefault(null, "x") and orDefault("",
    // "x") both give "x".
    return value == null || value.length() == 0 ? fallback : value;
  }
}

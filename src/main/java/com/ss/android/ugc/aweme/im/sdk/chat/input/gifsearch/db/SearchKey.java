/*
 * Holds one GIF search key as an unchangeable pair of text and uid.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.gifsearch.db;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class SearchKey {
  public static transient ChangeQuickRedirect quickRedirect;

  public final String text;

  public final String uid;

  /**
   * Returns true only when text and uid are both non-null and non-empty. For text "cat" with uid
   * "", the inner check leaves z true, so the result is false.
   */
  public final boolean isValid() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 13277);
    if (proxy.isSupported) {
      return ((Boolean) proxy.result).booleanValue();
    }
    String str = this.text;
    boolean z = true;
    boolean z2 = false;
    if (str == null ? false : str.length() > 0) {
      String str2 = this.uid;
      if (str2 == null ? false : str2.length() > 0) {
        z = false;
      }
      if (!z) {
        z2 = true;
      }
    }
    return z2;
  }

  public SearchKey(String str, String str2) {
    this.text = str;
    this.uid = str2;
  }
}

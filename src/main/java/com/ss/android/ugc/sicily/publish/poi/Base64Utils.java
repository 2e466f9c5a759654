/*
 * Base64-encodes a string's bytes for use as a request parameter, turning null or empty input into
 * an empty string.
 */
package com.ss.android.ugc.sicily.publish.poi;

import android.text.TextUtils;
import android.util.Base64;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class Base64Utils {
  public static ChangeQuickRedirect changeQuickRedirect;

  public static String encodeBase64(String string) {
    // When PatchProxy reports isSupported, its result is returned in place of the encoding below.
    PatchProxyResult proxy =
        PatchProxy.proxy(new Object[] { string }, null, changeQuickRedirect, true, 63291);
    if (proxy.isSupported) {
      return (String) proxy.result;
    }
    if (!TextUtils.isEmpty(string)) {
      // Flag 0 is Base64.DEFAULT, so the output is wrapped at 76 characters and ends with a
      // newline; getBytes uses the platform default charset.
      return Base64.encodeToString(string.getBytes(), 0);
    }
    return "";
  }
}

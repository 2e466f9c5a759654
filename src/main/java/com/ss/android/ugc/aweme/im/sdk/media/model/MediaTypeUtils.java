/*
 * Static checks on MIME-type strings: an exact match for GIF and case-sensitive prefix tests for
 * the image and video families. Each returns false for null, and each may return a
 * PatchProxy-supplied result instead.
 */
package com.ss.android.ugc.aweme.im.sdk.media.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

@Metadata
public final class MediaTypeUtils {
  public static ChangeQuickRedirect changeQuickRedirect;

  public static final MediaTypeUtils INSTANCE = new MediaTypeUtils();
  
  public static final boolean isGifMimeType(String paramString) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { paramString }, null, changeQuickRedirect, true, 21743);
    // Only the exact lowercase string image/gif matches; image/GIF, or image/gif followed by any
    // further text, returns false.
    return result.isSupported ? ((Boolean)result.result).booleanValue() : ((paramString != null) ? Intrinsics.areEqual(paramString, "image/gif") : false);
  }
  
  /**
   * Null is false; any other string is checked by StringsKt.startsWith against "image".
   */
  public static final boolean isImagePath(String paramString) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { paramString }, null, changeQuickRedirect, true, 21742);
    // The false argument makes the prefix check case-sensitive: image/png is true, Image/png is
    // false, and a file path such as /sdcard/a.jpg is false.
    return result.isSupported ? ((Boolean)result.result).booleanValue() : ((paramString != null) ? StringsKt.startsWith(paramString, "image", false) : false);
  }
  
  public static final boolean isVideoPath(String paramString) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { paramString }, null, changeQuickRedirect, true, 21744);
    // Same rule as isImagePath with the prefix video, so video/mp4 is true and any string not
    // starting with those five lowercase letters is false.
    return result.isSupported ? ((Boolean)result.result).booleanValue() : ((paramString != null) ? StringsKt.startsWith(paramString, "video", false) : false);
  }
}

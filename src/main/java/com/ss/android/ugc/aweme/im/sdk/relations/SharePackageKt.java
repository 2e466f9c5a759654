/*
 * Reads source flags from a share package's extras bundle. The first two checks return false when
 * extras is null or the key is absent.
 */
package com.ss.android.ugc.aweme.im.sdk.relations;

import android.os.Bundle;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.sharer.ui.SharePackage;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata
public final class SharePackageKt {
  public static ChangeQuickRedirect patchRedirect;

  public static final boolean isFromThirdPart(SharePackage sharePackage) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{sharePackage}, null, patchRedirect, true, 26272);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    Bundle localBundle = sharePackage.extras;
    return localBundle != null ? localBundle.getBoolean("from_third_part") : false;
  }

  public static final boolean isFromSystemShare(SharePackage sharePackage) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{sharePackage}, null, patchRedirect, true, 26274);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    Bundle localBundle = sharePackage.extras;
    return localBundle != null ? localBundle.getBoolean("is_from_system_share") : false;
  }

  public static final boolean isFromImVideoPublish(SharePackage paramSharePackage)
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { paramSharePackage }, null, patchRedirect, true, 26273);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    // Unlike the checks above, this reads extras without a null check, so the package must carry
    // extras. A missing enter_from yields null, which areEqual treats as unequal, so the result is
    // false.
    return Intrinsics.areEqual(paramSharePackage.extras.getString("enter_from"), "ImVideoPublishShareWidget");
  }
}

/*
 * Supplies the publish media path and MIME type by reading them from EditConstants, as a
 * MediaSource. Each getter first asks PatchProxy whether a hot patch handles the call and, if so,
 * returns the patch's result instead.
 */
package com.ss.android.ugc.sicily.publish.edit.ve;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.EditConstants;
import com.ss.android.ugc.sicily.publishapi.MediaSource;

import kotlin.Metadata;

@Metadata
public final class EditPublishInfoProvider implements MediaSource {
  public static ChangeQuickRedirect patchRedirect;

  @Override
  public String getPath() {
    // The numeric id selects this method in the patch dispatcher; an instance call passes this and
    // false, while the static calls elsewhere pass null and true.
    PatchProxyResult proxyResult =
        PatchProxy.proxy(new Object[0], this, patchRedirect, false, 62644);
    if (proxyResult.isSupported) {
      return (String) proxyResult.result;
    }
    return EditConstants.getPath();
  }

  @Override
  public String getMimeType() {
    PatchProxyResult proxyResult =
        PatchProxy.proxy(new Object[0], this, patchRedirect, false, 62642);
    if (proxyResult.isSupported) {
      return (String) proxyResult.result;
    }
    return EditConstants.getMimeType();
  }
}

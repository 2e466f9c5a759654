/*
 * Gives a creation model a creation id when it lacks one, storing a random UUID string in its edit
 * context model; a PatchProxy redirect that reports isSupported skips the body.
 */
package com.ss.android.ugc.sicily.publish.creation;

import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.data.CreationModel;

import java.util.UUID;

import kotlin.Metadata;

@Metadata
public final class CreationIds {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final void ensureCreationId(CreationModel creationModel, String str) {
        // TextUtils.isEmpty counts both null and empty ids as missing, so an id already present is
        // kept.
        if (!PatchProxy.proxy(new Object[]{creationModel, str}, null, changeQuickRedirect, true, 63254).isSupported && TextUtils.isEmpty(creationModel.getEditContextModel().getCreationId())) {
            creationModel.getEditContextModel().setCreationId(UUID.randomUUID().toString());
        }
    }
}

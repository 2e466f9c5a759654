/*
 * Carries a cover image path and a cover publish model, and applyCoverTo copies both onto a
 * creation model's publish model. The nested Companion has no members, and its second constructor
 * only delegates to the first.
 */
package com.ss.android.ugc.sicily.publish.data;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.editSticker.model.CoverPublishModel;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CoverInfo {
    public static ChangeQuickRedirect redirect = null;
    public static final Companion Companion = new Companion(null);

    public String coverImagePath;
    public CoverPublishModel coverPublishModel;

    /**
     * Overwrites both cover values on the publish model, nulls included; when PatchProxy reports
     * the call as supported, the copy is skipped.
     */
    public final void applyCoverTo(CreationModel creationModel) {
        if (PatchProxy.proxy(new Object[]{creationModel}, this, redirect, false, 55160).isSupported) {
            return;
        }
        creationModel.getPublishModel().setCoverImagePath(this.coverImagePath);
        creationModel.getPublishModel().setCoverPublishModel(this.coverPublishModel);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}

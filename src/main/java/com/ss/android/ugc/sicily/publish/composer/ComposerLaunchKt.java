/*
 * Opens the image editor through the publish service held by PublishHolder, passing the activity
 * and intent unchanged, but only when the builder's commonParams is set; otherwise the call does
 * nothing.
 */
package com.ss.android.ugc.sicily.publish.composer;

import android.app.Activity;
import android.content.Intent;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.PublishHolder;
import com.ss.android.ugc.sicily.publishapi.model.PublishBuilder;

import kotlin.Metadata;

@Metadata
public final class ComposerLaunchKt {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final void launchPublish(Activity activity, Intent intent, PublishBuilder publishBuilder) {
        // When PatchProxy reports the call as supported, the whole body is skipped.
        if (PatchProxy.proxy(new Object[]{activity, intent, publishBuilder}, null, changeQuickRedirect, true, 55083).isSupported) {
            return;
        }
        // A null publishBuilder fails here with a NullPointerException; no other builder field is
        // read.
        if (publishBuilder.commonParams != null) {
            PublishHolder.getPublishService().openImageEditor(activity, intent);
        }
    }
}

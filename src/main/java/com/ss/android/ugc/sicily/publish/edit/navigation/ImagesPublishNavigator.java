/*
 * Implements Navigator by passing the context and intent to ImagesPublishActivity's launch helper,
 * unless a supported hotfix redirect handles the call.
 */
package com.ss.android.ugc.sicily.publish.edit.navigation;

import android.content.Context;
import android.content.Intent;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.ui.ImagesPublishActivity;

import kotlin.Metadata;

@Metadata
public final class ImagesPublishNavigator implements Navigator {
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public void navigate(Context context, Intent intent) {
        if (PatchProxy.proxy(new Object[]{context, intent}, this, quickRedirect, false, 60350).isSupported) {
            return;
        }
        // Hands over the caller's intent as given; nothing is added to it here.
        ImagesPublishActivity.Companion.launch(context, intent);
    }
}

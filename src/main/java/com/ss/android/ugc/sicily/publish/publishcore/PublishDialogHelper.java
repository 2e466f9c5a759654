/*
 * Shows a PublishDialog for a draft on a given activity. The start and end hooks take a string,
 * but their bodies are empty after the patch check, so they have no effect unless a patch handles
 * them.
 */
package com.ss.android.ugc.sicily.publish.publishcore;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.publishcore.ui.PublishDialog;
import com.ss.android.ugc.sicily.publishapi.data.PublishDraft;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;

@Metadata
public final class PublishDialogHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final PublishDialogHelper INSTANCE = new PublishDialogHelper();
    public static final List<PublishDialog> dialogQueue = new ArrayList();

    public static final void showPublishDialog(FragmentActivity fragmentActivity, PublishDraft publishDraft, boolean z) {
        if (!PatchProxy.proxy(new Object[]{fragmentActivity, publishDraft, Byte.valueOf(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 64115).isSupported) {
            // The flag z is not read. A new dialog is built and shown on every call, so repeated
            // calls show separate dialogs.
            new PublishDialog(fragmentActivity, publishDraft).show();
        }
    }

    public static final void onPublishStart(String str) {
        if (!PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 64116).isSupported) {
        }
    }

    public static final void onPublishEnd(String str) {
        if (!PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 64114).isSupported) {
        }
    }
}

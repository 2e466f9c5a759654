/*
 * Receives the outcome of deleting a conversation started from GroupExitAddReportDialog. On
 * success it refreshes the media helper and closes the sheet. On failure it logs the conversation
 * id with the error code and message and shows a status toast, leaving the sheet open.
 */
package com.ss.android.ugc.aweme.im.sdk.group.view;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ImError;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.sdk.group.management.GroupActionHelper;
import com.ss.android.ugc.image.ImageModuleProvider;

import kotlin.Metadata;

@Metadata
public final class DeleteConversationCallback implements ResultCallback2<String> {

    public static ChangeQuickRedirect quickRedirect;
    /**
     * Kept only to name the conversation in the failure log.
     */
    public final Conversation conversation;
    public final GroupExitAddReportDialog dialog;

    @Override
    public void onSuccess(String str) {
        if (PatchProxy.proxy(new Object[] {str}, this, quickRedirect, false, 20305).isSupported) {
            return;
        }
        ImageModuleProvider.getMediaHelper().refresh();
        // dismiss() runs only after success, and only after the refresh.
        this.dialog.dismiss();
    }

    @Override
    public void onFailure(ImError imError) {
        if (PatchProxy.proxy(new Object[] {imError}, this, quickRedirect, false, 20306).isSupported) {
            return;
        }
        StringBuilder sb = new StringBuilder("GroupExitAddReportDialog delete conversation failed: ");
        sb.append(this.conversation.getConversationId());
        sb.append(", ");
        // imError may be null; StringBuilder.append then writes the text "null", e.g. "...failed:
        // abc, null, null" for id abc.
        Integer valueOf = imError != null ? Integer.valueOf(imError.code) : null;
        sb.append(valueOf);
        sb.append(", ");
        sb.append(imError != null ? imError.message : null);
        AppLogger.log(sb.toString());
        // getContext() is null once the fragment is detached, and in that case only the log line
        // is written and no toast appears.
        Context context = this.dialog.getContext();
        if (context != null) {
            GroupActionHelper.showStatusToast(context, imError);
        }
    }

    public DeleteConversationCallback(Conversation conversation, GroupExitAddReportDialog dialog) {
        this.conversation = conversation;
        this.dialog = dialog;
    }
}

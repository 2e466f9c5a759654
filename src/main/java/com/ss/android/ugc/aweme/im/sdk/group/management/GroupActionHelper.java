/*
 * Shows toasts for group actions and runs callbacks only when a session passes checks. The toast
 * helpers fall back to fixed string resources when no usable message exists. showStatusToast
 * parses the error's extra info as a GroupCreateResponse and shows its status message.
 * runIfAvailable and runIfJoined run the Runnable only when the session id is non-empty and
 * GroupMemberManager does not report the session as banned; otherwise they show an
 * operation-failed toast.
 */
package com.ss.android.ugc.aweme.im.sdk.group.management;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ImError;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.group.model.GroupCreateResponse;
import com.ss.android.ugc.aweme.im.sdk.utils.GsonHelper;

import kotlin.Metadata;

@Metadata
public final class GroupActionHelper {
    public static ChangeQuickRedirect patchRedirect;
    public static final GroupActionHelper instance = new GroupActionHelper();

    public static final void showGenericToast(Context context) {
        // When PatchProxy reports the call as supported, the method returns at once and skips its
        // body; the same guard opens the other methods below.
        if (PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 20220).isSupported) {
            return;
        }
        DmtToast.makeToast(context, R.string.im_group_generic_toast).show();
    }

    public static final void showMessageToast(Context context, String message) {
        if (PatchProxy.proxy(new Object[]{context, message}, null, patchRedirect, true, 20218).isSupported) {
            return;
        }
        if (context == null) {
            return;
        }
        // A null or empty message falls back to the action-failed string, so the toast never shows
        // empty text.
        DmtToast.makeMessageToast(context, message == null || message.length() == 0 ? context.getResources().getString(R.string.im_group_action_failed) : message).show();
    }

    public static final void showStatusToast(Context context, ImError imError) {
        if (PatchProxy.proxy(new Object[]{context, imError}, null, patchRedirect, true, 20219).isSupported) {
            return;
        }
        // Four cases end in the generic toast: a null error, empty extraInfo, a parse that returns
        // null, or a parsed response with an empty status message.
        if (imError != null) {
            CharSequence extraInfo = imError.extraInfo;
            if (!(extraInfo == null || extraInfo.length() == 0)) {
                GroupCreateResponse groupCreateResponse = GsonHelper.fromJson(imError.extraInfo, GroupCreateResponse.class);
                if (groupCreateResponse != null) {
                    CharSequence statusMsg = groupCreateResponse.getStatusMsg();
                    if (!(statusMsg == null || statusMsg.length() == 0)) {
                        DmtToast.makeToast(context, groupCreateResponse.getStatusMsg()).show();
                        return;
                    }
                }
                showGenericToast(context);
                return;
            }
        }
        showGenericToast(context);
    }

    public static final void runIfAvailable(Context context, String sessionId, Runnable runnable) {
        if (PatchProxy.proxy(new Object[]{context, sessionId, runnable}, null, patchRedirect, true, 20221).isSupported) {
            return;
        }
        // Empty ids are rejected before the ban lookup. A null runnable with a valid session does
        // nothing and shows no toast.
        if (sessionId == null || sessionId.length() == 0 || GroupMemberManager.isBannedSession(sessionId)) {
            DmtToast.makeToast(context, R.string.operation_failed).show();
        } else if (runnable != null) {
            runnable.run();
        }
    }

    public static final void runIfJoined(Context context, String sessionId, Runnable runnable) {
        if (PatchProxy.proxy(new Object[]{context, sessionId, runnable}, null, patchRedirect, true, 20217).isSupported) {
            return;
        }
        if (sessionId != null && sessionId.length() != 0) {
            // Unlike runIfAvailable, this also needs a local conversation in which the current
            // user is a member. A conversation not found locally counts as a failure.
            Conversation conversation = ConversationManager.Companion.getInstance().getConversationByConvId(sessionId);
            if (conversation != null && conversation.isMember() && !GroupMemberManager.isBannedSession(sessionId)) {
                if (runnable != null) {
                    runnable.run();
                }
                return;
            }
        }
        DmtToast.makeToast(context, R.string.operation_failed).show();
    }
}

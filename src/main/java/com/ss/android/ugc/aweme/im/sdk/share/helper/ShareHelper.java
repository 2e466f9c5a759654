/*
 * Coordinates forwarding a chat media message through a share bottom sheet. Process-wide state
 * lives in static fields: the last share time used to drop repeats, a weak reference to the open
 * dialog, the id of the message being shared, and the ids whose forward icon was already logged.
 * shareMediaMessage opens the dialog and records the pending id. ResetShareState clears that
 * state, and dismissDialogForMessage shows a toast and closes the dialog when the matching message
 * arrives. Other helpers filter target contacts, turn a message's share state into hint text, and
 * send shares through ShareMessageSender.
 */
package com.ss.android.ugc.aweme.im.sdk.share.helper;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImLevelAbFlag;
import com.ss.android.ugc.aweme.im.sdk.chat.event.ImIndexEvent;
import com.ss.android.ugc.aweme.im.sdk.chat.filter.ChatSettings;
import com.ss.android.ugc.aweme.im.sdk.chat.filter.MessageStatusHelper;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.ShareAwemeContent;
import com.ss.android.ugc.aweme.im.sdk.utils.ChatLogUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.MessageUtils;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMUser;
import com.ss.android.ugc.aweme.im.service.qos.LevelSwitch;
import com.ss.android.ugc.aweme.sharer.ui.SharePackage;
import com.ss.android.ugc.aweme.utils.EventBusUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 分享助手
 */
public final class ShareHelper {
    /**
     * Wall-clock milliseconds of the last accepted shareMediaMessage call; 0 until the first one.
     */
    public static long lastShareTime = 0;
    /**
     * Held weakly so this static field does not keep a closed dialog in memory.
     */
    public static WeakReference<ShareBottomSheetFragment> shareDialogRef = null;
    /**
     * Id of the message whose share dialog is open; 0 once the state is reset.
     */
    public static long pendingMsgId = 0;

    public static final ShareHelper INSTANCE = new ShareHelper();
    /**
     * Insertion-ordered and unbounded; entries go away only when clearSharedMsgIds clears the
     * whole set.
     */
    public static final Set<Long> sharedMsgIds = new LinkedHashSet<>();

    private ShareHelper() {
    }

    /**
     * Logs the "show" event at most once per message id until the set is cleared; a second call
     * with the same id returns early. Null arguments do nothing.
     */
    public static final void reportMessageShown(final Message2 message, final BaseContent content) {
        if (message != null && content != null) {
            if (INSTANCE.sharedMsgIds.contains(message.getMsgId())) {
                return;
            }
            INSTANCE.sharedMsgIds.add(message.getMsgId());
            ChatLogUtils.logForwardIcon("show", String.valueOf(message.getMsgType()));
        }
    }

    /**
     * Needs a non-null context, content and message, and the context must be a FragmentActivity;
     * any other input only logs an error.
     */
    public static final void shareMediaMessage(final Context context, final BaseContent content, final Message2 message) {
        boolean args = context != null && content != null && message != null;
        String tag = TAG;
        if (args) {
            if (!(context instanceof FragmentActivity)) {
                ImLog.logError(tag, "share, but context isn't FragmentActivity, context=" + context);
                return;
            }

            FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
            // Example: a share accepted at 1000 ms makes a call at 1400 ms return, because 400 is
            // under 500. lastShareTime stays at 1000, so a call at 1600 ms goes through.
            long now = System.currentTimeMillis();
            // 500ms 内的重复分享直接忽略
            if (now - lastShareTime < 500L) {
                return;
            }
            // The time is stored before the share package is built, so a call whose package is
            // null still starts a new 500 ms window.
            lastShareTime = now;

            EventBusUtils.postEvent(new ImIndexEvent(0));
            SharePackage sharePackage = content.generateSharePackage();
            if (sharePackage != null) {
                sharePackage.extras.putString("enter_method", "im_forward");
                sharePackage.extras.putString("enter_from", "chat");
                ChatLogUtils.logForwardIcon("click", String.valueOf(message.getMsgType()));

                // TAG doubles as the fragment tag, so removing the old fragment keeps at most one
                // share sheet attached.
                Fragment oldDialog = fm.findFragmentByTag(tag);
                if (oldDialog != null) {
                    fm.beginTransaction().remove(oldDialog).commit();
                    shareDialogRef = null;
                }
                ShareBottomSheetFragment dialog = ShareBottomSheetFragment.FACTORY
                        .create(content, sharePackage, message, ResetShareState.INSTANCE);
                // The weak reference and the pending id are set together; dismissDialogForMessage
                // needs both to match.
                shareDialogRef = new WeakReference(dialog);
                pendingMsgId = message.getMsgId();
                dialog.show(fm, tag);
            }

        } else {
            ImLog.logError(tag, "share, but args illegal,context=" + context + ",content=" + content + ",message=" + message);
        }
    }

    /**
     * Clears the set only when ImLevelAbFlag.isLevelChanged returns true. After a clear,
     * reportMessageShown logs again for ids it has already seen.
     */
    public final void clearSharedMsgIds() {
        if (ImLevelAbFlag.isLevelChanged()) {
            sharedMsgIds.clear();
        }
    }

    private static final String TAG = "IMChatMediaMsgShareHelp";

    /**
     * The contacts a share can go to, in order and each once: users with a valid id and every
     * other contact; nulls are dropped.
     */
    public final List<IMContact> filterContacts(List<IMContact> contacts) {
        // Duplicates are found with equals through result.contains. For example, [A, null, A, B,
        // C], where B is an IMUser with an invalid uid, becomes [A, C].
        List<IMContact> result = new ArrayList<>();
        if (contacts == null) {
            return result;
        }
        for (IMContact contact : contacts) {
            if (contact == null || result.contains(contact)) {
                continue;
            }
            if (contact instanceof IMUser && IMUser.isInvalidUser(((IMUser) contact).getUid())) {
                continue;
            }
            result.add(contact);
        }
        return result;
    }

    public final void setPendingMsgId(long msgId) {
        pendingMsgId = msgId;
    }

    public final void setShareDialogRef(WeakReference<ShareBottomSheetFragment> ref) {
        shareDialogRef = ref;
    }

    /**
     * 消息与待处理的消息一致时，提示并关闭分享弹窗
     */
    public static final void dismissDialogForMessage(final Message2 message) {
        // Does nothing unless a dialog is still alive and the message id equals pendingMsgId; a
        // reset, which sets the reference to null, rules out any match.
        if (message != null && shareDialogRef != null) {
            ShareBottomSheetFragment dialog = shareDialogRef.get();
            if (dialog != null && pendingMsgId == message.getMsgId()) {
                UIUtils2.displayToast(AppContextManager.INSTANCE.getApplicationContext(), R.string.im_share_sent);
                dialog.dismiss();
            }
        }
    }

    /**
     * Returns null when the level switch is off, or when the message has no share state or an
     * empty one. Otherwise the parsed state is compared in turn with three ChatSettings values,
     * and the first match picks the text. Matching neither of the last two also gives null.
     */
    public static final String getShareHintText(Context context, ShareAwemeContent content, Message2 message) {
        if (!LevelSwitch.INSTANCE.isEnabled()) {
            return null;
        }

        String shareState = MessageStatusHelper.instance.getShareState(message);
        if (shareState != null) {
            boolean isEmpty = shareState.length() == 0;
            if (!isEmpty) {
                long errorCode;
                try {
                    // Text that is not an int, such as "abc" or a number beyond the int range,
                    // becomes -1.
                    errorCode = (long) Integer.parseInt(shareState);
                } catch (Throwable ignored) {
                    errorCode = -1L;
                }

                if (errorCode == ChatSettings.INSTANCE.getSyncInterval()) {
                    return context.getString(R.string.im_share_error_frequent);
                }

                if (errorCode == ChatSettings.INSTANCE.getAckTimeout()) {
                    // The self variant is chosen when the content's sec uid belongs to the current
                    // user; the other variant inserts the content name.
                    return ImUserUtils.isCurrentUser(content.getSecUid()) ? context.getString(R.string.im_share_error_content_self):  context.getString(R.string.im_share_error_content_other, content.getContentName());
                } else {
                    return errorCode == ChatSettings.INSTANCE.getSendTimeout() ? (ImUserUtils.isCurrentUser(content.getSecUid()) ? context.getString(R.string.im_share_error_timeout_self) : context.getString(R.string.im_share_error_timeout_other, content.getContentName())) : null;
                }
            }
        }
        return null;
    }

    /**
     * Sends the share to the contacts' chats; onSent runs once something went out.
     */
    public static void share(List<IMContact> contacts, String text, SharePackage sharePackage, BaseContent content, String requestId, Runnable onSent) {
        // onSent is checked only after send returns true, so a failed send never runs it.
        if (ShareMessageSender.send(contacts, text, sharePackage, content, requestId) && onSent != null) {
            onSent.run();
        }
    }
}

/*
 * Routes a check result attached to an IM message to one of three reactions by its status code:
 * 7400 opens a real-name confirmation dialog, 7396 shows a blocked toast and logs the decision
 * type, and any other code records the message in pendingConversations and asks the IM service to
 * pop a captcha. One lazily created instance holds the shared state. captchaShowing stops a second
 * captcha request from starting, and realNameDialog stops a second dialog from opening while one
 * is showing. Confirming the dialog reports a click event and opens the profile page. Each method
 * first offers its call to PatchProxy and returns that result instead when it is supported.
 */
package com.ss.android.ugc.aweme.im.sdk.checkcode;

import android.app.Activity;
import android.content.DialogInterface;

import com.bytedance.common.utility.NetworkUtils;
import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.dialog.DmtDialog;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.bytedance.ies.im.core.api.conversation.ConversationMemberManager;
import com.bytedance.ies.ugc.appcontext.ActivityStack;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.im.core.constants.IMEnum;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.account.AccountServices;
import com.ss.android.ugc.aweme.app.event.EventParamsBuilder;
import com.ss.android.ugc.aweme.common.EventReporter;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.ImEventLogger;
import com.ss.android.ugc.aweme.im.sdk.chat.model.CheckMsg;
import com.ss.android.ugc.aweme.im.sdk.core.AppNavigator;
import com.ss.android.ugc.aweme.im.sdk.core.CurrentActivityTracker;
import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore;
import com.ss.android.ugc.aweme.im.sdk.model.CheckMsgExtra;
import com.ss.android.ugc.aweme.im.sdk.utils.GsonHelper;
import com.ss.android.ugc.aweme.im.service.IMService2;
import com.ss.android.ugc.aweme.im.service.callback.ImMarker;

import java.util.List;
import java.util.Vector;

public class CheckCodeManager {
    /**
     * Volatile so that the unlocked read in getInstance sees a fully built object once another
     * thread has published it.
     */
    public static volatile CheckCodeManager instance;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Messages that led to a captcha request, each kept at most once by equals. Vector locks
     * single calls, but handleCheckMsg still locks the list around its contains-then-add pair so
     * two threads cannot both add the same message.
     */
    public List<Message2> pendingConversations = new Vector<>();
    /**
     * Holds the most recent real-name dialog so that showRealNameConfirm can skip building another
     * while it is showing.
     */
    public DmtDialog realNameDialog;
    /**
     * Set only through markCaptchaShowing under the instance lock. handleCheckMsg also reads it
     * without the lock as a shortcut.
     */
    public volatile boolean captchaShowing;
    public volatile long lastShowTime = -1;

    /**
     * The first null test skips the lock once the instance exists. The second test, inside the
     * lock, stops two threads that both saw null from each building one.
     */
    public static CheckCodeManager getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 29975);
        if (result.isSupported) {
            return (CheckCodeManager) result.result;
        }
        if (instance == null) {
            synchronized (CheckCodeManager.class) {
                if (instance == null) {
                    instance = new CheckCodeManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns false for a null message and true for exactly four status codes. 7187 passes here,
     * and handleCheckMsg sends it down the captcha branch with scene 3058, because only 7188 maps
     * to 3059.
     */
    public static boolean isVerifyCode(CheckMsg checkMsg) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{checkMsg}, null, changeQuickRedirect, true, 29971);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return checkMsg != null && (checkMsg.getStatusCode() == 7188 || checkMsg.getStatusCode() == 7187
                || checkMsg.getStatusCode() == 7396 || checkMsg.getStatusCode() == 7400);
    }

    /**
     * The toast is shown even when checkMsg is null. The decision type is logged only when
     * checkMsg is present.
     */
    private void showDecisionToast(Message2 message, CheckMsg checkMsg) {
        if (PatchProxy.proxy(new Object[]{message, checkMsg}, this, changeQuickRedirect, false, 29970).isSupported) {
            return;
        }
        DmtToast.makeToast(AppContextManager.INSTANCE.getApplicationContext(), R.string.im_message_check_blocked).show();
        if (checkMsg != null) {
            ImEventLogger.INSTANCE.logDecisionType(checkMsg.getDecisionType());
        }
    }

    /**
     * The popup type is chosen in this order: "teen" when the current user's age stage is 1,
     * otherwise "the_elderly" when the extra parses with non-zero hit words, otherwise "adult".
     * For example, an adult user whose extra has 3 hit words gets "the_elderly". The show event is
     * reported before the activity check, so it is still sent when no dialog can be built.
     */
    private void showRealNameConfirm(Message2 message, CheckMsg checkMsg) {
        String toUserId;
        String chatType;
        if (PatchProxy.proxy(new Object[]{message, checkMsg}, this, changeQuickRedirect, false, 29973).isSupported) {
            return;
        }
        DmtDialog dialog = this.realNameDialog;
        if (dialog == null || !dialog.isShowing()) {
            String conversationId = message.getConversationId();
            // A null extra is treated as having no hit words, both for the popup type and for the
            // reported hit_words value of 0.
            CheckMsgExtra extra = GsonHelper.fromJson(checkMsg.getExtra(), CheckMsgExtra.class);
            if (message.getConversationType() == IMEnum.ConversationType2.GROUP_CHAT) {
                chatType = "group";
                toUserId = "";
            } else {
                chatType = "private";
                // In a private chat, to_user_id is the conversation index turned into a string.
                // Group chats report an empty string.
                toUserId = String.valueOf(ConversationMemberManager.getConversationIndex(conversationId));
            }
            String popupType = "adult";
            if (AccountServices.getUserService().getCurUser() != null && AccountServices.getUserService().getCurUser().getAgeStage() == 1) {
                popupType = "teen";
            } else if (extra != null && extra.getExamHitWords() != 0) {
                popupType = "the_elderly";
            }
            EventReporter.report("teen_verify_popup_show", EventParamsBuilder.newBuilder().appendParam("chat_type", chatType).appendParam("conversation_id", conversationId).appendParam("to_user_id", toUserId).appendParam("popup_type", popupType).appendParam("hit_words", extra != null ? extra.getExamHitWords() : 0).params);
            Activity activity = CurrentActivityTracker.INSTANCE.getCurrentActivity();
            if (activity == null) {
                AppLogger.log("CheckCodeManager checkAndShowRealNameConfirm activity is null");
                return;
            }
            // Copied into a local that is never reassigned so that the button lambda can capture
            // it; popupType itself is reassigned above.
            String finalPopupType = popupType;
            // The positive button forwards the values captured here, including this activity, to
            // onVerifyConfirmed.
            this.realNameDialog = new DmtDialog.AlertDialogBuilder(activity).setTitle(R.string.im_real_name_title).setMessage(R.string.im_real_name_message).setPositiveButton(R.string.im_real_name_confirm, (dialogInterface, which) -> onVerifyConfirmed(chatType, conversationId, toUserId, finalPopupType, activity, dialogInterface, which)).setNegativeButton(R.string.im_a11y_more, null).create();
            this.realNameDialog.show();
        }
    }

    /**
     * checkMsg is dereferenced at once, so it must be non-null. For example, status 7188 adds the
     * message to the pending list, and then, with a network and no captcha in progress, it
     * requests scene 3059.
     */
    public void handleCheckMsg(Message2 message, CheckMsg checkMsg) {
        if (PatchProxy.proxy(new Object[]{message, checkMsg}, this, changeQuickRedirect, false, 29972).isSupported) {
            return;
        }
        int statusCode = checkMsg.getStatusCode();
        if (statusCode == 7400) {
            showRealNameConfirm(message, checkMsg);
        } else if (statusCode != 7396) {
            // Every other code asks the user to pass a captcha
            synchronized (this.pendingConversations) {
                // This keeps a message from being listed twice when the same message is checked
                // again.
                if (!this.pendingConversations.contains(message)) {
                    this.pendingConversations.add(message);
                }
            }
            // When offline, the user only sees a toast. The message stays pending and
            // captchaShowing is left unchanged, so a later call can still request a captcha.
            if (!NetworkUtils.isNetworkAvailable(AppContextManager.INSTANCE.getApplicationContext())) {
                UIUtils2.displayToast(AppContextManager.INSTANCE.getApplicationContext(), R.string.network_unavailable);
            } else if (!this.captchaShowing) {
                Activity activity = ActivityStack.INSTANCE.getTopActivity();
                // When there is no top activity, markCaptchaShowing is never called, so the flag
                // stays false.
                if (activity != null && markCaptchaShowing()) {
                    IMService2 imService = ImSdkCore.getInstance().getImService();
                    if (imService != null) {
                        imService.popCaptcha(activity, statusCode == 7188 ? 3059 : 3058, new ImMarker() {
                        });
                    } else {
                        // No captcha was requested, so a later check result may request one.
                        this.captchaShowing = false;
                    }
                }
            }
        } else {
            // Uses the same lock as markCaptchaShowing, so a toast and a captcha-flag change never
            // run at the same time.
            synchronized (this) {
                showDecisionToast(message, checkMsg);
            }
        }
    }

    /**
     * An atomic test-and-set. Of several concurrent callers, only the one that flips the flag from
     * false to true gets true.
     */
    private synchronized boolean markCaptchaShowing() {
        if (this.captchaShowing) {
            return false;
        }
        this.captchaShowing = true;
        return true;
    }

    /**
     * Reports the click with the same chat, conversation, user and popup values as the show event,
     * but without hit_words. It then opens the profile from the activity that was current when the
     * dialog was built.
     */
    public static void onVerifyConfirmed(String chatType, String conversationId, String toUserId, String popupType, Activity activity, DialogInterface dialog, int which) {
        if (PatchProxy.proxy(new Object[]{chatType, conversationId, toUserId, popupType, activity, dialog, new Integer(which)}, null, changeQuickRedirect, true, 29974).isSupported) {
            return;
        }
        EventReporter.report("teen_verify_popup_click", EventParamsBuilder.newBuilder().appendParam("chat_type", chatType).appendParam("conversation_id", conversationId).appendParam("to_user_id", toUserId).appendParam("popup_type", popupType).params);
        AppNavigator.openProfile(activity);
    }
}

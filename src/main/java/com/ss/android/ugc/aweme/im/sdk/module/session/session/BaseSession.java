/*
 * Backs one single-chat row of the session list: it works out the peer from the conversation id
 * and secUid, finds the user through IMUserCache and turns action codes into IM core calls.
 * createAction returns a SessionAction. Code 0 builds a long-press dialog whose chosen item is fed
 * back into that same SessionAction, so dialog picks and swipe-menu taps run the same branches.
 * Opening a chat waits for an asynchronous user query before it starts ChatRoomActivity. Pin, mute
 * and box changes read the current flags from the ConversationMemberManager instance for
 * conversationId and ask for the opposite value.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.session;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.ies.im.core.api.conversation.ConversationMemberManager;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.service.ConversationCore;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.common.d.AlertDialogHelper;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImStateChecker;
import com.ss.android.ugc.aweme.im.sdk.abtest.ModeChecks;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatRoomActivity;
import com.ss.android.ugc.aweme.im.sdk.core.IMUserCache;
import com.ss.android.ugc.aweme.im.sdk.core.MessageBoxManager;
import com.ss.android.ugc.aweme.im.sdk.module.session.DialogItemStore;
import com.ss.android.ugc.aweme.im.sdk.utils.ImChatUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.service.activestatus.UserQueryCallback;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMUser;
import com.ss.android.ugc.aweme.im.service.session.SessionAction;
import com.ss.android.ugc.aweme.im.service.session.SessionRequest;

import imsaas.com.ss.android.ugc.aweme.im.service.model.ChatRoomParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A single chat in the session list. The peer is the uid in the conversation id, with secUid
 * given by the converter; title holds the last message hint and priority the unread count.
 */
public class BaseSession extends ImSession {
    public enum VerifyType {
        NONE,
        MUSICIAN,
        ENTERPRISE,
        OTHER
    }

    /**
     * Final, and passed with the peer uid to every user-cache lookup and query, so both ids must
     * name the same peer.
     */
    public final String secUid;
    public long conversationShortId;
    public String displayName;
    public boolean greetingShown;
    public boolean isHidden;
    public boolean showSecondaryText;
    public VerifyType verifyType = VerifyType.NONE;

    public BaseSession(String secUid) {
        this.secUid = secUid;
    }

    /**
     * 0 for a single chat; subclasses give their own session type.
     */
    public int getSessionType() {
        return 0;
    }

    @Override
    public int getType() {
        // Tied to getSessionType, so a subclass that overrides only getSessionType also changes
        // the row type the list sees.
        return getSessionType();
    }

    public String getSessionId() {
        return conversationId;
    }

    /**
     * The peer's uid, parsed from the conversation id; 0 or less when it cannot be parsed.
     */
    public long getPeerUid() {
        return ConversationMemberManager.getConversationIndex(conversationId);
    }

    /**
     * The key the active-status cache holds the peer under.
     */
    public String getUserKey() {
        return secUid;
    }

    /**
     * The peer from the user cache, or null when it is not cached yet.
     */
    public IMUser getUser() {
        // The uid is passed as a string, so when the conversation id cannot be parsed the lookup
        // is made with that 0-or-less value, not skipped.
        return IMUserCache.getCachedUser(String.valueOf(getPeerUid()), secUid);
    }

    public IMUser getImUser() {
        return getUser();
    }

    public IMContact getContact() {
        return getUser();
    }

    public String getName() {
        IMUser user = getUser();
        if (user != null) {
            return user.getDisplayName();
        }
        // Never returns null on this branch: with no cached user and no displayName set, the name
        // is the empty string.
        return displayName == null ? "" : displayName;
    }

    /**
     * Looks the peer up in memory, then the database, then the network.
     */
    public void queryUser(UserQueryCallback callback) {
        IMUserCache.queryUserByIds(String.valueOf(getPeerUid()), secUid, "BaseSession", callback);
    }

    public CharSequence getContent() {
        return getTitle();
    }

    public int getUnreadCount() {
        return priority;
    }

    public void reportEvent(String enterMethod) {
        // Tracked as a "private" chat with the conversation id, an empty extra field and false;
        // enterMethod tells a swipe ("slide_left") from a long press.
        ImEventTracker.trackClickEvent("chat_cell_quick_access_toolbar", enterMethod, "private", conversationId, "", false);
    }

    public void reportDeleteEvent(String enterMethod) {
        ImEventTracker.trackClickEvent("chat_delete_click", enterMethod, "private", conversationId, "", false);
    }

    /**
     * Action codes as in SessionCellMenu: 0 shows the long-press menu, 1 and 2 open the chat, 5
     * deletes after a confirm, 4 toggles stick-top, 3 toggles mute and 8 moves the chat into or
     * out of the box. Other codes do nothing.
     */
    @Override
    public SessionAction createAction() {
        return new SessionAction() {
            @Override
            public void doAction(final Context context, SessionRequest sessionRequest, int action, int extra) {
                if (action == 0) {
                    showActionMenu(context, sessionRequest, this);
                } else if (action == 8) {
                    // The current box state goes to moveConversationToBox. A conversation with no
                    // cached info counts as not in the box.
                    Conversation conversation = ConversationMemberManager.Companion.getInstance(conversationId).getConversationInfo();
                    MessageBoxManager.Companion.getInstance().moveConversationToBox(conversation != null && conversation.isInBox(), conversationId, true, context);
                } else if (action == 1 || action == 2) {
                    openChat(context);
                } else if (action == 5) {
                    // Nothing is tracked or removed until the user confirms; the delete event is
                    // reported just before the removal call.
                    ImChatUtils.INSTANCE.showDeleteConfirm(context, new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            reportDeleteEvent("slide_left");
                            ConversationCore.getInstance().removeConversation(conversationId, true, null);
                            return Unit.INSTANCE;
                        }
                    });
                } else if (action == 4 || action == 3) {
                    ConversationMemberManager manager = ConversationMemberManager.Companion.getInstance(conversationId);
                    // With no cached info there is no current flag to invert, so the action ends
                    // here and no event is tracked.
                    if (manager.getConversationInfo() == null) {
                        return;
                    }
                    reportEvent("slide_left");
                    if (action == 4) {
                        // Asks for the opposite of the current stick-top flag and gives
                        // TopCallback the old value.
                        manager.setConversationFlag(!manager.getConversationInfo().isStickTop(), new SessionCellMenu.TopCallback(manager.getConversationInfo().isStickTop(), context));
                    } else {
                        // Asks for the opposite of the current mute flag; MuteCallback gets only
                        // the context.
                        manager.setTopConversation(!manager.getConversationInfo().isMute(), new SessionCellMenu.MuteCallback(context));
                    }
                }
            }
        };
    }

    /**
     * The items of SessionCellMenu's menu for a chat row: pin (not in the box), delete, mute and
     * the box; the picked item runs its action code.
     */
    private void showActionMenu(final Context context, final SessionRequest sessionRequest, final SessionAction sessionAction) {
        Conversation conversation = ConversationMemberManager.Companion.getInstance(conversationId).getConversationInfo();
        boolean inBox = conversation != null && conversation.isInBox();
        final DialogItemStore dialogItemStore = new DialogItemStore();
        // Rows already in the box get no pin item, so the dialog can have two to four items.
        if (!inBox) {
            dialogItemStore.addItem(new DialogItemStore.DialogItem(4, context.getString(conversation != null && conversation.isStickTop() ? R.string.im_session_unpin : R.string.im_session_pin)));
        }
        dialogItemStore.addItem(new DialogItemStore.DialogItem(5, context.getString(R.string.im_session_delete)));
        // The mute item is offered only when ImStateChecker reports done while ModeChecks is off,
        // or when ModeChecks is on and ImStateChecker is not idle.
        if ((ImStateChecker.INSTANCE.isDone() && !ModeChecks.INSTANCE.isNotOff()) || (ModeChecks.INSTANCE.isNotOff() && !ImStateChecker.INSTANCE.isIdle())) {
            dialogItemStore.addItem(new DialogItemStore.DialogItem(3, context.getString(conversation != null && conversation.isMute() ? R.string.im_session_unmute : R.string.im_session_mute)));
        }
        if (ModeChecks.INSTANCE.isNotOff()) {
            // The box item is offered only when ModeChecks is on; its label follows the current
            // box state.
            dialogItemStore.addItem(new DialogItemStore.DialogItem(8, context.getString(inBox ? R.string.im_session_move_out_of_box : R.string.im_session_move_to_box)));
        }
        AlertDialogHelper alertDialogHelper = new AlertDialogHelper(context);
        // The dialog index is not the action code, since items are left out by case. getActionType
        // maps it back; for example, a boxed row with both optional items shows delete, mute and
        // box, so index 0 runs code 5.
        alertDialogHelper.setItems(dialogItemStore.getActionInfos().toArray(new String[0]), (dialogInterface, which) -> {
            // The extra argument is always 0 from the dialog; the dismiss comes after the action
            // has started.
            sessionAction.doAction(context, sessionRequest, dialogItemStore.getActionType(which), 0);
            dialogInterface.dismiss();
        });
        // The long-press event is tracked when the dialog is built, not when an item is picked.
        reportEvent("long_press");
        alertDialogHelper.createAlertDialog();
    }

    private void openChat(final Context context) {
        // The chat opens only after the query returns, so a tap can take as long as a database or
        // network lookup.
        queryUser(new UserQueryCallback() {
            @Override
            public void onQueryError(Throwable throwable) {
                ImLog.logError("BaseSession", "openChat onQueryError: " + throwable.getMessage());
            }

            @Override
            public void onQueryResult(IMUser user) {
                // A user without a uid cannot start a chat room, so such a result is only logged.
                if (user == null || TextUtils.isEmpty(user.getUid())) {
                    ImLog.logError("BaseSession", "openChat user invalid");
                    return;
                }
                // The chat room always opens with enter-from "chat_list" and enter-method
                // "click_message", whichever action code led here.
                ChatRoomActivity.start(ChatRoomParams.Companion.newBuilder(context, user).setEnterFrom("chat_list").setEnterMethod("click_message").params);
            }
        });
    }
}

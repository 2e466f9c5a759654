/*
 * Group chat row in the session list that turns list gestures into chat-management operations.
 * createAction returns a SessionAction that forwards every call to onSessionAction, which reads
 * pin, mute and in-box state from the ConversationMemberManager for the request's identity and
 * then opens the chat room, builds a long-press menu, or runs a swipe action. The long-press menu
 * offers a subset of the same action codes and routes picks to the same helpers, tagged
 * "long_press" instead of "slide_left". Pin and mute log a setting event and send an asynchronous
 * request whose callback toasts on failure, while delete goes through a confirm dialog and
 * DeleteGroupAction. Each method first offers its call to PatchProxy and returns early, with the
 * patched result where one is expected, when the call is reported as supported.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.session;

import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ImError;
import com.bytedance.im.core.service.ConversationCore;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.ies.im.core.api.conversation.ConversationMemberManager;
import com.ss.android.ugc.aweme.common.d.AlertDialogHelper;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.ImEventLogger;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImAbFlag;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImAbTest;
import com.ss.android.ugc.aweme.im.sdk.abtest.ModeChecks;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImStateChecker;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatRoomActivity;
import com.ss.android.ugc.aweme.im.sdk.core.ImCoreUtils;
import com.ss.android.ugc.aweme.im.sdk.core.MessageBoxManager;
import com.ss.android.ugc.aweme.im.sdk.debug.DebugHookImpl;
import com.ss.android.ugc.aweme.im.sdk.group.management.GroupActionHelper;
import com.ss.android.ugc.aweme.im.sdk.group.management.GroupMemberManager;
import com.ss.android.ugc.aweme.im.sdk.module.session.DialogItemStore;
import com.ss.android.ugc.aweme.im.sdk.utils.ImChatUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;
import com.ss.android.ugc.aweme.im.service.session.SessionAction;
import com.ss.android.ugc.aweme.im.service.session.SessionRequest;
import com.ss.android.ugc.aweme.R;

import imsaas.com.ss.android.ugc.aweme.im.service.model.ChatRoomParams;
import imsaas.com.ss.android.ugc.aweme.im.service.model.SessionModel;

import java.util.Map;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

@Metadata
public class SessionCellMenu extends ImSession {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean selected;
    public boolean highlighted;
    /**
     * Set by the converter when the owner guide applies to this group; the fans-count hint shows
     * only then.
     */
    public boolean hasExtraAction;

    /**
     * Callback for the mute request: it keeps only the context needed for the failure toast, and
     * both success overloads do nothing, so a successful change gives no feedback here.
     */
    @Metadata
    public static final class MuteCallback implements ResultCallback2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final Context context;

        @Override
        public void onSuccess(Object obj) {
        }

        public MuteCallback(Context context) {
            this.context = context;
        }

        public void onSuccess(Conversation conversation) {
        }

        @Override
        public void onFailure(ImError imError) {
            if (PatchProxy.proxy(new Object[]{imError}, this, changeQuickRedirect, false, 22718).isSupported) {
                return;
            }
            GroupActionHelper.showStatusToast(this.context, imError);
        }
    }

    /**
     * Callback for a pin request. wasStickTop is the state before the request and picks the
     * failure message: pinned before (true) gives the unpin-failed toast, unpinned (false) gives
     * the pin-failed toast. Success does nothing.
     */
    @Metadata
    public static final class TopCallback implements ResultCallback2<Conversation> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final boolean wasStickTop;
        public final Context context;

        public TopCallback(boolean wasStickTop, Context context) {
            this.wasStickTop = wasStickTop;
            this.context = context;
        }

        @Override
        public void onSuccess(Conversation conversation) {
            if (PatchProxy.proxy(new Object[]{conversation}, this, changeQuickRedirect, false, 22721).isSupported) {
                return;
            }
        }

        @Override
        public void onFailure(ImError imError) {
            if (PatchProxy.proxy(new Object[]{imError}, this, changeQuickRedirect, false, 22720).isSupported) {
                return;
            }
            int i = this.wasStickTop ? R.string.im_session_unpin_failed : R.string.im_session_pin_failed;
            DmtToast.makeText(this.context, i).show();
        }
    }

    /**
     * FoldGroupSession does not override this, so it also reports 20, while FoldSessionEntry
     * reports 42.
     */
    @Override
    public int getType() {
        return 20;
    }

    /**
     * Each call builds a new action that holds this row and passes all arguments unchanged to
     * onSessionAction, so a subclass override such as FoldGroupSession's is what runs.
     */
    @Override
    public SessionAction createAction() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22727);
        if (result.isSupported) {
            return (SessionAction) result.result;
        }
        return new SessionAction() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doAction(Context context, SessionRequest sessionRequest, int action, int extra) {
                if (PatchProxy.proxy(new Object[]{context, sessionRequest, new Integer(action), new Integer(extra)}, this, changeQuickRedirect, false, 22713).isSupported) {
                    return;
                }
                SessionCellMenu.this.onSessionAction(context, sessionRequest, action, extra);
            }
        };
    }

    /**
     * The summary is the title alone, returned as a builder with no spans applied.
     */
    public final SpannableStringBuilder getSummaryText() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22733);
        if (result.isSupported) {
            return (SpannableStringBuilder) result.result;
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // A null or empty summary gives an empty builder and leaves title untouched.
        if (!TextUtils.isEmpty(this.title)) {
            String str = this.title;
            // Every newline becomes a space and the result is written back into title, so
            // later calls see the flattened text. For example, "hi\nthere" becomes "hi there".
            this.title = StringsKt.replace(str, '\n', ' ', false);
            spannableStringBuilder.append(this.title);
        }
        return spannableStringBuilder;
    }

    /**
     * Looks the conversation up by this row's identity and logs a delete click with the given
     * enter method; when it is not cached, nothing is logged. The logged id is read from the
     * looked-up conversation.
     */
    public final void reportDeleteClick(String enterMethod) {
        Conversation conversationByConvId;
        if (PatchProxy.proxy(new Object[]{enterMethod}, this, changeQuickRedirect, false, 22731).isSupported || (conversationByConvId = ConversationManager.Companion.getInstance().getConversationByConvId(getIdentity())) == null) {
            return;
        }
        ImEventTracker.trackClickEvent("chat_delete_click", enterMethod, "group", conversationByConvId.getConversationId(), "", false);
    }

    /**
     * Same lookup and silent skip as reportDeleteClick, for the quick-access toolbar event;
     * onSessionAction calls it with "long_press" each time the menu is built.
     */
    public void reportQuickAccessClick(String enterMethod) {
        Conversation conversationByConvId;
        if (PatchProxy.proxy(new Object[]{enterMethod}, this, changeQuickRedirect, false, 22724).isSupported || (conversationByConvId = ConversationManager.Companion.getInstance().getConversationByConvId(getIdentity())) == null) {
            return;
        }
        ImEventTracker.trackClickEvent("chat_cell_quick_access_toolbar", enterMethod, "group", conversationByConvId.getConversationId(), "", false);
    }

    /**
     * Only opens the confirmation; removal lives in DeleteGroupAction, which showDeleteConfirm
     * receives as the function to invoke, and source is carried through to the delete click
     * report.
     */
    private final void confirmDelete(SessionRequest sessionRequest, final Context context, final String source) {
        if (PatchProxy.proxy(new Object[]{sessionRequest, context, source}, this, changeQuickRedirect, false, 22729).isSupported) {
            return;
        }
        ImChatUtils.INSTANCE.showDeleteConfirm(context, new DeleteGroupAction(sessionRequest, context, source));
    }

    /**
     * muted is the current state. The setting event records the direction, logging "off" when
     * currently muted and "on" otherwise, with a null group type label when no conversation info
     * is cached. The request then passes !muted so the state is flipped, and MuteCallback toasts
     * any failure.
     */
    private final void setMuteSession(ConversationMemberManager conversationMemberManager, boolean muted, Context context, String source) {
        if (PatchProxy.proxy(new Object[]{conversationMemberManager, new Byte(muted ? (byte) 1 : (byte) 0), context, source}, this, changeQuickRedirect, false, 22725).isSupported) {
            return;
        }
        ImEventTracker tracker = ImEventTracker.getInstance();
        String conversationId = conversationMemberManager.getConversationId();
        Conversation conversation = conversationMemberManager.getConversationInfo();
        tracker.trackSessionSetting(conversationId, "group", muted ? "off" : "on", "chat_mute_click", "message", source, conversation != null ? ImCoreUtils.getGroupTypeLabel(conversation) : null);
        conversationMemberManager.setTopConversation(!muted, new MuteCallback(context));
    }

    /**
     * Mirrors setMuteSession for pinning: stickTop is the current state, "off" is logged when
     * already pinned, and setConversationFlag receives !stickTop. TopCallback gets the pre-request
     * state so its failure toast names the operation that was attempted.
     */
    private final void setTopSession(ConversationMemberManager conversationMemberManager, boolean stickTop, Context context, String source) {
        if (PatchProxy.proxy(new Object[]{conversationMemberManager, new Byte(stickTop ? (byte) 1 : (byte) 0), context, source}, this, changeQuickRedirect, false, 22730).isSupported) {
            return;
        }
        ImEventTracker tracker = ImEventTracker.getInstance();
        String conversationId = conversationMemberManager.getConversationId();
        Conversation conversation = conversationMemberManager.getConversationInfo();
        tracker.trackSessionSetting(conversationId, "group", stickTop ? "off" : "on", "chat_top_click", "message", source, conversation != null ? ImCoreUtils.getGroupTypeLabel(conversation) : null);
        conversationMemberManager.setConversationFlag(!stickTop, new TopCallback(stickTop, context));
    }

    /**
     * Deletion step handed to the confirm dialog. As an inner class it can call this row's
     * reportDeleteClick, and it keeps the request, context and source given to confirmDelete.
     */
    @Metadata
    final class DeleteGroupAction extends Lambda<Unit> implements Function0<Unit> {
        public static ChangeQuickRedirect changeQuickRedirect;
        final Context context;
        final String source;
        final SessionRequest sessionRequest;

        /**
         * Entry point as a Kotlin function; it runs doDelete and returns Unit.
         */
        @Override
        public Unit invoke() {
            doDelete();
            return Unit.INSTANCE;
        }

        DeleteGroupAction(SessionRequest sessionRequest, Context context, String source) {
            super(0);
            this.sessionRequest = sessionRequest;
            this.context = context;
            this.source = source;
        }

        public final void doDelete() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22716).isSupported) {
                return;
            }
            // The click is reported first, on both the banned path and the normal path.
            SessionCellMenu.this.reportDeleteClick(this.source);
            // Banned sessions get GroupMemberManager's own delete dialog instead; the early return
            // also skips the uuid lookup and markSessionRead.
            if (GroupMemberManager.isBannedSession(this.sessionRequest.getIdentity())) {
                GroupMemberManager.showDeleteConfirmDialog(this.context, this.sessionRequest.getIdentity(), null);
                return;
            }
            // Success removes the chat. Failure logs the identity and the error code and message
            // (null when imError is null), then toasts on the application context rather than the
            // dialog's context.
            ConversationManager.Companion.getInstance().getConversationUuid(this.sessionRequest.getIdentity(), new ResultCallback2<String>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(String result) {
                    if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 22714).isSupported) {
                        return;
                    }
                    // The uuid result is not used; the conversation is removed by the request
                    // identity.
                    ConversationCore.getInstance().removeConversation(DeleteGroupAction.this.sessionRequest.getIdentity(), true, null);
                }

                @Override
                public void onFailure(ImError imError) {
                    if (PatchProxy.proxy(new Object[]{imError}, this, changeQuickRedirect, false, 22715).isSupported) {
                        return;
                    }
                    AppLogger.log("GroupSession delete conversation failed: " + DeleteGroupAction.this.sessionRequest.getIdentity() + ", " + (imError != null ? Integer.valueOf(imError.code) : null) + ", " + (imError != null ? imError.message : null));
                    DmtToast.makeErrorText(AppContextManager.INSTANCE.getApplicationContext(), R.string.im_session_delete_failed).show();
                }
            });
            // Runs right after the lookup is started, without waiting for either callback, so the
            // session is marked read whatever the lookup's outcome.
            ImEventTracker.getInstance().markSessionRead(this.sessionRequest.getIdentity());
        }
    }

    /**
     * Dispatches one list gesture for sessionRequest. Pin, mute and in-box state come from the
     * member manager for the request's identity, each treated as false when no conversation info
     * is cached. Any action value without a branch below does nothing.
     */
    public void onSessionAction(Context context, SessionRequest sessionRequest, int action, int extra) {
        boolean stickTop;
        if (PatchProxy.proxy(new Object[]{context, sessionRequest, new Integer(action), new Integer(extra)}, this, changeQuickRedirect, false, 22728).isSupported) {
            return;
        }
        ConversationMemberManager cacher = ConversationMemberManager.Companion.getInstance(sessionRequest.getIdentity());
        Conversation conversationInfo = cacher.getConversationInfo();
        boolean muted = false;
        if (conversationInfo != null) {
            stickTop = conversationInfo.isStickTop();
        } else {
            stickTop = false;
        }
        Conversation conversationInfo2 = cacher.getConversationInfo();
        if (conversationInfo2 != null && conversationInfo2.isMute()) {
            muted = true;
        }
        Conversation conversationInfo3 = cacher.getConversationInfo();
        boolean isInBox = conversationInfo3 != null ? conversationInfo3.isInBox() : false;
        // 1 and 2 open the chat, 0 shows the long-press menu, the rest are swipe actions.
        if (action == 1 || action == 2) {
            SessionModel sessionModel = toSessionModel(sessionRequest);
            // The shared enter-log extras are copied into a new mutable map before enter_from is
            // added, so the source map is left unchanged.
            Map extraParams = MapsKt.toMutableMap(ImEventLogger.INSTANCE.getEnterLogExtra(context));
            extraParams.put("enter_from", "chat_list");
            // The room is built from this row's identity while the session model comes from
            // sessionRequest. Foldable is set only for FoldGroupSession requests, and the source
            // is "chat_box" only when the conversation is in the box.
            ChatRoomActivity.start(ChatRoomParams.Companion.newBuilder(context, 3, getIdentity()).setSessionType(3).setEnterMethod("click_message").setSessionModel(sessionModel).setFoldable(sessionRequest instanceof FoldGroupSession).setSource(isInBox ? "chat_box" : "").withLogExtra(extraParams).setTestFlag(ImAbTest.modeLazy.getValue()).setTabName("message").params);
            return;
        }
        if (action == 0) {
            // showActionMenu sets the items on the helper before createAlertDialog is called, and
            // the quick-access click is logged in between, once per menu opening.
            AlertDialogHelper alertDialogHelper = new AlertDialogHelper(context);
            showActionMenu(alertDialogHelper, stickTop, context, muted, isInBox, cacher, sessionRequest);
            reportQuickAccessClick("long_press");
            alertDialogHelper.createAlertDialog();
        } else if (action == 5) {
            // Swipe actions reuse the menu's helpers, tagged "slide_left".
            confirmDelete(sessionRequest, context, "slide_left");
        } else if (action == 4) {
            setTopSession(cacher, stickTop, context, "slide_left");
        } else if (action == 3) {
            setMuteSession(cacher, muted, context, "slide_left");
        } else if (action == 8) {
            MessageBoxManager companion = MessageBoxManager.Companion.getInstance();
            String identity = sessionRequest.getIdentity();
            // Passes the current in-box state to the box manager; the third argument is true here
            // and false when the same move comes from the menu.
            companion.moveConversationToBox(isInBox, identity, true, context);
        }
    }

    /**
     * Builds the long-press menu. Each item's id is the action code onSessionAction uses for the
     * matching swipe (3 mute, 4 pin, 5 delete, 8 box), plus 9 and 12 in debug builds. Labels
     * follow the current state, for example unpin when already pinned. A missing conversation
     * counts as not dissolved.
     */
    private final void showActionMenu(AlertDialogHelper alertDialogHelper, final boolean stickTop, final Context context, final boolean muted, final boolean inBox, final ConversationMemberManager conversationMemberManager, final SessionRequest sessionRequest) {
        boolean dissolved;
        if (PatchProxy.proxy(new Object[]{alertDialogHelper, new Byte(stickTop ? (byte) 1 : (byte) 0), context, new Byte(muted ? (byte) 1 : (byte) 0), new Byte(inBox ? (byte) 1 : (byte) 0), conversationMemberManager, sessionRequest}, this, changeQuickRedirect, false, 22732).isSupported) {
            return;
        }
        final DialogItemStore dialogItemStore = new DialogItemStore();
        Conversation conversationInfo = conversationMemberManager.getConversationInfo();
        if (conversationInfo == null || !conversationInfo.isDissolved()) {
            dissolved = false;
        } else {
            dissolved = true;
        }
        // Pinning is offered only outside the box and only for groups that are not dissolved.
        if (!inBox && !dissolved) {
            dialogItemStore.addItem(new DialogItemStore.DialogItem(4, context.getString(stickTop ? R.string.im_session_unpin : R.string.im_session_pin)));
        }
        // Delete is the one item added without a condition, so the menu is never empty.
        dialogItemStore.addItem(new DialogItemStore.DialogItem(5, context.getString(R.string.im_session_delete)));
        // Mute shows for groups that are not dissolved when either isDone() holds with isNotOff()
        // false, or isNotOff() holds with isIdle() false. For example, isNotOff() false with
        // isDone() false hides it.
        if (!dissolved && ((ImStateChecker.INSTANCE.isDone() && !ModeChecks.INSTANCE.isNotOff()) || (ModeChecks.INSTANCE.isNotOff() && !ImStateChecker.INSTANCE.isIdle()))) {
            dialogItemStore.addItem(new DialogItemStore.DialogItem(3, context.getString(muted ? R.string.im_session_unmute : R.string.im_session_mute)));
        }
        if (AppContextManager.isDebug()) {
            dialogItemStore.addItem(new DialogItemStore.DialogItem(9, context.getString(R.string.im_session_debug_info)));
        }
        if (AppContextManager.isDebug() && ImAbFlag.isExperimentEnabled()) {
            dialogItemStore.addItem(new DialogItemStore.DialogItem(12, context.getString(R.string.im_session_debug_experiment)));
        }
        if (ModeChecks.INSTANCE.isNotOff() && !dissolved) {
            dialogItemStore.addItem(new DialogItemStore.DialogItem(8, context.getString(inBox ? R.string.im_session_move_out_of_box : R.string.im_session_move_to_box)));
        }
        // Labels keep insertion order, and the click handler maps the clicked position back to its
        // action type through the same store.
        Object[] array = dialogItemStore.getActionInfos().toArray(new String[0]);
        alertDialogHelper.setItems((CharSequence[]) array, new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                if (PatchProxy.proxy(new Object[]{dialogInterface, new Integer(which)}, this, changeQuickRedirect, false, 22719).isSupported) {
                    return;
                }
                int actionType = dialogItemStore.getActionType(which);
                if (actionType != 3) {
                    if (actionType != 4) {
                        if (actionType != 5) {
                            if (actionType != 8) {
                                // The debug hook checks isDebug again at click time.
                                if (actionType == 9 && AppContextManager.isDebug()) {
                                    DebugHookImpl.INSTANCE.dispatchDebugEvent(context, sessionRequest.getIdentity());
                                }
                            } else {
                                MessageBoxManager companion = MessageBoxManager.Companion.getInstance();
                                String identity = sessionRequest.getIdentity();
                                companion.moveConversationToBox(inBox, identity, false, context);
                            }
                        } else {
                            SessionCellMenu.this.confirmDelete(sessionRequest, context, "long_press");
                        }
                    } else {
                        SessionCellMenu.this.setTopSession(conversationMemberManager, stickTop, context, "long_press");
                    }
                } else {
                    SessionCellMenu.this.setMuteSession(conversationMemberManager, muted, context, "long_press");
                }
                // The dialog is dismissed after any choice.
                dialogInterface.dismiss();
            }
        });
    }
}

/*
 * Shows a bottom-anchored dialog over an activity so the user can answer a push notification in
 * place. It holds a banner for the push and, only when the push can be replied to, a text input
 * with an emoji panel and an emoji strip. Text committed through the TextActionListener callbacks
 * goes to an IM message, a comment or a mention reply, chosen by push type; the fragment then
 * reports the reply, shows a toast and closes. Closing runs through closeIfIdle and dismissAfter,
 * which may open the conversation once the dialog is dismissed. A static isShowing flag, set in
 * onCreate and cleared in onDestroy, tells other code whether an instance is alive.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.push;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.ies.im.core.api.conversation.MessageBuilder;
import com.bytedance.ies.im.core.api.callback.ExtendedMessageListener;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.im.core.client.constants.ConversationType2;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ImError;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.common.keyboard.MeasureLinearLayout;
import com.ss.android.ugc.aweme.emoji.model.EmojiItem;
import com.ss.android.ugc.aweme.im.sdk.chat.filter.ChatSettings;
import com.ss.android.ugc.aweme.im.sdk.chat.model.EmojiContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.TextContent;
import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore;
import com.ss.android.ugc.aweme.im.sdk.notification.emojipanel.DefaultInputViewProvider;
import com.ss.android.ugc.aweme.im.sdk.notification.emojipanel.EmojiPanelController;
import com.ss.android.ugc.aweme.im.sdk.notification.emojipanel.EmojiStripController;
import com.ss.android.ugc.aweme.im.sdk.notification.emojipanel.InputCallback;
import com.ss.android.ugc.aweme.im.sdk.notification.emojipanel.TextActionListener;
import com.ss.android.ugc.aweme.views.RoundShadowLayout;
import imsaas.com.ss.android.ugc.aweme.im.service.model.CommentDraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PushReplyFragment extends DialogFragment implements TextActionListener {

    /**
     * Static, so it is shared by every instance: true from onCreate until onDestroy of the latest
     * fragment to run them.
     */
    public static boolean isShowing = false;

    public static final Companion Companion = new Companion(null);
    public static String TAG = "PushReplyFragment";

    public final String source;
    public final FragmentActivity activity;
    public final NotificationContent pushMessage;

    // set when the reply tip is tapped; the conversation is opened on dismiss
    public boolean sendByTap;
    /**
     * Set by onTextEdit and passed with pendingText to reportFastReply, so the report tells
     * whether the reply came through that path.
     */
    public boolean hasPendingSend;
    /**
     * Becomes true once sendReply runs and stays true; it blocks further onTextEdit sends and
     * stops emoji-strip updates.
     */
    public boolean hasSent;
    public String pendingText = "";
    /**
     * Both controllers stay null when the push cannot be replied to, which is why every lifecycle
     * method null-checks them and closeIfIdle falls back to a plain delayed dismiss.
     */
    public EmojiPanelController presenter;
    public EmojiStripController keyboardHelper;
    public View rootView;
    public NoticeBannerHolder replyTip;

    public HashMap viewCache;

    public static final class Companion {

        public Companion() {
        }

        public final boolean isShowingState() {
            return PushReplyFragment.isShowing;
        }

        public final String getTag() {
            return PushReplyFragment.TAG;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Builds a new fragment with the given activity, push and source and shows it under TAG
         * through the activity's support fragment manager.
         */
        public final void show(FragmentActivity fragmentActivity, NotificationContent notificationContent, String str) {
            new PushReplyFragment(fragmentActivity, notificationContent, str).show(fragmentActivity.getSupportFragmentManager(), getTag());
        }
    }

    @Override
    public void onTextEdit(String str) {
        // After a send has happened this does nothing, so a second edit event cannot post a second
        // reply.
        if (!this.hasSent) {
            this.hasPendingSend = true;
            this.pendingText = str;
            onTextCommit(str + str + str);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // The base dialog is adjusted in place: the soft-input mode is set, the window is pinned
        // to the bottom, and a touch outside or the back key cancels it.
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        Window window = onCreateDialog.getWindow();
        if (window != null) {
            window.setSoftInputMode(16);
        }
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
        onCreateDialog.setCanceledOnTouchOutside(true);
        onCreateDialog.setCancelable(true);
        return onCreateDialog;
    }

    @Override
    public void onTextCommit(String str) {
        // Two separate checks give two different toasts: one for an empty string and one for text
        // that is only whitespace, such as "  ".
        if (TextUtils.isEmpty(str)) {
            UIUtils2.showToast(AppContextManager.INSTANCE.getApplicationContext(), 2131756644);
            return;
        }
        // String.trim() drops leading and trailing characters up to ' '
        if (TextUtils.isEmpty(str.trim())) {
            UIUtils2.showToast(AppContextManager.INSTANCE.getApplicationContext(), 2131756645);
            return;
        }
        // The mask 2 has only its second bit set, so sendReply$default keeps str and forces
        // emojiItem to null; the reply is sent as text.
        sendReply$default(this, str, null, 2, null);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(0, R.style.ImBannerDialog);
        isShowing = true;
    }

    public PushReplyFragment(FragmentActivity fragmentActivity, NotificationContent notificationContent, String str) {
        this.activity = fragmentActivity;
        this.pushMessage = notificationContent;
        this.source = str;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // rootView is assigned before the init helpers run, because each of them looks up its
        // views through it and dismissAfter posts on it.
        View inflate = layoutInflater.inflate(2131493600, viewGroup, false);
        this.rootView = inflate;
        initTipView();
        initReplyInput();
        setupRootClick();
        markConversationRead();
        return this.rootView;
    }

    @Override
    public String toString() {
        return describe(this);
    }

    private final void setupRootClick() {
        View view = this.rootView;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // A tap on the background outside the banner closes the dialog the same way a
                // finished send does.
                closeIfIdle();
            }
        });
    }

    private final void markConversationRead() {
        String conversationId;
        NotificationContent notificationContent = this.pushMessage;
        // Only IM pushes with a conversation id are marked read, as the chat marks its own.
        if (notificationContent.isImMsgPush() && (conversationId = notificationContent.getConversationId()) != null) {
            ConversationManager.Companion.getInstance().markConversationRead(conversationId);
        }
    }

    private final void initTipView() {
        View view = this.rootView;
        RoundShadowLayout roundShadowLayout = (RoundShadowLayout) view.findViewById(R.id.replyTip);
        this.replyTip = new NoticeBannerHolder(roundShadowLayout, this.pushMessage);
        roundShadowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Flagged before closing so that the delayed dismiss in dismissAfter opens the
                // conversation.
                sendByTap = true;
                closeIfIdle();
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // On stop the dialog is closed with the same keyboard-aware path used after a send.
        closeIfIdle();
    }

    @Override
    public void onPause() {
        super.onPause();
        EmojiPanelController emojiPanelController = this.presenter;
        if (emojiPanelController != null) {
            // The keyboard controller is detached before the immediate dismiss so the panel stops
            // working while the fragment is off screen.
            emojiPanelController.detach();
        }
        dismissAfter(0);
    }

    private final void closeIfIdle() {
        EmojiPanelController emojiPanelController = this.presenter;
        if (emojiPanelController != null) {
            // With the keyboard up, the banner slides out and the dismiss waits 10 ms. With it
            // down, the keyboard is asked to hide and nothing here dismisses; with no controller
            // at all, the dismiss is scheduled directly.
            if (emojiPanelController.isKeyboardShown()) {
                this.replyTip.slideOut();
                dismissAfter(10);
                return;
            }
            EmojiPanelController emojiPanelController2 = this.presenter;
            emojiPanelController2.showKeyboardDelayed(false, 0);
            return;
        }
        dismissAfter(10);
    }

    @Override
    public void onResume() {
        super.onResume();
        EmojiPanelController emojiPanelController = this.presenter;
        if (emojiPanelController != null) {
            // Brings the keyboard back each time the fragment resumes, as long as the push is
            // replyable.
            emojiPanelController.attachAndShowKeyboard();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EmojiPanelController emojiPanelController = this.presenter;
        if (emojiPanelController != null) {
            emojiPanelController.dismiss();
        }
        EmojiStripController emojiStripController = this.keyboardHelper;
        if (emojiStripController != null) {
            emojiStripController.cancelAnimations();
        }
        // Reset last, after the emoji controllers are torn down, so Companion.isShowingState
        // reports false only once this instance is gone.
        isShowing = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCache();
    }

    private final void initReplyInput() {
        View view = this.rootView;
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.emoji_inputview);
        View view2 = this.rootView;
        final DefaultInputViewProvider defaultInputViewProvider = new DefaultInputViewProvider((MeasureLinearLayout) view2.findViewById(R.id.inputProvider));
        // The conversation type picks the label given to the controller: "group" only when the
        // type equals ConversationType2.GROUP, so a null type counts as "private".
        if (this.pushMessage.canReply()) {
            String str = "private";
            Integer conversationType = this.pushMessage.getConversationType();
            if (conversationType != null && conversationType.intValue() == ConversationType2.GROUP) {
                str = "group";
            }
            this.presenter = new EmojiPanelController(defaultInputViewProvider, this, str);
            this.keyboardHelper = new EmojiStripController(linearLayout, false, 2, null);
            EmojiStripController emojiStripController = this.keyboardHelper;
            // The strip reports its emoji and text actions back to this fragment, reaching
            // onTextEdit or onTextCommit.
            emojiStripController.setListener(this);
            defaultInputViewProvider.getRootLayout().setVisibility(View.VISIBLE);
            defaultInputViewProvider.getEmojiButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    EmojiPanelController controller = presenter;
                    controller.toggleEmojiPanel();
                }
            });
            EmojiPanelController emojiPanelController = this.presenter;
            emojiPanelController.setInputCallback(new InputCallback() {
                @Override
                public void onInputFocus() {
                    // The banner follows the input: it slides in when the input gains focus and
                    // slides out when the panel hides.
                    replyTip.slideIn();
                }

                @Override
                public void onPanelHide() {
                    replyTip.slideOut();
                }

                @Override
                public void onPanelShow() {
                    // The emoji button icon swaps between two images depending on whether the
                    // emoji panel or the keyboard is showing.
                    defaultInputViewProvider.getEmojiButton().setImageResource(2131232333);
                }

                @Override
                public void onKeyboardShow() {
                    defaultInputViewProvider.getEmojiButton().setImageResource(2131232329);
                }

                @Override
                public void onInputTextChanged(String text) {
                    if (hasSent) {
                        return;
                    }
                    // The emoji strip is shown only while the input is empty and hidden once
                    // anything is typed; after a send these updates stop.
                    if (TextUtils.isEmpty(text)) {
                        EmojiStripController stripController = keyboardHelper;
                        if (stripController != null) {
                            stripController.show();
                        }
                    } else {
                        EmojiStripController stripController = keyboardHelper;
                        if (stripController != null) {
                            stripController.hide();
                        }
                    }
                }

                @Override
                public void onKeyboardStateChange(boolean close) {
                    if (close) {
                        // A keyboard close reported by the controller dismisses the dialog at
                        // once, with no delay.
                        dismissAfter(0);
                    }
                }
            });
            return;
        }
        // A push that cannot be replied to shows only the banner: the input row and the emoji
        // strip are both hidden.
        defaultInputViewProvider.getRootLayout().setVisibility(View.GONE);
        linearLayout.setVisibility(View.GONE);
    }

    private final void sendMessage(String str, EmojiItem emojiItem) {
        String conversationId = this.pushMessage.getConversationId();
        // Text takes priority: an emoji is sent only when str is null. Text longer than the
        // ChatSettings maximum is dropped with a toast and nothing is sent.
        if (str != null) {
            if (str.length() > ChatSettings.INSTANCE.getMaxTextLength()) {
                UIUtils2.showToast(AppContextManager.INSTANCE.getApplicationContext(), AppContextManager.INSTANCE.getApplicationContext().getResources().getString(R.string.text_too_long));
                return;
            }
            TextContent content = TextContent.obtain(str);
            MessageBuilder.Companion.newBuilder().setConversationId(conversationId).setContent(content).send(new ExtendedMessageListener() {
                @Override
                public void onSendFailure(Conversation conversation, Message2 message, ImError error) {
                    // Only a failed text send gets user feedback; the other callbacks are left
                    // empty, and the emoji send passes no listener.
                    UIUtils2.showToast(AppContextManager.INSTANCE.getApplicationContext(), AppContextManager.INSTANCE.getApplicationContext().getString(2131757074));
                }

                @Override
                public void onSendSuccess(Conversation conversation, Message2 message) {
                }

                @Override
                public void onBatchSendSuccess(Conversation conversation, List<Message2> messages) {
                }

                @Override
                public void onBatchSendFailure(Conversation conversation, List<Message2> messages, Map<Message2, ImError> errors) {
                }

                @Override
                public void onSendStart(Conversation conversation, Message2 message) {
                }
            });
        } else if (emojiItem != null) {
            MessageBuilder.Companion.newBuilder().setConversationId(this.pushMessage.getConversationId()).setContent(EmojiContent.obtain(emojiItem.model)).send();
        }
    }

    private final void sendReply(String str, EmojiItem emojiItem) {
        // Push types are tried in a fixed order, IM first, then comment, then mention, so only the
        // first matching type gets the reply.
        if (this.pushMessage.isImMsgPush()) {
            sendMessage(str, emojiItem);
        } else if (this.pushMessage.isCommentPush()) {
            sendComment(str);
        } else if (this.pushMessage.isMentionPush()) {
            sendMentionReply(str);
        }
        // hasSent is set whichever branch ran, even when no push type matched or sendMessage
        // returned early on length. From here on onTextEdit and the onInputTextChanged callback do
        // nothing.
        this.hasSent = true;
        // The report and the posted success toast happen whether or not anything was actually
        // sent.
        InnerPushReporter.INSTANCE.reportFastReply(this.pushMessage, this.source, this.hasPendingSend, this.pendingText);
        View view = this.rootView;
        // Posted on the root view, so the toast and the close run on the UI thread after the
        // current message finishes.
        view.post(new Runnable() {
            @Override
            public final void run() {
                UIUtils2.showToast(AppContextManager.INSTANCE.getApplicationContext(), PushReplyFragment.this.getString(2131756907));
                closeIfIdle();
            }
        });
    }

    public static void sendReply$default(PushReplyFragment pushReplyFragment, String str, EmojiItem emojiItem, int i, Object obj) {
        // Bit 1 of i nulls str and bit 2 nulls emojiItem; for example i = 3 would clear both,
        // while i = 0 passes both through unchanged.
        if ((i & 1) != 0) {
            str = null;
        }
        if ((i & 2) != 0) {
            emojiItem = null;
        }
        pushReplyFragment.sendReply(str, emojiItem);
    }

    private final void sendComment(String str) {
        CommentDraft commentDraft = new CommentDraft();
        commentDraft.aId = this.pushMessage.getAId();
        commentDraft.text = str;
        commentDraft.commentId = this.pushMessage.getCommentId();
        commentDraft.commentLevel = this.pushMessage.getCommentLevel();
        commentDraft.parentCommentId = this.pushMessage.getParentCommentId();
        publishComment2(commentDraft);
        Integer commentLevel = this.pushMessage.getCommentLevel();
        // A level-2 comment gets an extra "post_reply_comment" report flagged true; every comment
        // also gets the "post_comment" report. Level 2 gives two reports, while level 1 or null
        // gives one.
        if (commentLevel != null && commentLevel.intValue() == 2) {
            InnerPushReporter.INSTANCE.reportUserAction(this.pushMessage, commentDraft, "post_reply_comment", true);
        }
        InnerPushReporter.INSTANCE.reportUserAction(this.pushMessage, commentDraft, "post_comment", false);
    }

    private final void sendMentionReply(String str) {
        CommentDraft commentDraft = new CommentDraft();
        commentDraft.aId = this.pushMessage.getAId();
        commentDraft.text = str;
        commentDraft.commentId = this.pushMessage.getAId();
        commentDraft.commentLevel = this.pushMessage.getCommentLevel();
        commentDraft.parentCommentId = this.pushMessage.getParentCommentId();
        publishComment2(commentDraft);
        // The action is reported even when publishComment2 skips publishing.
        InnerPushReporter.INSTANCE.reportUserAction(this.pushMessage, commentDraft, "post_comment", false);
    }

    private final void publishComment2(CommentDraft commentDraft) {
        // Publishing needs both non-empty text and a non-empty aweme id; otherwise the draft is
        // dropped without any message to the user.
        if (!TextUtils.isEmpty(commentDraft.text) && !TextUtils.isEmpty(this.pushMessage.getAId())) {
            ImSdkCore.getInstance().getImService().publishComment(commentDraft);
        }
    }

    private final void dismissAfter(int i) {
        View view = this.rootView;
        // The delay is measured in milliseconds on the root view's handler. Callers use 0 for
        // lifecycle and keyboard-close paths and 10 when the banner is sliding out.
        view.postDelayed(new Runnable() {
            @Override
            public final void run() {
                // closes the dialog
                PushReplyFragment.this.dismiss();
                if (sendByTap) {
                    // Runs after dismiss, so the conversation opens on the host activity with the
                    // dialog already gone.
                    pushMessage.enterCurrentConversation(activity, 0);
                }
            }
        }, (long) i);
    }

    public String defaultToString() {
        return super.toString();
    }

    /**
     * Produces text such as "fragment(<fragment class>), activity(<activity class>),
     * toString(<Object.toString result>)". The activity part becomes "null" when the fragment is
     * not attached.
     */
    public static String describe(PushReplyFragment pushReplyFragment) {
        String defaultToString = pushReplyFragment.defaultToString();
        FragmentActivity activity2 = pushReplyFragment.getActivity();
        if (activity2 != null) {
            Class<?> cls = activity2.getClass();
            if (cls != null) {
                String name = cls.getName();
                if (name != null) {
                    return "fragment(" + pushReplyFragment.getClass().getName() + "), activity(" + name + "), toString(" + defaultToString + ")";
                }
            }
        }
        String str = "null";
        return "fragment(" + pushReplyFragment.getClass().getName() + "), activity(" + str + "), toString(" + defaultToString + ")";
    }

    public void clearCache() {
        // The map may never have been created, so it is cleared only when present; this runs each
        // time the view is destroyed.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}

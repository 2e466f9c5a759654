/*
 * Manages sending text replies to a referenced chat message from a reply input box. getAweme and
 * findReferencedMessage find the message being replied to. sendReply then prefixes an @mention in
 * group chats, and sendMsg2 validates the text, chooses the content type, builds session
 * parameters and sends through the IM message builder. On success it shows a toast and notifies
 * every registered ReplyRefreshListener. Extra edit texts can be bound so they start with the main
 * box's text. Registration as a feed-video cache listener is triggered through DestroyObserver
 * calling refreshFeedVideoCache.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.reply.manager;

import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.chat.filter.ChatSettings;
import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtEditText;
import com.bytedance.ies.im.core.api.conversation.MessageBuilder;
import com.bytedance.ies.im.core.api.conversation.ConversationSession;
import com.bytedance.ies.im.core.api.callback.ExtendedMessageListener;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationCoreInfo;
import com.bytedance.im.core.model.ImError;
import com.bytedance.im.core.model.Message2;
import com.bytedance.im.core.proto.ReferenceInfo;
import com.bytedance.mt.dataguard.cacheinvalidate.CacheInvalidateListener;
import com.bytedance.mt.dataguard.cacheinvalidate.CacheInvalidateManager;
import com.bytedance.mt.dataguard.cacheinvalidate.CacheType;
import com.ss.android.ugc.aweme.emoji.panel.data.EmojiDataSource;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.helper.FeedVideoCoverHelper;
import com.ss.android.ugc.aweme.im.ImServiceDelegate;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImAbTestEnabledFlag;
import com.ss.android.ugc.aweme.im.sdk.abtest.MsgRefOpenFlag;
import com.ss.android.ugc.aweme.im.sdk.chat.MessageContentUtils;
import com.ss.android.ugc.aweme.im.sdk.chat.MessageListProvider;
import com.ss.android.ugc.aweme.im.sdk.chat.RichTextHelper;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatParams;
import com.ss.android.ugc.aweme.im.sdk.chat.groupchat.member.FansGroupMember;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.RefContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.ShareAwemeContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.TextContent;
import com.ss.android.ugc.sicily.gateway.sicily.TextSegmentType;
import com.ss.android.ugc.aweme.im.sdk.chat.reply.callback.ReplyAwemeProvider;
import com.ss.android.ugc.aweme.im.sdk.chat.reply.callback.ReplyRefreshListener;
import com.ss.android.ugc.aweme.im.sdk.chat.reply.viewmodel.ReplyMessageViewModel;
import com.ss.android.ugc.sicily.common.ui.text.MentionEditText;
import com.ss.android.ugc.sicily.common.ui.text.MentionSpanParam;
import com.ss.android.ugc.aweme.im.sdk.commercialize.CommercializeHelper;
import com.ss.android.ugc.aweme.im.sdk.core.IMUserCache;
import com.ss.android.ugc.aweme.im.sdk.core.ReferenceMessageHelper;
import com.ss.android.ugc.aweme.im.sdk.group.GroupManager;
import com.ss.android.ugc.aweme.im.sdk.model.MessageParams;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.MessageUtils;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.sharer.ui.SharePackage;
import com.ss.android.ugc.aweme.utils.ActivityStack;

import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 处理回复框输入的管理器
 */
@Metadata
public final class ReplyInputManager implements CacheInvalidateListener {
    /**
     * PatchProxy consults this; when its result is supported, a method returns early (with the
     * proxied result if it has one) instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 回复框输入框
     */
    public DmtEditText editText;

    /**
     * Edit texts mirrored from the main box; bindEditText copies the current text into each one
     * once and keeps the list free of duplicates.
     */
    public List<EditText> boundEditTexts;

    public IMUser user;

    /**
     * Source of the loaded session messages searched for the referenced message, and of the
     * fallback message when no index matches.
     */
    public ReplyMessageViewModel replyViewModel;

    /**
     * Peer of a one-to-one chat: supplies the recipient id and the display name in the success
     * toast.
     */
    public IMUser otherUser;

    /**
     * Each listener's refresh is called after every successful send.
     */
    public ArrayList<ReplyRefreshListener> listeners;

    /**
     * Used for toasts, for the emoji data source and to construct the MentionEditText whose
     * mention color is borrowed.
     */
    public Context context;

    /**
     * Second list searched for the referenced message when the view model's session has no match.
     */
    public MessageListProvider messageListProvider;

    /**
     * Chat parameters giving the conversation id and the group-chat and stranger flags, plus the
     * previous page; each use falls back to empty, false or null when it is null.
     */
    public ChatParams conversation;

    /**
     * Copied into the message params only for group chats.
     */
    public String pageSource;

    /**
     * Supplies the group name shown in the success toast.
     */
    public Conversation imConversation;

    /**
     * Supplies the video being replied to, with getAweme preferred over getReplyAweme.
     */
    public ReplyAwemeProvider replyAwemeProvider;

    public static final Companion Companion = new Companion(null);

    /**
     * Registers this manager under the FEED_VIDEO cache type; reached only through
     * refreshFeedVideoCache.
     */
    private final void registerFeedVideoCache() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14729).isSupported) {
            return;
        }
        CacheInvalidateManager.register(CacheType.FEED_VIDEO, this);
    }

    /**
     * Returns the provider's primary video if it is non-null, otherwise its reply video; null when
     * no provider is set.
     */
    public final Aweme getAweme() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14735);
        if (result.isSupported) {
            return (Aweme) result.result;
        }
        ReplyAwemeProvider provider = this.replyAwemeProvider;
        if (provider != null) {
            Aweme aweme = provider.getAweme();
            if (aweme != null) {
                return aweme;
            }
        }
        ReplyAwemeProvider fallbackProvider = this.replyAwemeProvider;
        return fallbackProvider != null ? fallbackProvider.getReplyAweme() : null;
    }

    /**
     * Locates the message being replied to by matching each message's index against the video's
     * id. The view model's session messages are searched first, then the provider's list, and the
     * first match in iteration order wins. Without a match it returns the view model's stored
     * message. It returns null when the view model, its session or the session's message list is
     * null.
     */
    public final Message2 findReferencedMessage() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14739);
        if (result.isSupported) {
            return (Message2) result.result;
        }
        Aweme aweme = getAweme();
        boolean isRepost = FeedVideoCoverHelper.isRepost(aweme);
        // A reposted video is matched by its repost group id, any other one by its aweme id
        Long index = null;
        if (aweme != null) {
            String id = isRepost ? aweme.getRepostGroupId() : aweme.getAid();
            if (id != null) {
                // Long.parseLong throws NumberFormatException for a non-numeric id; a null id
                // leaves index null, so nothing matches and the fallback path is taken.
                index = Long.parseLong(id);
            }
        }
        // Stays null unless the search below runs and finds nothing, then the view model's message
        // is taken.
        Message2 fallbackMessage = null;
        ReplyMessageViewModel viewModel = this.replyViewModel;
        if (viewModel != null) {
            ConversationSession messageListModel = viewModel.imClient;
            if (messageListModel != null) {
                Iterable<?> messages = messageListModel.getMessages();
                if (messages != null) {
                    List<Message2> matched = new ArrayList<>();
                    // Each element is cast to Message2, so a list holding another type fails here
                    // with ClassCastException.
                    for (Object item : messages) {
                        Message2 message = (Message2) item;
                        if (index != null && message.getIndex() == index.longValue()) {
                            matched.add(message);
                        }
                    }
                    // Only the first match is used; the rest of the matched list is discarded.
                    if (!matched.isEmpty()) {
                        return matched.get(0);
                    }
                    // Searched only after the session list was non-null and had no match.
                    MessageListProvider provider = this.messageListProvider;
                    if (provider != null) {
                        Iterable<?> listMessages = provider.getMessageList();
                        if (listMessages != null) {
                            List<Message2> listMatched = new ArrayList<>();
                            for (Object item : listMessages) {
                                Message2 message = (Message2) item;
                                if (index != null && message.getIndex() == index.longValue()) {
                                    listMatched.add(message);
                                }
                            }
                            if (!listMatched.isEmpty()) {
                                return listMatched.get(0);
                            }
                        }
                    }
                    // Reached when neither list holds a message with the video's index, including
                    // when index is null.
                    ImLog.logInfo("ReplyInputManager", "msg is null!");
                    ReplyMessageViewModel currentViewModel = this.replyViewModel;
                    if (currentViewModel != null) {
                        fallbackMessage = currentViewModel.message;
                    }
                }
            }
        }
        return fallbackMessage;
    }

    /**
     * Static entry used by DestroyObserver; the argument must be non-null.
     */
    public static final void refreshFeedVideoCache(ReplyInputManager replyInputManager) {
        if (PatchProxy.proxy(new Object[]{replyInputManager}, null, changeQuickRedirect, true, 14743).isSupported) {
            return;
        }
        replyInputManager.registerFeedVideoCache();
    }

    /**
     * Updates only the main edit box; bound edit texts are not changed here.
     */
    public void setText(Editable editable) {
        if (PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 14740).isSupported) {
            return;
        }
        DmtEditText dmtEditText = this.editText;
        if (dmtEditText != null) {
            dmtEditText.setText(editable);
        }
    }

    /**
     * Ignores null and already bound views. A newly bound view first gets the main box's text when
     * the two differ, so both start with the same content.
     */
    public final void bindEditText(EditText editText) {
        if (PatchProxy.proxy(new Object[]{editText}, this, changeQuickRedirect, false, 14746).isSupported) {
            return;
        }
        if (editText != null && (!this.boundEditTexts.contains(editText))) {
            if (this.editText != null) {
                Editable text = editText.getText();
                // Compared with Intrinsics.areEqual, which uses equals and treats two nulls as
                // equal.
                if (!Intrinsics.areEqual(text, this.editText.getText())) {
                    editText.setText(this.editText.getText());
                }
            }
            this.boundEditTexts.add(editText);
        }
    }

    /**
     * Does nothing for null or for a view that was never bound.
     */
    public final void unbindEditText(EditText editText) {
        if (PatchProxy.proxy(new Object[]{editText}, this, changeQuickRedirect, false, 14723).isSupported) {
            return;
        }
        if (editText != null && this.boundEditTexts.contains(editText)) {
            this.boundEditTexts.remove(editText);
        }
    }

    /**
     * True only for a non-null message whose status is 2 or 5; null gives false.
     */
    public final boolean isSendFailed(Message2 message) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 14724);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (message != null && message.getMsgStatus() == 2) {
            return true;
        }
        return message != null && message.getMsgStatus() == 5;
    }

    /**
     * Builds the reply for the message found by findReferencedMessage and passes it to sendMsg2;
     * when no message is found nothing is sent. The name used for the mention comes from the
     * sender's group-member hint name, else their cached nickname, else empty.
     */
    public void sendReply(String text, boolean isQuickReply) {
        if (PatchProxy.proxy(new Object[]{text, Byte.valueOf(isQuickReply ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 14738).isSupported) {
            return;
        }
        Message2 message = findReferencedMessage();
        if (message != null) {
            GroupManager groupManager = GroupManager.Companion.getInstance();
            ChatParams sessionInfo = this.conversation;
            String conversationId;
            if (sessionInfo == null || (conversationId = sessionInfo.getConversationId()) == null) {
                conversationId = "";
            }
            // A null conversation id is passed as an empty string to the group member lookup.
            FansGroupMember member = groupManager.getGroupMember(conversationId, message.getSender(), message.getSecSender(), "ReplyInputManager");
            String refMsgHintName;
            if (member != null) {
                refMsgHintName = member.getRefMsgHintName();
            } else {
                // Used only when the sender is not found as a group member; the sender id is
                // passed as a string.
                IMContact contact = IMUserCache.getUser(String.valueOf(message.getSender()), message.getSecSender(), "ReplyInputManager");
                if (contact != null) {
                    refMsgHintName = contact.getNickName();
                } else {
                    refMsgHintName = "";
                }
            }
            // A mention is added only when this user differs from the logged-in user and the chat
            // is a group chat; a null uid on either side counts as equal only if both are null.
            String userUid = this.user != null ? this.user.getUid() : null;
            CharSequence currentUid = ImUserUtils.getCurrentUid();
            // In a group chat a reply to another user starts with an @mention of the sender
            if (!Intrinsics.areEqual((Object) userUid, currentUid != null ? (Object) currentUid.toString() : (Object) null)) {
                ChatParams groupSession = this.conversation;
                if (groupSession != null && groupSession.isGroupChat()) {
                    // For name "Ann" and text "hi", the sent string is "@Ann hi" and the span
                    // covers offsets 0 to 5.
                    String mentionText = "@" + refMsgHintName + " ";
                    SpannableString mentionString = new SpannableString(mentionText);
                    ImLog.logInfo("ReplyInputManager", "@" + refMsgHintName + " ");
                    // The view is created only to read its mention color for the span parameters.
                    MentionEditText mentionEditText = new MentionEditText(this.context);
                    MentionEditText.MentionSpan mentionSpan = new MentionEditText.MentionSpan(new MentionSpanParam(mentionEditText.mentionColor, mentionString.toString(), this.user != null ? this.user.getUid() : null, TextSegmentType.UserText, "", "", 0));
                    // The span covers the whole mention string, so its range is read back from the
                    // spannable and stored on the span for the rich-text info.
                    mentionString.setSpan(mentionSpan, 0, mentionString.length(), 33);
                    int spanStart = mentionString.getSpanStart(mentionSpan);
                    int spanEnd = mentionString.getSpanEnd(mentionSpan);
                    // The mention span carries the uid of user, which sendMsg2 also writes into
                    // the mentioned-users extension.
                    mentionSpan.range.start = spanStart;
                    mentionSpan.range.end = spanEnd;
                    sendMsg2(mentionString.toString() + text, mentionSpan, message, isQuickReply);
                    return;
                }
            }
            // Without a mention the span text is empty and its range is left unset; it still
            // carries the uid of user.
            SpannableString emptyString = new SpannableString("");
            MentionEditText mentionEditText = new MentionEditText(this.context);
            MentionEditText.MentionSpan emptySpan = new MentionEditText.MentionSpan(new MentionSpanParam(mentionEditText.mentionColor, emptyString.toString(), this.user != null ? this.user.getUid() : null, TextSegmentType.UserText, "", "", 0));
            sendMsg2(text, emptySpan, message, isQuickReply);
        }
    }

    /**
     * Returns without sending when message is null. It rejects empty text, text that is blank
     * after trimming and text longer than the configured maximum, each with a toast. Otherwise it
     * logs a send event, builds the content, session params and extensions, and sends. The success
     * callback shows a toast and refreshes every listener; failure is only logged.
     */
    public final void sendMsg2(String text, MentionEditText.MentionSpan mentionSpan, Message2 message, boolean isQuickReply) {
        if (PatchProxy.proxy(new Object[]{text, mentionSpan, message, Byte.valueOf(isQuickReply ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 14722).isSupported || message == null) {
            return;
        }
        ImLog.logInfo("ReplyInputManager", "sendMsg() text = " + text);
        System.currentTimeMillis();
        // Empty or null text is rejected before the trim loop, which would otherwise index into
        // it.
        if (TextUtils.isEmpty(text)) {
            UIUtils2.displayToast(this.context, 2131756644);
            return;
        }
        // Trims characters up to ' ' from both ends
        int start = 0;
        int end = text.length() - 1;
        boolean startFound = false;
        // For "  hi " start ends at 2 and end at 3, giving "hi"; for "   " start passes end and
        // the slice is empty. The trimmed value is only checked; the untrimmed text is what gets
        // sent.
        while (start <= end) {
            boolean isBlank = text.charAt(!startFound ? start : end) <= ' ';
            if (!startFound) {
                if (!isBlank) {
                    startFound = true;
                } else {
                    start++;
                }
            } else if (!isBlank) {
                break;
            } else {
                end--;
            }
        }
        if (TextUtils.isEmpty(text.subSequence(start, end + 1).toString())) {
            UIUtils2.displayToast(this.context, 2131756645);
            return;
        }
        // The length limit is applied to the untrimmed text, including any mention prefix added by
        // sendReply.
        if (text.length() > ChatSettings.INSTANCE.getMaxTextLength()) {
            UIUtils2.displayToast(this.context, AppContextManager.INSTANCE.getApplicationContext().getResources().getString(R.string.text_too_long));
            return;
        }
        EmojiDataSource emojiDataSource = EmojiDataSource.Companion.get(this.context);
        // Quick replies and typed replies are logged with different enter methods.
        String enterMethod = isQuickReply ? "quick_reply" : "input_field";
        ImEventTracker tracker = ImEventTracker.getInstance();
        ChatParams sessionInfo = this.conversation;
        tracker.logSendMessage(sessionInfo != null ? sessionInfo.getConversationId() : null, emojiDataSource.getEmojiType(), emojiDataSource.countEmoji((CharSequence) text), "chat_video_detail", enterMethod);
        BaseContent content = MessageContentUtils.content(message);
        BaseContent sendContent;
        // With the AB flag on, a reply to a shared video or to a reference message is sent as
        // reference content carrying the new text; every other case sends plain text content with
        // the mention's rich-text info.
        if (ImAbTestEnabledFlag.INSTANCE.isEnabled() && ((content instanceof ShareAwemeContent) || (content instanceof RefContent))) {
            if (content instanceof RefContent) {
                sendContent = RefContent.Companion.fromRefContent((RefContent) content, text, 6, RichTextHelper.INSTANCE.buildRichTextInfos(CollectionsKt.listOf(mentionSpan)));
            } else {
                SharePackage sharePackage = content.generateSharePackage();
                // A shared video without a share package cannot be turned into reference content,
                // so sending stops with an error toast.
                if (sharePackage == null) {
                    UIUtils2.displayToast(this.context, AppContextManager.INSTANCE.getApplicationContext().getResources().getString(R.string.im_red_packet_detail_err));
                    return;
                }
                sendContent = RefContent.Companion.fromSharePackage(text, sharePackage, 6, RichTextHelper.INSTANCE.buildRichTextInfos(CollectionsKt.listOf(mentionSpan)));
            }
        } else {
            sendContent = TextContent.obtain(text, 700, RichTextHelper.INSTANCE.buildRichTextInfos(CollectionsKt.listOf(mentionSpan)));
        }
        CommercializeHelper.consumePersonalInfo(message.getConversationId(), sendContent);
        MessageParams params = new MessageParams();
        ChatParams strangerSession = this.conversation;
        params.stranger = strangerSession != null ? strangerSession.isStrangerChat() : false;
        ChatParams pageSession = this.conversation;
        params.previousPage = pageSession != null ? pageSession.getPreviousPage() : null;
        // The enter method depends on whether the referenced message has type 8.
        if (message.getMsgType() == 8) {
            params.enterMethod = "im_feed_bottom_reply_bar";
        } else {
            params.enterMethod = "im_message_bottom_reply_bar";
        }
        ChatParams uidSession = this.conversation;
        String toUserId;
        // Group chats address this user and one-to-one chats the peer; a missing user or uid gives
        // an empty id.
        if (uidSession != null && uidSession.isGroupChat()) {
            IMUser currentUser = this.user;
            if (currentUser != null) {
                toUserId = currentUser.getUid();
                if (toUserId == null) {
                    toUserId = "";
                }
            } else {
                toUserId = "";
            }
        } else {
            IMUser peerUser = this.otherUser;
            if (peerUser != null) {
                toUserId = peerUser.getUid();
                if (toUserId == null) {
                    toUserId = "";
                }
            } else {
                toUserId = "";
            }
        }
        params.setToUserId(toUserId);
        ChatParams sourceSession = this.conversation;
        // The page source is set only for group chats and left unset otherwise.
        if (sourceSession != null && sourceSession.isGroupChat()) {
            params.pageSource = this.pageSource;
        }
        MessageBuilder.Builder builder = MessageBuilder.Companion.newBuilder();
        // A reference is attached only when the flag is on, the referenced message failed to send
        // and the content is plain text; when a reference is built the content type is changed
        // from 700 to 703.
        if (MsgRefOpenFlag.isEnabled() && isSendFailed(message) && (sendContent instanceof TextContent)) {
            ChatParams refSession = this.conversation;
            ReferenceInfo referenceInfo = ReferenceMessageHelper.buildReferenceInfo(message, refSession != null ? refSession.isGroupChat() : false);
            if (referenceInfo != null) {
                builder.setReference(referenceInfo);
                sendContent.setType(703);
            } else {
                ImLog.logInfo("ReplyInputManager", "getRefMsgInfo is null");
            }
        }
        Map<String, String> extra = new HashMap<>();
        ChatParams mentionSession = this.conversation;
        // Group chats always get the mentioned-users extension, holding the span's uid or an empty
        // string, even when no mention text was added.
        if (mentionSession != null && mentionSession.isGroupChat()) {
            String mentionedUserIds = mentionSpan.uid;
            extra.put("s:mentioned_users", mentionedUserIds != null ? mentionedUserIds : "");
        }
        // Conversation id comes from the referenced message, so the reply goes to the conversation
        // that message belongs to.
        builder.setConversationId(message.getConversationId()).setContent(sendContent).setExtensions(extra).setSessionInfo(params).send(new ExtendedMessageListener() {
            @Override
            public void onSendSuccess(Conversation conversation, Message2 sentMessage) {
                if (PatchProxy.proxy(new Object[]{conversation, sentMessage}, this, changeQuickRedirect, false, 14715).isSupported) {
                    return;
                }
                ChatParams session = ReplyInputManager.this.conversation;
                if (session != null) {
                    boolean groupChat = session.isGroupChat();
                    String toast;
                    // Both branches use the same string resource, formatted with the group name or
                    // the peer's display name, either of which may be null.
                    if (groupChat) {
                        Context applicationContext = AppContextManager.INSTANCE.getApplicationContext();
                        String groupName = null;
                        Conversation chatConversation = ReplyInputManager.this.imConversation;
                        if (chatConversation != null) {
                            ConversationCoreInfo coreInfo = chatConversation.getCoreInfo();
                            if (coreInfo != null) {
                                groupName = coreInfo.getName();
                            }
                        }
                        toast = applicationContext.getString(2131756859, new Object[]{groupName});
                    } else {
                        Context applicationContext = AppContextManager.INSTANCE.getApplicationContext();
                        IMContact peer = ReplyInputManager.this.otherUser;
                        toast = applicationContext.getString(2131756859, new Object[]{peer != null ? peer.getDisplayName() : null});
                    }
                    ImServiceDelegate.showToast(ReplyInputManager.this.context, toast);
                } else {
                    ImLog.logInfo("ReplyInputManager", "mChatParams is null!");
                }
                // Listeners are refreshed even when the chat parameters are null and no toast was
                // shown.
                for (ReplyRefreshListener listener : ReplyInputManager.this.listeners) {
                    listener.refresh();
                }
            }

            @Override
            public void onSendFailure(Conversation conversation, Message2 failedMessage, ImError error) {
                if (PatchProxy.proxy(new Object[]{conversation, failedMessage, error}, this, changeQuickRedirect, false, 14716).isSupported) {
                    return;
                }
                // Failure only logs; no toast is shown and listeners are not refreshed.
                ImLog.logInfo("ReplyInputManager", "Message Send Fail!");
            }

            @Override
            public void onSendStart(Conversation conversation, Message2 addedMessage) {
            }

            @Override
            public void onBatchSendSuccess(Conversation conversation, List<Message2> list) {
            }

            @Override
            public void onBatchSendFailure(Conversation conversation, List<Message2> list, Map<Message2, ImError> map) {
            }
        });
    }

    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Estimates how many characters fit across the view by dividing its width by the average
         * measured width of the sample text. For example, a 4-character sample measuring 40 px
         * gives 10 px per character, so a 300 px view yields 30. Null or empty text or a null view
         * returns 0.
         */
        public final int getMaxCharCount(String text, TextView textView) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{text, textView}, this, changeQuickRedirect, false, 14708);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            if (text != null && !Intrinsics.areEqual((Object) "", (Object) text) && textView != null) {
                // The division by length is guarded by the empty-text check above.
                float charWidth = textView.getPaint().measureText(text) / text.length();
                return (int) (textView.getWidth() / charWidth);
            }
            return 0;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the second-from-top activity from ActivityStack, or the only one when fewer than
         * two exist; each result is cast to FragmentActivity, so another activity type throws
         * ClassCastException.
         */
        public final FragmentActivity getTopFragmentActivity() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14709);
            if (result.isSupported) {
                return (FragmentActivity) result.result;
            }
            Activity[] activityStack = ActivityStack.getActivityStack();
            // With two or more activities the one below the top is returned
            if (activityStack.length < 2) {
                // With exactly one activity this returns that activity.
                return (FragmentActivity) activityStack[0];
            }
            return (FragmentActivity) activityStack[activityStack.length - 2];
        }
    }
}

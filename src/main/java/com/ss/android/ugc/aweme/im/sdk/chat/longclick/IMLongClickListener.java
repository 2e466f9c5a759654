/*
 * Handles long presses on chat message views by reading the pressed message's type, content and
 * message object from view tags. It then shows a popup menu whose copy, delete, forward, quote,
 * emoji and resend items are switched on from a bitmask and a few per-chat checks, and it acts on
 * the item the user taps. onLongClick fills the shared fields longClickType, content and message,
 * computes the mask, creates or reuses the single popup, binds its views and listeners, sets
 * visibility and positions it. handleClick later reads those same fields, so a tap always applies
 * to the most recently long-pressed message. Resend goes through retryLater, then retrySend, then
 * handleAction.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.longclick;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.ies.im.core.api.conversation.ConversationMemberManager;
import com.bytedance.ies.im.core.api.conversation.MessageService;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.client.constants.ConversationType2;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ImError;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.emoji.data.EmojiDataManager;
import com.ss.android.ugc.aweme.emoji.listener.EmojiListManager;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.config.ImConfig2;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImStrategyExperiment;
import com.ss.android.ugc.aweme.im.sdk.abtest.MsgRefSetting;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatListener;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatParams;
import com.ss.android.ugc.aweme.im.sdk.chat.MessageContentUtils;
import com.ss.android.ugc.aweme.im.sdk.chat.ViewHolderFactory;
import com.ss.android.ugc.aweme.im.sdk.chat.input.emoji.EmojiActionContract;
import com.ss.android.ugc.aweme.im.sdk.chat.input.emoji.EmojiEntryHelper;
import com.ss.android.ugc.aweme.im.sdk.chat.filter.MessageStatusHelper;
import com.ss.android.ugc.aweme.im.sdk.chat.model.AtFriendInteractContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.EmojiContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.ImageTemplateContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.RefContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.ShareAwemeContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.StoryCommentContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.StoryReplyContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.SubscribeContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.TextContent;
import com.ss.android.ugc.aweme.im.sdk.chat.net.download.MediaDownloadManager;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.ConversationUtils;
import com.ss.android.ugc.aweme.im.sdk.chat.view.highlight.BubbleColors;
import com.ss.android.ugc.aweme.im.sdk.chat.view.highlight.TextSelectViewModel;
import com.ss.android.ugc.aweme.im.sdk.core.ExamMessageUtilsKt;
import com.ss.android.ugc.aweme.im.sdk.core.ImCoreUtils;
import com.ss.android.ugc.aweme.im.sdk.core.ReferenceMessageHelper;
import com.ss.android.ugc.aweme.im.sdk.group.GroupManager;
import com.ss.android.ugc.aweme.im.sdk.group.management.GroupMemberManager;
import com.ss.android.ugc.aweme.im.sdk.iescore.ext.ConversationHelper;
import com.ss.android.ugc.aweme.im.sdk.module.session.SessionHelper;
import com.ss.android.ugc.aweme.im.sdk.relations.RelationSelectActivity;
import com.ss.android.ugc.aweme.im.sdk.share.helper.ShareHelper;
import com.ss.android.ugc.aweme.im.sdk.utils.ImContextHelper;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUiUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.MessageUtils;
import com.ss.android.ugc.aweme.im.sdk.widget.PopupTipController;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.sharer.ui.SharePackage;
import imsaas.com.ss.android.ugc.aweme.im.service.model.ContactChooseParams;

/**
 * One instance serves one MessageActionHost and keeps state across calls: each supported long
 * press overwrites the message fields and reuses the same popup window and action views.
 */
public class IMLongClickListener implements View.OnLongClickListener {
    /**
     * Checked through PatchProxy.proxy at the top of most methods here; when the proxy reports
     * isSupported, the method returns the proxy's result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The action TextViews are looked up by bindViews inside the popup's content view, so they
     * stay null until the first long press on a supported type creates the popup.
     */
    public TextView copyView;
    public TextView deleteView;
    public TextView emojiView;
    public TextView forwardView;
    /**
     * A single listener is shared by every action view and routes to handleClick, which tells the
     * items apart by view id; it is created lazily by ensureClickListener.
     */
    public View.OnClickListener clickListener;
    /**
     * content, longClickType and message are set from view tags in onLongClick and are read later
     * by click handling, deletion callbacks and resend.
     */
    public BaseContent content;
    /**
     * True from the moment showPopupAt shows the popup until its dismiss listener runs.
     */
    public boolean isPopupShowing;
    public int longClickType;
    public Message2 message;
    /**
     * Assigned only when MsgRefSetting.isEnabled() at the time bindViews runs, so it can remain
     * null.
     */
    public TextView quoteView;
    public TextView retryView;
    /**
     * Supplies session info, the selection state, message positions and message removal; it is
     * fixed at construction.
     */
    public final MessageActionHost presenter;
    public PopupWindow popupWindow;
    /**
     * Built on the first delete and reused for later deletions to show the in-progress tip.
     */
    public PopupTipController progressPopup;

    /**
     * Decides whether a long-press type gets the popup menu: true for each listed code and for
     * ViewHolderFactory.baseCode. For a type outside this set, onLongClick shows no menu and only
     * checks for type 3.
     */
    private boolean isSupportedType(int type) {
        return type == 1
                || type == 25
                || type == 51
                || type == 32
                || type == 2
                || type == 8
                || type == 9
                || type == 10
                || type == 14
                || type == 19
                || type == 15
                || type == 16
                || type == 17
                || type == 18
                || type == 20
                || type == 21
                || type == 22
                || type == 23
                || type == 26
                || type == 27
                || type == 28
                || type == 29
                || type == 30
                || type == 31
                || type == 33
                || type == 34
                || type == 35
                || type == 58
                || type == 52
                || type == 36
                || type == 37
                || type == 38
                || type == 39
                || type == 42
                || type == 43
                || type == 44
                || type == 45
                || type == 46
                || type == 47
                || type == 62
                || type == 48
                || type == 53
                || type == 54
                || type == 55
                || type == 57
                || type == 59
                || type == 60
                || type == ViewHolderFactory.baseCode;
    }

    /**
     * Returns true when the menu should be reduced to the base bit: a type-2 long press whose
     * message state MessageStatusHelper reports invalid, exam content sent by someone else, or a
     * message ReferenceMessageHelper.isRipMedia accepts. computeMenuFlags then returns 1, and
     * onLongClick also hides the popup arrow.
     */
    private boolean shouldHideAction(Message2 message, BaseContent content) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{message, content}, this, changeQuickRedirect, false, 13524);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (this.longClickType == 2 && !MessageStatusHelper.instance.isStateValid(message)) {
            return true;
        }
        if (ExamMessageUtilsKt.isExamContent(content) && !message.isSelf()) {
            return true;
        }
        return ReferenceMessageHelper.isRipMedia(message);
    }

    /**
     * A message counts as failed only when its status is 3 and its message type is 2, 20, 27 or
     * 30. For example, status 3 with type 5 gives false, so forwarding can still be offered.
     * Status 3 is also the status that shows the resend item.
     */
    private boolean isFailedMessage(Message2 message) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 13526);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (message.getMsgStatus() != 3) {
            return false;
        }
        if (message.getMsgType() == 2 || message.getMsgType() == 20 || message.getMsgType() == 27 || message.getMsgType() == 30) {
            return true;
        }
        return false;
    }

    /**
     * Saves an emoji to the user's collection through EmojiListManager. It passes the image id,
     * the URL model's uri and first URL, the package id, and a derived emoji type. When the URL
     * model is null, the uri and url are sent as empty strings.
     */
    private void collectEmoji(EmojiContent content) {
        if (PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 13541).isSupported) {
            return;
        }
        long emojiId = content.getImageId();
        UrlModel model = content.getUrl();
        String emojiUri = "";
        String emojiUrl = "";
        if (model != null) {
            emojiUri = model.getUri();
            // Only the first entry of the URL list is passed on.
            emojiUrl = model.getUrlList().get(0);
        }
        long emojiPackageId = content.getPackageId();
        // The type test reads the field this.content, which handleClick also passes in as the
        // argument. Content type 501 gives 2. Type 500 whose package EmojiDataManager reports
        // unavailable gives 10, so the same type 500 with an available package gives 1. Any other
        // type gives 1.
        int emojiType = this.content.getType() == 501 ? 2 : (this.content.getType() == 500 && !EmojiDataManager.getInstance().isPackageAvailable(emojiPackageId)) ? 10 : 1;
        EmojiListManager.getInstance().collectEmoji2(emojiId, emojiUri, emojiUrl, emojiPackageId, emojiType);
    }

    /**
     * Creates the shared listener only once. Both showPopup and bindClickListeners call this, so
     * the listener exists before any setOnClickListener call.
     */
    private void ensureClickListener() {
        if (this.clickListener == null) {
            this.clickListener = view -> IMLongClickListener.this.handleClick(view);
        }
    }

    /**
     * Attaches the shared listener to each action view. It must run after showPopup, because
     * bindViews assigns the views there. The quote view is wired only under the same MsgRefSetting
     * check that bindViews uses to look it up.
     */
    private void bindClickListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13535).isSupported) {
            return;
        }
        ensureClickListener();
        IMLongClickListener.this.copyView.setOnClickListener(this.clickListener);
        IMLongClickListener.this.retryView.setOnClickListener(this.clickListener);
        IMLongClickListener.this.emojiView.setOnClickListener(this.clickListener);
        IMLongClickListener.this.forwardView.setOnClickListener(this.clickListener);
        IMLongClickListener.this.deleteView.setOnClickListener(this.clickListener);
        if (MsgRefSetting.isEnabled()) {
            IMLongClickListener.this.quoteView.setOnClickListener(this.clickListener);
        }
    }

    /**
     * Returns true only when the session is a group chat and its conversation is either missing
     * from ConversationManager or marked dissolved. With no session info, or in a private chat, it
     * returns false.
     */
    private boolean isDissolvedGroup() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13523);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (this.presenter.getSessionInfo() == null) {
            return false;
        }
        Conversation conversation = ConversationManager.getInstance().getConversationByConvId(this.presenter.getSessionInfo().getConversationId());
        if (this.presenter.getSessionInfo() == null || !this.presenter.getSessionInfo().isGroupChat() || (conversation != null && !conversation.isDissolved())) {
            return false;
        }
        return true;
    }

    /**
     * Returns true when the session is a group chat and GroupMemberManager.isBannedGroup accepts
     * the conversation; the looked-up conversation is passed on even if it is null. Without
     * session info the result is false.
     */
    private boolean isGroupDisabled() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13534);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (this.presenter.getSessionInfo() == null) {
            return false;
        }
        Conversation conversation = ConversationManager.getInstance().getConversationByConvId(this.presenter.getSessionInfo().getConversationId());
        if (this.presenter.getSessionInfo().isGroupChat() && GroupMemberManager.isBannedGroup(conversation)) {
            return true;
        }
        return false;
    }

    /**
     * Returns true when the session is a group chat and the current user is not a member, or the
     * conversation cannot be found. handleClick runs this check before the dissolved and banned
     * checks, so this warning is the one shown when several apply.
     */
    private boolean isNotMember() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13522);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (this.presenter.getSessionInfo() == null) {
            return false;
        }
        Conversation conversation = ConversationManager.getInstance().getConversationByConvId(this.presenter.getSessionInfo().getConversationId());
        if (this.presenter.getSessionInfo() == null || !this.presenter.getSessionInfo().isGroupChat() || (conversation != null && conversation.isMember())) {
            return false;
        }
        return true;
    }

    /**
     * The host is the only dependency; the views and the popup are created later, on the first
     * supported long press.
     */
    public IMLongClickListener(MessageActionHost messageActionHost) {
        this.presenter = messageActionHost;
    }

    /**
     * Reads an Integer tag from the view and returns true when it is 7 or 8; a missing or
     * non-Integer tag gives false. setActionTexts skips the quote label when this is true.
     */
    private boolean isTaggedAsAvatar(View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 13520);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        Object tag = view.getTag(50331654);
        if (tag instanceof Integer) {
            int type = (int) tag;
            return (type == 7 || type == 8);
        }
        return false;
    }

    /**
     * Forward path for SubscribeContent: wraps the content's share package in a Bundle under
     * "share_package" and opens RelationSelectActivity with the no-op ignore callback, without the
     * tracking extras that forwardMessage adds.
     */
    private void forwardToRelation(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 13542).isSupported) {
            return;
        }
        Bundle extras = new Bundle();
        extras.putParcelable("share_package", this.content.generateSharePackage());
        RelationSelectActivity.start(view.getContext(), extras, IMLongClickListener::ignore);
    }

    /**
     * Looks up the action TextViews in the popup's content view; showPopup calls it only when the
     * popup is first created, so the same view objects are reused for later long presses.
     */
    private void bindViews(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 13531).isSupported) {
            return;
        }
        if (MsgRefSetting.isEnabled()) {
            this.quoteView = (TextView) view.findViewById(R.id.im_menu_quote);
        }
        this.copyView = (TextView) view.findViewById(R.id.im_menu_copy);
        this.forwardView = (TextView) view.findViewById(R.id.im_menu_forward);
        this.deleteView = (TextView) view.findViewById(R.id.im_menu_delete);
        this.retryView = (TextView) view.findViewById(R.id.im_menu_retry);
        this.emojiView = (TextView) view.findViewById(R.id.menu_emoji);
    }

    /**
     * Gives each action view its label and makes it visible through setTextOrHide. In onLongClick
     * this runs inside showPopup, before setVisibilityByFlag, so the masks later decide which
     * items actually stay visible.
     */
    private void setActionTexts(View clickedView) {
        if (PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 13519).isSupported) {
            return;
        }
        Context context = clickedView.getContext();

        setTextOrHide(this.copyView, context.getString(2131756098));

        setTextOrHide(this.forwardView, context.getString(2131756932));

        setTextOrHide(this.deleteView, context.getString(2131756777));

        setTextOrHide(this.retryView, context.getString(R.string.im_menu_resend_text));

        setTextOrHide(this.emojiView, context.getString(2131756062));

        // The quote label is set only when quoting is enabled and the pressed view is not tagged
        // as an avatar.
        if (MsgRefSetting.isEnabled() && !this.isTaggedAsAvatar(clickedView)) {
            setTextOrHide(this.quoteView, context.getString(2131756854));
        }
    }

    /**
     * Builds the share package for a normal forward, adds the entry and chat extras plus the
     * message itself, and opens RelationSelectActivity with ContactChooseParams built around that
     * package, the content to forward and the message id.
     */
    private void forwardMessage(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 13536).isSupported) {
            return;
        }
        SharePackage sharePackage = this.content.generateSharePackage();
        Bundle sharePackageBundle = sharePackage.extras;
        sharePackageBundle.putString("enter_method", "chat_forward");
        sharePackageBundle.putString("platform", "chat_forward");
        sharePackageBundle.putString("enter_from", "message_long_press");
        sharePackageBundle.putSerializable("share_cur_message", this.message);
        // Only ShareAwemeContent gets a share notice text, and only when ShareHelper returns a
        // non-empty hint.
        if (this.content instanceof ShareAwemeContent) {
            String shareIMTips = ShareHelper.getShareHintText(context, (ShareAwemeContent) (this.content), this.message);
            if (!TextUtils.isEmpty(shareIMTips)) {
                sharePackageBundle.putString("im_share_notice_text", shareIMTips);
            }
        }
        BaseContent forwardContent = this.content;
        // A quoted (RefContent) message is forwarded as TextContent made by TextContent.obtain,
        // while the share package is still generated from the original content.
        if (forwardContent instanceof RefContent) {
            forwardContent = TextContent.obtain((RefContent) forwardContent);
        }
        // Group chats record the conversation id as "group_id"; any other conversation type
        // records the sender's id as "author_id" and is tagged "private".
        if (this.message.getConversationType() == ConversationType2.GROUP) {
            sharePackageBundle.putString("group_id", this.message.getConversationId());
            sharePackageBundle.putString("chat_type", "group");
        } else {
            sharePackageBundle.putString("author_id", String.valueOf(this.message.getSender()));
            sharePackageBundle.putString("chat_type", "private");
        }
        RelationSelectActivity.start(context, ContactChooseParams.newBuilder(1)
                .setShareContent(forwardContent)
                .setSource("chat_forward")
                .setSharePackage(sharePackage).setMessageId(message.getMsgId()).params);
    }

    /**
     * Creates the popup on first use with a fixed layout id and binds its views, then reuses it.
     * The arrow is hidden on every call. When ImStrategyExperiment's isSecondFlag is false, the
     * popup is also shown at the anchor here; showPopupAt afterwards places it at computed
     * coordinates.
     */
    private void showPopup(View anchor) {
        if (PatchProxy.proxy(new Object[]{anchor}, this, changeQuickRedirect, false, 13540).isSupported) {
            return;
        }
        ensureClickListener();
        if (this.popupWindow == null) {
            this.popupWindow = ImUiUtils.createPopupWindow(anchor.getContext(), 2131493547, anchor);
            bindViews(this.popupWindow.getContentView());
        }
        this.popupWindow.getContentView().findViewById(R.id.iv_arrow).setVisibility(View.GONE);
        if (!ImStrategyExperiment.instance.isSecondFlag()) {
            SessionHelper.Companion.showAtAnchor(this.popupWindow, anchor);
        }
        setActionTexts(anchor);
    }

    /**
     * Returns true only when a menu was shown or the avatar callback fired; every other path
     * returns false so the view's default long-press handling can proceed.
     */
    @Override
    public boolean onLongClick(View v) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13537);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Without the type tag nothing else is read and the press is not consumed.
        if (v.getTag(50331648) == null) {
            return false;
        }
        // Three tags carry the input: the Integer long-click type, the BaseContent and the
        // Message2; the casts require those exact types when present.
        this.longClickType = (Integer) (v.getTag(50331648));
        this.content = (BaseContent) v.getTag(100663296);

        this.message = (Message2) (v.getTag(134217728));
        // A null message, type -1 or a recalled message gets no menu.
        if (this.message == null) {
            return false;
        }
        if (this.longClickType == -1) {
            return false;
        }
        if (message.isRecalled()) {
            return false;
        }
        boolean isSelf = this.message.isSelf();
        // Statuses 2 and 5 both count as verified; this gates the delete and quote bits in
        // computeMenuFlags.
        boolean isVerified = this.message.getMsgStatus() == 2 || this.message.getMsgStatus() == 5;
        final boolean isTextDefault = this.content instanceof TextContent && ((TextContent) this.content).isDefault();
        ChatParams chatParams = this.presenter.getSessionInfo();
        // In an author-supporter chat, four action views are hidden and no menu is shown; the
        // views may still be null if no popup has been created yet.
        if (chatParams != null && chatParams.isAuthorSupporterChat()) {
            ConversationUtils.hideActionViews(this.copyView, this.retryView, this.deleteView, this.forwardView);
            return false;
        }
        // Decides whether the delete action stays visible for this chat and sender.
        Runnable groupChatHandler = new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                // Called after the mask has been applied, so it can override the delete item that
                // the mask set.
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13513).isSupported) {
                    return;
                }
                // Missing session info is handled like a non-group chat.
                if (chatParams != null && chatParams.isGroupChat()) {
                    // In a group whose conversation is found and ImCoreUtils.isMemberLimitExceeded
                    // accepts, delete visibility depends on member roles instead of only on the
                    // sender.
                    Conversation conversation = GroupManager.getSharedInstance().getConversation(chatParams.getConversationId());
                    if (conversation != null && ImCoreUtils.isMemberLimitExceeded(conversation)) {
                        int currentRole = GroupManager.getSharedInstance().getMemberRole(conversation.getConversationId(), ImUserUtils.getCurrentUid().toString());
                        int senderRole = GroupManager.getSharedInstance().getMemberRole(conversation.getConversationId(), String.valueOf(IMLongClickListener.this.message.getSender()));
                        // Example: an admin whose role isHigherRole than the sender's long-presses
                        // that member's type-1 text. The mask lacks bit 4 because the message is
                        // not the admin's own, but this branch makes delete visible again. A user
                        // without a higher role loses delete on others' messages.
                        if (!isSelf && !GroupManager.getSharedInstance().isHigherRole(currentRole, senderRole)) {
                            IMLongClickListener.this.deleteView.setVisibility(View.GONE);
                        } else if (!isTextDefault && IMLongClickListener.this.longClickType != 30 && IMLongClickListener.this.longClickType != 42 && IMLongClickListener.this.longClickType != 43 && IMLongClickListener.this.longClickType != 60 && IMLongClickListener.this.longClickType != 11 && IMLongClickListener.this.longClickType != 31 && !ReferenceMessageHelper.isRipMedia(IMLongClickListener.this.message)) {
                            IMLongClickListener.this.deleteView.setVisibility(View.VISIBLE);
                        }
                    } else if (!isSelf) {
                        IMLongClickListener.this.deleteView.setVisibility(View.GONE);
                    }
                } else {
                    // Outside group chats, delete is hidden for others' messages and for content
                    // types 704 and 705 even when sent by the user.
                    boolean isTicket = IMLongClickListener.this.content.getType() == 704
                            || IMLongClickListener.this.content.getType() == 705;
                    if (!isSelf || isTicket) {
                        IMLongClickListener.this.deleteView.setVisibility(View.GONE);
                    }
                }
            }
        };
        // Order matters: the mask is computed, the popup and views are prepared and labelled,
        // listeners are attached, and only then does the mask set visibility, overriding the
        // VISIBLE state that setActionTexts applied.
        if (this.isSupportedType(this.longClickType)) {
            int showFlagsCodes = computeMenuFlags(this.longClickType, isVerified, isTextDefault, isSelf, this.presenter.isSelectable(), this.message, this.content);
            this.showPopup(v);
            this.bindClickListeners();

            // Each action view is shown only when its bit is set in the mask.
            setVisibilityByFlag(showFlagsCodes, 2, this.copyView);
            setVisibilityByFlag(showFlagsCodes, 4, this.deleteView);
            setVisibilityByFlag(showFlagsCodes, 8, this.forwardView);
            setVisibilityByFlag(showFlagsCodes, 16, this.quoteView);
            setVisibilityByFlag(showFlagsCodes, 32, this.emojiView);
            // Resend is offered only for a message that failed to send.
            this.retryView.setVisibility(this.message.getMsgStatus() == 3 ? View.VISIBLE : View.GONE);
            // Runs after the mask so its delete decision wins.
            groupChatHandler.run();
            // A Boolean true tag hides forward regardless of the mask.
            Object isTagged = v.getTag(50331649);
            if (isTagged instanceof Boolean && (boolean) isTagged) {
                this.forwardView.setVisibility(View.GONE);
            }
            // Story replies and comments get a different copy label; handleClick copies their
            // reply text.
            if (this.content instanceof StoryReplyContent || this.content instanceof StoryCommentContent) {
                this.copyView.setText(2131756101);
            }
            // Repeats the arrow hiding for reduced menus; showPopup has already hidden it on every
            // call.
            if (shouldHideAction(this.message, this.content) || isTextDefault) {
                if (this.popupWindow != null) {
                    View arrowView = this.popupWindow.getContentView().findViewById(R.id.iv_arrow);
                    if (arrowView != null) {
                        arrowView.setVisibility(View.GONE);
                    }
                }
            }
            // Shows the popup, then tracks a "show" event keyed by the six action views, with the
            // message summary and whether the chat is a group.
            showPopupAt(v);
            ImEventTracker.trackMenuEvent(ImEventTracker.buildMenuKey(
                    this.copyView, this.forwardView, this.deleteView, this.retryView, this.emojiView, this.quoteView
            ), "show", MessageDisplayHelper.instance.getMessageSummary(this.message), chatParams != null && chatParams.isGroupChat());
            return true;
        } else if (this.longClickType == 3) {
            ChatListener.ForwardCallback callback = this.presenter.getCallback();
            if (callback != null && !this.message.isSelf() && chatParams != null && chatParams.isGroupChat()) {
                callback.onAvatarClick(String.valueOf(this.message.getSender()), this.message.getSecSender(),
                        GroupManager.getSharedInstance().getGroupMember(chatParams.getConversationId(), this.message.getSender(), this.message.getSecSender(), "IMLongClickListener-TYPE_ITEM_AVATAR"));
                return true;
            }
        }
        return false;
    }

    /**
     * Places the already-built popup: it reads an optional Boolean tag for inverted placement,
     * asks ImUiUtils for coordinates based on the anchor, the content view and the host's selected
     * positions, installs a dismiss listener, then shows the popup at those coordinates.
     */
    private void showPopupAt(View anchor) {
        if (PatchProxy.proxy(new Object[]{anchor}, this, changeQuickRedirect, false, 13533).isSupported) {
            return;
        }
        if (this.popupWindow == null) {
            return;
        }
        isPopupShowing = true;

        // A missing tag means non-inverted placement; a present tag must be a Boolean.
        final boolean inverse = anchor.getTag(150994944) != null ? (boolean) (anchor.getTag(150994944)) : false;

        int[] result = ImUiUtils.calculatePopupPosition(anchor, this.popupWindow.getContentView(), inverse, this.presenter.getSelectedPositions());

        // The listener is replaced on every show so that it captures the current anchor.
        this.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDismiss() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13514).isSupported) {
                    return;
                }
                // Clears the showing flag and detaches the listener from the action views so that
                // taps after dismissal do nothing.
                IMLongClickListener.this.isPopupShowing = false;
                IMLongClickListener.this.copyView.setOnClickListener(null);
                IMLongClickListener.this.retryView.setOnClickListener(null);
                IMLongClickListener.this.forwardView.setOnClickListener(null);
                IMLongClickListener.this.emojiView.setOnClickListener(null);
                if (MsgRefSetting.isEnabled()) {
                    IMLongClickListener.this.quoteView.setOnClickListener(null);
                }
                // When BubbleColors is enabled, the anchor's TextSelectViewModel, if any, is
                // scheduled to show again once the menu closes.
                if (BubbleColors.isEnabled()) {
                    TextSelectViewModel viewModel = TextSelectViewModel.from(anchor);
                    if (viewModel != null) {
                        viewModel.scheduleShow();
                    }
                }
            }
        });
        // Inverted placement anchors the offsets from the top end; otherwise from the top start.
        // result[0] and result[1] are the x and y offsets.
        int showType = inverse ? Gravity.TOP | Gravity.END : Gravity.TOP | Gravity.START;

        this.popupWindow.showAtLocation(anchor, showType, result[0], result[1]);
    }

    /**
     * Dispatches a menu tap by view id using the message, content and type stored by the last long
     * press. The popup is dismissed first and a "click" event is tracked before the action runs.
     */
    private void handleClick(View clickedView) {
        if (PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 13538).isSupported) {
            return;
        }
        int id = clickedView.getId();
        if (this.popupWindow != null) {
            this.popupWindow.dismiss();
        }

        // Without a message, the tracking event reports a non-group chat.
        boolean isGroupChat = message != null ? ConversationHelper.isGroupChat(message) : false;
        ImEventTracker.trackMenuEvent(MessageDisplayHelper.instance.getMenuLabel(id), "click", MessageDisplayHelper.instance.getMessageSummary(this.message), isGroupChat);

        // Copies the text of five content types to the clipboard; any other content copies
        // nothing.
        if (id == R.id.im_menu_copy) {
            if (this.content instanceof TextContent) {
                String text = ((TextContent) this.content).getText();
                ImUiUtils.copyToClipboard(clickedView.getContext(), text);
            } else if (this.content instanceof StoryReplyContent) {
                ImUiUtils.copyToClipboard(clickedView.getContext(), ((StoryReplyContent) this.content).getStoryReplyText());
            } else if (this.content instanceof StoryCommentContent) {
                ImUiUtils.copyToClipboard(clickedView.getContext(), ((StoryCommentContent) this.content).getStoryReplyText());
            } else if (this.content instanceof AtFriendInteractContent) {
                String text = ((AtFriendInteractContent) this.content).getText();
                ImUiUtils.copyToClipboard(clickedView.getContext(), text);
            } else if (this.content instanceof RefContent) {
                String text = ((RefContent) this.content).getText();
                ImUiUtils.copyToClipboard(clickedView.getContext(), text);
            }
        } else if (id == R.id.im_menu_retry) {
            // The host returns -1 when the message is no longer in its list, in which case no
            // resend is attempted.
            int position = this.presenter.getMessageIndex(this.message);
            if (position != -1) {
                this.retryLater(clickedView.getContext(), this.message, position);
            }
        } else if (id == R.id.menu_emoji) {
            // The collection is capped: with 78 saved emojis the emoji is collected and reported,
            // while at 79 or more a toast is shown instead. The cast requires the content to be
            // EmojiContent.
            int emojiCount = EmojiListManager.getInstance().getEmojiCount();
            if (emojiCount >= 79) {
                DmtToast.makeText(clickedView.getContext(), 2131756547, Toast.LENGTH_LONG).show();
            } else {
                this.collectEmoji((EmojiContent) this.content);
                ImEventTracker.getInstance().reportEmojiSent();
            }
        } else if (id == R.id.im_menu_forward) {
            // SubscribeContent uses the lighter forwardToRelation path; all other content goes
            // through forwardMessage.
            if (this.content instanceof SubscribeContent) {
                this.forwardToRelation(clickedView);
            } else {
                this.forwardMessage(clickedView.getContext());
            }
        } else if (id == R.id.im_menu_delete) {
            // The first check that matches (not a member, dissolved, banned) shows its warning and
            // stops the deletion.
            if (this.isNotMember()) {
                Context appContext = AppContextManager.INSTANCE.getApplicationContext();
                DmtToast.makeWarningText(clickedView.getContext(), appContext.getString(2131757015)).show();
                if (this.popupWindow != null) {
                    this.popupWindow.dismiss();
                }
                return;
            } else if (this.isDissolvedGroup()) {
                Context appContext = AppContextManager.INSTANCE.getApplicationContext();
                DmtToast.makeWarningText(clickedView.getContext(), appContext.getString(R.string.im_group_dissolved)).show();
                if (this.popupWindow != null) {
                    this.popupWindow.dismiss();
                }
                return;
            } else if (this.isGroupDisabled()) {
                Context appContext = AppContextManager.INSTANCE.getApplicationContext();
                DmtToast.makeWarningText(clickedView.getContext(), appContext.getString(R.string.im_group_delete_message)).show();
                if (this.popupWindow != null) {
                    this.popupWindow.dismiss();
                }
                return;
            }
            // Shows a progress tip, then deletes the message. The tip fades out on both success
            // and failure.
            this.popupWindow.dismiss();
            // The tip window is created without an anchor and wrapped once; later deletions only
            // update its text and show it again.
            if (progressPopup == null) {
                PopupWindow progressWindow = ImUiUtils.createPopupWindow(clickedView.getContext(), 2131493210, null);
                progressPopup = new PopupTipController(progressWindow);
            }
            progressPopup.setTipText(AppContextManager.INSTANCE.getApplicationContext().getString(2131756781));
            progressPopup.show(clickedView, Gravity.CENTER, 0, 0);
            // Deletion is asynchronous. On success the tip is dismissed and the host removes the
            // message from its list.
            MessageService.getInstance().deleteMessage(this.message, new ResultCallback2<Boolean>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(Boolean deleted) {
                    if (PatchProxy.proxy(new Object[]{deleted}, this, changeQuickRedirect, false, 13516).isSupported) {
                        return;
                    }
                    if (IMLongClickListener.this.progressPopup != null) {
                        IMLongClickListener.this.progressPopup.dismiss(clickedView.getContext());
                    }
                    IMLongClickListener.this.presenter.removeMessage(IMLongClickListener.this.message);
                }

                @Override
                public void onFailure(ImError error) {
                    if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 13515).isSupported) {
                        return;
                    }
                    if (IMLongClickListener.this.progressPopup != null) {
                        IMLongClickListener.this.progressPopup.dismiss(clickedView.getContext());
                    }
                    // Error code 17 with a non-empty statusMsg shows that server message; any
                    // other failure shows a generic warning string.
                    if (error.code == 17 && !TextUtils.isEmpty(error.statusMsg)) {
                        DmtToast.makeWarningText(clickedView.getContext(), error.statusMsg).show();
                    } else {
                        Context appContext = AppContextManager.INSTANCE.getApplicationContext();
                        DmtToast.makeWarningText(clickedView.getContext(), appContext.getString(2131756780)).show();
                    }
                }
            });

            // The delete is tracked right after the request is issued, without waiting for its
            // result, using the conversation's index as a string.
            ImEventTracker.trackDelete(String.valueOf(ConversationMemberManager.getConversationIndex(this.message.getConversationId())), this.message, this.content);
        } else if (id == R.id.im_menu_quote) {
            // The event is tracked before the message is handed to the chat's input as the reply's
            // reference.
            if (MsgRefSetting.isEnabled() && this.presenter != null) {
                // The host must be a ChatListener for the cast below to succeed. The message is
                // bound to its focusListener as the quoted reference.
                ImEventTracker.trackMessageEvent(
                        "quote_message",
                        this.presenter.getSessionInfo().isGroupChat(),
                        this.presenter.getSessionInfo().getConversationId(),
                        this.message.getSender(),
                        MessageUtils.getSummary(this.message.getMsgType(), MessageContentUtils.content(this.message), this.message.getExt()),
                        this.message.isSelf()
                );
                ((ChatListener) this.presenter).focusListener.bindConversation(this.message);
            }
        } else {
            // An unknown id is only logged as an IllegalArgumentException; nothing is thrown to
            // the caller.
            String eMsg = "wrong id,can't perform click:" + id;
            AppLogger.logException(new IllegalArgumentException(eMsg));
        }
    }

    /**
     * Despite its name, this always makes the view visible and sets its text; hiding is left to
     * the later mask and checks in onLongClick.
     */
    private void setTextOrHide(TextView textView, String text) {
        if (PatchProxy.proxy(new Object[] {textView, text}, this, changeQuickRedirect, false, 13532).isSupported) {
            return;
        }
        textView.setVisibility(View.VISIBLE);
        textView.setText(text);
    }

    /**
     * Resends the message only when the current long-click type is in this list; other types do
     * nothing. The position argument is not read.
     */
    private void handleAction(Message2 message, int position) {
        if (PatchProxy.proxy(new Object[] { message, position }, this, changeQuickRedirect, false, 13518).isSupported) {
            return;
        }
        if (this.longClickType == 1
                || this.longClickType == 2
                || this.longClickType == 9
                || this.longClickType == 8
                || this.longClickType == 10
                || this.longClickType == 14
                || this.longClickType == 11
                || this.longClickType == 19
                || this.longClickType == 16
                || this.longClickType == 17
                || this.longClickType == 18
                || this.longClickType == 15
                || this.longClickType == 20
                || this.longClickType == 21
                || this.longClickType == 22
                || this.longClickType == 44
                || this.longClickType == 23
                || this.longClickType == 26
                || this.longClickType == 27
                || this.longClickType == 25
                || this.longClickType == 28
                || this.longClickType == 29
                || this.longClickType == 30
                || this.longClickType == 31
                || this.longClickType == 32
                || this.longClickType == 33
                || this.longClickType == 34
                || this.longClickType == 35
                || this.longClickType == 58
                || this.longClickType == 52
                || this.longClickType == 36
                || this.longClickType == 37
                || this.longClickType == 38
                || this.longClickType == 39
                || this.longClickType == 42
                || this.longClickType == 43
                || this.longClickType == 60
                || this.longClickType == 45
                || this.longClickType == 46
                || this.longClickType == 47
                || this.longClickType == 48
                || this.longClickType == 62
                || this.longClickType == 53
                || this.longClickType == 55
                || this.longClickType == 54
                || this.longClickType == 57
                || this.longClickType == 59
                || this.longClickType == ViewHolderFactory.baseCode) {
            // For type 19, any running media download for the message is cancelled before the
            // resend.
            if (this.longClickType == 19) {
                MediaDownloadManager.getInstance().cancel(message);
            }
            MessageUtils.resendMessage(message);
            ImEventTracker.track(this.message, this.content);
        }
    }

    /**
     * Shows the view when its bit is set in the mask and hides it otherwise. Example: with mask
     * 21, bit 16 is set so quote shows, while 21 & 8 is 0 so forward hides. A null view, such as
     * quoteView when quoting was off at bind time, is logged and skipped.
     */
    private void setVisibilityByFlag(int flagCode, int currentFlag, View targetView) {
        if (PatchProxy.proxy(new Object[]{flagCode, currentFlag, targetView}, this, changeQuickRedirect, false, 13528).isSupported) {
            return;
        }
        if (targetView == null) {
            ImLog.logError("IMLongClickListenerNew", "the actionView is null");
            return;
        }
        if ((flagCode & currentFlag) != 0) {
            targetView.setVisibility(View.VISIBLE);
        } else {
            targetView.setVisibility(View.GONE);
        }
    }

    /**
     * Wraps the resend in ImContextHelper.runIfAllowed for the given context; the runnable reaches
     * handleAction through the static retrySend.
     */
    private void retryLater(Context context, final Message2 msg, final int position) {
        if (PatchProxy.proxy(new Object[]{context, msg, position}, this, changeQuickRedirect, false, 13525).isSupported) {
            return;
        }
        ImContextHelper.runIfAllowed(context, 1, true, new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13517).isSupported) {
                    return;
                }
                IMLongClickListener.retrySend(IMLongClickListener.this, msg, position);
            }
        });
    }

    /**
     * Static bridge from the runnable to the instance's handleAction.
     */
    public static void retrySend(IMLongClickListener listener, Message2 msg, int position) {
        if (PatchProxy.proxy(new Object[]{listener, msg, position}, null, changeQuickRedirect, true, 13539).isSupported) {
            return;
        }
        listener.handleAction(msg, position);
    }

    /**
     * Builds the menu mask: 1 is the base bit, and 2 copy, 4 delete, 8 forward and 16 quote are
     * added by type and state. Example: a verified type-9 message from someone else with
     * forwarding enabled gets 1 + 8 = 9, and no quote bit since 9 is not in the quote list, so
     * only forward shows.
     */
    private int computeMenuFlags(int longClickType, boolean isVerified, boolean isTextDefault, boolean isSelf, boolean isSelectable, Message2 message, BaseContent content) {
        // The booleans are boxed as bytes for the proxy call.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(longClickType), Byte.valueOf(isVerified ? (byte) 1 : (byte) 0), Byte.valueOf(isTextDefault ? (byte) 1 : (byte) 0), Byte.valueOf(isSelf ? (byte) 1 : (byte) 0), Byte.valueOf(isSelectable ? (byte) 1 : (byte) 0), message, content}, this, changeQuickRedirect, false, 13527);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // A reduced menu keeps only the base bit, so every masked item is hidden; resend and
        // group-role delete can still be shown later in onLongClick.
        if (shouldHideAction(message, content) || isTextDefault) {
            return 1;
        }
        int showFlagsCodes;
        // Copy is offered only for types 1, 25, 51, 32 and 31, which start at 3 instead of 1.
        if (longClickType != 1 && longClickType != 25 && longClickType != 51 && longClickType != 32 && longClickType != 31) {
            showFlagsCodes = 1;
        } else {
            showFlagsCodes = 3;
        }
        // Delete needs a verified, non-default message sent by the user and a type outside the
        // excluded set.
        if ((longClickType != 30
                && longClickType != 42
                && longClickType != 43
                && longClickType != 60
                && longClickType != 11
                && longClickType != 31
                && longClickType != ViewHolderFactory.baseCode) && isVerified && !isTextDefault && isSelf) {
            showFlagsCodes += 4;
        }
        // Failed messages and story replies or comments never get the forward bit.
        if (!isFailedMessage(message) && !(content instanceof StoryReplyContent) && !(content instanceof StoryCommentContent)) {
            // Type 9 needs ImConfig2.isForwardEnabled(); when it is off, type 9 reaches the last
            // test, where it is not listed.
            if (longClickType == 9 && ImConfig2.isForwardEnabled()) {
                showFlagsCodes += 8;
            } else if (longClickType == 10) {
                // Type 10 is forwardable unless its message type is 5 and either the content type
                // is 504 or MessageUtils.isSpecialEmoji accepts this.message, which onLongClick
                // passes as the message argument.
                if (!(message.getMsgType() == 5 && content.getType() == 504 || message.getMsgType() == 5 && MessageUtils.isSpecialEmoji(this.message))) {
                    showFlagsCodes += 8;
                }
            } else if (this.message.getMsgType() == 51 && content instanceof ImageTemplateContent && content.getType() == 5101
                    ? EmojiEntryHelper.instance.isEntryEnabled(EmojiActionContract.Action.FORWAD)
                    : longClickType == 1
                    || longClickType == 2
                    || longClickType == 8
                    || longClickType == 16
                    || longClickType == 17
                    || longClickType == 18
                    || longClickType == 15
                    || longClickType == 21
                    || longClickType == 22
                    || longClickType == 44
                    || longClickType == 23
                    || longClickType == 28
                    || longClickType == 29
                    || longClickType == 26
                    || longClickType == 27
                    || longClickType == 33
                    || longClickType == 34
                    || longClickType == 35
                    || longClickType == 58
                    || longClickType == 52
                    || longClickType == 38
                    || longClickType == 39
                    || longClickType == 45
                    || longClickType == 20
                    || longClickType == ViewHolderFactory.baseCode) {
                showFlagsCodes += 8;
            }
        }
        // Quoting needs the setting enabled, no active selection in the host, a verified status,
        // an ext value other than "1" under "a:disable_ref_msg", and one of the listed types.
        if (MsgRefSetting.isEnabled()) {
            if (!isSelectable
                    && isVerified
                    && !"1".equals(message.getExt().get("a:disable_ref_msg"))
                    && (longClickType == 1
                    || longClickType == 10
                    || longClickType == 28
                    || longClickType == 29
                    || longClickType == 2
                    || longClickType == 8
                    || longClickType == 27
                    || longClickType == 26
                    || longClickType == 59
                    || longClickType == 20)) {
                showFlagsCodes += 16;
            }
        }
        // For a mention reference, 2 and 8 (copy and forward) are cleared, e.g. 31 becomes 21,
        // leaving base, delete and quote.
        return ReferenceMessageHelper.isMentionRef(this.message) ? showFlagsCodes & ~2 & ~8 : showFlagsCodes;
    }

    /**
     * No-op callback handed to RelationSelectActivity.start by forwardToRelation.
     */
    public static void ignore(Integer tmp) {
    }

    /**
     * Empty; calling it frees nothing and leaves the popup and fields as they are.
     */
    public void release() {
    }
}

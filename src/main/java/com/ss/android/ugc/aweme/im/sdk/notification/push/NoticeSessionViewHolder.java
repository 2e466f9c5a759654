/*
 * Renders an in-app push banner for a NotificationContent and turns taps on it into numbered
 * actions. bindPush is the entry point: it stores the content and its type, resets the avatar
 * frames and badge icon, then fills the avatar, titles, description, action button and hint, and
 * posts an accessibility announcement. Click listeners created in the constructor map taps to
 * action codes that handleAction carries out: it dismisses or hides the banner, opens the
 * conversation or a reply dialog, or sends a follow request, and reports each step through
 * InnerPushReporter. The content and contentType fields set by bindPush are shared state that the
 * click handlers and reports read later.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.push;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.im.core.client.constants.ConversationType2;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.ui.CircleImageView;
import com.ss.android.ugc.aweme.emoji.panel.anim.EmojiAnimator;
import com.bytedance.ies.ugc.appcontext.ActivityStack;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImHalfChatLiteSettings;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImHalfChatSettings;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.EmojiContent;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadBuilder;
import com.ss.android.ugc.aweme.im.sdk.group.GroupManager;
import com.ss.android.ugc.aweme.im.sdk.notification.banner.BannerData;
import com.ss.android.ugc.aweme.im.sdk.notification.banner.BannerStyle;
import com.ss.android.ugc.aweme.im.sdk.notification.banner.BannerView;
import com.ss.android.ugc.aweme.im.sdk.notification.banner.PushVibrator;
import com.ss.android.ugc.aweme.im.sdk.redpacket.strings.RedPacketErrorsKt;
import com.ss.android.ugc.aweme.profile.follow.FollowParam;
import com.ss.android.ugc.aweme.profile.follow.FollowPresenter;
import com.ss.android.ugc.aweme.profile.follow.FollowView;
import com.ss.android.ugc.aweme.userservice.FollowStatusUser;

import java.util.List;

import kotlin.TypeCastException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * A BannerView whose child views are all looked up once in the constructor from the inflated
 * layout and never reassigned; only content and contentType change, on each successful bindPush.
 */
public final class NoticeSessionViewHolder extends BannerView {
    public static final Companion Companion = new Companion(null);
    /**
     * Used only by action 9; its view callback is assigned at the end of the constructor.
     */
    public final FollowPresenter followPresenter = new FollowPresenter();
    public DmtTextView actionView;
    public final View anchorView;
    public RelativeLayout actionLayout;
    /**
     * Null until the first bindPush with a NotificationContent; handlers either guard against null
     * or throw through Intrinsics.throwNpe.
     */
    public NotificationContent content;
    /**
     * Copy of content.getType() taken at bind time; 12 selects the red-packet and follow paths, 15
     * allows the hint and 100 hides the action button.
     */
    public int contentType;
    public final CircleImageView avatarView;
    public final CircleImageView smallAvatarView;
    public final DmtTextView descriptionView;
    public final DmtTextView firstDescriptionView;
    public final SmartImageView emojiView;
    public final DmtTextView hintView;
    public final FrameLayout iconFrame;
    public final DmtTextView secondTitleView;
    public FrameLayout singleAvatarFrame;
    public FrameLayout topAvatarFrame;
    public final DmtTextView titleView;
    public final View rootView;
    public final CircleImageView avatarView1;
    public final CircleImageView avatarView2;
    public RelativeLayout multiAvatarLayout;

    /**
     * Always the push style, whatever content is bound.
     */
    @Override
    public BannerStyle getBannerViewStyle() {
        return BannerStyle.PUSH;
    }

    private final void updateHintVisibility() {
        // Set to GONE in every other case so a banner rebound with new content does not keep the
        // hint from an earlier bind.
        if (contentType == 15 && ImHalfChatSettings.instance.isEnabled()) {
            hintView.setVisibility(View.VISIBLE);
        } else {
            hintView.setVisibility(View.GONE);
        }
    }

    private final void updateIconVisibility() {
        // The badge depends only on the lite setting here; callers decide whether to call this at
        // all.
        if (ImHalfChatLiteSettings.instance.isEnabled()) {
            showIconResource(2131231501);
        } else {
            iconFrame.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideBanner() {
        // Hiding sends a report with the action "show" and changes no views in this class.
        reportAction("show");
    }

    @Override
    public void onBannerInflated() {
        // Passes whatever content is bound at this moment to the vibrator.
        PushVibrator.INSTANCE.sendVibrateEvent(this.content);
    }

    /**
     * Picks the action button text. Type 100 always hides it. With the lite setting on and
     * non-empty click tips, type 12 shows a fixed red-packet string, a same-user push shows
     * another fixed string, and anything else shows the tips text itself. Every other case hides
     * the button. INVISIBLE keeps its space in the layout, unlike GONE.
     */
    private final void updateActionText() {
        boolean hasRedPacket = contentType == 12;
        if (contentType == 100) {
            actionView.setVisibility(View.INVISIBLE);
            return;
        }
        if (ImHalfChatLiteSettings.instance.isEnabled()) {
            // Missing content or empty tips fall through to the INVISIBLE branch at the end.
            if (content != null && !TextUtils.isEmpty(content != null ? content.getNoticeUserActionClickTips() : null)) {
                if (hasRedPacket) {
                    actionView.setText(RedPacketErrorsKt.getString4(2131756281));
                } else {
                    if (ImHalfChatLiteSettings.instance.isEnabled()) {
                        // A same-user push returns early, so the tips text is never set for it.
                        if (Intrinsics.areEqual(content != null ? content.isSameUserPush() : null, true)) {
                            actionView.setText(RedPacketErrorsKt.getString4(2131756730));
                            actionView.setVisibility(View.VISIBLE);
                            return;
                        }
                    }
                    DmtTextView dmtTextView = actionView;
                    if (content == null) {
                        // Cannot fire here because content was checked non-null above; it only
                        // satisfies the null-safety form.
                        Intrinsics.throwNpe();
                    }
                    dmtTextView.setText(content.getNoticeUserActionClickTips());
                }
                actionView.setVisibility(View.VISIBLE);
                return;
            }
        }
        actionView.setVisibility(View.INVISIBLE);
    }

    /**
     * Thin wrapper so slide reports always carry the current content.
     */
    private final void reportSlide(String action) {
        InnerPushReporter.INSTANCE.reportSlideDown(this.content, action);
    }

    /**
     * Every action report goes through here with the current content attached.
     */
    private final void reportAction(String action) {
        InnerPushReporter.INSTANCE.reportShow(this.content, action);
    }

    /**
     * Callers pass a drawable ID chosen per content type; the image goes into the small avatar
     * inside the icon frame.
     */
    private final void showIconResource(int resource) {
        this.smallAvatarView.setImageResource(resource);
        iconFrame.setVisibility(View.VISIBLE);
    }

    private final void bindTitles(NotificationContent content) {
        secondTitleView.setText((CharSequence) content.getSecondTitle());
        titleView.setText(content.getTitle());
    }

    /**
     * Does nothing, and leaves the banner up, when no content is bound or the top activity is not
     * a FragmentActivity. PushReplyFragment needs a FragmentActivity to host it.
     */
    private final void showReplyDialog(String action) {
        if (this.content == null) {
            return;
        }
        Activity activity = ActivityStack.INSTANCE.getTopActivity();
        if (activity == null || !(activity instanceof FragmentActivity)) {
            return;
        }
        // The banner is dismissed without a callback before the reply dialog opens, so the two are
        // not on screen together.
        dismissInternal(false, null);
        PushReplyFragment.Companion companion = PushReplyFragment.Companion;
        FragmentActivity fragmentActivity = (FragmentActivity) activity;
        NotificationContent current = this.content;
        if (current == null) {
            Intrinsics.throwNpe();
        }
        companion.show(fragmentActivity, current, action);
    }

    /**
     * For message type 5 whose base content is an EmojiContent of type 506 with a non-empty
     * description, cuts the first occurrence of the emoji hint out of the description and shows
     * the emoji's light icon instead. It changes the content object itself, so bindContent and the
     * accessibility text both see the shortened description. Example: description "Hi [smile]"
     * with hint "[smile]" gives index 3 and end 10, leaving "Hi ".
     */
    private final void bindEmojiDescription(NotificationContent content) {
        Integer messageType = content.getMessageType();
        if (messageType != null && messageType.intValue() == 5) {
            BaseContent baseContent = content.getBaseContent();
            if (baseContent != null && baseContent.getType() == 506
                    && content.getBaseContent() instanceof EmojiContent) {
                if (content.getDescription() != null && content.getDescription().length() != 0) {
                    EmojiContent emoji = (EmojiContent) content.getBaseContent();
                    String emojiStr = emoji.getMsgHint();
                    int index = StringsKt.indexOf(content.getDescription(), emojiStr, 0, false);
                    final int end = emojiStr.length() + index;
                    // An empty hint makes end equal index, and a hint not found gives -1; either
                    // way the description is left unchanged and no emoji is shown.
                    if (end == index || index < 0) {
                        this.emojiView.setVisibility(View.GONE);
                        return;
                    }
                    if (content.getDescription() != null) {
                        Appendable appendable =
                                new StringBuilder(content.getDescription()).delete(index, end);
                        content.setDescription(appendable.toString());
                    } else {
                        content.setDescription(null);
                    }
                    this.emojiView.setVisibility(View.VISIBLE);
                    ImFrescoHelper.displayWithFresco(
                            new ImageLoadBuilder(this.emojiView)
                                    .url(emoji.getLightIcon())
                                    .config);
                    return;
                }
            }
        }
        // Every case that is not a matching emoji message hides the emoji view.
        this.emojiView.setVisibility(View.GONE);
    }

    /**
     * Performs the action with the given code. 0 and 8 dismiss, then open the conversation; 3
     * dismisses after a slide up; 4 shows the banner after a slide down; 6 opens the reply dialog;
     * 7 hides the banner and opens the conversation at once; 9 follows the sender. Other codes do
     * nothing. The code is passed on to enterCurrentConversation so codes 0, 7 and 8 stay distinct
     * there.
     */
    public final void handleAction(final int type) {
        switch (type) {
            case 0:
                // Opening the conversation and the click report are handed to dismissInternal as a
                // callback instead of running here.
                dismissInternal(false, () -> {
                    if (content != null) {
                        content.enterCurrentConversation(getContext(), type);
                    }
                    reportAction("click");
                    return Unit.INSTANCE;
                });
                return;
            case 8:
                dismissInternal(false, () -> {
                    if (content != null) {
                        content.enterCurrentConversation(getContext(), type);
                    }
                    reportAction("click");
                    return Unit.INSTANCE;
                });
                return;
            case 3:
                dismissInternal(false, null);
                reportAction("slide_up");
                return;
            case 4:
                this.notifyShow();
                this.reportAction("slide_down");
                this.reportSlide("show");
                return;
            case 6:
                notifyDismiss();
                reportAction("click_text");
                showReplyDialog("click_reply");
                return;
            case 7:
                // Unlike 0 and 8, the conversation is opened right after notifyDismiss, not inside
                // a dismiss callback.
                notifyDismiss();
                reportAction("click");
                if (content != null) {
                    content.enterCurrentConversation(getContext(), type);
                }
                return;
            case 9: {
                // Builds the follow request from the sender's uid and secUid; with no content
                // bound both stay null.
                FollowParam params = (new FollowParam.Builder())
                        .setUid(content != null ? content.getFromUserId() : null).setSecUid(content != null ? content.getFromSecUid() : null).setFollowType(1).setFrom(35)
                        .setFromPreviousPage(-1).setFollowerStatus(1).build();
                // Results reported to followPresenter.view land in the FollowView callbacks set up
                // in the constructor.
                followPresenter.isValidParam(params);
                return;
            }
            default:
        }
    }

    /**
     * Fills both description lines, adjusts their spacing and decides whether the description
     * animates.
     */
    private final void bindContent(NotificationContent content) {
        // Must run first because it may shorten the description that is displayed below.
        bindEmojiDescription(content);
        // Notice pushes other than comment or mention types get a wider limit on the first
        // description line.
        if (content.isNoticePush() && !NoticeTextHelper.INSTANCE.isCommentOrAtType(content.getPushType())) {
            firstDescriptionView.setMaxEms(100);
        }
        // True for null or an empty string.
        boolean firstDescriptionEmpty = content.getFirstDescription() == null || content.getFirstDescription() != null && content.getFirstDescription()
                .length() == 0;
        // With no first description, the description's left margin is zeroed so it starts at the
        // edge; otherwise it gets a 4dp left margin to separate it from the first description. The
        // cast assumes the parent is a LinearLayout, and null layout params throw
        // TypeCastException.
        if (firstDescriptionEmpty) {
            firstDescriptionView.setVisibility(View.GONE);
            DmtTextView descView = descriptionView;
            ViewGroup.LayoutParams layoutParams = descView.getLayoutParams();
            if (layoutParams == null) {
                throw new TypeCastException("null cannot be cast to non-null type");
            }
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutParams;
            params.setMargins(0, params.topMargin, params.rightMargin, params.bottomMargin);
            descView.setLayoutParams(params);
        } else {
            firstDescriptionView.setVisibility(View.VISIBLE);
            firstDescriptionView.setText(content.getFirstDescription());
            DmtTextView descView = descriptionView;
            ViewGroup.LayoutParams layoutParams = descView.getLayoutParams();
            if (layoutParams == null) {
                throw new TypeCastException("null cannot be cast to non-null type");
            }
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutParams;
            Context applicationContext = AppContextManager.INSTANCE.getApplicationContext();
            params.setMargins((int) UIUtils2.dip2Px(applicationContext, 4.0F), params.topMargin,
                    params.rightMargin, params.bottomMargin);
            descView.setLayoutParams(params);
        }

        // A null or empty description hides the view, so no empty line is drawn.
        if (content.getDescription() == null || content.getDescription() != null
                && content.getDescription().length() == 0) {
            descriptionView.setVisibility(View.GONE);
        } else {
            descriptionView.setVisibility(View.VISIBLE);
            descriptionView.setText(content.getDescription());
        }

        // Animates the description for message types 7, 83 or 52, for content types 9, 6, 12 or 7,
        // or for message type 5 with base content type 505; every other content returns before the
        // animation.
        Integer messageType = content.getMessageType();
        if ((messageType == null || messageType.intValue() != 7) && (messageType == null || messageType.intValue() != 83)
                && (messageType == null || messageType.intValue() != 52) && content.getType() != 9
                && content.getType() != 6 && content.getType() != 12 && content.getType() != 7) {
            Integer emojiMessageType = content.getMessageType();
            if (emojiMessageType == null || emojiMessageType.intValue() != 5) {
                return;
            }
            BaseContent baseContent = content.getBaseContent();
            if (baseContent == null || baseContent.getType() != 505) {
                return;
            }
        }

        EmojiAnimator.animate(descriptionView);
    }

    /**
     * Chooses the avatar image and badge icon by content type; bindPush has already reset the
     * frames and hidden the icon before this runs.
     */
    private final void bindAvatar(NotificationContent content) {
        // Group conversations get the group rounding style; anything else, including a null
        // conversation type, gets the other style.
        GroupManager.Companion.getSharedInstance().applyAvatarRounding(this.avatarView, content.getConversationType() != null && content.getConversationType().intValue() == ConversationType2.GROUP);

        // For these types a ready avatar model is preferred over the URL. The badge goes through
        // updateIconVisibility only when an avatar was present and the type is not 12.
        if (isSpecialType(content.getType()) || content.getType() == 6 || content.getType() == 12 || content.getType() == 1 || content.getType() == 5) {
            if (content.getAvatar() != null) {
                ImFrescoHelper.loadImageFromModel(this.avatarView, content.getAvatar());
            } else if (content.getAvatarUrl() != null) {
                ImFrescoHelper.loadImageFromUrl(this.avatarView, content.getAvatarUrl());
            }

            if (content.getType() != 12 && (content.getAvatar() != null || content.getAvatarUrl() != null)) {
                updateIconVisibility();
            }
        } else if (content.getType() == 11) {
            ImFrescoHelper.loadImageFromUrl(this.avatarView, content.getAvatarUrl());
            showIconResource(2131231506);
        } else if (content.getType() == 13) {
            ImFrescoHelper.loadImageFromUrl(this.avatarView, content.getAvatarUrl());
            showIconResource(2131231504);
        } else if (content.getType() == 7) {
            ImFrescoHelper.loadImageFromUrl(this.avatarView, content.getAvatarUrl());
            showIconResource(2131231503);
        } else if (content.getType() == 8) {
            ImFrescoHelper.loadImageFromUrl(this.avatarView, content.getAvatarUrl());
            showIconResource(2131231505);
        } else if (content.getType() == 9) {
            ImFrescoHelper.loadImageFromUrl(this.avatarView, content.getAvatarUrl());
            showIconResource(2131231502);
        } else if (content.getType() == 10) {
            singleAvatarFrame.setVisibility(View.GONE);
            multiAvatarLayout.setVisibility(View.VISIBLE);
            List<String> avatars = content.getPushAssembleAvatarUrl();
            if (avatars != null) {
                if (!avatars.isEmpty()) {
                    ImFrescoHelper.loadImageFromUrl(this.avatarView1, avatars.get(0));
                }

                if (avatars.size() > 1) {
                    ImFrescoHelper.loadImageFromUrl(this.avatarView2, avatars.get(1));
                }
            }
        } else if (content.getType() == 100) {
            ImFrescoHelper.loadImageFromUrl(this.avatarView, content.getAvatarUrl());
            iconFrame.setVisibility(View.GONE);
        }
    }

    /**
     * Types 15 and 0 share the avatar-model path with 6, 12, 1 and 5.
     */
    private final boolean isSpecialType(int type) {
        return type == 15 || type == 0;
    }

    @Override
    public void bindPush(final BannerData data) {
        if (!(data instanceof NotificationContent)) {
            return;
        }

        this.content = (NotificationContent) data;
        this.contentType = this.content.getType();
        // Reset before bindAvatar, because only type 10 switches to the multi-avatar layout and
        // only some types show the icon.
        singleAvatarFrame.setVisibility(View.VISIBLE);
        multiAvatarLayout.setVisibility(View.GONE);
        iconFrame.setVisibility(View.GONE);
        bindAvatar(this.content);
        bindTitles(this.content);
        bindContent(this.content);
        updateActionText();
        updateHintVisibility();

        // Announce the banner content to accessibility services shortly after binding.
        if (anchorView != null) {
            // After 200 ms the anchor gets the title plus a space plus the description as its
            // content description, or a fixed fallback string when the title is empty, then an
            // accessibility event of type 128 is sent. Example: title "New message" with a null
            // description gives "New message ".
            anchorView.postDelayed(new Runnable() {

                @Override
                public final void run() {
                    if (anchorView != null) {
                        NotificationContent notification = (NotificationContent) data;
                        String desc =
                                TextUtils.isEmpty(notification.getTitle()) ? "收到了一条站内推送" : notification.getTitle() + ' ' + (notification
                                        .getDescription() == null ? "" : notification.getDescription());
                        anchorView.setContentDescription(desc);
                    }

                    if (anchorView != null) {
                        anchorView.sendAccessibilityEvent(128);
                    }
                }
            }, 200L);
        }
    }

    /**
     * The callback is not stored; taps go straight to handleAction through the listeners set in
     * the constructor.
     */
    @Override
    public void setActionListener(Function1<? super Integer, Unit> actionCallback) {
    }

    @Override
    public void setBannerVisible(boolean byUser) {
        String bs = "isByUser " + byUser;
    }

    /**
     * Inflates the banner layout into this view, looks up every child once, and installs the click
     * listeners and the follow callback.
     */
    public NoticeSessionViewHolder(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this as the root attaches the inflated layout to the banner itself.
        View root = View.inflate(context, 2131493641, this);

        rootView = root;
        anchorView = root.findViewById(R.id.privacy_policy_content);
        avatarView = (CircleImageView) root.findViewById(R.id.im_relation_avatar);
        iconFrame = (FrameLayout) root.findViewById(2131296430);
        smallAvatarView = (CircleImageView) root.findViewById(2131296429);
        avatarView1 = (CircleImageView) root.findViewById(2131298350);
        avatarView2 = (CircleImageView) root.findViewById(2131298351);
        titleView = (DmtTextView) root.findViewById(R.id.profile_action_name);
        secondTitleView = (DmtTextView) root.findViewById(2131298127);
        descriptionView = (DmtTextView) root.findViewById(R.id.message_view);
        emojiView = (SmartImageView) root.findViewById(2131296862);
        firstDescriptionView = (DmtTextView) root.findViewById(2131296861);
        topAvatarFrame = (FrameLayout) root.findViewById(2131296422);
        singleAvatarFrame = (FrameLayout) root.findViewById(2131296424);
        multiAvatarLayout = (RelativeLayout) root.findViewById(2131298348);
        actionView = (DmtTextView) root.findViewById(2131298347);
        actionLayout = (RelativeLayout) root.findViewById(2131298158);
        hintView = (DmtTextView) root.findViewById(2131298413);
        // A tap on the banner body gives action 8 whenever the half-chat or half-chat lite setting
        // is enabled, and action 0 otherwise.
        root.setOnClickListener(new OnClickListener() {

            @Override
            public final void onClick(View it) {
                if (ImHalfChatSettings.instance.isEnabled()
                        && (!ImHalfChatSettings.instance.isKeyboardEnabled() || ImHalfChatSettings.instance
                                .isKeyboardEnabled())) {
                    handleAction(8);
                } else if (ImHalfChatLiteSettings.instance.isEnabled()
                        && (!ImHalfChatLiteSettings.instance.isActionTypeDisabled() || ImHalfChatLiteSettings.instance
                                .isActionTypeDisabled())) {
                    handleAction(8);
                } else {
                    handleAction(0);
                }
            }
        });
        // Checked only once, at construction, so the hint tap is wired only if the keyboard
        // setting is on at that moment.
        if (ImHalfChatSettings.instance.isKeyboardEnabled()) {
            hintView.setOnClickListener(
                    new OnClickListener() {

                        @Override
                        public final void onClick(View it) {
                            handleAction(8);
                        }
                    });
        }
        // With the lite setting on, an IM message push opens the conversation with code 8 when it
        // comes from the same user and with 0 otherwise. Every other case goes to reply (6) when
        // content can reply, to follow (9) for type 12, and to opening the conversation (7) for
        // the rest.
        actionView.setOnClickListener(new OnClickListener() {

            @Override
            public final void onClick(View it) {
                if (ImHalfChatLiteSettings.instance.isEnabled()) {
                    // With the lite setting on, a tap before any content is bound throws here.
                    if (content == null) {
                        Intrinsics.throwNpe();
                    }
                    if (content.isImMsgPush()) {
                        if (content == null) {
                            Intrinsics.throwNpe();
                        }
                        if (Intrinsics.areEqual(content.isSameUserPush(), true)) {
                            handleAction(8);
                        } else {
                            handleAction(0);
                        }
                        return;
                    }
                }

                if (content != null && content.canReply()) {
                    handleAction(6);
                } else if (contentType == 12) {
                    handleAction(9);
                } else {
                    handleAction(7);
                }
            }
        });

        // Follow results come back here and update the action button in place of a new bind.
        followPresenter.view =
                new FollowView() {

                    @Override
                    public void onFollowFailed(Exception exception) {
                        Context appContext = AppContextManager.INSTANCE.getApplicationContext();
                        DmtToast.makeText(appContext, RedPacketErrorsKt.getString4(2131756285), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFollowSuccess(FollowStatusUser user) {
                        if (user != null) {
                            Integer followerStatus = user.getFollowStatus();
                            if (followerStatus == null || followerStatus != 4) {
                                if ((followerStatus != null && followerStatus == 1)
                                        || followerStatus != null && followerStatus == 2) {
                                    Context appContext = AppContextManager.INSTANCE.getApplicationContext();
                                    DmtToast.makeText(appContext, RedPacketErrorsKt.getString4(
                                            2131756287), Toast.LENGTH_SHORT).show();
                                    DmtTextView actionView1 = NoticeSessionViewHolder.this.actionView;
                                    actionView1.setText(RedPacketErrorsKt.getString4(2131756293));
                                    actionView1.setTextColor(ContextCompat.getColor(context, 2131099888));
                                }
                            } else {
                                Context appContext = AppContextManager.INSTANCE.getApplicationContext();
                                DmtToast.makeText(appContext, RedPacketErrorsKt.getString4(2131756286), Toast.LENGTH_SHORT).show();
                                DmtTextView actionView = NoticeSessionViewHolder.this.actionView;
                                actionView.setText(RedPacketErrorsKt.getString4(2131756294));
                                actionView.setTextColor(ContextCompat.getColor(context, 2131099888));
                            }
                        }
                    }
                };
    }

    /**
     * Default-argument constructor: bit 2 of mask replaces attrs with null and bit 4 replaces
     * defStyleAttr with 0. Example: mask 6 gives (context, null, 0).
     */
    public NoticeSessionViewHolder(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? (AttributeSet) null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Holds no state; it only exists so the static Companion field can be created with the marker
     * constructor.
     */
    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}

/*
 * Displays an in-app notification banner. The constructor inflates the layout and finds the child
 * views, bindPush fills them from a NotificationContent, and animateIn and animateOut slide the
 * root view along translationY when InAppPushSwitch is enabled. bindPush stores the bound data in
 * currentData, which the root click handler and onBannerInflated read later, so both act on
 * nothing until a push has been bound. Types 14 and 16 use the primary content layout; every other
 * type uses the secondary layout, and type 4 also gets a larger avatar and a live avatar view from
 * the IM service's live proxy.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.push;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.common.utility.p;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.base.ui.CircleImageView;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore;
import com.ss.android.ugc.aweme.im.sdk.group.GroupManager;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadBuilder;
import com.ss.android.ugc.aweme.im.sdk.notification.banner.BannerData;
import com.ss.android.ugc.aweme.im.sdk.notification.banner.BannerStyle;
import com.ss.android.ugc.aweme.im.sdk.notification.banner.BannerView;
import com.ss.android.ugc.aweme.im.sdk.notification.banner.PushVibrator;
import com.ss.android.ugc.aweme.im.sdk.notification.push2.InAppPushSwitch;
import com.ss.android.ugc.aweme.im.service.IMService;
import com.ss.android.ugc.aweme.im.service.LiveAvatarView;
import com.ss.android.ugc.aweme.im.service.LiveProxy;
import com.ss.android.ugc.aweme.im.service.LiveRoom;
import com.ss.android.ugc.aweme.R;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class NotificationBannerView2 extends BannerView {
    public static final Companion Companion = new Companion(null);
    public static ChangeQuickRedirect patchRedirect;
    public DmtTextView actionText;
    public RelativeLayout actionLayout;
    /**
     * Set through setActionListener; it receives 6 when the action text is clicked.
     */
    public Function1<? super Integer, Unit> actionListener;
    /**
     * Set to true when animateOut starts its slide.
     */
    public boolean animating;
    public final CircleImageView avatarView;
    public final FrameLayout avatarFrame;
    public FrameLayout avatarWrapper;
    public RemoteImageView avatarImageView;
    public final View container;
    public ConstraintLayout contentLayout;
    /**
     * The last NotificationContent given to bindPush, or null before the first bind.
     */
    public NotificationContent currentData;
    public final DmtTextView descriptionText;
    public final DmtTextView descriptionView;
    public FrameLayout liveContainer;
    /**
     * The live avatar view added to liveContainer for type 4 pushes; it is kept so the next bind
     * can remove it before adding a new one.
     */
    public View liveView;
    public RemoteImageView liveIconView;
    /**
     * The live room fetched from the live proxy in bindPush for type 4; null when the IM service
     * or its proxy is missing.
     */
    public LiveRoom liveRoom;
    public final View rootView;
    public RelativeLayout secondaryLayout;
    public final DmtTextView secondTitleView;
    public final DmtTextView subDescriptionView;
    public final DmtTextView titleText;
    public final DmtTextView titleView;
    /**
     * Read once from p.e(context) in the constructor and added to the slide distance of both
     * animations.
     */
    public int topInset;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public NotificationBannerView2(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // Inflates the banner layout with this view as parent; every child lookup below searches
        // the returned view.
        this.rootView = View.inflate(context, 2131493637, this);
        this.container = this.rootView.findViewById(R.id.privacy_policy_content);
        this.avatarView = (CircleImageView) this.rootView.findViewById(R.id.im_relation_avatar);
        this.avatarFrame = (FrameLayout) this.rootView.findViewById(2131296430);
        this.titleView = (DmtTextView) this.rootView.findViewById(R.id.profile_action_name);
        this.secondTitleView = (DmtTextView) this.rootView.findViewById(2131298127);
        this.descriptionView = (DmtTextView) this.rootView.findViewById(R.id.message_view);
        this.subDescriptionView = (DmtTextView) this.rootView.findViewById(2131296861);
        this.liveContainer = (FrameLayout) this.rootView.findViewById(2131296422);
        this.liveIconView = (RemoteImageView) this.rootView.findViewById(2131299273);
        this.avatarWrapper = (FrameLayout) this.rootView.findViewById(2131296424);
        this.actionLayout = (RelativeLayout) this.rootView.findViewById(2131298348);
        this.actionText = (DmtTextView) this.rootView.findViewById(2131298347);
        this.secondaryLayout = (RelativeLayout) this.rootView.findViewById(2131298158);
        this.contentLayout = (ConstraintLayout) this.rootView.findViewById(2131297830);
        this.avatarImageView = (RemoteImageView) this.rootView.findViewById(2131297832);
        this.titleText = (DmtTextView) this.rootView.findViewById(2131297835);
        this.descriptionText = (DmtTextView) this.rootView.findViewById(2131297834);
        this.topInset = p.e(context);
        // actionListener is read at click time, so a listener set later by setActionListener still
        // takes effect, and a null listener makes the click a no-op.
        this.actionText.setOnClickListener(view -> {
            if (NotificationBannerView2.this.actionListener != null) {
                NotificationBannerView2.this.actionListener.invoke(6);
            }
        });
        this.rootView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onClick(View view) {
                // Enters the bound conversation with 0 as the second argument; the click is
                // ignored until bindPush sets currentData.
                if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 24506).isSupported) {
                    NotificationContent data = NotificationBannerView2.this.currentData;
                    if (data != null) {
                        data.enterCurrentConversation(context, 0);
                    }
                }
            }
        });
    }

    /**
     * Kotlin default-argument constructor: bit 2 of i2 replaces attributeSet with null and bit 4
     * replaces i with 0, so i2 = 6 calls this(context, null, 0).
     */
    public NotificationBannerView2(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker marker) {
        this(context, (i2 & 2) != 0 ? (AttributeSet) null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    private final void initBannerView() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 24508).isSupported) {
            LiveRoom room = this.liveRoom;
        }
    }

    private final void bindLive() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 24513).isSupported) {
            LiveRoom room = this.liveRoom;
        }
    }

    @Override
    public void animateIn() {
        // With the switch off nothing animates, and the view keeps whatever translation it already
        // has.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 24510).isSupported && InAppPushSwitch.instance.isEnabled()) {
            // Slides in from above, starting at minus p.a(context, 80) minus topInset and ending
            // at 0 over 300 ms.
            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this.rootView, "translationY", new float[]{(-p.a(getContext(), 80.0f)) - ((float) this.topInset), 0.0f});
            ofFloat.setDuration(300L);
            ofFloat.start();
        }
    }

    @Override
    public void hideBanner() {
    }

    @Override
    public void onAttachedToWindow() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 24511).isSupported) {
            super.onAttachedToWindow();
            bindLive();
        }
    }

    @Override
    public void onBannerInflated() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 24516).isSupported) {
            // currentData is passed as is, so it can still be null if no push has been bound yet.
            PushVibrator.INSTANCE.sendVibrateEvent(this.currentData);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 24517).isSupported) {
            super.onDetachedFromWindow();
            initBannerView();
        }
    }

    @Override
    public void setBannerVisible(boolean z) {
    }

    @Override
    public void setActionListener(Function1<? super Integer, Unit> actionListener2) {
        this.actionListener = actionListener2;
    }

    @Override
    public void animateOut(Function0<Unit> function0) {
        if (!PatchProxy.proxy(new Object[]{function0}, this, patchRedirect, false, 24515).isSupported) {
            if (InAppPushSwitch.instance.isEnabled()) {
                // The target offset is the negative measured height minus topInset. For example, a
                // height of 200 and a topInset of 60 give f = -260, so the banner moves up by its
                // own height plus that inset.
                float measuredHeight = (float) (-getMeasuredHeight());
                float f = measuredHeight - ((float) this.topInset);
                ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this.rootView, "translationY", new float[]{0.0f, f});
                ofFloat.setDuration(300L);
                // ExitAnimatorListener runs function0 on the frame whose value equals f, so the
                // caller's end action waits for the slide.
                ofFloat.addUpdateListener(new ExitAnimatorListener(f, function0));
                ofFloat.start();
                this.animating = true;
                return;
            }
            // With the switch off, the end action runs at once so callers don't wait on an
            // animation that never starts; a null action is skipped.
            if (function0 != null) {
                function0.invoke();
            }
        }
    }

    @Override
    public BannerStyle getBannerViewStyle() {
        return BannerStyle.NONE;
    }

    @Override
    public void bindPush(BannerData bannerData) {
        // Data that is not a NotificationContent is ignored, and the previous currentData stays
        // bound.
        if (!PatchProxy.proxy(new Object[]{bannerData}, this, patchRedirect, false, 24509).isSupported && (bannerData instanceof NotificationContent)) {
            NotificationContent notificationContent = (NotificationContent) bannerData;
            this.currentData = notificationContent;
            // Types 14 and 16 show contentLayout and hide secondaryLayout; all other types do the
            // reverse.
            if (notificationContent.getType() == 14 || notificationContent.getType() == 16) {
                this.contentLayout.setVisibility(View.VISIBLE);
                this.secondaryLayout.setVisibility(View.GONE);
                this.titleText.setText(notificationContent.getTitle());
                this.descriptionText.setText(notificationContent.getDescription());
                // Prefers the avatar url model and loads the plain avatar url string only when
                // getAvatar() is null.
                if (notificationContent.getAvatar() != null) {
                    ImFrescoHelper.displayWithFresco(new ImageLoadBuilder(this.avatarImageView).urlModel(notificationContent.getAvatar()).config);
                } else {
                    ImFrescoHelper.displayWithFresco(new ImageLoadBuilder(this.avatarImageView).url(notificationContent.getAvatarUrl()).config);
                }
            } else {
                this.contentLayout.setVisibility(View.GONE);
                this.secondaryLayout.setVisibility(View.VISIBLE);
                GroupManager groupManager = GroupManager.Companion.getInstance();
                CircleImageView circleImageView = this.avatarView;
                // Group styling applies only when the conversation type equals GROUP_CHAT; a null
                // conversation type counts as not a group.
                Integer conversationType = notificationContent.getConversationType();
                int targetType = com.bytedance.im.core.client.constants.ConversationType2.GROUP_CHAT;
                groupManager.updateAvatarStyle(circleImageView, conversationType != null && conversationType.intValue() == targetType);
                this.avatarWrapper.setVisibility(View.VISIBLE);
                // A push that can be answered shows its action (reply), which opens the quick reply.
                this.actionLayout.setVisibility(notificationContent.canReply() ? View.VISIBLE : View.GONE);
                this.actionText.setText(notificationContent.getNoticeUserActionClickTips());
                this.avatarFrame.setVisibility(View.GONE);
                if (notificationContent.getType() == 4) {
                    // Type 4 sets the width and height of both the avatar wrapper and the avatar
                    // to p.a(context, 42); the null check skips the resize when no context is
                    // available.
                    if (getContext() != null) {
                        ViewGroup.LayoutParams layoutParams = this.avatarWrapper.getLayoutParams();
                        layoutParams.height = (int) p.a(getContext(), 42.0f);
                        layoutParams.width = (int) p.a(getContext(), 42.0f);
                        this.avatarWrapper.setLayoutParams(layoutParams);
                        ViewGroup.LayoutParams layoutParams2 = this.avatarView.getLayoutParams();
                        layoutParams2.height = (int) p.a(getContext(), 42.0f);
                        layoutParams2.width = (int) p.a(getContext(), 42.0f);
                        this.avatarView.setLayoutParams(layoutParams2);
                    }
                    if (notificationContent.getAvatar() != null) {
                        ImFrescoHelper.bindAvatar(this.avatarView, notificationContent.getAvatar());
                    } else {
                        ImFrescoHelper.bindAvatar(this.avatarView, notificationContent.getAvatarUrl());
                    }
                    LiveProxy liveProxy3 = null;
                    LiveAvatarView liveAvatarView = null;
                    // The live avatar view is created only when the IM service and its live proxy
                    // both exist; otherwise liveAvatarView stays null.
                    IMService imService = ImSdkCore.getInstance().getImService();
                    if (!(imService == null || (liveProxy3 = imService.getLiveProxy()) == null)) {
                        liveAvatarView = liveProxy3.createLiveAvatarView(getContext());
                    }
                    // Removes the view added by an earlier bind so repeated type 4 binds don't
                    // stack live views in liveContainer; if the new one is not a View, liveView
                    // ends up null.
                    if (this.liveView != null) {
                        this.liveContainer.removeView(this.liveView);
                        this.liveView = null;
                    }
                    if (liveAvatarView instanceof View) {
                        this.liveView = (View) liveAvatarView;
                        View view = this.liveView;
                        if (view != null) {
                            // Copies the layout params of another view in the layout, so the live
                            // view takes that view's size and placement.
                            view.setLayoutParams(findViewById(2131297829).getLayoutParams());
                        }
                        // Insets the live view by p.a(context, 3) on every side.
                        int padding = (int) p.a(getContext(), 3.0f);
                        View view2 = this.liveView;
                        if (view2 != null) {
                            view2.setPadding(padding, padding, padding, padding);
                        }
                        // Index 0 places it first among liveContainer's children, so later
                        // children draw above it.
                        this.liveContainer.addView(this.liveView, 0);
                    }
                    this.liveIconView.setVisibility(View.VISIBLE);
                    LiveRoom room = null;
                    IMService imService2 = ImSdkCore.getInstance().getImService();
                    LiveProxy liveProxy4;
                    // Repeats the lookup above; liveRoom becomes null when the service or proxy is
                    // missing, replacing any room from a previous bind.
                    if (!(imService2 == null || (liveProxy4 = imService2.getLiveProxy()) == null)) {
                        room = liveProxy4.getLiveRoom();
                    }
                    this.liveRoom = room;
                    LiveRoom boundRoom = this.liveRoom;
                    LiveRoom shownRoom = this.liveRoom;
                    LiveRoom watchedRoom = this.liveRoom;
                }
                // These texts are set for every type except 14 and 16, after the type 4 avatar and
                // live setup.
                this.secondTitleView.setText(notificationContent.getSecondTitle());
                this.titleView.setText(notificationContent.getTitle());
                this.descriptionView.setText(notificationContent.getDescription());
            }
        }
    }
}

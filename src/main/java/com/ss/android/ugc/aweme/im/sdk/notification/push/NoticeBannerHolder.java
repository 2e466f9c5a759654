/*
 * Fills an already-inflated notice banner layout from a NotificationContent and slides it
 * vertically. The constructor looks up the avatar, title, second title, icon and description views
 * in the container and binds them at once, so the container must already hold those views. Binding
 * sets the avatar from a remote model, a URL, the notice action's drawable or a fallback resource.
 * It also sets both titles and builds the description text, animating it for certain message
 * types. slideIn and slideOut move the container's translationY over 100 ms.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.push;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.emoji.panel.anim.EmojiAnimator;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadBuilder;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class NoticeBannerHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created by the first slideIn and kept afterwards, so later slideIn calls do nothing.
     */
    public ObjectAnimator animator;
    public RemoteImageView avatarView;
    public final ViewGroup container;
    public TextView descriptionView;
    public ImageView iconView;
    public final NotificationContent notice;
    public TextView secondTitleView;
    public TextView titleView;

    public NoticeBannerHolder(ViewGroup container2, NotificationContent notice2) {
        this.container = container2;
        this.notice = notice2;
        this.avatarView = (RemoteImageView) this.container.findViewById(2131298349);
        this.titleView = (TextView) this.container.findViewById(2131298363);
        this.secondTitleView = (TextView) this.container.findViewById(2131298368);
        this.iconView = (ImageView) this.container.findViewById(2131298362);
        this.descriptionView = (TextView) this.container.findViewById(2131298352);
        bind();
    }

    private final void bind() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24595).isSupported) {
            NotificationContent notificationContent = this.notice;
            bindAvatar(notificationContent);
            bindTitles(notificationContent);
            bindDescription(notificationContent);
        }
    }

    private final void bindAvatar(NotificationContent notificationContent) {
        if (!PatchProxy.proxy(new Object[]{notificationContent}, this, changeQuickRedirect, false, 24596).isSupported) {
            // Either avatar source is enough; loadAvatar prefers the UrlModel when both exist.
            if (notificationContent.getAvatar() != null || notificationContent.getAvatarUrl() != null) {
                loadAvatar(notificationContent.getAvatar(), notificationContent.getAvatarUrl());
                return;
            }
            // With no avatar, getNoticeUserAction must be non-null, otherwise Intrinsics.throwNpe
            // throws NullPointerException.
            NotificationContent.NoticeAction noticeUserAction = this.notice.getNoticeUserAction();
            if (noticeUserAction == null) {
                Intrinsics.throwNpe();
            }
            if (noticeUserAction.getNoticeStaticDrawable() != null) {
                RemoteImageView remoteImageView = this.avatarView;
                ImageLoadBuilder imageLoadBuilder = new ImageLoadBuilder(remoteImageView);
                NotificationContent.NoticeAction noticeUserAction2 = this.notice.getNoticeUserAction();
                if (noticeUserAction2 == null) {
                    Intrinsics.throwNpe();
                }
                Integer noticeStaticDrawable = noticeUserAction2.getNoticeStaticDrawable();
                if (noticeStaticDrawable == null) {
                    Intrinsics.throwNpe();
                }
                // Shows the action's drawable resource through ImageLoadBuilder and returns before
                // the fallback is reached.
                ImFrescoHelper.displayWithFresco(imageLoadBuilder.res(noticeStaticDrawable.intValue()).config);
                return;
            }
            // Fallback drawable when neither avatar nor notice drawable is available
            RemoteImageView remoteImageView2 = this.avatarView;
            ImFrescoHelper.displayWithFresco(new ImageLoadBuilder(remoteImageView2).res(2131231452).config);
        }
    }

    private final void bindTitles(NotificationContent notificationContent) {
        if (!PatchProxy.proxy(new Object[]{notificationContent}, this, changeQuickRedirect, false, 24600).isSupported) {
            this.titleView.setText(notificationContent.getTitle());
            this.secondTitleView.setText(notificationContent.getSecondTitle());
        }
    }

    private final void bindDescription(NotificationContent notificationContent) {
        if (!PatchProxy.proxy(new Object[]{notificationContent}, this, changeQuickRedirect, false, 24602).isSupported) {
            // A non-empty first description is appended as its own colored span covering its whole
            // length; flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text appended after it does
            // not take on the color.
            if (!TextUtils.isEmpty(notificationContent.getFirstDescription())) {
                SpannableString spannableString = new SpannableString(notificationContent.getFirstDescription());
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#BF161823"));
                String firstDescription = notificationContent.getFirstDescription();
                if (firstDescription == null) {
                    Intrinsics.throwNpe();
                }
                spannableString.setSpan(foregroundColorSpan, 0, firstDescription.length(), 33);
                this.descriptionView.append(spannableString);
            }
            // The main description follows after a single space and is appended rather than set,
            // so it adds to whatever the view already shows; first description "Alice" and
            // description "liked your video" read "Alice liked your video".
            this.descriptionView.append(new StringBuilder().append(' ').append(notificationContent.getDescription()).toString());
            Integer messageType = notificationContent.getMessageType();
            // The description animates only when messageType is 7, 83 or 52, or getType is 9, 6,
            // 12 or 7; any other combination, including a null messageType with another type,
            // returns here.
            if ((messageType == null || messageType.intValue() != 7) && ((messageType == null || messageType.intValue() != 83) && ((messageType == null || messageType.intValue() != 52) && notificationContent.getType() != 9 && notificationContent.getType() != 6 && notificationContent.getType() != 12 && notificationContent.getType() != 7))) {
                return;
            }
            EmojiAnimator.animate(this.descriptionView);
        }
    }

    public final void loadAvatar(UrlModel urlModel, String str) {
        if (PatchProxy.proxy(new Object[]{urlModel, str}, this, changeQuickRedirect, false, 24599).isSupported) {
            return;
        }
        com.facebook.drawee.generic.RoundingParams eVar = new com.facebook.drawee.generic.RoundingParams();
        // Group chat avatars keep their shape while others are cropped to a circle; this styling
        // is applied even when both sources are null and nothing is loaded.
        eVar.setRoundAsCircle(!this.notice.isGroupChat());
        this.avatarView.getHierarchy().setRoundingParams(eVar);
        this.avatarView.getHierarchy().setActualImageScaleType(com.facebook.drawee.drawable.ScalingUtils.ScaleType.CENTER_INSIDE);
        // The UrlModel takes priority; the string URL is used only when the model is null.
        if (urlModel != null) {
            ImFrescoHelper.loadImageFromModel(this.avatarView, urlModel);
        } else if (str != null) {
            ImFrescoHelper.loadImageFromUrl(this.avatarView, str);
        }
    }

    public final void slideIn() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24597).isSupported && this.animator == null) {
            // Starts 20 dp above the resting position and returns to 0; at a density of 3 it
            // starts at -60 px.
            this.animator = ObjectAnimator.ofFloat(this.container, "translationY", new float[]{-UIUtils2.dip2Px(this.container.getContext(), 20.0f), 0.0f});
            ObjectAnimator objectAnimator = this.animator;
            if (objectAnimator == null) {
                Intrinsics.throwNpe();
            }
            objectAnimator.setDuration(100);
            ObjectAnimator objectAnimator2 = this.animator;
            if (objectAnimator2 == null) {
                Intrinsics.throwNpe();
            }
            objectAnimator2.start();
        }
    }

    public final void slideOut() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24598).isSupported) {
            // The end value is the negated measured height minus the status bar height, so 200 px
            // and 72 px give -272. An unmeasured container has height 0 and moves by the status
            // bar height alone.
            float measuredHeight = -(float) this.container.getMeasuredHeight();
            Context context = this.container.getContext();
            if (context == null) {
                Intrinsics.throwNpe();
            }
            float e = measuredHeight - UIUtils2.getStatusBarHeight(context);
            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this.container, "translationY", new float[]{0.0f, e});
            // Unlike slideIn, each call builds a new animator and does not keep it.
            ofFloat.setDuration(100);
            ofFloat.start();
        }
    }
}

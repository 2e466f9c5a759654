/*
 * Shows an in-app push banner for a NotificationContent, with an avatar, a title and a
 * description, and opens its schema on tap. bindPush keeps the content in bannerData and reports a
 * "show". The root click listener reads that field, dismisses the banner, reports a "click" and
 * opens the schema. hideBanner, setBannerVisible and setActionListener do nothing here, and the
 * view declares BannerStyle.NONE.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.push;

import android.text.TextUtils;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.ui.CircleImageView;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.group.GroupManager;
import com.ss.android.ugc.aweme.im.sdk.notification.banner.BannerData;
import com.ss.android.ugc.aweme.im.sdk.notification.banner.BannerStyle;
import com.ss.android.ugc.aweme.im.sdk.notification.banner.BannerView;
import com.ss.android.ugc.aweme.im.sdk.utils.SafeUrlOpenHelper;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InnerPushNotificationView extends BannerView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final @kotlin.Metadata() class Companion {

        public Companion() {
        }
        
        
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }}
    
    public static final Companion companion = new Companion(null);
    public final View rootView;
    public final CircleImageView avatarView;
    public final DmtTextView titleView;
    public final DmtTextView descriptionView;
    /**
     * Set only when bindPush receives a NotificationContent. It is null before that, and clicks
     * are then ignored.
     */
    public NotificationContent bannerData;
    public int screenWidth;
    public static String TAG = "InnerPushNotificationWidget";
    
    @Override
    public void hideBanner() {
    }
    
    @Override
    public BannerStyle getBannerViewStyle() {
        return BannerStyle.NONE;
    }
    
    @Override
    public void setBannerVisible(boolean visible) {
    }
    
    @Override
    public void bindPush(final BannerData data) {
        if (PatchProxy.proxy(new Object[] { data }, this, changeQuickRedirect, false, 24431).isSupported) {
            return;
        }
        // Logged before the type check, so the line also appears for data that is then ignored.
        ImLog.logInfo(TAG, "show banner content");
        if (!(data instanceof NotificationContent)) {
            return;
        }
        bannerData = (NotificationContent) data;
        GroupManager.getInstance().applyAvatarRounding(avatarView, false);
        // A prepared avatar model takes precedence. Only when it is null does the view fall back
        // to loading getAvatarUrl.
        if (((NotificationContent) data).getAvatar() != null) {
            ImFrescoHelper.loadImageFromModel(avatarView, ((NotificationContent) data).getAvatar());
        } else {
            ImFrescoHelper.loadImageFromUrl(avatarView, ((NotificationContent) data).getAvatarUrl());
        }
        titleView.setText(((NotificationContent) data).getTitle());
        descriptionView.setText(((NotificationContent) data).getDescription());
        // Reported once per successful bind with the "show" label. The click path uses the same
        // reporter with "click".
        InnerPushReporter.INSTANCE.reportShow((NotificationContent) data, "show");
    }
    
    @Override
    public void setActionListener(kotlin.jvm.functions.Function1<? super java.lang.Integer, kotlin.Unit> onAction) {
    }
    
    public InnerPushNotificationView(android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rootView = View.inflate(context, 2131493643, this);
        avatarView = (CircleImageView) rootView.findViewById(R.id.im_relation_avatar);
        titleView = (DmtTextView) rootView.findViewById(R.id.profile_action_name);
        descriptionView = (DmtTextView) rootView.findViewById(R.id.message_view);
        screenWidth = com.bytedance.common.utility.p.e(context);
        rootView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[] { view }, this, changeQuickRedirect, false, 24430).isSupported) {
                    return;
                }
                // Requires both bound content and a non-empty schema. TextUtils.isEmpty treats
                // null and "" alike, so otherwise the click does nothing.
                if ((InnerPushNotificationView.this.bannerData != null) && !TextUtils.isEmpty(InnerPushNotificationView.this.bannerData.getSchema())) {
                    // The banner is dismissed before the report and before the schema is opened.
                    BannerView.dismissInternal$default(InnerPushNotificationView.this, false, null, 3, null);
                    InnerPushReporter.INSTANCE.reportShow(bannerData, "click");
                    // Opens with the clicked view's context.
                    SafeUrlOpenHelper.openSafeUrl(view.getContext(), bannerData.getSchema());
                }
            }
        });
    }
    
    /**
     * Same default mask as ActivityNoticeView: bit 2 nulls attrs and bit 4 zeroes defStyleAttr.
     */
    public InnerPushNotificationView(android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr, int flags, kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        this(context, ((flags & 2) != 0 ? null : attrs), ((flags & 4) != 0 ? 0 : defStyleAttr));
    }
}

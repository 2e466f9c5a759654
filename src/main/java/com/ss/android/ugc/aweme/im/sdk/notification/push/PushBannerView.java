/*
 * Shows an in-app push as a banner with an avatar, a title and a description, and reports what
 * happens to it through InnerPushReporter.reportInAppPush. bindPush stores the InAppPushContent
 * that every later report uses. A tap on the click area reports click, becoming visible reports
 * slide_up and hideBanner reports show. All of these reports pass a null enter method.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.push;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.ui.CircleImageView;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.notification.banner.BannerData;
import com.ss.android.ugc.aweme.im.sdk.notification.banner.BannerStyle;
import com.ss.android.ugc.aweme.im.sdk.notification.banner.BannerView;
import com.ss.android.ugc.aweme.im.sdk.notification.push2.InAppPushContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PushBannerView extends BannerView {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 头像.
     */
    public final CircleImageView avatarView;
    /**
     * 标题.
     */
    public final DmtTextView titleView;
    /**
     * 扩展内容.
     */
    public final DmtTextView extraView;
    /**
     * 描述.
     */
    public final DmtTextView descriptionView;
    /**
     * 点击区域.
     */
    public final View clickArea;
    /**
     * 数据内容.
     */
    public InAppPushContent pushData;
    /** 根view */
    public final View rootView;

    @Override
    public final BannerStyle getBannerViewStyle() {
        return BannerStyle.PUSH;
    }

    @Override
    public final void hideBanner() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24404).isSupported) {
            return;
        }
        // Hiding the banner is reported under the action name show.
        report("show");
    }

    private final void report(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 24405).isSupported) {
            return;
        }
        // pushData stays null until bindPush receives an InAppPushContent, and is passed on even
        // when null.
        InnerPushReporter.INSTANCE.reportInAppPush(pushData, str, null);
    }

    /**
     * The listener is dropped; this banner reports its actions itself.
     */
    @Override
    public final void setActionListener(Function1<? super Integer, Unit> listener) {
    }

    @Override
    public final void bindPush(BannerData bannerData) {
        if (PatchProxy.proxy(new Object[]{bannerData}, this, changeQuickRedirect, false, 24399).isSupported) {
            return;
        }
        // Other BannerData kinds are ignored, so the previous pushData and view contents stay in
        // place.
        if (!(bannerData instanceof InAppPushContent)) {
            return;
        }
        InAppPushContent inAppPushContent = (InAppPushContent) bannerData;
        pushData = inAppPushContent;
        String avatarUrl = inAppPushContent.getAvatarUrl();
        ImFrescoHelper.bindAvatar(avatarView, avatarUrl);
        titleView.setText(inAppPushContent.getTitle());
        descriptionView.setText(inAppPushContent.getDescription());
    }

    @Override
    public final void setBannerVisible(boolean z) {
        if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 24402).isSupported) {
            return;
        }
        // Only the change to visible is reported, as slide_up; false does nothing.
        if (z) {
            report("slide_up");
        }
    }

    /**
     * Static bridge that lets the anonymous click listener call the private report method.
     */
    public static final void reportAction(PushBannerView pushBannerView, String str) {
        if (PatchProxy.proxy(new Object[]{pushBannerView, str}, null, changeQuickRedirect, true, 24400).isSupported) {
            return;
        }
        pushBannerView.report(str);
    }

    public PushBannerView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Context context2 = context;
        // Inflates the layout into this view, so the returned root is this banner and the lookups
        // below search the inflated layout.
        this.rootView = View.inflate(context2, R.layout.view_push_banner, this);
        this.clickArea = this.rootView.findViewById(R.id.clk_area);
        this.avatarView = (CircleImageView) this.rootView.findViewById(R.id.iv_avatar);
        this.titleView = (DmtTextView) this.rootView.findViewById(R.id.tv_title);
        this.extraView = (DmtTextView) this.rootView.findViewById(R.id.tv_extra);
        this.descriptionView = (DmtTextView) this.rootView.findViewById(R.id.tv_description);
        this.clickArea.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 24398).isSupported) {
                    return;
                }
                // A tap before any push is bound reports nothing.
                if (PushBannerView.this.pushData != null) {
                    PushBannerView.reportAction(PushBannerView.this, "click");
                }
            }
        });
    }

    public PushBannerView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker marker) {
        // Mask bit 2 sets the attribute set to null and bit 4 sets the style to 0.
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }
}

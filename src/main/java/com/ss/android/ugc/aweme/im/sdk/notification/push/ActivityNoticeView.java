/*
 * Renders a nearby-activity push banner from NearbyUgcActInfo data and reports guide events for
 * it. bindPush stores the info in banner and fills the cover image, title and subtitle. The root
 * click listener later reads that stored banner and, when it has a schema, reports a go_detail
 * click and opens the schema. The constructor inflates the layout before looking up the child
 * views, because those fields are resolved from the inflated hierarchy. Each method first offers
 * the call to PatchProxy and skips its own body when the proxy reports the call as supported.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.push;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.lighten.core.Lighten;
import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.common.EventReporter;
import com.ss.android.ugc.aweme.im.sdk.notification.banner.BannerData;
import com.ss.android.ugc.aweme.im.sdk.notification.banner.BannerStyle;
import com.ss.android.ugc.aweme.im.sdk.notification.banner.BannerView;
import com.ss.android.ugc.aweme.im.sdk.utils.SafeUrlOpenHelper;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ActivityNoticeView extends BannerView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final @kotlin.Metadata() class Companion {

        public Companion() {
        }
        
        
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }}
    
    public static final Companion companion = new Companion(null);
    public final View rootView;
    /**
     * Last info bound by bindPush. It is null until then, and while it is null the click listener
     * does nothing. Data of any other type leaves it unchanged.
     */
    public NearbyUgcActInfo banner;
    public final SmartImageView coverView;
    public final TextView titleView;
    public final TextView subTitleView;
    
    @Override
    public void hideBanner() {
        if (PatchProxy.proxy(new Object[] {  }, this, changeQuickRedirect, false, 24466).isSupported) {
            return;
        }
        EventReporter.report("show_publish_rereward_guide", MapsKt.mapOf(new Pair[] { TuplesKt.to("enter_from", "in_app_push"), TuplesKt.to("activity_name", "ugc_publish_v2") }));
    }
    
    @Override
    public BannerStyle getBannerViewStyle() {
        // Declares the PUSH style, unlike InnerPushNotificationView, which returns NONE.
        return BannerStyle.PUSH;
    }
    
    /**
     * Sends click_publish_rereward_guide with the same enter_from and activity_name values as the
     * show event, plus the given click_method, such as "go_detail" or "close".
     */
    private final void reportClick(String clickMethod) {
        if (PatchProxy.proxy(new Object[] { clickMethod }, this, changeQuickRedirect, false, 24467).isSupported) {
            return;
        }
        EventReporter.report("click_publish_rereward_guide", MapsKt.mapOf(new Pair[] { TuplesKt.to("enter_from", "in_app_push"), TuplesKt.to("activity_name", "ugc_publish_v2"), TuplesKt.to("click_method", clickMethod) }));
    }
    
    @Override
    public void bindPush(BannerData data) {
        if (PatchProxy.proxy(new Object[] { data }, this, changeQuickRedirect, false, 24462).isSupported) {
            return;
        }
        
        // Any other BannerData subtype is ignored, so the view keeps its previous contents and its
        // previous banner.
        if (!(data instanceof NearbyUgcActInfo)) return;
        
        NearbyUgcActInfo info = (NearbyUgcActInfo) data;
        banner = info;
        // Loads the cover URL through Lighten into coverView.
        Lighten.load(Uri.parse(info.getCoverUrl())).intoTarget(coverView).display();
        TextView title = titleView;
        // findViewById returns null when the layout lacks the id, so each text view is filled only
        // when it was found.
        if (title != null) {
            title.setText(info.getTitle());
        }
        
        TextView subTitle = subTitleView;
        if (subTitle != null) {
            subTitle.setText(info.getSubTitle());
        }
    }
    
    @Override
    public void setBannerVisible(boolean visible) {
        if (PatchProxy.proxy(new Object[] { Byte.valueOf(visible ? (byte) 1 : (byte) 0) }, this, changeQuickRedirect, false, 24464).isSupported) {
            return;
        }
        if (visible) {
            reportClick("close");
        }
    }
    
    @Override
    public void setActionListener(kotlin.jvm.functions.Function1<? super java.lang.Integer, kotlin.Unit> onAction) {
    }
    
    /**
     * Static bridge that lets the anonymous click listener reach the private reportClick. It goes
     * through PatchProxy with its own id, like the instance methods.
     */
    public static final void reportClickFor(ActivityNoticeView receiver, String clickMethod) {
        if (PatchProxy.proxy(new Object[] { receiver, clickMethod }, null, changeQuickRedirect, true, 24468).isSupported) {
            return;
        }
        receiver.reportClick(clickMethod);
    }
    
    public ActivityNoticeView(android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates into this view itself, so the findViewById lookups that follow search the
        // inflated layout.
        rootView = LayoutInflater.from(context).inflate(2131493591, this);
        coverView = (SmartImageView) findViewById(R.id.im_ref_msg_cover_image);
        titleView = (TextView) findViewById(R.id.general_notice_title);
        subTitleView = (TextView) findViewById(2131299198);
        View root = rootView;
        if (root != null) {
            root.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.proxy(new Object[] { view }, this, changeQuickRedirect, false, 24461).isSupported) {
                        return;
                    }
                    // Reads the field at click time, so the latest bindPush data wins. Nothing is
                    // reported or opened until data with a non-null schema has been bound.
                    NearbyUgcActInfo banner = ActivityNoticeView.this.banner;
                    if (banner != null) {
                        String schema = banner.getSchema();
                        if (schema != null) {
                            ActivityNoticeView.reportClickFor(ActivityNoticeView.this, "go_detail");
                            // Opens with the context captured from the constructor, not the
                            // clicked view's context.
                            SafeUrlOpenHelper.openSafeUrl(context, schema);
                        }
                    }
                }
            });
        }
    }
    
    /**
     * Default-argument constructor: flags bit 2 replaces attrs with null and bit 4 replaces
     * defStyleAttr with 0. NoticePushHandler passes 6 (2 | 4), so both defaults apply.
     */
    public ActivityNoticeView(android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr, int flags, kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        this(context, ((flags & 2) != 0 ? null : attrs), ((flags & 4) != 0 ? 0 : defStyleAttr));
    }
}

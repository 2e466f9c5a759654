/*
 * Relays a click on a guide banner's action button to the click listener held by its
 * CloseableGuideView, passing the button itself as the clicked view.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.bean.guide;

import android.view.View;
import android.widget.TextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.utils.OnViewClickListener;

import kotlin.Metadata;

@Metadata
public final class BannerActionListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final View contentView;
    public final CloseableGuideView guide;
    public final TextView view;

    public BannerActionListener(TextView textView, CloseableGuideView closeableGuideView, View contentView) {
        this.view = textView;
        this.guide = closeableGuideView;
        this.contentView = contentView;
    }

    @Override
    public final void onClick(View clickedView) {
        // The listener is read from the guide at click time, so one set after bindView still takes
        // effect. When the patch proxy reports support, the listener is forced to null and nothing
        // is forwarded. A null guide listener also drops the click.
        OnViewClickListener listener = PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 24313).isSupported ? null : this.guide.clickListener;
        if (listener != null) {
            listener.onClick(this.view);
        }
    }
}

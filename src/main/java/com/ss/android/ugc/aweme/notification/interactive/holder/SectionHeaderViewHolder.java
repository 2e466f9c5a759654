/*
 * Binds a section header row in which a count decides whether the action view is shown. A privacy
 * tips icon is shown on every bind; a tap on it reports a click event and may then open a page
 * named by the current badge label. The action view comes from a lazy lookup resolved on the first
 * bind, while the icon is found once in the constructor. Each bind installs a fresh click listener
 * that captures that call's enterFrom value.
 */
package com.ss.android.ugc.aweme.notification.interactive.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.common.EventReporter;
import com.ss.android.ugc.aweme.notice.api.badge.BadgeState;
import com.ss.android.ugc.aweme.notice.api.badge.BadgeStateFactory;
import com.ss.android.ugc.aweme.notice.api.helper.SchemaPageHelper;

import java.util.HashMap;
import java.util.Map;

import com.ss.android.ugc.aweme.framework.services.ServiceLocator;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class SectionHeaderViewHolder extends RecyclerView.ViewHolder {
    public static ChangeQuickRedirect quickRedirect;

    public final Lazy<View> actionViewLazy;

    public final ImageView privacyTipsIcon;

    public SectionHeaderViewHolder(View view) {
        super(view);
        this.actionViewLazy = LazyKt.lazy(new SectionHeaderViewHolder$ActionViewLookup(view));
        // Resolved once here; bind and its click listener read this field directly rather than
        // searching the view again.
        this.privacyTipsIcon = (ImageView) view.findViewById(R.id.privacy_tips_icon);
    }

    private final View getActionView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 34537);
        return (View) (result.isSupported ? result.result : this.actionViewLazy.getValue());
    }

    /**
     * Hides the action view when the count is zero and shows the privacy tips icon,
     * whose click is reported and opens the configured schema page.
     */
    public final void bind(final int count, final String enterFrom) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(count), enterFrom}, this, quickRedirect, false, 34536).isSupported) {
            return;
        }
        // Only an exact zero hides it: count 0 gives GONE, while 3 or a negative count gives
        // VISIBLE.
        getActionView().setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        this.privacyTipsIcon.setVisibility(View.VISIBLE);
        // Setting a listener replaces the one from the previous bind, so a tap always reports the
        // enterFrom of the latest bind.
        this.privacyTipsIcon.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void onClick(final View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 34534).isSupported) {
                    return;
                }
                Map<String, String> params = new HashMap<>();
                params.put("enter_from", enterFrom);
                // The event is reported before the label check, so it is sent even when no page
                // opens.
                EventReporter.report("click_privacy_tips", params);
                String label = BadgeStateFactory.Companion.create(BadgeState.class).getLabel();
                // An empty or null label skips navigation; otherwise the label goes to
                // openCrossPlatformActivity with the icon's context and the flags true and false.
                if (!TextUtils.isEmpty(label)) {
                    ServiceLocator.get().getService(SchemaPageHelper.class).openCrossPlatformActivity(SectionHeaderViewHolder.this.privacyTipsIcon.getContext(), true, false, label);
                }
            }
        });
    }
}

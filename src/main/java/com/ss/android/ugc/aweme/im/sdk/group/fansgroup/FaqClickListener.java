/*
 * Handles taps on the fan-group FAQ text. Each tap records a click event; it then opens the view's
 * tag as a URL through the IM proxy, but only when the tag is a String and a proxy is available.
 */
package com.ss.android.ugc.aweme.im.sdk.group.fansgroup;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.saas.IDouyinImProxy;
import com.ss.android.ugc.aweme.im.saas.ImSaas;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FaqClickListener extends Lambda<Unit> implements Function1<View, Unit> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final FaqClickListener INSTANCE = new FaqClickListener();

    public FaqClickListener() {
        super(1);
    }

    @Override
    public Unit invoke(View view) {
        onClick(view);
        return Unit.INSTANCE;
    }

    public final void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 19721).isSupported) {
            return;
        }
        Object tag = view.getTag();
        // The event is recorded before the tag is checked, so a tap is logged even when no URL
        // opens.
        ImEventTracker.trackEvent("my_fan_group_list", "click_text", "fan_group_faq", null);
        // The tag is written by the fragment's subtitle observer. Until that observer runs, the
        // tag is unset and a tap only logs.
        if (tag instanceof String) {
            IDouyinImProxy proxy = ImSaas.INSTANCE.getProxy();
            if (proxy != null) {
                proxy.openUrl(view.getContext(), (String) tag);
            }
        }
    }
}

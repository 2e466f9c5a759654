/*
 * Adapts a Kotlin no-argument function into a View click listener. On each click it asks
 * ClickDebouncer about the clicked view and runs the action only when the click is not flagged as
 * rapid; the patch hook may also consume the click first.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.banner;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import com.ss.android.ugc.aweme.im.sdk.utils.ClickDebouncer;

import kotlin.jvm.functions.Function0;

/**
 * Wraps an action so that taps ClickDebouncer judges too quick are ignored.
 */
final public class ThrottledClickListener implements View.OnClickListener {

    /**
     * Must be non-null, since onClick invokes it without a check.
     */
    public final Function0 action;

    public static ChangeQuickRedirect quickRedirect;

    @Override
    public final void onClick(View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 12293);
        if (result.isSupported) {
            return;
        }
        // Flagged clicks are consumed silently; the action is not run for them.
        if (ClickDebouncer.INSTANCE.isRapidClick(view)) {
            return;
        }

        action.invoke();
    }

    public ThrottledClickListener(Function0 action) {
        this.action = action;
    }
}

/*
 * Forwards a throttled click to an ActionViewHolder.Listener as onActionClick, and does nothing
 * when no listener was given. Because it extends ThrottledClickListener, clicks reach it through
 * onDebouncedClick rather than onClick.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.viewholder;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.views.ThrottledClickListener;

import kotlin.Metadata;

@Metadata
public final class ActionClickListener extends ThrottledClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ActionViewHolder.Listener listener;

    @Override
    public void onDebouncedClick(View view) {
        // When the PatchProxy result reports isSupported, the method returns before the listener
        // is reached.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 59197).isSupported) {
            return;
        }
        ActionViewHolder.Listener listener = this.listener;
        if (listener != null) {
            listener.onActionClick();
        }
    }

    public ActionClickListener(ActionViewHolder.Listener listener) {
        super();
        this.listener = listener;
    }
}

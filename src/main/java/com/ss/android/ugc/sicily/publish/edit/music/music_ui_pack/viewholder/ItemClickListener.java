/*
 * Click handler for ToggleViewHolder's text view that calls ToggleViewHolder.Listener.onItemClick
 * on each tap, and skips the call when no listener was supplied. It holds no toggle state, so
 * onItemClick receives nothing about the current value.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.viewholder;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class ItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ToggleViewHolder.Listener listener;

    @Override
    public final void onClick(View view) {
        // Returns early when PatchProxy reports isSupported.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 59200).isSupported) {
            return;
        }
        ToggleViewHolder.Listener listener = this.listener;
        if (listener != null) {
            listener.onItemClick();
        }
    }

    public ItemClickListener(ToggleViewHolder.Listener listener) {
        this.listener = listener;
    }
}

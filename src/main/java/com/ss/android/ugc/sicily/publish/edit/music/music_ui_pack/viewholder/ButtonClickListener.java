/*
 * Plain View.OnClickListener, set on a SectionViewHolder's action view, that calls the
 * SectionViewHolder.Listener's onActionClick on each click. It applies no throttling and does
 * nothing when the listener is null.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.viewholder;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class ButtonClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SectionViewHolder.Listener listener;

    @Override
    public final void onClick(View view) {
        // A supported PatchProxy result ends the click before the listener is reached.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 59203).isSupported) {
            return;
        }
        SectionViewHolder.Listener listener = this.listener;
        if (listener != null) {
            listener.onActionClick();
        }
    }

    public ButtonClickListener(SectionViewHolder.Listener listener) {
        this.listener = listener;
    }
}

/*
 * Click handler for the collection label in FilterViewHolder. Each tap reports
 * MusicTabState.MusicTab.COLLECTION to the FilterViewHolder.Listener through onTypeSelected, and
 * the tap is ignored when the listener is null. RecommendClickListener reports RECOMMEND in the
 * same way.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.viewholder;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.bean.MusicTabState;

import kotlin.Metadata;

@Metadata
public final class CollectionClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FilterViewHolder.Listener listener;

    public CollectionClickListener(FilterViewHolder.Listener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        // Returns early when PatchProxy reports isSupported for this call.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 59207).isSupported) {
            return;
        }
        FilterViewHolder.Listener listener = this.listener;
        if (listener != null) {
            listener.onTypeSelected(MusicTabState.MusicTab.COLLECTION);
        }
    }
}

/*
 * Forwards a RecyclerView's scroll events to a RecyclerScrollListener and uses a SnapHelper to
 * track which item the list has settled on. Every state change goes to onItemSelected; when
 * scrolling goes idle at a different snapped position, that position is stored and onPageChanged
 * fires once. onScrolled passes the pixel deltas together with the last settled position.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.overlay;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public class MusicSnapScrollListener extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect quickRedirect;
    public final RecyclerScrollListener listener;
    public final SnapHelper snapHelper;
    /**
     * Last position reported through onPageChanged; -1 until the first idle state, so even
     * position 0 is reported the first time.
     */
    public int snapPosition;

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, quickRedirect, false, 60058);
        if (!proxy.isSupported) {
            super.onScrollStateChanged(recyclerView, newState);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            View snapView = this.snapHelper.findSnapView(layoutManager);
            // Falls back to 0 when there is no snap view or layout manager, so an empty list
            // reports page 0 on its first idle state.
            int position = (snapView == null || layoutManager == null) ? 0 : layoutManager.getPosition(snapView);
            // Receives the raw new state on every change, before the page check.
            this.listener.onItemSelected(recyclerView, newState);
            // State 0 is RecyclerView.SCROLL_STATE_IDLE.
            if (newState == 0 && this.snapPosition != position) {
                this.snapPosition = position;
                this.listener.onPageChanged(position);
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (!PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, quickRedirect, false, 60059).isSupported) {
            super.onScrolled(recyclerView, dx, dy);
            // The position passed here changes only when scrolling goes idle, so during a drag it
            // is the page the drag started from.
            this.listener.onItemScrolled(recyclerView, dx, dy, this.snapPosition);
        }
    }

    public MusicSnapScrollListener(SnapHelper snapHelper, RecyclerScrollListener listener) {
        this.snapHelper = snapHelper;
        this.listener = listener;
        this.snapPosition = -1;
    }
}

/*
 * Adapts a banner row in a RecyclerView to a MusicBannerView that is built over the row's
 * itemView. The constructor gives the banner view a fixed innerListener, which forwards click and
 * exposure events to the mutable listener field. The field is read when each event fires, so
 * reassigning listener redirects later events without rebuilding the banner. bind hands each new
 * MusicListState straight to the banner view.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.bean.MusicBannerItem;
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.bean.MusicListState;

import kotlin.Metadata;

@Metadata
public final class BannerViewHolder extends RecyclerView.ViewHolder {

    public static ChangeQuickRedirect patchRedirect;

    public final MusicBannerView bannerView;
    public MusicBannerView.BannerListener listener;
    /**
     * Passed to the banner view once and never replaced. Each call looks up the current listener
     * field, so while that field is null, events are dropped.
     */
    public final MusicBannerView.BannerListener innerListener;

    /**
     * Rebinding only swaps the banner's data. The pager, auto-scroller and listeners built in the
     * constructor are reused for every model bound to this holder.
     */
    public final void bind(MusicListState bannerItem) {
        if (PatchProxy.proxy(new Object[] { bannerItem },this,patchRedirect,false,59058)
                .isSupported) {
            return;
        }
        this.bannerView.bindData(bannerItem);
    }

    public BannerViewHolder(View itemView,MusicBannerView.BannerListener listener) {
        super(itemView);
        this.listener = listener;
        // innerListener must be assigned before bannerView, because the MusicBannerView
        // constructor below receives it.
        this.innerListener = (new MusicBannerView.BannerListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onBannerClick(MusicListState bindModel, MusicBannerItem musicBanner, int pos) {
                if (PatchProxy.proxy(new Object[] { bindModel, musicBanner, pos},
                        this, patchRedirect, false, 59057).isSupported) {
                    return;
                }
                // Reads the outer field at click time rather than a value captured at
                // construction, so a listener set after construction still gets the event.
                MusicBannerView.BannerListener listener = BannerViewHolder.this.listener;
                if (listener != null) {
                    listener.onBannerClick(bindModel, musicBanner, pos);
                }
            }

            @Override
            public void onBannerExposed(MusicListState bindModel, MusicBannerItem banner, int idx) {
                if (PatchProxy.proxy(new Object[] { bindModel, banner, idx},
                        this, patchRedirect, false, 59056).isSupported) {
                    return;
                }
                // Same late lookup as onBannerClick; a null listener means the exposure is
                // ignored.
                MusicBannerView.BannerListener listener = BannerViewHolder.this.listener;
                if (listener != null) {
                    listener.onBannerExposed(bindModel, banner, idx);
                }
            }
        });
        // The banner height is derived from this ratio in MusicBannerView.adjustHeight, as the
        // inset screen width times 0.26239067f; 2 is stored as the view's columns.
        this.bannerView =
                new MusicBannerView(itemView.getContext(), itemView, 0.26239067f, 2, innerListener);
    }
}

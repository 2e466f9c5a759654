/*
 * Shows one music-panel banner image in a RecyclerView row, forwards taps to a listener, and
 * reports an exposure each time the row goes from off screen to on screen. A visibility checker is
 * started on attach, polls the row every 250 ms through the item view's message queue, and stops
 * on detach. bind stores the item and position, and both the checker and the click handler read
 * them. The image request size is computed once in the constructor from the screen width.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.viewholder;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.lighten.core.Lighten;
import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.bean.MusicBannerItem;
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.overlay.MusicMediaHelper;
import com.ss.android.ugc.sicily.publish.edit.utils.UrlModelMapper;
import com.ss.android.ugc.tools.utils.CollectionUtils;
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.R;

import kotlin.Metadata;

/**
 * Detail: 手机端 - 音乐面板 - banner
 */
@Metadata
public final class MusicBannerViewHolder extends RecyclerView.ViewHolder {
    /**
     * Shared helper that inflates the row layout and tests whether a view is attached and visible
     * on screen.
     */
    public static final Factory FACTORY = new Factory();
    public static ChangeQuickRedirect patchRedirect;
    public final SmartImageView bannerView;
    /**
     * Pixel width and height passed to the image loader as the request size, computed once per
     * holder.
     */
    public final int[] bannerSize;
    public BannerListener listener;
    /**
     * Adapter position from the last bind; clicks report it as is, while exposures report it plus
     * one.
     */
    public int position;
    /**
     * Item from the last bind. It is null until bind runs, and while it is null the checker
     * reports nothing and clicks are ignored.
     */
    public MusicBannerItem item;

    @Metadata
    public interface BannerListener {
        void onBannerClick(MusicBannerItem musicBannerItem, int i);

        void onBannerExposed(MusicBannerItem musicBannerItem, int i);
    }

    @Metadata
    public static final class Factory {
        public static ChangeQuickRedirect patchRedirect;

        public final View inflate(ViewGroup viewGroup) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup}, this, patchRedirect, false, 59227);
            if (result.isSupported) {
                return (View) result.result;
            }
            // Inflates without attaching, so the RecyclerView adds the row itself.
            return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_music_banner, viewGroup, false);
        }

        public final boolean isAttached(View view) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 59226);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            if (view == null || !ViewCompat.isAttachedToWindow(view)) {
                return false;
            }
            return true;
        }

        public Factory() {
        }

        /**
         * Walks from the view up through its parents and keeps going only while each view is
         * VISIBLE with alpha of at least 1e-6. It returns true early at the view whose id is
         * fl_content_bottom, or at a view whose parent is not a View. A detached view, or any
         * hidden or almost transparent view on the way, gives false.
         */
        public final boolean isVisibleOnScreen(View view) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 59228);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            if (!isAttached(view)) {
                return false;
            }
            View view2 = view;
            // 向上遍历父 View，直到内容根布局或不再有 View 父节点
            while (view2.getVisibility() == View.VISIBLE && !(view2.getAlpha() < 1.0E-6f)) {
                if (view2.getId() == R.id.fl_content_bottom) {
                    return true;
                }
                Object parent = view2.getParent();
                if (!(parent instanceof View)) {
                    return true;
                }
                view2 = (View) parent;
            }
            return false;
        }
    }

    public MusicBannerViewHolder(View view, BannerListener bannerListener) {
        super(view);
        this.listener = bannerListener;
        this.bannerSize = new int[2];
        // The checker starts polling on attach. When the view is already attached at construction,
        // polling is started here too.
        AttachVisibilityChecker attachVisibilityChecker = new AttachVisibilityChecker();
        view.addOnAttachStateChangeListener(attachVisibilityChecker);
        if (ViewCompat.isAttachedToWindow(view)) {
            attachVisibilityChecker.run();
        }
        this.bannerView = (SmartImageView) view.findViewById(R.id.content_view);
        this.bannerView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 59221).isSupported) {
                    return;
                }
                MusicBannerViewHolder.this.notifyClick();
            }
        });
        // Banner width is the screen width minus 16 dp on each side; for a 1080 px screen at
        // density 3 that is 1080 - 96 = 984 px.
        this.bannerSize[0] = MusicMediaHelper.INSTANCE.getScreenWidth(view.getContext()) - ((int) (MusicMediaHelper.INSTANCE.dpToPx(view.getContext(), 16.0f) * 2.0f));
        // Height keeps a fixed ratio to the width: 984 px wide gives 984 * 0.26239067 ≈ 258 px
        // after truncation.
        this.bannerSize[1] = (int) (((float) this.bannerSize[0]) * 0.26239067f);
    }

    @Metadata
    public final class AttachVisibilityChecker implements View.OnAttachStateChangeListener, Runnable {
        public static ChangeQuickRedirect patchRedirect;
        public boolean wasVisible;

        /**
         * Resets the visible flag so the next visible poll reports again, and removes any pending
         * poll from the item view's queue.
         */
        private final void stopPolling() {
            if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 59225).isSupported) {
                return;
            }
            this.wasVisible = false;
            MusicBannerViewHolder.this.itemView.removeCallbacks(this);
        }

        @Override
        public void onViewAttachedToWindow(View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 59223).isSupported) {
                return;
            }
            // Clears any pending poll first, so reattaching never leaves two polling chains
            // running.
            stopPolling();
            run();
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 59224).isSupported) {
                return;
            }
            stopPolling();
        }

        @Override
        public void run() {
            boolean visible = false;
            if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 59222).isSupported) {
                return;
            }
            MusicBannerItem currentItem = MusicBannerViewHolder.this.item;
            Rect rect = new Rect();
            // Visible means attached to a window with some part of the row on screen, as reported
            // by getGlobalVisibleRect.
            if (MusicBannerViewHolder.FACTORY.isAttached(MusicBannerViewHolder.this.itemView) && MusicBannerViewHolder.this.itemView.getGlobalVisibleRect(rect) && !rect.isEmpty()) {
                visible = true;
            }
            if (currentItem != null) {
                // 由不可见变为可见时上报一次曝光
                if (visible && !this.wasVisible) {
                    MusicBannerItem exposedItem = MusicBannerViewHolder.this.item;
                    if (exposedItem != null) {
                        BannerListener bannerListener = MusicBannerViewHolder.this.listener;
                        if (bannerListener != null) {
                            bannerListener.onBannerExposed(exposedItem, MusicBannerViewHolder.this.position + 1);
                        }
                    }
                }
                // With no item bound the flag is left unchanged, so a row that becomes visible
                // before bind still reports once bind supplies an item.
                this.wasVisible = visible;
            }
            // Reposts itself whatever the result, so polling continues every 250 ms until
            // stopPolling runs on detach.
            MusicBannerViewHolder.this.itemView.postDelayed(this, 250L);
        }
    }

    /**
     * Forwards a banner tap with the bound item and its position; it does nothing when no item is
     * bound or no listener is set.
     */
    public final void notifyClick() {
        MusicBannerItem musicBannerItem;
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 59231).isSupported || (musicBannerItem = this.item) == null) {
            return;
        }
        if (this.listener != null) {
            BannerListener bannerListener = this.listener;
            if (bannerListener != null) {
                bannerListener.onBannerClick(musicBannerItem, this.position);
            }
        }
    }

    /**
     * Stores the item and position, starts an image load only when the item has a banner URL model
     * with at least one URL, and installs a fresh accessibility delegate that carries this item,
     * or null.
     */
    public final void bind(MusicBannerItem musicBannerItem, int i) {
        if (PatchProxy.proxy(new Object[]{musicBannerItem, Integer.valueOf(i)}, this, patchRedirect, false, 59230).isSupported) {
            return;
        }
        this.item = musicBannerItem;
        if (!(this.item == null || this.item.getBannerUrl() == null || CollectionUtils.isCollectionEmpty(this.item.getBannerUrl().getUrlList()))) {
            // Loads the banner into the image view at the precomputed request size, with animated
            // images set to play automatically.
            Lighten.load(UrlModelMapper.INSTANCE.convert(this.item.getBannerUrl())).resize(375, 90).requestSize(this.bannerSize).autoPlay(true).callerId("MusicBannerViewHolder").intoTarget(this.bannerView).display();
        }
        this.position = i;
        ViewCompat.setAccessibilityDelegate(this.bannerView, new BannerAccessibilityDelegate(musicBannerItem));
    }
}

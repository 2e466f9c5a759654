/*
 * Drives a paged music banner inside a row view that the caller inflates; it is a plain
 * controller, not a View. The constructor finds the pager, indicator and frame in rootView, sizes
 * the frame from the screen width, creates an AutoScroller on the pager, and installs a
 * PagerAdapterWrapper around a BannerPagerHelper. bindData stores the model, feeds the song list
 * to the helper and the page count to the scroller, then starts or pauses auto-play. Page events
 * from the helper pass through pageListener, which attaches the stored model before calling the
 * outer listener. No event reaches that listener until bindData has run at least once.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.view.PagerIndicator;
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.bean.MusicBannerItem;
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.bean.MusicListState;
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.overlay.AutoScroller;
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.overlay.MusicMediaHelper;
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.view.adapter.PagerAdapterWrapper;
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class MusicBannerView {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Shared factory whose inflate builds the row view that the constructor's findViewById lookups
     * expect.
     */
    public static final Creator CREATOR = new Creator(null);
    // A model whose list equals this placeholder is not shown.
    public static final List<MusicBannerItem> placeholderItems = Arrays.asList(new MusicBannerItem[] {
            new MusicBannerItem() });
    public final View container;
    public final int columns;
    /**
     * Null until the first bindData; pageListener drops every event while it is null.
     */
    public MusicListState bannerModel;
    public final ViewPager viewPager;
    public final PagerIndicator indicatorView;
    public final View rootView;
    /**
     * Frame height = inset screen width × aspectRatio, applied once in adjustHeight.
     */
    public final float aspectRatio;
    public FrameLayout frameLayout;
    /**
     * Adapts the helper's two-argument callbacks to BannerListener's three-argument form by adding
     * bannerModel.
     */
    public final MusicBannerViewHolder.BannerListener pageListener;
    public final Context context;
    public final AutoScroller autoScroller;
    public final BannerPagerHelper pagerHelper;
    public final MusicBannerView.BannerListener listener;

    /**
     * Example: a 1080 px wide screen where 16dp is 48 px gives 1080 − 96 = 984 px of width; with a
     * ratio of 0.5 the frame becomes 492 px tall. The casts to int truncate, so fractional pixels
     * are dropped.
     */
    private final void adjustHeight() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 59055).isSupported) {
            return;
        }
        // Screen width minus 16dp on each side, scaled by the aspect ratio.
        int screenWidth = MusicMediaHelper.INSTANCE.getScreenWidth(context)
                - (int) (2 * MusicMediaHelper.INSTANCE.dpToPx(context, 16.0f));
        int adjustHeight = (int) (screenWidth * aspectRatio);
        // Assumes the frame already has layout params from inflation. setLayoutParams is called so
        // the new height takes effect on the next layout.
        ViewGroup.LayoutParams params = frameLayout.getLayoutParams();
        params.height = adjustHeight;
        frameLayout.setLayoutParams(params);

        // Clips the pages to the frame's outline, so their content follows the frame's shape.
        frameLayout.setClipToOutline(true);
    }

    /**
     * true starts the scroller; false pauses it and also clears the pager's touch listener.
     */
    private final void setAutoPlay(boolean predicate) {
        if (PatchProxy.proxy(new Object[] { new Byte(predicate ? (byte) 1 : (byte) 0) }, this,
                patchRedirect, false, 59054).isSupported) {
            return;
        }
        if (predicate) {
            autoScroller.start();
        } else {
            autoScroller.pause();
            viewPager.setOnTouchListener(null);
        }
    }

    /**
     * When songs is null, the pager keeps its previous pages but auto-play is still updated from
     * hasMore. A placeholder list returns early, so neither the pages nor auto-play change.
     */
    public final void bindData(MusicListState bannerItem) {
        if (PatchProxy.proxy(new Object[] { bannerItem }, this, patchRedirect, false, 59052).isSupported) {
            return;
        }
        this.bannerModel = bannerItem;
        // Unchecked cast: songs must hold MusicBannerItem elements, or a later read will throw
        // ClassCastException.
        List<MusicBannerItem> bannerList = (List<MusicBannerItem>) bannerItem.songs;
        if (bannerList != null) {
            if (Intrinsics.areEqual(placeholderItems, bannerList)) {
                return;
            }
            boolean flipWhenRTL = MusicMediaHelper.INSTANCE.isMusicSupported(context);
            if (flipWhenRTL) {
                // Reverses a copy, so the model's own list in bannerItem.songs keeps its order.
                bannerList = new ArrayList<>(bannerList);
                Collections.reverse(bannerList);
            }
            // The scroller's page count always matches the list handed to the helper, including
            // after reversal.
            autoScroller.pageCount = bannerList.size();
            this.pagerHelper.setItems(bannerList);
            if (flipWhenRTL) {
                // Example: [A, B, C] is reversed to [C, B, A], and selecting index 2 opens on A,
                // so the list's first item still shows first.
                viewPager.setCurrentItem(bannerList.size() - 1);
            }
        }
        // hasMore decides auto-play: true starts the AutoScroller, false pauses it.
        setAutoPlay(bannerItem.hasMore);
    }

    /**
     * Receives events together with the model that was bound when they fired; index is the
     * position passed up from the pager helper.
     */
    @Metadata
    public interface BannerListener {

        void onBannerClick(MusicListState bannerModel, MusicBannerItem musicBannerItem, int index);

        void onBannerExposed(MusicListState bannerModel, MusicBannerItem bannerItem, int index);
    }

    public MusicBannerView(Context context, View rootView, float aspectRatio, int columns,
            MusicBannerView.BannerListener listener) {
        this.context = context;
        this.rootView = rootView;
        this.aspectRatio = aspectRatio;
        this.columns = columns;
        this.listener = listener;

        this.viewPager = (ViewPager)this.rootView.findViewById(R.id.profile_tab_view_pager);
        this.indicatorView =(PagerIndicator) this.rootView.findViewById(R.id.dot_indicator);
        // container and frameLayout are located by raw resource ids that must exist in the layout
        // from Creator.inflate.
        this.container = this.rootView.findViewById(2131298761);
        this.frameLayout = (FrameLayout)this.rootView.findViewById(2131296456);

        this.pageListener = (new MusicBannerViewHolder.BannerListener() {

            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onBannerClick(MusicBannerItem musicBanner, int pos) {
                if (PatchProxy
                        .proxy(new Object[] { musicBanner,Integer.valueOf(pos) }, this, patchRedirect, false,
                                59051).isSupported) {
                    return;
                }
                // Snapshots the field so the null check and the call see the same model.
                MusicListState bannerBuzModel = bannerModel;
                if (bannerBuzModel != null) {
                    MusicBannerView.BannerListener listener = MusicBannerView.this.listener;
                    if (listener != null) {
                        listener.onBannerClick(bannerBuzModel, musicBanner, pos);
                    }
                }
            }

            @Override
            public void onBannerExposed(MusicBannerItem banner, int pos) {
                if (PatchProxy.proxy(new Object[] {banner, Integer.valueOf(pos)}, this, patchRedirect, false, 59050).isSupported) {
                    return;
                }
                MusicListState bannerBuzModel = bannerModel;
                if (bannerBuzModel != null) {
                    MusicBannerView.BannerListener listener = MusicBannerView.this.listener;
                    if (listener != null) {
                        listener.onBannerExposed(bannerBuzModel, banner, pos);
                    }
                }
            }
        });
        // Must run after frameLayout and aspectRatio are assigned, since it reads both.
        this.adjustHeight();
        AutoScroller autoScroller = new AutoScroller(viewPager, 3000L);
        this.autoScroller = autoScroller;
        // The helper receives pageListener, so its clicks and exposures are enriched with
        // bannerModel before reaching listener.
        this.pagerHelper = (new BannerPagerHelper(this.pageListener));
        ViewGroup.LayoutParams container =  this.container.getLayoutParams();
        // The container's height is set to the status bar height.
        container.height = MusicMediaHelper.INSTANCE.getStatusBarHeight(this.rootView.getContext());
        // 0 is LAYOUT_DIRECTION_LTR, so the dot indicator keeps left-to-right order in every
        // locale.
        ViewCompat.setLayoutDirection(indicatorView, 0);
        this.viewPager.setAdapter(new PagerAdapterWrapper(pagerHelper));
        // 2 is IMPORTANT_FOR_ACCESSIBILITY_NO, so accessibility services skip the pager itself.
        this.viewPager.setImportantForAccessibility(2);
    }

    @Metadata
    public static final class Creator {
        public static ChangeQuickRedirect patchRedirect;

        public Creator() {
        }

        public Creator(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * attachToRoot is false; the caller is responsible for adding the returned view to a
         * parent.
         */
        public final View inflate(ViewGroup container) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{container}, this, patchRedirect, false, 59048);
            if (result.isSupported) {
                return (View) result.result;
            } else {
                LayoutInflater layoutInflater = LayoutInflater.from(container.getContext());
                return layoutInflater.inflate(2131493682, container, false);
            }
        }
    }
}

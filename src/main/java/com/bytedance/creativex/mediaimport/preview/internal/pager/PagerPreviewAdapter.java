/*
 * Binds a ViewPager to MediaItem preview pages: the page factory given at construction is kept and
 * passed to a PagerItemFactory whenever getHelper is called.
 */
package com.bytedance.creativex.mediaimport.preview.internal.pager;

import androidx.viewpager.widget.ViewPager;

import com.bytedance.creativex.mediaimport.preview.internal.PreviewPagerHost;
import com.bytedance.creativex.mediaimport.preview.internal.PreviewView;
import com.bytedance.creativex.mediaimport.preview.internal.base.PreviewPager;
import com.bytedance.creativex.mediaimport.repository.api.MediaItem;
import com.bytedance.creativex.mediaimport.view.internal.PagerController;

import kotlin.jvm.functions.Function2;

public class PagerPreviewAdapter extends PreviewPager<MediaItem> {
    public final Function2<Integer, MediaItem, PreviewView<MediaItem>> itemFactory;

    @Override
    public PreviewPagerHost<PagerController.PageItem<MediaItem>> getHelper() {
        // A new PagerItemFactory is built on each call rather than cached, so every caller gets
        // its own adapter instance over the same factory.
        return new PagerItemFactory(this.itemFactory);
    }

    public PagerPreviewAdapter(ViewPager viewPager, Function2<? super Integer, ? super MediaItem, ? extends PreviewView<MediaItem>> itemFactory) {
        super(viewPager);
        this.itemFactory = (Function2<Integer, MediaItem, PreviewView<MediaItem>>) (Function2) itemFactory;
    }
}

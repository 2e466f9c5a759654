/*
 * Pager adapter specialised to MediaItem; it only hands PreviewPagerAdapter the item factory,
 * which takes an Integer and a MediaItem and returns the page's PreviewView.
 */
package com.bytedance.creativex.mediaimport.preview.internal.pager;

import com.bytedance.creativex.mediaimport.preview.internal.PreviewView;
import com.bytedance.creativex.mediaimport.preview.internal.base.PreviewPagerAdapter;
import com.bytedance.creativex.mediaimport.repository.api.MediaItem;

import kotlin.jvm.functions.Function2;

public class PagerItemFactory extends PreviewPagerAdapter<MediaItem> {
    public PagerItemFactory(Function2<? super Integer, ? super MediaItem, ? extends PreviewView<MediaItem>> itemFactory) {
        super(itemFactory);
    }
}

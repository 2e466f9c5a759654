package com.ss.android.ugc.sicily.publish.composer;

import com.ss.android.ugc.aweme.editSticker.model.StickerItemModel;
import com.ss.android.ugc.aweme.filter.FilterBean;

import java.util.List;

/**
 * One image to publish: its path (a file path or a content uri), a label, its stickers and its
 * filter with the filter's intensity; stickers, filter and intensity may be null.
 */
public final class PublishItem {
    public String path;
    public String label;
    public List<StickerItemModel> stickers;
    public FilterBean filter;
    public Float intensity;

    public PublishItem(String path, String label, List<StickerItemModel> stickers, FilterBean filter, Float intensity) {
        this.path = path;
        this.label = label;
        this.stickers = stickers;
        this.filter = filter;
        this.intensity = intensity;
    }
}

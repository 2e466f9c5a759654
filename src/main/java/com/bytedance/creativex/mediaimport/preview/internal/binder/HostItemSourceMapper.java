/*
 * Adapts a MediaViewHost into a one-argument function from CategoryType to that host's item
 * source, so MediaPreviewBinder.Factory can hand the host's lookup to the binder as its mapper.
 * invoke casts its argument to CategoryType and forwards it through map to host.getItemSource.
 */
package com.bytedance.creativex.mediaimport.preview.internal.binder;

import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory.CategoryType;
import com.bytedance.creativex.mediaimport.repository.api.MediaItem;
import com.bytedance.creativex.mediaimport.view.internal.IndexedPageSource;
import com.bytedance.creativex.mediaimport.view.internal.MediaViewHost;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HostItemSourceMapper extends Lambda implements Function1 {
    public final MediaViewHost host;

    public final IndexedPageSource<MediaItem> map(CategoryType categoryType) {
        return host.getItemSource(categoryType);
    }

    @Override
    public Object invoke(Object obj) {
        return map((CategoryType) obj);
    }

    public HostItemSourceMapper(MediaViewHost mediaViewHost) {
        super(1);
        this.host = mediaViewHost;
    }
}

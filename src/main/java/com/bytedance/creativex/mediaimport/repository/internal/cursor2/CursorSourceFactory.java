/*
 * Builds one MediaCursorSource per category and range. Each source pairs a CountProvider from
 * loaderProvider with a PagedLoader from the LoaderFactory. Both are created anew on every
 * createSource call. In debug builds the constructor checks that loaderProvider never hands out
 * one shared instance.
 */
package com.bytedance.creativex.mediaimport.repository.internal.cursor2;

import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory;
import com.bytedance.creativex.mediaimport.repository.api.MediaItem;
import com.bytedance.creativex.mediaimport.repository.api.MediaListSource;
import com.bytedance.creativex.mediaimport.repository.api.MediaRange;
import com.bytedance.creativex.mediaimport.repository.internal.CountProvider;
import com.bytedance.creativex.mediaimport.repository.internal.DataSourceFactory;
import com.bytedance.creativex.mediaimport.repository.internal.LoaderFactory;
import com.bytedance.creativex.mediaimport.repository.internal.PagedLoader;

import com.ss.android.ugc.tools.ToolsContextProvider;

import kotlin.jvm.functions.Function1;

public final class CursorSourceFactory implements DataSourceFactory<MediaItem> {

    public final LoaderFactory<MediaItem, MediaCursor> sourceFactory;
    public final Function1<LocalMediaCategory.CategoryType, CountProvider> loaderProvider;

    public CursorSourceFactory(
            LoaderFactory<MediaItem, MediaCursor> sourceFactory,
            Function1<? super LocalMediaCategory.CategoryType, ? extends CountProvider> loaderProvider
    ) {
        this.sourceFactory = sourceFactory;
        // The wildcard function type is narrowed by an unchecked cast, because it is only ever
        // invoked and its results are read as CountProvider.
        this.loaderProvider = (Function1<LocalMediaCategory.CategoryType, CountProvider>) loaderProvider;

        // 每次调用都必须返回新的实例
        if (ToolsContextProvider.isDebug()) {
            Function1<LocalMediaCategory.CategoryType, CountProvider> it = this.loaderProvider;
            if (it.invoke(LocalMediaCategory.CategoryType.ALL) == it.invoke(LocalMediaCategory.CategoryType.ALL)) {
                throw new IllegalArgumentException(
                        "iterator indexer cannot share between different instances"
                                .toString()
                );
            }
        }
    }

    @Override
    public MediaListSource<MediaItem> createSource(LocalMediaCategory.CategoryType type, MediaRange request) {
        // Each created source gets its own CountProvider and its own PagedLoader for the requested
        // category.
        CountProvider loader = loaderProvider.invoke(type);
        PagedLoader<MediaItem, MediaCursor> pageSource = sourceFactory.createLoader(type);
        // The null state together with mask 8 makes MediaCursorSource substitute
        // CursorConstants.EMPTY_STATE. Every new source therefore begins at position 0 with
        // hasNext true.
        return new MediaCursorSource(loader, pageSource, request, null, 8, null);
    }
}

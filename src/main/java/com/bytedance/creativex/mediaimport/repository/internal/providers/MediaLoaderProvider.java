/*
 * Builds paged media loaders for a category from four suppliers: a cursor query source, a parser
 * factory and two query-parameter suppliers. IMAGE gets a CursorPageLoader on the primary query
 * supplier and VIDEO one on the secondary supplier. ALL merges both into a MergingSource whose
 * output is sorted by a TransformSorter for the ALL category. Every createLoader call builds new
 * loaders and invokes the cursor and parser suppliers anew, so ALL invokes each of them twice.
 */
package com.bytedance.creativex.mediaimport.repository.internal.providers;

import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory;
import com.bytedance.creativex.mediaimport.repository.api.MediaItem;
import com.bytedance.creativex.mediaimport.repository.api.QueryParam;
import com.bytedance.creativex.mediaimport.repository.internal.CursorQuery;
import com.bytedance.creativex.mediaimport.repository.internal.LoaderFactory;
import com.bytedance.creativex.mediaimport.repository.internal.PagedLoader;
import com.bytedance.creativex.mediaimport.repository.internal.ParserFactory;
import com.bytedance.creativex.mediaimport.repository.internal.cursor2.MediaCursor;
import com.bytedance.creativex.mediaimport.repository.internal.loader.BaseTransformSource;
import com.bytedance.creativex.mediaimport.repository.internal.loader.CursorPageLoader;
import com.bytedance.creativex.mediaimport.repository.internal.loader.MergingSource;
import com.bytedance.creativex.mediaimport.repository.internal.loader.TransformSorter;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;

public class MediaLoaderProvider implements LoaderFactory<MediaItem, MediaCursor> {
    public final Function0<CursorQuery> cursorProvider;
    public final Function0<ParserFactory<MediaItem>> loaderProvider;
    /**
     * Passed on as a function rather than a value, so no query parameters are read while a loader
     * is being built.
     */
    public final Function0<QueryParam> primaryQueryProvider;
    public final Function0<QueryParam> secondaryQueryProvider;

    private final PagedLoader<MediaItem, MediaCursor> createAllSource() {
        // The image source is built first, then the video one; each gets its own CursorQuery and
        // ParserFactory from the suppliers.
        return combineSources(createImageSource(), createVideoSource());
    }

    private final PagedLoader<MediaItem, MediaCursor> createImageSource() {
        return newQuerySource(cursorProvider.invoke(), loaderProvider.invoke(), primaryQueryProvider);
    }

    private final PagedLoader<MediaItem, MediaCursor> createVideoSource() {
        return newVideoQuerySource(cursorProvider.invoke(), loaderProvider.invoke(), secondaryQueryProvider);
    }

    @Override
    public PagedLoader<MediaItem, MediaCursor> createLoader(LocalMediaCategory.CategoryType categoryType) {
        PagedLoader<MediaItem, MediaCursor> loader;
        // A null category throws NullPointerException from the switch; a constant outside ALL,
        // IMAGE and VIDEO throws NoWhenBranchMatchedException.
        switch (categoryType) {
            case ALL:
                loader = createAllSource();
                break;
            case IMAGE:
                loader = createImageSource();
                break;
            case VIDEO:
                loader = createVideoSource();
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return loader;
    }

    public PagedLoader<MediaItem, MediaCursor> combineSources(PagedLoader<MediaItem, MediaCursor> imageLoader,
            PagedLoader<MediaItem, MediaCursor> videoLoader) {
        BaseTransformSource<MediaItem, MediaCursor> source = new MergingSource(imageLoader, videoLoader);
        LocalMediaCategory.CategoryType type = LocalMediaCategory.CategoryType.ALL;
        // Only the merged source gets a transformer here; the single-category loaders are returned
        // without one being set.
        source.setTransformer(new TransformSorter(type, null, 2, null));
        return source;
    }

    public PagedLoader<MediaItem, MediaCursor> newQuerySource(CursorQuery cursorQuery,
            ParserFactory<MediaItem> loaderProvider, Function0<QueryParam> queryProvider) {
        return new CursorPageLoader(cursorQuery, loaderProvider, queryProvider);
    }

    public PagedLoader<MediaItem, MediaCursor> newVideoQuerySource(CursorQuery cursorQuery,
            ParserFactory<MediaItem> loaderProvider, Function0<QueryParam> queryProvider) {
        // Builds the same CursorPageLoader type as newQuerySource; only the query supplier passed
        // by createVideoSource differs.
        return new CursorPageLoader(cursorQuery, loaderProvider, queryProvider);
    }

    public MediaLoaderProvider(Function0<? extends CursorQuery> cursorProvider,
            Function0<? extends ParserFactory<MediaItem>> loaderProvider,
            Function0<QueryParam> primaryQueryProvider, Function0<QueryParam> secondaryQueryProvider) {
        // The casts only narrow the generic wildcards; the supplied functions are stored as given.
        this.cursorProvider = (Function0<CursorQuery>) cursorProvider;
        this.loaderProvider = (Function0<ParserFactory<MediaItem>>) (Function0) loaderProvider;
        this.primaryQueryProvider = primaryQueryProvider;
        this.secondaryQueryProvider = secondaryQueryProvider;
    }
}

/*
 * Assembles a MediaRepository from optional parts that callers set in public fields before calling
 * build. build resolves three pieces in order: a data source factory, the category list store and
 * the folder list store factory. Each piece comes from its provider when that provider exists and
 * returns non-null, and otherwise from a default chain. The defaults nest: the data source wraps a
 * loader built from a cursor query, a parser factory and empty and error states, and the default
 * folder store factory reuses the resolved data source. The inner thunks read builder fields such
 * as mediaType and the parser flags when invoked, not when created.
 */
package com.bytedance.creativex.mediaimport.repository.internal.main;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.creativex.mediaimport.repository.api.FolderItem;
import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory.CategoryType;
import com.bytedance.creativex.mediaimport.repository.api.MediaItem;
import com.bytedance.creativex.mediaimport.repository.api.MediaRange;
import com.bytedance.creativex.mediaimport.repository.api.MediaRepository;
import com.bytedance.creativex.mediaimport.repository.api.QueryParam;
import com.bytedance.creativex.mediaimport.repository.internal.CountProvider;
import com.bytedance.creativex.mediaimport.repository.internal.CursorQuery;
import com.bytedance.creativex.mediaimport.repository.internal.DataSourceFactory;
import com.bytedance.creativex.mediaimport.repository.internal.ListStoreFactory;
import com.bytedance.creativex.mediaimport.repository.internal.LoaderFactory;
import com.bytedance.creativex.mediaimport.repository.internal.MediaFilter;
import com.bytedance.creativex.mediaimport.repository.internal.MediaListStore;
import com.bytedance.creativex.mediaimport.repository.internal.ParserFactory;
import com.bytedance.creativex.mediaimport.repository.internal.cursor2.CursorSourceFactory;
import com.bytedance.creativex.mediaimport.repository.internal.cursor2.MediaCursor;
import com.bytedance.creativex.mediaimport.repository.internal.providers.DefaultMediaCursorProvider;
import com.bytedance.creativex.mediaimport.repository.internal.providers.FolderLoaderProvider;
import com.bytedance.creativex.mediaimport.repository.internal.providers.MediaLoaderFactory;
import com.bytedance.creativex.mediaimport.repository.internal.providers.MediaLoaderProvider;

import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public class MediaRepositoryBuilder {

    /**
     * Optional; when it is unset or returns null, build makes a FolderLoaderProvider over the
     * resolved data source.
     */
    public Function0<? extends ListStoreFactory<FolderItem>> listStoreFactoryProvider;

    /**
     * Optional ready-made loader; when set, the cursor query, parser, empty-state and error-state
     * providers are all bypassed.
     */
    public LoaderFactory<MediaItem, MediaCursor> loaderFactory;

    public final LifecycleOwner lifecycle;

    /**
     * Media type handed to createCursorProvider; CursorProviderThunk reads it on each invoke, and
     * it is 0 unless set.
     */
    public int mediaType;
    /**
     * Passed with primaryParserFlag to createMediaProvider when MediaProviderThunk runs; false
     * unless set.
     */
    public boolean secondaryParserFlag;
    public boolean primaryParserFlag;
    /**
     * When set and returning non-null, replaces the whole default data source chain, so
     * loaderFactory and countProviderFactory are then ignored.
     */
    public Function0<? extends DataSourceFactory<MediaItem>> dataSourceFactoryProvider;
    public Function0<? extends MediaListStore> mediaListStoreProvider;
    /**
     * Per-category count provider; the default gives each category its own SequenceCounter
     * starting at 500.
     */
    public Function1<? super CategoryType, ? extends CountProvider> countProviderFactory;
    public Function0<? extends CursorQuery> cursorQueryProvider;
    public Function0<? extends ParserFactory<MediaItem>> parserFactoryProvider;
    public Function1<? super CategoryType, MediaRange> mediaRangeFactory;
    /**
     * Maps a category to its filter list; the default is a one-element list holding the entire
     * folder for that category.
     */
    public Function1<? super CategoryType, ? extends List<? extends MediaFilter<MediaItem>>> mediaFiltersFactory;
    public Function0<QueryParam> emptyStateProvider;
    public Function0<QueryParam> errorStateProvider;
    /**
     * Defaults to ApplicationProvider; used by the default cursor query and by the default folder
     * filters.
     */
    public Function0<? extends Context> contextProvider;

    /**
     * Only the lifecycle is required; the primary parser flag starts true and every other part is
     * resolved in build.
     */
    public MediaRepositoryBuilder(LifecycleOwner lifecycle) {
        this.lifecycle = lifecycle;
        this.contextProvider = ApplicationProvider.INSTANCE;
        this.primaryParserFlag = true;
    }

    /**
     * The range factory and the filters factory fall back independently, so setting only one keeps
     * the other's default.
     */
    private final ListStoreFactory<FolderItem> createDefaultListStoreFactory(DataSourceFactory<MediaItem> dataSourceFactory) {
        Function1<? super CategoryType, MediaRange> rangeFactory = this.mediaRangeFactory;
        if (rangeFactory == null) {
            rangeFactory = createDefaultFolderFilter();
        }
        Function1<? super CategoryType, ? extends List<? extends MediaFilter<MediaItem>>> filtersFactory = this.mediaFiltersFactory;
        return createFolderProvider(dataSourceFactory, rangeFactory, filtersFactory == null ? createDefaultMediaMapper() : filtersFactory);
    }

    /**
     * Each of the four inputs falls back on its own default; the query and parser defaults are
     * thunks, so no cursor query or parser factory is created here.
     */
    private final LoaderFactory<MediaItem, MediaCursor> createDefaultLoaderFactory() {
        Function0<? extends CursorQuery> queryProvider = this.cursorQueryProvider;
        if (queryProvider == null) {
            queryProvider = createDefaultCursorQueryProvider();
        }
        Function0<? extends ParserFactory<MediaItem>> parserProvider = this.parserFactoryProvider;
        if (parserProvider == null) {
            parserProvider = createDefaultParserFactoryProvider();
        }
        Function0<QueryParam> emptyProvider = this.emptyStateProvider;
        if (emptyProvider == null) {
            emptyProvider = EmptyStateProvider.INSTANCE;
        }
        Function0<QueryParam> errorProvider = this.errorStateProvider;
        if (errorProvider == null) {
            errorProvider = ErrorStateProvider.INSTANCE;
        }
        return createDataSource(queryProvider, parserProvider, emptyProvider, errorProvider);
    }

    /**
     * The count factory is resolved even when loaderFactory is supplied; for example,
     * loaderFactory set and countProviderFactory null gives CursorSourceFactory(loaderFactory,
     * DefaultCounterFactory.INSTANCE).
     */
    private final DataSourceFactory<MediaItem> createDefaultDataSourceFactory() {
        LoaderFactory<MediaItem, MediaCursor> loader;
        LoaderFactory<MediaItem, MediaCursor> configuredLoader = this.loaderFactory;
        if (configuredLoader != null) {
            loader = configuredLoader;
        } else {
            loader = createDefaultLoaderFactory();
        }
        Function1<? super CategoryType, ? extends CountProvider> counterFactory = this.countProviderFactory;
        return wrapMediaSource(loader, counterFactory == null ? createDefaultCounterFactory() : counterFactory);
    }

    // The context provider is captured now, not read again when the query is created.
    private final Function0<CursorQuery> createDefaultCursorQueryProvider() {
        Function0<? extends Context> currentContextProvider = this.contextProvider;
        return new CursorProviderThunk(currentContextProvider);
    }

    /**
     * Only stores the provider; build consults it while resolving the loader, and only if
     * dataSourceFactoryProvider and loaderFactory yield nothing.
     */
    public final void setEmptyStateFactory(Function0<QueryParam> emptyStateProvider) {
        this.emptyStateProvider = emptyStateProvider;
    }

    /**
     * Sets the source of the category list store; if it is unset or returns null, build falls back
     * to a FilterListSubject.
     */
    public final void setFolderSourceFactory(Function0<? extends MediaListStore> mediaListStoreProvider) {
        this.mediaListStoreProvider = mediaListStoreProvider;
    }

    /**
     * Returns a new thunk bound to this builder, which reads the parser flags only when invoked.
     */
    private final Function0<ParserFactory<MediaItem>> createDefaultParserFactoryProvider() {
        return new MediaProviderThunk();
    }

    /**
     * This and the public methods below are hooks a subclass can override to change one default
     * while keeping the rest of the wiring; this one builds the default folder store factory from
     * the resolved data source, range and filters.
     */
    public ListStoreFactory<FolderItem> createFolderProvider(DataSourceFactory<MediaItem> dataSourceFactory, Function1<? super CategoryType, MediaRange> rangeFactory, Function1<? super CategoryType, ? extends List<? extends MediaFilter<MediaItem>>> filtersFactory) {
        return new FolderLoaderProvider(dataSourceFactory, rangeFactory, filtersFactory);
    }

    /**
     * Builds the default loader; the four providers are passed through without being invoked.
     */
    public LoaderFactory<MediaItem, MediaCursor> createDataSource(Function0<? extends CursorQuery> queryProvider, Function0<? extends ParserFactory<MediaItem>> parserProvider, Function0<QueryParam> emptyProvider, Function0<QueryParam> errorProvider) {
        return new MediaLoaderProvider(queryProvider, parserProvider, emptyProvider, errorProvider);
    }

    /**
     * Every cursor query made here shares the lifecycle owner fixed at construction.
     */
    public CursorQuery createCursorProvider(int mediaType, Function0<? extends Context> contextProvider) {
        LifecycleOwner lifecycle = this.lifecycle;
        return new DefaultMediaCursorProvider(lifecycle, mediaType, contextProvider);
    }

    public ParserFactory<MediaItem> createMediaProvider(boolean primaryFlag, boolean secondaryFlag) {
        return new MediaLoaderFactory(primaryFlag, secondaryFlag);
    }

    public Function1<CategoryType, MediaRange> createDefaultFolderFilter() {
        return DefaultFolderFilter.INSTANCE;
    }

    /**
     * Unlike the shared singleton defaults, this returns a new thunk bound to this builder because
     * it reads contextProvider.
     */
    public Function1<CategoryType, List<MediaFilter<MediaItem>>> createDefaultMediaMapper() {
        return new MediaMapperThunk();
    }

    public Function1<CategoryType, CountProvider> createDefaultCounterFactory() {
        return DefaultCounterFactory.INSTANCE;
    }

    /**
     * Combines the loader with per-category counters into the data source that the repository and
     * the default folder store factory share.
     */
    public DataSourceFactory<MediaItem> wrapMediaSource(LoaderFactory<MediaItem, MediaCursor> loaderFactory, Function1<? super CategoryType, ? extends CountProvider> counterFactory) {
        return new CursorSourceFactory(loaderFactory, counterFactory);
    }

    /**
     * Kotlin default-argument constructor: mask 1 leaves the first parameter at its declared
     * default, and the marker is passed as null.
     */
    private final MediaListStore createDefaultFolderSource() {
        return new FilterListSubject(null, 1, null);
    }

    /**
     * The data source is resolved first because the default folder store factory is built on top
     * of it; each call to build invokes the set providers again.
     */
    public MediaRepository build() {
        Function0<? extends DataSourceFactory<MediaItem>> dataSourceProvider = this.dataSourceFactoryProvider;
        // A provider that returns null counts as unset, and the default chain is used instead.
        DataSourceFactory<MediaItem> dataSourceFactory = dataSourceProvider != null ? dataSourceProvider.invoke() : null;
        if (dataSourceFactory == null) {
            dataSourceFactory = createDefaultDataSourceFactory();
        }
        Function0<? extends MediaListStore> listStoreProvider = this.mediaListStoreProvider;
        MediaListStore mediaListStore = listStoreProvider != null ? listStoreProvider.invoke() : null;
        if (mediaListStore == null) {
            mediaListStore = createDefaultFolderSource();
        }
        Function0<? extends ListStoreFactory<FolderItem>> storeFactoryProvider = this.listStoreFactoryProvider;
        // A custom folder store factory is invoked with no arguments, so it does not receive the
        // resolved dataSourceFactory.
        ListStoreFactory<FolderItem> listStoreFactory = storeFactoryProvider != null ? storeFactoryProvider.invoke() : null;
        if (listStoreFactory == null) {
            listStoreFactory = createDefaultListStoreFactory(dataSourceFactory);
        }
        return new MediaRepositoryImpl(dataSourceFactory, mediaListStore, listStoreFactory);
    }

    /**
     * Defers cursor query creation: the context provider is fixed when the thunk is made, but
     * mediaType is read from the builder on each invoke.
     */
    @Metadata
    final class CursorProviderThunk extends Lambda implements Function0 {
        private final Function0<? extends Context> contextProvider;

        @Override // kotlin.jvm.functions.Function0
        public Object invoke() {
            return getCursorProvider();
        }

        public final CursorQuery getCursorProvider() {
            return MediaRepositoryBuilder.this.createCursorProvider(MediaRepositoryBuilder.this.mediaType, this.contextProvider);
        }

        CursorProviderThunk(Function0<? extends Context> contextProvider) {
            super(0);
            this.contextProvider = contextProvider;
        }
    }

    @Metadata
    final class MediaProviderThunk extends Lambda implements Function0 {
        @Override // kotlin.jvm.functions.Function0
        public Object invoke() {
            return getMediaProvider();
        }

        /**
         * Reads both flags on each call, so a flag changed after build still affects later
         * invocations.
         */
        public final ParserFactory<MediaItem> getMediaProvider() {
            return MediaRepositoryBuilder.this.createMediaProvider(MediaRepositoryBuilder.this.primaryParserFlag, MediaRepositoryBuilder.this.secondaryParserFlag);
        }

        MediaProviderThunk() {
            super(0);
        }
    }

    @Metadata
    final class MediaMapperThunk extends Lambda implements Function1 {
        @Override // kotlin.jvm.functions.Function1
        public Object invoke(Object obj) {
            return mapToEntries((CategoryType) obj);
        }

        public final List<MediaFilter<MediaItem>> mapToEntries(CategoryType categoryType) {
            // contextProvider is invoked again on each call, unlike CursorProviderThunk, which
            // keeps the provider it was given; category X yields a list with one entry, the entire
            // folder for X in the current context.
            return CollectionsKt.listOf(DefaultFolderKt.createEntireFolder(MediaRepositoryBuilder.this.contextProvider.invoke(), categoryType));
        }

        MediaMapperThunk() {
            super(1);
        }
    }
}

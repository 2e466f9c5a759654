/*
 * Supplies one folder-list store per media category, built from a shared media data source. Each
 * category's store is created through a Kotlin lazy delegate on its first createStore request, and
 * the same instance is returned afterwards. The size and filter functions are therefore invoked at
 * most once per category through createStore. The three lazy initializers differ only in the
 * category they pass to newFolderLoader and to the filter function.
 */
package com.bytedance.creativex.mediaimport.repository.internal.providers;

import com.bytedance.creativex.mediaimport.repository.api.FolderItem;
import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory;
import com.bytedance.creativex.mediaimport.repository.api.MediaItem;
import com.bytedance.creativex.mediaimport.repository.api.MediaRange;
import com.bytedance.creativex.mediaimport.repository.internal.DataSourceFactory;
import com.bytedance.creativex.mediaimport.repository.internal.ListStore;
import com.bytedance.creativex.mediaimport.repository.internal.ListStoreFactory;
import com.bytedance.creativex.mediaimport.repository.internal.MediaFilter;
import com.bytedance.creativex.mediaimport.repository.internal.main.FolderListRepository;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class FolderLoaderProvider implements ListStoreFactory<FolderItem> {
    public final DataSourceFactory<MediaItem> mediaSource;
    /**
     * Maps a category to the MediaRange handed to each new FolderListRepository.
     */
    public final Function1<LocalMediaCategory.CategoryType, MediaRange> sizeResolver;
    /**
     * Maps a category to the filters applied to that category's folder store; called inside that
     * category's lazy initializer.
     */
    public final Function1<LocalMediaCategory.CategoryType, List<MediaFilter<MediaItem>>> itemsProvider;
    public final Lazy<ListStore<FolderItem>> imageFolders$delegate;
    public final Lazy<ListStore<FolderItem>> videoFolders$delegate;
    public final Lazy<ListStore<FolderItem>> allFolders$delegate;

    @Override
    public ListStore<FolderItem> createStore(LocalMediaCategory.CategoryType categoryType) {
        ListStore<FolderItem> store;
        // A null category throws NullPointerException from the enum switch; any constant outside
        // IMAGE, VIDEO and ALL throws NoWhenBranchMatchedException.
        switch (categoryType) {
            case IMAGE:
                store = getImageFolders();
                break;
            case VIDEO:
                store = getVideoFolders();
                break;
            case ALL:
                store = getAllFolders();
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return store;
    }

    public ListStore<FolderItem> newFolderLoader(DataSourceFactory<MediaItem> source,
            LocalMediaCategory.CategoryType type, List<? extends MediaFilter<MediaItem>> filters) {
        // Asks sizeResolver for the category's range on every call; through the lazy delegates
        // that happens once per category, but a direct caller gets a fresh repository each time.
        return new FolderListRepository(source, type, filters, sizeResolver.invoke(type), null, 16, null);
    }

    public FolderLoaderProvider(DataSourceFactory<MediaItem> mediaSource,
            Function1<? super LocalMediaCategory.CategoryType, MediaRange> sizeResolver,
            Function1<? super LocalMediaCategory.CategoryType, ? extends List<? extends MediaFilter<MediaItem>>> itemsProvider) {
        this.mediaSource = mediaSource;
        this.sizeResolver = (Function1<LocalMediaCategory.CategoryType, MediaRange>) sizeResolver;
        this.itemsProvider = (Function1<LocalMediaCategory.CategoryType, List<MediaFilter<MediaItem>>>) (Function1) itemsProvider;
        // LazyKt.lazy uses synchronized initialization, so concurrent first requests for a
        // category still build only one store.
        this.imageFolders$delegate = LazyKt.lazy(new Function0<ListStore<FolderItem>>() {
            @Override
            public ListStore<FolderItem> invoke() {
                return load();
            }

            public final ListStore<FolderItem> load() {
                FolderLoaderProvider provider = FolderLoaderProvider.this;
                // Runs on first access only; if itemsProvider or the repository constructor
                // throws, the lazy stays uninitialized and the next request retries.
                return provider.newFolderLoader(provider.mediaSource, LocalMediaCategory.CategoryType.IMAGE,
                        FolderLoaderProvider.this.itemsProvider.invoke(LocalMediaCategory.CategoryType.IMAGE));
            }
        });
        // Same as the image delegate but for VIDEO.
        this.videoFolders$delegate = LazyKt.lazy(new Function0<ListStore<FolderItem>>() {
            @Override
            public ListStore<FolderItem> invoke() {
                return load();
            }

            public final ListStore<FolderItem> load() {
                FolderLoaderProvider provider = FolderLoaderProvider.this;
                return provider.newFolderLoader(provider.mediaSource, LocalMediaCategory.CategoryType.VIDEO,
                        FolderLoaderProvider.this.itemsProvider.invoke(LocalMediaCategory.CategoryType.VIDEO));
            }
        });
        // ALL gets its own store and filter list rather than a merge of the image and video
        // stores.
        this.allFolders$delegate = LazyKt.lazy(new Function0<ListStore<FolderItem>>() {
            @Override
            public ListStore<FolderItem> invoke() {
                return load();
            }

            public final ListStore<FolderItem> load() {
                FolderLoaderProvider provider = FolderLoaderProvider.this;
                return provider.newFolderLoader(provider.mediaSource, LocalMediaCategory.CategoryType.ALL,
                        FolderLoaderProvider.this.itemsProvider.invoke(LocalMediaCategory.CategoryType.ALL));
            }
        });
    }

    private final ListStore<FolderItem> getImageFolders() {
        // Triggers the image initializer on first call and returns the stored instance thereafter.
        return imageFolders$delegate.getValue();
    }

    private final ListStore<FolderItem> getVideoFolders() {
        return videoFolders$delegate.getValue();
    }

    private final ListStore<FolderItem> getAllFolders() {
        return allFolders$delegate.getValue();
    }
}

/*
 * Read-only MediaRepository that hands out streams from the three parts MediaRepositoryBuilder
 * resolves. Categories come straight from the media list store, and folders come from a store that
 * the list store factory makes for the requested category. It holds no state beyond those three
 * references, which are set at construction.
 */
package com.bytedance.creativex.mediaimport.repository.internal.main;

import io.reactivex.Observable;

import com.bytedance.creativex.mediaimport.repository.api.CategoryBase;
import com.bytedance.creativex.mediaimport.repository.api.FolderItem;
import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory.CategoryType;
import com.bytedance.creativex.mediaimport.repository.api.MediaItem;
import com.bytedance.creativex.mediaimport.repository.api.MediaRepository;
import com.bytedance.creativex.mediaimport.repository.internal.DataSourceFactory;
import com.bytedance.creativex.mediaimport.repository.internal.ListStoreFactory;
import com.bytedance.creativex.mediaimport.repository.internal.MediaListStore;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class MediaRepositoryImpl implements MediaRepository {

    public final DataSourceFactory<MediaItem> dataSourceFactory;

    public final MediaListStore mediaListStore;

    public final ListStoreFactory<FolderItem> listStoreFactory;

    public MediaRepositoryImpl(DataSourceFactory<MediaItem> dataSourceFactory, MediaListStore mediaListStore, ListStoreFactory<FolderItem> listStoreFactory) {
        this.dataSourceFactory = dataSourceFactory;
        this.mediaListStore = mediaListStore;
        this.listStoreFactory = listStoreFactory;
    }

    @Override // com.bytedance.creativex.mediaimport.repository.api.MediaRepository
    public Observable<List<CategoryBase>> getCategories() {
        // The result of execute() is cast raw to the declared type, so its element type is not
        // checked at compile time.
        return (Observable) this.mediaListStore.execute();
    }

    @Override // com.bytedance.creativex.mediaimport.repository.api.MediaRepository
    public Observable<List<FolderItem>> getFolders(CategoryType categoryType) {
        // A store is requested from the factory on every call, and that store's items stream is
        // returned.
        return this.listStoreFactory.createStore(categoryType).getItems();
    }
}

/*
 * Loads media from a data source page by page, files each item into folders keyed by a (name, id)
 * pair, and publishes snapshots of the folder list through a BehaviorSubject. The first produce()
 * call starts the load: loadFolders opens a source, subscribeToMedia fetches one page, and doGroup
 * files that page through addToFolder, publishes, and asks for the next page. This repeats until
 * the source runs dry, returns an empty page or fails. folderMap is shared across pages and
 * changed from io-scheduler callbacks, while the started and loading flags keep a second load from
 * starting while one runs.
 */
package com.bytedance.creativex.mediaimport.repository.internal.main;

import io.reactivex.Observable;

import com.bytedance.creativex.mediaimport.repository.api.AppHolder;
import com.bytedance.creativex.mediaimport.repository.api.FolderItem;
import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory;
import com.bytedance.creativex.mediaimport.repository.api.MediaItem;
import com.bytedance.creativex.mediaimport.repository.api.MediaItemUtilsKt;
import com.bytedance.creativex.mediaimport.repository.api.MediaListSource;
import com.bytedance.creativex.mediaimport.repository.api.MediaRange;
import com.bytedance.creativex.mediaimport.repository.api.MediaType;
import com.bytedance.creativex.mediaimport.repository.internal.DataSourceFactory;
import com.bytedance.creativex.mediaimport.repository.internal.ListStore;
import com.bytedance.creativex.mediaimport.repository.internal.MediaFilter;
import com.bytedance.jedi.unit.ValueUnitHandler;

import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FolderListRepository extends ValueUnitHandler<List<? extends FolderItem>> implements ListStore<FolderItem> {
    public final DataSourceFactory<MediaItem> dataSource;
    public final io.reactivex.disposables.CompositeDisposable disposables;
    public final Comparator<MediaItem> comparator;
    /**
     * Live folders keyed by (name, id), kept in the order first seen. The map persists across
     * pages and is cleared only by a forced reload.
     */
    public final LinkedHashMap<Pair<String, String>, FolderItemInternal> folderMap;
    /**
     * Serialized BehaviorSubject, so onNext may be called from io threads, and late subscribers
     * receive the latest folder list.
     */
    public final io.reactivex.subjects.Subject<List<FolderItem>> folderSubject;
    public final List<MediaFilter<MediaItem>> filters;
    public final LocalMediaCategory.CategoryType folderType;
    /**
     * When this is true at the end of a load, onLoadFinished starts a forced reload.
     */
    public final AtomicBoolean pendingReload;
    public final MediaRange query;
    /**
     * True while a load is running; loadFolders returns early if it is already set.
     */
    public final AtomicBoolean loading;
    public final Function1<MediaItem, Comparable<?>> sortKeySelector;
    /**
     * Set by the first produce() call so that the initial load runs only once.
     */
    public final AtomicBoolean started;

    public FolderListRepository(DataSourceFactory<MediaItem> dataSourceFactory, LocalMediaCategory.CategoryType categoryType, List<? extends MediaFilter<MediaItem>> list, MediaRange mediaRange, Function1<? super MediaItem, ? extends Comparable<?>> keySelector) {
        this.dataSource = dataSourceFactory;
        this.folderType = categoryType;
        this.filters = (List<MediaFilter<MediaItem>>) (List) list;
        this.query = mediaRange;
        this.sortKeySelector = (Function1<MediaItem, Comparable<?>>) (Function1) keySelector;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        // The comparator reads the same key selector that addToFolder uses to decide when a folder
        // needs re-sorting, so the two agree on order.
        this.comparator = new FolderListRepository$SortKeyComparator<>(this.sortKeySelector);
        this.folderMap = new LinkedHashMap<>();
        this.folderSubject = io.reactivex.subjects.BehaviorSubject.<List<FolderItem>>create().toSerialized();
        this.started = new AtomicBoolean(false);
        this.pendingReload = new AtomicBoolean(false);
        this.loading = new AtomicBoolean(false);
    }

    /**
     * Bits 4, 8 and 16 set the defaults: an empty filter list, AppHolder.getEmptyRange() for the
     * range, and the item's getSize() as the sort key. The data source and category are always
     * required.
     */
    public /* synthetic */ FolderListRepository(DataSourceFactory dataSourceFactory, LocalMediaCategory.CategoryType categoryType, List list, MediaRange mediaRange, Function1 keySelector, int i, DefaultConstructorMarker marker) {
        this(dataSourceFactory, categoryType, (i & 4) != 0 ? CollectionsKt.emptyList() : list, (i & 8) != 0 ? AppHolder.getEmptyRange() : mediaRange, (i & 16) != 0 ? FolderListRepository$1.INSTANCE : keySelector);
    }

    @Override
    public Observable<List<FolderItem>> getItems() {
        return (Observable) produce();
    }

    private final void loadIfNeeded() {
        // Only the first caller wins the compareAndSet; later produce() calls just return the
        // subject.
        if (!this.started.compareAndSet(false, true)) {
            return;
        }
        loadFolders(false);
    }

    public final void publishFolders() {
        // toList gives each emission its own list, but the FolderItemInternal objects in it are
        // the live ones that later pages keep adding to.
        this.folderSubject.onNext(CollectionsKt.toList((Collection) this.folderMap.values()));
    }

    @Override
    public Observable<List<? extends FolderItem>> produce() {
        loadIfNeeded();
        // hide() exposes only the Observable side, so subscribers cannot push values into the
        // subject.
        return (Observable) this.folderSubject.hide();
    }

    public final void onLoadFinished() {
        // loading is cleared before the reload check, so the forced loadFolders call below passes
        // its own guard.
        this.loading.compareAndSet(true, false);
        if (this.pendingReload.compareAndSet(true, false)) {
            loadFolders(true);
        }
    }

    private final void loadFolders(boolean force) {
        if (!this.loading.compareAndSet(false, true)) {
            return;
        }
        if (force) {
            // A forced reload starts from an empty map, so items from the earlier load are not
            // added a second time.
            this.folderMap.clear();
        }
        // Each load asks the factory for a new source for this category and range.
        subscribeToMedia(this.dataSource.createSource(this.folderType, this.query));
    }

    // Keeps pulling pages from the source until it delivers an empty list.
    private final void subscribeToMedia(final MediaListSource<MediaItem> mediaListSource) {
        // The load ends here without publishing, so the latest list is whatever the last doGroup
        // published. If the source has nothing from the start, nothing new is published at all.
        if (!mediaListSource.hasMore()) {
            onLoadFinished();
            return;
        }
        // Each page is a new subscription to observe(), added to disposables. A failed page
        // publishes the folders gathered so far and ends the load through onLoadFinished.
        this.disposables.add(mediaListSource.fetchItems().observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object obj) {
                onItems((List) obj);
            }

            public final void onItems(List<? extends MediaItem> list) {
                // An empty page also ends the load: the folders gathered so far are published, and
                // loading is cleared.
                if (list.isEmpty()) {
                    FolderListRepository.this.publishFolders();
                    FolderListRepository.this.onLoadFinished();
                    return;
                }
                // doGroup calls subscribeToMedia again, so pages are chained one subscription at a
                // time rather than fetched in a loop.
                FolderListRepository.this.doGroup(list, mediaListSource);
            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                FolderListRepository.this.publishFolders();
                FolderListRepository.this.onLoadFinished();
            }
        }));
    }

    // Sorts a page of items into folders, re-sorts folders that got newer items, then asks for the next page.
    public final void doGroup(List<? extends MediaItem> list, MediaListSource<MediaItem> mediaListSource) {
        // Collects only the folders whose all-items list lost its descending order during this
        // page, so that only those are re-sorted.
        HashMap<Pair<String, String>, FolderItemInternal> hashMap = new HashMap<>();
        for (MediaItem item : list) {
            // The item's own folder key comes from its file name or title and its display title,
            // as given by MediaItemUtilsKt.
            Pair folder = TuplesKt.to(MediaItemUtilsKt.getFileNameOrTitle(item), MediaItemUtilsKt.getDisplayTitle(item));
            // An item goes into the folder of every filter it matches and then into its own
            // folder, so one item can appear in several folders.
            for (MediaFilter<MediaItem> filter : this.filters) {
                if (filter.matches(item)) {
                    addToFolder(item, filter.getSelection(), hashMap);
                }
            }
            addToFolder(item, folder, hashMap);
        }
        for (Map.Entry<Pair<String, String>, FolderItemInternal> entry : hashMap.entrySet()) {
            // Only the all-items list is sorted; the image and video lists keep arrival order.
            CollectionsKt.sortWith(entry.getValue().getAllItems(), this.comparator);
        }
        // Publishing after every page lets subscribers see the folders grow while loading
        // continues.
        publishFolders();
        subscribeToMedia(mediaListSource);
    }

    private final void addToFolder(MediaItem item, Pair<String, String> folder, HashMap<Pair<String, String>, FolderItemInternal> hashMap) {
        LinkedHashMap<Pair<String, String>, FolderItemInternal> linkedHashMap = this.folderMap;
        FolderItemInternal folderItemInternal = linkedHashMap.get(folder);
        if (folderItemInternal == null) {
            // Mask 28 gives the new folder three empty ArrayLists, with the pair's first value as
            // its name and its second value as its id.
            folderItemInternal = new FolderItemInternal(folder.getFirst(), folder.getSecond(), null, null, null, 28, null);
            linkedHashMap.put(folder, folderItemInternal);
        }
        // The all-items list and the re-sort tracking are filled only for the ALL category. The
        // image and video lists below are filled for every category.
        if (this.folderType == LocalMediaCategory.CategoryType.ALL) {
            // lastOrNull takes the tail, which holds the smallest key once the list is sorted in
            // descending order. With keys [9, 7, 5], a new key of 6 marks the folder for sorting,
            // while a new key of 4 is simply appended and order holds. An empty folder is never
            // marked.
            Object first = CollectionsKt.lastOrNull(folderItemInternal.getAllItems());
            // A folder needs re-sorting once an item with a larger key than its head arrives.
            if (!(first == null || kotlin.comparisons.ComparisonsKt.compareValues(this.sortKeySelector.invoke(item), (Comparable) ((Function1) this.sortKeySelector).invoke(first)) <= 0 || hashMap == null)) {
                hashMap.put(folder, folderItemInternal);
            }
            // The item is appended in either case, and the sort in doGroup restores order
            // afterwards.
            folderItemInternal.getAllItems().add(item);
        }
        MediaType mediaType = item.getMediaType();
        // Types other than IMAGE and VIDEO are left out of both typed lists.
        switch (mediaType) {
            case IMAGE:
                folderItemInternal.getImageItems().add(item);
                break;
            case VIDEO:
                folderItemInternal.getVideoItems().add(item);
                break;
            default:
                break;
        }
    }
}

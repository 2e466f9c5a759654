/*
 * Acts as the media picker's host: it hands out the preview, folder, selection and selection-sink
 * sources it was given, and builds two kinds of objects itself. Item list sources are built per
 * category on first request through createListViewModel. All of them read from the shared folder
 * source, and they are cached by category. The toolbar panel comes from createPage, run lazily the
 * first time getToolbarState is called. The constructor applies the config builder before anything
 * reads config, and both factory methods are public, so a subclass can replace them.
 */
package com.bytedance.creativex.mediaimport.view.internal.viewmodel;

import com.bytedance.creativex.mediaimport.repository.api.CategoryBase;
import com.bytedance.creativex.mediaimport.repository.api.FolderItem;
import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory;
import com.bytedance.creativex.mediaimport.repository.api.MediaItem;
import com.bytedance.creativex.mediaimport.repository.api.MediaRepository;
import com.bytedance.creativex.mediaimport.view.internal.IndexedPageSource;
import com.bytedance.creativex.mediaimport.view.internal.MediaSelectionManager;
import com.bytedance.creativex.mediaimport.view.internal.MediaViewHost;
import com.bytedance.creativex.mediaimport.view.internal.PageDataSource;
import com.bytedance.creativex.mediaimport.view.internal.PanelStateSource;
import com.bytedance.creativex.mediaimport.view.internal.PreviewDataSource;
import com.bytedance.creativex.mediaimport.view.internal.SelectionSink;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

/**
 * 媒体选择的主 viewModel
 * 负责组装主视图需要的所有数据来源
 * 该 viewModel 负责应用初始配置，后续不暴露进一步的修改方法
 */
@Metadata
public class MediaSelectViewModel implements MediaViewHost<MediaItem, FolderItem> {
    /**
     * Passed to every list source and to the panel this class builds, so they all share one
     * lifecycle.
     */
    public final androidx.lifecycle.LifecycleOwner lifecycleOwner;
    public final MediaRepository repository;
    public final LocalMediaCategory.CategoryType category;
    /**
     * Built once in the constructor, and only configBuilder edits it there; createPage reads its
     * filter when the panel is made.
     */
    public final Config2 config;

    /**
     * These four sources are set once by the constructor, and the host getters return them as they
     * are.
     */
    public final PreviewDataSource categoryViewModel;
    public final PageDataSource<FolderItem> folderListViewModel;
    public final MediaSelectionManager<MediaItem> selectorViewModel;
    public final SelectionSink<CategoryBase> selectionViewModel;

    /**
     * Cache of list sources with one entry per category that has been asked for; LinkedHashMap
     * keeps them in request order.
     */
    public final Map<LocalMediaCategory.CategoryType, IndexedPageSource<MediaItem>> listViewModels;
    /**
     * Holds the toolbar panel, which DefaultPageInitializer builds on the first getValue call;
     * later calls reuse it.
     */
    public final Lazy<PanelStateSource> defaultPage;

    @Override
    public PreviewDataSource getPreviewSource() {
        return categoryViewModel;
    }

    @Override
    public PageDataSource<FolderItem> getFolderSource() {
        return folderListViewModel;
    }

    @Override
    public MediaSelectionManager<MediaItem> getSelectionManager() {
        return selectorViewModel;
    }

    @Override
    public SelectionSink<CategoryBase> getSelectionSink() {
        return selectionViewModel;
    }

    @Override
    public PanelStateSource getToolbarState() {
        return getDefaultPage();
    }

    /**
     * 释放部分资源，主要是文件夹面板
     */
    @Override
    public void release() {
        // Only the folder source is released here; the cached list sources and the panel are not
        // touched, and a null folder source is skipped.
        PageDataSource<FolderItem> pageSource = getFolderSource();
        if (pageSource != null) {
            pageSource.release();
        }
    }

    @Override
    public IndexedPageSource<MediaItem> getItemSource(LocalMediaCategory.CategoryType categoryType) {
        return getOrCreateListViewModel(categoryType);
    }

    /**
     * 创建文件夹面板的 viewModel
     * 子类处理相关的依赖关系
     */
    public PanelStateSource createPage(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Hands this object to the panel as its host, together with config's filter, which is null
        // when configBuilder set none.
        return new FolderSelectionViewModel(lifecycleOwner, this, config.filter);
    }

    /**
     * 创建显示列表面板的 viewModel
     * 子类处理相关的依赖关系
     */
    public IndexedPageSource<MediaItem> createListViewModel(LocalMediaCategory.CategoryType categoryType) {
        // Each list source reads from the one shared folder source; if that source is null,
        // nothing is built and null is returned.
        MediaSelectListViewModel listViewModel = null;
        PageDataSource<FolderItem> dataSource = folderListViewModel;
        if (dataSource != null) {
            androidx.lifecycle.LifecycleOwner lifecycleOwner = this.lifecycleOwner;
            listViewModel =
                    new MediaSelectListViewModel(lifecycleOwner, categoryType, dataSource);
        }
        return listViewModel;
    }

    private final IndexedPageSource<MediaItem> getOrCreateListViewModel(LocalMediaCategory.CategoryType categoryType) {
        Map<LocalMediaCategory.CategoryType, IndexedPageSource<MediaItem>> viewModels = this.listViewModels;
        // Example: the first getItemSource call for a category finds no entry, builds a list
        // source and stores it, and a second call for that category returns the same instance. A
        // null result from createListViewModel is stored as well, and because get then returns
        // null again, the next call tries to build it again.
        IndexedPageSource<MediaItem> viewModel = viewModels.get(categoryType);
        if (viewModel == null) {
            viewModel = createListViewModel(categoryType);
            viewModels.put(categoryType, viewModel);
        }
        return viewModel;
    }

    public MediaSelectViewModel(androidx.lifecycle.LifecycleOwner lifecycleOwner,
                                MediaRepository repository,
                                LocalMediaCategory.CategoryType categoryType,
                                PreviewDataSource categoryViewModel,
                                PageDataSource<FolderItem> folderListViewModel,
                                MediaSelectionManager<MediaItem> selectorViewModel,
                                SelectionSink<CategoryBase> selectionViewModel,
                                Function1<? super Config2, Unit> configBuilder) {
        this.lifecycleOwner = lifecycleOwner;
        this.repository = repository;
        this.category = categoryType;
        this.categoryViewModel = categoryViewModel;
        this.folderListViewModel = folderListViewModel;
        this.selectorViewModel = selectorViewModel;
        this.selectionViewModel = selectionViewModel;
        // Mask bit 1 is set, so the config starts with a null filter.
        this.config = new Config2(null, 1, null);

        if (configBuilder != null) {
            // The builder edits config in place, so later reads of config.filter, such as in
            // createPage, see what it chose; with no builder the filter stays null.
            configBuilder.invoke(this.config);
        }
        this.listViewModels = new LinkedHashMap<>();
        // Nothing is built here; the lazy runs DefaultPageInitializer only when the panel is first
        // read.
        this.defaultPage = LazyKt.lazy(new DefaultPageInitializer(this));
    }

    private final PanelStateSource getDefaultPage() {
        return defaultPage.getValue();
    }

    public MediaSelectViewModel(androidx.lifecycle.LifecycleOwner lifecycleOwner,
                                MediaRepository repository,
                                LocalMediaCategory.CategoryType categoryType,
                                PreviewDataSource categoryViewModel,
                                PageDataSource folderListViewModel,
                                MediaSelectionManager selectorViewModel,
                                SelectionSink selectionViewModel,
                                Function1 configBuilder,
                                int mask,
                                DefaultConstructorMarker defaultConstructorMarker) {
        // Each set mask bit swaps the matching argument for a default: 4 for category, 8 for
        // preview, 0x10 for folder list, 0x20 for selector, 0x40 for selection sink, and 0x80
        // drops the builder to null. The owner and the repository have no bit. The default folder
        // list gets the same resolved category, so mask 0x14 gives both the default category,
        // while 0x10 alone gives the folder list the passed category.
        this(lifecycleOwner, repository,
                (mask & 4) != 0 ? LocalMediaCategory.Companion.getDefault() : categoryType,
                (mask & 8) != 0 ? new MediaCategoryViewModel(lifecycleOwner, repository) : categoryViewModel,
                (mask & 0x10) != 0
                        ? new MediaSelectFolderListViewModel(lifecycleOwner, repository,
                                (mask & 4) != 0 ? LocalMediaCategory.Companion.getDefault() : categoryType)
                        : folderListViewModel,
                (mask & 0x20) != 0 ? new MaterialIndexedSelectorViewModel(lifecycleOwner) : selectorViewModel,
                (mask & 0x40) != 0 ? new SelectionEventSource() : selectionViewModel,
                (mask & 0x80) != 0 ? null : configBuilder);
    }

    /**
     * 延迟创建默认面板
     */
    @Metadata
    static final class DefaultPageInitializer extends Lambda implements Function0 {

        final MediaSelectViewModel viewModel;

        public final PanelStateSource initPage() {
            MediaSelectViewModel mediaSelectViewModel = this.viewModel;
            // Reads lifecycleOwner from the view model at call time and lets createPage, which a
            // subclass may replace, build the panel.
            return mediaSelectViewModel.createPage(mediaSelectViewModel.lifecycleOwner);
        }

        @Override
        public Object invoke() {
            return initPage();
        }

        DefaultPageInitializer(MediaSelectViewModel mediaSelectViewModel) {
            super(0);
            this.viewModel = mediaSelectViewModel;
        }
    }

    @Metadata
    public static class Config2 {

        /**
         * Takes a folder and a category and returns a Boolean; it is passed unchanged to the
         * folder panel. It is public and mutable so a config builder can set it, and null means
         * none was given.
         */
        public Function2<? super FolderItem, ? super LocalMediaCategory.CategoryType, Boolean> filter;

        public Config2() {
            // Same as passing mask 1, so the filter starts null.
            this(null, 1, null);
        }

        public Config2(Function2<? super FolderItem, ? super LocalMediaCategory.CategoryType, Boolean> function2, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Mask bit 1 replaces the passed function with null.
            this((mask & 1) != 0 ? null : function2);
        }

        public Config2(Function2<? super FolderItem, ? super LocalMediaCategory.CategoryType, Boolean> function2) {
            this.filter = function2;
        }
    }
}

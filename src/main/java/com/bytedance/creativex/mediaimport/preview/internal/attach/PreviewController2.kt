/*
 * Drives a media preview overlay. open checks the entry item and emits EnterPreview. On the first
 * open it also inflates the content view and wires the pager, thumbnail selector, bottom bar and
 * action view, and each open hands the page list to the pager. Rx streams from child controllers
 * feed handlers that either emit State values on actionEvents, exposed through observeState, or
 * update selection and visibility. PreviewConfig, filled by the constructor callback, decides
 * which controllers exist and how closing behaves. Close and exit pass through interceptors
 * registered by pages that implement PreviewAction, and any of them can claim the action.
 */
package com.bytedance.creativex.mediaimport.preview.internal.attach

import com.bytedance.creativex.mediaimport.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.ViewPager
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import io.reactivex.Observable
import com.bytedance.creativex.mediaimport.format.FeatureFlags
import com.bytedance.creativex.mediaimport.preview.contract.DataFilter
import com.bytedance.creativex.mediaimport.preview.contract.PreviewAction
import com.bytedance.creativex.mediaimport.preview.contract.PreviewController
import com.bytedance.creativex.mediaimport.preview.contract.PreviewController.State
import com.bytedance.creativex.mediaimport.preview.contract.PreviewEntranceParam
import com.bytedance.creativex.mediaimport.preview.internal.ImagePreviewView
import com.bytedance.creativex.mediaimport.preview.internal.PlayStatusBase
import com.bytedance.creativex.mediaimport.preview.internal.PreviewAlphaView
import com.bytedance.creativex.mediaimport.preview.internal.PreviewCheckable
import com.bytedance.creativex.mediaimport.preview.internal.PreviewPlayer
import com.bytedance.creativex.mediaimport.preview.internal.PreviewRepository
import com.bytedance.creativex.mediaimport.preview.internal.PreviewSelectable
import com.bytedance.creativex.mediaimport.preview.internal.PreviewView
import com.bytedance.creativex.mediaimport.preview.internal.VideoPreviewView
import com.bytedance.creativex.mediaimport.preview.internal.base.BasePreviewItem
import com.bytedance.creativex.mediaimport.preview.internal.base.SelectableItemView
import com.bytedance.creativex.mediaimport.preview.internal.base.VideoPreviewBase
import com.bytedance.creativex.mediaimport.preview.internal.pager.DraweePreviewItem
import com.bytedance.creativex.mediaimport.preview.internal.pager.MediaItemPreviewAdapter
import com.bytedance.creativex.mediaimport.preview.internal.pager.PagerPreviewAdapter
import com.bytedance.creativex.mediaimport.preview.internal.selection.PreviewSelectionIcon
import com.bytedance.creativex.mediaimport.preview.internal.media.PreviewSelectionItem
import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory
import com.bytedance.creativex.mediaimport.repository.api.MediaItem
import com.bytedance.creativex.mediaimport.repository.api.MediaType
import com.bytedance.creativex.mediaimport.view.internal.ItemEvent
import com.bytedance.creativex.mediaimport.view.internal.MaterialEvent
import com.bytedance.creativex.mediaimport.view.internal.PagerController
import com.bytedance.creativex.mediaimport.view.internal.SelectionController
import com.bytedance.creativex.mediaimport.view.internal.SelectionState
import com.bytedance.creativex.mediaimport.view.internal.ViewAction
import com.bytedance.creativex.mediaimport.view.internal.base.BaseMediaAdapter
import com.bytedance.creativex.mediaimport.view.internal.selector.SelectionViewModel
import com.bytedance.creativex.mediaimport.view.internal.validator.SizeFallbackFilter
import com.bytedance.creativex.ViewVisibilityKt.setVisibleOrGone
import com.ss.android.ugc.tools.utils.RxErrorConsumers
import com.ss.android.ugc.tools.view.base.AnimatedVisibility
import com.ss.android.ugc.tools.view.base.VisibilityEvent
import com.bytedance.creativex.mediaimport.preview.internal.attach.PreviewViewFactoryKt.createPreviewView

/**
 * Open so subclasses can replace the create and find methods. The unchecked-cast suppression
 * covers the MaterialClick cast in bindThumbnailController.
 */
@Suppress("UNCHECKED_CAST")
internal open class PreviewController2(
        private val rootContainer: ViewGroup,
        private val lifecycleOwner: LifecycleOwner,
        private val selectorProvider: PreviewRepository<MediaItem>?,
        onConfig: ((PreviewConfig) -> Unit)? = null
) : PreviewController<MediaItem> {
    /**
     * Filled by the constructor's onConfig callback; the class itself only reads it afterwards.
     */
    private val config = PreviewConfig()
    /**
     * Assigned in bindBaseView during initOnce. showBaseView, requestExit and handleBackPressed
     * throw UninitializedPropertyAccessException if they are reached before the first open.
     */
    private lateinit var baseView: AnimatedVisibility
    private lateinit var contentView: ViewGroup
    /**
     * Null until initOnce runs. The thumbnail and bottom controllers also stay null when config
     * disables them, which is why every use is a null-safe call.
     */
    private var pagerController: PreviewAlphaView<MediaItem>? = null
    private var thumbnailController: PreviewCheckable<MediaItem>? = null
    private var bottomController: PreviewSelectable<MediaItem>? = null
    private var actionView: View? = null
    private var selectorViewModel: SelectionController<MediaItem>? = null
    /**
     * Transition-view lookup from the last open. clearCurrentSelection sets it to null, after
     * which createItemFilter returns null.
     */
    private var itemFilter: ((MediaItem) -> View?)? = null
    /**
     * Category the preview was opened from. When it is set, scrollToItem searches that category's
     * page source instead of asking the pager.
     */
    private var currentGroup: LocalMediaCategory.CategoryType? = null
    /**
     * Set by loadItems and consumed by the next handlePageSelected, so only the first page event
     * after an open reports selected as true.
     */
    private var pendingSelection = false
    /**
     * Guards initOnce so views and controllers are built and subscribed once, however many times
     * open is called.
     */
    private var initialized: Boolean = false

    // Whether the next transition request may still use the shared element.
    internal var firstItemPending = true

    /**
     * hide() exposes the subject as a plain Observable so callers cannot push states. Because it
     * is a PublishSubject, subscribers see only states emitted after they subscribe.
     */
    override fun observeState(): Observable<State<out MediaItem>> {
        return actionEvents.hide()
    }

    /**
     * Page views that implement PreviewAction. Each one removes itself through its pending action,
     * and runWithInterceptors asks them in list order.
     */
    private val interceptors = mutableListOf<PreviewAction>()
    /**
     * Every filter must accept the entry item in open. The same list is passed to each image and
     * video page.
     */
    private val itemFilters = mutableListOf<DataFilter<MediaItem>>(
            SizeFallbackFilter
    )

    private val baseEvents: Subject<VisibilityEvent> = PublishSubject.create()
    private val actionEvents: Subject<State<out MediaItem>> = PublishSubject.create()
    private val itemClicks: Subject<MediaItem> = PublishSubject.create()
    private val loadingEvents: Subject<Boolean> = PublishSubject.create()
    private val selectionEvents: Subject<ItemEvent> = PublishSubject.create()
    private val itemStateEvents: Subject<PlayStatusBase<out MediaItem>> = PublishSubject.create()
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    init {
        // Runs before any view is created, so the callback's settings decide which controllers
        // initOnce builds.
        onConfig?.invoke(config)
    }

    /**
     * Returns false and emits nothing when the item fails FeatureFlags validation or any item
     * filter rejects it; a failed validation also publishes the item as a click. Otherwise
     * EnterPreview is emitted before loading, so it reaches observers ahead of any state raised
     * while the pages load.
     */
    override fun open(param: PreviewEntranceParam<MediaItem>): Boolean {
        return param.data.takeIf { checkItemValid(it) }
                ?.takeIf { itemFilters.all { filter -> filter.accept(it) } }
                ?.run {
                    actionEvents.onNext(State.EnterPreview(
                            param.data,
                            param.list, param.selectionIndex,
                            param.state
                    ))
                    loadItems(param)
                    true
                } ?: false
    }

    override fun close() {
        // An interceptor may claim the close. If none does, handleBackPressed runs directly.
        runWithInterceptors { handleBackPressed() }
    }

    open fun observeLoading(): Observable<Boolean> {
        return loadingEvents.hide()
    }

    fun publishBaseEvent(e: VisibilityEvent) {
        baseEvents.onNext(e)
    }

    fun dispatchSelectionEvent(e: ItemEvent) {
        // Every event is forwarded. Only a release also moves the pager, to the selected item at
        // the released position.
        selectionEvents.onNext(e)
        if (e is ItemEvent.ItemReleased) {
            handleItemReleased(e)
        }
    }

    fun publishRefreshing(e: Boolean) {
        loadingEvents.onNext(e)
    }

    fun publishItemClick(e: MediaItem) {
        itemClicks.onNext(e)
    }

    fun publishItemState(e: PlayStatusBase<MediaItem>) {
        itemStateEvents.onNext(e)
    }

    fun handleMaterialClick(e: MaterialEvent.MaterialClick<MediaItem>) {
        scrollToItem(e.data)
    }

    fun publishPageEvent(action: ViewAction) {
        // Confirm maps to Hidden and Dismiss maps to Empty; any other ViewAction is dropped.
        if (action == ViewAction.Confirm) {
            actionEvents.onNext(State.Hidden)
        } else if (action == ViewAction.Dismiss) {
            actionEvents.onNext(State.Empty)
        }
    }

    fun onActionClick() {
        actionEvents.onNext(State.ActionClicked)
    }

    fun handleAction(action: PreviewView.PreviewState) {
        // Maps page view states to UI work: ready shows the selector UI, loading hides it, hide
        // requests exit, idle toggles selection and alpha changes drive updateScrollProgress.
        when (action) {
            is PreviewView.PreviewState.ReadyState -> {
                showSelectorUi()
            }
            is PreviewView.PreviewState.LoadingState -> {
                hideSelectorUi()
            }
            is PreviewView.PreviewState.HideState -> {
                requestExit()
            }
            is PreviewView.PreviewState.IdleState -> {
                toggleSelection()
            }
            is PreviewView.PreviewState.AlphaChange -> {
                updateScrollProgress(action.alpha)
            }
        }
    }

    fun handlePageSelected(selection: Pair<PagerController.PageItem<MediaItem>, Int>) {
        val pass = selection.first.data
        val pagePos = selection.second
        // With no repository or list, the state falls back to NON_SELECTED. The secondary list's
        // page is updated before PageSelected is emitted. For example, right after an open the
        // first call emits selected as true and later calls emit false.
        val selectionState = selectorProvider?.getPrimaryList()?.getSelectStateOf(pass)
                ?: SelectionState.NON_SELECTED
        val selected = pendingSelection
        pendingSelection = false
        selectorProvider?.getSecondaryList()?.setPage(pass, pagePos)
        actionEvents.onNext(State.PageSelected(pass, pagePos, selectionState, selected))
    }

    open fun updateScrollProgress(alpha: Float) {
        pagerController?.setAlpha(alpha)
        // Only alpha of exactly 1f restores the selector UI, the same way showSelectorUi does. Any
        // other value, for example 0.99f during a drag, hides it the way hideSelectorUi does.
        if (alpha == 1f) {
            actionView?.let { setVisibleOrGone(it, true) }
            // Selected is on when the primary list currently holds at least one selected item. A
            // missing repository, list or value counts as none.
            val selectedOn = selectorProvider?.getPrimaryList()?.getSelectedItems()?.value.isNullOrEmpty().not()
            bottomController?.setSelected(selectedOn)
            thumbnailController?.run {
                setEnabled(true)
                setChecked(selectedOn)
            }
        } else {
            actionView?.let { setVisibleOrGone(it, false) }
            thumbnailController?.setEnabled(false)
            bottomController?.setSelected(false)
        }
    }

    private fun handleItemReleased(e: ItemEvent.ItemReleased) {
        if (config.handleSelectionEvents) {
            // e.to indexes the primary list's selected items. A missing list or an out-of-range
            // index returns silently. For example, to = 2 with three selected items scrolls to the
            // third one.
            val item = selectorProvider?.getPrimaryList()?.getSelectedItems()?.value
                    ?.getOrNull(e.to) ?: return
            scrollToItem(item)
        }
    }

    fun clearCurrentSelection() {
        // Resets the secondary list's page to none and drops the transition lookup, so pages
        // created afterwards get no transition view.
        selectorProvider?.getSecondaryList()?.setPage(null, 0)
        itemFilter = null
    }

    private fun initOnce() {
        if (!initialized) {
            // The flag is set before building starts, so it is already true when the build calls
            // below run. contentView must exist before the base view and controllers bind into it.
            initialized = true
            initContentView()
            bindBaseView(contentView)
            initControllers(lifecycleOwner, contentView)
        }
    }

    private fun initControllers(lifecycle: LifecycleOwner, container: ViewGroup) {
        bindPagerController(lifecycle, container)
        bindThumbnailController(lifecycle, container)
        bindActionView(container)
    }

    private fun bindBaseView(container: ViewGroup) {
        createBaseView(container).also { view ->
            disposables.add(view.observeEvents().subscribe({
                publishBaseEvent(it)
            }, RxErrorConsumers.DEFAULT))
            baseView = view
        }
    }

    private fun bindActionView(container: ViewGroup) {
        // Clicks emit ActionClicked. A nonzero iconConfig.resId replaces the thumbnail image,
        // while 0 keeps the image from the layout.
        val actionView = findActionView(container)
        actionView.setOnClickListener {
            onActionClick()
        }
        this.actionView = actionView
        findThumbnailView(container)?.let { thumbnailView ->
            config.iconConfig.let { iconConfig ->
                if (iconConfig.resId != 0) {
                    thumbnailView.setImageResource(iconConfig.resId)
                }
            }
        }
    }

    private fun initContentView() {
        contentView = createContentView(rootContainer)
    }

    private fun bindThumbnailController(lifecycle: LifecycleOwner, container: ViewGroup) {
        // Nothing is built when hasSelector is false. The bottom bar also needs hasBottomBar, so
        // it never exists without the selector, and both share the same selectorViewModel.
        if (config.hasSelector) {
            selectorViewModel = createSelector(lifecycle)
            createThumbnailController(lifecycle, container, selectorViewModel)
                    .also { thumbnailController ->
                        disposables.add(thumbnailController.getActionObservable()
                                .subscribe({ action ->
                                    publishPageEvent(action)
                                }, RxErrorConsumers.DEFAULT))
                        this.thumbnailController = thumbnailController
                    }
            if (config.hasBottomBar) {
                createBottomController(lifecycle, container, selectorViewModel)
                        .also { bottomController ->
                            disposables.add(bottomController.getItemEvents().subscribe({
                                // Only MaterialClick events scroll the pager; all other item
                                // events are ignored.
                                if (it is MaterialEvent.MaterialClick) {
                                    handleMaterialClick(it as MaterialEvent.MaterialClick<MediaItem>)
                                }
                            }, RxErrorConsumers.DEFAULT))
                            disposables.add(bottomController.getSelectionEvents().subscribe({
                                dispatchSelectionEvent(it)
                            }, RxErrorConsumers.DEFAULT))
                            this.bottomController = bottomController
                        }
            }
        }
    }

    open fun createThumbnailController(
            lifecycle: LifecycleOwner,
            container: ViewGroup,
            selector: SelectionController<MediaItem>?
    ): PreviewCheckable<MediaItem> {
        // This local shadows the config field and holds the selection style. The controller is
        // started before it is returned, ahead of bindThumbnailController subscribing to its
        // action stream.
        val config = config.selectionStyle
        return PreviewSelectionIcon(
                container.findViewById<ViewGroup>(2131298623),
                lifecycle,
                selectorProvider?.getPrimaryList(),
                selector,
                selectorProvider?.getSecondaryList(),
                config.showSelected,
                config.isSelectedOn(),
                config.resolveIconResId(),
                PreviewStateBinder(config)
        )
                .apply { start() }
    }

    open fun createBottomController(
            lifecycle: LifecycleOwner,
            container: ViewGroup,
            selector: SelectionController<MediaItem>?
    ): PreviewSelectable<MediaItem> {
        val bar = container.findViewById<ViewGroup>(R.id.selectableView)
        return PreviewSelectionItem(
                container.context,
                lifecycle,
                selectorProvider?.getPrimaryList(),
                selector,
                bar
        ) {
            config.selectionStyle.let { style ->
                animateChanges = !style.showCount && !style.enabledOnEmpty
                style.onItemBind?.invoke(this)
            }
        }.apply { start() }
    }

    private fun bindPagerController(lifecycle: LifecycleOwner, container: ViewGroup) {
        // The factory runs for every page view the pager builds. It forwards the page's clicks,
        // actions and play states, and registers PreviewAction pages as interceptors until their
        // pending action removes them.
        pagerController = createPagerController(lifecycle, container) { item ->
            item.getDataObservable().subscribe({
                publishItemClick(it)
            }, RxErrorConsumers.DEFAULT)
            item.observeActions().subscribe({
                handleAction(it)
            }, RxErrorConsumers.DEFAULT)
            item.observeItems().subscribe({
                publishItemState(it)
            }, RxErrorConsumers.DEFAULT)
            if (item is PreviewAction) {
                interceptors.add(item)
                item.addPendingAction {
                    interceptors.remove(item)
                }
            }
        }.apply {
            // The pager's page changes, loading flags and alpha values are routed to
            // handlePageSelected, publishRefreshing and updateDragState.
            disposables.add(getPageChanges().subscribe({
                handlePageSelected(it)
            }, RxErrorConsumers.DEFAULT))
            disposables.add(getLoadingChanges().subscribe({
                publishRefreshing(it)
            }, RxErrorConsumers.DEFAULT))
            disposables.add(getAlphaObservable().subscribe({
                updateDragState(it)
            }, RxErrorConsumers.DEFAULT))
        }
    }

    fun updateDragState(alpha: Int) {
        // An integer alpha of 0 marks the secondary list as loading; any other value clears that
        // flag.
        selectorProvider?.getSecondaryList()?.setLoading(alpha == 0)
    }

    private fun loadItems(entrance: PreviewEntranceParam<MediaItem>) {
        val list = entrance.list
        val selected = entrance.selectionIndex
        // Per-open state is reset before initOnce and setPages, so the first transition lookup and
        // the first page event of this open see fresh flags. selectionIndex becomes the starting
        // page.
        currentGroup = entrance.enterFrom
        itemFilter = entrance.transViewProvider
        firstItemPending = true
        pendingSelection = true
        initOnce()
        showBaseView()
        val pageList = list.map {
            PagerController.PageItem(it, "")
        }
        pagerController?.setPages(pageList, selected)
    }

    private fun showBaseView() {
        // baseVisible picks the animated show; otherwise the view appears at once.
        // handleBackPressed uses the same flag to choose how to hide.
        if (config.baseVisible) baseView.show() else baseView.showNow()
    }

    fun createItemFilter(): ((Boolean, MediaItem) -> Pair<View?, Boolean>)? {
        // Returns null when hasItemFilter is off or no transition lookup is set. Each call builds
        // a new wrapper, but all wrappers share firstItemPending through this controller.
        if (!config.hasItemFilter) return null
        return itemFilter?.let { filter ->
            ItemFilterFunction(filter, this)
        }
    }

    /**
     * Moves the pager to [item], or reports it as outside the current pages.
     */
    private fun scrollToItem(item: MediaItem) {
        // With a repository and a current group, a nonnegative index in the group's page source
        // moves the pager, while a missing source or an index of -1 reports ItemOutOfPage. With no
        // group, an item already in the pager returns without moving, and any other item is
        // reported.
        selectorProvider?.let { repository ->
            val group = currentGroup
            if (group == null) {
                if (pagerController?.containsItem(item) == true) return
            } else {
                val result = repository.getPageSource(group)?.indexOf(item)?.takeIf { it >= 0 }
                if (result != null) {
                    pagerController?.setCurrentItem(result)
                    return
                }
            }
            actionEvents.onNext(State.ItemOutOfPage(item, group))
        } ?: run {
            if (pagerController?.containsItem(item) == false) {
                actionEvents.onNext(State.ItemOutOfPage(item, currentGroup))
            }
        }
    }

    open fun hideSelectorUi() {
        actionView?.let { setVisibleOrGone(it, false) }
        thumbnailController?.setEnabled(false)
        bottomController?.setSelected(false)
    }

    /**
     * Restores the selector UI the same way updateScrollProgress does at alpha 1, but leaves the
     * pager alpha alone.
     */
    open fun showSelectorUi() {
        actionView?.let { setVisibleOrGone(it, true) }
        val selectedOn = selectorProvider?.getPrimaryList()?.getSelectedItems()?.value.isNullOrEmpty().not()
        bottomController?.setSelected(selectedOn)
        thumbnailController?.run {
            setEnabled(true)
            setChecked(selectedOn)
        }
    }

    open fun toggleSelection() {
        // Flips the checked and selected states only when the primary list has selected items.
        // With none selected, an idle event changes nothing.
        val enabled = selectorProvider?.getPrimaryList()?.getSelectedItems()?.value.isNullOrEmpty().not()
        thumbnailController?.let { bt ->
            if (enabled) bt.setChecked(!bt.isChecked)
        }
        bottomController?.let { bb ->
            if (enabled) bb.setSelected(!bb.isSelected)
        }
    }

    private fun runWithInterceptors(r: () -> Unit) {
        // any stops at the first interceptor that returns true, so later interceptors are not
        // asked. r runs here only when no interceptor claims it, and each interceptor receives r
        // wrapped in an ActionWrapper.
        if (!interceptors.any { it.onAction(ActionWrapper(r)) }) {
            r()
        }
    }

    private fun requestExit() {
        // Exit is emitted before the interceptors are consulted, so observers see it even when an
        // interceptor takes over. The onClose callback and the immediate hide run only when none
        // does.
        actionEvents.onNext(State.Exit)
        runWithInterceptors {
            config.onClose?.invoke()
            baseView.hideNow()
        }
    }

    fun handleBackPressed() {
        // With an onClose callback, the callback runs and the selection is cleared without
        // touching the base view. Otherwise baseVisible chooses between an animated hide, which
        // does not call clearCurrentSelection here, and an immediate hide followed by clearing.
        config.onClose?.run {
            invoke()
            clearCurrentSelection()
        } ?: let {
            if (config.baseVisible) {
                baseView.hide()
            } else {
                baseView.hideNow()
                clearCurrentSelection()
            }
        }
    }

    private fun checkItemValid(item: MediaItem): Boolean {
        // Items that fail validation are published to itemClicks and rejected, so open returns
        // false for them.
        if (!FeatureFlags.isValid(item)) {
            publishItemClick(item)
            return false
        }
        return true
    }

    open fun createImagePreview(container: ViewGroup, item: MediaItem, filters: List<DataFilter<MediaItem>>, transViewProvider: ((Boolean, MediaItem) -> Pair<View?, Boolean>)?): ImagePreviewView<MediaItem> {
        // Each image page gets the shared filter list, the current transition lookup and the
        // configured image options. The adapter is started and bound to its item before it is
        // returned.
        val previewItem = MediaItemPreviewAdapter(container.context,
                lifecycleOwner,
                selectorProvider?.getSecondaryList(),
                dataFilter = filters,
                transViewProvider = transViewProvider,
                previewOptions = config.listenerConfig.imageOptions).apply {
            start()
            bindItem(item)
        }
        return previewItem
    }

    open fun createVideoPreview(container: ViewGroup, item: MediaItem, filters: List<DataFilter<MediaItem>>, transViewProvider: ((Boolean, MediaItem) -> Pair<View?, Boolean>)?): VideoPreviewView<MediaItem> {
        // Built like the image page, but with video options and createItemProvider as the player
        // source.
        return DraweePreviewItem(container.context,
                lifecycleOwner,
                selectorProvider?.getSecondaryList(),
                dataFilter = filters,
                transViewProvider = transViewProvider,
                previewOptions = config.listenerConfig.videoOptions,
                playerProvider = ::createItemProvider).apply {
            start()
            bindItem(item)
        }
    }

    open fun createItemProvider(): PreviewPlayer {
        // Passed to video pages as playerProvider. Each call builds a new VideoPlayer with the
        // configured player options.
        return VideoPlayer(rootContainer.context, config.listenerConfig.playerOptions)
    }

    /**
     * 创建基础view
     */
    open fun createBaseView(container: ViewGroup): AnimatedVisibility {
        // Passes MediaWidgetFactory and a callback that clears the current selection.
        return createPreviewView(rootContainer, container, MediaWidgetFactory) {
            clearCurrentSelection()
        }
    }

    open fun createContentView(container: ViewGroup): ViewGroup {
        // Inflated with attachToRoot false, so the view is not added to the container here.
        return LayoutInflater.from(container.context)
                .inflate(2131494032, container, false)
        as ViewGroup
    }

    open fun createSelector(lifecycle: LifecycleOwner): SelectionController<MediaItem> {
        val primaryList = selectorProvider?.getPrimaryList()
        val secondaryList = selectorProvider?.getSecondaryList()
        // Uses ItemEqualityChecker, so equal items with a nonnegative rotation match only when
        // they are the same reference.
        return SelectionViewModel(
                lifecycle, primaryList, secondaryList, ItemEqualityChecker
        ).apply {
            observeLifecycle()
        }
    }

    open fun findThumbnailView(group: ViewGroup): ImageView? {
        return group.findViewById(R.id.previewActionView)
    }

    open fun findActionView(group: ViewGroup): View {
        // The result must not be null, because bindActionView sets a click listener on it without
        // a check.
        return group.findViewById(R.id.previewActionView)
    }

    open fun createPagerController(
            lifecycle: LifecycleOwner,
            container: ViewGroup,
            factory: (PreviewView<MediaItem>) -> Unit
    ): PreviewAlphaView<MediaItem> {
        val view = container.findViewById<ViewPager>(R.id.previewPager)
        // The factory reaches each page the pager creates through createItemRenderer.
        return PagerPreviewAdapter(view, createItemRenderer(container, factory))
    }

    open fun createItemRenderer(container: ViewGroup, factory: (PreviewView<MediaItem>) -> Unit): (Int, MediaItem) -> PreviewView<MediaItem> {
        // The page type is chosen by media type. createItemFilter is evaluated for each page, so
        // pages built after clearCurrentSelection get no transition lookup.
        return { pos: Int, item: MediaItem ->
            when (item.mediaType) {
                MediaType.IMAGE -> createImagePreview(container, item, itemFilters, createItemFilter())
                MediaType.VIDEO -> createVideoPreview(container, item, itemFilters, createItemFilter())
            }.also(factory)
        }
    }

    /**
     * Style read when the thumbnail and bottom controllers are built, and by PreviewStateBinder
     * when views are bound.
     */
    open class SelectionStyle(
            var showSelected: Boolean = true,
            var showCount: Boolean = false,
            var enabledOnEmpty: Boolean = false,
            var selectedOverride: Boolean? = null,
            var iconResId: Int = 0,
            var onBindView: ((SelectableItemView.ViewConfig) -> Unit)? = null,
            var onItemBind: ((BaseMediaAdapter.ItemViewConfig) -> Unit)? = null
    ) {
        /**
         * An explicit selectedOverride wins; otherwise showSelected decides. For example,
         * showSelected = true with override = false gives false.
         */
        fun isSelectedOn(): Boolean = selectedOverride ?: showSelected

        // Falls back to a style-dependent icon when no resource was set.
        fun resolveIconResId(): Int {
            // A zero iconResId means unset. Styles that show a count or hide selection get one
            // default, and the plain selected style gets the other.
            return iconResId.takeIf { it != 0 } ?: run {
                if (showCount || !showSelected) 2131757856 else 2131757857
            }
        }
    }

    /**
     * A resId of 0 leaves the thumbnail image as the layout set it.
     */
    open class IconConfig(
            var resId: Int = 0
    )

    /**
     * Option hooks passed to video players, video pages and image pages respectively.
     */
    open class ListenerConfig(
            var playerOptions: ((VideoPlayer.Options) -> Unit)? = null,
            var videoOptions: ((VideoPreviewBase.Options) -> Unit)? = null,
            var imageOptions: ((BasePreviewItem.Options) -> Unit)? = null
    )

    /**
     * hasBottomBar only counts when hasSelector is true. baseVisible chooses animated show and
     * hide, hasItemFilter gates transition views and handleSelectionEvents gates scrolling on item
     * release.
     */
    open class PreviewConfig(
            var hasSelector: Boolean = true,
            var hasBottomBar: Boolean = true,
            var baseVisible: Boolean = false,
            var hasItemFilter: Boolean = true,
            var onClose: (() -> Unit)? = null,
            var handleSelectionEvents: Boolean = true,
            var selectionStyle: SelectionStyle = SelectionStyle(),
            var listenerConfig: ListenerConfig = ListenerConfig(),
            var iconConfig: IconConfig = IconConfig()
    )

}

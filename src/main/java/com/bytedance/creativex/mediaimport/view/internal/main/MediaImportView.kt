/*
 * Builds a bottom-sheet media picker inside a given container and turns the Rx streams of its
 * sheet, bottom bar, select-all layer, pager, close controller, header panel and selection bar
 * into a few outgoing streams: list events, visibility, expand state. Nothing is inflated or bound
 * until the first show() reaches initialize(). initialize() inflates the layout, binds each part
 * in a fixed order, runs the caller's action, and only then starts observing the data source's
 * LiveData. The per-category picker grids are created lazily the first time the pager or
 * createView asks for them. Every subscription made here is added to one CompositeDisposable.
 */
package com.bytedance.creativex.mediaimport.view.internal.main

import com.bytedance.creativex.mediaimport.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Interpolator
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import com.bytedance.creativex.mediaimport.repository.api.CategoryBase
import com.bytedance.creativex.mediaimport.repository.api.ExtraMediaCategory
import com.bytedance.creativex.mediaimport.repository.api.FolderItem
import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory
import com.bytedance.creativex.mediaimport.repository.api.MediaItem
import com.bytedance.creativex.mediaimport.view.action.MediaImportActions
import com.bytedance.creativex.mediaimport.view.action.MediaImportActions.ListEvent
import com.bytedance.creativex.mediaimport.view.action.MediaItemHolder
import com.bytedance.creativex.mediaimport.view.action.MediaPickerView
import com.bytedance.creativex.mediaimport.view.internal.CategoryAction
import com.bytedance.creativex.mediaimport.view.internal.ClickSource
import com.bytedance.creativex.mediaimport.view.internal.ContainerHost
import com.bytedance.creativex.mediaimport.view.internal.DragStateController
import com.bytedance.creativex.mediaimport.view.internal.ItemEvent
import com.bytedance.creativex.mediaimport.view.internal.MaterialEvent
import com.bytedance.creativex.mediaimport.view.internal.MediaListViewModel
import com.bytedance.creativex.mediaimport.view.internal.MediaViewHost
import com.bytedance.creativex.mediaimport.view.internal.PagerController
import com.bytedance.creativex.mediaimport.view.internal.ScrollEventSource
import com.bytedance.creativex.mediaimport.view.internal.SelectionState
import com.bytedance.creativex.mediaimport.view.internal.ToolbarState
import com.bytedance.creativex.mediaimport.view.internal.ViewAction
import com.bytedance.creativex.mediaimport.view.internal.base.BaseGridAdapter
import com.bytedance.creativex.mediaimport.view.internal.base.BaseListPanel
import com.bytedance.creativex.mediaimport.view.internal.base.BaseMediaAdapter
import com.bytedance.creativex.mediaimport.view.internal.base.BaseSelectorView
import com.bytedance.creativex.mediaimport.view.internal.expandable.ExpandablePanel
import com.bytedance.creativex.mediaimport.view.internal.expandable.FolderAdapter
import com.bytedance.creativex.mediaimport.view.internal.pager.ConcatenateViewPagerAdapter
import com.bytedance.creativex.mediaimport.view.internal.pager.LazyAttachPagerAdapter
import com.bytedance.creativex.mediaimport.view.internal.pager.PagerAdapterHost
import com.bytedance.creativex.mediaimport.view.internal.pager.SimplePagerAdapter
import com.bytedance.creativex.mediaimport.view.internal.pager.TabbedPagerView
import com.bytedance.creativex.mediaimport.view.internal.selector.MaterialSelectorView
import com.bytedance.creativex.mediaimport.view.internal.selector.MediaItemViewHolder
import com.bytedance.creativex.mediaimport.view.internal.selector.SelectorAdapter
import com.ss.android.ugc.aweme.playback.PlaybackObservable
import com.ss.android.ugc.aweme.shortvideo.sticker.widget.tablayout.TabLayout
import com.ss.android.ugc.tools.utils.ErrorHandler
import com.ss.android.ugc.tools.view.base.AnimatedVisibility
import com.ss.android.ugc.tools.view.base.AnimatedVisibilityController
import com.ss.android.ugc.tools.view.base.VisibilityEvent

/**
 * The configure lambda runs once, during construction, on a fresh ViewConfig. Every create and
 * bind method below reads the result when it builds its part.
 */
open class MediaImportView(
    private val container: ViewGroup,
    private val lifecycleOwner: LifecycleOwner,
    private val dataSource: MediaViewHost<MediaItem, FolderItem>?,
    configure: (ViewConfig.() -> Unit)?
) : MediaImportActions {

    /**
     * Options read while the views are built. limit is passed unchanged to pagerHolder.setPages
     * each time the group list changes.
     */
    open class ViewConfig(
        var limit: Int = -1,
        var allowHide: Boolean = true,
        var expandEnabled: Boolean = true,
        var lazyAttach: Boolean = false,
        var closeEnabled: Boolean = true,
        var retainData: Boolean = false,
        var compactSelector: Boolean = false,
        var selectAllEnabled: Boolean = false,
        var showSelectionBar: Boolean = true,
        var showSelectionList: Boolean = true,
        var onHide: ((Boolean) -> Unit)? = null,
        var itemCallbackFactory: ((LocalMediaCategory.CategoryType) -> ((BaseGridAdapter.AdapterConfig<MediaItem>) -> Unit)?)? =
            null,
        var sheetConfig: SheetConfig = SheetConfig(),
        var selectConfig: FolderConfig = FolderConfig(),
        var selectAllConfig: SelectAllConfig = SelectAllConfig(),
        var pagerConfig: PagerConfig = PagerConfig(),
        var bottomBarConfig: BottomBarConfig = BottomBarConfig(),
        var selectAllStyle: ((style: BaseMediaSelectSelectAllView.SelectAllStyle) -> Unit)? = null
    )

    open class SheetConfig(
        var showBar: Boolean = true,
        var style: ((MainActionView.Style) -> Unit)? = null
    )

    open class FolderConfig(
        var selectCallback: ((ExpandablePanel.Config) -> Unit)? = null,
        var selectConfig: ((BaseListPanel.Config) -> Unit)? = null
    )

    open class SelectAllConfig(
        var showSelectAll: Boolean = true,
        var compactSelector: Boolean = false,
        var compactSelectAll: Boolean = false,
        var selectAllOverride: Boolean? = null,
        var selectText: Int = 0,
        var selectConfig: ((MaterialSelectorView.Style) -> Unit)? = null,
        var selectAllConfig: ((BaseMediaAdapter.Config) -> Unit)? = null
    ) {

        // A non-null override wins. For example, selectAllOverride = false with showSelectAll =
        // true gives false.
        fun shouldShowSelectAll(): Boolean = selectAllOverride ?: showSelectAll

        // A zero text resource falls back to the default label for the current mode
        fun getTextRes(): Int {
            var res = selectText
            if (res == 0) {
                // The fallback reads showSelectAll directly, not shouldShowSelectAll(), so setting
                // selectAllOverride does not change which default label is chosen.
                res = if (showSelectAll) {
                    R.string.mi_select_all
                } else {
                    R.string.mi_deselect_all
                }
            }
            return res
        }
    }

    /**
     * Colour resource ids, resolved in createPager. firstTabColor goes to the tab indicator;
     * thirdTabColor and secondTabColor are passed to setTabTextColors in that order.
     */
    open class PagerConfig(
        var firstTabColor: Int = R.color.mi_color_first,
        var secondTabColor: Int = R.color.mi_color_second,
        var thirdTabColor: Int = R.color.mi_color_third,
        var tabListener: ((TabbedPagerView.TabStyle) -> Unit)? = null
    )

    /**
     * When bottomViewFactory is set, createSheet uses it in place of the default
     * ViewSlideAnimator. The interpolators and the 200 ms and 300 ms durations only reach that
     * default.
     */
    open class BottomBarConfig(
        var bottomViewFactory: ((container: View) -> PlaybackObservable)? = null,
        val showInterpolator: Interpolator? = null,
        val hideInterpolator: Interpolator? = null,
        val showAnimDuration: Long = 200L,
        val hideAnimDuration: Long = 300L
    )

    /**
     * Built with defaults, then changed by the configure lambda in init before any view exists.
     */
    private val config = ViewConfig()

    /**
     * Assigned only by inflateRoot during the first initialize(). Reading it earlier, including
     * through getRootView(), throws UninitializedPropertyAccessException.
     */
    private lateinit var rootView: ViewGroup

    /**
     * Set by bindSheet. hide() checks initialized first so that it never touches this before it is
     * assigned.
     */
    private lateinit var sheet: AnimatedVisibility
    /**
     * Stored even when closeEnabled is false. updateCloseView re-checks the flag before using it.
     */
    private var closeView: DragStateController? = null

    /**
     * Must be assigned before bindCloseView, which takes its ViewPager, and before observeData
     * pushes pages into it.
     */
    private lateinit var pagerHolder: PagerController<CategoryBase>
    /**
     * Assigned in bindTabs. onFolderSelected relies on it, which is safe because the folder
     * observer is registered in observeData after binding.
     */
    private lateinit var tabController: ToolbarState

    /**
     * Built on the first expand-state emission, and only when expandEnabled is true.
     */
    private var folderSelector: MediaItemHolder<FolderItem>? = null
    /**
     * Exists only when showSelectionBar and showSelectionList are both true. Otherwise
     * createView(null, ...) returns null.
     */
    private var mediaSelector: MediaListViewModel<MediaItem>? = null
    /**
     * Exists when showSelectionBar or compactSelector is true.
     */
    private var mediaView: ContainerHost<MediaItem>? = null

    /**
     * Makes initialize() run its setup once. Later calls only run the given action.
     */
    private var initialized = false
    /**
     * Set on the first call even when expandEnabled is false, so later expand emissions never
     * retry.
     */
    private var folderLoaded = false

    /**
     * Each picker is built and subscribed once, on first access through pickerFor. It needs
     * rootView, so it must not be touched before initialize().
     */
    private val allSelector by lazy {
        createBoundSelector(getRootView(), LocalMediaCategory.CategoryType.ALL)
    }
    private val videoSelector by lazy {
        createBoundSelector(getRootView(), LocalMediaCategory.CategoryType.VIDEO)
    }
    private val imageSelector by lazy {
        createBoundSelector(getRootView(), LocalMediaCategory.CategoryType.IMAGE)
    }

    init {
        configure?.invoke(config)
    }

    /**
     * All of these are PublishSubjects, so a subscriber receives only events emitted after it
     * subscribes, with no replay.
     */
    private val visibilitySubject: Subject<VisibilityEvent> = PublishSubject.create()
    private val expandSubject: Subject<Boolean> = PublishSubject.create()
    private val folderSubject = PublishSubject.create<Pair<FolderItem, Int>>()
    private val pageSubject = PublishSubject.create<Pair<PagerController.PageItem<CategoryBase>, Int>>()
    /**
     * Feeds getEvents(). Every ListEvent this class produces goes through here.
     */
    private val actionSubject: Subject<ListEvent> = PublishSubject.create()
    private val stateSubject: Subject<ItemEvent> = PublishSubject.create()
    private val syncSubject: Subject<CategoryAction> = PublishSubject.create()

    private val disposables = CompositeDisposable()

    fun getRootView(): ViewGroup = rootView

    /**
     * The default factory ignores its page list and always returns null. Subclasses override it to
     * supply an adapter, which createPager hands to TabbedPagerView.
     */
    open fun getEmptyAdapterFactory(): (data: List<Pair<PagerController.PageItem<ExtraMediaCategory>, (completed: Boolean) -> Unit>>) -> PagerAdapter? {
        return { null }
    }

    /**
     * The setup order matters: binding sets pagerHolder and tabController before the action runs
     * (usually showing the sheet). observeData comes after both, so any LiveData value delivered
     * on observe finds the views ready. release() is called once, right after the observers are
     * registered, unless retainData is set.
     */
    open fun initialize(action: () -> Unit) {
        if (initialized) {
            action()
            return
        }
        initialized = true
        inflateRoot()
        bindSheet(rootView)
        bindAll(rootView)
        action()
        observeData(lifecycleOwner)

        if (!config.retainData) {
            dataSource?.release()
        }
    }

    /**
     * Called for each folder position the data source publishes. It shows the folder name as the
     * header title, collapses the panel, then republishes the pair.
     */
    fun onFolderSelected(result: Pair<FolderItem, Int>) {
        val folder = result.first
        tabController.setTitle(folder.getName())
        tabController.setExpanded(false)
        folderSubject.onNext(result)
    }

    /**
     * Turns selection-bar actions into list events: Confirm becomes ResetEvent, Dismiss becomes
     * ClearEvent.
     */
    fun handleActionState(action: ViewAction) {
        when (action) {
            ViewAction.Confirm -> actionSubject.onNext(ListEvent.ResetEvent)
            ViewAction.Dismiss -> actionSubject.onNext(ListEvent.ClearEvent)
        }
    }

    fun publishSelectionState(state: ItemEvent) {
        stateSubject.onNext(state)
    }

    /**
     * Re-wraps a click in the selection list as SelectionItemClick, keeping its data, position and
     * state.
     */
    fun onItemClicked(event: MaterialEvent.MaterialClick<MediaItem>) {
        actionSubject.onNext(ListEvent.SelectionItemClick(event.data, event.position, event.state))
    }

    /**
     * Updates the drag state before forwarding the event, so subscribers already see it. HIDDEN
     * turns dragging off, PRE_SHOW turns it on, and other events pass through unchanged.
     */
    fun onVisibilityChanged(event: VisibilityEvent) {
        when (event) {
            VisibilityEvent.HIDDEN -> {
                updateCloseView(false)
            }
            VisibilityEvent.PRE_SHOW -> {
                updateCloseView(true)
            }
        }
        visibilitySubject.onNext(event)
    }

    fun onSyncState(action: CategoryAction) {
        syncSubject.onNext(action)
    }

    /**
     * When the select-all layer is enabled, the toolbar is hidden while the panel expands. For
     * example, expanding = true calls setVisible(false).
     */
    fun onExpandChanged(expanding: Boolean) {
        if (config.selectAllEnabled) {
            val toolbar = dataSource?.getToolbarState()
            toolbar?.setVisible(!expanding)
        }
        expandSubject.onNext(expanding)
    }

    /**
     * PRE_CLOSE only announces PRE_HIDE. On CLOSED with an onHide callback, this class emits
     * PRE_HIDE and HIDDEN itself around onHide(true), because the sheet is not hidden here.
     * Without a callback, hideNow() lets the sheet's own state changes report visibility.
     * RetryEvent follows in both cases.
     */
    fun onCloseStateChanged(state: DragStateController.DragState) {
        when (state) {
            DragStateController.DragState.PRE_CLOSE -> {
                visibilitySubject.onNext(VisibilityEvent.PRE_HIDE)
            }
            DragStateController.DragState.CLOSED -> {
                val onHide = config.onHide
                if (onHide != null) {
                    visibilitySubject.onNext(VisibilityEvent.PRE_HIDE)
                    // true marks a close by dragging; hide() passes false for a programmatic
                    // close.
                    onHide(true)
                    visibilitySubject.onNext(VisibilityEvent.HIDDEN)
                } else {
                    sheet.hideNow()
                }
                actionSubject.onNext(ListEvent.RetryEvent)
            }
        }
    }

    /**
     * Tags the event with the category its picker was built for. ContentState becomes
     * ListItemClick and SelectorState becomes ListItemSelectorClick.
     */
    fun dispatchItemState(
        state: MediaPickerView.ItemState<MediaItem>,
        type: LocalMediaCategory.CategoryType
    ) {
        when (state) {
            is MediaPickerView.ItemState.ContentState -> {
                emitSelected(state.data, state.position, state.state, type)
            }
            is MediaPickerView.ItemState.SelectorState -> {
                emitDeselected(state.data, state.position, state.state, type)
            }
        }
    }

    override fun getEvents(): Observable<ListEvent> {
        // hide() hands out the stream without the Subject, so callers cannot push events into it.
        return actionSubject.hide()
    }

    /**
     * Fired for every bottom-bar click.
     */
    fun emitClearSelection() {
        actionSubject.onNext(ListEvent.EmptyClickEvent)
    }

    open fun getExpandStream(): Observable<Boolean> {
        return expandSubject.hide()
    }

    private fun inflateRoot() {
        rootView = inflateLayout(container)
    }

    /**
     * The completion callback is ignored. pickerFor returns the same cached picker per category,
     * so bind() runs again on that same instance each time the adapter asks for the page.
     */
    private fun createPageAdapterFactory() =
        createPagerAdapterFactory { category, _ ->
            val view = pickerFor(category.type)
            view.bind()
            view
        }

    open fun getVisibilityStream(): Observable<VisibilityEvent> {
        // distinctUntilChanged drops back-to-back repeats. For example, a drag close emits
        // PRE_HIDE on PRE_CLOSE and again on CLOSED when onHide is set; the second is suppressed,
        // then HIDDEN passes.
        return visibilitySubject.hide().distinctUntilChanged()
    }

    /**
     * Runs on every expand-state emission, whatever its value. The flag lets only the first one
     * build the folder list.
     */
    fun loadFolderSelector() {
        if (folderLoaded) {
            return
        }
        folderLoaded = true
        if (config.expandEnabled) {
            folderSelector = createFolderSelector(rootView)
        }
    }

    /**
     * Does nothing before initialize(). An onHide callback replaces the sheet's own hiding
     * entirely. Otherwise allowHide picks the animated hide() over the immediate hideNow().
     */
    override fun hide() {
        if (!initialized) {
            return
        }
        val onHide = config.onHide
        if (onHide != null) {
            onHide(false)
        } else {
            if (config.allowHide) {
                sheet.hide()
            } else {
                sheet.hideNow()
            }
        }
    }

    override fun show() {
        // On the first call the sheet is shown before observeData runs. Later calls skip setup and
        // only show.
        initialize {
            if (config.allowHide) {
                sheet.show()
            } else {
                sheet.showNow()
            }
        }
    }

    open fun createPagerAdapterFactory(factory: (LocalMediaCategory, (completed: Boolean) -> Unit) -> MediaPickerView): (List<Pair<PagerController.PageItem<LocalMediaCategory>, (completed: Boolean) -> Unit>>) -> PagerAdapter =
        { data: List<Pair<PagerController.PageItem<LocalMediaCategory>, (completed: Boolean) -> Unit>> ->
            if (config.lazyAttach) {
                LazyAttachPagerAdapter(data, factory)
            } else {
                SimplePagerAdapter(data, factory)
            }
        }

    private fun updateCloseView(dragging: Boolean) {
        if (config.closeEnabled) {
            closeView?.setDragging(dragging)
        }
    }

    /**
     * bindPager must come before bindCloseView, which reads pagerHolder.getViewPager().
     */
    private fun bindAll(parent: ViewGroup) {
        bindActionBar(parent)
        bindSyncStream(parent)
        bindPager(parent)
        bindCloseView(parent)
        bindTabs(parent)
        bindSelector(parent)
    }

    private fun bindSheet(parent: ViewGroup) {
        val anim = createSheet(parent)
        // Every sheet state change is routed through onVisibilityChanged, which also updates the
        // drag state.
        anim.stateChanges()
            .subscribe(Consumer { onVisibilityChanged(it) }, ErrorHandler.ON_ERROR)
            .addTo(disposables)
        sheet = anim
    }

    /**
     * The bar itself is not stored. Only its click stream is kept, mapped to EmptyClickEvent.
     */
    private fun bindActionBar(parent: ViewGroup) {
        val positive = createBottomBar(parent)
        positive.getClicks()
            .subscribe(Consumer {
                emitClearSelection()
            }, ErrorHandler.ON_ERROR)
            .addTo(disposables)
    }

    private fun bindSyncStream(parent: ViewGroup) {
        // When select-all is disabled, the select-all view is never created.
        if (!config.selectAllEnabled) {
            return
        }
        createSelectAllView(parent).getScrollEvents()
            .subscribe(Consumer { onSyncState(it) }, ErrorHandler.ON_ERROR)
            .addTo(disposables)
    }

    private fun bindPager(parent: ViewGroup) {
        val pagerHolder = createPager(parent)
        pagerHolder.getPageChanges()
            .subscribe(Consumer { onPageSelected(it) }, ErrorHandler.ON_ERROR)
            .addTo(disposables)
        this.pagerHolder = pagerHolder
    }

    /**
     * Attaches to the same mi_scroll_layer container that createSelectAllView uses.
     */
    open fun createBottomBar(parent: ViewGroup): ClickSource {
        val barConfig = config.sheetConfig
        val barContainer = parent.findViewById<ViewGroup>(R.id.mi_scroll_layer)
        return MainActionView(
            barContainer,
            barConfig.showBar,
            barConfig.style
        ).also {
            it.init()
        }
    }

    private fun observeData(lifecycleOwner: LifecycleOwner) {
        // The safe-call chains register nothing when the data source or a sub-source is null. Each
        // group becomes a page labelled with its own name.
        dataSource?.getPreviewSource()?.getGroups()?.observe(lifecycleOwner, Observer { groups ->
            pagerHolder.setPages(groups.map { PagerController.PageItem(it, it.getName()) }, config.limit)
        })
        dataSource?.getFolderSource()?.getPosition()?.observe(lifecycleOwner, Observer {
            onFolderSelected(it)
        })
    }

    private fun bindCloseView(parent: ViewGroup) {
        val builder = config.closeEnabled
        val closable = createCloseView(parent, pagerHolder.getViewPager(), builder)
        // With closing disabled, the controller is still created and stored, but its drag state is
        // never observed and setDragging(false) is not called here.
        if (builder) {
            closable.setDragging(false)
            closable.getDragState()
                .subscribe(Consumer { onCloseStateChanged(it) }, ErrorHandler.ON_ERROR)
                .addTo(disposables)
        }
        closeView = closable
    }

    private fun bindTabs(parent: ViewGroup) {
        val controller = createTabController(parent)
        // The panel's isEnabled stream drives the expand handling, and its isExpanded stream only
        // triggers the one-time folder list load.
        controller.isEnabled().subscribe(Consumer {
            onExpandChanged(it)
        }, ErrorHandler.ON_ERROR)
            .addTo(disposables)
        controller.isExpanded().subscribe(Consumer {
            this.loadFolderSelector()
        }, ErrorHandler.ON_ERROR)
            .addTo(disposables)
        tabController = controller
    }

    open fun createSheet(parent: ViewGroup): AnimatedVisibility {
        val view = parent.findViewById<View>(R.id.mi_sheet_content)
        // The content view is mi_sheet_content, the same view createCloseView wraps.
        val content = config.bottomBarConfig.bottomViewFactory ?: { target: View ->
            val animConfig = config.bottomBarConfig
            ViewSlideAnimator(
                target,
                true,
                animConfig.showInterpolator,
                animConfig.hideInterpolator,
                animConfig.showAnimDuration,
                animConfig.hideAnimDuration
            )
        }
        return AnimatedVisibilityController(parent, contentView = view, animatorFactory = content)
    }

    open fun createSelectAllView(parent: ViewGroup): ScrollEventSource {
        val layerView = parent.findViewById<ViewGroup>(R.id.mi_scroll_layer)
        val toolbarState = dataSource?.getToolbarState()
        return MediaSelectSelectAllView(
            lifecycleOwner,
            layerView,
            toolbarState,
            config.selectAllStyle
        ).also {
            it.init()
        }
    }

    /**
     * The header panel is built on mi_pager_header with mi_drag_view_container as its head.
     * ensureSetup() runs before it is returned.
     */
    open fun createTabController(parent: ViewGroup): ToolbarState {
        val contentContainer = parent.findViewById<ViewGroup>(R.id.mi_pager_header)
        val headContainer = parent.findViewById<ViewGroup>(R.id.mi_drag_view_container)
        return ExpandablePanel(
            contentContainer,
            headContainer,
            config.expandEnabled,
            config.selectConfig.selectCallback
        ).also {
            it.ensureSetup()
        }
    }

    /**
     * Placed in mi_drag_view_container, the same container the header panel uses, and started
     * before it is returned.
     */
    open fun createFolderSelector(parent: ViewGroup): MediaItemHolder<FolderItem> {
        return FolderAdapter(
            parent.context,
            lifecycleOwner,
            dataSource?.getFolderSource(),
            parent.findViewById<ViewGroup>(R.id.mi_drag_view_container),
            true,
            config.selectConfig.selectConfig
        ).also {
            it.start()
        }
    }

    /**
     * The grid is looked up under the given parent, which bindSelector sets to the selection
     * view's container when there is one.
     */
    open fun createMediaSelector(parent: ViewGroup): MediaListViewModel<MediaItem> {
        val source = SelectorAdapter(
            parent.context,
            lifecycleOwner,
            dataSource?.getSelectionManager(),
            parent.findViewById<ViewGroup>(R.id.mi_grid_view),
            adapterConfig = config.selectAllConfig.selectAllConfig
        )
        source.start()
        return source
    }

    private fun bindSelector(parent: ViewGroup) {
        // For example, showSelectionBar = false with compactSelector = true builds only the
        // selection view. The list below also needs showSelectionList.
        if (config.showSelectionBar || config.compactSelector) {
            val selector = createMediaView(parent)
            selector.getItemsFlow()
                .subscribe(Consumer {
                    handleActionState(it)
                }, ErrorHandler.ON_ERROR)
                .addTo(disposables)
            mediaView = selector
        }
        if (config.showSelectionBar && config.showSelectionList) {
            // Falls back to the root when there is no selection view or it gives no container.
            val target = mediaView?.getContainer() ?: parent
            val selector = createMediaSelector(target)
            selector.getItems().subscribe(Consumer { event ->
                if (event is MaterialEvent.MaterialClick) {
                    onItemClicked(event)
                }
            }, ErrorHandler.ON_ERROR)
                .addTo(disposables)
            selector.getViewState()
                .subscribe(Consumer { publishSelectionState(it) }, ErrorHandler.ON_ERROR)
                .addTo(disposables)
            mediaSelector = selector
        }
    }

    open fun inflateLayout(parent: ViewGroup): ViewGroup {
        // With attachToRoot true, LayoutInflater returns the parent itself, so rootView is the
        // container and every findViewById searches all of it.
        return LayoutInflater.from(parent.context).inflate(R.layout.mi_view_container, parent, true) as ViewGroup
    }

    open fun createPager(parent: ViewGroup): PagerController<CategoryBase> {
        // This local val shadows the config field, which is why the tab listener and the anonymous
        // object below reach the field through a qualified this.
        val config = config.pagerConfig
        val pager = parent.findViewById<ViewPager>(R.id.mi_pager)
        // Keeps up to three pages on each side of the current one, so nearby category grids are
        // not torn down on a swipe.
        pager.offscreenPageLimit = 3
        val tab = parent.findViewById<TabLayout>(R.id.mi_pager_tab)
        tab.setSelectedTabIndicatorColor(
            parent.context.resources.getColor(config.firstTabColor)
        )
        tab.setTabTextColors(
            pager.context.resources.getColor(config.thirdTabColor),
            pager.context.resources.getColor(config.secondTabColor)
        )
        tab.setOverScrollMode(View.OVER_SCROLL_NEVER)
        return object : TabbedPagerView(
            pager,
            tab,
            createPageAdapterFactory(),
            getEmptyAdapterFactory(),
            this.config.pagerConfig.tabListener
        ) {
            override fun createConcatAdapter(): PagerAdapterHost<*> {
                // With lazyAttach the adapter becomes ConcatenateViewPagerAdapter. Otherwise the
                // superclass default is used.
                return if (this@MediaImportView.config.lazyAttach) {
                    ConcatenateViewPagerAdapter()
                } else {
                    super.createConcatAdapter()
                }
            }
        }
    }

    open fun createMediaView(parent: ViewGroup): ContainerHost<MediaItem> {
        // The full variant goes into mi_content and also gets the selection sink and style hook.
        // The compact variant goes into the pager header without them. Both are started before
        // they are returned.
        val source: BaseSelectorView<MediaItem> = if (!config.compactSelector) {
            MaterialSelectorView(
                parent.findViewById<ViewGroup>(R.id.mi_content),
                lifecycleOwner,
                dataSource?.getSelectionManager(),
                dataSource?.getSelectionSink(),
                config.selectAllConfig.shouldShowSelectAll(),
                config.selectAllConfig.getTextRes(),
                config.selectAllConfig.selectConfig
            )
        } else {
            MediaItemViewHolder(
                parent.findViewById<ViewGroup>(R.id.mi_pager_header),
                lifecycleOwner,
                dataSource?.getSelectionManager(),
                config.selectAllConfig.shouldShowSelectAll(),
                config.selectAllConfig.getTextRes()
            )
        }
        source.start()
        return source
    }

    override fun createView(category: LocalMediaCategory.CategoryType?, menuId: Int): View? {
        // A null category targets the selection list, which may be absent. Any other category
        // forces its picker to be created if it does not exist yet.
        return if (category == null) {
            mediaSelector?.createItemView(menuId)
        } else {
            pickerFor(category).createItemView(menuId)
        }
    }

    fun pickerFor(category: LocalMediaCategory.CategoryType): MediaPickerView = when (category) {
        LocalMediaCategory.CategoryType.ALL -> getAllSelector()
        LocalMediaCategory.CategoryType.VIDEO -> getVideoSelector()
        LocalMediaCategory.CategoryType.IMAGE -> getImageSelector()
    }

    /**
     * Tells the selection sink which category and page index are now active, then republishes the
     * pair.
     */
    fun onPageSelected(result: Pair<PagerController.PageItem<CategoryBase>, Int>) {
        val category = result.first.data
        dataSource?.getSelectionSink()?.updateSelection(category, result.second)
        pageSubject.onNext(result)
    }

    /**
     * The events subscription is made once per picker, because pickerFor reaches this only through
     * the lazy properties.
     */
    fun createBoundSelector(parent: ViewGroup, category: LocalMediaCategory.CategoryType): MediaPickerView {
        return createSelector(parent, category).also {
            it.getEvents()
                .subscribe(Consumer { state -> dispatchItemState(state, category) }, ErrorHandler.ON_ERROR)
                .addTo(disposables)
        }
    }

    open fun createSelector(
        parent: ViewGroup,
        category: LocalMediaCategory.CategoryType
    ): MediaPickerView {
        // The callback is null when no factory is set or the factory returns null for this
        // category.
        val callback = config.itemCallbackFactory?.invoke(category)
        // The class is chosen by the select-all settings, not by the category. compactSelector is
        // checked first, so compactSelector = true with showSelectAll = true still gives the image
        // grid. These read SelectAllConfig's own flags, not ViewConfig.compactSelector or
        // shouldShowSelectAll().
        return if (config.selectAllConfig.compactSelector) {
            ImageMediaGridAdapter(
                parent.context,
                lifecycleOwner,
                category,
                dataSource?.getSelectionManager(),
                dataSource?.getItemSource(category),
                dataSource?.getSelectionSink(),
                adapterConfig = callback
            )
        } else if (config.selectAllConfig.showSelectAll) {
            VideoMediaGridAdapter(
                parent.context,
                lifecycleOwner,
                category,
                dataSource?.getSelectionManager(),
                dataSource?.getItemSource(category),
                dataSource?.getSelectionSink(),
                adapterConfig = callback
            )
        } else {
            MediaGridAdapter(
                parent.context,
                lifecycleOwner,
                category,
                dataSource?.getSelectionManager(),
                dataSource?.getItemSource(category),
                dataSource?.getSelectionSink(),
                adapterConfig = callback
            )
        }
    }

    /**
     * Wraps the same mi_sheet_content view as the sheet, together with the pager.
     */
    open fun createCloseView(parent: ViewGroup, pager: ViewPager, useDrag: Boolean): DragStateController {
        val target = parent.findViewById<View>(R.id.mi_sheet_content)
        return BottomSheetController(target, pager, useDrag)
    }

    private fun emitSelected(
        item: MediaItem,
        position: Int,
        state: SelectionState,
        type: LocalMediaCategory.CategoryType
    ) {
        actionSubject.onNext(ListEvent.ListItemClick(item, position, state, type))
    }

    private fun emitDeselected(
        item: MediaItem,
        position: Int,
        state: SelectionState,
        type: LocalMediaCategory.CategoryType
    ) {
        actionSubject.onNext(ListEvent.ListItemSelectorClick(item, position, state, type))
    }

    /**
     * The first call runs the lazy creation and subscription of the ALL picker.
     */
    private fun getAllSelector(): MediaPickerView {
        return allSelector
    }

    private fun getVideoSelector(): MediaPickerView {
        return videoSelector
    }

    private fun getImageSelector(): MediaPickerView {
        return imageSelector
    }
}

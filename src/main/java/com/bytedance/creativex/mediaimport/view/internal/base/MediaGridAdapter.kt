/*
 * Shows one media category (video, image or all) as a grid of selectable cells and reports bind
 * and click events to subscribers. Subclasses supply the view holders, and AdapterConfig, filled
 * once by the configure block at construction, sets the grid's layout, spacing, header, footer and
 * factory options. start() sets up the RecyclerView, its decoration and the optional scroll bar,
 * and starts observing the selection manager. bind() either binds at once or waits until the
 * result source reports a loaded category of this grid's type. Selection changes arrive through
 * LiveData and become either full refreshes or per-item payload updates, which rebind cells as
 * partial loads.
 */
package com.bytedance.creativex.mediaimport.view.internal.base

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bytedance.creativex.mediaimport.R
import com.bytedance.creativex.mediaimport.repository.api.CategoryBase
import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory
import com.bytedance.creativex.mediaimport.view.action.MediaPickerView
import com.bytedance.creativex.mediaimport.view.internal.AdapterProvider
import com.bytedance.creativex.mediaimport.view.internal.IndexedPageSource
import com.bytedance.creativex.mediaimport.view.internal.ItemTransformer
import com.bytedance.creativex.mediaimport.view.internal.MediaFilter
import com.bytedance.creativex.mediaimport.view.internal.MediaSelectionManager
import com.bytedance.creativex.mediaimport.view.internal.QueryTextSource
import com.bytedance.creativex.mediaimport.view.internal.ScrollProgressSource
import com.bytedance.creativex.mediaimport.view.internal.SelectionSink
import com.bytedance.creativex.mediaimport.view.internal.SelectionState
import com.bytedance.creativex.mediaimport.view.internal.SpanSizeAdapter
import com.bytedance.creativex.mediaimport.view.internal.image.ImageLoader
import com.bytedance.creativex.mediaimport.view.internal.panel.PlaybackCallback
import com.bytedance.creativex.mediaimport.view.internal.panel.PlaybackController
import com.bytedance.creativex.mediaimport.view.internal.panel.ScrollBarPresenter
import com.bytedance.creativex.mediaimport.view.internal.panel.ScrollPositionListener
import com.bytedance.creativex.mediaimport.view.internal.panel.ScrollStateListener
import com.bytedance.creativex.mediaimport.widget.DecorationWrapperFactory
import com.bytedance.creativex.mediaimport.widget.GridSpacingDecoration
import com.bytedance.creativex.mediaimport.widget.TextItemViewKt.createTextItemView
import com.ss.android.ugc.tools.ToolsContextProvider
import com.ss.android.ugc.tools.utils.DisplayUtils
import com.ss.android.ugc.tools.utils.RxErrorConsumers
import com.ss.android.ugc.tools.view.widget.adapter.SimpleListAdapter
import com.ss.android.ugc.tools.view.widget.state.StateLayout
import com.ss.android.ugc.tools.view.widget.state.StateView
import com.ss.android.ugc.tools.view.widget.state.ViewState
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import kotlin.math.roundToInt

abstract class MediaGridAdapter<DATA>(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    val mediaType: LocalMediaCategory.CategoryType,
    val selectionManager: MediaSelectionManager<DATA>?,
    val positionProvider: IndexedPageSource<DATA>?,
    val resultSource: SelectionSink<CategoryBase>?,
    rootView: ViewGroup,
    anim: Boolean,
    configure: (MediaGridAdapter.AdapterConfig<DATA>.() -> Unit)?,
) : RecyclerListPanel<DATA>(context, lifecycleOwner, positionProvider, rootView, anim),
    MediaPickerView<DATA> {


    /**
     * Filled by the configure block in init; every method here reads it, so settings take effect
     * only from construction onward.
     */
    val config = AdapterConfig<DATA>()
    /**
     * Stays 0 until configureRecyclerView runs in start(); applyItemLayoutParams sizes cells from
     * it, so a holder created before then gets zero width and height.
     */
    var itemWidth: Int = 0

    /**
     * Holds the scroll bar presenter only when config.hasScrollBar is set; otherwise it stays
     * null.
     */
    var scrollController: ScrollProgressSource? = null
    /**
     * Plain bind path: every bind is forwarded as a ContentState event.
     */
    val bindCallback: (DATA, Int, SelectionState) -> Unit =
        { data, position, state -> bindItem(data, position, state) }
    /**
     * Gated bind path, used when config.useSelectionCallback is set: an item produces an event
     * only if it is already selected or the selection manager allows selecting it. With no
     * selection manager, every item passes.
     */
    val selectionCallback: (DATA, Int, SelectionState) -> Unit = { data, position, state ->
        val canSelect = selectionManager?.canSelect(data) ?: true
        if (state.isSelected() || canSelect) {
            bindItem(data, position, state)
        }
    }
    val clickCallback: (DATA, Int, SelectionState) -> Unit =
        { data, position, state -> clickItem(data, position, state) }

    var headerAdapter: com.ss.android.ugc.tools.view.widget.adapter.HeaderAdapter? = null
    var footerAdapter: com.ss.android.ugc.tools.view.widget.adapter.FooterAdapter? = null

    /**
     * One stream carries both bind (ContentState) and click (SelectorState) events; getEvents
     * exposes it read-only.
     */
    val eventSubject: Subject<MediaPickerView.ItemState<DATA>> = PublishSubject.create()
    /**
     * Passes a position through clampPosition when a header fills its own row; otherwise it
     * returns the position unchanged. Both span-size adapters in configureRecyclerView use it.
     */
    val positionMapper: SpanSizeAdapter.SpanSizeLookup = object : SpanSizeAdapter.SpanSizeLookup {
        override fun getSpanSize(position: Int): Int = if (config.hasHeader && config.headerFillsRow) {
            clampPosition(position)
        } else {
            position
        }
    }
    /**
     * Created on first use, so the scroll listener and the scroll bar presenter share one
     * PlaybackCallback instance.
     */
    val lazyDecoration = lazy { provideDecorationStyle() }

    init {
        configure?.invoke(config)
    }

    fun rebind() {
        // Calls the base bind directly, skipping this class's bind override, which would otherwise
        // wait for a reload again.
        super.bind()
    }

    /**
     * 当选中类型变化 需要 更新数据
     */
    fun onMediaTypeChanged(old: MediaFilter, new: MediaFilter) {
        // A full refresh is needed only when the changed filter touches this grid's type. An ALL
        // grid refreshes on any change other than MediaFilter.NON.
        val change = old.findChange(new)
        when (mediaType) {
            LocalMediaCategory.CategoryType.VIDEO -> {
                if (change.contains(MediaFilter.VIDEO)) {
                    listAdapter.notifyDataSetChanged()
                }
            }
            LocalMediaCategory.CategoryType.IMAGE -> {
                if (change.contains(MediaFilter.IMAGE)) {
                    listAdapter.notifyDataSetChanged()
                }
            }
            LocalMediaCategory.CategoryType.ALL -> {
                if (change != MediaFilter.NON) {
                    listAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Acts once: after the first matching category it unregisters itself, so later category
     * switches do not rebind the list again.
     */
    private inner class ReloadObserver(
        private val liveData: LiveData<Pair<CategoryBase, Int>>,
        private val owner: MediaGridAdapter<*>
    ) : Observer<Pair<CategoryBase, Int>> {
        override fun onChanged(data: Pair<CategoryBase, Int>?) {
            // Pairs whose category is not a LocalMediaCategory, and null values, are ignored.
            val category = data?.first as? LocalMediaCategory ?: return
            if (category.type != owner.mediaType) {
                return
            }
            liveData.removeObserver(this)
            owner.rebind()
        }
    }

    fun bindItem(data: DATA, position: Int, state: SelectionState) {
        // The reported position goes through clampPosition, so a header row does not shift the
        // index that subscribers see.
        eventSubject.onNext(
            MediaPickerView.ItemState.ContentState(
                data,
                clampPosition(position),
                state,
                mediaType
            )
        )
    }

    /**
     * Inner adapter over the raw data list; getAdapter may wrap it in header and footer adapters.
     */
    inner class ItemAdapter : SimpleListAdapter<DATA>() {
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            bindItem(holder, position, false)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // config.itemFactory, when set and returning a holder, replaces createViewHolder; a
            // null result falls back to the subclass factory.
            val bindCall = if (config.useSelectionCallback) selectionCallback else bindCallback
            val factory = config.itemFactory

            val viewHolder =
                factory?.invoke(parent, viewType, bindCallback, clickCallback) ?: createViewHolder(
                    parent,
                    viewType,
                    bindCall,
                    clickCallback
                )
            // Every item cell gets the computed width and height before it is first bound.
            applyItemLayoutParams(viewHolder.itemView)
            return viewHolder
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
            // A non-empty payload marks a partial rebind. onItemsChanged sends such payloads for
            // small selection changes.
            bindItem(holder, position, payloads.isNotEmpty())
        }

        override fun getItemViewType(position: Int): Int {
            val data = listAdapter.getItem(position)
            // A resolver that returns null defers to viewTypeOf, which defaults to 0.
            return config.itemTypeResolver?.invoke(position, data)
                ?: viewTypeOf(position, data)

        }

        private fun bindItem(holder: RecyclerView.ViewHolder, position: Int, partLoad: Boolean) {
            val data = listAdapter.getItem(position)
            val state = createBindState(data, position, partLoad)
            // An interceptor that returns true takes over binding completely; false or no
            // interceptor lets bindViewHolder run.
            val intercepted = config.onBindInterceptor?.invoke(holder, position, data, state)
            if (intercepted != true) {
                bindViewHolder(holder, position, data, state)
            }
        }
    }

    /**
     * Header wrapper whose initial visibility comes from config.headerVisibleDefault.
     */
    inner class HeaderAdapter(
        adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>
    ) : com.ss.android.ugc.tools.view.widget.adapter.HeaderAdapter(adapter, config.headerVisibleDefault) {

        override fun bindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
            config.headerBinder?.invoke(holder)
        }

        override fun createHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val viewHolder = config.headerFactory?.invoke(parent) ?: createHeaderHolder(parent)
            // A header that does not fill its row is sized like an item cell, so it sits in one
            // column.
            if (!config.headerFillsRow) {
                applyItemLayoutParams(viewHolder.itemView)
            }
            return viewHolder
        }

        override fun getSpanSize(position: Int, layoutManager: GridLayoutManager): Int {
            // view type of the header item
            return if (getItemViewType(position) == -2147483646) {
                // A header spans all columns when headerFillsRow is set and one column otherwise;
                // other positions keep the base span size.
                if (config.headerFillsRow) {
                    layoutManager.spanCount
                } else {
                    1
                }
            } else {
                super.getSpanSize(position, layoutManager)
            }
        }
    }

    /**
     * Footer wrapper, built like the header: optional custom factory and binder, spanning all
     * columns when footerFillsRow is set.
     */
    inner class FooterAdapter(
        adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>
    ) : com.ss.android.ugc.tools.view.widget.adapter.FooterAdapter(adapter, config.footerVisibleDefault) {

        override fun bindFooterViewHolder(holder: RecyclerView.ViewHolder) {
            config.footerBinder?.invoke(holder)
        }

        override fun createFooterViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val viewHolder = config.footerFactory?.invoke(parent) ?: createFooterHolder(parent)
            if (!config.footerFillsRow) {
                applyItemLayoutParams(viewHolder.itemView)
            }
            return viewHolder
        }

        override fun getSpanSize(position: Int, layoutManager: GridLayoutManager): Int {
            // view type of the footer item
            return if (getItemViewType(position) == Int.MIN_VALUE) {
                if (config.footerFillsRow) {
                    layoutManager.spanCount
                } else {
                    1
                }
            } else {
                super.getSpanSize(position, layoutManager)
            }
        }
    }

    /**
     * Default playback callback is the shared PlaybackController instance; subclasses may return
     * their own.
     */
    open fun provideDecorationStyle(): PlaybackCallback = PlaybackController.INSTANCE

    /**
     * Maps scroll bar progress to an item. For example, with 100 items and fraction 0.25,
     * rawPosition is 25, or 75 in a reversed layout; a fraction of 1.0 gives 100, which is clamped
     * to 99.
     */
    fun scrollToFraction(fraction: Float) {
        val count = listAdapter.itemCount
        val rawPosition = (count * fraction).roundToInt()
        var position = if (isReverseLayout()) {
            count - rawPosition
        } else {
            rawPosition
        }.coerceIn(0, count - 1)
        // At the very top, with adjustForHeader set, position 0 is converted through the header
        // adapter before scrolling.
        if (position == 0 && config.hasHeader && config.adjustForHeader) {
            headerAdapter?.toInnerPosition(position)?.let {
                position = it
            }
        }
        scrollToPosition(position)
    }

    open fun isReverseLayout(): Boolean {
        // GridLayoutManager extends LinearLayoutManager, so the default grid layout takes the
        // first branch. Other managers count as not reversed.
        val manager = recyclerView!!.layoutManager

        return when (manager) {
            is LinearLayoutManager -> {
                manager.reverseLayout
            }
            is StaggeredGridLayoutManager -> {
                manager.reverseLayout
            }
            else -> {
                false
            }
        }
    }

    /**
     * The defaults give a 4-column grid. cacheSize takes spanCount's value only at construction,
     * so changing spanCount later in the configure block leaves cacheSize at 4.
     */
    open class AdapterConfig<DATA>(
        var spanCount: Int = 4,
        var cacheSize: Int = spanCount,
        var scrollToTopOnInsert: Boolean = true,
        var observeReload: Boolean = true,
        var decorate: Boolean = false,
        var maxDiffSize: Int = 20,
        var reversed: Boolean = false,
        var spacing: Float = 1.0f,
        var bottomSpacing: Float = 0.0f,
        var backgroundRes: Int = 0,
        var hasScrollBar: Boolean = false,
        var adjustForHeader: Boolean = false,
        var scrollConfigurator: (ScrollBarPresenter.Config2.() -> Unit)? = null,
        var recycledViewPool: RecyclerView.RecycledViewPool? = null,
        var emptyTextProvider: ((LocalMediaCategory.CategoryType) -> Int?)? = null,
        var itemHeightRatio: Double = 1.0,
        var columnSpacing: Float = 1.5f,
        var sidePadding: Float = 0f,
        var itemAnimator: RecyclerView.ItemAnimator = DefaultItemAnimator(),

        var customAdapterProvider: AdapterProvider? = null,
        var customDecorationFactory: ItemTransformer? = null,
        var useSelectionCallback: Boolean = true,
        var selectableCheck: Boolean = true,

        var hasHeader: Boolean = false,
        var headerVisibleDefault: Boolean = true,
        var headerFillsRow: Boolean = true,
        var headerFactory: ((parent: ViewGroup) -> RecyclerView.ViewHolder?)? = null,
        var headerBinder: ((holder: RecyclerView.ViewHolder) -> Boolean)? = null,

        var hasFooter: Boolean = false,
        var footerVisibleDefault: Boolean = true,
        var footerFillsRow: Boolean = true,
        var footerFactory: ((parent: ViewGroup) -> RecyclerView.ViewHolder?)? = null,
        var footerBinder: ((holder: RecyclerView.ViewHolder) -> Boolean)? = null,

        var itemTypeResolver: ((position: Int, data: DATA) -> Int?)? = null,
        var itemFactory: (
            (parent: ViewGroup,
             viewType: Int,
             bindCall: (DATA, Int, SelectionState) -> Unit,
             clickCall: (DATA, Int, SelectionState) -> Unit) -> RecyclerView.ViewHolder?
        )? = null,
        var onBindInterceptor: (
            (
            holder: RecyclerView.ViewHolder,
            position: Int,
            data: DATA,
            state: MultiSelectViewHolder.ItemState) -> Boolean)? = null,

        var imageConfigurator: (ImageLoader.ImageConfig.() -> Unit)? = null
    ) {

        // Each read builds a new GridSpacingDecoration from the current spanCount, spacing and
        // bottomSpacing, converted from dp to pixels, unless customAdapterProvider is set.
        val adapterProvider: AdapterProvider
            get() {
                return customAdapterProvider ?: GridSpacingDecoration(
                    spanCount,
                    DisplayUtils.dpToPx(ToolsContextProvider.getContext(), spacing).toInt(),
                    reversed,
                    DisplayUtils.dpToPx(ToolsContextProvider.getContext(), bottomSpacing).toInt()
                )
            }

        // Unless overridden, wraps the adapter provider with a decoration factory built from this
        // config.
        val decorationFactory: ItemTransformer
            get() {
                return customDecorationFactory ?: DecorationWrapperFactory(this)
            }
    }

    /**
     * Runs from start(); the scroll bar setup reads recyclerView, which configureRecyclerView has
     * already set up.
     */
    private fun setupRecyclerView() {
        configureRecyclerView()
        setupScrollListener()
    }

    override fun createAdapter(): SimpleListAdapter<DATA> = ItemAdapter()

    /**
     * With observeReload set, binding waits for the result source to report a matching category;
     * otherwise the list is bound immediately.
     */
    override fun bind() {
        if (config.observeReload) {
            observeDataLoaded()
        } else {
            rebind()
        }
    }

    /**
     * Only used when config.decorate is set. The listener shares the lazily created playback
     * callback.
     */
    open fun createItemDecoration2(): RecyclerView.OnScrollListener? = ScrollStateListener(getPlaybackCallback())

    /**
     * 需要监听目录切换
     */
    private fun observeDataLoaded() {
        // Without a result source or its selected-item LiveData, no observer is registered, so
        // this path binds nothing.
        val listen = resultSource ?: return
        val liveData = listen.selectedItem ?: return
        liveData.observe(lifecycleOwner, ReloadObserver(liveData, this))
    }

    private fun setupScrollListener() {
        if (config.hasScrollBar) {
            val view = rootView as ViewGroup
            val progressSource = createScrollBarPresenter(view, recyclerView!!)
            // Each progress value from the scroll bar scrolls the list through scrollToFraction;
            // errors go to the default Rx error consumer.
            progressSource.progress.subscribe(Consumer { scrollToFraction(it) }, RxErrorConsumers.DEFAULT)
            scrollController = progressSource
        }
    }

    override fun start() {
        super.start()
        // Must run after super.start(), since configureRecyclerView and the scroll bar use
        // recyclerView with a non-null assertion.
        setupRecyclerView()
        observe(lifecycleOwner)
        // A background resource of 0 means none is set.
        if (config.backgroundRes != 0) {
            rootView!!.setBackgroundResource(config.backgroundRes)
        }
    }

    override fun getAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder> {
        // The header wraps the item adapter and the footer wraps the result, so the footer adapter
        // is outermost. headerAdapter is kept for the position conversions below.
        var adapter = super.getAdapter()
        if (config.hasHeader) {
            adapter = HeaderAdapter(adapter)
            headerAdapter = adapter
        }
        if (config.hasFooter) {
            adapter = FooterAdapter(adapter)
            footerAdapter = adapter
        }
        return adapter
    }

    open fun computeItemWidth(): Int {
        return with(config) {
            val screenWidth = DisplayUtils.getScreenWidth(context)
            val space = DisplayUtils.dpToPx(context, columnSpacing)
            // Width left after the gaps and both side paddings, divided by the columns. For
            // example, 1080 px of screen, 4 columns and gaps of 4.5 px give (1080 - 3 * 4.5) / 4 =
            // 266.625, truncated to 266.
            val margin = (screenWidth - (spanCount - 1) * space - DisplayUtils.dpToPx(context, sidePadding) * 2) / spanCount
            margin.toInt()
        }
    }

    private fun configureRecyclerView() {
        val recyclerView = recyclerView!!
        recyclerView.setHasFixedSize(true)
        itemWidth = computeItemWidth()
        with(config) {
            // adapterProvider builds a new object on each read, so it is read once here. The span
            // lookup is set both on it and on the transformed result.
            val adapterProvider = adapterProvider
            (adapterProvider as? SpanSizeAdapter)?.setSpanSizeLookup(positionMapper)
            val adapter = decorationFactory.transform(adapterProvider)
            (adapter as? SpanSizeAdapter)?.setSpanSizeLookup(positionMapper)
            recyclerView.addItemDecoration(adapter.adapter)
            // Side padding is applied to both start and end, which matches the two paddings that
            // computeItemWidth subtracts.
            if (sidePadding != 0f) {
                ViewCompat.setPaddingRelative(
                    recyclerView,
                    DisplayUtils.dpToPx(context, sidePadding).toInt(),
                    0,
                    DisplayUtils.dpToPx(context, sidePadding).toInt(),
                    0
                )
            }
            recycledViewPool?.let {
                recyclerView.setRecycledViewPool(it)
            }
            recyclerView.itemAnimator = itemAnimator
            if (decorate) {
                val decoration = createItemDecoration2()
                if (decoration != null) {
                    recyclerView.addOnScrollListener(decoration)
                }
            }
        }
    }

    fun applyItemLayoutParams(view: View) {
        val params = view.layoutParams
        // Height follows width by itemHeightRatio; for example, 266 px at ratio 1.5 gives 399 px.
        val itemHeight = (itemWidth * config.itemHeightRatio).toInt()
        if (params != null) {
            // Existing params are replaced only when both width and height differ from the
            // computed size; a view without params gets new ones.
            if (params.width != itemWidth && params.height != itemHeight) {
                params.width = itemWidth
                params.height = itemHeight
            }
        } else {
            view.layoutParams = ViewGroup.LayoutParams(itemWidth, itemHeight)
        }
    }

    /**
     * 通过选择管理器更新 ，更新数据
     */
    private fun observe(owner: LifecycleOwner) {
        selectionManager?.apply {
            // Three streams drive updates: the items whose selection changed, the selectable set
            // (full refresh), and the filter change pair.
            getItemsByFilter(mediaType).observe(owner, Observer { items -> onItemsChanged(items) })
            getSelectableFor(mediaType).observe(owner, Observer { listAdapter.notifyDataSetChanged() })
            getSelectionRange().observe(owner, Observer {
                val pair = it ?: return@Observer
                // Pairs with either side null are dropped before they are compared.
                if (pair.second == null || pair.first == null) return@Observer
                onMediaTypeChanged(pair.first!!, pair.second!!)
            })
        }
    }

    /**
     * 选中数据源发生变化，刷新item
     */
    fun onItemsChanged(items: List<DATA>) {
        // Above maxDiffSize (20 by default) the whole list is refreshed. Otherwise each item found
        // by the position provider is refreshed with a payload, which reaches the partial-bind
        // path. Items that are not found, or a missing provider, cause no update.
        if (items.size > config.maxDiffSize) {
            listAdapter.notifyDataSetChanged()
        } else {
            items.forEach { data ->
                positionProvider?.indexOf(data)?.let { position ->
                    if (position >= 0) {
                        listAdapter.notifyItemChanged(position, Placeholder.getSentinel())
                    }
                }
            }
        }
    }

    /**
     * 空状态的提示文案，随媒体类型变化
     */
    override fun createStateView(view: View): StateView<ViewState> {
        val stateView = super.createStateView(view)
        if (stateView is StateLayout) {
            // Only a StateLayout gets the custom empty view; other state views are returned
            // unchanged.
            stateView.setStateView(ViewState.EMPTY) { container ->
                val title =
                    config.emptyTextProvider?.invoke(mediaType) ?: when (mediaType) {
                        LocalMediaCategory.CategoryType.VIDEO -> {
                            R.string.aweme_import_empty_video
                        }
                        LocalMediaCategory.CategoryType.IMAGE -> {
                            R.string.aweme_import_empty_image
                        }
                        LocalMediaCategory.CategoryType.ALL -> {
                            R.string.aweme_import_empty_media
                        }
                    }
                createTextItemView(container) {
                    it.setText(title)
                }
            }
        }
        return stateView
    }

    open fun createHeaderHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Both default header and footer holders are PlaceholderViewHolder instances.
        return PlaceholderViewHolder(parent)
    }

    open fun createFooterHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return PlaceholderViewHolder(parent)
    }

    open fun formatPosition(position: Int): CharSequence = position.toString()

    open fun createPositionListener(view: RecyclerView): QueryTextSource {
        // The scroll bar shows each position as text through formatPosition, which by default is
        // the plain number.
        return ScrollPositionListener(view) { position ->
            formatPosition(position)
        }
    }

    override fun createLayoutManager(recyclerView: RecyclerView): RecyclerView.LayoutManager {
        // Vertical, non-reversed grid. The view cache size also comes from config here, so it
        // applies whenever this layout manager is created.
        val manager = GridLayoutManager(context, config.spanCount, RecyclerView.VERTICAL, false)
        manager.setRecycleChildrenOnDetach(true)
        recyclerView.setItemViewCacheSize(config.cacheSize)
        return manager
    }

    override fun toItemPosition(adapterPosition: Int): Int {
        // Converts back through the header adapter so that the header counts in the outer
        // position.
        var position = super.toItemPosition(adapterPosition)
        if (config.hasHeader) {
            headerAdapter?.toOuterPosition(position)?.let {
                position = it
            }
        }
        return position
    }

    override fun clampPosition(adapterPosition: Int): Int {
        var position = adapterPosition
        if (config.hasHeader) {
            // Outer adapter positions become inner data positions before the base class clamps
            // them.
            headerAdapter?.toInnerPosition(position)?.let {
                position = it
            }
        }
        return super.clampPosition(position)
    }

    open fun createScrollBarPresenter(
        container: ViewGroup,
        targetView: RecyclerView
    ): ScrollProgressSource {
        // The presenter is started before it is returned, so its progress stream is active when
        // setupScrollListener subscribes.
        val presenter = ScrollBarPresenter(
            container,
            targetView,
            createPositionListener(targetView),
            getPlaybackCallback(),
            config.scrollConfigurator
        )
        presenter.start()
        return presenter
    }

    override fun createDiffCallback(old: List<DATA>, new: List<DATA>?): DiffUtil.Callback? {
        // Returns no diff callback for any pair of lists.
        return null
    }

    override fun createUpdateCallback(
        adapter: SimpleListAdapter<DATA>,
        view: RecyclerView
    ): ListUpdateCallback {
        val callback = super.createUpdateCallback(adapter, view)
        return object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) {
                callback.onInserted(position, count)
                // Only an insert at position 0 scrolls to the top, and only when
                // scrollToTopOnInsert is set. All other updates are forwarded unchanged.
                if (position == 0 && config.scrollToTopOnInsert) {
                    this@MediaGridAdapter.scrollToPosition(0)
                }

            }

            override fun onChanged(position: Int, count: Int, payload: Any?) {
                callback.onChanged(position, count, payload)
            }

            override fun onRemoved(position: Int, count: Int) {
                callback.onRemoved(position, count)
            }

            override fun onMoved(fromPosition: Int, toPosition: Int) {
                callback.onMoved(fromPosition, toPosition)
            }
        }
    }

    override fun getEvents(): Observable<MediaPickerView.ItemState<DATA>> {
        // hide() keeps callers from pushing events into the subject.
        return eventSubject.hide()
    }

    fun getPlaybackCallback(): PlaybackCallback {
        return lazyDecoration.value
    }

    fun clickItem(data: DATA, position: Int, state: SelectionState) {
        // Subscribers receive the SelectorState before the selection manager records the new
        // state.
        eventSubject.onNext(
            MediaPickerView.ItemState.SelectorState(
                data,
                clampPosition(position),
                state,
                mediaType
            )
        )
        selectionManager?.setSelectState(data, state)
    }

    open fun createBindState(
        data: DATA,
        position: Int,
        partLoad: Boolean
    ): MultiSelectViewHolder.ItemState {
        // Without a selection manager, the state is not selected, with index -1, not preselected
        // and deselectable. Selectable starts as true.
        var state = MultiSelectViewHolder.ItemState.DefaultItemState(
            selectionManager?.getSelectStateOf(data) ?: SelectionState.NON_SELECTED,
            selectionManager?.indexOf(data) ?: -1, partLoad, true,
            selectionManager?.isPreselected(data) ?: false,
            selectionManager?.canDeselect(data) ?: true
        )
        // With selectableCheck set, the selectable flag is replaced by the selection manager's
        // canSelect result; every other field is copied unchanged.
        if (config.selectableCheck) {
            state = state.copy(state.selectedState, state.selectionIndex, state.isPartLoad, selectionManager?.canSelect(data) ?: true, state.isPreselected, state.isSupportMultiSelect)
        }
        return state
    }

    /**
     * Single view type by default; itemTypeResolver, when it returns a value, overrides it.
     */
    open fun viewTypeOf(position: Int, data: DATA) = 0
    open fun onViewAttached(holder: RecyclerView.ViewHolder) {}
    /**
     * Called only when config.itemFactory is absent or returns null; bindCall is the gated or
     * plain bind callback, chosen by useSelectionCallback.
     */
    abstract fun createViewHolder(
        parent: ViewGroup,
        viewType: Int,
        bindCall: (DATA, Int, SelectionState) -> Unit,
        clickCall: (DATA, Int, SelectionState) -> Unit
    ): RecyclerView.ViewHolder

    /**
     * Skipped for any position whose onBindInterceptor returns true.
     */
    abstract fun bindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        data: DATA,
        state: MultiSelectViewHolder.ItemState
    )

    open fun onViewDetached(holder: RecyclerView.ViewHolder) {}
}

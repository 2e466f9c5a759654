/*
 * Feeds a RecyclerView of mixed music-picker rows held as a list of Any. Each item is mapped to an
 * integer view type by its class, the holder for that type is inflated with an anonymous listener
 * that forwards UI events to a single ChooseMusicListener, and binding casts the holder and item
 * back before calling the holder's bind method. An optional extraInfoHelper is consulted first for
 * search-info view types, holder creation and binding, and it is told about attach, detach and
 * window events. The currentModel field and the checked flag of the first SelectionState item are
 * shared across several row types. The footer is a MultipleStatusView whose empty view is a
 * caller-supplied status view.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.music.holder.MusicListViewHolder as ChooseMusicCardViewHolder
import com.ss.android.ugc.sicily.common.ui.base.MultipleStatusView
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.choosemusic.model.ChooseMusicResult
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.choosemusic.searchmusic.api.ISearchMusicService
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.dependencies.external.LogService
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.new_model.MusicBuzModel
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.helper.model.SearchKeyword
import com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.locator.MusicServiceLocator
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.bean.MusicCollectionState as ClassifyCardBean
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.bean.EmptyState
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.bean.LocalMusicInfo
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.bean.Marker
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.bean.MusicBannerItem
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.bean.MusicItem
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.bean.MusicListState
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.bean.MusicPageState
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.bean.MusicSelection
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.bean.MusicTabState
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.bean.RecordHolder
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.bean.Reserved
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.bean.SelectionState
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.bean.ShowOptions
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.viewholder.BannerViewHolder as ChooseMusicBannerViewHolder
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.viewholder.MusicHeaderViewHolder as ChooseMusicBuzRecommendViewHolder
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.viewholder.MusicGridViewHolder as ChooseMusicClassifyCardVerticalViewHolder
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.viewholder.MusicCategoryViewHolder as ChooseMusicClassifyCardViewHolder
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.viewholder.MusicItemViewHolder as ChooseMusicClassifyViewHolder
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.search.viewholder.GeneralMusicViewHolder as ChooseMusicGeneralViewHolder
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.viewholder.MusicViewHolder as ChooseMusicLocalMediaViewHolder
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.viewholder.ActionViewHolder as ChooseMusicSelectMediaBtnViewHolder
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.viewholder.ToggleViewHolder as ChooseMusicSelectMediaEditTabViewHolder
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.viewholder.SectionViewHolder as ChooseMusicStoragePermissionViewHolder
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.viewholder.FilterViewHolder as ChooseMusicTabViewHolder
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.viewholder.MusicTypeViewHolder as ChooseMusicTabViewHolderWithLocal
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.viewholder.HeaderViewHolder
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.viewholder.MusicBannerView
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.viewholder.MusicCorrectionViewHolder as SearchMusicCorrectViewHolder
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.viewholder.TextItemViewHolder as SearchMusicHistoryClearViewHolder
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.viewholder.MusicSuggestViewHolder as SearchMusicHistoryViewHolder
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.viewholder.ChooseMusicHolder as SearchMusicSugViewHolder
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.view.adapter.BaseListAdapter

/**
 * The showHistory flag is handed unchanged to every search history keyword holder (type 1024) and
 * every clear-history holder (type 1025) this adapter creates. The element type is Any because one
 * list mixes tabs, cards, banners, search rows and local media rows, and getDataItemViewType tells
 * them apart by runtime class.
 */
class ChooseMusicAdapter(private val showHistory: Boolean = false) :
    BaseListAdapter<Any>() {
    /**
     * The model treated as the one now playing. The general, recommend and card holders compare
     * each row's model to it with ==, and local media holders read it through getCurrentModel.
     * Assigning it does not rebind any rows, so the caller has to notify the adapter before
     * visible rows can reflect the change.
     */
    var currentModel: MusicBuzModel? = null
    /**
     * Hook that takes precedence in holder creation and binding, and that supplies view types for
     * SearchMusicInfo items. Set it before the adapter is attached, or onAttachedToRecyclerView
     * will not be forwarded to it for that attachment.
     */
    var extraInfoHelper: ISearchMusicService.ExtraInfoHelper? = null
    /**
     * Receives every forwarded UI event through a safe call. While it is null, events are dropped
     * and the fallbacks apply: default DisplayFlags, rank -1, not selectable, and no local tab.
     */
    var listener: ChooseMusicListener? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Filled on the first creation of a type-256 holder. Every later request for type 256 returns
     * this same instance instead of inflating a new view. The caller may also preset it.
     */
    var categoryHolder: ChooseMusicClassifyCardViewHolder? = null
    /**
     * The same caching as categoryHolder, but for type 257, the loaded grid variant of the
     * classify card.
     */
    var gridHolder: ChooseMusicClassifyCardVerticalViewHolder? = null

    /**
     * Created on first access through lazy, so the log service is resolved only when the adapter
     * first logs an unknown type or missing data.
     */
    private val logService: LogService by lazy(LogServiceProvider)

    /**
     * A single instance shared by all history keyword holders. It forwards both clicks to the
     * current listener at click time, so replacing listener later also redirects holders that
     * already exist.
     */
    private val historyListener = object : SearchMusicHistoryViewHolder.MusicItemListener {
        override fun onItemClick(keyword: SearchKeyword, holder: SearchMusicHistoryViewHolder) {
            listener?.onItemClick(keyword, holder)
        }

        override fun onActionClick(keyword: SearchKeyword, holder: SearchMusicHistoryViewHolder) {
            listener?.onActionClick(keyword, holder)
        }
    }
    /**
     * The empty object relies on the default methods of ChooseMusicCallback, so suggestion rows
     * (type 1040) report nothing back to the adapter or the listener.
     */
    private val callback = object : SearchMusicSugViewHolder.ChooseMusicCallback {}

    /**
     * Counts the list directly when it exists and falls back to the base count when it is null, so
     * an adapter with no items never throws here.
     */
    override fun getDataCount(): Int =
        if (items == null) super.getDataCount() else items!!.size

    //记录Footer的状态View
    private var statusView: View? = null
    /**
     * The footer holder from the most recent createFooterViewHolder call. setStatusView uses it to
     * apply a status view that arrives after the footer has been built.
     */
    private var footerHolder: RecyclerView.ViewHolder? = null

    /**
     * Calls super first and then the helper, so the base adapter's attach handling has already run
     * when the helper sees the holder. The detach and recycle overrides keep the same order.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        extraInfoHelper?.onViewAttached(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        extraInfoHelper?.onViewDetached(holder)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is RecyclableViewHolder) {
            // nothing is released for this holder type
        }
    }

    /**
     * Stores the RecyclerView and passes it to the helper. The helper call happens only if
     * extraInfoHelper was set before this point.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        extraInfoHelper?.onAttachedToRecyclerView(recyclerView)
    }

    /**
     * Clears the stored reference before telling the helper, so the adapter does not keep a
     * RecyclerView it has been removed from.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
        extraInfoHelper?.onDetachedFromRecyclerView(recyclerView)
    }

    /**
     * The base class builds the footer. If a status view was supplied earlier, it becomes the
     * empty view of the footer's MultipleStatusView, so the order of setStatusView and footer
     * creation does not matter.
     */
    override fun createFooterViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        footerHolder = super.createFooterViewHolder(parent)
        statusView?.let {
            // A View can have only one parent, and adding one that is still attached makes Android
            // throw. The status view is therefore detached from any earlier footer before it is
            // installed in this one.
            if (it.parent != null) {
                (it.parent as ViewGroup).removeView(it)
            }
            // This relies on the base footer's itemView being a MultipleStatusView; any other view
            // type makes the cast throw ClassCastException.
            val msv = footerHolder!!.itemView as MultipleStatusView
            // A new builder replaces the old one, so only the empty view configured here is
            // carried into the footer's builder.
            msv.builder = msv.newBuilder().setEmptyView(it)
        }
        return footerHolder!!
    }

    /**
     * Saves the view for footers created later and, if a footer already exists, rebuilds its
     * builder at once with this view as the empty view.
     */
    fun setStatusView(view: View) {
        this.statusView = view
        this.footerHolder?.also { holder ->
            val msv = holder.itemView as MultipleStatusView
            msv.builder = msv.newBuilder().setEmptyView(view)
        }
    }

    /**
     * Maps the data item at [position] to the view type that creates and binds its holder.
     */
    override fun getDataItemViewType(position: Int): Int {
        // Copying the property into a local makes the null check below cover the same value that
        // gets indexed.
        val items = items
        if (items != null) {
            val data = items[position]
            // Each class maps to a fixed code. A classify card gives 257 when loaded (grid) and
            // 256 otherwise. A tab state gives 513 only when the local-music setting is on and
            // listener.isLocalEnabled() is true, so a null listener gives 512. SearchMusicInfo
            // takes whatever type the helper returns, or 0 without a helper. Any other class is
            // logged and gets 0. For example, an unloaded card is 256 and a MusicModel is 1280.
            val viewType = when (data) {
                is ClassifyCardBean -> if (data.loaded) 257 else 256
                is MusicTabState -> if (MusicServiceLocator.getService().provideSettingConfig().isLocalMusicEnabled() && listener?.isLocalEnabled() == true) 513 else 512
                is MusicBuzModel -> 768
                is ISearchMusicService.SearchMusicInfo -> extraInfoHelper?.getItemViewType(data, position)
                    ?: 0
                is SearchKeyword -> 1024
                is Reserved -> 1025
                is ChooseMusicResult -> 1040
                is MusicItem -> 1056
                is MusicModel -> 1280
                is MusicPageState -> 1536
                is MusicListState -> 1792
                is MusicSelection -> 2048
                is EmptyState -> 2304
                is SelectionState -> 4096
                is LocalMusicInfo -> 4352
                is ShowOptions -> 4608
                is RecordHolder -> 4864
                is Marker -> 8193
                else -> logService.logEvent("choose_music getBasicItemViewType unknown Item type position $position")
                    .let { 0 }
            }
            return viewType
        } else {
            // A null list is logged with the requested position and mapped to type 0, just like an
            // unrecognised item.
            logService.logEvent("choose_music getBasicItemViewType data is null position $position")
            return 0
        }
    }

    override fun createDataViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder? {
        // If the helper returns a holder, that holder wins even for codes this adapter also
        // handles, so the helper can replace any row type.
        extraInfoHelper?.onCreateViewHolder(parent, viewType, this)?.let { return it }
        return when (viewType) {
            // Plain tab bar. A selected tab is passed straight to listener.onTypeSelected.
            512 -> {
                val view = ChooseMusicTabViewHolder.Companion.inflate(parent)
                ChooseMusicTabViewHolder(view, object : ChooseMusicTabViewHolder.Listener {
                    override fun onTypeSelected(type: MusicTabState.MusicTab) {
                        listener?.onTypeSelected(type)
                    }
                })
            }
            // Tab bar with a local entry, chosen in getDataItemViewType only when local music is
            // enabled. It reuses the plain tab bar's Listener interface.
            513 -> {
                val view = ChooseMusicTabViewHolderWithLocal.FACTORY.inflate(parent)
                ChooseMusicTabViewHolderWithLocal(view, object : ChooseMusicTabViewHolder.Listener {
                    override fun onTypeSelected(
                        type: MusicTabState.MusicTab
                    ) {
                        listener?.onTypeSelected(type)
                    }
                })
            }
            // General search-result row. The display flags are read once, here at creation, so
            // later changes to listener.displayFlags reach only holders created afterwards.
            768 -> {
                val view = ChooseMusicGeneralViewHolder.createItemView(parent)
                val flags = listener?.displayFlags ?: ChooseMusicGeneralViewHolder.DisplayFlags()
                ChooseMusicGeneralViewHolder(view, flags, object : ChooseMusicGeneralViewHolder.MusicActionListener {
                    override fun onMusicClick(model: MusicBuzModel, holder: ChooseMusicGeneralViewHolder) {
                        listener?.onMusicClick(model, holder)
                    }


                    override fun onPauseMusic(model: MusicBuzModel, holder: ChooseMusicGeneralViewHolder) {
                        listener?.onPauseMusic(model, holder)
                    }

                    override fun onMusicAction(
                        model: MusicBuzModel,
                        holder: ChooseMusicGeneralViewHolder,
                        config: ISearchMusicService.CutMusicConfig
                    ) {
                        listener?.onMusicAction(model, holder, config)
                    }

                    override fun onAddMusic(
                        model: MusicBuzModel,
                        holder: ChooseMusicGeneralViewHolder,
                        value: Int?
                    ) {
                        listener?.onAddMusic(model, holder, value)
                    }

                    override fun onSeekTo(
                        model: MusicBuzModel,
                        holder: ChooseMusicGeneralViewHolder,
                        process: Int,
                        type: Int
                    ) {
                        // The holder argument is not passed on; the listener receives only the
                        // model, the progress value and the type.
                        listener?.onSeekTo(model, process, type)
                    }

                    // A row counts as playing only when its model equals currentModel, so with
                    // currentModel null no row is playing.
                    override fun isCurrentlyPlaying(model: MusicBuzModel): Boolean = model == currentModel

                    // Returns -1 when there is no listener, matching the default of
                    // MusicItemCallback.getRank.
                    override fun getRank(model: MusicBuzModel): Int =
                        listener?.getRank(model) ?: -1

                    // Cutting is allowed only where the listener reports the model as selectable,
                    // and never without a listener.
                    override fun canCut(model: MusicBuzModel): Boolean =
                        listener?.isSelectable(model) ?: false

                }, extraInfoHelper)
            }
            // History keyword row. It uses the shared historyListener and the constructor's
            // showHistory flag.
            1024 -> {
                val view = SearchMusicHistoryViewHolder.FACTORY.inflate(parent)
                SearchMusicHistoryViewHolder(view, showHistory, historyListener)
            }
            // Clear-history row. A click calls listener.onClearHistory.
            1025 -> {
                val view = SearchMusicHistoryClearViewHolder.FACTORY.inflate(parent)
                SearchMusicHistoryClearViewHolder(view, showHistory, object : SearchMusicHistoryClearViewHolder.ItemClickListener {
                    override fun onItemClick() {
                        listener?.onClearHistory()
                    }
                })
            }
            1040 -> {
                val view = SearchMusicSugViewHolder.factory.inflate(parent)
                SearchMusicSugViewHolder(view, callback)
            }

            // Spelling-correction row. The clicked item's path is sent as the keyword string to
            // onKeywordCorrect.
            1056 -> {
                val view = SearchMusicCorrectViewHolder.FACTORY.inflate(parent)
                SearchMusicCorrectViewHolder(view, object : SearchMusicCorrectViewHolder.CorrectionListener {
                    override fun onCorrectionClick(item: MusicItem, holder: SearchMusicCorrectViewHolder) {
                        listener?.onKeywordCorrect(item.path, holder)
                    }
                })
            }

            // Single classify row. A click forwards the MusicModel through
            // ItemCallback.onMusicClick.
            1280 -> {
                val view = ChooseMusicClassifyViewHolder.Companion.inflate(parent)
                ChooseMusicClassifyViewHolder(view, object : ChooseMusicClassifyViewHolder.Listener {
                    override fun onMusicClick(model: MusicModel) {
                        listener?.onMusicClick(model)
                    }

                })
            }
            // Unloaded classify card. A cached instance is returned as is, and a new one is
            // inflated and cached only when none exists yet.
            256 -> {
                val holder = categoryHolder
                if (holder != null) {
                    holder
                } else {
                    val view = ChooseMusicClassifyCardViewHolder.Companion.inflate(parent)
                    ChooseMusicClassifyCardViewHolder(view, object : ChooseMusicClassifyCardViewHolder.Listener {
                        override fun onMusicClick(model: MusicModel) {
                            listener?.onMusicClick(model)
                        }

                        override fun onMoreClick() {
                            listener?.onMoreClick()
                        }
                    }).also { categoryHolder = it }
                }
            }
            // Loaded grid card. It uses the same create-once caching as type 256, stored in
            // gridHolder, and maps item and more clicks onto the same listener methods as type
            // 256.
            257 -> {
                val holder = gridHolder
                if (holder != null) {
                    holder
                } else {
                    val view = ChooseMusicClassifyCardVerticalViewHolder.CREATOR.inflate(parent)
                    ChooseMusicClassifyCardVerticalViewHolder(view, object : ChooseMusicClassifyCardVerticalViewHolder.GridListener{
                        override fun onItemClicked(model: MusicModel) {
                            listener?.onMusicClick(model)
                        }
                        override fun onMoreClicked() {
                            listener?.onMoreClick()
                        }
                    }).also { gridHolder = it }
                }
            }
            // Music page card that contains general rows. Its callbacks add the page state and the
            // card holder to each event, so the listener knows which card a row belongs to.
            1536 -> {
                val view = ChooseMusicCardViewHolder.inflateItem(parent)
                ChooseMusicCardViewHolder(view, object : ChooseMusicCardViewHolder.MusicListCallback {
                    override fun getItemProvider(): ChooseMusicGeneralViewHolder.DisplayFlags =
                        listener?.displayFlags ?: ChooseMusicGeneralViewHolder.DisplayFlags()

                    override fun onSelect(
                        model: MusicBuzModel,
                        holder: ChooseMusicGeneralViewHolder,
                        page: MusicPageState,
                        cardHolder: ChooseMusicCardViewHolder
                    ) {
                        listener?.onSelect(model, holder, page, cardHolder)
                    }

                    override fun onPlay(
                        model: MusicBuzModel,
                        holder: ChooseMusicGeneralViewHolder,
                        page: MusicPageState,
                        cardHolder: ChooseMusicCardViewHolder
                    ) {
                        listener?.onPlay(model, holder, page, cardHolder)
                    }

                    override fun onUse(
                        model: MusicBuzModel,
                        holder: ChooseMusicGeneralViewHolder,
                        page: MusicPageState,
                        cardHolder: ChooseMusicCardViewHolder
                    ) {
                        listener?.onUse(model, holder, page, cardHolder)
                    }

                    override fun onMoreClick(page: MusicPageState, cardHolder: ChooseMusicCardViewHolder) {
                        listener?.onMoreClick(page, cardHolder)
                    }

                    override fun onSeek(
                        model: MusicBuzModel,
                        holder: ChooseMusicGeneralViewHolder,
                        page: MusicPageState,
                        cardHolder: ChooseMusicCardViewHolder
                    ) {
                        listener?.onSeek(model, holder, page, cardHolder)
                    }

                    // Uses the same selectable rule as canCut in the general row, false without a
                    // listener.
                    override fun isSelectable(model: MusicBuzModel): Boolean {
                        return listener?.isSelectable(model) ?: false
                    }

                    // Playable here means "is the current model", the same test as
                    // isCurrentlyPlaying in the general row.
                    override fun isPlayable(model: MusicBuzModel): Boolean {
                        return model == currentModel
                    }


                })
            }
            // Banner strip. Both click and exposure events carry the list state, the banner item
            // and its index.
            1792 -> {
                val view = MusicBannerView.CREATOR.inflate(parent)
                ChooseMusicBannerViewHolder(view, object : MusicBannerView.BannerListener {
                    override fun onBannerClick(
                        state: MusicListState,
                        item: MusicBannerItem,
                        index: Int
                    ) {
                        listener?.onBannerItemClick(state, item, index)
                    }

                    override fun onBannerExposed(
                        state: MusicListState,
                        item: MusicBannerItem,
                        index: Int
                    ) {
                        // Exposure events are reported through onBannerItemAction.
                        listener?.onBannerItemAction(state, item, index)
                    }

                })
            }
            // Recommend header. It implements the same callbacks as the general row plus
            // getItemProvider, and each callback follows the same rules and defaults.
            2048 -> {
                val view = ChooseMusicBuzRecommendViewHolder.CREATOR.inflate(parent)
                ChooseMusicBuzRecommendViewHolder(view, object : ChooseMusicBuzRecommendViewHolder.ItemSource {
                    override fun onMusicClick(model: MusicBuzModel, holder: ChooseMusicGeneralViewHolder) {
                        listener?.onMusicClick(model, holder)
                    }

                    override fun onPauseMusic(model: MusicBuzModel, holder: ChooseMusicGeneralViewHolder) {
                        listener?.onPauseMusic(model, holder)
                    }

                    override fun onMusicAction(
                        model: MusicBuzModel,
                        holder: ChooseMusicGeneralViewHolder,
                        config: ISearchMusicService.CutMusicConfig
                    ) {
                        listener?.onMusicAction(model, holder, config)
                    }

                    override fun onAddMusic(
                        model: MusicBuzModel,
                        holder: ChooseMusicGeneralViewHolder,
                        value: Int?
                    ) {
                        listener?.onAddMusic(model, holder, value)
                    }

                    override fun onSeekTo(
                        model: MusicBuzModel,
                        holder: ChooseMusicGeneralViewHolder,
                        process: Int,
                        type: Int
                    ) {
                        listener?.onSeekTo(model, process, type)
                    }

                    override fun canCut(model: MusicBuzModel): Boolean {
                        return listener?.isSelectable(model) ?: false
                    }

                    override fun isCurrentlyPlaying(model: MusicBuzModel): Boolean {
                        return model == currentModel
                    }

                    override fun getItemProvider(): ChooseMusicGeneralViewHolder.DisplayFlags =
                        listener?.displayFlags ?: ChooseMusicGeneralViewHolder.DisplayFlags()


                })
            }
            // Select-media button shown for an EmptyState item. A click calls onSelectMediaClick.
            2304 -> {
                val view = ChooseMusicSelectMediaBtnViewHolder.Companion.inflate(parent)
                ChooseMusicSelectMediaBtnViewHolder(view, object : ChooseMusicSelectMediaBtnViewHolder.Listener {
                    override fun onActionClick() {
                        listener?.onSelectMediaClick()
                    }
                })
            }
            // Edit toggle bound to a SelectionState item. Local media rows read the checked flag
            // of that item, so flipping it changes how they draw.
            4096 -> {
                val view = ChooseMusicSelectMediaEditTabViewHolder.Companion.inflate(parent)
                ChooseMusicSelectMediaEditTabViewHolder(view, object : ChooseMusicSelectMediaEditTabViewHolder.Listener {
                    override fun onItemClick() {
                        // The listener is told first, before the flag is flipped, so it still sees
                        // the old checked value in the list. The !! throws if items is null at
                        // click time.
                        listener?.onToggleClick()
                        // flip the first edit-tab item and redraw the list
                        items!!.find { it is SelectionState }
                            ?.let { it as? SelectionState }
                            ?.also { it.checked = !it.checked }
                        // A full refresh is used because every local media row, and not only this
                        // toggle, must rebind with the new checked value.
                        notifyDataSetChanged()
                    }
                })
            }
            // Local media row. The display flags are read once at creation, and the row reads the
            // playing model through getCurrentModel whenever it asks.
            4352 -> {
                val view = ChooseMusicLocalMediaViewHolder.getItemView(parent)
                val flags = listener?.displayFlags ?: ChooseMusicGeneralViewHolder.DisplayFlags()
                ChooseMusicLocalMediaViewHolder(
                    view, flags,
                    object : ChooseMusicLocalMediaViewHolder.ActionListener {
                        // Returns the live field, so the row sees the latest currentModel without
                        // being recreated.
                        override fun getCurrentModel(): MusicBuzModel? = currentModel
                        override fun onItemClick(info: LocalMusicInfo, holder: ChooseMusicLocalMediaViewHolder) {
                            listener?.onItemClick(info, holder)
                        }

                        override fun onPlayClick(info: LocalMusicInfo, holder: ChooseMusicLocalMediaViewHolder) {
                            listener?.onPlayClick(info, holder)
                        }

                        override fun onUseClick(info: LocalMusicInfo, holder: ChooseMusicLocalMediaViewHolder) {
                            listener?.onCutClick(info, holder)
                        }

                        override fun onMoreClick(info: LocalMusicInfo, holder: ChooseMusicLocalMediaViewHolder) {
                            listener?.onUseClick(info, holder)
                        }

                        override fun onCutClick(info: LocalMusicInfo, holder: ChooseMusicLocalMediaViewHolder) {
                            listener?.onMoreClick(info, holder)
                        }

                        override fun onSecondaryAction(info: LocalMusicInfo, holder: ChooseMusicLocalMediaViewHolder) {
                            listener?.onSecondaryAction(info, holder)
                        }

                    }
                )
            }
            // Storage permission prompt for a ShowOptions item. Its action calls
            // onStoragePermissionClick.
            4608 -> {
                val view = ChooseMusicStoragePermissionViewHolder.Companion.inflate(parent)
                ChooseMusicStoragePermissionViewHolder(view, object : ChooseMusicStoragePermissionViewHolder.Listener {
                    override fun onActionClick() {
                        listener?.onStoragePermissionClick()
                    }
                })
            }
            // Header row with no listener; it forwards no events.
            4864 -> {
                val view = HeaderViewHolder.Companion.inflate(parent)
                HeaderViewHolder(view)
            }
            else -> {
                // Unknown codes, including 0 from unrecognised items, are logged and return null.
                // Creating and placing a holder is then up to the base adapter.
                logService.logEvent("choose_music onCreateBasicViewHolder unknown type $viewType")
                return null
            }
        }
    }

    /**
     * The view type is computed again from the item, the helper may take over binding, and
     * otherwise each branch checks the item's class before casting the holder. An item whose class
     * does not match its branch is skipped silently. items!! throws if the list is null.
     */
    override fun bindDataViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        val dataItem = items!![position]
        val type = getDataItemViewType(position)
        val helper = extraInfoHelper
        // True when the previous item is a correction row (type 1056). Position 0 has no
        // predecessor and is always false. The helper receives this value.
        val head = position > 0 && getDataItemViewType(position - 1) == 1056
        // Read from the listener on every bind, with the default flags when no listener is set,
        // and passed only to the helper.
        val hasCut = (listener?.displayFlags ?: ChooseMusicGeneralViewHolder.DisplayFlags()).hasCut
        // A true result means the helper bound the row itself and the adapter's own binding is
        // skipped. A false or null result falls through.
        if (helper?.onBindItem(holder, dataItem, type, position, head, hasCut) == true)
            return
        when (type) {
            512 -> {
                if (dataItem is MusicTabState) {
                    (holder as ChooseMusicTabViewHolder).bind(dataItem)
                }
            }
            513 -> {
                if (dataItem is MusicTabState) {
                    (holder as ChooseMusicTabViewHolderWithLocal).bind(dataItem)
                }
            }
            768 -> {
                if (dataItem is MusicBuzModel) {
                    holder as ChooseMusicGeneralViewHolder
                    // When the helper reports itself empty, positions shift down by one before
                    // binding. For example, position 3 is bound as 2; otherwise it stays 3.
                    val extraItemCount = if (helper?.isEmpty() == true) -1 else 0
                    holder.bind(dataItem, position + extraItemCount)
                }
            }
            1024 -> {
                if (dataItem is SearchKeyword) {
                    holder as SearchMusicHistoryViewHolder
                    holder.bind(dataItem)
                }
            }
            1025 -> {
                if (dataItem is Reserved) {
                    holder as SearchMusicHistoryClearViewHolder
                    holder.bind(dataItem)
                }
            }
            1040 -> {
                if (dataItem is ChooseMusicResult) {
                    holder as SearchMusicSugViewHolder
                    holder.bind(dataItem)
                }
            }
            1056 -> {
                if (dataItem is MusicItem) {
                    holder as SearchMusicCorrectViewHolder
                    holder.bind(dataItem)
                }
            }
            1280 -> {
                if (dataItem is MusicModel) {
                    holder as ChooseMusicClassifyViewHolder
                    holder.bind(dataItem)
                }
            }
            256 -> {
                if (dataItem is ClassifyCardBean) {
                    holder as ChooseMusicClassifyCardViewHolder
                    // The item is read again from the list and cast, which yields the same object
                    // already checked as dataItem.
                    holder.bind(items!![position] as ClassifyCardBean)
                }
            }
            257 -> {
                if (dataItem is ClassifyCardBean) {
                    holder as ChooseMusicClassifyCardVerticalViewHolder
                    // The grid holder is filled through setItems instead of bind.
                    holder.setItems(items!![position] as ClassifyCardBean)
                }
            }
            1536 -> {
                if (dataItem is MusicPageState) {
                    holder as ChooseMusicCardViewHolder
                    holder.bindSelection(dataItem)
                }
            }
            1792 -> {
                if (dataItem is MusicListState) {
                    holder as ChooseMusicBannerViewHolder
                    holder.bind(dataItem)
                }
            }
            2048 -> {
                if (dataItem is MusicSelection) {
                    holder as ChooseMusicBuzRecommendViewHolder
                    holder.bind(dataItem)
                }
            }

            2304 -> {
                if (dataItem is EmptyState) {
                    holder as ChooseMusicSelectMediaBtnViewHolder
                    holder.bind(dataItem)
                }
            }
            4096 -> {
                if (dataItem is SelectionState) {
                    holder as ChooseMusicSelectMediaEditTabViewHolder
                    holder.bind(dataItem)
                }
            }
            4352 -> {
                if (dataItem is LocalMusicInfo) {
                    holder as ChooseMusicLocalMediaViewHolder
                    // Every local row receives the checked flag of the first SelectionState in the
                    // list, or false when the list has none. Toggling that item and refreshing the
                    // whole list updates all local rows together.
                    holder.bind(dataItem, items!!.find { it is SelectionState }
                        ?.let { it as? SelectionState }?.checked ?: false)
                }
            }
            4608 -> {
                if (dataItem is ShowOptions) {
                    holder as ChooseMusicStoragePermissionViewHolder
                    holder.bind(dataItem)
                }
            }
            else -> {
                // Unhandled types are only logged. The holder is left as it was and nothing
                // throws.
                logService.logEvent("choose_music onBindBasicViewHolder unknown type $type")
            }
        }
    }

    /**
     * A single listener type that combines five callback groups. Every method has a default body,
     * so an implementer overrides only the events it needs. Several names are overloaded across
     * the groups: onMusicClick takes a MusicModel or a MusicBuzModel with a holder, and
     * onMoreClick takes nothing, a page with a card, or local info with a holder.
     */
    interface ChooseMusicListener : ItemCallback, SearchListener, LocalMediaListener, CardListener,
        MusicItemCallback {
        /**
         * Called by both tab bar variants (types 512 and 513).
         */
        fun onTypeSelected(tab: MusicTabState.MusicTab) {}
        fun onBannerItemClick(
            state: MusicListState,
            item: MusicBannerItem,
            index: Int
        ) {}

        fun onBannerItemAction(
            state: MusicListState,
            item: MusicBannerItem,
            index: Int
        ) {}

        fun onSelectMediaClick() {}
        fun onStoragePermissionClick() {}
    }

    /**
     * Callbacks for the classify row and both classify card types (1280, 256, 257).
     */
    interface ItemCallback {
        fun onMusicClick(model: MusicModel) {}
        fun onMoreClick() {}
    }

    /**
     * Callbacks from the music page card (type 1536). Each one carries the card's page state and
     * holder together with the row's own model and holder.
     */
    interface CardListener {
        fun onSelect(
            model: MusicBuzModel,
            holder: ChooseMusicGeneralViewHolder,
            page: MusicPageState,
            cardHolder: ChooseMusicCardViewHolder
        ) {}

        fun onPlay(
            model: MusicBuzModel,
            holder: ChooseMusicGeneralViewHolder,
            page: MusicPageState,
            cardHolder: ChooseMusicCardViewHolder
        ) {}

        fun onUse(
            model: MusicBuzModel,
            holder: ChooseMusicGeneralViewHolder,
            page: MusicPageState,
            cardHolder: ChooseMusicCardViewHolder
        ) {}

        fun onMoreClick(page: MusicPageState, cardHolder: ChooseMusicCardViewHolder) {}
        fun onSeek(
            model: MusicBuzModel,
            holder: ChooseMusicGeneralViewHolder,
            page: MusicPageState,
            cardHolder: ChooseMusicCardViewHolder
        ) {}
    }

    /**
     * Callbacks for local media rows and the edit toggle. isLocalEnabled defaults to true, so in
     * that default case only the settings flag decides whether the tab bar with the local entry is
     * used.
     */
    interface LocalMediaListener {
        fun isLocalEnabled() = true
        fun onToggleClick() {}
        fun onItemClick(info: LocalMusicInfo, holder: ChooseMusicLocalMediaViewHolder) {}
        fun onPlayClick(info: LocalMusicInfo, holder: ChooseMusicLocalMediaViewHolder) {}
        fun onUseClick(info: LocalMusicInfo, holder: ChooseMusicLocalMediaViewHolder) {}
        fun onMoreClick(info: LocalMusicInfo, holder: ChooseMusicLocalMediaViewHolder) {}
        fun onCutClick(info: LocalMusicInfo, holder: ChooseMusicLocalMediaViewHolder) {}
        fun onSecondaryAction(info: LocalMusicInfo, holder: ChooseMusicLocalMediaViewHolder) {}
    }

    /**
     * Callbacks for search history, clear-history and correction rows.
     */
    interface SearchListener {

        fun onItemClick(keyword: SearchKeyword, holder: SearchMusicHistoryViewHolder) {}
        fun onActionClick(keyword: SearchKeyword, holder: SearchMusicHistoryViewHolder) {}
        fun onKeywordCorrect(keyword: String, holder: SearchMusicCorrectViewHolder) {}
        fun onClearHistory() {}
    }

    /**
     * Callbacks and configuration for general rows and the recommend header.
     */
    interface MusicItemCallback {
        /**
         * Read on every bind and at creation of general, local and card holders. The default
         * getter builds a new DisplayFlags on each read.
         */
        val displayFlags: ChooseMusicGeneralViewHolder.DisplayFlags
            get() = ChooseMusicGeneralViewHolder.DisplayFlags()
        /**
         * The default false makes every model not selectable and not cuttable in the general,
         * recommend and card holders.
         */
        fun isSelectable(model: MusicBuzModel): Boolean = false
        /**
         * The default -1 is also what the general row receives when no listener is set.
         */
        fun getRank(model: MusicBuzModel): Int = -1
        fun onMusicClick(model: MusicBuzModel, holder: ChooseMusicGeneralViewHolder) {}
        fun onPauseMusic(model: MusicBuzModel, holder: ChooseMusicGeneralViewHolder) {}
        fun onMusicAction(
            model: MusicBuzModel,
            holder: ChooseMusicGeneralViewHolder,
            config: ISearchMusicService.CutMusicConfig
        ) {}

        fun onAddMusic(
            model: MusicBuzModel,
            holder: ChooseMusicGeneralViewHolder,
            value: Int?
        ) {}

        fun onSeekTo(model: MusicBuzModel, process: Int, type: Int) {}
    }

    companion object
}

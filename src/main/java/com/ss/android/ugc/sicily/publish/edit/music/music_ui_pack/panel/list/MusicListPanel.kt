/*
 * Runs the edit-page music picker with a recommended list and a favourites list, each driven by
 * its own MusicPanel bound to a RecyclerView. attachTo inflates the layout once and builds both
 * panels. loadRecommendMusic then takes a page, either the list given to appendMusicList or one
 * fetched off the main thread, and stores it in aiMusicResult. applySelectedMusic merges pinned
 * and selected tracks into musicList for the recommend panel. Clicks route by tabMode: a track
 * with a usable local file goes straight to onSelect, and any other is handed to the download-play
 * helper, which is built with this object passed in. All Rx subscriptions sit in one
 * CompositeDisposable that release clears.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.panel.list

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import com.ss.android.ugc.aweme.i18n.TabTextProvider
import com.ss.android.ugc.aweme.views.setSafeClickListener
import com.ss.android.ugc.sicily.publish.PublishHolder
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.aimusic.AiMusicService
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.aimusic.CollectMusicManager
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.aimusic.MusicFilterBuilder
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.panel.MusicReportListener
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.panel.MusicPanelView
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.panel.MusicSelectCallback
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.panel.MusicFeatureFlags
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.panel.MusicActionListener
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.panel.MusicDismissListener
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.panel.MusicShowListener
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.panel.ProgressChangeListener
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.model.MusicPanelParams
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.new_model.MusicBuzModel
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.info.MusicInfo
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.MusicListener
import com.ss.android.ugc.sicily.publish.edit.music.music_base.cache.MusicCachePaths
import com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.dependencies.MusicInternalServiceProvider
import com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.util.ListUtils2
import com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.util.MusicValidator
import com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.locator.MusicServiceLocator
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.R
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.panel.MusicPanel
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.panel.list.adapter.VerticalMusicPanelPlaceHolderViewItem
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.panel.list.listener.ItemClickListener
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.panel.logging.MusicLogKt.logEnterMusicTab
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.panel.logging.MusicLogKt.logFavouriteToggle
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.panel.logging.MusicLogKt.logMusicLoading
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.panel.logging.MusicLogKt.logMusicRecommendFrom
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.panel.logging.MusicLogKt.logSelectMusic
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.panel.logging.MusicLogKt.logUnselectMusic
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.panel.controls.PanelPagerAdapter
import com.ss.android.ugc.tools.utils.CollectionUtils
import com.ss.android.ugc.tools.utils.FileUtils2
import com.ss.android.ugc.tools.view.style.StyleTabItemView
import com.ss.android.ugc.tools.view.style.StyleTabLayout

/**
 * 编辑页的推荐与收藏音乐面板
 */
class MusicListPanel(
    private val activity: Activity,
    private val collectController: MusicFeatureFlags
) : MusicPanelView, MusicSelectCallback, ItemClickListener {

    /**
     * Last page list that applySelectedMusic or updateSelectedMusic saw. When aiMusicResult's list
     * no longer equals it, the recommend panel's selectionMap and selectedMids are cleared before
     * the list is rebuilt.
     */
    private var lastMusicList: List<MusicBuzModel>? = null
    /**
     * Filled by appendMusicList. When it is non-empty, loadRecommendMusic wraps it as one page
     * with hasMore true and does not call the remote source.
     */
    private var presetMusicList: ArrayList<MusicBuzModel>? = null
    /**
     * Set to true by any attachTo after the first. Once set, loadRecommendMusic keeps the current
     * rows instead of showing placeholders and skips the loading log.
     */
    private var pendingRefresh = false
    /**
     * Source params from setSourceModel. They are handed to the recommend panel and, in
     * applySelectedMusic, compared with the first row's mid to decide where a missing selection is
     * inserted.
     */
    private var musicSelection: MusicPanelParams? = null
    /**
     * Lyrics toggle state, flipped only in onMusicUse and sent with every selection notice and
     * onStateChanged call.
     */
    private var lyricsSelected = false
    /**
     * Mode value given to both panels when they are built, and updated later by syncTabIndex.
     */
    private var tabIndex = 0
    /**
     * Limits updateSelectedMusic's auto-play to one run. applySelectedMusic also sets it whenever
     * a selected track exists, so once a selection has been applied, later loads never auto-play.
     */
    private var autoPlayTriggered = false
    /**
     * Written by setLoading. When true, loadRecommendMusic does not ask the AI manager to refresh
     * before fetching.
     */
    private var noMoreData = false
    /**
     * Read by updateLayoutVisibility to choose between showing the bottom bar and hiding it. It
     * also picks which view the pages are laid out against.
     */
    private var showBottomBar: Boolean = false
    private var viewPager: ViewPager? = null
    private var favoritePage: View? = null
    private var recommendPage: View? = null
    private var entranceView: ViewGroup? = null
    private var bottomBar: LinearLayout? = null
    private var titleView: TextView? = null
    private var actionIcon: ImageView? = null
    /**
     * Created in initRecommendPanel with this panel passed in. It fetches tracks that have no
     * usable local file, and is finished by release and by clearSelection.
     */
    private var musicDownloadPlayHelper: MusicListener? = null
    /**
     * 0 means the recommend tab and 1 the favourite tab. It is changed only by switchTabMode, and
     * decides which panel clicks, loading state, auto-play and log labels refer to.
     */
    private var tabMode = 0
    /**
     * Latest accepted page from loadRecommendMusic. Its musicList is the base that
     * applySelectedMusic and updateSelectedMusic rebuild the recommend rows from.
     */
    private var aiMusicResult: AiMusicService.MusicPage? = null
    private var recommendPanel: MusicPanel? = null
    private var favoritePanel: MusicPanel? = null
    /**
     * Value stored by seekTo and passed to fetchMusicCount when the recommend footer asks for more
     * rows.
     */
    private var cursor = 0L
    /**
     * Start time of the latest loadRecommendMusic call, logged with the first recommend result.
     */
    private var lastLoadTime = 0L
    private var rootView: View? = null
    private var tabLayout: StyleTabLayout? = null
    private var favoriteList: RecyclerView? = null
    private var recommendList: RecyclerView? = null
    private var favoriteEmptyView: TextView? = null
    /**
     * Track that applySelectedMusic keeps in the recommend list. It is set by setMusic and
     * onSelect, and cleared when a row is unselected or isShowing runs.
     */
    private var selectedMusic: MusicBuzModel? = null
    private var playerCallback: ProgressChangeListener? = null
    private var eventReporter: MusicReportListener? = null
    private var sourceListener: MusicShowListener? = null
    private var panelCallback: MusicActionListener? = null
    /**
     * Its onDismiss fires once a recommend result is applied on the path without favourite mids.
     */
    private var loadCallback: MusicDismissListener? = null

    /**
     * Passed unchanged as the second argument to every download-helper call.
     */
    private var pageSize = 3
    /**
     * Working list rebuilt from aiMusicResult plus pinned and selected tracks before each
     * replaceMusicList. Load-more results are appended to it.
     */
    private val musicList = mutableListOf<MusicBuzModel>()
    /**
     * Replaced by setTags. While it is non-empty, load results go through the MV music manager,
     * and tapping an already selected row does nothing.
     */
    private var favoriteMids: MutableList<String> = mutableListOf()
    /**
     * Tracks from setMusicList. prependPinnedMusic places them first and removes their duplicates
     * from the rest of the list.
     */
    private val pinnedMusic = mutableListOf<MusicBuzModel>()
    /**
     * Items put into the recommend panel while a load is in flight, and by retry.
     */
    private val placeHolderItems: List<VerticalMusicPanelPlaceHolderViewItem> by lazy {
        ArrayList<VerticalMusicPanelPlaceHolderViewItem>()
    }
    /**
     * Load params from setLoadParams. They go to both panels when built and to every log call.
     */
    private var musicInfo: MusicInfo = MusicInfo.Builder().build()
    /**
     * Read once from the setting config when the object is created, then forwarded to each
     * download-helper call.
     */
    private var autoplayEnabled = MusicServiceLocator.getService().provideSettingConfig().isAutoPlayEnabled()
    /**
     * When true, opening the favourite tab first checks the login state.
     */
    private var loginRequired = true
    /**
     * Makes logMusicRecommendFrom run only for the first result that reaches the posted apply
     * block.
     */
    private var needReload = true
    /**
     * Empty listener that initRecommendPanel registers on the collect manager.
     */
    private var collectListener: CollectMusicManager.CollectListener =
        object : CollectMusicManager.CollectListener {}
    /**
     * Resolved on the first aiMusicManager() call and reused afterwards. loadRecommendMusic and
     * onMusicPlay fetch the manager from the provider directly instead.
     */
    private val aiChooseManagerLazy: Lazy<AiMusicService> = lazy {
        MusicInternalServiceProvider.getMusicInternalService().provideAIChooseMusicManager()
    }
    /**
     * Instance taken when this object is created. Its onStart, onStop and onPause calls are driven
     * by the load, tab-switch and footer code here.
     */
    private var collectMusicManager: CollectMusicManager =
        MusicInternalServiceProvider.getMusicInternalService().provideCollectMusicManager()
    /**
     * Holds every load subscription so release can drop them before the panels are torn down.
     */
    private val disposables = CompositeDisposable()

    override fun getActivity(): Activity = activity

    /**
     * The first call inflates panel_edit_music_list into root, wires the views, builds the
     * recommend panel and starts the first load. Later calls keep the existing views and only
     * reload, with pendingRefresh set so the current rows stay instead of placeholders.
     */
    override fun attachTo(root: FrameLayout) {
        if (rootView == null) {
            rootView =
                LayoutInflater.from(activity).inflate(R.layout.panel_edit_music_list, root, true)
            initViews()
            initRecommendPanel()
        } else {
            pendingRefresh = true
            loadRecommendMusic()
        }
    }

    /**
     * Listener callback from the MV music manager. When both a result and a model are given and a
     * page is already stored, the model is moved to the top of the page's list; for example [A, B,
     * C] with model B becomes [B, A, C]. The list is taken from result, but the page updated is
     * aiMusicResult. The rebuild below is posted in every case.
     */
    fun updateMusicResult(result: AiMusicService.MusicPage?, model: MusicBuzModel?) {
        if (result != null) {
            val current = aiMusicResult
            if (current != null && model != null) {
                current.musicList = moveToTop(result.musicList, model)
            }
        }
        // Posting runs the rebuild on the RecyclerView's UI queue, since this callback can arrive
        // from the manager rather than from a layout pass.
        recommendList?.post {
            recommendPanel?.cancelAnimation()
            applySelectedMusic()
        }
    }

    override fun setShowListener(listener: MusicShowListener) {
        this.sourceListener = listener
    }

    override fun setProgressChangeListener(listener: ProgressChangeListener) {
        this.playerCallback = listener
    }

    override fun setDismissListener(listener: MusicDismissListener) {
        loadCallback = listener
    }

    /**
     * A null list leaves the current mids in place.
     */
    override fun setTags(tags: MutableList<String>?) {
        tags?.let { favoriteMids = it }
    }

    override fun setMusic(music: MusicBuzModel?) {
        selectedMusic = music
    }

    override fun setLoadParams(info: MusicInfo) {
        musicInfo = info
    }

    /**
     * Drives the loading indicator of whichever panel matches tabMode.
     */
    override fun setVisible(shown: Boolean) {
        if (tabMode == 0) {
            recommendPanel?.setShowLoading(shown)
        } else {
            favoritePanel?.setShowLoading(shown)
        }
    }

    /**
     * Replaces the pinned tracks; null leaves the list empty.
     */
    override fun setMusicList(list: MutableList<MusicBuzModel>?) {
        pinnedMusic.clear()
        list?.let { pinnedMusic.addAll(it) }
    }

    override fun setSourceModel(params: MusicPanelParams?) {
        musicSelection = params
    }

    /**
     * Disables the recommend list and asks the action listener to prepare.
     */
    override fun onMusicClick(view: View, model: MusicBuzModel) {
        recommendList?.isEnabled = false
        panelCallback?.onPrepare()
    }

    /**
     * Entry point for a ready track, whether a click handler found it on disk or the download
     * helper delivered it. The path is stored on the model, then the tab's ready handler forwards
     * it only if the mid still matches that panel's selection. After that, onMusicSelected is sent
     * with fromUser and refresh false.
     */
    override fun onSelect(path: String?, music: MusicBuzModel?, tag: String?) {
        music?.localPath = path
        this.selectedMusic = music
        if (tabMode == 0) {
            onRecommendMusicReady(path, music, tag)
        } else {
            onFavoriteMusicReady(path, music, tag)
        }
        notifyMusicChanged(music, lyricsSelected, false, false)
        panelCallback?.let { callback ->
            val canPreview = music?.music?.lrcUrl != null
            callback.onStateChanged(canPreview, lyricsSelected)
        }
    }

    /**
     * True once attachTo has inflated the layout.
     */
    override fun isSelectable(): Boolean {
        return rootView != null
    }

    /**
     * Footer action of the favourite panel: it shows the footer state and pauses the collect
     * manager.
     */
    private fun bindFavoriteRetry() {
        favoritePanel?.setFooterCallback {
            favoritePanel?.showPanel()
            collectMusicManager.onPause()
        }
    }

    /**
     * Passed to the recommend panel as its retry action; it puts the placeholders back and runs a
     * full reload.
     */
    private fun retry() {
        recommendPanel?.setItems(placeHolderItems)
        loadRecommendMusic()
    }

    /**
     * Clears the selection state of both panels.
     */
    override fun show() {
        recommendPanel?.resetSelection()
        favoritePanel?.resetSelection()
    }

    /**
     * Plays the first fully visible row of the active tab.
     */
    override fun hide() {
        if (tabMode == 0) {
            playFirstRecommend()
        } else {
            playFirstFavorite()
        }
    }

    /**
     * Runs at the end of every loadRecommendMusic call. The filter is reset, the collect manager
     * started and the favourite footer rebound on each load.
     */
    private fun registerCollectListener() {
        collectMusicManager.setFilter(object : CollectMusicManager.CollectFilter {})
        collectMusicManager.onStart()
        bindFavoriteRetry()
    }

    /**
     * Only the recommend panel is released here; the favourite panel is released in release.
     */
    override fun dismiss() {
        recommendPanel?.release()
    }

    /**
     * Subscriptions are cleared before the panels are released, so no pending result reaches a
     * panel after teardown. The helper is finished in between.
     */
    override fun release() {
        recommendPanel?.dismissPanel()
        disposables.clear()
        musicDownloadPlayHelper?.onFinish()
        recommendPanel?.release()
        favoritePanel?.release()
    }

    /**
     * Puts the active panel back to mode 0 and reports that nothing is selected, labelled with the
     * current tab.
     */
    override fun reset() {
        syncTabIndex(0)
        panelCallback?.onMusicSelected(null, false, false, if (tabMode == 0) "recommend" else "recommend_favourite", false)
    }

    /**
     * Returns false before attachTo. Otherwise it also clears the selection: reset, selectedMusic
     * dropped, favourite selection reset and onMusicChanged sent with nulls. onFavoriteItemClick
     * calls it to unselect a row.
     */
    override fun isShowing(): Boolean {
        if (rootView == null) {
            return false
        }
        reset()
        selectedMusic = null
        favoritePanel?.resetSelection()
        panelCallback?.onMusicChanged(null, null, false, true)
        return true
    }

    /**
     * Needs favoritePage already inflated, or the !! throws; initViews calls it after inflation.
     * The favourite panel gets no source params and an empty retry action, and its adapter is
     * bound to favoriteList.
     */
    private fun initFavoriteList() {
        favoriteEmptyView = favoritePage!!.findViewById(R.id.empty_view)
        favoriteList?.let { rv ->
            rv.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        }
        favoritePanel = MusicPanel(
            null,
            tabIndex,
            collectController,
            this,
            MusicPanel.PanelTab.COLLECT,
            favoriteList
        ) {}
        favoritePanel?.setMusicInfo(musicInfo)
        favoritePanel?.panelState = eventReporter
        favoritePanel?.aiMusicConfig = aiMusicManager()
        favoriteList?.let { rv ->
            rv.adapter = favoritePanel?.getAdapter() as RecyclerView.Adapter<*>
        }
    }

    /**
     * Adds one custom tab whose colors come from the panel resources. Clicking it logs entry to
     * the recommend tab and selects tab 0.
     */
    private fun initTabLayout() {
        tabLayout?.visibility = View.VISIBLE
        tabLayout?.let { layout ->
            layout.setSelectedTabIndicatorColor(
                ResourcesCompat.getColor(layout.context.resources, R.color.music_panel_tab_selected, null)
            )
            val tabIcon = StyleTabItemView(layout.context)
            tabIcon.setText(TabTextProvider.getText(3))
            tabIcon.setSelectColor(
                ResourcesCompat.getColor(tabIcon.context.resources, R.color.music_panel_tab_selected, null)
            )
            tabIcon.setUnSelectColor(
                ResourcesCompat.getColor(tabIcon.context.resources, R.color.music_panel_tab_unselected, null)
            )
            tabIcon.setOnClickListener {
                logEnterMusicTab(musicInfo, "recommend")
                tabLayout?.selectTab(tabLayout?.getTabAt(0))
            }
            layout.setTabMargin(0)
            layout.addTab(layout.newTab().setCustomView(tabIcon))
            // Selects the new tab right away so the indicator starts on it.
            layout.selectTab(tabLayout?.getTabAt(0))
        }
    }

    /**
     * Builds the download helper, registers collectListener on a collect manager taken from the
     * provider, and creates the recommend panel with retry as its error action. It then attaches
     * the adapter, shows placeholders and starts the first load.
     */
    private fun initRecommendPanel() {
        musicDownloadPlayHelper =
            MusicInternalServiceProvider.getMusicInternalService().provideMusicDownloadPlayHelper(this)
        MusicInternalServiceProvider.getMusicInternalService().provideCollectMusicManager()
            .addListener(collectListener)
        recommendPanel = MusicPanel(
            musicSelection,
            tabIndex,
            collectController,
            this,
            MusicPanel.PanelTab.RECOMMEND,
            recommendList
        ) { retry() }
        recommendPanel?.setMusicInfo(musicInfo)
        recommendPanel?.panelState = eventReporter
        recommendPanel?.aiMusicConfig = aiMusicManager()
        // The footer stays hidden until the first result sets it from hasMore.
        recommendPanel?.setPanelVisible(false)
        // Load-more: the footer is shown, then the page at cursor is fetched on the IO scheduler
        // and handled on the main thread. A null result is ignored.
        recommendPanel?.setFooterCallback {
            recommendPanel?.showPanel()
            disposables.add(aiMusicManager().fetchMusicCount(cursor)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(io.reactivex.functions.Consumer<AiMusicService.MusicPage?> { result ->
                    if (result == null) {
                        return@Consumer
                    }
                    recommendList?.post {
                        // On the last page the footer is cleared and hidden, and its callback is
                        // replaced by a no-op so no further load-more requests fire. Otherwise
                        // only the loading state is dismissed.
                        if (!result.hasMore) {
                            recommendPanel?.clearPanel()
                            recommendPanel?.setPanelVisible(false)
                            recommendPanel?.setFooterCallback {}
                        } else {
                            recommendPanel?.dismissPanel()
                        }
                        // New rows go both to the panel and to musicList, so a later rebuild
                        // starts from the combined list.
                        recommendPanel?.appendMusicList(result.musicList)
                        result.musicList?.let { musicList.addAll(it) }
                    }
                }, io.reactivex.functions.Consumer<Throwable> { error ->
                    MusicServiceLocator.getService().provideLogService()
                        .error("Load More AI Recommend Music Failed. Reason:" + error.message)
                    // On failure only the footer's loading state ends; the rows already shown
                    // stay.
                    recommendPanel?.dismissPanel()
                }))
        }
        recommendList?.adapter = recommendPanel?.getAdapter()
        recommendPanel?.setItems(placeHolderItems)
        loadRecommendMusic()
    }

    /**
     * Loads the recommend page. It stamps lastLoadTime, picks the preset list or the remote
     * source, and applies the result on the main thread. The AI manager's loading flag is cleared
     * first.
     */
    private fun loadRecommendMusic() {
        lastLoadTime = System.currentTimeMillis()
        val manager = MusicInternalServiceProvider.getMusicInternalService().provideAIChooseMusicManager()
        manager.setLoading(false)
        // Placeholders and the loading log appear only on the first load, not on refreshes
        // triggered by a repeated attachTo.
        if (!pendingRefresh) {
            recommendPanel?.setItems(placeHolderItems)
            logMusicLoading(musicInfo)
        }
        val preset = presetMusicList
        // Example: appendMusicList([A, B]) makes this emit one page of A and B with hasMore true.
        // The remote fetch is skipped, so the footer stays available for load-more.
        val source = if (preset != null && !preset.isEmpty()) {
            Observable.just(AiMusicService.MusicPage(preset, true, 0L, 3))
        } else {
            // Asks the AI manager to refresh unless setLoading(true) was called or the filter
            // count already equals the value checked here.
            if (!noMoreData && manager.getCollectFilter().provideCount() != 3) {
                manager.refresh()
            }
            // Remote path: the publish service's music list, mapped into a MusicPage by
            // MusicPageConverter.
            PublishHolder.getPublishService().getMusicService().getMusicList().map(MusicPageConverter)
        }
        disposables.add(source.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(io.reactivex.functions.Consumer<AiMusicService.MusicPage?> { result ->
                if (result != null && result.count != 4) {
                    aiMusicResult = result
                    // When ListUtils2 reports favoriteMids as non-empty, the MV music manager is
                    // given a listener and those ids. The rebuild then happens in
                    // updateMusicResult instead of in the posted block below.
                    if (!ListUtils2.isEmpty(favoriteMids)) {
                        MusicInternalServiceProvider.getMusicInternalService().provideMVMusicManager().withListener(object :
                            MusicFilterBuilder.ItemListener {
                            override fun onItemUpdate(model: MusicBuzModel?, aimusic: Boolean) {
                                updateMusicResult(aiMusicResult, model)
                            }
                        })
                        MusicInternalServiceProvider.getMusicInternalService().provideMVMusicManager().withIds(favoriteMids)
                    } else {
                        recommendList?.post {
                            recommendPanel?.cancelAnimation()
                            loadCallback?.onDismiss()
                            // needReload keeps the recommend-source log to the first applied
                            // result.
                            if (needReload) {
                                needReload = false
                                logMusicRecommendFrom(musicInfo, result.count, lastLoadTime)
                            }
                            applySelectedMusic()
                        }
                    }
                    // The footer is visible only when the page says more rows exist; clearPanel or
                    // dismissPanel sets its state to match.
                    recommendPanel?.setPanelVisible(result.hasMore)
                    if (!result.hasMore) {
                        recommendPanel?.clearPanel()
                    } else {
                        recommendPanel?.dismissPanel()
                    }
                    return@Consumer
                }
                recommendPanel?.refreshPanel()
            }, io.reactivex.functions.Consumer<Throwable> { error ->
                recommendPanel?.refreshPanel()
                val loginfo = StringBuilder("Get AI Recommend Music Failed. Reason:")
                    .append(error.message)
                MusicServiceLocator.getService().provideLogService().error(loginfo.toString())
            }))
        // Runs right after subscribing, before any result arrives, so the collect manager is
        // started on every load.
        registerCollectListener()
    }

    /**
     * Rebuild used when no track is selected. If the feature flags allow auto-play and it has not
     * run yet, the first visible row is played; otherwise focus and selection are cleared and
     * listeners are told nothing is selected.
     */
    private fun updateSelectedMusic() {
        musicList.clear()
        aiMusicResult?.musicList?.let { musicList.addAll(it) }
        prependPinnedMusic(musicList)
        // Comparison is by list equality, so an equal new page keeps the panel's selection map.
        if (lastMusicList != aiMusicResult?.musicList) {
            recommendPanel?.selectionMap?.clear()
            recommendPanel?.selectedMids?.clear()
            lastMusicList = aiMusicResult?.musicList
        }
        recommendPanel?.replaceMusicList(musicList)
        if (collectController.shouldAutoPlay() && !autoPlayTriggered && !collectController.isAutoPlayBlocked()) {
            autoPlayTriggered = true
            playFirstRecommend()
        } else {
            recommendPanel?.setFocusedIndexWithFlag(-1, false)
            recommendPanel?.setFocusedIndex(-1)
            recommendPanel?.selectIndex(-1, false)
            panelCallback?.onMusicChanged(null, null, false, false)
        }
        recommendPanel?.refreshFullList()
    }

    /**
     * The cast throws if the list has no LinearLayoutManager; initViews sets one. A row with a
     * local file or an MV theme flag is selected at once. Any other row is focused with the flag
     * true while the download helper fetches it, and loading is turned off.
     */
    private fun playFirstRecommend() {
        val layoutManager = recommendList?.layoutManager as LinearLayoutManager
        val rvPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
        val music = recommendPanel?.getMusicAt(rvPosition)
        if (music != null) {
            eventReporter?.onReport(music.music?.mid, rvPosition, aiMusicManager().getCollectFilter().provideCount() ?: 0, "recommend")
            val localPath = resolveLocalPath(music)
            if (!localPath.isNullOrEmpty() || music.isMvThemeMusic) {
                recommendPanel?.setFocusedIndexWithFlag(rvPosition, false)
                onSelect(localPath, music, "")
            } else {
                setVisible(false)
                recommendPanel?.setFocusedIndexWithFlag(rvPosition, true)
                musicDownloadPlayHelper?.onMusicSelected(music.music?.convertToMusicModel(), pageSize, false, false, autoplayEnabled)
            }
            // MV theme rows also turn loading off, even after being selected directly.
            if (music.isMvThemeMusic) {
                setVisible(false)
            }
        }
    }

    /**
     * Same flow as playFirstRecommend for the favourite list, without the MV theme shortcut;
     * "favorite" is the report label.
     */
    private fun playFirstFavorite() {
        val layoutManager = favoriteList?.layoutManager as LinearLayoutManager
        val pos = layoutManager.findFirstCompletelyVisibleItemPosition()
        val music = favoritePanel?.getMusicAt(pos)
        if (music != null) {
            eventReporter?.onReport(music.music?.mid, pos, aiMusicManager().getCollectFilter().provideCount() ?: 0, "favorite")
            val audioFile = resolveLocalPath(music)
            if (!audioFile.isNullOrEmpty()) {
                favoritePanel?.setFocusedIndexWithFlag(pos, false)
                onSelect(audioFile, music, "")
            } else {
                favoritePanel?.setFocusedIndexWithFlag(pos, true)
                musicDownloadPlayHelper?.onMusicSelected(music.music?.convertToMusicModel(), pageSize, false, false, autoplayEnabled)
            }
        }
    }

    /**
     * Shows or hides the bottom bar and adds a layout rule to both pages relative to bottom_bar or
     * top_bg. With the bar shown, the search icon sends onRelease.
     */
    private fun updateLayoutVisibility() {
        if (showBottomBar) {
            bottomBar?.visibility = View.VISIBLE
            (recommendPage?.layoutParams as? RelativeLayout.LayoutParams)?.addRule(3, R.id.bottom_bar)
            (favoritePage?.layoutParams as? RelativeLayout.LayoutParams)?.addRule(3, R.id.bottom_bar)
            actionIcon?.setSafeClickListener {
                panelCallback?.onRelease()
            }
        } else {
            bottomBar?.visibility = View.GONE
            (recommendPage?.layoutParams as? RelativeLayout.LayoutParams)?.addRule(3, R.id.top_bg)
            (favoritePage?.layoutParams as? RelativeLayout.LayoutParams)?.addRule(3, R.id.top_bg)
        }
    }

    /**
     * Needs rootView inflated by attachTo. The pages are inflated without a parent, and only
     * recommendPage is handed to the pager adapter. The recommend list gets its layout manager
     * before initFavoriteList, and the bottom-bar layout runs last.
     */
    private fun initViews() {
        val root = rootView!!
        root.findViewById<View>(R.id.top_bg)?.visibility = View.GONE
        tabLayout = root.findViewById(R.id.edit_tab_layout)
        val inflater = LayoutInflater.from(activity)
        favoritePage = inflater.inflate(R.layout.edit_music_panel_favorite_page, null)
        recommendPage = LayoutInflater.from(activity).inflate(R.layout.edit_music_panel_recommend_page, null)
        recommendList = recommendPage?.findViewById(R.id.recommend_container_layout)
        favoriteList = favoritePage?.findViewById(R.id.favorite_container_layout)
        entranceView = root.findViewById(R.id.entrance_view)
        entranceView?.visibility = View.GONE
        bottomBar = root.findViewById(R.id.bottom_bar)
        titleView = root.findViewById(R.id.edit_music_title)
        actionIcon = root.findViewById(R.id.search_icon)
        viewPager = root.findViewById(R.id.view_pager)
        viewPager?.let { vp ->
            val adapter = PanelPagerAdapter()
            adapter.setViews(mutableListOf(recommendPage))
            vp.adapter = adapter
        }
        // Page 0 is the recommend tab; any other page switches to the favourite tab through
        // switchTabMode(false).
        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                switchTabMode(position == 0)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        tabLayout?.apply {
            setDefaultAddTab(false)
            setSelectedTabIndicatorColor(ResourcesCompat.getColor(context.resources, R.color.music_panel_tab_selected, null))
            setTabTextColors(
                ResourcesCompat.getColor(context.resources, R.color.music_panel_tab_unselected, null),
                ResourcesCompat.getColor(context.resources, R.color.music_panel_tab_selected, null)
            )
            // Links the tabs to the pager before initTabLayout adds the custom tab.
            setupWithViewPager(viewPager)
        }
        // The entrance row is hidden above. When clicked, it reports the more-music action and
        // passes musicInfo to the action listener.
        entranceView?.setOnClickListener {
            collectController.onMoreMusicClick()
            panelCallback?.setParams(musicInfo)
        }
        initTabLayout()
        recommendList?.let { rv ->
            rv.layoutManager = LinearLayoutManager(rv.context, LinearLayoutManager.VERTICAL, false)
        }
        initFavoriteList()
        updateLayoutVisibility()
    }

    // 把当前选中的音乐放到推荐列表中，必要时插入到列表前部
    private fun applySelectedMusic() {
        // The selected track is removed from the favourite panel first, even when it is null. With
        // no selection the plain rebuild in updateSelectedMusic is used.
        val selected = selectedMusic
        favoritePanel?.removeSelectedMusic(selected)
        if (selected == null) {
            updateSelectedMusic()
            return
        }
        // Once a selection has been applied, auto-play in updateSelectedMusic is disabled.
        if (!autoPlayTriggered) {
            autoPlayTriggered = true
        }
        musicList.clear()
        aiMusicResult?.musicList?.let { musicList.addAll(it) }
        prependPinnedMusic(musicList)
        if (lastMusicList != aiMusicResult?.musicList) {
            recommendPanel?.selectionMap?.clear()
            recommendPanel?.selectedMids?.clear()
            lastMusicList = aiMusicResult?.musicList
        }
        // Finds the selected track by mid. When it is missing, it is inserted at 0, or at 1 when
        // the first row's mid equals musicSelection.value, so that row keeps the top. Example:
        // list [A, B, C], A matches that value, selected X gives [A, X, B, C] and index 1. When X is
        // already at position 2, the list is kept and index is 2.
        var index = musicList.indexOfFirst { it.music.mid == selected.music.mid }
        // The cast needs the LinearLayoutManager set in initViews; it is used for the scroll at
        // the end.
        val layoutManager = recommendList?.layoutManager as LinearLayoutManager
        recommendPanel?.params = musicSelection
        // A track already present stays where it is and is only registered as selected with the
        // panel.
        if (index >= 0) {
            recommendPanel?.addSelectedMusic(selected)
        } else {
            val others = musicList.filter { it.music.mid != selected.music.mid }
            musicList.clear()
            musicList.addAll(others)
            index = if (others.isNotEmpty()) {
                // A null mid on the first row compares as an empty string against musicSelection's
                // value.
                val firstMid = others[0].music.mid?.toString() ?: ""
                if (firstMid == musicSelection?.value) 1 else 0
            } else {
                0
            }
            musicList.add(index, selected)
        }
        // Selection and focus are set before the list is replaced and redrawn. The scroll then
        // puts the chosen row at the top with no offset.
        recommendPanel?.selectIndex(index, false)
        recommendPanel?.setFocusedIndex(index)
        recommendPanel?.replaceMusicList(musicList)
        recommendPanel?.refreshFullList()
        layoutManager.scrollToPositionWithOffset(index, 0)
        // Lyrics availability is reported for whatever the panel now has focused, which may differ
        // from selected if the panel maps the index differently.
        val focused = recommendPanel?.getFocusedMusic()
        recommendPanel?.dismissPanel()
        if (focused != null) {
            panelCallback?.onStateChanged(focused.music.lrcUrl != null, lyricsSelected)
        }
    }

    /**
     * Resumes the collect manager and finishes the download helper.
     */
    override fun clearSelection() {
        MusicInternalServiceProvider.getMusicInternalService().provideCollectMusicManager().onResume()
        musicDownloadPlayHelper?.onFinish()
    }

    /**
     * Only stores the value; it takes effect on the next load-more request.
     */
    override fun seekTo(position: Long) {
        cursor = position
    }

    /**
     * Stores the flag that makes loadRecommendMusic skip the AI manager refresh.
     */
    override fun setLoading(loading: Boolean) {
        noMoreData = loading
    }

    override fun setReportListener(reporter: MusicReportListener) {
        eventReporter = reporter
    }

    override fun setActionListener(panelCallback: MusicActionListener) {
        this.panelCallback = panelCallback
    }

    /**
     * Tries the model's own localPath first, then the cache path built from playUrl and mid. A
     * path counts only if the file exists and is larger than 0 bytes; otherwise null is returned.
     * Example: a localPath pointing at a deleted file falls through to the cache, and an empty
     * cached file also gives null.
     */
    private fun resolveLocalPath(model: MusicBuzModel?): String? {
        val localPath = model?.localPath
        if (!localPath.isNullOrEmpty() && FileUtils2.exists(localPath) && FileUtils2.getFileSize(localPath) > 0L) {
            return localPath
        }
        val cachedPath = MusicCachePaths.getInstance().getFilePath(model?.music?.playUrl, model?.music?.mid)
        if (!TextUtils.isEmpty(cachedPath) && FileUtils2.exists(cachedPath) && FileUtils2.getFileSize(cachedPath) > 0L) {
            return cachedPath
        }
        return null
    }

    // 固定的音乐放在列表最前面，且不重复出现
    private fun prependPinnedMusic(musicList: MutableList<MusicBuzModel>) {
        // Example: list [A, B, C] with pinned [C, D] becomes [C, D, A, B]; matching is by mid, and
        // pinned order is kept.
        val pinnedIds = pinnedMusic.map { it.music.mid }
        musicList.removeAll { pinnedIds.contains(it.music.mid) }
        musicList.addAll(0, pinnedMusic)
    }

    /**
     * Stores the mode and pushes it to the active panel only. If that panel has a selected row,
     * the row is redrawn.
     */
    private fun syncTabIndex(index: Int) {
        tabIndex = index
        if (tabMode == 0) {
            recommendPanel?.mode = index
            val pos = recommendPanel?.selectedIndex ?: -1
            if (pos >= 0) {
                recommendPanel?.notifyItemChangedAt(pos)
            }
        } else {
            favoritePanel?.mode = index
            val pos = favoritePanel?.selectedIndex ?: -1
            if (pos >= 0) {
                favoritePanel?.notifyItemChangedAt(pos)
            }
        }
    }

    /**
     * false opens the favourite tab. tabMode is set to 1 before the login check. If the user is
     * not logged in, a login flow starts and returns early; the collect manager stops only after
     * login finishes. true returns to recommend: a focused favourite that is not collected loses
     * its selection, and the recommend list is rebuilt before tabMode goes back to 0.
     */
    private fun switchTabMode(forceRefresh: Boolean) {
        if (!forceRefresh) {
            tabMode = 1
            if (loginRequired) {
                if (!MusicServiceLocator.getService().provideAccountService().isLoggedIn()) {
                    val params = Bundle().apply {
                        putString("enter_from", "video_edit_page")
                        putString("enter_method", "edit_page_recommend_favourite")
                    }
                    MusicServiceLocator.getService().provideAccountService()
                        .login(getActivity(), params) { finished: Boolean ->
                            if (finished) {
                                collectMusicManager.onStop()
                            }
                        }
                    return
                }
                collectMusicManager.onStop()
            }
        } else {
            if (tabMode == 1) {
                val current = favoritePanel?.getFocusedMusic()
                if (current?.collectionType == MusicBuzModel.CollectionType.NOT_COLLECTED) {
                    favoritePanel?.resetSelection()
                }
                applySelectedMusic()
            }
            tabMode = 0
        }
    }

    /**
     * A second tap on a row that is both selected and focused unselects it. This is blocked when
     * favoriteMids is non-empty or the feature flags refuse unselecting. Any other tap logs,
     * reports and selects the row, either directly from disk or through the download helper.
     */
    private fun onRecommendItemClick(index: Int) {
        val panel = recommendPanel
        if (panel != null && panel.getMusicAt(index) != null) {
            if (recommendPanel?.selectedIndex == recommendPanel?.focusedIndex) {
                if (recommendPanel?.selectedIndex == index) {
                    if (!ListUtils2.isEmpty(favoriteMids)) {
                        return
                    }
                    val mid = recommendPanel?.getMusicAt(index)?.music?.mid ?: ""
                    if (!collectController.canUnselectMusic()) {
                        collectController.onSelectedMusicClick(mid, false)
                        return
                    }
                    collectController.onSelectedMusicClick(mid, true)
                    reset()
                    selectedMusic = null
                    // Focus and selection go to -1 so no row stays highlighted after unselecting.
                    recommendPanel?.setFocusedIndexWithFlag(-1, false)
                    recommendPanel?.selectIndex(-1, false)
                    panelCallback?.onMusicChanged(null, null, true, false)
                    logUnselectMusic(mid, musicInfo, "")
                    return
                }
            }
            val info = musicInfo
            val selectMid = recommendPanel?.getMusicAt(index)?.music?.mid?.toString() ?: ""
            logSelectMusic(info, selectMid, aiMusicManager().getCollectFilter().provideCount() ?: 0, index, "recommend")
            eventReporter?.onReport(
                recommendPanel?.getMusicAt(index)?.music?.mid,
                index,
                aiMusicManager().getCollectFilter().provideCount() ?: 0,
                "recommend"
            )
            val model = recommendPanel?.getMusicAt(index)
            val audioFile = resolveLocalPath(model)
            // MV theme tracks are selected even without a local file; onSelect then gets a null
            // path.
            if (!audioFile.isNullOrEmpty() || model != null && model.isMvThemeMusic) {
                recommendPanel?.setFocusedIndexWithFlag(index, false)
                onSelect(audioFile, model, "")
            } else {
                setVisible(false)
                recommendPanel?.setFocusedIndexWithFlag(index, true)
                musicDownloadPlayHelper?.onMusicBuzSelected(model, pageSize, false, false, autoplayEnabled)
            }
            if (model != null && model.isMvThemeMusic) {
                setVisible(false)
            }
        }
    }

    /**
     * The previous preset is always cleared; a null list leaves it empty, so the next load goes to
     * the remote source. Example: [A] and then null gives an empty preset.
     */
    override fun appendMusicList(list: MutableList<MusicBuzModel>?) {
        presetMusicList?.clear()
        if (list != null) {
            if (presetMusicList == null) {
                presetMusicList = ArrayList()
            }
            presetMusicList?.addAll(list)
        }
    }

    /**
     * Returns a new list with model first and any entry of the same mid removed. Example: [A, B,
     * C] with B gives [B, A, C]; an empty or null list gives [B].
     */
    private fun moveToTop(list: List<MusicBuzModel>?, model: MusicBuzModel): MutableList<MusicBuzModel> {
        return if (list != null && !list.isEmpty()) {
            val others = list.filter { it.music.mid != model.music.mid }.toMutableList()
            others.add(0, model)
            others
        } else {
            mutableListOf(model)
        }
    }

    /**
     * Rows without a lyrics URL ignore the tap. Otherwise the view's selected state is the lyrics
     * flag, and the change is sent with fromUser and refresh true.
     */
    override fun onMusicUse(view: View, model: MusicBuzModel?) {
        if (model != null && !TextUtils.isEmpty(model.music.lrcUrl)) {
            view.isSelected = !view.isSelected
            lyricsSelected = view.isSelected
            notifyMusicChanged(model, view.isSelected, true, true)
        }
    }

    /**
     * Mirrors onRecommendItemClick for the favourite list. Unselecting goes through isShowing, and
     * there is no MV theme shortcut when the file is missing.
     */
    private fun onFavoriteItemClick(view: View, index: Int) {
        val panel = favoritePanel
        if (panel != null && panel.getMusicAt(index) != null) {
            if (favoritePanel?.selectedIndex == favoritePanel?.focusedIndex) {
                if (favoritePanel?.selectedIndex == index) {
                    if (!CollectionUtils.isCollectionEmpty(favoriteMids)) {
                        return
                    }
                    val mid = favoritePanel?.getMusicAt(index)?.music?.mid ?: ""
                    if (!collectController.canUnselectMusic()) {
                        collectController.onSelectedMusicClick(mid, false)
                        return
                    }
                    collectController.onSelectedMusicClick(mid, true)
                    isShowing()
                    logUnselectMusic(mid, musicInfo, "")
                    return
                }
            }
            val info = musicInfo
            val selectMid = favoritePanel?.getMusicAt(index)?.music?.mid?.toString() ?: ""
            logSelectMusic(info, selectMid, aiMusicManager().getCollectFilter().provideCount() ?: 0, index, "favorite")
            eventReporter?.onReport(
                favoritePanel?.getMusicAt(index)?.music?.mid,
                index,
                aiMusicManager().getCollectFilter().provideCount() ?: 0,
                "favorite"
            )
            val model = favoritePanel?.getMusicAt(index)
            val audioFile = resolveLocalPath(model)
            if (!audioFile.isNullOrEmpty()) {
                favoritePanel?.setFocusedIndexWithFlag(index, false)
                onSelect(audioFile, model, "")
            } else {
                favoritePanel?.setFocusedIndexWithFlag(index, true)
                musicDownloadPlayHelper?.onMusicSelected(model?.music?.convertToMusicModel(), pageSize, false, false, autoplayEnabled)
            }
        }
    }

    /**
     * Routes by tabMode, so a tap always acts on the active tab's panel.
     */
    override fun onItemClick(view: View, index: Int) {
        if (tabMode == 0) {
            onRecommendItemClick(index)
        } else {
            onFavoriteItemClick(view, index)
        }
    }

    /**
     * Toggles a track's favourite state. If the user is not logged in, the login flow opens and
     * nothing else happens. Removing a favourite (view already selected) skips the availability
     * check that adding one needs. The new state is sent to the collect manager as 1 or 0, and
     * logged with the tab's source name.
     */
    override fun onMusicPlay(view: View, musicModel: MusicBuzModel?) {
        val isLogin = MusicServiceLocator.getService().provideAccountService().isLoggedIn()
        if (!isLogin) {
            val from = if (tabMode == 0) "edit_page_recommend" else "edit_page_recommend_favourite"
            val params = Bundle().apply {
                putString("enter_from", "video_edit_page")
                putString("enter_method", from)
            }
            if (activity != null) {
                MusicServiceLocator.getService().provideAccountService()
                    .login(activity, params) {}
                return
            }
        }
        if (musicModel != null && (view.isSelected
                    || MusicValidator.INSTANCE.isMusicAvailable(musicModel, activity, true, false))
        ) {
            view.isSelected = !view.isSelected
            panelCallback?.onToggle(view.isSelected, musicModel)
            val fromSource = if (tabMode != 0) "edit_page_recommend_favourite" else "edit_page_recommend"
            logFavouriteToggle(
                musicModel.music.mid,
                MusicInternalServiceProvider.getMusicInternalService().provideAIChooseMusicManager()
                    .getCollectFilter().provideCount(),
                fromSource, musicInfo, view.isSelected
            )
            val status = if (view.isSelected) 1 else 0
            MusicInternalServiceProvider.getMusicInternalService().provideCollectMusicManager()
                .collectMusic(musicModel.music.mid, status, object :
                    CollectMusicManager.CollectParams {})
        }
    }

    /**
     * Drops the result when its mid differs from the favourite panel's current selection, so a
     * finished download for a row the user has moved away from is ignored. A match is reported,
     * the focused row is redrawn and the recommend selection is cleared.
     */
    private fun onFavoriteMusicReady(path: String?, music: MusicBuzModel?, tag: String?) {
        val playingMid = favoritePanel?.getSelectedMusic()?.music?.mid
        val mid = music?.music?.mid
        if (playingMid != mid) {
            return
        }
        panelCallback?.onMusicChanged(path, music, false, true)
        favoritePanel?.rebindFocusedHolder()
        favoritePanel?.let { it.setFocusedIndexWithFlag(it.focusedIndex, true) }
        recommendPanel?.resetSelection()
        if (music != null && music.isMvThemeMusic) {
            setVisible(true)
        }
    }

    /**
     * Same stale check for the recommend panel. The favourite panel then resets and re-selects
     * whichever row carries selectedMusic's mid, so both lists show the same track.
     */
    private fun onRecommendMusicReady(path: String?, music: MusicBuzModel?, tag: String?) {
        val playingMid = recommendPanel?.getSelectedMusic()?.music?.mid
        val mid = music?.music?.mid
        if (playingMid != mid) {
            return
        }
        panelCallback?.onMusicChanged(path, music, true, true)
        recommendPanel?.rebindFocusedHolder()
        recommendPanel?.let { it.setFocusedIndexWithFlag(it.focusedIndex, true) }
        favoritePanel?.let { panel ->
            panel.resetSelection()
            val selectedMid = selectedMusic?.music?.mid ?: ""
            val position = panel.indexOfMid(selectedMid)
            panel.setFocusedIndex(position)
            panel.selectIndex(position, false)
        }
        if (music != null && music.isMvThemeMusic) {
            setVisible(true)
        }
    }

    /**
     * The tab label sent with each notice is "recommend" or "recommend_favourite", depending on
     * tabMode.
     */
    private fun notifyMusicChanged(model: MusicBuzModel?, showLyric: Boolean, fromUser: Boolean, refresh: Boolean) {
        panelCallback?.onMusicSelected(model, showLyric, fromUser, if (tabMode == 0) "recommend" else "recommend_favourite", refresh)
    }

    /**
     * Returns the lazily built AI music manager shared by the panels, reports and logs.
     */
    private fun aiMusicManager(): AiMusicService = aiChooseManagerLazy.value

    companion object
}

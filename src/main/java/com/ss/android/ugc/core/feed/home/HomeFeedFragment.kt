/*
 * A home-page tab fragment that hosts a single feed UI, times how long the tab is visibly on
 * screen, and reloads the feed on several events. onViewCreated resolves the tab from the fragment
 * arguments and builds a ComponentManager. It then attaches FeedPageDelegate, whose children come
 * from getFeedPages, which is where feedUi is created. The three subscriptions started afterwards
 * all read feedUi, so that setup must run first. Stay time starts only when the fragment is both
 * resumed and user-visible. It is reported and reset on hide or pause.
 */
package com.ss.android.ugc.core.feed.home

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import io.reactivex.functions.Consumer
import com.bytedance.ies.fluent.c.LoadType
import com.bytedance.ies.fluent.status.ErrorStatus
import com.bytedance.ies.fluent.status.StatusType
import com.bytedance.ies.fluent.status.SuccessStatus
import com.ss.android.ugc.aweme.component.ComponentManager
import com.ss.android.ugc.aweme.component.ViewItem
import com.ss.android.ugc.aweme.view.ViewPresenter
import com.ss.android.ugc.aweme.livedata2.ViewModelFactoryOwner
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.core.feed.FeedOutServiceImpl
import com.ss.android.ugc.core.feed.FeedReporter
import com.ss.android.ugc.core.feed.repository.FeedRepository
import com.ss.android.ugc.core.feedapi.FeedFetcher
import com.ss.android.ugc.core.feedapi.FeedRequestParams
import com.ss.android.ugc.core.feedapi.FeedScene
import com.ss.android.ugc.core.feedapi.FeedUiBase
import com.ss.android.ugc.core.feedapi.IFeedOutService
import com.ss.android.ugc.core.feedapi.data.FeedDataSource2
import com.ss.android.ugc.core.feedapi.data.FeedEndEvent
import com.ss.android.ugc.core.feedapi.data.FeedListResponse
import com.ss.android.ugc.core.feedapi.data.FeedParams
import com.ss.android.ugc.core.feedapi.data.FeedRequest
import com.ss.android.ugc.sicily.app.ActivityTracker
import com.ss.android.ugc.sicily.app.AppInfo2
import com.ss.android.ugc.sicily.applog.api.EventLogger
import com.ss.android.ugc.sicily.common.model.ItemTab
import com.ss.android.ugc.sicily.common.model.TabExtraKeys
import com.ss.android.ugc.sicily.common.ui.base.TabFragmentPagerAdapter
import com.ss.android.ugc.sicily.common.ui.base.ViewCacheBaseFragment
import com.ss.android.ugc.sicily.common.ui.base.ViewStateListener
import com.ss.android.ugc.sicily.compliance.api.ComplianceProxy
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct
import com.ss.android.ugc.sicily.homepage.ui.tab.TabPositionService
import com.ss.android.ugc.sicily.video.api.IVideoDetailService
import java.util.ArrayList
import java.util.HashMap

open class HomeFeedFragment : ViewCacheBaseFragment(), ViewModelFactoryOwner, ViewStateListener,
    TabFragmentPagerAdapter.RetainableFragment {

    /**
     * Stays empty when the arguments lack the tab id key; insert events are matched against this
     * value.
     */
    private var tabId: String = ""
    /**
     * Assigned only in getFeedPages; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var feedUi: FeedUiBase
    private lateinit var feedController: ComponentManager

    /**
     * Zero means no timing is in progress, and reportStayTime then sends nothing.
     */
    private var pageStartTime: Long = 0L

    @JvmField protected var tab: ItemTab? = null

    /**
     * Created on the first findCachedView call and emptied when the view is destroyed.
     */
    private var viewCache: HashMap<Int, View?>? = null

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Built on first use from the application context, which must be an Application for the cast
     * to succeed.
     */
    private val viewModelFactory by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(AppInfo2.instance.getContext() as Application)
    }

    private fun recordStartTime() {
        pageStartTime = System.currentTimeMillis()
    }

    /**
     * If the fragment is not yet resumed, onResume starts the timer instead, because isUserVisible
     * is already true.
     */
    override fun onShow() {
        setUserVisible(true)
        // 当前fragment已经resume了才开始计时
        if (isResumed) {
            recordStartTime()
        }
    }

    override fun onHide() {
        this.setUserVisible(false)
        reportStayTime()
    }

    override fun onRefresh() {
        refreshPage()
    }

    override fun onClose() {
        refreshPage()
    }

    /**
     * Pausing ends the timed span. For example, a start at 1000 ms and a pause at 4000 ms send a
     * duration of 3000 and reset the start to 0, so a later onHide sends nothing.
     */
    override fun onPause() {
        super.onPause()
        reportStayTime()
    }

    override fun onResume() {
        super.onResume()
        if (isUserVisible) {
            recordStartTime()
        }
    }

    /**
     * Insert events for other tabs are ignored. A matching event replaces item 0, then selects
     * page 0 after 300 ms on the main thread.
     */
    private fun subscribeFeedInsert() {
        addDisposable(IFeedOutService.get().observeInsert().subscribe(object : Consumer<Pair<String, SicilyStruct>> {

            override fun accept(o: Pair<String, SicilyStruct>) {
                onInsert(o)
            }

            private fun onInsert(pair: Pair<String, SicilyStruct>) {
                if (pair.first != tabId)
                    return
                feedUi?.actionListener?.onItemUpdated(0, pair.second)
                mainHandler.postDelayed(object : Runnable {
                    override fun run() {
                        feedUi?.actionListener?.onPageSelected(0)
                    }
                }, 300)
            }

        }))
    }

    /**
     * Status updates are handled on the main thread. Success and error each signal the end of the
     * feed with a matching flag, every status is passed to the reporter, and stream errors are
     * dropped by the empty consumer.
     */
    private fun observeFeedEvents() {
        val disposable = feedUi.stateStream?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            ?.subscribe(object : Consumer<StatusType> {

                override fun accept(o: StatusType) {
                    onStatus(o)
                }

                private fun onStatus(status: StatusType) {
                    when (status) {
                        is SuccessStatus -> {
                            IFeedOutService.get().onFeedEnd(FeedEndEvent(true, ""))
                        }
                        is ErrorStatus -> {
                            IFeedOutService.get().onFeedEnd(FeedEndEvent(false, ""))
                        }
                    }
                    FeedReporter.instance.reportFeedResult(tab, status)
                }
            }, Consumer<Throwable> { })
        addDisposable(disposable)
    }

    // 推荐开关变化时刷新feed
    private fun subscribeRecommendSwitch() {
        // Every emission triggers a refresh, whether the switch turned on or off.
        val disposable = ComplianceProxy.instance.observeRecommendSwitch()
            .subscribe(object : Consumer<Boolean> {
                override fun accept(o: Boolean) {
                    onRecommendSwitch(o)
                }

                private fun onRecommendSwitch(enable: Boolean) {
                    refreshPage()
                }
            }, Consumer<Throwable> { })
        addDisposable(disposable)
    }

    /**
     * Each call builds a new feed UI and replaces the stored reference, which later subscriptions
     * and onDestroyView use.
     */
    fun getFeedPages(): List<ViewItem> {
        feedUi = createFeedUi()
        val res = ArrayList<ViewItem>()
        res.add(feedUi)
        return res
    }

    /**
     * The feed component is destroyed before the base view teardown. Afterwards the cache is
     * cleared so views from the old root are not returned.
     */
    override fun onDestroyView() {
        feedController.destroy(feedUi.javaClass)
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * Skips when no start time is recorded. Otherwise it sends the elapsed milliseconds with the
     * tab name, or an empty name if tab is null.
     */
    private fun reportStayTime() {
        if (pageStartTime <= 0) return
        EventLogger.helper.newEvent()
                .put("duration", (System.currentTimeMillis() - pageStartTime))
                .enterFrom("homepage_hot")
                .tabName(tab?.name ?: "")
                .send("stay_time")
        pageStartTime = 0L
    }

    /**
     * Open so subclasses can supply a different feed UI. The tab name falls back to "normal" when
     * no tab was resolved.
     */
    open fun createFeedUi(): FeedUiBase {
        return FeedOutServiceImpl.createIFeedOutServicebyMonsterPlugin(false).provideFeedUi(FeedRequest.Builder<FeedListResponse, FeedParams>()
            .pageName(tab?.name ?: "normal")
            .pageSize(R.id.feed_container)
            .preload(true)
            .fetcher(FeedRepository(tab?.url, tab?.id, tab?.type) as FeedFetcher<SicilyStruct, FeedListResponse, FeedParams>)
            .paginator(object : FeedDataSource2<FeedListResponse, FeedParams> {
                // Each request gets its own repository, keyed by the tab's url, id and type, with
                // its own pull counter.
                override fun createRequest(fromItemId: String?): FeedFetcher<SicilyStruct, FeedListResponse, FeedParams> {
                    return (object : FeedRepository(tab?.url, tab?.id, tab?.type) {
                        var pullCount = 0

                        // The counter restarts on INIT or REFRESH and is post-incremented per
                        // built request. A refresh sends 0, and the next two load-mores send 1 and
                        // 2. If the base request is null, the counter is left unchanged.
                        override fun buildRequest(loadType: LoadType?, response: FeedListResponse?): FeedParams? {
                            if (loadType == LoadType.INIT || loadType == LoadType.REFRESH) {
                                pullCount = 0
                            }
                            return super.buildRequest(loadType, response)?.also {
                                it.setExternal(0)
                                it.setFromItemId(fromItemId)
                                it.setPullCount(pullCount++)
                            }
                        }
                    }) as FeedFetcher<SicilyStruct, FeedListResponse, FeedParams>
                }

            })
            .normalItem(IVideoDetailService.get().getLogPbInterceptor(tab?.name ?: "normal") { response: FeedListResponse? -> response?.logPb })
            .extraParam("tab_name", tab?.name)
            .extraParam("enter_from", "homepage_hot")
            .logPbProvider { response: FeedListResponse? -> response?.logPb }
            .build())
    }

    /**
     * The reason, empty by default, goes to the feed UI's action listener onError. Nothing is sent
     * when there is no listener.
     */
    fun refreshPage(reason: String = "") {
        feedUi.actionListener?.onError(reason)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The tab is looked up only for a non-empty id; otherwise tab stays null.
        tabId = arguments?.getString(TabExtraKeys.instance.getTabIdKey()) ?: ""
        if (!TextUtils.isEmpty(tabId)) {
            tab = TabPositionService.createITabPosServicebyMonsterPlugin(false).getTabInfo(tabId)
        }

        feedController = ComponentManager()
        feedController.fragment = this
        // The context falls back from the fragment's context to the view's context, then to the
        // top tracked activity.
        feedController.attachWithMode(FeedPageDelegate(), context ?: view.context
                ?: ActivityTracker.getInstance().topActivity, false)
        // The bottom bar height is converted from a dimension to whole pixels, or 0 when the
        // fragment has no context, and sent with the HOMEPAGE scene.
        feedController.dispatchState(FeedPageDelegate::class.java, FeedRequestParams(context?.resources?.getDimension(R.dimen.main_bottom_bar_height)?.toInt()
                ?: 0, FeedScene.HOMEPAGE, 0, ""))

        // These run after the controller is set up because they depend on feedUi existing.
        subscribeFeedInsert()
        observeFeedEvents()
        subscribeRecommendSwitch()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_home_feed, container, false)
    }

    override fun getViewModelFactory(): ViewModelProvider.Factory {
        return viewModelFactory
    }

    /**
     * Views are looked up under the current root on demand. A null result is stored but looked up
     * again on the next call. Without a root view the method returns null.
     */
    override fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var value = viewCache?.get(id)
        if (value == null) {
            val rootView = view ?: return null
            value = rootView.findViewById<View>(id)
            viewCache!![id] = value
        }
        return value
    }

    override fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * The delegate reuses the fragment's existing root view rather than inflating one. Its
     * children are the feed pages, and it has no presenter.
     */
    inner class FeedPageDelegate : ViewItem() {
        override fun createView(context: Context, parent: ViewGroup?): View {
            return requireView()
        }

        override fun createChildren(): List<ViewItem> {
            return getFeedPages()
        }

        override fun createPresenter(): ViewPresenter? {
            return null
        }
    }
}

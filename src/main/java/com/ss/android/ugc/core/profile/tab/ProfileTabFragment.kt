/*
 * Provides an abstract base for one profile tab. It reads tab info, user id and a homepage flag
 * from its arguments, attaches a ProfileTabPage item to a ComponentManager, and sends that manager
 * a FeedRequestParams state once a user id is known. It shares the parent fragment's
 * UserProfileViewModel with sibling tabs: timedRefresh picks the top offset and when tab-enter
 * events are logged, and retryCount holds the measured scroll offset. The calls run in order:
 * onCreateView attaches the page, onViewCreated builds scrollConfig and measures the layout, and
 * onResume dispatches the state. Subclasses supply the feed provider, the feed listener and
 * optional presenters.
 */
package com.ss.android.ugc.core.profile.tab

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.ss.android.ugc.aweme.component.ComponentManager
import com.ss.android.ugc.aweme.component.ViewItem
import com.ss.android.ugc.aweme.view.BasePresenter
import com.ss.android.ugc.aweme.view.CompositeViewHandler
import com.ss.android.ugc.aweme.view.ViewPresenter
import com.ss.android.ugc.aweme.livedata2.ViewModelFactoryOwner
import com.ss.android.ugc.core.feedapi.FeedRequestParams
import com.ss.android.ugc.core.feedapi.FeedScene
import com.ss.android.ugc.core.feedapi.FeedUiBase
import com.ss.android.ugc.sicily.R
import com.ss.android.ugc.core.profile.UserProfileViewModel
import com.ss.android.ugc.core.profile_api.ProfileServiceProxy
import com.ss.android.ugc.core.profile_api.ProfileTabInfo
import com.ss.android.ugc.sicily.account.api.AccountProxy2
import com.ss.android.ugc.sicily.app.AppInfo2
import com.ss.android.ugc.sicily.applog.api.EventLogger
import com.ss.android.ugc.sicily.common.ui.base.TabFragmentPagerAdapter
import com.ss.android.ugc.sicily.common.ui.base.ViewCacheBaseFragment
import com.ss.android.ugc.sicily.common.utils.DeviceScreenUtils
import com.ss.android.ugc.sicily.common.utils.obtainViewModel
import java.util.HashMap

/**
 * Acts as a ViewModelFactoryOwner so nested components get an application-wide
 * AndroidViewModelFactory from this fragment.
 */
abstract class ProfileTabFragment : ViewCacheBaseFragment(), ViewModelFactoryOwner, TabFragmentPagerAdapter.RetainableFragment {

    protected var tabInfo: ProfileTabInfo? = null
    protected var userId: String? = null
    protected var atHomepage = false
    /**
     * True once state has been dispatched for the current view; onDestroyView resets it so a
     * recreated view dispatches again.
     */
    private var fluentInitialized = false

    /**
     * Looked up in the parent fragment's store with the parent's factory, so all tabs under one
     * parent share one instance; the cast throws on first access if the parent is not a
     * ViewModelFactoryOwner.
     */
    private val profileViewModel: Lazy<UserProfileViewModel> = lazy(LazyThreadSafetyMode.NONE) {
        obtainViewModel(
            UserProfileViewModel::class.java,
            requireParentFragment(),
            (parentFragment as ViewModelFactoryOwner).getViewModelFactory()
        )
    }

    private val viewModelFactoryLazy = lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(AppInfo2.application as Application)
    }

    protected var scrollConfig: FeedRequestParams? = null
    protected var feedProvider: FeedUiBase? = null

    /**
     * Each pair maps an int id to a presenter; returning null leaves the page without a presenter.
     */
    open fun getTabContents(): List<Pair<Int, BasePresenter>>? {
        return null
    }

    private val fluentManagerLazy = lazy(LazyThreadSafetyMode.NONE) {
        ComponentManager()
    }

    inner class ProfileTabPage internal constructor(private val contentView: View) : ViewItem() {
        override fun createChildren(): MutableList<ViewItem> {
            // The feed provider is the page's only child, and building it also stores it in
            // feedProvider.
            return buildFeedList()
        }

        override fun createPresenter(): ViewPresenter? {
            val tabContents = this@ProfileTabFragment.getTabContents()
            return tabContents?.let {
                // Merges every id and presenter pair into one composite handler used as the page's
                // presenter.
                val h = CompositeViewHandler()
                for ((bid, presenter) in it) {
                    h.addHandler(bid, presenter)
                }
                h
            }
        }

        override fun createView(context: Context, parent: ViewGroup?): View? {
            return contentView
        }
    }

    abstract fun createFeedListener(): FeedScene

    abstract fun createFeedProvider(): FeedUiBase

    private fun buildFeedList(): MutableList<ViewItem> {
        val provider = createFeedProvider()
        feedProvider = provider
        return mutableListOf(provider)
    }

    fun refreshFeed() {
        // Before the page's children are built there is no provider, so nothing is signalled or
        // cleared.
        if (feedProvider == null) {
            return
        }
        feedProvider?.actionListener?.onError("")
        refreshTabIfNeeded()
    }

    fun refreshTabIfNeeded() {
        // Clears the service's pending-refresh marker only when timedRefresh is set and the marker
        // names this tab; for example, marker "posts" and tabId "posts" gives null, while any
        // other tab leaves it in place.
        if (profileViewModel.value.timedRefresh) {
            if (ProfileServiceProxy.instance.needRefreshTab() == tabInfo?.tabId) {
                ProfileServiceProxy.instance.setNeedRefreshTab(null)
            }
        }
    }

    val userProfileViewModel: UserProfileViewModel
        get() = profileViewModel.value

    override fun getViewModelFactory(): ViewModelProvider.Factory = viewModelFactoryLazy.value

    val fluentManager: ComponentManager
        get() = fluentManagerLazy.value

    override fun onDestroyView() {
        // The page's components are destroyed before the fragment's own view teardown.
        fluentManager.destroy(ProfileTabPage::class.java)
        super.onDestroyView()
        fluentInitialized = false
        clearViewCache()
    }

    override fun onResume() {
        super.onResume()
        initFluent()
        // Without timedRefresh every resume logs the event; with it, logging instead follows the
        // visibility hint.
        if (!userProfileViewModel.timedRefresh) {
            reportTabEnter()
        }
    }

    private fun reportTabEnter() {
        if (tabInfo == null) return
        EventLogger.newEvent()
            .tabName(tabInfo?.pageName)
            .put("is_self", if (AccountProxy2.shared.isMe(userId ?: "")) "1" else "0")
            .send("enter_profile_tab")
        tabEntered = true
    }

    private var tabEntered = false
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Logs only when the fragment is both resumed and shown, and only in timedRefresh mode.
        if (isResumed && userProfileViewModel.timedRefresh && isVisibleToUser) {
            reportTabEnter()
        }
    }


    private fun initFluent(forceDispatch: Boolean = false) {
        // forceDispatch resends the state after the measured offset changes.
        if (fluentInitialized && !forceDispatch) return
        // Without a user id nothing is sent yet; a later onResume tries again.
        if (userId.isNullOrEmpty()) return
        "fluent init ${tabInfo?.name}  $userId"
        // scrollConfig is built in onViewCreated, which runs before onResume.
        fluentManager.dispatchState(ProfileTabPage::class.java, scrollConfig!!)
        fluentInitialized = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        userProfileViewModel.userLiveData.observe(viewLifecycleOwner, Observer {
            // Only updates the id and notifies subclasses; dispatching still happens on resume.
            userId = it.uid
            onUserIdChanged()
        })
        if (userProfileViewModel.timedRefresh && userVisibleHint) {
            reportTabEnter()
        }
        // The offset starts at 0 until layout is measured or a stored value is applied.
        scrollConfig = FeedRequestParams(getTopOffset(), createFeedListener(), 0, "")
        refreshTabIfNeeded()
        // A positive retryCount means a sibling tab already measured the offset, so it is reused
        // without waiting for layout.
        if (userProfileViewModel.retryCount <= 0) {
            waitForLayout()
        } else {
            scrollConfig?.offset = userProfileViewModel.retryCount
        }
    }

    open fun onUserIdChanged() = Unit

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Missing arguments leave tabInfo and userId null and atHomepage false.
        tabInfo = arguments?.getParcelable("profile_tab_info")
        userId = arguments?.getString("user_id")
        atHomepage = arguments?.getBoolean("profile_at_homepage") ?: false
        val view = inflater.inflate(R.layout.backgroud_view, container, false)
        // The inflated view becomes the page's root through createView.
        fluentManager.attachToFragment(
            ProfileTabPage(
                view
            ), requireContext(), this
        )
        return view
    }

    private fun waitForLayout() {
        // Pre-draw runs after layout, so the screen position is final; the listener removes itself
        // after its first call.
        view?.viewTreeObserver?.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                val view = view ?: return true
                updateScrollOffset()
                // Each later count change measures again and redispatches only if the offset
                // actually moved.
                userProfileViewModel.countLiveData.observe(viewLifecycleOwner, object : Observer<Int> {
                    fun update(integer: Int) {
                        val lastOffset = userProfileViewModel.retryCount
                        updateScrollOffset()
                        if (userProfileViewModel.retryCount != lastOffset) {
                            initFluent(true)
                        }
                    }

                    override fun onChanged(integer: Int) {
                        update(integer)
                    }
                })
                view.viewTreeObserver?.removeOnPreDrawListener(this)
                return true
            }
        })
    }

    /**
     * Stores the screen height left below this view's top, minus the top offset.
     */
    private fun updateScrollOffset() {
        val loc = IntArray(2)
        requireView().getLocationOnScreen(loc)
        // Example: screen height 2340, view top at 540, top offset 0 gives 1800; with
        // timedRefresh, the marquee height is also subtracted.
        val offset = DeviceScreenUtils.getScreenHeight() - loc[1] - getTopOffset()
        scrollConfig?.offset = offset
        // Storing the offset in the shared view model lets other tabs skip measuring.
        userProfileViewModel.retryCount = offset
    }

    private fun getTopOffset(): Int {
        return if (userProfileViewModel.timedRefresh) {
            // Falls back to 0 when the fragment is detached from a context.
            context?.resources?.getDimension(R.dimen.marquee_height)?.toInt() ?: 0
        } else {
            0
        }
    }

    override fun clearViewCache() {
        // Called from onDestroyView so views from an old hierarchy are never returned.
        viewCache?.clear()
    }

    private var viewCache: HashMap<Int, View?>? = null

    override fun findCachedView(id: Int): View? {
        val v = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        // A lookup that finds no view stores null, which getOrPut treats as absent, so it is
        // looked up again on the next call.
        return v.getOrPut(id) { view?.findViewById(id) }
    }
}

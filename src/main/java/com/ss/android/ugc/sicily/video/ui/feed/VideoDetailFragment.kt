/*
 * Shows the detail page for one video, identified by the "sid" argument. onCreateView finds that
 * video's struct in the cache service, or else in the parent page's playback list, and sets it on
 * the view model. onViewCreated builds on that struct: it registers three detail components with
 * the dispatcher at once, or waits until a struct arrives. Page visibility goes into
 * pageVisibleEvent from resume and pause, and from the parent's pairEvent, which marks this page
 * visible only while its current item matches sid.
 */
package com.ss.android.ugc.sicily.video.ui.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.ss.android.ugc.aweme.arguments.Countable
import com.ss.android.ugc.aweme.component.livedata.LiveDataUtils
import com.ss.android.ugc.aweme.component.livedata.StopCondition
import com.ss.android.ugc.aweme.view.BasePresenter
import com.ss.android.ugc.aweme.component.ViewItem
import com.ss.android.ugc.sicily.R
import com.ss.android.ugc.sicily.base.BaseFragment
import com.ss.android.ugc.sicily.cache_api.ISicilyCacheService
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt.getAwemeId
import com.ss.android.ugc.sicily.common.utils.ToastUtils
import com.ss.android.ugc.sicily.common.utils.setValueIfChanged
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct
import com.ss.android.ugc.sicily.video.utils.VideoLayoutConfig
import com.ss.android.ugc.sicily.video.utils.VideoViewHelper
import com.ss.android.ugc.sicily.video.viewmodel.VideoActionViewModel
import com.ss.android.ugc.sicily.video.viewmodel.VideoEventViewModel
import com.ss.android.ugc.sicily.video.viewmodel.VideoPlaybackViewModel
import com.ss.android.ugc.sicily.video.ui.quick.detail.QuickDetailFragment
import com.ss.android.ugc.sicily.video.ui.quick.detail.actions.DetailTabsConfig
import com.ss.android.ugc.sicily.video.ui.quick.detail.content.ContentDetailComponent
import com.ss.android.ugc.sicily.video.ui.quick.detail.mask.MaskDetailComponent
import com.ss.android.ugc.sicily.video.ui.quick.detail.player.PlayerPageConfig
import com.ss.android.ugc.sicily.video.ui.quick.detail.sticker.StickerDetailComponent
import com.ss.android.ugc.sicily.video.ui.quick.wrapper.QuickPresenters

class VideoDetailFragment : BaseFragment(), OnVisibilityChangeListener {

    override val layoutId: Int
        get() = R.layout.fragment_page_with_detail

    /**
     * The NONE lazy mode adds no locking, so this property must only be read from one thread.
     */
    private val videoViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(VideoEventViewModel::class.java)
    }

    private val detailViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getActivityViewModel(VideoActionViewModel::class.java)
    }

    override fun onPause() {
        super.onPause()
        // Pause and resume report visibility, and the parent's pairEvent can also change it while
        // the fragment is resumed.
        onVisibilityChanged(false)
    }

    override fun onResume() {
        super.onResume()
        onVisibilityChanged(true)
    }

    private fun registerItems() {
        // When presenter is null, a Countable returning 0 is passed instead. Only these three of
        // the five items built in addItems are dispatched.
        dispatcher.dispatchState(StickerDetailComponent::class.java, presenter ?: Countable { 0 })
        dispatcher.dispatchState(DetailTabsConfig::class.java, presenter ?: Countable { 0 })
        dispatcher.dispatchState(ContentDetailComponent::class.java, presenter ?: Countable { 0 })
    }

    private fun getSid(): String? {
        // Returns null when there are no arguments or no "sid" key.
        return arguments?.getString("sid")
    }

    /**
     * Builds a new list on each read. The five items from addItems always come last, and the
     * detail presenters come before them only when there is no share key. With a share key, the
     * list holds exactly those five items.
     */
    override val pages: List<ViewItem>? get() {
        val list = mutableListOf<ViewItem>()
        if (!VideoViewHelper.hasShareKey(this)) {
            list.addAll(QuickPresenters.createDetailPresenters(this, R.id.fragment_container))
        }
        addItems(list)
        return list
    }

    override val extraItems: List<Pair<Int, BasePresenter>>? get() {
        // QuickDetailFragment is always the first entry. Every entry, including the primary
        // presenters added below, is paired with key 0.
        val list = mutableListOf<Pair<Int, BasePresenter>>(0 to QuickDetailFragment())
        if (!VideoViewHelper.hasShareKey(this)) {
            list += QuickPresenters.createPrimaryPresenters(this).map { 0 to it }
        }
        return list
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        // Writes only on a real change, so repeated resume or pause calls do not re-notify
        // pageVisibleEvent observers.
        if (videoViewModel.pageVisibleEvent.getValue() == isVisible) return
        videoViewModel.pageVisibleEvent.setValue(isVisible)
    }

    private fun addItems(list: MutableList<ViewItem>) {
        // The first three items go into player_container and the last two into detail_container.
        list += PlayerPageConfig(R.id.player_container)
        list += MaskDetailComponent(R.id.player_container)
        list += StickerDetailComponent(R.id.player_container)
        list += DetailTabsConfig(R.id.detail_container)
        list += ContentDetailComponent(R.id.detail_container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With the struct already set, the items are registered right after the base setup.
        // Otherwise they register on the first non-null struct.
        val hasStruct = videoViewModel.structLiveData.value != null
        if (!hasStruct) {
            // Registers the detail items once the struct is available, then stops observing
            LiveDataUtils.observeUnless(videoViewModel.structLiveData, this, Observer<SicilyStruct> {
                if (videoViewModel.structLiveData.value != null) {
                    registerItems()
                }
            }, object : StopCondition {
                override fun check(): Boolean = videoViewModel.structLiveData.value != null
            })
        }
        // hasStruct is read before this call, so registration happens through only one of the two
        // paths.
        super.onViewCreated(view, savedInstanceState)
        if (hasStruct) {
            registerItems()
        }
        // A null loading value counts as false. The top margin is therefore applied only when
        // loading is true or when there is no share key.
        if (detailViewModel.loadingLiveData.value == true || !VideoViewHelper.hasShareKey(this)) {
            val loadingBoundTop = VideoLayoutConfig.instance.getTopMargin()
            // The !! throws if the inflated layout has no detail_container. The same holds for
            // fragment_container below.
            val detailContainer = view.findViewById<View>(R.id.detail_container)!!
            val detailParams = detailContainer.layoutParams as ViewGroup.MarginLayoutParams
            detailParams.topMargin = loadingBoundTop
            detailContainer.layoutParams = detailParams
            val fragmentContainer = view.findViewById<View>(R.id.fragment_container)!!
            val fragmentParams = fragmentContainer.layoutParams as ViewGroup.MarginLayoutParams
            fragmentParams.topMargin = loadingBoundTop
            fragmentContainer.layoutParams = fragmentParams
        }
        if (detailViewModel.visibilityLiveData.value == true || !VideoViewHelper.hasShareKey(this)) {
            val detailContainer = view.findViewById<View>(R.id.detail_container)!!
            val params = detailContainer.layoutParams as ViewGroup.MarginLayoutParams
            // The bottom margin is taken from a dimension resource, so it scales with screen
            // density.
            val guideTY = requireContext().resources.getDimensionPixelSize(R.dimen.sicily_margin_margin_100)
            params.bottomMargin = guideTY
            detailContainer.layoutParams = params
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val sid = getSid()
        // With no sid, a toast is shown and the struct is not set here. In that case the deferred
        // registration in onViewCreated waits.
        if (sid.isNullOrEmpty()) {
            ToastUtils.show(context, R.string.sicily_feed_error)
        } else {
            // The cached value may be null. If it is, the playback-list lookup below is tried.
            videoViewModel.structLiveData.setValueIfChanged(ISicilyCacheService.get().get(sid))
            (parentFragment as? VideoPageFragment)?.also { fragment ->
                val playBackViewModel = getFragmentViewModel(VideoPlaybackViewModel::class.java, fragment)
                playBackViewModel.pairEvent.observe(this, Observer { pair ->
                    val currentId = pair?.second?.let { getAwemeId(it) }
                    onVisibilityChanged(sid == currentId)
                })
                // The list lookup is only used when the cache returned no struct. For example, if
                // the cache misses and findFirst finds the item whose id equals sid, that item is
                // set.
                if (videoViewModel.structLiveData.value == null) {
                    videoViewModel.structLiveData.setValueIfChanged(playBackViewModel.findFirst {
                        getAwemeId(it) == sid
                    })
                }
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun toString(): String {
        // The local function lets the string template call the inherited toString.
        fun justToString() = super.toString()
        // When there is no activity, the middle part reads "activity(null)".
        return "fragment(${javaClass.name}), activity(${activity?.javaClass?.name ?: "null"}), toString(${justToString()})"
    }

    companion object {

        /**
         * The bundle should carry a "sid" string, which onCreateView reads.
         */
        fun newInstance(arguments: Bundle?): VideoDetailFragment {
            val fragment = VideoDetailFragment()
            fragment.arguments = arguments
            return fragment
        }
    }
}

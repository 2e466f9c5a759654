/*
 * Shows a paged video feed. The pages come from QuickPresenters, and a fixed set of extra
 * presenters and sub-fragments is added on top. The fragment uses two view models: a
 * fragment-scoped VideoPlaybackViewModel that holds the pair event, the current pair and the saved
 * arguments, and an activity-scoped VideoPlayerViewModel that records the current index. Each pair
 * emitted on pairEvent updates that index and the isBackward flag, while visibility changes park
 * the pair in currentPair and put it back. The pager and the guide board are both pushed down by
 * the configured top margin.
 */
package com.ss.android.ugc.sicily.video.ui.feed

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.android.ugc.aweme.component.ViewItem
import com.ss.android.ugc.aweme.view.BasePresenter
import com.ss.android.ugc.sicily.R
import com.ss.android.ugc.sicily.base.BaseFragment
import com.ss.android.ugc.sicily.base.LifecycleUtilsKt.setIfChanged
import com.ss.android.ugc.sicily.video.utils.VideoLayoutConfig
import com.ss.android.ugc.sicily.video.viewmodel.VideoPlaybackViewModel
import com.ss.android.ugc.sicily.video.viewmodel.VideoPlayerViewModel
import com.ss.android.ugc.sicily.video.ui.quick.detail2.FollowFeedFragment
import com.ss.android.ugc.sicily.video.ui.quick.detail2.QuickDetailFragment
import com.ss.android.ugc.sicily.video.ui.quick.detail2.QuickDismissPresenter
import com.ss.android.ugc.sicily.video.ui.quick.presenter.QuickHeaderPresenter
import com.ss.android.ugc.sicily.video.ui.quick.detail2.QuickStatusFragment
import com.ss.android.ugc.sicily.video.ui.quick.detail2.VideoPreloader
import com.ss.android.ugc.sicily.video.ui.quick.wrapper.QuickPresenters

class VideoPageFragment : BaseFragment(), OnVisibilityChangeListener {

    /**
     * Unsynchronized lazies; both models are read only from fragment callbacks and a LiveData
     * observer.
     */
    private val detailModelLazy = lazy(LazyThreadSafetyMode.NONE) { getViewModel(VideoPlaybackViewModel::class.java) }
    /**
     * Scoped to the activity, so the current index outlives this fragment's view.
     */
    private val videoModelLazy = lazy(LazyThreadSafetyMode.NONE) { getActivityViewModel(VideoPlayerViewModel::class.java) }

    override val layoutId = R.layout.fragment_video_page
    override val pages: List<ViewItem>
        get() {
            val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 68334)
            if (result.isSupported) {
                return result.result as List<ViewItem>
            }
            return QuickPresenters.createDetailPresenters(this, R.id.pager_view)
        }

    override val extraItems: List<Pair<Int, BasePresenter>>? get() {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 68335)
        if (result.isSupported) {
            return result.result as List<Pair<Int, BasePresenter>>
        }
        // Every primary presenter is paired with 0, as are the sub-fragments and the preloader
        // added below. Only the header presenter is tied to a view id, R.id.detail_header.
        val items: MutableList<Pair<Int, BasePresenter>> = QuickPresenters.createPrimaryPresenters(this).mapTo(ArrayList()) { 0 to it }
        items.add(R.id.detail_header to QuickHeaderPresenter())
        items.add(0 to QuickDetailFragment())
        items.add(0 to QuickStatusFragment())
        items.add(0 to VideoPreloader())
        items.add(0 to FollowFeedFragment())
        items.add(0 to QuickDismissPresenter())
        return items
    }

    override fun onResume() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 68336).isSupported) {
            return
        }
        super.onResume()
    }

    override fun onPause() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 68340).isSupported) {
            return
        }
        super.onPause()
    }

    override fun onVisibilityChanged(visible: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>(if (visible) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 68327).isSupported) {
            return
        }
        if (visible) {
            // On becoming visible, the latest pair is saved in currentPair and pairEvent is set to
            // null. On hiding, the saved pair is written back to pairEvent.
            getDetailModel().currentPair = getDetailModel().pairEvent.getValue()
            setIfChanged(getDetailModel().pairEvent, null)
        } else {
            setIfChanged(getDetailModel().pairEvent, getDetailModel().currentPair)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        if (PatchProxy.proxy(arrayOf<Any?>(outState), this, changeQuickRedirect, false, 68331).isSupported) {
            return
        }
        // The outgoing bundle is put into argumentsLiveData before super fills it. Observers
        // therefore hold the same Bundle object that super then writes into.
        val data = getDetailModel().argumentsLiveData
        data.value = outState
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(view, savedInstanceState), this, changeQuickRedirect, false, 68330).isSupported) {
            return
        }

        // Saved state goes to the view model before super.onViewCreated runs. On a first creation
        // it is null.
        getDetailModel().arguments = savedInstanceState
        super.onViewCreated(view, savedInstanceState)
        // A null event or a non-Int first element leaves the index untouched. Example: with
        // currentIndex 5, a pair starting with 3 sets isBackward to true and currentIndex to 3.
        // With no previous index, isBackward is false.
        getDetailModel().pairEvent.observe(viewLifecycleOwner, Observer {
            var currItem = it?.first
            var videoModel = getVideoModel()
            (currItem as? Int)?.let {
                // Moving to a lower index than the last one is a move backward through the list.
                setIfChanged(getDetailModel().isBackward, videoModel.currentIndex?.let { last -> it < last } ?: false)
                videoModel.currentIndex = it
            }
        })
        // The same top margin goes to the pager and the guide board, so the two stay aligned below
        // whatever occupies that space.
        val topMargin = VideoLayoutConfig.instance.getTopMargin()
        view.findViewById<View>(R.id.pager_view)!!.let {
            val layoutParams = it.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = topMargin
            it.layoutParams = layoutParams
        }
        view.findViewById<View>(R.id.guide_board)!!.let {
            val layoutParams = it.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = topMargin
            it.layoutParams = layoutParams
        }
    }

    private fun getDetailModel(): VideoPlaybackViewModel {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 68328)
        return (if (result.isSupported) result.result else detailModelLazy.value) as VideoPlaybackViewModel
    }

    private fun getVideoModel(): VideoPlayerViewModel {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 68338)
        return (if (result.isSupported) result.result else videoModelLazy.value) as VideoPlayerViewModel
    }

    /**
     * Exposes the superclass toString, which describe needs because this class's own toString
     * calls describe.
     */
    fun defaultToString(): String {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 68333)
        if (result.isSupported) {
            return result.result as String
        }
        return super.toString()
    }

    override fun onDestroyView() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 68341).isSupported) {
            return
        }
        super.onDestroyView()
    }

    override fun toString(): String {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 68339)
        if (result.isSupported) {
            return result.result as String
        }
        return describe(this)
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * The bundle is attached as given; a null bundle leaves the fragment without arguments.
         */
        fun newInstance(args: Bundle?): VideoPageFragment {
            val result = PatchProxy.proxy(arrayOf<Any?>(args), this, changeQuickRedirect, false, 68322)
            if (result.isSupported) {
                return result.result as VideoPageFragment
            }
            return VideoPageFragment().also {
                it.arguments = args
            }
        }

        /**
         * Builds text such as fragment(class), activity(class), toString(superclass text). The
         * activity part reads "null" when the fragment is not attached.
         */
        @JvmStatic
        fun describe(fragment: VideoPageFragment): String {
            val result = PatchProxy.proxy(arrayOf<Any?>(fragment), null, changeQuickRedirect, true, 68329)
            if (result.isSupported) {
                return result.result as String
            }
            return "fragment(${fragment.javaClass.name}), activity(${fragment.activity?.javaClass?.name ?: "null"}), toString(${fragment.defaultToString()})"
        }

    }

}

/*
 * Chooses and binds the data source for a video detail list inside a host fragment, and keeps the
 * viewed position so it can be restored. When shouldHide runs, it checks for a share key first,
 * then for a diff key resolved through the registry or a matching service, and finally for a plain
 * sid. Each choice binds the host's recycler view through the playback view model. Every bind path
 * runs setPrepend, whose page listener publishes the selected position and item to pairEvent. The
 * arguments observer copies that position into the arguments bundle as saved_pos, which shouldHide
 * reads back to restore the scroll.
 */
package com.ss.android.ugc.sicily.video.ui.quick.detail2

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bytedance.ies.fluent.ItemMapper
import com.bytedance.ies.fluent.item.AdapterConfig
import com.bytedance.ies.fluent.b.Interceptor
import com.bytedance.ies.fluent.c.Loader2
import com.bytedance.sysoptimizer.BadParcelableCrashOptimizer
import com.ss.android.ugc.aweme.arguments.Countable
import com.ss.android.ugc.aweme.framework.services.ServiceLocator2
import com.ss.android.ugc.sicily.R
import com.ss.android.ugc.sicily.base.LifecycleUtilsKt.setIfChanged
import com.ss.android.ugc.sicily.base.SicilyBaseFragment
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt
import com.ss.android.ugc.sicily.common.utils.DebugUtils
import com.ss.android.ugc.sicily.common.utils.ToastUtils
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct
import com.ss.android.ugc.sicily.video.api.distinct.DistinctListConfig
import com.ss.android.ugc.sicily.video.api.distinct.DistinctListConfigRegistry
import com.ss.android.ugc.sicily.video.api.distinct.IDistinctListConfigService
import com.ss.android.ugc.sicily.video.api.mapper.IMapperListConfigService
import com.ss.android.ugc.sicily.video.feed.CachedFeedSource
import com.ss.android.ugc.sicily.video.feed.DistinctStructFilter
import com.ss.android.ugc.sicily.video.feed.VideoPreloadFilter
import com.ss.android.ugc.sicily.video.ui.provider.FragmentProvider
import com.ss.android.ugc.sicily.video.viewmodel.VideoPlaybackViewModel

class QuickDetailFragment : SicilyBaseFragment() {
    private lateinit var recyclerView: RecyclerView
    /**
     * The model is created on first access without synchronisation, so it is meant to be used from
     * one thread.
     */
    private val videoModel: VideoPlaybackViewModel by lazy(LazyThreadSafetyMode.NONE) {
        helper.getFragmentViewModel(VideoPlaybackViewModel::class.java)
    }

    override fun shouldHide(state: Countable) {
        super.shouldHide(state)
        // The recycler view lives in the host fragment's layout. Both requireView and the !! throw
        // if the host has no view or no feed_view, so this must run after the host view exists.
        recyclerView = hostFragment.requireView().findViewById(R.id.feed_view)!!
        // The observer is registered once the model is ready and has no lifecycle owner. On each
        // later arguments emission it stores the currently selected position, the first value of
        // pairEvent, under saved_pos. Nothing is written while pairEvent is still empty.
        videoModel.runWhenReady(Runnable {
            videoModel.argumentsLiveData.observeForever(Observer {
                videoModel.pairEvent.getValue()?.first?.let { pos ->
                    (it as Bundle).putInt("saved_pos", pos)
                }
            })
        })
        // Missing arguments or a missing key give 0, and 0 is already the top of the list, so only
        // positive positions trigger a restore. For example, a saved 5 scrolls to item 5.
        val saved = videoModel.arguments?.getInt("saved_pos") ?: 0
        if (saved > 0) {
            videoModel.runWhenReady(Runnable {
                recyclerView.scrollToPosition(saved)
                // The same scroll is posted again 100 ms later on the recycler view's queue, so
                // the position is applied a second time after the first attempt.
                recyclerView.postDelayed({
                    recyclerView.scrollToPosition(saved)
                }, 100)
            })
        }
        val firstSid = getStringArgument("sid")
        val shareKey = getStringArgument("video_share_key")
        // The order of precedence is: a non-empty share key first, then a registered or
        // service-provided diff config, and only then a plain sid.
        if (!shareKey.isNullOrEmpty()) {
            bindShareList(shareKey, firstSid)
        } else {
            val diffKey = getStringArgument("video_diff_key")
            //先判断有没有注册了，注册了就用注册的
            if (!diffKey.isNullOrEmpty()) {
                DistinctListConfigRegistry.instance.lookup(diffKey)?.let {
                    bindDistinctList(it, firstSid, diffKey)
                    // Returning here skips both the service lookup and the sid fallback.
                    return
                }
            }
            //没有再使用service的
            if (!diffKey.isNullOrEmpty()) {
                // A service must match both the diff key and the sid. When several match, the
                // first one the locator returns is used.
                val configService = ServiceLocator2.get().getServices(IDistinctListConfigService::class.java).firstOrNull {
                    it.getDiffKey() == diffKey && it.getSicilyId() == firstSid
                }
                if (configService != null) {
                    // Extra arguments come from the host intent with the app class loader set, or
                    // an empty bundle if there are none. The sid is added even when it is null. A
                    // null config falls through to the sid path below.
                    val args = hostActivity.intent?.let { getBundleExtra(it, "video_diff_args") } ?: Bundle()
                    args.putString("sid", firstSid)
                    configService.getConfig(args)?.let { config ->
                        bindDistinctList(config, firstSid, diffKey)
                        return
                    }
                }
            }
            // With no usable sid nothing is bound. Debug builds show a fixed developer message;
            // other builds show the generic feed error string.
            if (firstSid.isNullOrEmpty()) {
                if (DebugUtils.isDebug()) {
                    ToastUtils.show(hostContext, "所有参数都不对")
                } else {
                    ToastUtils.show(hostContext, R.string.sicily_feed_error)
                }
            } else {
                bindDetailList(firstSid)
            }
        }
    }

    private fun bindDetailList(firstSid: String) {
        // The fallback list loads through a cached feed source for this sid, with prepend turned
        // off.
        videoModel.bindRecyclerView(recyclerView, CachedFeedSource(null, firstSid, "video_detail") as Loader2<SicilyStruct, Any, Any>) {
            lifecycleOwner(hostFragment)
            configure {
                setPrepend(false)
            }
        }
    }

    /**
     * The config's pipeline loads the items. Its processors are added as callbacks first, then the
     * distinct filter when a sid exists, then the preload filter in every case, in that order.
     */
    private fun bindDistinctList(config: DistinctListConfig, firstSid: String?, diffKey: String) {
        videoModel.bindRecyclerView(recyclerView, config.pipeline as Loader2<SicilyStruct, Any, Any>) {
            lifecycleOwner(hostFragment)
            config.processors?.let {
                addCallbacks(it as List<Interceptor<SicilyStruct, Any>>)
            }
            // The distinct filter drops repeats only when a first sid exists.
            if (!firstSid.isNullOrEmpty()) {
                addCallback(DistinctStructFilter() as Interceptor<SicilyStruct, Any>)
            }
            addCallback(VideoPreloadFilter() as Interceptor<SicilyStruct, Any>)
            // The cache key includes the diff key, so lists with different keys keep separate
            // caches.
            cacheKey("video_inner_$diffKey")
            setPageSize(config.pageSize)
            setPrefetchDistance(config.prefetchCount)
            configure {
                setPrepend(config.isCacheEnabled)
            }
        }
    }

    private fun bindShareList(shareKey: String, firstSid: String?) {
        // A mapper service is looked up for this share key. Without one, the list is bound by
        // name; with one, the service's mapper converts items to SicilyStruct.
        val service = ServiceLocator2.get().getServices(IMapperListConfigService::class.java).firstOrNull {
            it.getShareKey() == shareKey
        }
        // The flag is passed to setPrepend.
        val cache = getBooleanArgument("video_share_prepend")
        if (service == null) {
            videoModel.bindRecyclerViewByName(recyclerView, shareKey) {
                configure {
                    setInitialIndex(firstSid)
                    setPrepend(cache)
                }
            }
        } else {
            videoModel.bindRecyclerViewWithMapper(recyclerView, shareKey, service.getMapper() as ItemMapper<Any, SicilyStruct>) {
                configure {
                    setInitialIndex(firstSid)
                    setPrepend(cache)
                }
            }
        }
    }

    // Starts the list at the item with the given sid, or at the first item when none matches.
    private fun AdapterConfig.AdapterConfigBuilder<SicilyStruct>.setInitialIndex(firstSid: String?) {
        setRangeProvider { list: List<SicilyStruct> ->
            val index = list.indexOfFirst { FeedStructKt.getAwemeId(it) == firstSid }
            // indexOfFirst yields -1 when no sid matches, and max clamps that to 0. For example, a
            // sid at index 3 gives (3, 0), while an unknown sid gives (0, 0).
            Pair(Math.max(index, 0), 0)
        }
    }

    /**
     * Attaches the host fragment with a page listener, then registers a FragmentProvider for the
     * host fragment.
     */
    private fun AdapterConfig.AdapterConfigBuilder<SicilyStruct>.setPrepend(prepend: Boolean) {
        attachFragment(hostFragment) {
            it.setPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    // The guard skips negative positions and an empty list, so getItemAt is called
                    // only when items exist. The selected pair then becomes the position that the
                    // arguments observer saves.
                    if (position >= 0 && videoModel.getCount() != 0) {
                        setIfChanged(videoModel.pairEvent, Pair(position, videoModel.getItemAt(position)))
                    }
                }
            })
            // The attachFragment block has to end with Unit.
            Unit
        }
        add(FragmentProvider(hostFragment))
    }

    companion object {
        // Sets the app class loader on the extra bundle so its parcelables can be read.
        @JvmStatic
        fun getBundleExtra(intent: Intent, key: String): Bundle? {
            // Returns null when the intent lacks the extra. The class loader is set only when both
            // the bundle and the optimizer's context exist.
            val bundle = intent.getBundleExtra(key)
            val context = BadParcelableCrashOptimizer.getContext()
            if (bundle != null && context != null) {
                bundle.classLoader = context.classLoader
            }
            return bundle
        }
    }
}

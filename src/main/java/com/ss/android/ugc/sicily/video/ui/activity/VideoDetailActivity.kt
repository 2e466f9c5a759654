/*
 * Hosts the video detail screen. On creation it makes the status bar transparent or translucent
 * depending on API level, then picks one of three content fragments from intent extras unless a
 * restored fragment already fits. While resumed it watches network changes and, when the network
 * is down, posts a delayed toast that onPause cancels. On API level 26, orientation requests from
 * translucent or floating windows go through ActivityOrientationHelper, and an
 * IllegalArgumentException during creation or an orientation request finishes the activity. On
 * finish and destroy it uses the share and diff keys to publish the last viewed index and to
 * release registry and cache entries.
 */
package com.ss.android.ugc.sicily.video.ui.activity

import android.app.Application
import android.graphics.Color
import android.net.NetworkInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bytedance.helios.sdk.utils.ActivityLifecycleTracker
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.ies.uikit.statusbar.StatusBarUtils
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.ss.android.ugc.aweme.livedata2.ViewModelFactoryOwner
import com.ss.android.ugc.sicily.R
import com.ss.android.ugc.sicily.app.AppInfo2
import com.ss.android.ugc.sicily.compat.ActivityOrientationHelper
import com.ss.android.ugc.sicily.cache_api.IExtraCacheService
import com.ss.android.ugc.sicily.comment.api.ICommentService
import com.ss.android.ugc.sicily.common.ui.base.BaseActivity
import com.ss.android.ugc.sicily.common.utils.NetworkStateMonitor
import com.ss.android.ugc.sicily.common.utils.ToastUtils
import com.ss.android.ugc.sicily.video.VideoDetailServiceImpl
import com.ss.android.ugc.sicily.video.api.distinct.DistinctListConfigRegistry
import com.ss.android.ugc.sicily.video.viewmodel.VideoPlayerViewModel
import com.ss.android.ugc.sicily.video.ui.feed.QuickFragment
import com.ss.android.ugc.sicily.video.ui.feed.VideoDetailFragment
import com.ss.android.ugc.sicily.video.ui.feed.VideoPageFragment

/**
 * Acts as ViewModelFactoryOwner, so view models, including the one read in finish(), come from the
 * application-scoped factory held in viewModelFactory.
 */
class VideoDetailActivity : BaseActivity(), ViewModelFactoryOwner {

    override fun onBackPressed() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 68288).isSupported) {
            return
        }
        // When checkCloseFragments returns true the press counts as handled and super is not
        // called, so the activity stays open.
        if (ICommentService.get().checkCloseFragments(this)) return
        super.onBackPressed()
    }

    override fun onPause() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 68292).isSupported) {
            return
        }
        ActivityLifecycleTracker.onActivityPaused(this)
        super.onPause()
        // Undoes the registration made in onResume, so the listener only runs while the activity
        // is resumed.
        NetworkStateMonitor.getInstance().removeListener(networkListener)
        val content = findViewById<View>(Window.ID_ANDROID_CONTENT)!!
        // Drops any toast already posted by networkListener, so it cannot show after the screen
        // has paused.
        content.removeCallbacks(networkToastRunnable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 68279).isSupported) {
            return
        }
        val activity = this@VideoDetailActivity
        if (PatchProxy.proxy(arrayOf<Any?>(activity, savedInstanceState), null, changeQuickRedirect, true, 68282).isSupported) {
            return
        }
        try {
            // Only on API level 26, and only for a translucent or floating window, is the
            // orientation fixed before any other setup runs.
            if (Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(activity)) {
                ActivityOrientationHelper.fixOrientation(activity)
            }
            // super.onCreate and the layout setup run inside onCreateInternal, so they are also
            // covered by the try.
            activity.onCreateInternal(savedInstanceState)
        } catch (e: IllegalArgumentException) {
            // An IllegalArgumentException from either step ends the activity instead of
            // propagating. The isFinishing check skips a second finish call.
            if (!activity.isFinishing) {
                activity.finish()
            }
        }
    }

    override fun onStart() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 68280).isSupported) {
            return
        }
        ActivityLifecycleTracker.onActivityStarted(this)
        super.onStart()
    }

    override fun onResume() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 68286).isSupported) {
            return
        }
        ActivityLifecycleTracker.onActivityResumed(this)
        super.onResume()
        // Called once with null so that a screen resuming while offline schedules the toast at
        // once, without waiting for a change event.
        networkListener.onNetworkChanged(null)
        NetworkStateMonitor.getInstance().addListener(networkListener)
    }

    override fun setRequestedOrientation(requestedOrientation: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(requestedOrientation), this, changeQuickRedirect, false, 68277).isSupported) {
            return
        }
        val orientation = requestedOrientation
        val activity = this
        if (PatchProxy.proxy(arrayOf<Any?>(activity, orientation), null, changeQuickRedirect, true, 68294).isSupported) {
            return
        }
        try {
            // On API level 26 a translucent or floating window drops orientation requests
            // entirely; nothing is passed on to super.
            if (Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(activity)) {
                return
            }

            activity.setRequestedOrientationInternal(orientation)
        } catch (e: IllegalArgumentException) {
            if (!activity.isFinishing) {
                activity.finish()
            }
        }

    }

    override fun onStop() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 68276).isSupported) {
            return
        }
        val activity = this@VideoDetailActivity
        if (PatchProxy.proxy(arrayOf<Any?>(activity), null, changeQuickRedirect, true, 68281).isSupported) {
            return
        }
        // super.onStop runs inside onStopInternal, after the stop has been reported to the
        // tracker.
        activity.onStopInternal()
        // Only when EnterTransitionCrashOptimizer holds a context is a pre-draw pass forced on the
        // decor view. Any throwable from that pass is swallowed.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                activity.window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (e: Throwable) {
                // best effort, failures are ignored
            }
        }
    }

    override fun onDestroy() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 68289).isSupported) {
            return
        }
        ActivityLifecycleTracker.onActivityDestroyed(this)
        super.onDestroy()
        // Cleanup is keyed by video_diff_key. With no intent, no extra or an empty string, nothing
        // is released. Example: key "abc" unregisters "abc" and clears cache entry
        // "video_inner_abc".
        val diffKey = intent?.getStringExtra("video_diff_key") ?: return
        if (diffKey.isEmpty()) {
            return
        }
        DistinctListConfigRegistry.instance.unregister(diffKey)
        IExtraCacheService.Companion.getInstance().clear("video_inner_${diffKey}")
    }

    fun onCreateInternal(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 68291).isSupported) {
            return
        }
        ActivityLifecycleTracker.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_detail)
        // From API level 22 the content is drawn behind a transparent status bar. The translucent
        // flag is cleared, the stable and fullscreen layout flags let the view extend under the
        // bar, and the window draws the bar background itself.
        if (android.os.Build.VERSION.SDK_INT >= 22) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        } else if ("vivo" == Build.BRAND || "oppo" == Build.BRAND) {
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        } else {
            StatusBarUtils.setTranslucent(this)
        }
        // After a configuration change or a state restore, the fragment manager may already hold a
        // fragment in content_container.
        val contentFragment = supportFragmentManager.findFragmentById(R.id.content_container)
        //自身是QuickFragment时不需要复位
        val quickRestored = intent?.getBooleanExtra("video_with_profile", true) != false
                && contentFragment is QuickFragment

        // A restored VideoPageFragment is kept when the share key or the diff key is a non-empty
        // string. A missing extra counts as empty.
        val videoRestored = (intent?.getStringExtra("video_share_key")?.isNullOrEmpty() == false
                || intent?.getStringExtra("video_diff_key")?.isNotEmpty() == true)
                && contentFragment is VideoPageFragment

        // A restored VideoDetailFragment is always kept. Otherwise a new fragment replaces the
        // container contents unless one of the restore cases matched. Example: with
        // video_with_profile absent (default true) and a restored QuickFragment, nothing is
        // replaced.
        if (!quickRestored && !videoRestored && contentFragment !is VideoDetailFragment) {
            val contentFragment = createContentFragment()
            supportFragmentManager.beginTransaction()
                    .replace(R.id.content_container, contentFragment, javaClass.javaClass.simpleName)
                    .commit()
        }
    }

    /**
     * Picks the fragment from intent extras. A missing or true video_with_profile gives
     * QuickFragment. False with a non-empty share or diff key gives VideoPageFragment. False with
     * neither key gives VideoDetailFragment.
     */
    private fun createContentFragment(): Fragment {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 68285)
        if (result.isSupported) {
            return result.result as Fragment
        }
        val args = intent?.extras
        // Copies sid into source_sid in the bundle handed to the fragment. If the intent has no
        // extras, args is null and the fragment is created with no arguments.
        args?.putString("source_sid", args.getString("sid"))
        val fragment: Fragment =
                if (intent?.getBooleanExtra("video_with_profile", true) == false) {
                    val shareKey = intent?.getStringExtra("video_share_key")
                    val diffKey = intent?.getStringExtra("video_diff_key")
                    if (!shareKey.isNullOrEmpty() || !diffKey.isNullOrEmpty()) {
                        VideoPageFragment.newInstance(args)
                    } else {
                        VideoDetailFragment.newInstance(args)
                    }
                } else {
                    QuickFragment.newInstance(args)
                }

        return fragment
    }

    override fun finish() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 68293).isSupported) {
            return
        }
        // After super.finish, and only when the share key is non-empty, the player view model's
        // currentIndex is published on returnPos as a (shareKey, index) pair. A null index
        // publishes nothing.
        super.finish()
        val shareKey = intent?.getStringExtra("video_share_key")
        if (!shareKey.isNullOrEmpty()) {
            val videoModel = ViewModelProvider(this, getViewModelFactory()).get(VideoPlayerViewModel::class.java)
            videoModel.currentIndex?.let {
                VideoDetailServiceImpl.returnPos.onNext(shareKey to it)
            }
        }
    }

    /**
     * Rechecks availability when it finally runs, so a connection restored during the delay shows
     * no toast.
     */
    private val networkToastRunnable = object : Runnable {
        override fun run() {
            if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 68275).isSupported) {
                return
            }
            if (!NetworkStateMonitor.getInstance().isNetworkAvailable) {
                ToastUtils.show(this@VideoDetailActivity, R.string.common_network_unavailable_tip)
            }
        }
    }

    private val networkListener = object : NetworkStateMonitor.NetworkChangeListener {
        override fun onNetworkChanged(info: NetworkInfo?) {
            if (PatchProxy.proxy(arrayOf<Any?>(info), this, changeQuickRedirect, false, 68274).isSupported) {
                return
            }
            if (!NetworkStateMonitor.getInstance().isNetworkAvailable) {
                // Removing before posting debounces the toast: a burst of change events leaves one
                // pending toast, shown 1000 ms after the last event.
                val content = findViewById<View>(Window.ID_ANDROID_CONTENT)!!
                content.removeCallbacks(networkToastRunnable)
                content.postDelayed(networkToastRunnable, 1000)
            }
        }
    }

    override fun getViewModelFactory(): ViewModelProvider.Factory {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 68290)
        return (if (result.isSupported) result.result else viewModelFactory.value) as ViewModelProvider.Factory
    }

    /**
     * Built on first use from the context held by AppInfo2. The cast requires that context to be
     * an Application.
     */
    private val viewModelFactory = lazy {
        val context = AppInfo2.instance.context
        ViewModelProvider.AndroidViewModelFactory.getInstance(context as Application)
    }

    /**
     * Goes straight to the framework's setRequestedOrientation, bypassing the API level 26 check
     * in the override above.
     */
    fun setRequestedOrientationInternal(requestedOrientation: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(requestedOrientation), this, changeQuickRedirect, false, 68284).isSupported) {
            return
        }
        super.setRequestedOrientation(requestedOrientation)
    }

    /**
     * Carries the real super.onStop call, which the onStop override reaches only through this
     * method.
     */
    fun onStopInternal() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 68283).isSupported) {
            return
        }
        ActivityLifecycleTracker.onActivityStopped(this)
        super.onStop()
    }

    companion object {

        /**
         * Passed to every PatchProxy.proxy call in this class. When a call reports isSupported,
         * the method returns at once, using the proxy's result where it returns a value.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }

}

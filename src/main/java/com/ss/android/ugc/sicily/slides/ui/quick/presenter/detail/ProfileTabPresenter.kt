/*
 * Runs a two-page horizontal pager on a slides detail screen. Page 0 shows the slides and page 1
 * shows the slide author's profile, which is left out when the viewer came from that same profile.
 * shouldHide registers observers on SlideViewModel's LiveData. The first image emission builds the
 * pager once through setupViewPager. Source events then either finish the activity or move to the
 * profile page, and a back-press callback, which PageSyncListener enables only away from page 0,
 * steps back through the pages. Every method and lazy block first calls PatchProxy.proxy with
 * quickRedirect and a numeric id, and returns that result instead of running its body when
 * isSupported is true.
 */
package com.ss.android.ugc.sicily.slides.ui.quick.presenter.detail

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.ies.uikit.viewpager.SwipeViewPager
import com.ss.android.ugc.aweme.arguments.Countable
import com.ss.android.ugc.core.profile_api.ChangeTabInfo
import com.ss.android.ugc.core.profile_api.ProfileRefreshListener
import com.ss.android.ugc.core.profile_api.ProfileServiceProxy
import com.ss.android.ugc.core.profile_api.ProfileTabId
import com.ss.android.ugc.sicily.base.SicilyBaseFragment
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt.getAuthor
import com.ss.android.ugc.sicily.common.ui.base.ViewCacheBaseFragment
import com.ss.android.ugc.sicily.common.ui.viewpager.DurationScroller
import com.ss.android.ugc.sicily.common.ui.viewpager.ParallaxPageTransformer
import com.ss.android.ugc.sicily.gateway.sicily.SicilyImage
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct
import com.ss.android.ugc.sicily.slides.R
import com.ss.android.ugc.sicily.slides.ui.fragment.SlidesQuickFragment
import com.ss.android.ugc.sicily.slides.viewmodel.state.SlideTracker
import com.ss.android.ugc.sicily.slides.viewmodel.state.SlideViewModel

class ProfileTabPresenter : SicilyBaseFragment() {

    /**
     * Passed to every PatchProxy.proxy call made by the outer class's own methods and by its
     * anonymous listeners, adapter and observers.
     */
    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }
    
    /**
     * Returns the patched value when supported, otherwise the SlideViewModel resolved once through
     * detailViewModelLazy.
     */
    private val detailViewModel: SlideViewModel
        get() {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, ProfileTabPresenter.quickRedirect, false, 67723)
            return (if (result.isSupported) result.result else this.detailViewModelLazy.value) as SlideViewModel
        }
    
    private val profileViewModel: SlideTracker
        get() {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, ProfileTabPresenter.quickRedirect, false, 67715)
            return (if (result.isSupported) result.result else this.profileViewModelLazy.value) as SlideTracker
        }
    
    /**
     * The author of the slide currently held by detailViewModel; null while no slide is loaded,
     * which makes every uid read through it null.
     */
    private val currentUser: UserStruct?
        get() {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, ProfileTabPresenter.quickRedirect, false, 67717)
            return if (result.isSupported) {
                result.result as UserStruct?
            } else this.detailViewModel.slide?.let { getAuthor(it) }
        }
    
    /**
     * Set once by setupViewPager; viewPager is lateinit and assigned at the same time, so the
     * visibility observer and handleCollectPopup check this flag before touching it.
     */
    internal var initialized: Boolean = false
    /**
     * True only when the feed_from_profile_uid argument is non-empty and equals the author's uid;
     * it shrinks the pager to one page and makes source events close the activity.
     */
    internal var isOwnProfile: Boolean = false
    internal lateinit var viewPager: SwipeViewPager
    /**
     * Holds the profile fragment created by getItem(1); stays null until that page is first built.
     */
    internal var currentFragment: Fragment? = null
    /**
     * LazyThreadSafetyMode.NONE means no locking, so the view model is resolved without
     * synchronisation on first access.
     */
    private val detailViewModelLazy = lazy(LazyThreadSafetyMode.NONE) {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, ProfileTabPresenter.quickRedirect, false, 67713)
        if (result.isSupported) result.result as SlideViewModel else this.helper.getViewModel(SlideViewModel::class.java)
    }
    private val profileViewModelLazy = lazy(LazyThreadSafetyMode.NONE) {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, ProfileTabPresenter.quickRedirect, false, 67709)
        if (result.isSupported) result.result as SlideTracker else this.helper.getViewModel(SlideTracker::class.java)
    }

    /**
     * Becomes true on DRAGGING and false only on IDLE, so SETTLING keeps it unchanged; a page
     * chosen by releasing a drag is logged as a drag, while setCurrentPage from an idle pager logs
     * false.
     */
    internal var userDragging: Boolean = false

    /**
     * Builds the pager at most once, since later calls find initialized already true.
     */
    private fun setupViewPager() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, ProfileTabPresenter.quickRedirect, false, 67720).isSupported) {
            return
        } else if (!this.initialized) {
            this.initialized = true
            val profileUid = this.getStringArgument("feed_from_profile_uid")
            // A null or empty uid skips the comparison and isOwnProfile keeps its false default.
            if (profileUid != null && profileUid.length > 0) {
                // For example, argument "42" with author uid "42" gives true and a one-page pager;
                // a null author makes the comparison false.
                this.isOwnProfile = (true == (profileUid == this.currentUser?.getUid()))
            }

            this.viewPager = this.findFluentView(R.id.profile_tab_presenter_pager)
            // Replaces the pager's scroller so that page changes take 500 ms with the default
            // interpolator.
            DurationScroller.Companion().injectScroller(this.viewPager, 500, DurationScroller.DEFAULT_INTERPOLATOR)
            this.viewPager.setPageTransformer(false, ParallaxPageTransformer())
            this.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                public override fun onPageScrollStateChanged(state: Int) {
                    if (PatchProxy.proxy(arrayOf<Any>(state), this, ProfileTabPresenter.quickRedirect, false, 67703).isSupported) {
                        return
                    } else {
                        when (state) {
                            ViewPager.SCROLL_STATE_IDLE -> this@ProfileTabPresenter.userDragging = false
                            ViewPager.SCROLL_STATE_DRAGGING -> this@ProfileTabPresenter.userDragging = true
                        }
                    }
                }

                // Records the position and treats page 1 as resume: any other position pauses
                // detailViewModel, and position 1 logs the slide-or-click event before resuming
                // it.
                public override fun onPageSelected(position: Int) {
                    if (PatchProxy.proxy(arrayOf<Any>(position), this, ProfileTabPresenter.quickRedirect, false, 67704).isSupported) {
                        return
                    } else {
                        this@ProfileTabPresenter.detailViewModel.lastPosition = position
                        if (position != 1) {
                            this@ProfileTabPresenter.detailViewModel.onActivityPaused(this@ProfileTabPresenter.hostActivity)
                        } else {
                            this@ProfileTabPresenter.profileViewModel.logSlideOrClick(this@ProfileTabPresenter.userDragging)
                            this@ProfileTabPresenter.detailViewModel.onActivityResumed(this@ProfileTabPresenter.hostActivity)
                        }
                    }
                }
            })
            // Behavior 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the shown page's
            // fragment is resumed; the pages live in hostFragment's child fragment manager.
            this.viewPager.setAdapter(object : FragmentPagerAdapter(this.hostFragment.getChildFragmentManager(), 1) {
                public override fun getCount(): Int {
                    val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, ProfileTabPresenter.quickRedirect, false, 67706)
                    if (result.isSupported) {
                        return result.result as Int
                    }
                    // Opened from the author's profile: only the slides page, no profile page
                    return if (this@ProfileTabPresenter.isOwnProfile) 1 else 2
                }

                // FragmentPagerAdapter calls this only when no fragment exists yet for the
                // position, so each page is normally built once and then reused.
                public override fun getItem(position: Int): Fragment {
                    val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(position), this, ProfileTabPresenter.quickRedirect, false, 67705)
                    if (result.isSupported) {
                        return result.result as Fragment
                    } else {
                        when (position) {
                            0 -> {
                                return SlidesQuickFragment()
                            }
                            1 -> {
                                // The profile fragment gets the author's uid, which may be null,
                                // plus show_fake_status and the detail sid; it is kept in
                                // currentFragment for refresh and back handling.
                                this@ProfileTabPresenter.currentFragment = ProfileServiceProxy.instance.getProfileFragment(this@ProfileTabPresenter.currentUser?.getUid(), Bundle().apply {
                                    this.putBoolean("show_fake_status", true)
                                    this.putString("feed_from_detail_sid", this@ProfileTabPresenter.detailViewModel.sid)
                                })
                                return this@ProfileTabPresenter.currentFragment!!
                            }
                            else -> throw RuntimeException("position=$position is illegal")
                        }
                    }
                }
            })
            // Starts enabled while the pager sits on page 0, so the first back press there still
            // reaches handleOnBackPressed.
            val backPressCallback = BackPressCallback(true)
            // Added after the adapter, so every later page selection also updates whether the
            // callback is enabled.
            this.viewPager.addOnPageChangeListener(ProfileTabPresenter.PageSyncListener(backPressCallback))
            // The callback is tied to lifecycleOwner's lifecycle and is removed when that owner is
            // destroyed.
            this.hostActivity.getOnBackPressedDispatcher().addCallback(this.lifecycleOwner, backPressCallback as OnBackPressedCallback)
        }
    }

    /**
     * Calls the base implementation first, then ties three observers to lifecycleOwner so that
     * they stop delivering when it stops.
     */
    public override fun shouldHide(countable: Countable) {
        if (PatchProxy.proxy(arrayOf<Any>(countable), this, ProfileTabPresenter.quickRedirect, false, 67727).isSupported) {
            return
        } else {
            super.shouldHide(countable)
            // Every image emission calls setupViewPager, but only the first one builds anything.
            this.detailViewModel.imageLiveData.observe(this.lifecycleOwner, object : Observer<SicilyImage> {
                public override fun onChanged(t: SicilyImage) {
                    if (PatchProxy.proxy(arrayOf<Any?>(t), this, ProfileTabPresenter.quickRedirect, false, 67710).isSupported) {
                        return
                    } else {
                        this@ProfileTabPresenter.setupViewPager()
                    }
                }
            })
            // The emitted string is used as a sid: on one's own profile it ends the activity,
            // otherwise it moves to the profile page.
            this.detailViewModel.sourceLiveData.observe(this.lifecycleOwner, object : Observer<String> {
                public override fun onChanged(it: String) {
                    if (PatchProxy.proxy(arrayOf<Any?>(it), this, ProfileTabPresenter.quickRedirect, false, 67711).isSupported) {
                        return
                    } else {
                        if (this@ProfileTabPresenter.isOwnProfile) {
                            this@ProfileTabPresenter.finishWithResult(it)
                        } else {
                            this@ProfileTabPresenter.handleCollectPopup(it)
                        }

                    }
                }
            })
            // Swiping is turned off while the flag is true and back on when it is false; emissions
            // before the pager exists are ignored.
            this.detailViewModel.visibleLiveData.observe(this.lifecycleOwner, object : Observer<Boolean> {
                public override fun onChanged(isVisible: Boolean) {
                    if (PatchProxy.proxy(arrayOf<Any>(java.lang.Boolean.valueOf(isVisible)), this, ProfileTabPresenter.quickRedirect, false, 67712).isSupported) {
                        return
                    } else if (this@ProfileTabPresenter.initialized) {
                        this@ProfileTabPresenter.viewPager.setSwipeEnabled(isVisible.not())
                    }
                }
            })
        }
    }

    /**
     * Does nothing until the pager exists or while page 1 is already shown. For "collect_popup" it
     * first asks a ProfileRefreshListener profile fragment to refresh its collection tab, and any
     * sid then moves to page 1.
     */
    private fun handleCollectPopup(sid: String) {
        if (PatchProxy.proxy(arrayOf<Any>(sid), this, ProfileTabPresenter.quickRedirect, false, 67719).isSupported) {
            return
        } else if (this.initialized && this.viewPager.getCurrentItem() != 1) {
            if (sid == "collect_popup") {
               val currentFragment = this.currentFragment;
               if (currentFragment is ProfileRefreshListener) {
                   val listener = currentFragment as ProfileRefreshListener;
                   listener.onRefreshTab(ProfileTabId.COLLECTION, true)
               }
           }

            this.setCurrentPage(1)
        }
    }

    /**
     * Scrolls smoothly unless told otherwise; the flag is passed to PatchProxy as a byte, 1 or 0.
     */
    private fun setCurrentPage(position: Int, smoothScroll: Boolean = true) {
        if (PatchProxy.proxy(arrayOf<Any>(position, (if (smoothScroll) 1 else 0).toByte()), this, ProfileTabPresenter.quickRedirect, false, 67728).isSupported) {
            return
        } else {
            this.viewPager.setCurrentItem(position, smoothScroll)
        }
    }

    /**
     * Result code -1 is Activity.RESULT_OK, and the ChangeTabInfo extra asking for the collection
     * tab is attached only for "collect_popup"; the activity finishes for any sid.
     */
    private fun finishWithResult(sid: String) {
        if (PatchProxy.proxy(arrayOf<Any>(sid), this, ProfileTabPresenter.quickRedirect, false, 67724).isSupported) {
            return
        } else {
            if (sid == "collect_popup") {
                this.hostActivity.setResult(-1, Intent().apply {
                    this.putExtra("change_tab_info", ChangeTabInfo(ProfileTabId.COLLECTION, true))
                })
            }

            this.hostActivity.finish()
        }
    }

    /**
     * Inner class, so it reads the outer viewPager, currentFragment and detailViewModel directly.
     */
    inner class BackPressCallback(enabled: Boolean) : OnBackPressedCallback(enabled) {
        override fun handleOnBackPressed() {
            if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, ProfileTabPresenter.quickRedirect, false, 67708).isSupported) {
                return
            } else {
                // On page 0 it disables itself so it will not intercept again until
                // PageSyncListener re-enables it, and posts "system_back" for the view model to
                // handle.
                if (this@ProfileTabPresenter.viewPager.getCurrentItem() == 0) {
                    this.isEnabled = false
                    this@ProfileTabPresenter.detailViewModel.eventLiveData.setValue("system_back")
                } else if (this@ProfileTabPresenter.viewPager.getCurrentItem() == 1) {
                    val fragment = this@ProfileTabPresenter.currentFragment
                    val cacheFragment = fragment as? ViewCacheBaseFragment
                    // On page 1 it returns to page 0 only if the profile fragment is a
                    // ViewCacheBaseFragment with preload disabled; a null, other-typed or
                    // preloading fragment leaves the page unchanged and the press is still
                    // consumed.
                    if (cacheFragment != null && !cacheFragment.isPreloadEnabled) {
                        this@ProfileTabPresenter.setCurrentPage(0)
                    }
                } else {
                    // Any other position goes straight back to page 0.
                    this@ProfileTabPresenter.setCurrentPage(0)
                }
            }
        }
    }


    /**
     * Not an inner class: it receives the callback explicitly and keeps its own quickRedirect for
     * its PatchProxy call.
     */
    class PageSyncListener(private val backPressCallback: ProfileTabPresenter.BackPressCallback) : ViewPager.SimpleOnPageChangeListener() {
        companion object {
            @JvmField
            var quickRedirect: ChangeQuickRedirect? = null
        }

        public override fun onPageSelected(position: Int) {
            if (PatchProxy.proxy(arrayOf<Any>(java.lang.Integer.valueOf(position)), this, ProfileTabPresenter.PageSyncListener.quickRedirect, false, 67707).isSupported) {
                return
            } else {
                // Back presses are intercepted only while away from the first page
                this.backPressCallback.setEnabled((position != 0))
            }
        }
    }
}

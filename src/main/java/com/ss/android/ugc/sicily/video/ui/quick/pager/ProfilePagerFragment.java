/*
 * Runs a swipe_view_pager whose page 1 is prepared lazily and then filled with the current user.
 * shouldHide attaches the page listener, transformer and scroller, builds a VideoPagerAdapter,
 * shows page 0, and observes the user and share-key LiveData. Page 1 is prepared through
 * adapter.preparePage under the switchScheduled guard. The trigger is the first drag movement, a
 * 1000 ms delay after a user change, or a share key that arrives before any profile fragment
 * exists. The completion Runnable calls applyUserState. onPageSelected recolors the system bars,
 * posts a (key, uid) pair for page 1, clears dragging and notifies one visibility listener.
 */
package com.ss.android.ugc.sicily.video.ui.quick.pager;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.aweme.view.ViewModelHolder;
import com.ss.android.ugc.core.profile_api.ProfileRefreshListener;
import com.ss.android.ugc.core.profile_api.ProfileTabId;
import com.ss.android.ugc.sicily.base.SicilyBaseFragment;
import com.ss.android.ugc.sicily.common.ui.base.TouchEffectUtils;
import com.ss.android.ugc.sicily.common.ui.viewpager.DurationScroller;
import com.ss.android.ugc.sicily.common.ui.viewpager.ParallaxPageTransformer;
import com.ss.android.ugc.sicily.common.ui.viewpager.SwipeEdgeViewPager;
import com.ss.android.ugc.sicily.common.utils.ToastUtils2;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;
import com.ss.android.ugc.sicily.video.utils.VideoViewHelper;
import com.ss.android.ugc.sicily.video.ui.feed.OnVisibilityChangeListener;
import com.ss.android.ugc.sicily.video.viewmodel.VideoUserViewModel;
import com.ss.android.ugc.sicily.video.R;

import java.util.Iterator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ProfilePagerFragment extends SicilyBaseFragment {
    public static final Companion Companion = new Companion(null);
    /**
     * Same PatchProxy gate as in the other fragments: an isSupported result skips a method's body,
     * and getters return result.result.
     */
    public static ChangeQuickRedirect redirect;
    /**
     * Created once on first access and reused, so onDetach removes exactly the instance shouldHide
     * added; LazyThreadSafetyMode.NONE takes no lock, so first access must stay on one thread.
     */
    public final Lazy pageListener$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new PageListenerInitializer());
    /**
     * Cache filled by findProfileFragment with the first ProfileRefreshListener among the host
     * fragment's children; while it stays null, every lookup searches again.
     */
    public ProfileRefreshListener profileFragment;
    /**
     * Resolved through getHelper() on first use, then reused for every LiveData read and write in
     * this class.
     */
    public final Lazy viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new VideoViewModelInitializer());
    public VideoPagerAdapter adapter;
    /**
     * Becomes true when the scroll state reaches 1 (ViewPager.SCROLL_STATE_DRAGGING) and stays
     * true until onPageSelected clears it, which lets onPageSelected tell a user swipe from a
     * programmatic switch.
     */
    public boolean dragging;
    public SwipeEdgeViewPager pager;
    /**
     * One-shot guard for preparing page 1: every scheduling path sets it before calling
     * preparePage, and nothing in this class clears it.
     */
    public boolean switchScheduled;

    @Metadata
    final class PageListenerInitializer extends Lambda<ProfilePageChangeListener> implements Function0<ProfilePageChangeListener> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public PageListenerInitializer() {
            super(0);
        }

        @Override
        public final ProfilePageChangeListener invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 69020);
            if (result.isSupported) {
                return (ProfilePageChangeListener) result.result;
            }
            return new ProfilePageChangeListener();
        }
    }

    @Metadata
    public final class ProfilePageChangeListener implements ViewPager.OnPageChangeListener {
        public static ChangeQuickRedirect redirect;

        @Override
        public void onPageScrollStateChanged(int i) {
            if (!PatchProxy.proxy(new Object[]{new Integer(i)}, this, redirect, false, 69017).isSupported) {
                // Updates only while not dragging, so a drag is latched: the states 1, 2, 0 leave
                // dragging true from the 1 onward until a page is selected.
                if (!ProfilePagerFragment.this.dragging) {
                    ProfilePagerFragment profilePagerFragment = ProfilePagerFragment.this;
                    boolean z = true;
                    if (i != 1) {
                        z = false;
                    }
                    profilePagerFragment.dragging = z;
                }
            }
        }

        @Override
        public void onPageScrolled(int i, float f, int i2) {
            if (!PatchProxy.proxy(new Object[]{new Integer(i), new Float(f), new Integer(i2)}, this, redirect, false, 69018).isSupported) {
                // A zero offset means no page is partly shown, so only real movement between pages
                // schedules page 1, and only if nothing scheduled it before.
                if (!(f == 0.0f) && i2 != 0 && !ProfilePagerFragment.this.switchScheduled) {
                    ProfilePagerFragment.this.switchScheduled = true;
                    // The Runnable given to preparePage pushes the user state into the profile
                    // fragment through applyUserState.
                    ProfilePagerFragment.getAdapter(ProfilePagerFragment.this).preparePage(ProfilePagerFragment.getPager(ProfilePagerFragment.this), 1, new Runnable() {
                        public static ChangeQuickRedirect redirect;

                        @Override
                        public final void run() {
                            if (PatchProxy.proxy(new Object[0], this, redirect, false, 69016).isSupported) {
                                return;
                            }
                            ProfilePagerFragment.applyUserStateFromPager(ProfilePagerFragment.this);
                        }
                    });
                }
            }
        }

        @Override
        public void onPageSelected(int i) {
            if (!PatchProxy.proxy(new Object[]{new Integer(i)}, this, redirect, false, 69019).isSupported) {
                ProfilePagerFragment.applyPageSelected(ProfilePagerFragment.this, i);
            }
        }
    }

    @Metadata
    final class VideoViewModelInitializer extends Lambda<VideoUserViewModel> implements Function0<VideoUserViewModel> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public VideoViewModelInitializer() {
            super(0);
        }

        @Override
        public final VideoUserViewModel invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 69021);
            if (result.isSupported) {
                return (VideoUserViewModel) result.result;
            }
            return ProfilePagerFragment.getProvider(ProfilePagerFragment.this).getViewModel(VideoUserViewModel.class);
        }
    }

    @Override
    public void onDetach() {
        if (!PatchProxy.proxy(new Object[0], this, redirect, false, 69029).isSupported) {
            super.onDetach();
            this.pager.removeOnPageChangeListener(getPageListener());
        }
    }

    /**
     * Sends the current user to the profile fragment and, when the share key equals
     * "collect_popup", asks it to refresh the COLLECTION tab; both steps need a found profile
     * fragment, the first also a loaded user.
     */
    private final void applyUserState() {
        if (!PatchProxy.proxy(new Object[0], this, redirect, false, 69038).isSupported) {
            ProfileRefreshListener findProfileFragment = findProfileFragment();
            UserStruct userStruct = getViewModel22().userLiveData.getValue();
            if (userStruct != null && findProfileFragment != null) {
                findProfileFragment.onUserLoaded(userStruct);
            }
            Object shareKey = getViewModel22().shareKeyLiveData.getValue();
            if (shareKey != null && Intrinsics.areEqual(shareKey, (Object) "collect_popup") && findProfileFragment != null) {
                findProfileFragment.onRefreshTab(ProfileTabId.COLLECTION, true);
            }
        }
    }

    private final ProfileRefreshListener findProfileFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 69033);
        if (result.isSupported) {
            return (ProfileRefreshListener) result.result;
        }
        if (this.profileFragment == null) {
            // Walks the host fragment's children in order and caches the first
            // ProfileRefreshListener; if none matches, profileFragment stays null and null is
            // returned.
            Iterator it = getHostFragment().getChildFragmentManager().getFragments().iterator();
            while (true) {
                if (it.hasNext()) {
                    Object next = it.next();
                    if (next instanceof ProfileRefreshListener) {
                        this.profileFragment = (ProfileRefreshListener) next;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        return this.profileFragment;
    }

    /**
     * Static accessors like this one let the anonymous observers and Runnables reach private
     * members through the same PatchProxy gate.
     */
    public static final View getRootView(ProfilePagerFragment profilePagerFragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{profilePagerFragment}, null, redirect, true, 69039);
        if (result.isSupported) {
            return (View) result.result;
        }
        return profilePagerFragment.getContentView();
    }

    public static final VideoPagerAdapter getAdapter(ProfilePagerFragment profilePagerFragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{profilePagerFragment}, null, redirect, true, 69023);
        if (result.isSupported) {
            return (VideoPagerAdapter) result.result;
        }
        return profilePagerFragment.adapter;
    }

    public static final SwipeEdgeViewPager getPager(ProfilePagerFragment profilePagerFragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{profilePagerFragment}, null, redirect, true, 69024);
        if (result.isSupported) {
            return (SwipeEdgeViewPager) result.result;
        }
        return profilePagerFragment.pager;
    }

    public static final void applyUserStateFromPager(ProfilePagerFragment profilePagerFragment) {
        if (!PatchProxy.proxy(new Object[]{profilePagerFragment}, null, redirect, true, 69028).isSupported) {
            profilePagerFragment.applyUserState();
        }
    }

    public static final ProfileRefreshListener getProfileFragment(ProfilePagerFragment profilePagerFragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{profilePagerFragment}, null, redirect, true, 69034);
        if (result.isSupported) {
            return (ProfileRefreshListener) result.result;
        }
        return profilePagerFragment.findProfileFragment();
    }

    public static final ViewModelHolder getProvider(ProfilePagerFragment profilePagerFragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{profilePagerFragment}, null, redirect, true, 69037);
        if (result.isSupported) {
            return (ViewModelHolder) result.result;
        }
        return profilePagerFragment.getHelper();
    }

    private final void updateUser(UserStruct userStruct) {
        if (!PatchProxy.proxy(new Object[]{userStruct}, this, redirect, false, 69036).isSupported) {
            ProfileRefreshListener findProfileFragment = findProfileFragment();
            // A missing profile fragment or a null user leaves the fragment untouched; otherwise
            // the user is delivered just as applyUserState does.
            if (findProfileFragment == null || userStruct == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("onUserChange failed \u2014\u2014 ");
                sb.append(userStruct != null ? userStruct.getNickname() : null);
                sb.toString();
                return;
            }
            findProfileFragment.onUserLoaded(userStruct);
        }
    }

    private final void onPageSelected(int i) {
        boolean z = true;
        if (!PatchProxy.proxy(new Object[]{new Integer(i)}, this, redirect, false, 69030).isSupported) {
            // The first page uses dark system bars, the other page light ones.
            if (i == 0) {
                TouchEffectUtils.clearLightStatusBar(getHostActivity());
                TouchEffectUtils.setStatusBarColor2(getHostActivity(), -16777216);
                // -16777216 and -1 are opaque black and opaque white as ARGB ints, the values of
                // Color.BLACK and Color.WHITE.
                getHostActivity().getWindow().setNavigationBarColor(-16777216);
            } else {
                TouchEffectUtils.setLightStatusBar(getHostActivity());
                TouchEffectUtils.setStatusBarColor2(getHostActivity(), -1);
                getHostActivity().getWindow().setNavigationBarColor(-1);
                UserStruct userStruct = getViewModel22().userLiveData.getValue();
                String uid = userStruct != null ? userStruct.getUid() : null;
                // A null or empty uid shows a toast and posts nothing to pairLiveData.
                if ((uid == null || uid.length() == 0 ? 1 : 0) != 0) {
                    ToastUtils2.show("empty authorId?");
                } else if (this.dragging) {
                    getViewModel22().pairLiveData.setValue(new Pair("user_drag", uid));
                } else {
                    MutableLiveData liveData = getViewModel22().pairLiveData;
                    Object shareKey = getViewModel22().shareKeyLiveData.getValue();
                    if (shareKey == null) {
                        shareKey = "user_drag";
                    }
                    liveData.setValue(new Pair(shareKey, uid));
                }
            }
            // Cleared on every selection so the next programmatic switch is not counted as a drag.
            this.dragging = false;
            // Only the first OnVisibilityChangeListener child is told, with true for page 0 and
            // false otherwise; the return ends the loop right after it.
            for (Fragment fragment : getHostFragment().getChildFragmentManager().getFragments()) {
                if (fragment instanceof OnVisibilityChangeListener) {
                    if (i != 0) {
                        z = false;
                    }
                    ((OnVisibilityChangeListener) fragment).onVisibilityChanged(z);
                    return;
                }
            }
        }
    }

    public static final void applyPageSelected(ProfilePagerFragment profilePagerFragment, int i) {
        if (!PatchProxy.proxy(new Object[]{profilePagerFragment, new Integer(i)}, null, redirect, true, 69026).isSupported) {
            profilePagerFragment.onPageSelected(i);
        }
    }

    public static final void applyUser(ProfilePagerFragment profilePagerFragment, UserStruct userStruct) {
        if (!PatchProxy.proxy(new Object[]{profilePagerFragment, userStruct}, null, redirect, true, 69031).isSupported) {
            profilePagerFragment.updateUser(userStruct);
        }
    }

    private final VideoUserViewModel getViewModel22() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 69025);
        return (VideoUserViewModel) (result.isSupported ? result.result : this.viewModel$delegate.getValue());
    }

    private final ViewPager.OnPageChangeListener getPageListener() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 69032);
        return (ViewPager.OnPageChangeListener) (result.isSupported ? result.result : this.pageListener$delegate.getValue());
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public void shouldHide(Countable argument) {
        if (!PatchProxy.proxy(new Object[]{argument}, this, redirect, false, 69027).isSupported) {
            super.shouldHide(argument);
            // The pager field is stored first because the page listener, the Runnables and the
            // observers all reach the pager through it.
            SwipeEdgeViewPager swipeEdgeViewPager = (SwipeEdgeViewPager) getContentView().findViewById(R.id.swipe_view_pager);
            this.pager = swipeEdgeViewPager;
            swipeEdgeViewPager.addOnPageChangeListener(getPageListener());
            this.pager.setPageTransformer(false, new ParallaxPageTransformer(0.0f, 1, null));
            DurationScroller.Companion.injectScroller$default(DurationScroller.Companion, this.pager, 0, null, 6, null);
            boolean hasShareKey = VideoViewHelper.hasShareKey(getHostFragment());
            Bundle mArguments = getHostFragment().getArguments();
            UserStruct userStruct = getViewModel22().userLiveData.getValue();
            FragmentManager childFragmentManager = getHostFragment().getChildFragmentManager();
            // The user snapshot may still be null here; later user values reach the profile
            // fragment through the observer below, via applyUser.
            this.adapter = new VideoPagerAdapter(hasShareKey, mArguments, userStruct, childFragmentManager);
            this.pager.setAdapter(this.adapter);
            // ViewPager dispatches onPageSelected only when the item changes, and it is already 0,
            // so onPageSelected(0) is called directly to set the page-0 bars and visibility.
            this.pager.setCurrentItem(0);
            onPageSelected(0);
            // Both observers are bound to the lifecycle owner from getViewModel() and, as LiveData
            // does, get the latest value when they become active.
            getViewModel22().userLiveData.observe(getViewModel(), new Observer() {
                public static ChangeQuickRedirect redirect;

                @Override
                public void onChanged(Object value) {
                    onUserChanged((UserStruct) value);
                }

                public final void onUserChanged(UserStruct user) {
                    if (PatchProxy.proxy(new Object[]{user}, this, redirect, false, 69013).isSupported) {
                        return;
                    }
                    // Without a swipe yet, prepare the second page after a short delay.
                    if (!ProfilePagerFragment.this.switchScheduled) {
                        // Each user change that arrives before scheduling posts another delayed
                        // Runnable; the check inside lets only the first of them prepare page 1.
                        ProfilePagerFragment.getRootView(ProfilePagerFragment.this).postDelayed(new Runnable() {
                            public static ChangeQuickRedirect redirect;

                            @Override
                            public final void run() {
                                if (PatchProxy.proxy(new Object[0], this, redirect, false, 69012).isSupported) {
                                    return;
                                }
                                // Checked again because a swipe or a share key may have scheduled
                                // page 1 during the 1000 ms wait, or the view may have gone (detached).
                                if (!ProfilePagerFragment.this.switchScheduled && ProfilePagerFragment.this.isAttached()) {
                                    ProfilePagerFragment.this.switchScheduled = true;
                                    ProfilePagerFragment.getAdapter(ProfilePagerFragment.this).preparePage(ProfilePagerFragment.getPager(ProfilePagerFragment.this), 1, new Runnable() {
                                        public static ChangeQuickRedirect redirect;

                                        @Override
                                        public final void run() {
                                            if (PatchProxy.proxy(new Object[0], this, redirect, false, 69011).isSupported) {
                                                return;
                                            }
                                            ProfilePagerFragment.applyUserStateFromPager(ProfilePagerFragment.this);
                                        }
                                    });
                                }
                            }
                        }, 1000L);
                    }
                    // Runs on every user change, scheduled or not, so an existing profile fragment
                    // always receives the newest user.
                    ProfilePagerFragment.applyUser(ProfilePagerFragment.this, user);
                }
            });
            getViewModel22().shareKeyLiveData.observe(getViewModel(), new Observer() {
                public static ChangeQuickRedirect redirect;

                @Override
                public void onChanged(Object value) {
                    onShareKeyChanged((String) value);
                }

                public final void onShareKeyChanged(String shareKey) {
                    if (PatchProxy.proxy(new Object[]{shareKey}, this, redirect, false, 69015).isSupported) {
                        return;
                    }
                    ProfileRefreshListener profileFragment = ProfilePagerFragment.getProfileFragment(ProfilePagerFragment.this);
                    // Without a profile fragment, page 1 is prepared and its completion runs
                    // applyUserState, which also handles "collect_popup"; with one present, the
                    // collection tab is refreshed directly. A missing fragment with preparation
                    // already scheduled runs neither branch.
                    if (profileFragment == null && !ProfilePagerFragment.this.switchScheduled) {
                        ProfilePagerFragment profilePagerFragment = ProfilePagerFragment.this;
                        profilePagerFragment.switchScheduled = true;
                        ProfilePagerFragment.getAdapter(profilePagerFragment).preparePage(ProfilePagerFragment.getPager(ProfilePagerFragment.this), 1, new Runnable() {
                            public static ChangeQuickRedirect redirect;

                            @Override
                            public final void run() {
                                if (PatchProxy.proxy(new Object[0], this, redirect, false, 69014).isSupported) {
                                    return;
                                }
                                ProfilePagerFragment.applyUserStateFromPager(ProfilePagerFragment.this);
                            }
                        });
                    } else if (Intrinsics.areEqual((Object) shareKey, (Object) "collect_popup") && profileFragment != null) {
                        profileFragment.onRefreshTab(ProfileTabId.COLLECTION, true);
                    }
                    // Every share-key value moves the pager to page 1 with smooth scrolling, so a
                    // switch made this way is posted by onPageSelected under the share key rather
                    // than "user_drag" unless a drag is in progress.
                    ProfilePagerFragment.getPager(ProfilePagerFragment.this).setCurrentItem(1, true);
                }
            });
        }
    }
}

/*
 * Decides when swipe_view_pager may be swiped, and closes the host activity on an edge swipe.
 * shouldHide finds the pager, turns off its horizontal fading edge and starts with swiping
 * disabled. It installs a SwipeEdgeListener that finishes the activity only while the lifecycle
 * owner from getViewModel() is RESUMED. Observers of the user and struct LiveData both recompute
 * one rule, each reading the other value's current state, so the result does not depend on which
 * arrives first. onDetach removes the edge listener; both view models are resolved lazily through
 * getHelper().
 */
package com.ss.android.ugc.sicily.video.ui.quick.pager;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.aweme.view.ViewModelHolder;
import com.ss.android.ugc.sicily.base.SicilyBaseFragment;
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt;
import com.ss.android.ugc.sicily.common.ui.viewpager.SwipeEdgeViewPager;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;
import com.ss.android.ugc.sicily.video.R;
import com.ss.android.ugc.sicily.video.viewmodel.VideoPlayerViewModel;
import com.ss.android.ugc.sicily.video.viewmodel.VideoUserViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class SwipeControlFragment extends SicilyBaseFragment {
    /**
     * PatchProxy gate for every method here: an isSupported result replaces the method's body, and
     * getters return result.result.
     */
    public static ChangeQuickRedirect redirect;
    public SwipeEdgeViewPager pager;
    /**
     * Both view models are resolved once, on first access, through getProvider and getHelper();
     * LazyThreadSafetyMode.NONE takes no lock.
     */
    public final Lazy sicilyViewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SicilyViewModelInitializer());
    public final Lazy userViewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new UserViewModelInitializer());

    @Metadata
    final class SicilyViewModelInitializer extends Lambda<VideoPlayerViewModel> implements Function0<VideoPlayerViewModel> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public SicilyViewModelInitializer() {
            super(0);
        }

        @Override
        public final VideoPlayerViewModel invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 69043);
            if (result.isSupported) {
                return (VideoPlayerViewModel) result.result;
            }
            return SwipeControlFragment.getProvider(SwipeControlFragment.this).getViewModel(VideoPlayerViewModel.class);
        }
    }

    @Metadata
    final class UserViewModelInitializer extends Lambda<VideoUserViewModel> implements Function0<VideoUserViewModel> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public UserViewModelInitializer() {
            super(0);
        }

        @Override
        public final VideoUserViewModel invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 69044);
            if (result.isSupported) {
                return (VideoUserViewModel) result.result;
            }
            return SwipeControlFragment.getProvider(SwipeControlFragment.this).getViewModel(VideoUserViewModel.class);
        }
    }

    @Override
    public void onDetach() {
        if (!PatchProxy.proxy(new Object[0], this, redirect, false, 69050).isSupported) {
            super.onDetach();
            // Clearing the listener drops the pager's reference to the anonymous listener, which
            // holds this fragment.
            this.pager.setSwipeEdgeListener(null);
        }
    }

    /**
     * Static accessors like this give the anonymous listener and observers access to private
     * members; getViewModel() serves here as the LifecycleOwner.
     */
    public static final LifecycleOwner getLifecycleOwner(SwipeControlFragment swipeControlFragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{swipeControlFragment}, null, redirect, true, 69046);
        if (result.isSupported) {
            return (LifecycleOwner) result.result;
        }
        return swipeControlFragment.getViewModel();
    }

    public static final FragmentActivity getHostActivity(SwipeControlFragment swipeControlFragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{swipeControlFragment}, null, redirect, true, 69054);
        if (result.isSupported) {
            return (FragmentActivity) result.result;
        }
        return swipeControlFragment.getHostActivity();
    }

    public static final SwipeEdgeViewPager getPager(SwipeControlFragment swipeControlFragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{swipeControlFragment}, null, redirect, true, 69055);
        if (result.isSupported) {
            return (SwipeEdgeViewPager) result.result;
        }
        return swipeControlFragment.pager;
    }

    public static final VideoPlayerViewModel getSicilyViewModel(SwipeControlFragment swipeControlFragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{swipeControlFragment}, null, redirect, true, 69053);
        if (result.isSupported) {
            return (VideoPlayerViewModel) result.result;
        }
        return swipeControlFragment.getSicilyViewModel();
    }

    public static final VideoUserViewModel getUserViewModel(SwipeControlFragment swipeControlFragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{swipeControlFragment}, null, redirect, true, 69047);
        if (result.isSupported) {
            return (VideoUserViewModel) result.result;
        }
        return swipeControlFragment.getUserViewModel();
    }

    public static final ViewModelHolder getProvider(SwipeControlFragment swipeControlFragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{swipeControlFragment}, null, redirect, true, 69048);
        if (result.isSupported) {
            return (ViewModelHolder) result.result;
        }
        return swipeControlFragment.getHelper();
    }

    private final VideoUserViewModel getUserViewModel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 69051);
        return (VideoUserViewModel) (result.isSupported ? result.result : this.userViewModel$delegate.getValue());
    }

    private final VideoPlayerViewModel getSicilyViewModel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 69049);
        return (VideoPlayerViewModel) (result.isSupported ? result.result : this.sicilyViewModel$delegate.getValue());
    }

    @Override
    public void shouldHide(Countable argument) {
        if (!PatchProxy.proxy(new Object[]{argument}, this, redirect, false, 69045).isSupported) {
            super.shouldHide(argument);
            SwipeEdgeViewPager swipeEdgeViewPager = (SwipeEdgeViewPager) getContentView().findViewById(R.id.swipe_view_pager);
            this.pager = swipeEdgeViewPager;
            swipeEdgeViewPager.setHorizontalFadingEdgeEnabled(false);
            // Swiping past the edge closes the activity while it is resumed.
            this.pager.setSwipeEdgeListener(new SwipeEdgeViewPager.SwipeEdgeListener() {
                public static ChangeQuickRedirect redirect;

                @Override
                public void onEdgeSwiped(int i) {
                    // The edge index i is not used; an edge swipe while paused or stopped is
                    // ignored, so finish() runs only in the RESUMED state.
                    if (!PatchProxy.proxy(new Object[]{new Integer(i)}, this, redirect, false, 69040).isSupported && SwipeControlFragment.getLifecycleOwner(SwipeControlFragment.this).getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                        SwipeControlFragment.getHostActivity(SwipeControlFragment.this).finish();
                    }
                }

                // Releasing the swipe needs no handling; only onEdgeSwiped can finish the
                // activity.
                @Override
                public void onEdgeSwipeReleased(int i) {
                }
            });
            // Starts disabled, so swiping stays off until an observer sees a non-null user
            // together with a struct for which isDeleted is false.
            this.pager.setSwipeEnabled(false);
            // LiveData hands its latest value to the observer once the owner becomes active, so an
            // already loaded user is applied without waiting for a change.
            getUserViewModel().userLiveData.observe(getViewModel(), new Observer() {
                public static ChangeQuickRedirect redirect;

                @Override
                public void onChanged(Object value) {
                    onUserChanged((UserStruct) value);
                }

                public final void onUserChanged(UserStruct user) {
                    boolean z = true;
                    if (PatchProxy.proxy(new Object[]{user}, this, redirect, false, 69041).isSupported) {
                        return;
                    }
                    // Enabled only when the user is non-null and FeedStructKt.isDeleted is
                    // false for the struct. Since z is always true, a null user or a disabling
                    // struct gives false, and everything else gives true.
                    SwipeControlFragment.getPager(SwipeControlFragment.this)
                            .setSwipeEnabled(user == null
                            || FeedStructKt.isDeleted(SwipeControlFragment.getSicilyViewModel(SwipeControlFragment.this).structLiveData.getValue()) ? false : z);
                }
            });
            // Mirror of the user observer, with the struct as the new value and the user read from
            // userLiveData: a loaded user with isDeleted false gives true, and a null user gives
            // false whatever the struct.
            getSicilyViewModel().structLiveData.observe(getViewModel(), new Observer() {
                public static ChangeQuickRedirect redirect;

                @Override
                public void onChanged(Object value) {
                    onStructChanged((SicilyStruct) value);
                }

                public final void onStructChanged(SicilyStruct struct) {
                    boolean z = true;
                    if (PatchProxy.proxy(new Object[]{struct}, this, redirect, false, 69042).isSupported) {
                        return;
                    }
                    SwipeControlFragment.getPager(SwipeControlFragment.this)
                            .setSwipeEnabled(SwipeControlFragment.getUserViewModel(SwipeControlFragment.this).userLiveData.getValue() == null
                            || FeedStructKt.isDeleted(struct) ? false : z);
                }
            });
        }
    }
}

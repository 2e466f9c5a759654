/*
 * Base for fragments that work inside a host fragment and follow one video item: it keeps the
 * current SicilyStruct in step with the detail view model and offers helpers tied to that item.
 * shouldHide drives setup. It seeds sicilyStruct from the LiveData's current value, calls the
 * initViews hook, subscribes StructObserver, then calls the bindObservers hook, so subclasses have
 * their views ready before their observers attach. getSicilyId reads the aweme id of sicilyStruct.
 * observeKeyed and SameSicilyPredicate compare against that id to pick out events and list entries
 * for this item. Both view models come from lazies computed on first use, and most methods first
 * ask PatchProxy and return its result instead of their own when it reports isSupported.
 */
package com.ss.android.ugc.sicily.video.ui.quick.detail;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.aweme.view.ViewModelHolder;
import com.ss.android.ugc.sicily.base.BaseFragment;
import com.ss.android.ugc.sicily.base.FluentDelegate;
import com.ss.android.ugc.sicily.base.SicilyBaseFragment;
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt;
import com.ss.android.ugc.sicily.common.utils.ToastUtils;
import com.ss.android.ugc.sicily.common.utils.ViewClickKt;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.video.R;
import com.ss.android.ugc.sicily.video.ui.feed.VideoPageFragment;
import com.ss.android.ugc.sicily.video.viewmodel.VideoEventViewModel;
import com.ss.android.ugc.sicily.video.viewmodel.VideoPlaybackViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@Metadata
public abstract class BaseDetailFragment extends SicilyBaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Resolved on the first getDetailViewModel call through DetailViewModelInitializer.
     * LazyThreadSafetyMode.NONE does no locking, so first access from two threads at once could
     * run the initializer twice.
     */
    public final Lazy detailViewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DetailViewModelInitializer());
    /**
     * Resolved once through ParentViewModelInitializer, and a null result is kept too. If the
     * first lookup found no VideoPageFragment, getParentViewModel stays null for the life of this
     * fragment.
     */
    public final Lazy parentViewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ParentViewModelInitializer());
    /**
     * Current item: null until shouldHide seeds it, then replaced by every StructObserver update.
     * getSicilyId, getItemPosition and the deleted check all read it.
     */
    public SicilyStruct sicilyStruct;

    /**
     * Keeps sicilyStruct in step with structLiveData and notifies subclasses through
     * onSicilyChanged.
     */
    final class StructObserver implements Observer<SicilyStruct> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public final void updateSicilyStruct(SicilyStruct sicilyStruct) {
            if (!PatchProxy.proxy(new Object[]{sicilyStruct}, this, changeQuickRedirect, false, 68388).isSupported) {
                // The field is assigned before the hook runs, so onSicilyChanged and anything it
                // calls, such as getSicilyId, already see the new item.
                BaseDetailFragment.this.sicilyStruct = sicilyStruct;
                BaseDetailFragment.this.onSicilyChanged(sicilyStruct);
            }
        }

        public final void onChanged(SicilyStruct sicilyStruct) {
            updateSicilyStruct(sicilyStruct);
        }
    }

    @Metadata
    final class DetailViewModelInitializer extends Lambda<VideoEventViewModel> implements Function0<VideoEventViewModel> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public DetailViewModelInitializer() {
            super(0);
        }

        @Override
        public final VideoEventViewModel invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 68391);
            // Gets VideoEventViewModel from getFragmentViewModel on the helper returned by
            // getHelper.
            return proxy.isSupported ? (VideoEventViewModel) proxy.result : BaseDetailFragment.getComponent(BaseDetailFragment.this).getFragmentViewModel(VideoEventViewModel.class);
        }
    }

    @Metadata
    final class ParentViewModelInitializer extends Lambda<VideoPlaybackViewModel> implements Function0<VideoPlaybackViewModel> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ParentViewModelInitializer() {
            super(0);
        }

        @Override
        public final VideoPlaybackViewModel invoke() {
            VideoPlaybackViewModel videoPlaybackViewModel;
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 68392);
            if (proxy.isSupported) {
                return (VideoPlaybackViewModel) proxy.result;
            }
            // The playback view model is only available when hosted inside a VideoPageFragment
            Fragment parentFragment = BaseDetailFragment.getParentFragment(BaseDetailFragment.this).getParentFragment();
            if (parentFragment instanceof VideoPageFragment) {
                // The provider uses the parent as owner together with the parent's own factory, so
                // every detail fragment under the same VideoPageFragment shares one
                // VideoPlaybackViewModel.
                ViewModelProvider.Factory viewModelFactory = ((BaseFragment) parentFragment).getViewModelFactory();
                videoPlaybackViewModel = new ViewModelProvider(parentFragment, viewModelFactory).get(VideoPlaybackViewModel.class);
            } else {
                videoPlaybackViewModel = null;
            }
            return videoPlaybackViewModel;
        }
    }

    @Metadata
    final class SameSicilyPredicate extends Lambda implements Function1 {
        public static ChangeQuickRedirect changeQuickRedirect;

        SameSicilyPredicate() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            // Generic Function1 bridge: it casts to SicilyStruct, calls the typed overload below
            // and boxes its boolean.
            return Boolean.valueOf(invoke((SicilyStruct) obj));
        }

        public final boolean invoke(SicilyStruct sicilyStruct) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sicilyStruct}, this, changeQuickRedirect, false, 68389);
            // Matches by aweme id rather than by identity: an entry counts when its id equals
            // getSicilyId(). With no current item getSicilyId is null, so only an entry whose id
            // is also null would match.
            return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : Intrinsics.areEqual((Object) FeedStructKt.getAwemeId(sicilyStruct), (Object) BaseDetailFragment.this.getSicilyId());
        }
    }

    /**
     * Wraps a click listener so that taps on a deleted item show the video_deleted toast instead
     * of reaching the wrapped listener.
     */
    final class DeletedCheckClickListener implements View.OnClickListener {
        final View target;
        final View.OnClickListener listener;
        public static ChangeQuickRedirect changeQuickRedirect;

        DeletedCheckClickListener(View target, View.OnClickListener listener) {
            this.target = target;
            this.listener = listener;
        }

        public final void onClick(View view) {
            if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 68390).isSupported) {
                // The deleted check runs at click time against the current sicilyStruct, so an
                // item that becomes deleted after the listener was set is still caught.
                if (FeedStructKt.isDeleted(BaseDetailFragment.this.sicilyStruct)) {
                    ToastUtils.show(this.target.getContext(), R.string.video_deleted);
                } else {
                    this.listener.onClick(view);
                }
            }
        }
    }

    public static final ViewModelHolder getComponent(BaseDetailFragment fragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 68395);
        // Static accessor that the lazy initializers use to reach getHelper on the outer fragment.
        return proxy.isSupported ? (ViewModelHolder) proxy.result : fragment.getHelper();
    }

    public static final Fragment getParentFragment(BaseDetailFragment fragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 68403);
        // Returns getHostFragment() of the given fragment; ParentViewModelInitializer then asks
        // that fragment for its own parent.
        return proxy.isSupported ? (Fragment) proxy.result : fragment.getHostFragment();
    }

    /**
     * Aweme id of the current item, or null while sicilyStruct is unset.
     */
    public final String getSicilyId() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 68394);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        SicilyStruct current = this.sicilyStruct;
        return current != null ? FeedStructKt.getAwemeId(current) : null;
    }

    /**
     * Position of the current item in the parent view model's list, trying the exact instance
     * first and then any entry with the same aweme id. It returns 0 when there is no parent view
     * model, no current item or a null index, and -1 when neither lookup finds the item.
     */
    public int getItemPosition() {
        Integer num;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 68401);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        FluentDelegate fluentDelegate = getParentViewModel();
        if (fluentDelegate == null) {
            return 0;
        }
        SicilyStruct current = this.sicilyStruct;
        if (current == null) {
            return 0;
        }
        Integer indexOf = fluentDelegate.indexOf(current);
        // Any non-null index other than -1 is a hit and is used as is; only -1 starts the id
        // search. Example: the list holds an equal-id copy at index 3 but not this instance, so
        // indexOf gives -1, findFirst returns the copy, and the result is 3.
        if (indexOf == null || indexOf.intValue() != -1) {
            num = indexOf;
        } else if (fluentDelegate == null) {
            num = indexOf;
        } else {
            // Not found by instance: look the item up by its aweme id instead
            Object match = fluentDelegate.findFirst(new SameSicilyPredicate());
            // If no entry matches the id either, num keeps the -1 from the first lookup, and that
            // -1 is returned.
            num = match != null ? fluentDelegate.indexOf(match) : indexOf;
        }
        if (num != null) {
            return num.intValue();
        }
        return 0;
    }

    /**
     * Hook for subclasses, called after each structLiveData change once sicilyStruct already holds
     * the new value; empty by default.
     */
    public void onSicilyChanged(SicilyStruct sicilyStruct) {
    }

    @Override
    public final void shouldHide(Countable countable) {
        if (!PatchProxy.proxy(new Object[]{countable}, this, changeQuickRedirect, false, 68393).isSupported) {
            super.shouldHide(countable);
            // Seeded directly from the current value so initViews can use sicilyStruct before the
            // observer's first callback.
            this.sicilyStruct = getDetailViewModel().structLiveData.getValue();
            initViews(countable);
            // LiveData hands its current value to a new observer once the owner is active, so
            // onSicilyChanged may fire with the same item that was just seeded.
            getDetailViewModel().structLiveData.observe(getViewModel(), new StructObserver());
            // Runs after initViews so that observers bound by subclasses find the views initViews
            // looked up.
            bindObservers();
        }
    }

    /**
     * Hook for subclasses to look up views; it runs once per shouldHide, before any observer is
     * attached.
     */
    public void initViews(Countable countable) {
    }

    /**
     * Hook for subclasses to attach observers; it runs last in shouldHide.
     */
    public void bindObservers() {
    }

    /**
     * Observes LiveData of (id, value) pairs and passes on only the values for the current item,
     * for as long as the owner returned by getViewModel() lives.
     */
    public final <T> void observeKeyed(LiveData<Pair<String, T>> liveData, Observer<T> observer) {
        if (!PatchProxy.proxy(new Object[]{liveData, observer}, this, changeQuickRedirect, false, 68396).isSupported) {
            liveData.observe(getViewModel(), new KeyedObserver<T>(observer));
        }
    }

    // Forwards only the values whose key matches the current video id
    final class KeyedObserver<T> implements Observer<Pair<String, T>> {
        public static ChangeQuickRedirect changeQuickRedirect;
        final Observer<T> observer;

        public final void onChanged(Pair<String, T> pair) {
            onPairChanged(pair);
        }

        KeyedObserver(Observer<T> observer) {
            this.observer = observer;
        }

        public final void onPairChanged(Pair<String, T> pair) {
            if (!PatchProxy.proxy(new Object[]{pair}, this, changeQuickRedirect, false, 68387).isSupported) {
                String first = pair.getFirst();
                // A null or empty key is always dropped. Example: with current id 123, the pair
                // (123, true) reaches the observer as true, while (456, true) is ignored. The id
                // is read at delivery time, so switching items changes which pairs pass.
                if (!(first == null || first.length() == 0) && Intrinsics.areEqual(pair.getFirst(), (Object) BaseDetailFragment.this.getSicilyId())) {
                    this.observer.onChanged(pair.getSecond());
                }
            }
        }
    }

    public final VideoEventViewModel getDetailViewModel() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 68399);
        return proxy.isSupported ? (VideoEventViewModel) proxy.result : (VideoEventViewModel) this.detailViewModelLazy.getValue();
    }

    public final VideoPlaybackViewModel getParentViewModel() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 68397);
        return proxy.isSupported ? (VideoPlaybackViewModel) proxy.result : (VideoPlaybackViewModel) this.parentViewModelLazy.getValue();
    }

    public final void setSicilyClickListener(View view, Long l, View.OnClickListener onClickListener) {
        if (!PatchProxy.proxy(new Object[]{view, l, onClickListener}, this, changeQuickRedirect, false, 68398).isSupported) {
            // The deleted check sits inside whatever listener setDebouncedClickListener installs,
            // and l is passed through unchanged.
            ViewClickKt.setDebouncedClickListener(view, l, new DeletedCheckClickListener(view, onClickListener));
        }
    }

    /**
     * Default-argument bridge: bit 0 of mask means the caller left out l, which then becomes 300L.
     * A non-null handler throws UnsupportedOperationException.
     */
    public static void setSicilyClickListener$default(BaseDetailFragment fragment, View view, Long l, View.OnClickListener onClickListener, int mask, Object handler) {
        if (!PatchProxy.proxy(new Object[]{fragment, view, l, onClickListener, new Integer(mask), handler}, null, changeQuickRedirect, true, 68400).isSupported) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setSicilyClickListener");
            } else if ((mask & 1) != 0) {
                l = 300L;
            }
            fragment.setSicilyClickListener(view, l, onClickListener);
        }
    }
}

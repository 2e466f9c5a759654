/*
 * Keeps a follow feed list in step with follow-state changes. In shouldHide it observes the
 * fragment view model's FLUENT_MANAGER event; each non-null FluentList delivered there goes,
 * through a static accessor, to subscribeFollowState, which replaces any earlier follow-state
 * subscription with one bound to the new list. FollowStateConsumer then prunes that list, errors
 * go to ErrorLogConsumer, and onDetach disposes the subscription still held.
 */
package com.ss.android.ugc.core.feed;

import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.fluent.FluentList;
import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.core.follow.IFollowServiceManager;
import com.ss.android.ugc.sicily.base.LiveEventViewModel;
import com.ss.android.ugc.sicily.base.SicilyBaseFragment;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;

import kotlin.Metadata;

@Metadata
public final class FollowFeedFragment extends SicilyBaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds at most one live follow-state subscription; replaced for each new list and disposed in
     * onDetach.
     */
    public io.reactivex.disposables.Disposable disposable;

    @Override
    public void onDetach() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42054).isSupported) {
            return;
        }
        super.onDetach();
        io.reactivex.disposables.Disposable disposable2 = this.disposable;
        if (disposable2 != null) {
            disposable2.dispose();
        }
    }

    private final void subscribeFollowState(FluentList<SicilyStruct, Object, Object> fluentList) {
        if (PatchProxy.proxy(new Object[]{fluentList}, this, changeQuickRedirect, false, 42053).isSupported) {
            return;
        }
        // Disposing first stops the previous consumer from editing a list that is no longer
        // current and keeps a single subscription active.
        if (this.disposable != null) {
            this.disposable.dispose();
        }
        this.disposable = IFollowServiceManager.Companion.getInstance().observeFollowState().subscribe(new FollowStateConsumer(fluentList), ErrorLogConsumer.INSTANCE);
    }

    @Override
    public void shouldHide(Countable countable) {
        if (PatchProxy.proxy(new Object[]{countable}, this, changeQuickRedirect, false, 42052).isSupported) {
            return;
        }
        super.shouldHide(countable);
        getHelper().getFragmentViewModel(LiveEventViewModel.class).observe(getLifecycleOwner(), "FLUENT_MANAGER", new Observer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(Object o1) {
                onFluentListChanged((FluentList) o1);
            }

            public final void onFluentListChanged(FluentList<SicilyStruct, Object, Object> fluentList) {
                if (PatchProxy.proxy(new Object[]{fluentList}, this, changeQuickRedirect, false, 42051).isSupported) {
                    return;
                }
                FollowFeedFragment followFeedFragment = FollowFeedFragment.this;
                // Null lists are skipped, leaving any subscription on the previous list in place.
                if (fluentList != null) {
                    FollowFeedFragment.access$subscribeFollowState(followFeedFragment, fluentList);
                }
            }
        });
    }

    /**
     * Static bridge the anonymous observer calls to reach the private subscribeFollowState.
     */
    public static final void access$subscribeFollowState(FollowFeedFragment fragment, FluentList fluentList) {
        if (PatchProxy.proxy(new Object[]{fragment, fluentList}, null, changeQuickRedirect, true, 42055).isSupported) {
            return;
        }
        fragment.subscribeFollowState(fluentList);
    }
}

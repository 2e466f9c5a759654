/*
 * Keeps one SubscriptionViewModel per FragmentActivity as a channel for subscription actions.
 * Companion.from returns the activity-scoped instance, and sendAction publishes each action with
 * its entry id as a SubscriptionEntry on the events LiveData. Senders such as the more-actions
 * sheet and observers of events share the instance by resolving it from the same activity.
 */
package com.ss.android.ugc.aweme.im.sdk.module.subscription;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.MutableLiveData;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class SubscriptionViewModel extends ViewModel {
    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect quickRedirect;

        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns null for any context that is not a FragmentActivity, so callers must check
         * before sending. For an activity, repeated calls give the same instance while that
         * activity's ViewModel store lives.
         */
        public final SubscriptionViewModel from(Context context) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, quickRedirect, false, 23477);
            if (result.isSupported) {
                return (SubscriptionViewModel) result.result;
            } else if (!(context instanceof FragmentActivity)) {
                return null;
            } else {
                return ViewModelProviders.of((FragmentActivity) context).get(SubscriptionViewModel.class);
            }
        }
    }

    /**
     * Holds only the latest entry; each sendAction replaces it.
     */
    public final MutableLiveData<SubscriptionEntry> events = new MutableLiveData<>();
    public static final Companion companion = new Companion(null);
    public static ChangeQuickRedirect quickRedirect;

    public final void sendAction(SubscriptionAction subscriptionAction, long j) {
        if (!PatchProxy.proxy(new Object[]{subscriptionAction, Long.valueOf(j)}, this, quickRedirect, false, 23478).isSupported) {
            // setValue has to run on the main thread, and it notifies active observers
            // synchronously.
            this.events.setValue(new SubscriptionEntry(subscriptionAction, j));
        }
    }
}

/*
 * Serves active-status features to UI code as a lazily created process-wide singleton.
 * createViewModel and createViewModelFor hand out a CommonListUserActiveViewModel scoped to an
 * activity or a fragment, and bindView wires an ActiveStatusViewHolder to an ImageView. Each
 * returns null unless the scene passes isActiveEnabled and a usable FragmentActivity host is
 * found.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core.active;

import android.content.Context;
import android.content.ContextWrapper;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.abtest.PullSourceGate;
import com.ss.android.ugc.aweme.im.sdk.abtest.UserActiveStatusSceneSwitch;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.viewholder.ActiveStatusViewHolder;
import com.ss.android.ugc.aweme.im.service.UserActiveStatusProvider;
import com.ss.android.ugc.aweme.im.service.activestatus.ActiveStatusFetcher;
import com.ss.android.ugc.aweme.im.service.activestatus.ActiveStatusObserver;
import com.ss.android.ugc.aweme.im.service.activestatus.PullScene;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UserActiveViewProvider implements UserActiveStatusProvider {
    public static final Companion Companion = new Companion(null);
    /**
     * Built on the first getInstance via InstanceFactory; SYNCHRONIZED mode makes concurrent first
     * calls share one instance.
     */
    public static final Lazy instanceLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, InstanceFactory.INSTANCE);
    public static ChangeQuickRedirect quickRedirect;

    public static final class Companion {
        public static ChangeQuickRedirect quickRedirect;

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the proxy's result when it is supported, otherwise the lazily created singleton.
         */
        public final UserActiveViewProvider getInstance() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26807);
            return (UserActiveViewProvider) (proxy.isSupported ? proxy.result : UserActiveViewProvider.instanceLazy.getValue());
        }
    }

    /**
     * Walks the ContextWrapper chain through getBaseContext: a themed wrapper around an activity
     * yields that activity after one step, while a chain ending in a non-activity context such as
     * the application returns null.
     */
    private final FragmentActivity findActivity(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, this, quickRedirect, false, 26812);
        if (proxy.isSupported) {
            return (FragmentActivity) proxy.result;
        }
        // Unwrap context wrappers until a FragmentActivity is reached.
        while (context instanceof ContextWrapper && !(context instanceof FragmentActivity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (FragmentActivity) (context instanceof FragmentActivity ? context : null);
    }

    /**
     * Both the scene switch and the pull-source gate must allow the scene; the gate is not
     * consulted when the switch says no.
     */
    private final boolean isActiveEnabled(PullScene pullScene) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{pullScene}, this, quickRedirect, false, 26813);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return UserActiveStatusSceneSwitch.instance.isSceneEnabled(pullScene) && PullSourceGate.instance.isPullSourceEnabled(pullScene);
    }

    @Override
    public ActiveStatusFetcher createViewModel(Context context, PullScene pullScene) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, pullScene}, this, quickRedirect, false, 26810);
        if (proxy.isSupported) {
            return (ActiveStatusFetcher) proxy.result;
        }
        ActiveStatusFetcher activeStatusFetcher = null;
        FragmentActivity findActivity = findActivity(context);
        // The host checks run first, so the flags are read only when an activity with an
        // application exists; the fetcher then comes from CommonListUserActiveViewModel.FACTORY
        // scoped to that activity.
        if (findActivity != null && findActivity.getApplication() != null && isActiveEnabled(pullScene)) {
            activeStatusFetcher = CommonListUserActiveViewModel.FACTORY.obtainForActivity(findActivity);
        }
        return activeStatusFetcher;
    }

    /**
     * Fragment variant of createViewModel: a null fragment, one without an activity or
     * application, or a detached fragment yields null; otherwise the fetcher is obtained for the
     * fragment itself rather than its activity.
     */
    public ActiveStatusFetcher createViewModelFor(Fragment fragment, PullScene pullScene) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fragment, pullScene}, this, quickRedirect, false, 26809);
        if (proxy.isSupported) {
            return (ActiveStatusFetcher) proxy.result;
        }
        ActiveStatusFetcher activeStatusFetcher = null;
        if (fragment == null) {
            return null;
        }
        if (fragment.getActivity() != null) {
            FragmentActivity activity = fragment.getActivity();
            if (activity.getApplication() != null && !fragment.isDetached() && isActiveEnabled(pullScene)) {
                activeStatusFetcher = CommonListUserActiveViewModel.FACTORY.obtainForFragment(fragment);
            }
        }
        return activeStatusFetcher;
    }

    @Override
    public ActiveStatusObserver bindView(ImageView imageView, PullScene pullScene, Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{imageView, pullScene, context}, this, quickRedirect, false, 26808);
        if (proxy.isSupported) {
            return (ActiveStatusObserver) proxy.result;
        }
        ActiveStatusObserver activeStatusObserver = null;
        // A null view or scene, or a disabled scene, returns null before the context is unwrapped.
        if (imageView == null || pullScene == null || !isActiveEnabled(pullScene)) {
            return null;
        }
        FragmentActivity findActivity = findActivity(context);
        if (findActivity != null) {
            // The view holder is the returned observer; bind ties it to the found activity and the
            // scene.
            ActiveStatusViewHolder activeStatusViewHolder = new ActiveStatusViewHolder(imageView);
            activeStatusViewHolder.bind(findActivity, pullScene);
            activeStatusObserver = activeStatusViewHolder;
        }
        return activeStatusObserver;
    }
}

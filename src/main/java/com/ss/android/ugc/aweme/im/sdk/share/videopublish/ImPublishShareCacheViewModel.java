/*
 * ViewModel that holds one mutable set of IMContact values for an activity. Companion.from gets it
 * through ViewModelProviders, so callers in the same FragmentActivity share one instance. The set
 * is created lazily on first access by ContactSetFactory. setContacts replaces the contents, not
 * the set, so a Set already returned by getContacts sees the new contacts. onDestroy empties the
 * set and clears active, but it runs only when this object is registered as an observer on a
 * Lifecycle.
 */
package com.ss.android.ugc.aweme.im.sdk.share.videopublish;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import com.ss.android.ugc.aweme.im.service.model.IMContact;

import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class ImPublishShareCacheViewModel extends ViewModel implements LifecycleObserver {
    public static final Companion Companion = new Companion(null);
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean active;
    /**
     * The initializer runs once, on the first getValue, and the same set is returned from then on.
     */
    public final Lazy contacts$delegate = LazyKt.lazy(ContactSetFactory.INSTANCE);

    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final ImPublishShareCacheViewModel from(FragmentActivity fragmentActivity) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fragmentActivity}, this, changeQuickRedirect, false, 28514);
            if (proxy.isSupported) {
                return (ImPublishShareCacheViewModel) proxy.result;
            }
            // ViewModelProviders keys the instance by class within the activity, so repeated calls
            // return the same object until that activity is gone for good.
            return ViewModelProviders.of(fragmentActivity).get(ImPublishShareCacheViewModel.class);
        }
    }

    public final Set<IMContact> getContacts() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28521);
        if (proxy.isSupported) {
            return (Set) proxy.result;
        }
        return getContactStore();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28522).isSupported) {
            return;
        }
        getContactStore().clear();
        this.active = false;
    }

    public final void setContacts(Set<IMContact> set) {
        if (PatchProxy.proxy(new Object[]{set}, this, changeQuickRedirect, false, 28518).isSupported) {
            return;
        }
        // Clearing first means passing the set from getContacts itself leaves it empty, and a null
        // argument makes addAll throw after the old contents are already gone.
        getContactStore().clear();
        getContactStore().addAll(set);
    }

    private final Set<IMContact> getContactStore() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28519);
        return (Set) (proxy.isSupported ? proxy.result : this.contacts$delegate.getValue());
    }
}

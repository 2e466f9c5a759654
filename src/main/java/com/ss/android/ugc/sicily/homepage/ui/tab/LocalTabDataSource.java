/*
 * Serves the tab list from an in-memory cache that falls back to DefaultTabProvider's built-in
 * tabs when it is empty. Each subscription to getTabs runs on an io thread. It fills the cache
 * through ensureLoaded if needed, then emits a copy of the cached list and completes, or fails
 * with IllegalStateException if the cache is still null or empty. The static ...For methods let
 * the anonymous subscriber reach the private helpers.
 */
package com.ss.android.ugc.sicily.homepage.ui.tab;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.keva.Keva;
import com.ss.android.ugc.sicily.common.model.ItemTab;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;

@Metadata
public final class LocalTabDataSource implements TabDataSource {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Swappable source of the fallback tabs; ensureLoaded asks it each time the cache fails
     * checkTabList.
     */
    public DefaultTabProvider defaultProvider = new DefaultTabProviderImpl();
    public final Keva keva;
    /**
     * Null until ensureLoaded first runs; it is written here only through the synchronized
     * setCachedTabs.
     */
    public volatile List<? extends ItemTab> cachedTabs;
    public final String TAG = "LocalFeedTabDataSource";
    public final String TAB_LIST_KEY = "tab_list";
    public final String REPO_NAME = "tabs";

    // Falls back to the built-in tabs when nothing valid is cached yet.
    private final synchronized void ensureLoaded() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53344).isSupported) {
            return;
        }
        // Check and set run under one lock, so concurrent subscribers cannot both see an empty
        // cache and both replace it.
        if (!checkTabList(this.cachedTabs)) {
            setCachedTabs(this.defaultProvider.getDefaultTabs());
        }
    }

    @Override
    public Observable<List<ItemTab>> getTabs() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53342);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        Observable observable = Observable.create(new ObservableOnSubscribe() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void subscribe(ObservableEmitter emitter) {
                if (PatchProxy.proxy(new Object[]{emitter}, this, changeQuickRedirect, false, 53340).isSupported) {
                    return;
                }
                LocalTabDataSource.ensureLoadedFor(LocalTabDataSource.this);
                LocalTabDataSource source = LocalTabDataSource.this;
                // Checked again because the default provider may itself return null or an empty
                // list; that case goes to the error branch below.
                if (LocalTabDataSource.checkTabListFor(source, source.cachedTabs)) {
                    List<? extends ItemTab> tabs = LocalTabDataSource.this.cachedTabs;
                    // Emits a copy, so subscribers that add or remove entries leave the cache
                    // unchanged.
                    emitter.onNext(new ArrayList(tabs));
                    emitter.onComplete();
                    return;
                }
                emitter.onError(new IllegalStateException("tab list wrong"));
            }
        }).subscribeOn(Schedulers.io());
        return observable;
    }

    private final synchronized void setCachedTabs(List<? extends ItemTab> list) {
        this.cachedTabs = list;
    }

    public static final void ensureLoadedFor(LocalTabDataSource source) {
        if (PatchProxy.proxy(new Object[]{source}, null, changeQuickRedirect, true, 53349).isSupported) {
            return;
        }
        source.ensureLoaded();
    }

    private final boolean checkTabList(List<? extends ItemTab> list) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 53350);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Valid means non-null with at least one entry; a list holding a single null entry still
        // passes.
        return list != null && !list.isEmpty();
    }

    public static final boolean checkTabListFor(LocalTabDataSource source, List list) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{source, list}, null, changeQuickRedirect, true, 53343);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return source.checkTabList(list);
    }

    public LocalTabDataSource() {
        // REPO_NAME's field initializer has already run when this body executes, so the repo is
        // looked up by "tabs".
        this.keva = Keva.getRepo(this.REPO_NAME);
    }
}

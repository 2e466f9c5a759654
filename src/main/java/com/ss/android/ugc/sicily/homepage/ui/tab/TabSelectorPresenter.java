/*
 * Loads the home page tab list, keeps the last applied list and picks the tab selected first.
 * refreshTabs cancels any running load and subscribes to the repository. loadTabs drops empty
 * lists, keeps the visible valid tabs and skips lists equal to the last one applied; on the main
 * thread it stores the result in currentTabs and hands it to applyTabs. applyTabs saves the list
 * in the position service, publishes it through tabsSubject and reports it to the feed service.
 */
package com.ss.android.ugc.sicily.homepage.ui.tab;

import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.BehaviorSubject;

import com.bytedance.common.utility.ListUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.core.feedapi.IFeedOutService;
import com.ss.android.ugc.sicily.common.model.ItemTab;
import com.ss.android.ugc.sicily.homepage.api.tab.ITabPosService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata
public final class TabSelectorPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The running load; refreshTabs disposes it before replacing it, so results of an older load
     * stop arriving.
     */
    public Disposable disposable;
    /**
     * Set for every list that reaches the subscriber, even one that applyTabs then ignores for
     * being empty.
     */
    public List<? extends ItemTab> currentTabs = new ArrayList<>();
    /**
     * -1 means no forced position; handleTabSwitch sets it to an index into currentTabs.
     */
    public int selectedPos = -1;
    /**
     * An empty id means no tab is waiting to be selected.
     */
    public String pendingTabId = "";
    public final ITabPosService tabPosService = TabPositionService.createITabPosServicebyMonsterPlugin(false);
    /**
     * Holds the last applied list. getValue is null until the first applyTabs, and the change
     * filter compares against it.
     */
    public final BehaviorSubject<List<ItemTab>> tabsSubject = BehaviorSubject.create();
    public final TabRepository tabRepository = new TabRepositoryImpl();

    public final Observable<Integer> observeSwitchTab() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53332);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        // Indices from this stream refer to the list last passed to saveCurrentTabs, which is the
        // filtered visible list.
        return tabPosService.observeSwitchTab();
    }

    public final void refreshTabs() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53338).isSupported) {
            return;
        }
        Disposable disposable = this.disposable;
        if (disposable != null) {
            if (!(disposable == null || disposable.isDisposed())) {
                Disposable disposable2 = this.disposable;
                if (disposable2 != null) {
                    disposable2.dispose();
                }
            }
        }
        // Each call rebuilds the pipeline, so the local source repeats its load on an io thread.
        this.disposable = loadTabs(this.tabRepository.getTabs());
    }

    private final void applyTabs(List<? extends ItemTab> list) {
        // An empty list returns here, which leaves the position service, tabsSubject and feed
        // service on the previous list.
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 53337).isSupported || ListUtils.isEmpty(list)) {
            return;
        }
        // Saved before publishing, so code that reacts to tabsSubject and calls switchTab finds
        // positions in the new list.
        tabPosService.saveCurrentTabs(list);
        this.tabsSubject.onNext((List<ItemTab>) list);
        IFeedOutService.Companion.getInstance().onFeedTabsLoad(list);
    }

    private final Disposable loadTabs(Observable<List<ItemTab>> observable) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{observable}, this, changeQuickRedirect, false, 53333);
        if (proxy.isSupported) {
            return (Disposable) proxy.result;
        }
        // Example: four source tabs with one hidden map to three. If those three equal
        // tabsSubject's value the list is dropped; otherwise it is applied.
        return observable.filter(NonEmptyFilter.INSTANCE).map(VisibleTabsMapper.INSTANCE).filter(new Predicate() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean test(Object obj) {
                return isChanged((List) obj);
            }

            public final boolean isChanged(List<ItemTab> list) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 53327);
                if (proxy.isSupported) {
                    return ((Boolean) proxy.result).booleanValue();
                }
                return !TabUtils.listsEqual(list, TabSelectorPresenter.this.tabsSubject.getValue());
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void accept(Object obj) {
                onTabsReceived((List) obj);
            }

            public final void onTabsReceived(List<ItemTab> list) {
                if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 53328).isSupported) {
                    return;
                }
                TabSelectorPresenter.this.currentTabs = list;
                TabSelectorPresenter tabSelectorPresenter = TabSelectorPresenter.this;
                // Passes the field just set, so applyTabs receives the same list object as
                // currentTabs.
                TabSelectorPresenter.onTabsLoaded(tabSelectorPresenter, tabSelectorPresenter.currentTabs);
            }
        }, ErrorLogger.INSTANCE);
    }

    private final void handleTabSwitch(String tabId) {
        if (PatchProxy.proxy(new Object[]{tabId}, this, changeQuickRedirect, false, 53334).isSupported) {
            return;
        }
        // When currentTabs is null, the id is kept for getDefaultSelectPos to retry.
        if (this.currentTabs == null) {
            this.pendingTabId = tabId;
            return;
        }
        Collection collection = this.currentTabs;
        if (collection != null) {
            int size = collection.size();
            // The loop does not stop at a match, so with duplicate ids the last one sets
            // selectedPos; no match leaves selectedPos unchanged.
            for (int i = 0; i < size; i++) {
                ItemTab itemTab = (ItemTab) this.currentTabs.get(i);
                if (itemTab != null && Intrinsics.areEqual((Object) itemTab.getId(), (Object) tabId)) {
                    this.selectedPos = i;
                    StringBuilder sb = new StringBuilder();
                    sb.append("handleTabSwitch id: ");
                    sb.append(tabId);
                    sb.append(", pos: ");
                    sb.append(this.selectedPos);
                    logDebug(sb.toString());
                }
            }
        }
    }

    // Picks the forced position first, then the first-show tab, then the default tab, else 0.
    public final int getDefaultSelectPos(List<? extends ItemTab> list) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 53331);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int pos = -1;
        if (list != null && !list.isEmpty()) {
            // The pending id is looked up in currentTabs, not in this argument; the size check
            // below then bounds the result by the argument.
            if (!TextUtils.isEmpty(this.pendingTabId)) {
                handleTabSwitch(this.pendingTabId);
            }
            if (this.selectedPos != -1 && this.selectedPos < list.size()) {
                return this.selectedPos;
            }
            StringBuilder sb = new StringBuilder();
            sb.append("getDefaultSelectPos ===》 1 tabs size: ");
            sb.append(list.size());
            sb.append(", forcePos: ");
            sb.append(this.selectedPos);
            logDebug(sb.toString());
            if (this.selectedPos != -1 && this.selectedPos < list.size()) {
                return this.selectedPos;
            }
            String firstShowTabId = this.tabPosService.getFirstShowTabId();
            int indexOfTabById = TabUtils.indexOfTabById(firstShowTabId, list);
            StringBuilder sb2 = new StringBuilder();
            sb2.append("getDefaultSelectPos ===》 2 tabId: ");
            sb2.append(firstShowTabId);
            sb2.append(" , pos: ");
            sb2.append(indexOfTabById);
            logDebug(sb2.toString());
            // Example: the first-show id found at index 1 gives 1; if it is not found,
            // TabUtils.findDefaultTabIndex decides.
            if (indexOfTabById != -1) {
                pos = indexOfTabById;
            } else {
                pos = TabUtils.findDefaultTabIndex(list);
                StringBuilder sb3 = new StringBuilder();
                sb3.append("getDefaultSelectPos ===》 3 default pos: ");
                sb3.append(pos);
                logDebug(sb3.toString());
            }
            if (pos == -1) {
                logDebug("getDefaultSelectPos ===》 4 no default pos return 0");
                pos = 0;
            }
            // Clamps any other negative index to 0, so -2 becomes 0.
            return Math.max(pos, 0);
        }
        logDebug("getDefaultSelectPos tabs empty ");
        // A null or empty list selects index 0.
        return 0;
    }

    private final void logDebug(String message) {
        PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 53330);
    }

    public final void saveTabId(String tabId) {
        if (PatchProxy.proxy(new Object[]{tabId}, this, changeQuickRedirect, false, 53335).isSupported) {
            return;
        }
        this.tabPosService.saveCurrentTabId(tabId);
    }

    public static final void onTabsLoaded(TabSelectorPresenter tabSelectorPresenter, List list) {
        if (PatchProxy.proxy(new Object[]{tabSelectorPresenter, list}, null, changeQuickRedirect, true, 53336).isSupported) {
            return;
        }
        // Static bridge that lets the anonymous consumer call the private applyTabs.
        tabSelectorPresenter.applyTabs(list);
    }
}

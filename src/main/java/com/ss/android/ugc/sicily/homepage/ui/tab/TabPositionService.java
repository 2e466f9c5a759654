/*
 * Tracks the tab list the home page shows and turns switch requests by tab type or by id into
 * index events. saveCurrentTabs replaces the stored copy, and the findTabPos overloads scan it in
 * order for the first match. A match is pushed through the PublishSubject that observeSwitchTab
 * exposes; no match emits nothing. The static factory prefers a service registered in
 * ServiceLookup and otherwise shares one lazily built instance.
 */
package com.ss.android.ugc.sicily.homepage.ui.tab;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import com.bytedance.common.utility.collection.CollectionUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.ServiceLookup;
import com.ss.android.ugc.sicily.common.model.ItemTab;
import com.ss.android.ugc.sicily.homepage.api.tab.ITabPosService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata
public final class TabPositionService implements ITabPosService {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Positions reported by switchTab are indices into this list, so they hold only for the list
     * last saved.
     */
    public final ArrayList<ItemTab> tabs = new ArrayList<>();
    /**
     * PublishSubject does not replay, so a switch requested before anyone observes is lost.
     */
    public final PublishSubject<Integer> switchTabPos = PublishSubject.create();

    @Override
    public Observable<Integer> observeSwitchTab() {
        return switchTabPos;
    }

    public static ITabPosService createITabPosServicebyMonsterPlugin(boolean flag) {
        Object service = ServiceLookup.getService(ITabPosService.class, flag);
        if (service != null) {
            return (ITabPosService) service;
        }
        // Falls back to a lazily created shared instance when no service is registered.
        if (ServiceLookup.tabPosService == null) {
            // The second null check inside the lock stops threads that waited on it from building
            // another instance.
            synchronized (ITabPosService.class) {
                if (ServiceLookup.tabPosService == null) {
                    ServiceLookup.tabPosService = new TabPositionService();
                }
            }
        }
        return (TabPositionService) ServiceLookup.tabPosService;
    }

    @Override
    public ItemTab getTabInfo(String tabId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{tabId}, this, changeQuickRedirect, false, 53370);
        if (proxy.isSupported) {
            return (ItemTab) proxy.result;
        }
        // The first tab with an equal id wins; Intrinsics.areEqual lets a null id match a null
        // tabId.
        for (ItemTab itemTab : tabs) {
            if (Intrinsics.areEqual((Object) itemTab.id, (Object) tabId)) {
                return itemTab;
            }
        }
        return null;
    }

    @Override
    public void saveCurrentTabs(List<? extends ItemTab> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 53371).isSupported) {
            return;
        }
        // The list is cleared before copying, so an empty input leaves no stale tabs. addAll
        // copies the entries, so later changes to the caller's list do not reach this one.
        tabs.clear();
        if (!CollectionUtils.isEmpty(list)) {
            tabs.addAll(list);
        }
    }

    @Override
    public void switchTab(int type) {
        if (PatchProxy.proxy(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 53369).isSupported) {
            return;
        }
        int findTabPos = findTabPos(type);
        // -1 means no tab of that type, and then nothing is emitted.
        if (findTabPos >= 0) {
            switchTabPos.onNext(findTabPos);
        }
    }

    private final int findTabPos(int type) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 53374);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int index = 0;
        if (!CollectionUtils.isEmpty(tabs)) {
            Iterator<ItemTab> it = tabs.iterator();
            while (it.hasNext()) {
                // Example: stored types [1, 0, 2] and type 0 give index 1; with two tabs of the
                // same type, the first one wins.
                if (it.next().type == type) {
                    return index;
                }
                index++;
            }
        }
        return -1;
    }

    @Override
    public void switchTab(String tabId) {
        if (PatchProxy.proxy(new Object[]{tabId}, this, changeQuickRedirect, false, 53372).isSupported) {
            return;
        }
        int findTabPos = findTabPos(tabId);
        if (findTabPos >= 0) {
            switchTabPos.onNext(findTabPos);
        }
    }

    private final int findTabPos(String tabId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{tabId}, this, changeQuickRedirect, false, 53373);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int index = 0;
        if (!CollectionUtils.isEmpty(tabs)) {
            Iterator<ItemTab> it = tabs.iterator();
            while (it.hasNext()) {
                // Same scan as the type overload, but matching by id; for duplicate ids the first
                // one wins.
                if (Intrinsics.areEqual((Object) it.next().id, (Object) tabId)) {
                    return index;
                }
                index++;
            }
        }
        return -1;
    }

    @Override
    public String getFirstShowTabId() {
        // A constant, so the result does not depend on the stored tabs.
        return "32552800";
    }

    @Override
    public void saveCurrentTabId(String tabId) {
        PatchProxy.proxy(new Object[]{tabId}, this, changeQuickRedirect, false, 53375);
    }
}

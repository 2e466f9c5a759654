package com.ss.android.ugc.sicily.homepage.ui.tab;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.model.ItemTab;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;

@Metadata
public final class DefaultTabProviderImpl implements DefaultTabProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public List<ItemTab> getDefaultTabs() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53361);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        // A new list is built on each call, so callers may change it without affecting later
        // calls.
        List<ItemTab> arrayList = new ArrayList<>();
        ItemTab itemTab = new ItemTab();
        itemTab.id = "32552801";
        itemTab.type = 1;
        itemTab.name = "关注";
        ItemTab itemTab2 = new ItemTab();
        itemTab2.id = "32552800";
        itemTab2.type = 0;
        itemTab2.name = "发现";
        ItemTab itemTab3 = new ItemTab();
        itemTab3.id = ItemTab.MESSAGE_TAB_ID;
        itemTab3.name = "消息";
        // The message page shows the signed-in user's notices: a sign-in or out rebuilds it.
        itemTab3.rebuild = true;
        ItemTab itemTab4 = new ItemTab();
        itemTab4.id = ItemTab.PROFILE_TAB_ID;
        itemTab4.name = "我";
        // Order matters: the type 1 tab is at index 0 and the type 0 tab is at index 1, and the
        // second tab's id is the one getFirstShowTabId returns; the message and profile tabs come last.
        arrayList.add(itemTab);
        arrayList.add(itemTab2);
        arrayList.add(itemTab3);
        arrayList.add(itemTab4);
        return arrayList;
    }
}

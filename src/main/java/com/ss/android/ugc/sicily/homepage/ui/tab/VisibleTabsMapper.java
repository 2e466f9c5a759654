/*
 * RxJava map step in TabSelectorPresenter.loadTabs that builds a new list of the tabs fit to show,
 * keeping their order.
 */
package com.ss.android.ugc.sicily.homepage.ui.tab;

import io.reactivex.functions.Function;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.model.ItemTab;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;

@Metadata
public final class VisibleTabsMapper<T, R> implements Function {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final VisibleTabsMapper INSTANCE = new VisibleTabsMapper();

    @Override
    public Object apply(Object obj) {
        return toVisibleTabs((List) obj);
    }

    public final List<ItemTab> toVisibleTabs(List<? extends ItemTab> list) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 53326);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        List<ItemTab> arrayList = new ArrayList<>();
        // A null input list throws here; null entries are skipped rather than failing.
        for (ItemTab itemTab : list) {
            // The null test comes first, so isHide and isValidTab never receive a null tab.
            if (itemTab != null && !itemTab.isHide() && TabUtils.isValidTab(itemTab)) {
                arrayList.add(itemTab);
            }
        }
        // A fresh list that may be empty, in which case applyTabs ignores it.
        return arrayList;
    }
}

/*
 * RxJava filter that passes tab lists with at least one entry. TabSelectorPresenter applies it
 * first in loadTabs, so empty source lists stop there before mapping and the change check.
 */
package com.ss.android.ugc.sicily.homepage.ui.tab;

import io.reactivex.functions.Predicate;

import com.bytedance.common.utility.ListUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.model.ItemTab;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class NonEmptyFilter<T> implements Predicate {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final NonEmptyFilter INSTANCE = new NonEmptyFilter();

    @Override
    public boolean test(Object obj) {
        return isNonEmpty((List) obj);
    }

    public final boolean isNonEmpty(List<? extends ItemTab> list) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 53325);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // XOR with true negates the isEmpty result.
        return true ^ ListUtils.isEmpty(list);
    }
}

/*
 * Lazy initializer that returns a new, empty ArrayList of group ids. The view model uses it for
 * selectedIds, the ordered ids that were showing at the last load or save, which serves as the
 * baseline for hasChanges and for the reports.
 */
package com.ss.android.ugc.aweme.im.sdk.group.fansgroup.viewmodel;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SelectedIdsFactory extends Lambda<List<Long>> implements Function0<List<Long>> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final List<Long> invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20028);
        if (proxy.isSupported) {
            return (List<Long>) proxy.result;
        }
        return new ArrayList<>();
    }

    /**
     * Shared instance; each lazy that wraps it calls invoke at most once.
     */
    public static final SelectedIdsFactory INSTANCE = new SelectedIdsFactory();

    public SelectedIdsFactory() {
        super(0);
    }
}

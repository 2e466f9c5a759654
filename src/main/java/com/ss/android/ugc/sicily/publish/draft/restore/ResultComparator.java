/*
 * Orders restore results by priority, lowest first, using compareValues on the boxed priorities.
 * mergeResults passes it to maxOf so that the higher-priority result wins; for example, priorities
 * 2 and 4 compare negative, so maxOf picks the 4.
 */
package com.ss.android.ugc.sicily.publish.draft.restore;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.Comparator;

public final class ResultComparator<T> implements Comparator<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final int compare(T draftRestoreResult, T draftRestoreResult2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{draftRestoreResult, draftRestoreResult2}, this, changeQuickRedirect, false, 55836);
        return result.isSupported ? ((Integer) result.result).intValue() : kotlin.comparisons.ComparisonsKt.compareValues(Integer.valueOf(((DraftRestoreResult) draftRestoreResult).priority), Integer.valueOf(((DraftRestoreResult) draftRestoreResult2).priority));
    }
}

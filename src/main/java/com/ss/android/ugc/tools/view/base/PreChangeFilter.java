/*
 * Predicate that visibilityChanges uses to keep only the events that start a transition, PRE_SHOW
 * and PRE_HIDE, and drop SHOWN and HIDDEN. It holds no state, so one shared INSTANCE serves every
 * stream. test casts its argument to VisibilityEvent, so an element of any other type throws
 * ClassCastException.
 */
package com.ss.android.ugc.tools.view.base;

import io.reactivex.functions.Predicate;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class PreChangeFilter<T> implements Predicate {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final PreChangeFilter INSTANCE = new PreChangeFilter<>();

    @Override
    public boolean test(Object obj) {
        return isPreChange((VisibilityEvent) obj);
    }

    public final boolean isPreChange(VisibilityEvent visibilityEvent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{visibilityEvent}, this, changeQuickRedirect, false, 71620);
        if (result.isSupported)
  return (Boolean) result.result;
    return visibilityEvent == VisibilityEvent.PRE_SHOW || visibilityEvent == VisibilityEvent.PRE_HIDE;
    }
}

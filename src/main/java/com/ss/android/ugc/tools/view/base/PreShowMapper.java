/*
 * Function that turns a VisibilityEvent into a Boolean, true only for PRE_SHOW. visibilityChanges
 * applies it after PreChangeFilter, so PRE_SHOW yields true and PRE_HIDE yields false. It holds no
 * state and is shared through INSTANCE.
 */
package com.ss.android.ugc.tools.view.base;

import io.reactivex.functions.Function;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class PreShowMapper<T, R> implements Function {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final PreShowMapper INSTANCE = new PreShowMapper<>();

    @Override
    public Object apply(Object obj) {
        return isPreShow((VisibilityEvent) obj);
    }

    public final Boolean isPreShow(VisibilityEvent visibilityEvent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{visibilityEvent}, this, changeQuickRedirect, false, 71621);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // SHOWN and HIDDEN would also map to false, which is why the filter must run before this
        // mapper.
        return visibilityEvent == VisibilityEvent.PRE_SHOW;
    }
}

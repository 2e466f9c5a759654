/*
 * Config for the next button whose hook is built in steps: actionHook wraps the callback in a
 * HookSetter, attach runs that setter on a fresh ActionHook and stores the result through the
 * inherited setActionHook. Each call replaces the previous hook.
 */
package com.ss.android.ugc.sicily.publishapi.model.config;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publishapi.model.ConfigItem2;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@Metadata
public final class NextBtnConfig extends AbstractItem {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final ActionHook actionHook(Function2<Object, Object, Unit> mVar) {
        // When PatchProxy reports the call as supported, its result is returned in place of a new
        // hook and no field changes.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{mVar}, this, changeQuickRedirect, false, 65186);
        if (result.isSupported) {
            return (ActionHook) result.result;
        }
        return attach(new ActionHook(), new HookSetter(mVar));
    }

    // Runs the initializer on the item and stores it when it is an action hook.
    private final <T extends ConfigItem2> T attach(T t, Function1<? super T, Unit> bVar) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{t, bVar}, this, changeQuickRedirect, false, 65185);
        if (result.isSupported) {
            return (T) result.result;
        }
        bVar.invoke(t);
        if (t instanceof ActionHook) {
            setActionHook((ActionHook) t);
        }
        return t;
    }
}

/*
 * Kotlin function object that, when applied to an ActionHook, stores the callback captured at
 * construction into it; NextBtnConfig.actionHook builds one and hands it to attach.
 */
package com.ss.android.ugc.sicily.publishapi.model.config;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class HookSetter extends Lambda implements Function1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Function2 $hook;

    public HookSetter(Function2 mVar) {
        // Arity 1 for the Lambda base, matching Function1.
        super(1);
        this.$hook = mVar;
    }

    @Override
    public Object invoke(Object obj) {
        // Generic bridge: casts to ActionHook, so any other argument type throws
        // ClassCastException, and always returns Unit.
        invoke((ActionHook) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(ActionHook actionHook) {
        if (PatchProxy.proxy(new Object[]{actionHook}, this, changeQuickRedirect, false, 65184).isSupported) {
            return;
        }
        actionHook.setHook(this.$hook);
    }
}

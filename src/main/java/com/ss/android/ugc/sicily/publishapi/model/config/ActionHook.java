/*
 * Holds one two-argument callback so it can be stored inside a config item; HookSetter writes it
 * and AbstractItem keeps the holder.
 */
package com.ss.android.ugc.sicily.publishapi.model.config;

import com.ss.android.ugc.sicily.publishapi.model.ConfigItem2;

import java.io.Serializable;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@Metadata
public final class ActionHook implements ConfigItem2, Serializable {
    /**
     * Both arguments are typed Object, so whoever calls it must cast them.
     */
    public Function2<Object, Object, Unit> hook;

    public final Function2<Object, Object, Unit> getHook() {
        return this.hook;
    }

    public final void setHook(Function2<Object, Object, Unit> mVar) {
        this.hook = mVar;
    }
}

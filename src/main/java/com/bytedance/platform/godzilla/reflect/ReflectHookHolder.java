/*
 * Holds a single static HookInterface that setHook replaces and getHook returns; it is null until
 * first set.
 */
package com.bytedance.platform.godzilla.reflect;

import com.bytedance.platform.godzilla.config.HookInterface;

public final class ReflectHookHolder {
    public static HookInterface hook;

    public static HookInterface getHook() {
        return hook;
    }

    public static void setHook(HookInterface hook) {
        ReflectHookHolder.hook = hook;
    }
}

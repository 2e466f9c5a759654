/*
 * Holds a constant enablePush, true and marked @a_2(a = true), and a lazily cached boolean that
 * isPushEnabled returns. The first isPushEnabled call runs PushEnableSwitchProvider, and later
 * calls reuse the stored answer without reading again. propertyDelegates references a property
 * named enablePush.
 */
package com.bytedance.ies.im.core.config2;

import com.bytedance.ies.abmock.a.a_2;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class PushEnableSwitch {
    public static final PushEnableSwitch instance;

    static {
        PropertyReference1Impl enablePushReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PushEnableSwitch.class), "enablePush", "getEnablePush()Z");

        KProperty[] properties = new KProperty[]{Reflection.property1(enablePushReference)};
        propertyDelegates = properties;
        instance = new PushEnableSwitch();
    }

    public static final KProperty[] propertyDelegates;

    @a_2(a = true)
    public static final boolean enablePush = true;

    public static final Lazy enablePushLazy = LazyKt.lazy(PushEnableSwitchProvider.instance);

    public final boolean isPushEnabled() {
        return ((Boolean) (enablePushLazy.getValue())).booleanValue();
    }
}

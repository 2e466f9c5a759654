/*
 * Exposes a boolean that LazyBoolSwitchZetaProvider computes on the first isEnabled call; the
 * value is cached afterwards. The constant enabled is true and carries a plain @a_2, while
 * isEnabled returns the value a_2.a().a gives for this class.
 */
package com.bytedance.ies.im.core.config2;

import com.bytedance.ies.abmock.a.a_2;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class LazyBoolSwitchZeta {
    public static final LazyBoolSwitchZeta instance;

    static {
        PropertyReference1Impl valueReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LazyBoolSwitchZeta.class), "value", "getValue()Z");

        KProperty[] properties = new KProperty[]{Reflection.property1(valueReference)};
        propertyDelegates = properties;
        instance = new LazyBoolSwitchZeta();
    }

    public static final KProperty[] propertyDelegates;

    @a_2
    public static final boolean enabled = true;

    public static final Lazy valueLazy = LazyKt.lazy(LazyBoolSwitchZetaProvider.instance);

    public final boolean isEnabled() {
        return ((Boolean) (valueLazy.getValue())).booleanValue();
    }

}

/*
 * Supplies the boxed flag that DefaultTypeConfig caches by comparing the int a_2.a().b returns for
 * that class with defaultType. With the default of 1, a read of 1 gives true and a read of 2 gives
 * false.
 */
package com.bytedance.ies.im.core.config2;

import imsaas.com.bytedance.a.a.a_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultTypeConfigProvider extends Lambda implements Function0 {
    public static final DefaultTypeConfigProvider instance;

    static {
        instance = new DefaultTypeConfigProvider();
    }

    public DefaultTypeConfigProvider() {
        super(0);
    }

    public final boolean matchesDefaultType() {
        int type = a_2.a().b(DefaultTypeConfig.class);
        return type == DefaultTypeConfig.instance.getDefaultType();
    }

    @Override
    public Object invoke() {
        return Boolean.valueOf(matchesDefaultType());
    }
}

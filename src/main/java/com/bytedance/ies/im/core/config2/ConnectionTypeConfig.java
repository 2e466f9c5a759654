/*
 * Holds three mutable int codes (none 1, mobile 2, wifi 4) and a boolean that
 * ConnectionTypeConfigProvider computes on the first isOpen call. The provider compares an int
 * read for this class against these codes and, for the none and mobile codes, also checks the
 * current network kind. Kotlin's lazy then caches the answer, so changing a code later does not
 * alter what isOpen returns.
 */
package com.bytedance.ies.im.core.config2;

import com.bytedance.ies.abmock.a.a_2;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class ConnectionTypeConfig {
    public static final ConnectionTypeConfig instance;

    static {
        PropertyReference1Impl openReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ConnectionTypeConfig.class), "open", "getOpen()Z");

        KProperty[] properties = new KProperty[]{Reflection.property1(openReference)};
        propertyDelegates = properties;
        instance = new ConnectionTypeConfig();
    }

    public static final KProperty[] propertyDelegates;

    @a_2
    public static int noneType = 1;

    @a_2
    public static int mobileType = 2;

    @a_2
    public static int wifiType = 4;

    /**
     * The provider runs only when isOpen is first called, after static init is done, so it sees
     * the codes' assigned values.
     */
    public static final Lazy openLazy = LazyKt.lazy(ConnectionTypeConfigProvider.instance);

    public final int getNoneType() {
        return noneType;
    }

    public final int getMobileType() {
        return mobileType;
    }

    public final int getWifiType() {
        return wifiType;
    }

    public final boolean isOpen() {
        return ((Boolean) (openLazy.getValue())).booleanValue();
    }
}

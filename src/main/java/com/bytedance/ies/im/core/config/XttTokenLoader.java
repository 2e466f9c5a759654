/*
 * Supplies the lazy value for XttTokenConfig by asking SettingsManager for the integer keyed by
 * that class; only exactly 1 yields true, so 0, 2 or -1 all yield false.
 */
package com.bytedance.ies.im.core.config;

import com.bytedance.ies.abmock.SettingsManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class XttTokenLoader extends Lambda<Boolean> implements Function0<Boolean> {
    public static final XttTokenLoader INSTANCE = new XttTokenLoader();

    public XttTokenLoader() {
        super(0);
    }

    public final boolean loadUseXttToken() {
        return SettingsManager.getInstance().getIntValue(XttTokenConfig.class) == 1;
    }

    @Override
    public Boolean invoke() {
        return Boolean.valueOf(loadUseXttToken());
    }
}

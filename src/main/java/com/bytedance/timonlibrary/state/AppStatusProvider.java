/*
 * Supplies the app_status scene value by mapping the ScenesUtils background check to one of two
 * strings.
 */
package com.bytedance.timonlibrary.state;

import com.bytedance.timonlibrary.common.ScenesUtils;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 场景提供者：应用状态（前台/后台）
 */
@Metadata
public final class AppStatusProvider extends Lambda implements Function0 {
    public static final AppStatusProvider INSTANCE = new AppStatusProvider();

    public AppStatusProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return getAppStatus();
    }

    public final String getAppStatus() {
        // When no lifecycle is registered, isBackground returns true, so this reports
        // "background".
        return ScenesUtils.INSTANCE.isBackground() ? "background" : "foreground";
    }
}

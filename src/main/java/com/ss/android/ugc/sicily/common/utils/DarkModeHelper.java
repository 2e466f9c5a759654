/*
 * Reports whether the app context's current configuration is in night mode, through one shared
 * instance that checks PatchProxy first.
 */
package com.ss.android.ugc.sicily.common.utils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class DarkModeHelper {

    public static final DarkModeHelper instance = new DarkModeHelper();
    public static ChangeQuickRedirect patchRedirect;

    public final boolean isNightMode() {

        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 49643);
        // Keeps only the uiMode bits under mask 48 and returns true just when they equal 32; any
        // other value counts as not night.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : (DisplayUtils.getAppContext().getResources().getConfiguration().uiMode & 48) == 32;
    }
}

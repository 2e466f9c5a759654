/*
 * Holds an optional UtilsHolder and, when apply runs, installs it with
 * ToolsContextProvider.setUtils. apply does nothing while the holder is null.
 */
package com.ss.android.ugc.tools.config;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.tools.ToolsContextProvider;
import com.ss.android.ugc.tools.utils.UtilsHolder;

import kotlin.Metadata;

@Metadata
public final class ToolsUtilsModule implements ToolsModule {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * No setter exists; this public field must be assigned directly, for example by a withUtils
     * block after a cast.
     */
    public UtilsHolder utilsHelper;

    public void apply() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 70579).isSupported) {
            return;
        }
        UtilsHolder utilsHolder = this.utilsHelper;
        if (utilsHolder != null) {
            ToolsContextProvider.setUtils(utilsHolder);
        }
    }
}

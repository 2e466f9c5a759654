/*
 * Collects integer ids of toolbar entries to disable; each disable call evaluates the supplier
 * once and appends its value, keeping order and duplicates.
 */
package com.ss.android.ugc.sicily.publishapi.model.config;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publishapi.model.ConfigItem2;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;

@Metadata
public final class ToolbarConfig implements ConfigItem2, Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The getter returns this same list, so callers can change it directly.
     */
    public ArrayList<Integer> disableList = new ArrayList<>();

    public final ArrayList<Integer> getDisableList() {
        return this.disableList;
    }

    public final void disable(Function0<Integer> aVar) {
        // A supported PatchProxy result skips the append.
        if (PatchProxy.proxy(new Object[]{aVar}, this, changeQuickRedirect, false, 65187).isSupported) {
            return;
        }
        this.disableList.add(aVar.invoke());
    }
}

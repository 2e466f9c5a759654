/*
 * Listener that AbClient calls when experiment data changes. A non-null version string is stored
 * in AbDataStore, and then the stored version is reported to AbVersionReporter.
 */
package com.ss.android.ugc.sicily.foundationlauncher.tasks.ab;

import com.bytedance.abclient.AbListener;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.datacenter.store.AbDataStore;
import com.ss.android.common.applog.AbVersionReporter;

import kotlin.Metadata;

@Metadata
public final class AbSettingsListener implements AbListener {
    public static final AbSettingsListener INSTANCE = new AbSettingsListener();
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final void onAbChanged(String str) {
        if (!PatchProxy.proxy(new Object[]{str}, this, patchRedirect, false, 50088).isSupported) {
            if (str != null) {
                AbDataStore.INSTANCE.updateAbVersion(str);
            }
            // Also runs for null input, which re-reports the version already stored.
            AbVersionReporter.report(AbDataStore.INSTANCE.getAbVersion());
        }
    }
}

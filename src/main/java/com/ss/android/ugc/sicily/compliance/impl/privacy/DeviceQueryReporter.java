/*
 * Stores one timestamped query row for a compliance name through the shared DeviceQueryStat,
 * passing a null target to PatchProxy since report is static, and prints rather than throws any
 * exception.
 */
package com.ss.android.ugc.sicily.compliance.impl.privacy;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.compliance.impl.devicequerystat.DeviceQueryStat;

public class DeviceQueryReporter {
    public static final byte[] lock = new byte[0];
    public static ChangeQuickRedirect patchRedirect;

    public static void report(String complianceName) {
        if (!PatchProxy.proxy(new Object[]{complianceName}, null, patchRedirect, true, 49959).isSupported) {
            try {
                DeviceQueryStat.Companion.getInstance().recordQuery(complianceName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

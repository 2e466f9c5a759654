/*
 * ITeenModeService implementation that keeps no teen-mode state of its own: each interface method
 * delegates to the TeenageModeManager singleton. Status queries, on/off checks and incoming
 * compliance settings therefore all read or update that manager's static fields.
 */
package com.ss.android.ugc.aweme.im.saas.compatible.compliance;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.saas.compatible.compliance.model.ComplianceSetting;
import com.ss.android.ugc.aweme.im.saas.compatible.compliance.service.ITeenModeService;

import kotlin.Metadata;

@Metadata
public final class TeenModeServiceImpl implements ITeenModeService {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String TAG = "TeenModeServiceImpl";

    @Override
    public int getTeenageModeStatus() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9880);
        // Returns the manager's raw status int, which starts from the stored setting's
        // minorModeStatus (or 2) and is replaced whenever processComplianceSettings runs.
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : TeenageModeManager.INSTANCE.getMTeenModeStatus();
    }

    public final String getTAG() {
        return this.TAG;
    }

    @Override
    public boolean isTeenModeON() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9879);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : TeenageModeManager.INSTANCE.isTeenagerModeOn();
    }

    @Override
    public void processComplianceSettings(ComplianceSetting complianceSetting) {
        if (PatchProxy.proxy(new Object[]{complianceSetting}, this, changeQuickRedirect, false, 9881).isSupported) {
            return;
        }
        TeenageModeManager.INSTANCE.processComplianceSettings(complianceSetting);
    }
}

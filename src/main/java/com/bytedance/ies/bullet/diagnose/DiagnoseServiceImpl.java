/*
 * Diagnose service that, on its first with or log call, sets the config's log prefix from the host
 * app's bid and installs the config into DiagnoseManager. After that, with returns the shared
 * session for a bid, or null when the config is not enabled.
 */
package com.bytedance.ies.bullet.diagnose;

import com.bytedance.ies.bullet.service.base.AppInfo;
import com.bytedance.ies.bullet.service.base.AppInfoProvider;
import com.bytedance.ies.bullet.service.base.diagnose.DiagnoseConfig;
import com.bytedance.ies.bullet.service.base.diagnose.Diagnoser;
import com.bytedance.ies.bullet.service.base.diagnose.IDiagnoseService;
import com.bytedance.ies.bullet.service.base.impl.BaseBulletService;
import com.bytedance.ies.bullet.service.base.log.LoadStage;

import kotlin.Metadata;

@Metadata
public final class DiagnoseServiceImpl extends BaseBulletService implements IDiagnoseService {
    public boolean initialized;

    public DiagnoseConfig config;

    /**
     * A missing AppInfoProvider, app info or bid gives an empty prefix. The flag limits this to
     * once per service instance, but each instance calls setConfig, which replaces the global
     * config.
     */
    private final void ensureInitialized() {
        String str;
        if (!this.initialized) {
            AppInfoProvider appInfoProvider = getService(AppInfoProvider.class);
            DiagnoseConfig diagnoseConfig = this.config;
            AppInfo appInfo = appInfoProvider != null ? appInfoProvider.getAppInfo() : null;
            if (appInfo == null || (str = appInfo.bid) == null) {
                str = "";
            }
            diagnoseConfig.setLogMsgPrefix(str);
            DiagnoseManager.instance.setConfig(this.config);
            this.initialized = true;
        }
    }

    public DiagnoseServiceImpl(DiagnoseConfig diagnoseConfig) {
        this.config = diagnoseConfig;
    }

    @Override
    public Diagnoser with(String bid) {
        ensureInitialized();
        if (config.getEnable()) {
            return DiagnoseManager.instance.getSession(bid);
        }
        return null;
    }

    @Override
    public void log(String msg, LoadStage loadStage) {
        ensureInitialized();
    }
}

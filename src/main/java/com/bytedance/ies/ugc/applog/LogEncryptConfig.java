/*
 * Answers AppLog's log-switch queries from the app's AppLogInfo, reading it afresh on every call.
 * Event v3 is always on, and the recovery switch mirrors the app's setting.
 */
package com.bytedance.ies.ugc.applog;

import com.ss.android.common.applog.AppLog;
import com.ss.android.ugc.aweme.debug.DebugConfig;

import kotlin.Metadata;

@Metadata
public final class LogEncryptConfig implements AppLog.ILogEncryptConfig {
    public final AppLogInfo appInfo;

    @Override // com.ss.android.common.applog.AppLog.ILogEncryptConfig
    public boolean getEventV3Switch() {
        return true;
    }

    @Override // com.ss.android.common.applog.AppLog.ILogEncryptConfig
    public boolean getEncryptSwitch() {
        // Encryption is off in debug builds or when the app disables it, and on otherwise.
        if (DebugConfig.isDebug() || this.appInfo.isEncryptDisabled()) {
            return false;
        }
        return true;
    }

    @Override // com.ss.android.common.applog.AppLog.ILogEncryptConfig
    public boolean getRecoverySwitch() {
        return this.appInfo.isRecoveryEnabled();
    }

    public LogEncryptConfig(AppLogInfo appInfo) {
        this.appInfo = appInfo;
    }
}

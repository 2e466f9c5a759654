/*
 * Routes each of the four log levels to the AVLogger returned by getCameraConfig() on AVEnv's
 * current config. The config is fetched on every call rather than held, so a replaced config takes
 * effect for the next message, and no message can be logged before AVEnv.setConfig has run. When
 * PatchProxy reports a supported redirect, the message is not forwarded.
 */
package com.ss.android.ugc.asve;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class AVEnvLogger implements AVLogger {
    public static ChangeQuickRedirect quickRedirect;
    public static final AVEnvLogger instance = new AVEnvLogger();

    @Override
    public void info(String str) {
        if (!PatchProxy.proxy(new Object[]{str}, this, quickRedirect, false, 7).isSupported) {
            AVEnv.instance.getConfig().getCameraConfig().info(str);
        }
    }

    @Override
    public void debug(String str) {
        if (!PatchProxy.proxy(new Object[]{str}, this, quickRedirect, false, 6).isSupported) {
            AVEnv.instance.getConfig().getCameraConfig().debug(str);
        }
    }

    @Override
    public void warn(String str) {
        if (!PatchProxy.proxy(new Object[]{str}, this, quickRedirect, false, 9).isSupported) {
            AVEnv.instance.getConfig().getCameraConfig().warn(str);
        }
    }

    @Override
    public void error(String str) {
        if (!PatchProxy.proxy(new Object[]{str}, this, quickRedirect, false, 8).isSupported) {
            AVEnv.instance.getConfig().getCameraConfig().error(str);
        }
    }
}

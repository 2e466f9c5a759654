/*
 * Debug-aware helpers for the config picker. They provide a debug flag read from
 * PlayerSettingService, a throw that fires only when that flag is on, and a timer that logs slow
 * tasks.
 */
package com.ss.android.ugc.aweme.playerkit.configpickerimpl.util;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.playerkit.exp.PlayerSettingService;

public class ConfigLog {
    public static ChangeQuickRedirect patchRedirect;

    static public boolean isDebugEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 35869);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return PlayerSettingService.debug;
    }

    static public void throwIfDebug(String message) {
        if (PatchProxy
                .proxy(new Object[]{message}, null, patchRedirect, true, 35866).isSupported) {
            return;
        }
        // Outside debug this returns normally, so callers must carry on with their own fallback.
        if (isDebugEnabled()) {
            throw new RuntimeException(message);
        }
    }

    public interface Task2<T> {
        T execute();
    }

    static public <T> T runTimed(String name, Task2<T> task) {
        PatchProxyResult result = PatchProxy
                .proxy(new Object[]{name, task}, null, patchRedirect, true, 35868);
        if (result.isSupported) {
            return (T) result.result;
        }

        // Uses wall-clock milliseconds. A task taking 11 ms or more is logged, and an exception
        // from execute() propagates without logging.
        long start = System.currentTimeMillis();
        T retval = task.execute();
        long cost = System.currentTimeMillis() - start;
        if (cost > 10) {
            logInfo("time cost too mush! " + name + ", time:" + cost);
        }
        return retval;
    }

    static public void logInfo(String message) {
        // The message is passed only to PatchProxy, and the result is ignored.
        PatchProxy.proxy(new Object[]{message}, null, patchRedirect, true, 35867);
    }

    static public void logDebug(String message) {
        PatchProxy.proxy(new Object[]{message}, null, patchRedirect, true, 35865);
    }

}

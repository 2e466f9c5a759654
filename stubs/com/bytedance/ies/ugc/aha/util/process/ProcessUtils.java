// Stands for the maker's aha utility SDK: names the process the code runs in. The IM notices and
// banners are handled in the app's main process only, the one valid process.
package com.bytedance.ies.ugc.aha.util.process;

import com.bytedance.ies.ugc.appcontext.AppContextManager;

public final class ProcessUtils {
    public static final ProcessUtils INSTANCE = new ProcessUtils();

    private ProcessUtils() {
    }

    public String getProcessName() {
        return com.ss.android.common.util.ProcessUtils.getCurrentProcessName(AppContextManager.getApplicationContext());
    }

    public boolean isMainProcess() {
        return com.ss.android.common.util.ProcessUtils.isMainProcess(AppContextManager.getApplicationContext());
    }

    public boolean isValidProcess() {
        return isMainProcess();
    }
}

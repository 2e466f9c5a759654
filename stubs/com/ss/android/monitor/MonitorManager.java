// Stands for the performance-monitor SDK: it keeps the start parameters and the config it is
// given; with no monitor server here, nothing is reported.
package com.ss.android.monitor;

import android.app.Application;

public final class MonitorManager {
    private static final MonitorManager INSTANCE = new MonitorManager();

    private volatile Application application;
    private volatile MonitorParams params;
    private volatile boolean mainProcess;
    private volatile MonitorConfig config = MonitorConfig.DEFAULT;

    private MonitorManager() {
    }

    public static MonitorManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, MonitorParams params, boolean mainProcess) {
        this.application = application;
        this.params = params;
        this.mainProcess = mainProcess;
    }

    public void applyConfig(MonitorConfig config) {
        if (config != null) {
            this.config = config;
        }
    }
}

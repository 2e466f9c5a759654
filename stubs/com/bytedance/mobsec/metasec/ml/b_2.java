// Stand-in for the maker's MetaSec security SDK (not available): the per-app manager. Without a
// licensed init it reports nothing, and no init is licensed here (c_2 refuses every licence).
package com.bytedance.mobsec.metasec.ml;

import java.util.ArrayList;
import java.util.List;

public final class b_2 {
    final String appId;
    a_2 config;
    int collectMode;
    String deviceId;
    String installId;
    String token;
    final List<String> reports = new ArrayList<>();

    b_2(String appId) {
        this.appId = appId;
    }

    public void a(int collectMode) {
        this.collectMode = collectMode;
    }

    public void b(String deviceId) {
        this.deviceId = deviceId;
    }

    public void c(String installId) {
        this.installId = installId;
    }

    public void d(String token) {
        this.token = token;
    }

    /** Reports a scene; dropped while the manager has no licensed config. */
    public void a(String scene) {
        if (config == null || !c_2.isLicensed(config)) {
            return;
        }
        synchronized (reports) {
            reports.add(scene);
        }
    }
}

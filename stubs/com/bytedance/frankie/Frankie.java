// Stand-in for the maker's hotfix manager (Frankie). It asks the hotfix server, through the host's
// patch request, which patches this build has, and keeps the answer; loading a patch needs the
// maker's patch runtime, which this build does not hold, so no patch is applied.
package com.bytedance.frankie;

import android.util.Log;

public final class Frankie {
    private static final Frankie INSTANCE = new Frankie();
    private static final String PATCH_URL = "https://hotfix.example/api/patch/query";

    private volatile IFrankieConfig config;
    public volatile String remotePatchInfo;

    public static Frankie getInstance() {
        return INSTANCE;
    }

    public void init(IFrankieConfig config) {
        this.config = config;
    }

    /**
     * Only the main process asks, on a background thread.
     */
    public void loadRemotePatch() {
        final IFrankieConfig current = config;
        if (current == null || !current.isMainProcess()) {
            return;
        }
        new Thread(() -> {
            try {
                remotePatchInfo = current.executePatchRequest(1, PATCH_URL, new byte[0], "application/json");
            } catch (Exception e) {
                Log.w("Frankie", "patch query failed", e);
            }
        }, "frankie-patch").start();
    }
}

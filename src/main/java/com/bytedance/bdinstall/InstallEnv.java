package com.bytedance.bdinstall;

import java.util.Map;

/**
 * The state a request's common params are put together in: the params gathered so far and
 * whether they carry the install ids.
 */
public final class InstallEnv {
    public final Map<String, String> params;
    public final boolean withIid;

    public InstallEnv(Map<String, String> params, boolean withIid) {
        this.params = params;
        this.withIid = withIid;
    }
}

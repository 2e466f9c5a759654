/*
 * Builds a version string from the core and API versions supplied by the runtime dependency,
 * together with two fixed artifact coordinates.
 */
package com.bytedance.ies.im.core.utils;

import com.bytedance.ies.im.core.api.ImDependencies;

public final class VersionInfo {
    public static final VersionInfo INSTANCE;

    static {
        INSTANCE = new VersionInfo();
    }

    public final String getCoreVersion() {
        return ImDependencies.INSTANCE.getRuntimeDepend2().getCoreVersion();
    }

    public final String getApiVersion() {
        return ImDependencies.INSTANCE.getRuntimeDepend2().getApiVersion();
    }

    public final String getVersionString() {
        // With core version "a" and API version "b", this gives "IM_VERSION={a, b, " followed by
        // the two artifact strings and "}".
        return "IM_VERSION={" + getCoreVersion() + ", " + getApiVersion() + ", " + getCoreArtifact() + ", " + getApiArtifact() + "}";
    }

    /**
     * A constant, not read from the runtime dependency, so it does not follow getCoreVersion.
     */
    public final String getCoreArtifact() {
        return "com.bytedance.ies.im:core_saas:0.0.2-alpha.2";
    }

    public final String getApiArtifact() {
        return "com.bytedance.ies.im:core_saas_api:0.0.2-alpha.2";
    }
}

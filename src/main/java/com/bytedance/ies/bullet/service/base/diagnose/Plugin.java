/*
 * Describes one plugin by package name, version and state, all held as mutable strings.
 */
package com.bytedance.ies.bullet.service.base.diagnose;

import kotlin.Metadata;

@Metadata
public final class Plugin {
    public String packageName;
    public String pluginState;
    public String pluginVersion;

    /**
     * The arguments run package name, version, state, which differs from the field declaration
     * order, so keep the second and third arguments in this order.
     */
    public Plugin(String str, String str2, String str3) {
        this.packageName = str;
        this.pluginVersion = str2;
        this.pluginState = str3;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final String getPluginState() {
        return this.pluginState;
    }

    public final String getPluginVersion() {
        return this.pluginVersion;
    }

    public final void setPackageName(String str) {
        this.packageName = str;
    }

    public final void setPluginState(String str) {
        this.pluginState = str;
    }

    public final void setPluginVersion(String str) {
        this.pluginVersion = str;
    }
}

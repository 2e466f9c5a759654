/*
 * Holds a list of Plugin entries that starts as an empty ArrayList. The setter replaces the whole
 * list reference.
 */
package com.bytedance.ies.bullet.service.base.diagnose;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;

@Metadata
public final class PluginInfo {
    public List<Plugin> plugins = new ArrayList();

    public final List<Plugin> getPlugins() {
        return this.plugins;
    }

    public final void setPlugins(List<Plugin> list) {
        this.plugins = list;
    }
}

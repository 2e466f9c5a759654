/*
 * Applies plugin hotfixes, guarded by the hotfixApplied flag. For each plugin name in
 * HOTFIX_PLUGINS, it loads the mapped class through BdpClassLoadHelper and instantiates it with
 * its no-argument constructor. If the instance implements IBdpServicePluginHotfix, it calls
 * hotfix(). A failure in any step for one plugin is caught and the loop moves on to the next
 * entry.
 */
package com.bytedance.bdp.bdpbase.hotfix;

import com.bytedance.bdp.bdpbase.helper.BdpClassLoadHelper;

import java.util.Iterator;
import java.util.Map;

import kotlin.Metadata;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

@Metadata
public final class PluginHotfixLoader {
    public static final PluginHotfixLoader INSTANCE = new PluginHotfixLoader();
    /**
     * Maps a plugin name, which selects the loader, to the hotfix class name to load from it; the
     * map holds one entry.
     */
    public static final Map<String, String> HOTFIX_PLUGINS = MapsKt.mapOf(TuplesKt.to("miniapp", "com.tt.miniapphost.bdp.BdpServicePluginHotfix"));
    public static volatile boolean hotfixApplied;

    // Runs once: loads each plugin's hotfix class and applies it, ignoring failures
    public final void applyHotfixes() {
        if (!hotfixApplied) {
            // The flag is set before the loop, so later calls skip the work even if every hotfix
            // failed.
            hotfixApplied = true;
            Iterator<Map.Entry<String, String>> it = HOTFIX_PLUGINS.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> entry = it.next();
                try {
                    Class hotfixClass = BdpClassLoadHelper.INSTANCE.loadClass(entry.getKey(), entry.getValue());
                    if (hotfixClass != null) {
                        Object instance = hotfixClass.newInstance();
                        // An object of any other type is discarded rather than cast, so only
                        // IBdpServicePluginHotfix instances run.
                        if (!(instance == null || (instance instanceof IBdpServicePluginHotfix))) {
                            instance = null;
                        }
                        IBdpServicePluginHotfix pluginHotfix = (IBdpServicePluginHotfix) instance;
                        if (pluginHotfix != null) {
                            pluginHotfix.hotfix();
                        }
                    }
                } catch (Throwable ignored) {
                }
            }
        }
    }
}

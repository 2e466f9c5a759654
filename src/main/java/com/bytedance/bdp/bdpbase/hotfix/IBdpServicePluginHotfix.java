package com.bytedance.bdp.bdpbase.hotfix;

/**
 * Hotfix entry a plugin ships: PluginHotfixLoader creates it by class name and runs hotfix().
 */
public interface IBdpServicePluginHotfix {
    void hotfix();
}

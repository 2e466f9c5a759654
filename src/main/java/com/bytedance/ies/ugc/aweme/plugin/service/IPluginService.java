package com.bytedance.ies.ugc.aweme.plugin.service;

/**
 * The app's plugin service: which version of a plugin package is installed and where its files
 * lie.
 */
public interface IPluginService {
    int getPluginVersion(String packageName);

    String getPluginDir(String packageName, int version);
}

package com.bytedance.config2.service;

/**
 * Gives the config SDK the repository of a name; the host supplies it.
 */
public interface StorageProvider {
    Storage getStorage(String repoName);
}

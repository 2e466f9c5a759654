/*
 * Supplies Storage instances to the configuration service by wrapping the requested repository
 * name in a fresh KevaStorage.
 */
package com.bytedance.timonlibrary.bridge;

import com.bytedance.config2.service.Storage;
import com.bytedance.config2.service.StorageProvider;

import kotlin.Metadata;

/**
 * 存储工厂，为配置系统提供Storage实例
 */
@Metadata
public final class StorageFactory implements StorageProvider {
    @Override
    public synchronized Storage getStorage(String repoName) {
        // Nothing is cached, so each call builds a new wrapper over the same named Keva
        // repository, even when the name repeats.
        return new KevaStorage(repoName);
    }
}

/*
 * Adapts the configuration service's Storage interface to one Keva repository. Every read, write
 * and delete goes to KevaStore with the repository name fixed at construction, so storage failures
 * come back as null results or silent no-ops rather than exceptions.
 */
package com.bytedance.timonlibrary.bridge;

import com.bytedance.config2.service.Storage;
import com.bytedance.timonlibrary.common.KevaStore;

import java.util.Map;

import kotlin.Metadata;

/**
 * Storage实现类，通过Keva实现
 */
@Metadata
public final class KevaStorage implements Storage {
    public final String repoName;
    
    public KevaStorage(String repoName) {
        this.repoName = repoName;
    }
    
    @Override
    public Map<String, ?> getAll() {
        return KevaStore.INSTANCE.getAll2(repoName);
    }
    
    @Override
    public void remove(String key) {
        KevaStore.INSTANCE.removeKey(repoName, key);
    }
    
    @Override
    public String getString(String key) {
        // A missing key gives null, because KevaStore reads with a null default.
        return KevaStore.INSTANCE.getString2(repoName, key);
    }
    
    @Override
    public void putString(String key, String value) {
        KevaStore.INSTANCE.putString(repoName, key, value);
    }
}

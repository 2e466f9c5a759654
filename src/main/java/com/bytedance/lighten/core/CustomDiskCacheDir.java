/*
 * Holds the settings of a custom disk cache: its directory, size cap, whether entries are
 * encrypted or hashed, and a config directory and name.
 */
package com.bytedance.lighten.core;

import java.io.File;

/**
 * 自定义磁盘缓存目录的配置
 */
public class CustomDiskCacheDir {
    private File customCacheDir;
    private long customMaxCacheSize;
    private boolean needEncrypt;
    private boolean needMD5;
    private File configCacheDir;
    private String configCacheName;

    public File getCustomCacheDir() {
        return customCacheDir;
    }

    public void setCustomCacheDir(File customCacheDir) {
        this.customCacheDir = customCacheDir;
    }

    public long getCustomMaxCacheSize() {
        return customMaxCacheSize;
    }

    public void setCustomMaxCacheSize(long customMaxCacheSize) {
        this.customMaxCacheSize = customMaxCacheSize;
    }

    public boolean isNeedEncrypt() {
        return needEncrypt;
    }

    public void setNeedEncrypt(boolean needEncrypt) {
        this.needEncrypt = needEncrypt;
    }

    /**
     * This class has no setter for needMD5, configCacheDir or configCacheName, so within it they
     * keep false and null.
     */
    public boolean isNeedMD5() {
        return needMD5;
    }

    public File getConfigCacheDir() {
        return configCacheDir;
    }

    public String getConfigCacheName() {
        return configCacheName;
    }
}

/*
 * Keeps the unregistered part of the last applied config as one JSON string in its own Keva
 * repository, opened when the shared instance is created.
 */
package com.bytedance.ies.abmock.datacenter.store;

import com.bytedance.keva.Keva;
import com.google.gson.JsonObject;

/**
 * 当前(在没有被应用的情况下), 所有未注册的配置，包括可能被应用的插件配置
 */
public class UnregisteredConfigStore {

    public Keva keva;

    public JsonObject cached;

    public static final UnregisteredConfigStore instance = new UnregisteredConfigStore();

    public void checkRepo() {
        // 仅访问仓库名称，结果未使用
        keva.name();
    }

    public UnregisteredConfigStore() {
        System.nanoTime();
        keva = Keva.getRepoSync("unregistered_config", 1);
    }

    /**
     * 保存未注册的配置
     */
    public synchronized void save(JsonObject config) {
        // Synchronized so concurrent saves don't interleave; cached is cleared after the write,
        // and failures are only printed.
        try {
            keva.storeString("key_unregistered_config", config.toString());
            cached = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

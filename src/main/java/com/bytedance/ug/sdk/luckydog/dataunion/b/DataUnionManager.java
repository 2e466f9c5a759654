/*
 * Entry point that sets up the union configuration once and then reads and writes union values.
 * init stores the context and hands the config to UnionConfigManager, and it marks the manager
 * initialized only when a config is given. Until then, every other method returns at once
 * (getLocalValue returns null). Local reads go to UnionSpStore. Remote reads and writes, and
 * clipboard writes, go to the DataUnionManager of the parent package, which shares this class's
 * simple name.
 */
package com.bytedance.ug.sdk.luckydog.dataunion.b;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.ug.sdk.luckydog.dataunion.a.UnionValueCallback;
import com.bytedance.ug.sdk.luckydog.dataunion.c.UnionChannel;
import com.bytedance.ug.sdk.luckydog.dataunion.c.UnionConfig;
import com.bytedance.ug.sdk.luckydog.dataunion.utils.DataUnionLogger;
import com.bytedance.ug.sdk.luckydog.dataunion.utils.UnionSpStore;

/**
 * 数据联合入口：初始化配置，并读写联合值。
 */
public class DataUnionManager {

    private DataUnionManager() {
    }

    /**
     * The nested holder creates the instance on first use of getInstance, and class loading makes
     * that creation thread-safe.
     */
    public static class Holder {
        public static final DataUnionManager instance = new DataUnionManager();
    }

    public static DataUnionManager getInstance() {
        return Holder.instance;
    }

    public Context context;
    /**
     * volatile makes the flag set in init visible to calls made on other threads.
     */
    public volatile boolean initialized;

    public void init(Context context, UnionConfig config) {
        DataUnionLogger.info("DataUnionManager", "init() on call; mInit = " + initialized);
        if (initialized) {
            return;
        }
        this.context = context;
        // A null config leaves initialized false, so a later init call with a real config still
        // takes effect.
        if (config != null) {
            UnionConfigManager.getInstance().applyConfig(config);
            initialized = true;
        }
    }

    public String getLocalValue(String key) {
        DataUnionLogger.info("DataUnionManager", "getUnionValueByLocal() on call; mInit = " + initialized);
        if (initialized) {
            return UnionSpStore.getInstance(context).getValue(key);
        }
        return null;
    }

    /**
     * 开启剪切板通道时，将 token 写入剪切板
     */
    public void copyTokenToClipboard(String token) {
        DataUnionLogger.info("DataUnionManager", "setTokenToClipboard() on call; mInit = " + initialized);
        if (initialized) {
            // getChannels returns an empty set when none were configured, so without
            // UNION_CLIPBOARD the token is silently not copied.
            if (UnionConfigManager.getInstance().getChannels().contains(UnionChannel.UNION_CLIPBOARD)) {
                com.bytedance.ug.sdk.luckydog.dataunion.DataUnionManager.getInstance().setTokenToClipboard2(token);
            }
        }
    }

    public void getUnionValue3(String key, UnionValueCallback callback) {
        DataUnionLogger.info("DataUnionManager", "getUnionValue() on call; key = " + key + "; mInit = " + initialized);
        // When not initialized the callback is never invoked, so callers get no reply at all.
        if (!initialized) {
            return;
        }
        com.bytedance.ug.sdk.luckydog.dataunion.DataUnionManager.getInstance().getUnionValue2(key, callback);
    }

    public void setUnionValue3(String key, String value) {
        DataUnionLogger.info("DataUnionManager", "setUnionValue() on call; key = " + key + "; value = " + value + "; mInit = " + initialized);
        if (!initialized) {
            return;
        }
        // An empty key is dropped here; the value is passed on unchecked and may be empty or null.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        com.bytedance.ug.sdk.luckydog.dataunion.DataUnionManager.getInstance().setUnionValue2(key, value);
    }


}

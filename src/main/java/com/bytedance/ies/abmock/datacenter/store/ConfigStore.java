/*
 * Wraps one multi-process Keva repository in a single shared instance, with typed reads that take
 * defaults and typed writes per key. ConfigApplier writes through the put methods and remove,
 * while readers use the getters. Object values are kept as JSON strings and parsed on read with a
 * Gson built on first use.
 */
package com.bytedance.ies.abmock.datacenter.store;

import com.bytedance.article.common.monitor.exception.ExceptionReporter;
import com.bytedance.keva.Keva;
import com.bytedance.keva.ext.KevaMultiProcessCache;
import com.google.gson.Gson;

public class ConfigStore {

    /**
     * Created during class initialization, which also opens the repository synchronously through
     * the constructor.
     */
    public static final ConfigStore instance = new ConfigStore();

    public Keva keva;
    public Gson gson;

    public ConfigStore() {
        System.nanoTime();
        keva = KevaMultiProcessCache.getRepoSync("config_center_repo");
    }

    /**
     * Built on first use and reused after that.
     */
    public Gson getGson() {
        if (gson == null) {
            Gson gson = new Gson();
            this.gson = gson;
        }
        return gson;
    }

    public void remove(String key) {
        // Once a key is erased, later getters fall back to their defaults.
        keva.erase(key);
    }

    public boolean hasKey(String key) {
        return keva.contains(key);
    }

    //********************* int ******************************//

    /**
     * 返回int类型值
     * @param def 默认值
     */
    public int getInt(String key, int def) {
        return keva.getInt(key, def);
    }

    public void putInt(String key, int value) {
        keva.storeInt(key, value);
    }

    //********************* long ******************************//

    /**
     * 返回long类型值
     * @param def 默认值
     */
    public long getLong(String key, long def) {
        return keva.getLong(key, def);
    }

    public void putLong(String key, long value) {
        keva.storeLong(key, value);
    }

    //********************* String ******************************//

    /**
     * 返回String类型值
     * @param def 默认值
     */
    public String getString(String key, String def) {
        return keva.getString(key, def);
    }

    public void putString(String key, String value) {
        // ConfigApplier passes null here for keys that are present but have no element.
        keva.storeString(key, value);
    }

    //********************* double ******************************//

    public void putDouble(String key, double value) {
        keva.storeDouble(key, value);
    }

    //********************* float ******************************//

    public void putFloat(String key, float value) {
        keva.storeFloat(key, value);
    }

    //********************* Object ******************************//
    /**
     * 返回Object类型值
     * @param def 解析的目标类型
     */
    public Object getObject(String key, Class def) {
        // A missing key reads as null and Gson returns null for null input, so an absent object
        // comes back as null; parse errors are reported and also yield null.
        try {
            String json = getString(key, null);
            return getGson().fromJson(json, def);
        } catch (Throwable t) {
            ExceptionReporter.reportMessage("throwable" + t  + "  , key = " + key);
            return null;
        }
    }

    //********************* StringArray ******************************//

    /**
     * 返回String数组类型值
     */
    public String[] getStringArray(String key) {
        // Returns null when the key is absent, since callers pass no default.
        return keva.getStringArray(key, null);
    }

    public void putStringArray(String key, String[] value) {
        keva.storeStringArray(key, value);
    }

    //********************* boolean ******************************//

    public boolean getBoolean(String key, boolean def) {
        return keva.getBoolean(key, def);
    }

    public void putBoolean(String key, boolean value) {
        keva.storeBoolean(key, value);
    }
}

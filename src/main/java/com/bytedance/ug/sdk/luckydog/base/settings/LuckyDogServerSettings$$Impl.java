/*
 * Serves typed settings objects by reading raw text per key from mStorage, turning it into objects
 * and keeping the results in memory. Each object getter first runs the static a_2.a check on its
 * key, and when that check is true it sends a new Throwable with the key, a_2.b() and the thread
 * name to iEnsure. It then returns the entry in mCachedSettings, or parses the stored string with
 * Gson or one of three parser classes and caches any non-null result. The two int getters read
 * storage directly and fall back to fixed values. updateSettings writes incoming JSON values into
 * mStorage and evicts the matching cache entries, so getters called after it parse the new text.
 */
package com.bytedance.ug.sdk.luckydog.base.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.bytedance.ug.sdk.luckydog.base.window.popup.PopupConfig;
import com.bytedance.ug.sdk.luckydog.cache.EntryCache;
import com.bytedance.ug.sdk.luckydog.tokenunion.config.TokenUnionConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class LuckyDogServerSettings$$Impl implements LuckyDogServerSettings {
    /**
     * Shared by every Gson-based getter of every instance rather than built per call.
     */
    public static final Gson GSON = new Gson();
    public final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Keyed by the same strings as storage and holding only non-null parsed results, since
     * ConcurrentHashMap rejects null values. A key that is absent or fails to parse is therefore
     * looked up and parsed again on every call. Callers receive the exact cached object, and the
     * same instance is returned until updateSettings removes that key.
     */
    public final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    /**
     * Set from the constructor argument and may be null; getters then return null or their
     * defaults, and updateSettings writes nothing.
     */
    public com.bytedance.news.common.settings.api.h mStorage;
    public com.bytedance.news.common.settings.api.a.a_2 mExposedManager;
    /**
     * Builds the three parser classes used by getActivityDataSettingsList, getPopupModel and
     * getSchemaProxyModel, returning a fresh instance on each call. It is handed to b_2.a together
     * with the wanted class.
     */
    public final com.bytedance.news.common.settings.a.c_2 mInstanceCreator = new com.bytedance.news.common.settings.a.c_2() {
        @Override
        public <T> T a(Class<T> clazzType) {
            if (clazzType == ActivityListParser.class) {
                return (T) new ActivityListParser();
            }
            if (clazzType == PopupModelParser.class) {
                return (T) new PopupModelParser();
            }
            if (clazzType == SchemaProxyModelConverter.class) {
                return (T) new SchemaProxyModelConverter();
            }
            // Any class other than the three above yields null.
            return null;
        }
    };
    /**
     * Looked up once in the constructor and possibly null, so every report and ensureNotReachHere
     * call is guarded.
     */
    public IEnsure iEnsure;

    @Override
    public KeyedValue<List<ActivityConfig>> getActivityDataSettingsList() {
        KeyedValue<List<ActivityConfig>> ret = null;
        // The check only decides whether a report is sent. The lookup below runs either way, and
        // the same pattern opens every getter in this class.
        if (com.bytedance.news.common.settings.api.a.a_2.a("activity_data")) {
            if (iEnsure != null) {
                iEnsure.reportLogException(new Throwable(), "get settings key = " + "activity_data" + " time = " + com.bytedance.news.common.settings.api.a.a_2.b() + " thread name = " + Thread.currentThread().getName());
            }
        }
        // A cache hit returns the object from the first successful parse without touching storage.
        if (this.mCachedSettings.containsKey("activity_data")) {
            ret =  (KeyedValue<List<ActivityConfig>>) this.mCachedSettings.get("activity_data");
        } else {
            // Storage is read only when mStorage exists and e returns true for the key; otherwise
            // ret stays null and nothing is cached.
            if (mStorage != null && mStorage.e("activity_data")) {
                String value = mStorage.a("activity_data");
                // There is no try block here, unlike the Gson getters, so anything parseActivities
                // throws reaches the caller.
                ret =  com.bytedance.news.common.settings.a.b_2.a(ActivityListParser.class, mInstanceCreator).parseActivities(value);
                // A null result is not cached, so the next call reads and parses the stored string
                // again.
                if (ret != null) {
                    this.mCachedSettings.put("activity_data", ret);
                }
            }
        }
        return ret;
    }

    @Override
    public CancelPopupModel getCancelData() {
        CancelPopupModel ret = null;
        if (com.bytedance.news.common.settings.api.a.a_2.a("cancel_data")) {
            if (iEnsure != null) {
                iEnsure.reportLogException(new Throwable(), "get settings key = " + "cancel_data" + " time = " + com.bytedance.news.common.settings.api.a.a_2.b() + " thread name = " + Thread.currentThread().getName());
            }
        }
        if (this.mCachedSettings.containsKey("cancel_data")) {
            ret =  (CancelPopupModel) this.mCachedSettings.get("cancel_data");
        } else {
            if (mStorage != null && mStorage.e("cancel_data")) {
                String value = mStorage.a("cancel_data");


                // Gson failures are caught and printed, and ret stays null. A malformed stored
                // string is therefore re-read and re-parsed on every call, and the caller gets
                // null.
                try {
                    // The anonymous TypeToken subclass captures the full type. For a plain class
                    // this matches the class itself.
                    Type type = new TypeToken<CancelPopupModel>(){}.getType();
                    // Gson returns null for a null string, which ends in the same uncached null as
                    // a failed parse.
                    ret = GSON.fromJson(value, type);
                    if (ret != null) {
                        this.mCachedSettings.put("cancel_data", ret);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
        return ret;
    }

    @Override
    public ColdPopupModel getColdPopup() {
        ColdPopupModel ret = null;
        if (com.bytedance.news.common.settings.api.a.a_2.a("cold_popup")) {
            if (iEnsure != null) {
                iEnsure.reportLogException(new Throwable(), "get settings key = " + "cold_popup" + " time = " + com.bytedance.news.common.settings.api.a.a_2.b() + " thread name = " + Thread.currentThread().getName());
            }
        }
        // Same cache-then-storage flow as getCancelData, keyed by "cold_popup".
        if (this.mCachedSettings.containsKey("cold_popup")) {
            ret =  (ColdPopupModel) this.mCachedSettings.get("cold_popup");
        } else {
            if (mStorage != null && mStorage.e("cold_popup")) {
                String value = mStorage.a("cold_popup");


                try {
                    Type type = new TypeToken<ColdPopupModel>(){}.getType();
                    ret = GSON.fromJson(value, type);
                    if (ret != null) {
                        this.mCachedSettings.put("cold_popup", ret);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
        return ret;
    }

    @Override
    public InterceptModel getCommonData() {
        InterceptModel ret = null;
        if (com.bytedance.news.common.settings.api.a.a_2.a("common_data")) {
            if (iEnsure != null) {
                iEnsure.reportLogException(new Throwable(), "get settings key = " + "common_data" + " time = " + com.bytedance.news.common.settings.api.a.a_2.b() + " thread name = " + Thread.currentThread().getName());
            }
        }
        if (this.mCachedSettings.containsKey("common_data")) {
            ret =  (InterceptModel) this.mCachedSettings.get("common_data");
        } else {
            if (mStorage != null && mStorage.e("common_data")) {
                String value = mStorage.a("common_data");


                try {
                    // Stored text under "common_data" is turned into an InterceptModel; the key
                    // and type names differ, so both must be kept in step with updateSettings.
                    Type type = new TypeToken<InterceptModel>(){}.getType();
                    ret = GSON.fromJson(value, type);
                    if (ret != null) {
                        this.mCachedSettings.put("common_data", ret);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
        return ret;
    }

    @Override
    public CoolingModel getCoolingConfig() {
        CoolingModel ret = null;
        if (com.bytedance.news.common.settings.api.a.a_2.a("cooling")) {
            if (iEnsure != null) {
                iEnsure.reportLogException(new Throwable(), "get settings key = " + "cooling" + " time = " + com.bytedance.news.common.settings.api.a.a_2.b() + " thread name = " + Thread.currentThread().getName());
            }
        }
        if (this.mCachedSettings.containsKey("cooling")) {
            ret =  (CoolingModel) this.mCachedSettings.get("cooling");
        } else {
            if (mStorage != null && mStorage.e("cooling")) {
                String value = mStorage.a("cooling");


                try {
                    Type type = new TypeToken<CoolingModel>(){}.getType();
                    ret = GSON.fromJson(value, type);
                    if (ret != null) {
                        this.mCachedSettings.put("cooling", ret);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
        return ret;
    }

    @Override
    public TokenUnionConfig getDeviceModel() {
        TokenUnionConfig ret = null;
        // The key read here is "passport_data", not a name derived from the method, and
        // updateSettings writes that same key.
        if (com.bytedance.news.common.settings.api.a.a_2.a("passport_data")) {
            if (iEnsure != null) {
                iEnsure.reportLogException(new Throwable(), "get settings key = " + "passport_data" + " time = " + com.bytedance.news.common.settings.api.a.a_2.b() + " thread name = " + Thread.currentThread().getName());
            }
        }
        if (this.mCachedSettings.containsKey("passport_data")) {
            ret =  (TokenUnionConfig) this.mCachedSettings.get("passport_data");
        } else {
            if (mStorage != null && mStorage.e("passport_data")) {
                String value = mStorage.a("passport_data");


                try {
                    Type type = new TypeToken<TokenUnionConfig>(){}.getType();
                    ret = GSON.fromJson(value, type);
                    if (ret != null) {
                        this.mCachedSettings.put("passport_data", ret);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
        return ret;
    }

    @Override
    public DomainModel getDomain() {
        DomainModel ret = null;
        if (com.bytedance.news.common.settings.api.a.a_2.a("domain")) {
            if (iEnsure != null) {
                iEnsure.reportLogException(new Throwable(), "get settings key = " + "domain" + " time = " + com.bytedance.news.common.settings.api.a.a_2.b() + " thread name = " + Thread.currentThread().getName());
            }
        }
        if (this.mCachedSettings.containsKey("domain")) {
            ret =  (DomainModel) this.mCachedSettings.get("domain");
        } else {
            if (mStorage != null && mStorage.e("domain")) {
                String value = mStorage.a("domain");


                try {
                    // Same Gson flow under the key "domain"; a parse failure leaves the result
                    // null and uncached.
                    Type type = new TypeToken<DomainModel>(){}.getType();
                    ret = GSON.fromJson(value, type);
                    if (ret != null) {
                        this.mCachedSettings.put("domain", ret);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
        return ret;
    }

    @Override
    public SettingsRules getFeRules() {
        SettingsRules ret = null;
        if (com.bytedance.news.common.settings.api.a.a_2.a("fe_rules")) {
            if (iEnsure != null) {
                iEnsure.reportLogException(new Throwable(), "get settings key = " + "fe_rules" + " time = " + com.bytedance.news.common.settings.api.a.a_2.b() + " thread name = " + Thread.currentThread().getName());
            }
        }
        if (this.mCachedSettings.containsKey("fe_rules")) {
            ret =  (SettingsRules) this.mCachedSettings.get("fe_rules");
        } else {
            if (mStorage != null && mStorage.e("fe_rules")) {
                String value = mStorage.a("fe_rules");


                try {
                    // Parsed into SettingsRules under the key "fe_rules", with the same caching
                    // rules as the other Gson getters.
                    Type type = new TypeToken<SettingsRules>(){}.getType();
                    ret = GSON.fromJson(value, type);
                    if (ret != null) {
                        this.mCachedSettings.put("fe_rules", ret);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
        return ret;
    }

    @Override
    public LowUpdate getLowUpdate() {
        LowUpdate ret = null;
        if (com.bytedance.news.common.settings.api.a.a_2.a("low_update")) {
            if (iEnsure != null) {
                iEnsure.reportLogException(new Throwable(), "get settings key = " + "low_update" + " time = " + com.bytedance.news.common.settings.api.a.a_2.b() + " thread name = " + Thread.currentThread().getName());
            }
        }
        if (this.mCachedSettings.containsKey("low_update")) {
            ret =  (LowUpdate) this.mCachedSettings.get("low_update");
        } else {
            if (mStorage != null && mStorage.e("low_update")) {
                String value = mStorage.a("low_update");


                try {
                    // Same Gson flow for "low_update".
                    Type type = new TypeToken<LowUpdate>(){}.getType();
                    ret = GSON.fromJson(value, type);
                    if (ret != null) {
                        this.mCachedSettings.put("low_update", ret);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
        return ret;
    }

    @Override
    public PopupConfig getPopupModel() {
        PopupConfig ret = null;
        if (com.bytedance.news.common.settings.api.a.a_2.a("popup")) {
            if (iEnsure != null) {
                iEnsure.reportLogException(new Throwable(), "get settings key = " + "popup" + " time = " + com.bytedance.news.common.settings.api.a.a_2.b() + " thread name = " + Thread.currentThread().getName());
            }
        }
        if (this.mCachedSettings.containsKey("popup")) {
            ret =  (PopupConfig) this.mCachedSettings.get("popup");
        } else {
            if (mStorage != null && mStorage.e("popup")) {
                String value = mStorage.a("popup");
                // The parser comes from mInstanceCreator through b_2.a. As in
                // getActivityDataSettingsList, exceptions from parsePopupModel are not caught
                // here.
                ret =  com.bytedance.news.common.settings.a.b_2.a(PopupModelParser.class, mInstanceCreator).parsePopupModel(value);
                if (ret != null) {
                    this.mCachedSettings.put("popup", ret);
                }
            }
        }
        return ret;
    }

    @Override
    public List<SceneTime> getSceneTimeList() {
        List<SceneTime> ret = null;
        if (com.bytedance.news.common.settings.api.a.a_2.a("scene_time_infos")) {
            if (iEnsure != null) {
                iEnsure.reportLogException(new Throwable(), "get settings key = " + "scene_time_infos" + " time = " + com.bytedance.news.common.settings.api.a.a_2.b() + " thread name = " + Thread.currentThread().getName());
            }
        }
        // The unchecked cast is only as sound as what was cached under this key, which is only the
        // Gson result below.
        if (this.mCachedSettings.containsKey("scene_time_infos")) {
            ret =  (List<SceneTime>) this.mCachedSettings.get("scene_time_infos");
        } else {
            if (mStorage != null && mStorage.e("scene_time_infos")) {
                String value = mStorage.a("scene_time_infos");

                try {
                    // A TypeToken is needed here because List<SceneTime> loses its element type at
                    // runtime. Without it Gson could not build SceneTime elements.
                    Type type = new TypeToken<List<SceneTime>>(){}.getType();
                    ret = GSON.fromJson(value, type);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The cache write sits outside the try, but a throwing fromJson leaves ret null,
                // so the outcome matches the other Gson getters.
                if (ret != null) {
                    this.mCachedSettings.put("scene_time_infos", ret);
                }
            }
        }
        return ret;
    }

    @Override
    public EntryCache getSchemaProxyModel() {
        EntryCache ret = null;
        if (com.bytedance.news.common.settings.api.a.a_2.a("schema_proxy")) {
            if (iEnsure != null) {
                iEnsure.reportLogException(new Throwable(), "get settings key = " + "schema_proxy" + " time = " + com.bytedance.news.common.settings.api.a.a_2.b() + " thread name = " + Thread.currentThread().getName());
            }
        }
        if (this.mCachedSettings.containsKey("schema_proxy")) {
            ret =  (EntryCache) this.mCachedSettings.get("schema_proxy");
        } else {
            if (mStorage != null && mStorage.e("schema_proxy")) {
                String value = mStorage.a("schema_proxy");
                // SchemaProxyModelConverter supplies parseConfig, and its exceptions are not
                // caught here.
                ret =  com.bytedance.news.common.settings.a.b_2.a(SchemaProxyModelConverter.class, mInstanceCreator).parseConfig(value);
                if (ret != null) {
                    this.mCachedSettings.put("schema_proxy", ret);
                }
            }
        }
        return ret;
    }

    @Override
    public int getSettingsPollInterval() {
        // The int getters never use mCachedSettings, so each call asks storage again through b.
        int  ret = 0;
        if (com.bytedance.news.common.settings.api.a.a_2.a("poll_interval")) {
            if (iEnsure != null) {
                iEnsure.reportLogException(new Throwable(), "get settings key = " + "poll_interval" + " time = " + com.bytedance.news.common.settings.api.a.a_2.b() + " thread name = " + Thread.currentThread().getName());
            }
        }
        if (mStorage != null && mStorage.e("poll_interval")) {
            // The stored value is returned as is, with no range check. A stored 0 is returned
            // rather than replaced by the default.
            return mStorage.b("poll_interval");
        } else {
            // 3600 is used when storage is missing or e reports no "poll_interval" entry.
            ret = 3600;
        }
        return ret;
    }

    @Override
    public int getSettingsVersion() {
        int  ret = 0;
        if (com.bytedance.news.common.settings.api.a.a_2.a("version")) {
            if (iEnsure != null) {
                iEnsure.reportLogException(new Throwable(), "get settings key = " + "version" + " time = " + com.bytedance.news.common.settings.api.a.a_2.b() + " thread name = " + Thread.currentThread().getName());
            }
        }
        if (mStorage != null && mStorage.e("version")) {
            return mStorage.b("version");
        } else {
            // The fallback equals the initial value, so with no stored "version" the result is 0.
            ret = 0;
        }
        return ret;
    }

    @Override
    public ShakeSettings getShakeModel() {
        ShakeSettings ret = null;
        if (com.bytedance.news.common.settings.api.a.a_2.a("shake_data")) {
            if (iEnsure != null) {
                iEnsure.reportLogException(new Throwable(), "get settings key = " + "shake_data" + " time = " + com.bytedance.news.common.settings.api.a.a_2.b() + " thread name = " + Thread.currentThread().getName());
            }
        }
        if (this.mCachedSettings.containsKey("shake_data")) {
            ret =  (ShakeSettings) this.mCachedSettings.get("shake_data");
        } else {
            if (mStorage != null && mStorage.e("shake_data")) {
                String value = mStorage.a("shake_data");


                try {
                    Type type = new TypeToken<ShakeSettings>(){}.getType();
                    ret = GSON.fromJson(value, type);
                    if (ret != null) {
                        this.mCachedSettings.put("shake_data", ret);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
        return ret;
    }

    @Override
    public ActivityTabSettings getTabInfoModel() {
        ActivityTabSettings ret = null;
        if (com.bytedance.news.common.settings.api.a.a_2.a("tab_info")) {
            if (iEnsure != null) {
                iEnsure.reportLogException(new Throwable(), "get settings key = " + "tab_info" + " time = " + com.bytedance.news.common.settings.api.a.a_2.b() + " thread name = " + Thread.currentThread().getName());
            }
        }
        if (this.mCachedSettings.containsKey("tab_info")) {
            ret =  (ActivityTabSettings) this.mCachedSettings.get("tab_info");
        } else {
            if (mStorage != null && mStorage.e("tab_info")) {
                String value = mStorage.a("tab_info");


                try {
                    Type type = new TypeToken<ActivityTabSettings>(){}.getType();
                    ret = GSON.fromJson(value, type);
                    if (ret != null) {
                        this.mCachedSettings.put("tab_info", ret);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
        return ret;
    }

    /**
     * mStorage keeps whatever is passed, including null; the getters and updateSettings check it
     * before use.
     */
    public LuckyDogServerSettings$$Impl(com.bytedance.news.common.settings.api.h storage) {
        mStorage = storage;
        // The result is kept in mExposedManager, while the getters call the static a_2 methods
        // directly.
        mExposedManager =  com.bytedance.news.common.settings.api.a.a_2.a(com.bytedance.news.common.settings.a.a_2.b());
        iEnsure = com.bytedance.news.common.service.manager.d_2.a(IEnsure.class);
    }

    @Override
    public void updateSettings(com.bytedance.news.common.settings.api.e settings) {
        // Every spHelper call below uses the key "activity_server_" plus this interface's full
        // name. That key matches the two strings in the interface's annotation together with
        // "luckydog_settings".
        final com.bytedance.news.common.settings.a.f spHelper = com.bytedance.news.common.settings.a.f.a(com.bytedance.news.common.settings.a.a_2.b());

        // No settings given: fall back to the locally stored "luckydog_settings" data where applicable
        if (settings == null) {
            // The constant is compared with the int spHelper.c returns for the key and written
            // back with spHelper.a. While the stored int equals it, the else branch decides
            // whether local data is loaded.
            int code = -1434180827;
            if (code != spHelper.c("activity_server_com.bytedance.ug.sdk.luckydog.base.settings.LuckyDogServerSettings")) {
                // Local data is loaded under "luckydog_settings" through d_2 whenever the stored
                // int differs from the constant.
                settings = com.bytedance.news.common.settings.a.d_2.a(com.bytedance.news.common.settings.a.a_2.b()).a("luckydog_settings");
                try {
                    // When a_2.a() is true, the constant is written only if the load gave non-null
                    // settings, so a failed load is retried on the next null update. Otherwise it
                    // is written regardless of the load result.
                    if (com.bytedance.news.common.settings.api.a.a_2.a()) {
                        if (settings != null) {
                            spHelper.a("activity_server_com.bytedance.ug.sdk.luckydog.base.settings.LuckyDogServerSettings", code);
                        }
                    } else {
                        spHelper.a("activity_server_com.bytedance.ug.sdk.luckydog.base.settings.LuckyDogServerSettings", code);
                    }
                } catch (Throwable throwable) {
                    // On a throw, the constant is written under the same non-null condition and
                    // the error is reported. Settings keeps whatever was loaded, so the write
                    // below can still run.
                    if (settings != null) {
                        spHelper.a("activity_server_com.bytedance.ug.sdk.luckydog.base.settings.LuckyDogServerSettings", code);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettingsStatic error");
                    }
                }
            } else {
                // Here the stored int already equals the constant, and spHelper.c with the key and
                // "luckydog_settings" decides whether the local data is loaded again.
                if (spHelper.c("activity_server_com.bytedance.ug.sdk.luckydog.base.settings.LuckyDogServerSettings", "luckydog_settings")) {
                    settings = com.bytedance.news.common.settings.a.d_2.a(com.bytedance.news.common.settings.a.a_2.b()).a("luckydog_settings");
                } else {
                    try {
                        // Otherwise local data is loaded only when a_2.a() is true and spHelper.e
                        // reports false for the key; spHelper.d is then called with the key after
                        // loading.
                        if (com.bytedance.news.common.settings.api.a.a_2.a() && !spHelper.e("activity_server_com.bytedance.ug.sdk.luckydog.base.settings.LuckyDogServerSettings")) {
                            settings = com.bytedance.news.common.settings.a.d_2.a(com.bytedance.news.common.settings.a.a_2.b()).a("luckydog_settings");
                            spHelper.d("activity_server_com.bytedance.ug.sdk.luckydog.base.settings.LuckyDogServerSettings");
                        }
                    } catch (Throwable throwable) {
                        // A throw in this branch is only reported, and settings keeps any value
                        // already assigned.
                        if (iEnsure != null) {
                            iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettingsStatic error");
                        }
                    }
                }
            }
        }

        // Settings can still be null after the fallback. In that case, or with no storage, nothing
        // is written and neither storage.a() nor spHelper.b runs.
        if (settings != null && mStorage != null) {
            // If settings.a is null, no keys are written, but storage.a() and spHelper.b below
            // still run.
            JSONObject json = settings.a;
            com.bytedance.news.common.settings.api.h storage = mStorage;
            if (json != null) {

                // The int keys are written with optInt and no cache entry is removed, because
                // their getters never cache. optInt gives 0 for a value that is not a number.
                if (json.has("poll_interval")) {
                    storage.a("poll_interval", json.optInt("poll_interval"));
                }
                if (json.has("version")) {
                    storage.a("version", json.optInt("version"));
                }

                // Each object key is stored as optString text, where a nested JSON object or array
                // becomes its JSON text for the getters to parse later. The key is evicted after
                // the write so the next getter call misses the cache and parses the new text;
                // without the removal the old parsed object would keep being returned.
                if (json.has("activity_data")) {
                    storage.a("activity_data", json.optString("activity_data"));
                    this.mCachedSettings.remove("activity_data");
                }
                // Example: for {"popup":{…}} only popup's stored text and cache entry change.
                // Every other key keeps both its stored text and its cached object.
                if (json.has("popup")) {
                    storage.a("popup", json.optString("popup"));
                    this.mCachedSettings.remove("popup");
                }
                if (json.has("cooling")) {
                    storage.a("cooling", json.optString("cooling"));
                    this.mCachedSettings.remove("cooling");
                }

                // Feeds getDeviceModel, which reads this same key.
                if (json.has("passport_data")) {
                    storage.a("passport_data", json.optString("passport_data"));
                    this.mCachedSettings.remove("passport_data");
                }
                // Stored as the JSON text of the array, which getSceneTimeList parses with its
                // List TypeToken.
                if (json.has("scene_time_infos")) {
                    storage.a("scene_time_infos", json.optString("scene_time_infos"));
                    this.mCachedSettings.remove("scene_time_infos");
                }
                if (json.has("shake_data")) {
                    storage.a("shake_data", json.optString("shake_data"));
                    this.mCachedSettings.remove("shake_data");
                }
                if (json.has("tab_info")) {
                    storage.a("tab_info", json.optString("tab_info"));
                    this.mCachedSettings.remove("tab_info");
                }

                if (json.has("cancel_data")) {
                    storage.a("cancel_data", json.optString("cancel_data"));
                    this.mCachedSettings.remove("cancel_data");
                }
                if (json.has("cold_popup")) {
                    storage.a("cold_popup", json.optString("cold_popup"));
                    this.mCachedSettings.remove("cold_popup");
                }
                if (json.has("common_data")) {
                    storage.a("common_data", json.optString("common_data"));
                    this.mCachedSettings.remove("common_data");
                }

                if (json.has("fe_rules")) {
                    storage.a("fe_rules", json.optString("fe_rules"));
                    this.mCachedSettings.remove("fe_rules");
                }
                if (json.has("low_update")) {
                    storage.a("low_update", json.optString("low_update"));
                    this.mCachedSettings.remove("low_update");
                }
                if (json.has("domain")) {
                    storage.a("domain", json.optString("domain"));
                    this.mCachedSettings.remove("domain");
                }
                // Feeds getSchemaProxyModel, whose cached EntryCache is dropped here so the
                // converter runs again on the next read.
                if (json.has("schema_proxy")) {
                    storage.a("schema_proxy", json.optString("schema_proxy"));
                    this.mCachedSettings.remove("schema_proxy");
                }
            }
            // Called once per update, after all key writes, even when no keys were present.
            storage.a();
            // settings.c is recorded under the same spHelper key after the storage writes, and
            // only when settings and storage both exist.
            spHelper.b("activity_server_com.bytedance.ug.sdk.luckydog.base.settings.LuckyDogServerSettings", settings.c);
        }
    }

}

/*
 * Persists a SettingsModel as separate SharedPreferences entries and rebuilds it on load. Loading
 * always creates a model and uses "", 0 or "{}" for entries that are missing. Saving overwrites
 * the scalar fields. The settings JSON is merged key by key into what is stored, except on the
 * first save, when it is written whole.
 */
package com.bytedance.bdp.appbase.base.settings;

import android.content.SharedPreferences;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class SharedPrefSettingsDao implements ISettingsDao {

    public SharedPreferences preferences;

    @Override
    public void clear() {
        // Removes every entry, so the next load reports lastUpdateTime 0 and the next save writes
        // the settings whole.
        preferences.edit().clear().apply();
    }

    @Override
    public SettingsModel loadSettingsModel() {
        SettingsModel model = new SettingsModel();
        String ctxInfo = preferences.getString("ctx_info", "");
        model.setCtxInfo(ctxInfo);
        long updateTime = preferences.getLong("update_time", 0);
        model.setLastUpdateTime(updateTime);
        long settingsTime = preferences.getLong("settings_time", 0);
        model.setSettingsTime(settingsTime);
        // vid_info is parsed first. If it is not valid JSON, both vidInfo and settings stay null;
        // if only settings_json fails, settings alone stays null.
        try {
            String vidInfoStr = preferences.getString("vid_info", "{}");
            JSONObject vidInfo = new JSONObject(vidInfoStr);
            model.setVidInfo(vidInfo);
            String settingsJson = preferences.getString("settings_json", "{}");
            JSONObject settings = new JSONObject(settingsJson);
            model.setSettings(settings);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return model;
    }

    public SharedPrefSettingsDao(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public void saveSettingsModel(SettingsModel model) {
        if (model == null) {
            return;
        }
        // Read before update_time is overwritten below, because the merge decision depends on the
        // previous value.
        SettingsModel oldModel  = loadSettingsModel();
        preferences.edit().putLong("update_time", model.getLastUpdateTime()).apply();
        preferences.edit().putString("ctx_info", model.getCtxInfo()).apply();
        preferences.edit().putLong("settings_time", model.getSettingsTime()).apply();
        if (model.getVidInfo() != null) {
            preferences.edit().putString("vid_info", model.getVidInfo().toString()).apply();
        } else {
            // With no vidInfo the entry is dropped, so the next load yields an empty object.
            preferences.edit().remove("vid_info").apply();
        }
        // A stored update time of 0 marks an empty store.
        if (oldModel.getLastUpdateTime() == 0) {
            if (model.getSettings() != null) {
                preferences.edit().putString("settings_json", model.getSettings().toString()).apply();
            }
        } else {
            // Keys in the new settings replace stored ones and absent keys survive: stored
            // {"a":1,"b":2} plus new {"b":3,"c":4} becomes {"a":1,"b":3,"c":4}.
            JSONObject newSettings = model.getSettings();
            JSONObject oldSettings = oldModel.getSettings();
            if (oldSettings == null) {
                oldSettings = new JSONObject();
            }
            // When the new model has no settings, the stored settings_json is left untouched.
            if (newSettings != null) {
                Iterator<String> keyIt = newSettings.keys();
                while (keyIt.hasNext()) {
                    String key = keyIt.next();
                    try {
                        oldSettings.put(key, newSettings.get(key));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                preferences.edit().putString("settings_json", oldSettings.toString()).apply();
            }
        }
    }
}

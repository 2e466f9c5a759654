package com.ss.android.ugc.aweme.simkit.impl.bitrateselector;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.simkit.SimKitService;
import com.ss.android.ugc.aweme.simkit.model.bitrateselect.RateSettingsResponse;
import com.ss.android.ugc.playerkit.simapicommon.AppContextHolder;

import java.io.IOException;
import java.io.InputStream;

/**
 * The RateSettingsManager class provides a centralized management for the
 * RateSettings data structure.
 * It allows for retrieving the settings from the app's configuration, as well
 * as from asset files as a fallback option.
 * This class implements the singleton pattern to ensure that only one instance
 * is created.
 */
public class RateSettingsManager {

    public RateSettingsResponse cachedSettings;

    public RateSettingsResponse fallbackSettings;

    public static class SingletonHolder {
        public final static RateSettingsManager INSTANCE = new RateSettingsManager();
    }

    private RateSettingsManager() {
    }

    public static RateSettingsManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Synchronized so that concurrent first calls resolve and cache the settings only once. The
     * fallback path below is only reached from inside this lock.
     */
    public synchronized RateSettingsResponse getRateSettings() {

        // Only a non-null config result is cached. A null result leaves cachedSettings null, so
        // the config is asked again on every call and the fallback is returned until it answers.
        if (cachedSettings == null) {
            RateSettingsResponse rateSettings = SimKitService.getInstance2().getConfig().getCommonConfig().getRateSettings();
            if (rateSettings == null) {
                return getFallbackSettings();
            }
            cachedSettings = rateSettings;
        }
        return cachedSettings;
    }

    /**
     * Retrieves fallback rate settings from the configured defaults.
     * If there are no defaults available, it parses the JSON from the locale-specific
     * asset file and sets the fallbackSettings variable.
     *
     * @return RateSettingsResponse The fallback rate settings.
     */
    private RateSettingsResponse getFallbackSettings() {
        // The fallback is resolved once, from the configured defaults first and then from the
        // locale-specific asset. If both yield null, it stays null and the whole chain is retried
        // on the next call.
        if (fallbackSettings == null) {
            fallbackSettings = SimKitService.getInstance2().getConfig().getCommonConfig().getDefaultRateSettings();
            if (fallbackSettings == null) {
                String json = readAsset(AppContextHolder.getContext(), RateSettingsPath.getAssetPath());
                // readAsset returns null when the asset cannot be opened, and Gson parses null
                // input to null, so that case leaves fallbackSettings null.
                fallbackSettings = new Gson().fromJson(json, new TypeToken<RateSettingsResponse>() {
                }.getType());
            }
        }
        return fallbackSettings;
    }

    /**
     * Reads an asset file and returns the contents as a String.
     *
     * @param context context used to open the asset.
     * @param asset   path to asset file.
     * @return file contents as a String, or null if it cannot be read.
     */
    public static String readAsset(Context context, String asset) {
        // Try-with-resources closes the asset stream on both the success and the IOException path.
        try (InputStream inputStream = context.getAssets().open(asset)) {
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            return new String(buffer, "UTF-8");
        } catch (IOException e) {
            return null;
        }
    }
}

/*
 * Describes a request to the settings service and renders it as a URL. A Builder is seeded with
 * host and SDK details from a BdpInfoService and with device model and brand defaults, and callers
 * adjust its fields through chained setters. build() copies those fields into a SettingsRequest.
 * toString() joins the base URL with URL-encoded query parameters. Extra query parameters can add
 * new keys, and they also replace the value of any built-in parameter with the same name.
 */
package com.bytedance.bdp.appbase.bdpapiextend.settings;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.bdp.serviceapi.hostimpl.Info.BdpInfoService;

import java.util.HashMap;
import java.util.Map;

public class SettingsRequest {

    public String settingsUrl;
    public String callerName;
    public String appId;
    public String appName;
    public String versionCode;
    // platform
    public String devicePlatform;
    public String deviceType;
    public String deviceBrand;
    public String deviceId;
    public int bdpVersionCode;
    // plugin version.
    public String pluginVersion;
    public String ctxInfo;

    public long settingsTime;

    /**
     * Extra parameters. A key equal to a built-in name such as app_id replaces that value in
     * place. Any other key is appended after all built-in parameters.
     */
    public Map<String, String> queryParams;

    /**
     * Private, so instances are created only through Builder.build().
     */
    private SettingsRequest() {

    }

    /**
     * Builds the full request URL from the current field values each time it is called; nothing is
     * cached.
     */
    @Override
    public String toString() {
        String baseUrl = this.settingsUrl;
        StringBuilder sb = new StringBuilder(baseUrl);

        // Works on a copy because appendParam removes each override it consumes. Removing from
        // queryParams itself would strip the caller's overrides after the first call.
        HashMap<String, String> extraParamsMap = new HashMap<String, String>();
        if (this.queryParams != null)
            extraParamsMap.putAll(this.queryParams);

        // Only caller_name is marked as first, so it alone is preceded by '?' and every later
        // parameter is preceded by '&'.
        this.appendParam(sb, "caller_name", this.callerName, extraParamsMap, true);

        this.appendParam(sb, "app_id", this.appId, extraParamsMap, false);

        this.appendParam(sb, "app_name", this.appName, extraParamsMap, false);

        this.appendParam(sb, "version_code", this.versionCode, extraParamsMap, false);

        this.appendParam(sb, "device_platform", this.devicePlatform, extraParamsMap, false);

        this.appendParam(sb, "device_type", this.deviceType, extraParamsMap, false);

        this.appendParam(sb, "device_brand", this.deviceBrand, extraParamsMap, false);

        this.appendParam(sb, "device_id", this.deviceId, extraParamsMap, false);

        // The int and long fields always render as non-empty text, "0" when unset, so
        // bdp_version_code and settings_time are appended even when they were never set.
        this.appendParam(sb, "bdp_version_code", "" + this.bdpVersionCode, extraParamsMap, false);

        this.appendParam(sb, "plugin_version", this.pluginVersion, extraParamsMap, false);

        this.appendParam(sb, "ctx_infos", this.ctxInfo, extraParamsMap, false);

        this.appendParam(sb, "settings_time", "" + this.settingsTime, extraParamsMap, false);

        // Only keys that matched no built-in name are left here, and they follow in HashMap
        // iteration order, which is unspecified. Passing null as the map stops appendParam from
        // looking for overrides. Example: queryParams {app_id=x, foo=1} with appId "42" yields
        // "&app_id=x" in the app_id position and then "&foo=1" at the end.
        for (Map.Entry<String, String> entry : extraParamsMap.entrySet()) {
            this.appendParam(sb, entry.getKey(), entry.getValue(), null, false);
        }
        return sb.toString();
    }

    /**
     * An override from extraParamsMap wins even when the default value is empty, and it is
     * consumed so the trailing loop does not append it again. Keys and values are URL-encoded
     * before they are appended.
     */
    private void appendParam(StringBuilder sb, String key, String value, Map<String, String> extraParamsMap, boolean isFirstParam) {
        // A null or empty value is dropped unless an override exists for the key.
        if (TextUtils.isEmpty(value) && (extraParamsMap == null || !extraParamsMap.containsKey(key)))
            return;

        // an extra query param overrides the default value of the same key
        if (extraParamsMap != null && extraParamsMap.containsKey(key)) {
            value = extraParamsMap.get(key);
            extraParamsMap.remove(key);
        }

        if (isFirstParam) {
            sb.append("?").append(Uri.encode(key)).append("=").append(Uri.encode(value));
        } else {
            sb.append("&").append(Uri.encode(key)).append("=").append(Uri.encode(value));
        }
    }


    /**
     * Mutable source for SettingsRequest. Fields are public and can be set directly or through the
     * setters, which return this for chaining.
     */
    public static class Builder {
        /**
         * Default endpoint and caller name, used unless a setter replaces them.
         */
        public String settingsUrl = "https://settings.example/service/settings/v3/";
        public String callerName = "iron_man";
        public String appId;
        public String appName;
        public String versionCode;
        public String devicePlatform;
        /**
         * Device model and brand are read from android.os.Build when the Builder is created.
         */
        public String deviceType = Build.MODEL;
        public String deviceBrand = Build.BRAND;
        public String deviceId;
        public int bdpVersionCode;
        public String pluginVersion;
        public String ctxInfo;
        public long settingsTime;
        public Map<String, String> queryParams;


        public String getSettingsUrl() {
            return settingsUrl;
        }

        public String getCallerName() {
            return callerName;
        }

        public String getAppId() {
            return appId;
        }

        public String getAppName() {
            return appName;
        }

        public String getVersionCode() {
            return versionCode;
        }

        public String getDevicePlatform() {
            return devicePlatform;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public String getDeviceBrand() {
            return deviceBrand;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getPluginVersion() {
            return pluginVersion;
        }

        public String getCtxInfo() {
            return ctxInfo;
        }

        public long getSettingsTime() {
            return settingsTime;
        }

        public Map<String, String> getQueryParams() {
            return queryParams;
        }

        /**
         * A null service leaves the host-derived strings null and bdpVersionCode 0. toString then
         * omits those strings but still emits bdp_version_code=0.
         */
        public Builder(BdpInfoService infoService) {
            if (infoService == null)
                return;

            this.pluginVersion = infoService.getHostInfo().getPluginVersion();
            this.appId = infoService.getHostInfo().getAppId();
            this.appName = infoService.getHostInfo().getAppName();
            this.versionCode = infoService.getHostInfo().getVersionCode();
            this.devicePlatform = infoService.getHostInfo().getDevicePlatform();
            this.deviceId = infoService.getHostInfo().getDeviceId();
            this.bdpVersionCode = infoService.getSDKInfo().getVersionCode();
        }

        /**
         * Copies each field one by one. queryParams is assigned by reference, so later changes the
         * caller makes to that map appear in the built request's toString output.
         */
        public SettingsRequest build() {
            SettingsRequest result = new SettingsRequest();
            result.settingsUrl = this.settingsUrl;
            result.callerName = this.callerName;
            result.pluginVersion = this.pluginVersion;
            result.appId = this.appId;
            result.appName = this.appName;
            result.versionCode = this.versionCode;
            result.devicePlatform = this.devicePlatform;
            result.deviceType = this.deviceType;
            result.deviceBrand = this.deviceBrand;
            result.deviceId = this.deviceId;
            result.bdpVersionCode = this.bdpVersionCode;
            result.ctxInfo = this.ctxInfo;
            result.settingsTime = this.settingsTime;

            result.queryParams = this.queryParams;
            return result;
        }

        public Builder setSettingsUrl(String url) {
            this.settingsUrl = url;
            return this;
        }

        public Builder setCallerName(String callerName) {
            this.callerName = callerName;
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setVersionCode(String versionCode) {
            this.versionCode = versionCode;
            return this;
        }

        public Builder setDevicePlatform(String devicePlatform) {
            this.devicePlatform = devicePlatform;
            return this;
        }

        public Builder setDeviceType(String deviceType) {
            this.deviceType = deviceType;
            return this;
        }

        public Builder setDeviceBrand(String deviceBrand) {
            this.deviceBrand = deviceBrand;
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }


        public Builder setPluginVersion(String version) {
            this.pluginVersion = version;
            return this;
        }

        public Builder setCtxInfo(String ctxInfo) {
            this.ctxInfo = ctxInfo;
            return this;
        }

        public Builder setSettingsTime(long settingsTime) {
            this.settingsTime = settingsTime;
            return this;
        }

        public Builder setQueryParams(Map<String, String> extraQueryParams) {
            this.queryParams = extraQueryParams;
            return this;
        }
    }
}

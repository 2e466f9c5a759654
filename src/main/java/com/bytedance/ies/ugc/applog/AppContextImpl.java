/*
 * Supplies AppLog with the app's identity and version values, read from AppContextManager on every
 * call, plus a device id that is fetched once and cached. On a cache miss, getDeviceId calls
 * getDeviceIdSafe. That method lets the API interceptor answer first and otherwise calls
 * readDeviceId, which checks privacy consent and a PrivacyRepository entry before asking the
 * TelephonyManager. The device-id cache and the abEnabled flag are static and shared by all
 * callers. setAbEnabled writes abEnabled during AppLog initialization.
 */
package com.bytedance.ies.ugc.applog;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Pair;

import com.bytedance.helios.sdk.ApiNames;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.common.a_2;
import com.ss.android.ugc.sicily.common.utils.privacy.PrivacyPolicyAgreementProxy;
import com.ss.android.ugc.sicily.compliance.impl.privacy.DeviceQueryReporter;
import com.ss.android.ugc.sicily.compliance.impl.privacy.PrivacyRepository;

import kotlin.Metadata;
import kotlin.TypeCastException;

@Metadata
public final class AppContextImpl implements a_2 {
    public static final AppContextImpl INSTANCE = new AppContextImpl();
    /**
     * Set on the first getDeviceId call after the privacy policy is accepted and never cleared, so
     * later calls never query the device again.
     */
    public static String cachedDeviceId;
    /**
     * Read by getAbVersion on each call; it is false until setAbEnabled runs.
     */
    public static boolean abEnabled;

    @Override // com.ss.android.common.a_2
    public int getAid() {
        return AppContextManager.INSTANCE.getAppId();
    }

    @Override // com.ss.android.common.a_2
    public String getAppName() {
        return AppContextManager.INSTANCE.getAppName();
    }

    @Override // com.ss.android.common.a_2
    public String getChannel() {
        return AppContextManager.INSTANCE.getChannel();
    }

    @Override // com.ss.android.common.a_2
    public Context getContext() {
        return AppContextManager.INSTANCE.getApplicationContext();
    }

    @Override // com.ss.android.common.a_2
    public String getManifestVersion() {
        return AppContextManager.INSTANCE.getBussinessVersionName();
    }

    @Override // com.ss.android.common.a_2
    public int getManifestVersionCode() {
        // The long code is narrowed to int, so values past Integer.MAX_VALUE wrap: 2147483648L
        // becomes -2147483648.
        return (int) AppContextManager.INSTANCE.getVersionCode();
    }

    @Override // com.ss.android.common.a_2
    public String getTweakedChannel() {
        return AppContextManager.INSTANCE.getTweakedChannel();
    }

    @Override // com.ss.android.common.a_2
    public int getUpdateVersionCode() {
        return (int) AppContextManager.INSTANCE.getUpdateVersionCode();
    }

    @Override // com.ss.android.common.a_2
    public String getVersion() {
        return AppContextManager.INSTANCE.getBussinessVersionName();
    }

    @Override // com.ss.android.common.a_2
    public int getVersionCode() {
        return (int) AppContextManager.INSTANCE.getBussinessVersionCode();
    }

    @Override // com.ss.android.common.a_2
    public long getAbFlag() {
        return 0L;
    }

    @Override // com.ss.android.common.a_2
    public String getAbVersion() {
        // Returns the business version name only when abEnabled is set, otherwise null; the other
        // A/B getters always return null or 0.
        return abEnabled ? getVersion() : null;
    }

    @Override // com.ss.android.common.a_2
    public String getAbGroup() {
        return null;
    }

    @Override // com.ss.android.common.a_2
    public String getAbFeature() {
        return null;
    }

    @Override // com.ss.android.common.a_2
    public String getAbClient() {
        return null;
    }

    @Override // com.ss.android.common.a_2
    public String getDeviceId() {
        // Any non-null cache, including an empty string, short-circuits every later call without
        // touching the device.
        String str = cachedDeviceId;
        if (str != null) {
            return str;
        }
        try {
            Object systemService = AppContextManager.INSTANCE.getApplicationContext().getSystemService("phone");
            // A missing phone service throws here and lands in the catch, so the cache below is
            // set to an empty string.
            if (systemService == null) {
                throw new TypeCastException("null cannot be cast to non-null type");
            }
            String deviceId = getDeviceIdSafe((TelephonyManager) systemService);
            // Before consent the id is returned but not cached, so a call after consent queries
            // again; a null id is returned as an empty string.
            if (!PrivacyPolicyAgreementProxy.instance.isUserAgreePrivacyPolicy()) {
                return deviceId == null ? "" : deviceId;
            }
            cachedDeviceId = deviceId;
        } catch (Exception unused) {
        }
        // Reached after a consented lookup or an exception; a null result is pinned as an empty
        // string and is never retried.
        if (cachedDeviceId == null) {
            cachedDeviceId = "";
        }
        return cachedDeviceId;
    }

    public final void setAbEnabled(boolean z) {
        abEnabled = z;
    }

    // The device id lookup goes through the privacy API interceptor, which may answer it itself.
    public static String getDeviceIdSafe(TelephonyManager telephonyManager) {
        // Both the enter and beforeCall calls must use the same API id.
        ApiNames.enter(101600);
        // When the interceptor reports that it handled the call (first is true), its value is
        // returned and neither readDeviceId nor afterCall runs.
        Pair<Boolean, Object> invoke = ApiNames.beforeCall(telephonyManager, new Object[0], 101600, "java.lang.String", false, null);
        if (invoke.first) {
            return (String) invoke.second;
        }
        String readDeviceId = readDeviceId(telephonyManager);
        ApiNames.afterCall(readDeviceId, telephonyManager, new Object[0], 101600, "com_bytedance_ies_ugc_statisticlogger_config_AppContextImpl_android_telephony_TelephonyManager_getDeviceId(Landroid/telephony/TelephonyManager;)Ljava/lang/String;");
        return readDeviceId;
    }

    public static String readDeviceId(TelephonyManager telephonyManager) {
        // Without consent this returns an empty string before touching the repository or the
        // device.
        if (!PrivacyPolicyAgreementProxy.instance.isUserAgreePrivacyPolicy()) {
            return "";
        }
        Pair<Boolean, String> privacyString = PrivacyRepository.INSTANCE.getPrivacyString("device_id");
        // A stored entry (first is true) is returned as is, skipping both the report and the
        // device read.
        if (privacyString.first.booleanValue()) {
            return privacyString.second;
        }
        // Only a real device read is reported; the fresh id then goes through putPrivacyString,
        // and that call's return value is handed back.
        DeviceQueryReporter.report("device_id");
        return PrivacyRepository.INSTANCE.putPrivacyString("device_id", telephonyManager.getDeviceId());
    }
}

/*
 * Allows location access only when two conditions hold, the system location switch and the
 * location permissions, and then hands the work to a LocationController. When either condition
 * fails, getLastLocation returns null and requestLocation reports an error to the listener.
 * Otherwise both delegate to the controller; with no controller set they return null or do
 * nothing. requestLocationWithPermission skips this check and forwards straight to the controller.
 * The nested helper is shared statically and holds the checks, plus routines that read secure
 * settings behind privacy-policy consent and API-call hooks.
 */
package com.ss.android.ugc.aweme.location;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.bpea.basics.Cert;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.permission.PermissionUtils;
import com.ss.android.ugc.sicily.platform.permission.callback.PermissionCallback;
import com.ss.android.ugc.sicily.common.utils.privacy.PrivacyPolicyAgreementProxy;
import com.ss.android.ugc.sicily.compliance.impl.privacy.PrivacyRepository;

public final class LocationRequester {

    public final Context context;
    public LocationController controller;

    /**
     * Static, so LocationClient's companion can check permission without a requester instance.
     */
    public static final LocationPermissionHelper permissionHelper = new LocationPermissionHelper();

    public LocationRequester(Context context) {
        this.context = context;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 尝试获取最后一次定位结果
     */
    public final LocationResult2 getLastLocation(Cert cert) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cert}, this, changeQuickRedirect, false, 32218);
        if (result.isSupported) {
            return (LocationResult2) result.result;
        }
        // Checked on every call rather than cached, so a permission revoked or a switch turned off
        // between calls takes effect at once.
        boolean isLocationReady = permissionHelper.isLocationReady(this.context);
        if (!isLocationReady) {
            return null;
        }
        if (this.controller != null) {
            return this.controller.getLocation(cert);
        }
        return null;
    }

    /**
     * 发起定位请求
     *
     * @param cert     隐私证书
     * @param listener 定位结果回调
     */
    public final void requestLocation(Cert cert, LocationResultListener listener) {
        if (PatchProxy.proxy(new Object[]{cert, listener}, this, changeQuickRedirect, false, 32217).isSupported) {
            return;
        }
        boolean isLocationReady = permissionHelper.isLocationReady(this.context);
        if (!isLocationReady) {
            if (listener != null) {
                // The error carries source id "101", no causes and a fixed message. With a null
                // listener the failure is silent.
                listener.onError(new LocationError(LocationSource.sourceHelper.getPrimarySourceId(), null, "无定位权限"));
            }
            return;
        }

        // If the check passes but no controller is set, the listener is not called.
        if (this.controller != null) {
            this.controller.requestLocation(cert, listener);
        }
    }

    public final void requestLocationWithPermission(Activity activity, Cert cert, PermissionCallback callback) {
        if (PatchProxy.proxy(new Object[]{activity, cert, callback}, this, changeQuickRedirect, false, 32222).isSupported) {
            return;
        }
        // No readiness check here, unlike getLastLocation and requestLocation; the controller
        // receives the activity and callback as given.
        if (this.controller != null) {
            this.controller.requestLocationWithPermission(activity, cert, callback);
        }
    }

    public static final class LocationPermissionHelper {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Returns a fresh array on each call, so a caller may modify it without affecting later
         * checks.
         */
        public final String[] getLocationPermissions() {
            return new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};
        }

        public final boolean hasLocationPermission(Context context) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 32202);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            // A null context yields false without consulting PermissionUtils.
            return context != null ? PermissionUtils.hasPermissions(context, this.getLocationPermissions()) : false;
        }

        public final boolean isLocationReady(Context context) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 32205);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            // Short-circuits: when the switch is off, the permission check does not run.
            return this.isLocationEnabled(context) && this.hasLocationPermission(context);
        }

        public final boolean isLocationEnabled(Context context) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 32203);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            if (context != null) {
                try {
                    // API 28 and later ask LocationManager directly. Older versions read the
                    // LOCATION_MODE secure setting, where any mode other than OFF counts as
                    // enabled.
                    if (Build.VERSION.SDK_INT >= 28) {
                        LocationManager locationManager;
                        Object systemService = context.getSystemService("location");
                        // A missing or unexpected service becomes null, which the next step maps
                        // to false.
                        if (!(systemService instanceof LocationManager)) {
                            systemService = null;
                        }

                        locationManager = (LocationManager) systemService;
                        return locationManager != null ? locationManager.isLocationEnabled() : false;
                    } else if (Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE) != Settings.Secure.LOCATION_MODE_OFF) {
                        return true;
                    } else {
                        return false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            } else {
                return false;
            }
        }

        /**
         * Without privacy-policy agreement it returns an empty string and reads no settings. With
         * agreement, android_id is served from PrivacyRepository when cached; on a miss it is
         * read, stored, and whatever putPrivacyString returns is returned. Other names are read
         * directly.
         */
        public static String getSecureSettingSafely(ContentResolver cr, String name) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{cr, name}, null, changeQuickRedirect, true, 32201);
            if (result.isSupported) {
                return (String) result.result;
            }
            if (!PrivacyPolicyAgreementProxy.instance.isUserAgreePrivacyPolicy()) {
                return "";
            } else {
                String androidIdKey = "android_id";
                if (TextUtils.equals(name, androidIdKey)) {
                    // android_id 优先取缓存值
                    Pair pair = PrivacyRepository.INSTANCE.getPrivacyString(androidIdKey);
                    // Pair.first says whether a cached value exists, and Pair.second holds that
                    // value.
                    return (Boolean) pair.first ? (String) pair.second : PrivacyRepository.INSTANCE.putPrivacyString(androidIdKey, getSecureString(cr, name));
                } else {
                    return getSecureString(cr, name);
                }
            }
        }

        /**
         * The raw Settings.Secure read that getSecureSettingSafely wraps, with no consent check.
         */
        public static String getSecureString(ContentResolver cr, String name) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{cr, name}, null, changeQuickRedirect, true, 32204);
            if (result.isSupported) {
                return (String) result.result;
            }
            return Settings.Secure.getString(cr, name);
        }

        /**
         * Wraps getSecureSettingSafely in the ApiNames hooks. enter runs first, then beforeCall,
         * which can short-circuit by setting first to true and putting the value in second.
         * Otherwise the consent-aware read runs, and afterCall receives its result before it is
         * returned.
         */
        public static String getSecureStringChecked(ContentResolver resolver, String key) {
            PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{resolver, key}, null, changeQuickRedirect, true, 32206);
            if (patchResult.isSupported) {
                return (String) patchResult.result;
            }

            com.bytedance.helios.sdk.ApiNames.enter(102004);
            Pair result = com.bytedance.helios.sdk.ApiNames.beforeCall(Settings.Secure.class,
                    new Object[]{resolver, key}, 102004, "java.lang.String", false, null);
            if ((Boolean) result.first) {
                return (String) result.second;
            }
            String invoke_result = getSecureSettingSafely(resolver, key);
            com.bytedance.helios.sdk.ApiNames.afterCall(invoke_result, Settings.Secure.class,
                    new Object[]{resolver, key}, 102004,
                    "com_ss_android_ugc_aweme_location_LocationCompat$Companion_android_provider_Settings$Secure_getString(Landroid/content/ContentResolver;Ljava/lang/String;)Ljava/lang/String;");
            return invoke_result;
        }
    }
}

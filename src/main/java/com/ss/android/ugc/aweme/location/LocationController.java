/*
 * Declares what a location backend must offer; LocationClient.init hands it to LocationRequester.
 * The requester calls getLocation and requestLocation only after its own check of permission and
 * the location switch. requestLocationWithPermission is forwarded to it without that check. The
 * nested helper answers whether fine location is denied for a context.
 */
package com.ss.android.ugc.aweme.location;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.bytedance.bpea.basics.Cert;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.platform.permission.callback.PermissionCallback;

public interface LocationController {
    LocationResult2 getLocation(Cert cert);

    void requestLocation(Cert cert, LocationResultListener listener);

    void clear();

    void requestLocationWithPermission(Activity context, Cert cert, PermissionCallback callback);

    public final class LocationControllerHelper {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Checks only ACCESS_FINE_LOCATION through ContextCompat, so a granted coarse permission
         * alone still yields true.
         */
        public static boolean isFineLocationDenied(LocationController controller, Context applicationContext) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{controller, applicationContext}, null, changeQuickRedirect, true, 32236);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            return androidx.core.content.ContextCompat.checkSelfPermission(applicationContext, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_DENIED;
        }
    }

    void setEnabled(boolean enabled);

    void setDebugEnabled(boolean debugEnabled);

    boolean isAvailable(Context context);
}

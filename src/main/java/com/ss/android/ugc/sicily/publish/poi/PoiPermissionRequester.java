/*
 * Calls LocationClient's requestLocationWithPermission with a TokenCert and passes the outcome on
 * to a PermissionCallback supplied by the caller. The nested interface keeps callers apart from
 * the platform's own PermissionCallback type. An anonymous adapter of the platform type forwards
 * onGranted and onDenied one to one.
 */
package com.ss.android.ugc.sicily.publish.poi;

import android.app.Activity;

import com.bytedance.bpea.cert.token.TokenCert;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.location.LocationClient;

public class PoiPermissionRequester {
    public static ChangeQuickRedirect changeQuickRedirect;

    public interface PermissionCallback {
        void onDenied();

        void onGranted();
    }

    public static void requestLocationPermission(Activity activity, final PermissionCallback callback) {
        if (PatchProxy.proxy(new Object[]{activity, callback}, null, changeQuickRedirect, true, 63267)
                .isSupported) {
            return;
        }

        // callback is captured and only called once the result arrives, so it must be non-null; a
        // null callback fails at that later point, not here.
        LocationClient.companion.getInstance().requestLocationWithPermission(activity, TokenCert.with("bpea-publish_video_publish_poi_anchor_request_permission").auth("mqur"), new com.ss.android.ugc.sicily.platform.permission.callback.PermissionCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onGranted() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 63265).isSupported) {
                    return;
                }
                callback.onGranted();
            }

            @Override
            public void onDenied() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 63266).isSupported) {
                    return;
                }
                callback.onDenied();
            }
        });
    }
}

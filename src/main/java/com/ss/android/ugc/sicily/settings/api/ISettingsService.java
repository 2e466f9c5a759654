/*
 * Declares the settings service: a stream of settings JSON, a combined settings request for a set
 * of keys, and a rollback that takes JSON. RequestCombineDefaults lets callers leave the set out.
 */
package com.ss.android.ugc.sicily.settings.api;

import io.reactivex.Observable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.JsonObject;

import java.util.Set;

public interface ISettingsService {

    public static final class RequestCombineDefaults {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Bit 1 of i makes the call use a null set, which in SettingsServiceImpl selects every
         * enabled config. A non-null obj throws UnsupportedOperationException before any call is
         * made.
         */
        public static void requestCombineSettings(ISettingsService iSettingsService, Set set, int i, Object obj) {
            if (PatchProxy.proxy(new Object[]{iSettingsService, set, new Integer(i), obj}, null, changeQuickRedirect, true, 66712).isSupported) {
                return;
            }
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: requestCombineSettings");
            }
            if ((i & 1) != 0) {
                set = null;
            }
            iSettingsService.requestCombineSettings(set);
        }
    }

    Observable<JsonObject> observeSettingsV3Success();

    void requestCombineSettings(Set<String> set);

    void rollback(JsonObject jsonObject);
}

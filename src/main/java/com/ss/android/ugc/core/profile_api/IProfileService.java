/*
 * Service contract for profile screens: it supplies the profile fragment or its class, starts
 * navigation to a user's profile (by user object or by id and source), and stores and returns
 * which tab should refresh. The nested helper class fills in omitted trailing arguments of
 * gotoProfile and then calls the real method on the given service. Callers in this document reach
 * an implementation through ProfileServiceProxy.instance, which forwards to a delegate, or use
 * ProfileServiceDefault as a no-op fallback.
 */
package com.ss.android.ugc.core.profile_api;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;

import kotlin.Metadata;

@Metadata
public interface IProfileService {

    @Metadata
    final class IProfileServiceDefaults {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * The bits of mask mark omitted arguments by position: 1 for context, 2 for userStruct and
         * 4 for gotoProfileParams. Only bit 4 is acted on, so for example mask 4 forwards null in
         * place of the params, and mask 0 forwards them unchanged. A non-null marker always throws
         * before any call is made.
         */
        public static void gotoProfileDefaults(IProfileService profileService, Context context, UserStruct userStruct, GotoProfileParams gotoProfileParams, int mask, Object marker) {
            if (PatchProxy.proxy(new Object[]{profileService, context, userStruct, gotoProfileParams, new Integer(mask), marker}, null, changeQuickRedirect, true, 43338).isSupported) {
                return;
            }
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: gotoProfile");
            }
            profileService.gotoProfile(context, userStruct, (mask & 4) != 0 ? null : gotoProfileParams);
        }

        /**
         * Same scheme for the four-argument overload, where the params are the fourth argument and
         * so use bit 8. Mask 8 replaces them with null, and bits 2 and 4 for userId and enterFrom
         * are ignored.
         */
        public static void gotoProfileDefaults(IProfileService profileService, Context context, String userId, String enterFrom, GotoProfileParams gotoProfileParams, int mask, Object marker) {
            if (PatchProxy.proxy(new Object[]{profileService, context, userId, enterFrom, gotoProfileParams, new Integer(mask), marker}, null, changeQuickRedirect, true, 43337).isSupported) {
                return;
            }
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: gotoProfile");
            }
            profileService.gotoProfile(context, userId, enterFrom, (mask & 8) != 0 ? null : gotoProfileParams);
        }
    }

    Fragment getProfileFragment(String tag, Bundle bundle);

    Class<? extends Fragment> getProfileFragmentClass();

    void gotoProfile(Context context, UserStruct userStruct, GotoProfileParams gotoProfileParams);

    void gotoProfile(Context context, String userId, String enterFrom, GotoProfileParams gotoProfileParams);

    /**
     * Returns whatever setNeedRefreshTab last stored, if the implementation keeps it. The two
     * methods are meant to be used as a pair.
     */
    ProfileTabId needRefreshTab();

    void setNeedRefreshTab(ProfileTabId profileTabId);
}

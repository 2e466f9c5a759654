/*
 * Fallback IProfileService that does nothing. It hands back a bare Fragment or its class, stores
 * no refresh tab and ignores navigation requests, so callers get harmless values instead of null
 * services.
 */
package com.ss.android.ugc.core.profile_api;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;

import kotlin.Metadata;

@Metadata
public final class ProfileServiceDefault implements IProfileService {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Class<? extends Fragment> getProfileFragmentClass() {
        // Returns the base Fragment class, not a profile-specific subclass.
        return Fragment.class;
    }

    @Override
    public void setNeedRefreshTab(ProfileTabId profileTabId) {
    }

    @Override
    public ProfileTabId needRefreshTab() {
        // Always null, because setNeedRefreshTab stores nothing.
        return null;
    }

    @Override
    public Fragment getProfileFragment(String tag, Bundle bundle) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{tag, bundle}, this, changeQuickRedirect, false, 43346);
        // Creates a new empty Fragment on each call and ignores tag and bundle, unless PatchProxy
        // supplies the result.
        return proxy.isSupported ? (Fragment) proxy.result : new Fragment();
    }

    @Override
    public void gotoProfile(Context context, UserStruct userStruct, GotoProfileParams gotoProfileParams) {
        // Only offers the call to PatchProxy. No navigation happens here either way.
        PatchProxy.proxy(new Object[]{context, userStruct, gotoProfileParams}, this, changeQuickRedirect, false, 43345);
    }

    @Override
    public void gotoProfile(Context context, String userId, String enterFrom, GotoProfileParams gotoProfileParams) {
        PatchProxy.proxy(new Object[]{context, userId, enterFrom, gotoProfileParams}, this, changeQuickRedirect, false, 43347);
    }
}

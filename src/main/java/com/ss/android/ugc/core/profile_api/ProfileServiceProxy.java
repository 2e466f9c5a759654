/*
 * Process-wide IProfileService entry point that forwards every call to a delegate built once, when
 * the singleton is created. Each method first offers the call to PatchProxy. Only when PatchProxy
 * does not report it as supported does the method forward it unchanged to the delegate and return
 * the delegate's result. Refresh-tab state therefore lives in the delegate, and setNeedRefreshTab
 * followed by needRefreshTab through this proxy sees the delegate's stored value.
 */
package com.ss.android.ugc.core.profile_api;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.core.profile.ProfileServiceImpl;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;

import kotlin.Metadata;

@Metadata
public final class ProfileServiceProxy implements IProfileService {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Eagerly created singleton, so the delegate below is built when this class is first
     * initialized.
     */
    public static final ProfileServiceProxy instance = new ProfileServiceProxy();
    /**
     * The delegate is created once with the flag false and never replaced. The flag's meaning is
     * decided inside ProfileServiceImpl.
     */
    public final IProfileService delegate = ProfileServiceImpl.createIProfileServicebyMonsterPlugin(false);

    @Override
    public void setNeedRefreshTab(ProfileTabId profileTabId) {
        // The delegate is skipped only when PatchProxy reports the call as supported.
        if (!PatchProxy.proxy(new Object[]{profileTabId}, this, changeQuickRedirect, false, 43340).isSupported) {
            this.delegate.setNeedRefreshTab(profileTabId);
        }
    }

    @Override
    public ProfileTabId needRefreshTab() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43342);
        // A supported PatchProxy result replaces the delegate's answer completely, and the
        // delegate is not consulted at all.
        return proxy.isSupported ? (ProfileTabId) proxy.result : this.delegate.needRefreshTab();
    }

    @Override
    public Fragment getProfileFragment(String tag, Bundle bundle) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{tag, bundle}, this, changeQuickRedirect, false, 43341);
        return proxy.isSupported ? (Fragment) proxy.result : this.delegate.getProfileFragment(tag, bundle);
    }

    @Override
    public Class<? extends Fragment> getProfileFragmentClass() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43343);
        return proxy.isSupported ? (Class) proxy.result : this.delegate.getProfileFragmentClass();
    }

    @Override
    public void gotoProfile(Context context, UserStruct userStruct, GotoProfileParams gotoProfileParams) {
        if (!PatchProxy.proxy(new Object[]{context, userStruct, gotoProfileParams}, this, changeQuickRedirect, false, 43339).isSupported) {
            this.delegate.gotoProfile(context, userStruct, gotoProfileParams);
        }
    }

    @Override
    public void gotoProfile(Context context, String userId, String enterFrom, GotoProfileParams gotoProfileParams) {
        if (!PatchProxy.proxy(new Object[]{context, userId, enterFrom, gotoProfileParams}, this, changeQuickRedirect, false, 43344).isSupported) {
            this.delegate.gotoProfile(context, userId, enterFrom, gotoProfileParams);
        }
    }
}

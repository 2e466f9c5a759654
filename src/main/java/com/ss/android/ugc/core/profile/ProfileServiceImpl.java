/*
 * Implements the profile service: which fragment class hosts the profile, a standalone profile
 * page, and launching the profile activity from a user struct or from ids. Both gotoProfile
 * variants turn GotoProfileParams into a Bundle through wrapBundle and pass it to
 * UserProfileActivity's companion. A refresh-tab marker is stored and read back with no other
 * processing. createIProfileServicebyMonsterPlugin returns a looked-up service first, else one
 * lazily created instance kept in ServiceLookup.
 */
package com.ss.android.ugc.core.profile;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.ServiceLookup;
import com.ss.android.ugc.core.profile_api.GotoProfileParams;
import com.ss.android.ugc.core.profile_api.IProfileService;
import com.ss.android.ugc.core.profile_api.ProfileTabId;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;

import kotlin.Metadata;

@Metadata
public final class ProfileServiceImpl implements IProfileService {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Plain field with no synchronisation; it reads as null until setNeedRefreshTab is called,
     * then returns the last tab set.
     */
    public ProfileTabId refreshTab;

    @Override
    public Class<? extends Fragment> getProfileFragmentClass() {
        return ProfileHostFragment.class;
    }

    @Override
    public ProfileTabId needRefreshTab() {
        return refreshTab;
    }

    @Override
    public void setNeedRefreshTab(ProfileTabId tabId) {
        refreshTab = tabId;
    }

    public static IProfileService createIProfileServicebyMonsterPlugin(boolean z) {
        Object service = ServiceLookup.lookupService(IProfileService.class, z);
        if (service != null) {
            return (IProfileService) service;
        }
        // The second null check inside the lock stops a second instance being created when two
        // first callers both pass the outer check.
        if (ServiceLookup.cachedServiceLowerE == null) {
            synchronized (IProfileService.class) {
                if (ServiceLookup.cachedServiceLowerE == null) {
                    ServiceLookup.cachedServiceLowerE = new ProfileServiceImpl();
                }
            }
        }
        // The cast expects the cached field to hold a ProfileServiceImpl; any other object stored
        // there throws ClassCastException.
        return (ProfileServiceImpl) ServiceLookup.cachedServiceLowerE;
    }

    private final Bundle wrapBundle(GotoProfileParams gotoProfileParams) {
        PatchProxyResult result = PatchProxy.proxy(
            new Object[]{gotoProfileParams},
            this,
            changeQuickRedirect,
            false,
            42557);
        if (result.isSupported) {
            return (Bundle) result.result;
        } else if (gotoProfileParams == null) {
            return null;
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("enter_from", gotoProfileParams.enterFrom);
            bundle.putString("enter_method", gotoProfileParams.enterMethod);
            bundle.putInt("profile_dest_tab", gotoProfileParams.tabIndex);
            Bundle bundle2 = gotoProfileParams.extras;
            if (bundle2 != null) {
                // extras are copied last, so a key such as enter_from inside extras replaces the
                // value taken from the params field.
                bundle.putAll(bundle2);
            }
            return bundle;
        }
    }

    @Override
    public Fragment getProfileFragment(String str, Bundle bundle) {
        PatchProxyResult result = PatchProxy.proxy(
            new Object[]{str, bundle},
            this,
            changeQuickRedirect,
            false,
            42559);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // Builds a profile-home page directly, not the login-dependent host returned by
        // getProfileFragmentClass.
        return ProfileHomeFragment.Companion.newInstance(str, bundle);
    }

    @Override
    public void gotoProfile(Context context, UserStruct userStruct, GotoProfileParams gotoProfileParams) {
        if (PatchProxy.proxy(
            new Object[]{context, userStruct, gotoProfileParams},
            this,
            changeQuickRedirect,
            false,
            42558)
            .isSupported) {
            return;
        }
        UserStruct userStruct2 = userStruct;
        // A null user is dropped silently and no activity starts.
        if (userStruct2 == null) {
            return;
        }
        UserProfileActivity.companion6.startProfile(context, userStruct2, wrapBundle(gotoProfileParams));
    }

    @Override
    public void gotoProfile(Context context, String str, String str2, GotoProfileParams gotoProfileParams) {
        if (!PatchProxy.proxy(
            new Object[]{context, str, str2, gotoProfileParams},
            this,
            changeQuickRedirect,
            false,
            42560).isSupported) {
            // Unlike the struct overload, this one checks nothing, so null ids still start the
            // activity.
            UserProfileActivity.companion6.startProfileById(context, str, str2, wrapBundle(gotoProfileParams));
        }
    }
}

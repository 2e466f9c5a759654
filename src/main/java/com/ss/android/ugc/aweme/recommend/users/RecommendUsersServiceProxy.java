/*
 * Forwards every IRecommendUsersService call through the singleton INSTANCE to the implementation
 * that ServiceLocator returns for that interface. Each method first passes its arguments to
 * PatchProxy. When PatchProxy reports the call supported, the proxy's result is returned in place
 * of the service's, cast to the declared type and unboxed for primitives, and void methods return
 * without forwarding. The service reference is fixed when INSTANCE is created during class
 * initialization.
 */
package com.ss.android.ugc.aweme.recommend.users;

import android.app.Activity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import com.ss.android.ugc.aweme.profile.callback.Callback2;

import com.ss.android.ugc.aweme.framework.services.ServiceLocator;

import kotlin.Metadata;

@Metadata
public final class RecommendUsersServiceProxy implements IRecommendUsersService {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final RecommendUsersServiceProxy INSTANCE = new RecommendUsersServiceProxy();
    /**
     * Resolved once in the field initializer; every forward in this class uses this same
     * reference.
     */
    public final IRecommendUsersService service =
            ServiceLocator.getInstance().getService(IRecommendUsersService.class);

    @Override
    public boolean checkInsertRecommendContact() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36632);
        if (result.isSupported) {
            // A supported result must be a non-null Boolean here, or the cast or the unboxing
            // throws.
            return ((Boolean) result.result).booleanValue();
        }
        return service.checkInsertRecommendContact();
    }

    @Override
    public Callback2 contactUtilService() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36637);
        if (result.isSupported) {
            // A supported result is returned as is after the cast, so a null from the proxy passes
            // through as null.
            return (Callback2) result.result;
        }
        return service.contactUtilService();
    }

    @Override
    public void dislikeRecommendUser(String str, String str2) {
        // The arguments go to PatchProxy in declaration order, and the service is not called when
        // the proxy reports the call supported.
        if (PatchProxy.proxy(new Object[]{str, str2}, this, changeQuickRedirect, false, 36633).isSupported) {
            return;
        }
        service.dislikeRecommendUser(str, str2);
    }

    @Override
    public void dislikeRecommendUser(String str, String str2, String str3) {
        if (PatchProxy.proxy(new Object[]{str, str2, str3}, this, changeQuickRedirect, false, 36635).isSupported) {
            return;
        }
        service.dislikeRecommendUser(str, str2, str3);
    }

    @Override
    public int getFeedRecUserViewMeasureHeight(Activity activity) {
        // The activity travels in the proxy's argument array and, when not intercepted, on to the
        // service unchanged.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 36638);
        if (result.isSupported) {
            // Unboxed from Integer, so a supported result must be a non-null Integer.
            return ((Integer) result.result).intValue();
        }
        return service.getFeedRecUserViewMeasureHeight(activity);
    }

    @Override
    public long getRecommendUserItemViewAnimDuration() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36634);
        if (result.isSupported) {
            // Unboxed from Long, the declared return type, so an Integer result here would fail
            // the cast.
            return ((Long) result.result).longValue();
        }
        return service.getRecommendUserItemViewAnimDuration();
    }

    @Override
    public void mobRecommendUser(String str, String str2, String str3) {
        // Same pattern as the dislike overloads: the three strings reach PatchProxy first, and the
        // service only when the proxy reports the call unsupported.
        if (PatchProxy.proxy(new Object[]{str, str2, str3}, this, changeQuickRedirect, false, 36636).isSupported) {
            return;
        }
        service.mobRecommendUser(str, str2, str3);
    }
}

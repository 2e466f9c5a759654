/*
 * Gives static access to the account service. The service is found through ServiceLocator the
 * first time it is needed and cached in a static field. getUserService and getAccountService first
 * let a patch handler supply the result. Otherwise they call ensureService before reading the
 * cached field, so callers never need to set it up themselves.
 */
package com.ss.android.ugc.aweme.account;

import android.content.Context;
import android.os.Bundle;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.account.service.IAccountService;
import com.ss.android.ugc.aweme.account.service.IAccountUserService;

import com.ss.android.ugc.aweme.framework.services.ServiceLocator;

public final class AccountServices {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Volatile, so a value that ensureService assigns on one thread is seen by readers on other
     * threads.
     */
    public static volatile IAccountService accountService;

    public interface AccountCallback {
    }

    public static void openAccountPage(Context context, String str, String str2, Bundle bundle, AccountCallback accountCallback) {
    }

    public static void trackEvent(Context context, String eventName, String str) {
        if (PatchProxy.proxy(new Object[]{context, eventName, str}, null, changeQuickRedirect, true, 2642).isSupported) {
            return;
        }
    }

    public static IAccountUserService getUserService() {
        // When a patch handler claims the call, its result is returned as is and no service lookup
        // happens.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 2640);
        if (proxy.isSupported) {
            return (IAccountUserService) proxy.result;
        }
        ensureService();
        return accountService.userService();
    }

    public static IAccountService getAccountService() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 2644);
        if (proxy.isSupported) {
            return (IAccountService) proxy.result;
        }
        ensureService();
        return accountService;
    }

    // Resolves the account service lazily on first use.
    public static void ensureService() {
        // The lookup is skipped when a patch handles the call or the field is already set, so
        // ServiceLocator is queried only while the field is null.
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 2643).isSupported || accountService != null) {
            return;
        }
        accountService = ServiceLocator.getInstance().getService(IAccountService.class);
    }
}

/*
 * Computes a chat limit count: users with a bound phone get 10, others get the count from the IM
 * service's AB interface, falling back to 10.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.account.AccountServices;
import com.ss.android.ugc.aweme.im.sdk.helpers.ImServiceLocator;
import com.ss.android.ugc.aweme.im.service.AbInterface;
import com.ss.android.ugc.aweme.im.service.IIMService;
import com.ss.android.ugc.aweme.profile.model.User;

public class ImChatLimitHelper {

    public static ChangeQuickRedirect quickRedirect;

    public static int getLimitCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 10816);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        User curUser = AccountServices.getUserService().getCurUser();
        // 10 is also the result when no AB interface is available.
        int limit = 10;
        // Users with a bound phone always get the default limit
        if (curUser != null && curUser.isPhoneBinded()) {
            return 10;
        }
        // Reached when there is no current user or the phone is unbound; the AB value is returned
        // with no range check, so zero or negative values pass through.
        AbInterface abInterface = ImServiceLocator.getService(IIMService.class).getAbInterface();
        if (abInterface != null) {
            limit = abInterface.getLimitCount();
        }
        return limit;
    }
}

/*
 * Supplies the signed-in user from ImUserUtils to a Lazy, so the activity's current-user lookup
 * runs once, on first access.
 */
package com.ss.android.ugc.aweme.im.sdk.group.fansgroup;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;
import com.ss.android.ugc.aweme.profile.model.User;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class CurrentUserSupplier extends Lambda<User> implements Function0<User> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One shared instance serves each Lazy that uses it, since the supplier holds no state.
     */
    public static final CurrentUserSupplier INSTANCE = new CurrentUserSupplier();

    public CurrentUserSupplier() {
        super(0);
    }

    /**
     * Returns the PatchProxy result when supported, otherwise ImUserUtils.getCurrentUser().
     */
    @Override
    public final User invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19532);
        if (proxy.isSupported) {
            return (User) proxy.result;
        }
        return ImUserUtils.getCurrentUser();
    }
}

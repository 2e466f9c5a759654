/*
 * Wraps a single AccountListener so that it receives at most one callback. onDismiss and
 * onUserChanged both forward to the current listener, if there is one, and then clear it, so each
 * listener installed through AccountStore.setLogoutListener is used up by the first event.
 */
package com.ss.android.ugc.sicily.account.impl;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.account.api.AccountListener;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;

import kotlin.Metadata;

@Metadata
public final class AccountListenerDelegate implements AccountListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public AccountListener listener;

    @Override
    public void onDismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45774).isSupported) {
            return;
        }
        AccountListener accountListener = this.listener;
        if (accountListener != null) {
            accountListener.onDismiss();
        }
        // Cleared after forwarding so that a later dismiss or user change cannot reach the same
        // listener twice.
        this.listener = null;
    }

    @Override
    public void onUserChanged(UserStruct userStruct) {
        if (PatchProxy.proxy(new Object[]{userStruct}, this, changeQuickRedirect, false, 45772).isSupported) {
            return;
        }
        AccountListener accountListener = this.listener;
        if (accountListener != null) {
            accountListener.onUserChanged(userStruct);
        }
        this.listener = null;
    }
}

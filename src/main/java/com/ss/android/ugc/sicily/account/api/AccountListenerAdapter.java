/*
 * Lets a listener override only the hook it needs: both AccountListener methods get bodies that
 * have no further effect.
 */
package com.ss.android.ugc.sicily.account.api;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;

import kotlin.Metadata;

@Metadata
public abstract class AccountListenerAdapter implements AccountListener {
    /**
     * Static hook that onUserChanged passes to PatchProxy.
     */
    public static ChangeQuickRedirect redirect;

    @Override // com.ss.android.ugc.sicily.account.api.AccountListener
    public void onDismiss() {
    }

    @Override // com.ss.android.ugc.sicily.account.api.AccountListener
    public void onUserChanged(UserStruct userStruct) {
        // Only the PatchProxy check runs. Whether or not it reports isSupported, the method then
        // returns with no other effect.
        if (PatchProxy.proxy(new Object[]{userStruct}, this, redirect, false, 45718).isSupported) {
        }
    }
}

/*
 * Answers the LuckyDog SDK's device-id query with the signed-in account's uid from AccountProxy2.
 */
package com.ss.android.ugc.sicily.lucky.luckydog;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ug.sdk.luckydog.api.service.DeviceInfoProvider;
import com.ss.android.ugc.sicily.account.api.AccountProxy2;

import kotlin.Metadata;

@Metadata
public final class CurrentUidProvider implements DeviceInfoProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getDeviceId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53464);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The uid is read on every call, so an account switch shows up on the next call without
        // registering the provider again.
        return AccountProxy2.shared.currentUid();
    }
}

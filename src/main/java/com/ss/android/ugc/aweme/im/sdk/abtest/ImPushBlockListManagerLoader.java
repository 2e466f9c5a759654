/*
 * Builds the value cached in ImPushBlockListManager.configProvider by asking AbTestClient for a
 * nullable settings object under the ImPushBlockListManager class key. The result is never null:
 * both a thrown lookup and a null lookup fall back to ImPushBlockListManager.config.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.abtest.client.AbTestClient;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@kotlin.Metadata
public final class ImPushBlockListManagerLoader extends Lambda<ImPushVibrateSettingData> implements Function0<ImPushVibrateSettingData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ImPushBlockListManagerLoader INSTANCE = new ImPushBlockListManagerLoader();

    @Override
    public final ImPushVibrateSettingData invoke() {
        ImPushVibrateSettingData imPushVibrateSettingData;
        ImPushVibrateSettingData imPushVibrateSettingData2;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10591);
        if (result.isSupported) {
            return (ImPushVibrateSettingData) result.result;
        }
        try {
            // The cast is inside the try, so a stored object of another type also ends in the
            // fallback.
            imPushVibrateSettingData2 = (ImPushVibrateSettingData) AbTestClient.getInstance().getNullableObjectValue(ImPushBlockListManager.class);
        } catch (Throwable th) {
            imPushVibrateSettingData2 = ImPushBlockListManager.config;
        }
        // A null from the client also gets the default, so isInBlockList can dereference getConfig
        // without a null check.
        if (imPushVibrateSettingData2 == null) {
            imPushVibrateSettingData = ImPushBlockListManager.config;
        } else {
            imPushVibrateSettingData = imPushVibrateSettingData2;
        }
        return imPushVibrateSettingData;
    }

    public ImPushBlockListManagerLoader() {
        // Arity zero, matching Function0.
        super(0);
    }
}

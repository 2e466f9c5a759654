/*
 * Provides push settings data that ImPushBlockListManagerLoader loads once into configProvider,
 * plus a membership test of a string against the data's blockList. config is the default object
 * the loader substitutes when the lookup throws or returns null. The chat, digg and live tags are
 * mutable static strings exposed through getters.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.annotation.AbGroup;

import kotlin.Lazy;
import kotlin.LazyKt;

@kotlin.Metadata
public final class ImPushBlockListManager {

    @AbGroup(isDefault = true)
    public static final ImPushVibrateSettingData config;
    public static final Lazy configProvider;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String chatTag = "chat";
    public static String diggTag = "digg";

    public static final ImPushBlockListManager INSTANCE;
    public static String liveTag = "live";

    static {
        INSTANCE = new ImPushBlockListManager();
        // Reassigns the same strings as the field initializers.
        chatTag = "chat";
        diggTag = "digg";
        liveTag = "live";
        // Mask 3 sets both default bits, so config holds bigStarFansCount 10000 and an empty
        // blockList; the 0L and null arguments are ignored.
        config = new ImPushVibrateSettingData(0L, null, 3, null);
        // Uses Kotlin's default synchronized Lazy, so concurrent first reads share a single
        // successful load.
        configProvider = LazyKt.lazy(ImPushBlockListManagerLoader.INSTANCE);
    }

    public final ImPushVibrateSettingData getConfig() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10593);
        return (ImPushVibrateSettingData) (result.isSupported ? result.result : configProvider.getValue());
    }

    public final boolean isInBlockList(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 10592);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // List.contains is a linear scan using equals, so it works with null or any string. With
        // the default config, every tag, for example "chat", gives false.
        return getConfig().blockList.contains(str);
    }

    public static final String getDiggTag() {
        return diggTag;
    }

    public static final String getLiveTag() {
        return liveTag;
    }

    public static final String getChatTag() {
        return chatTag;
    }
}

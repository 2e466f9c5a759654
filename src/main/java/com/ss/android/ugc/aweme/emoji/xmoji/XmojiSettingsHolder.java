/*
 * Supplies one XmojiSettingData for the feature, read from AbTestClient and keyed by this class.
 * SettingsProvider runs once, through settingsLazy, on the first getSettings call. It substitutes
 * normal when the client returns null or throws, so outside the proxy path getSettings never
 * returns null.
 */
package com.ss.android.ugc.aweme.emoji.xmoji;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.annotation.Group;

import imsaas.com.bytedance.abtest.client.AbTestClient;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class XmojiSettingsHolder {
    public static ChangeQuickRedirect quickRedirect;
    public static final Lazy settingsLazy;
    public static final XmojiSettingsHolder instance = new XmojiSettingsHolder();
    /**
     * normal is the default value: enable status 1, a logo, four guide images, collect and forward
     * both 0, and a list request interval of 600.
     */
    @Group(isDefault = true)
    public static final XmojiSettingData normal = new XmojiSettingData(1, "https://img.cdn.example/client-static-resource/img_xmoji_float.png~tplv-obj.image", CollectionsKt.listOf(new String[]{"https://img.cdn.example/client-static-resource/xmoji_heart.webp~tplv-obj.image", "https://img.cdn.example/client-static-resource/xmoji_red_packet.webp~tplv-obj.image", "https://img.cdn.example/client-static-resource/xmoji_really.webp~tplv-obj.image", "https://img.cdn.example/client-static-resource/xmoji_yo.webp~tplv-obj.image"}), 0, 0, 600);

    @Metadata
    public static final class SettingsProvider extends Lambda<XmojiSettingData> implements Function0<XmojiSettingData> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final SettingsProvider INSTANCE = new SettingsProvider();

        public SettingsProvider() {
            super(0);
        }

        @Override
        public final XmojiSettingData invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6046);
            if (proxy.isSupported) {
                return (XmojiSettingData) proxy.result;
            }
            XmojiSettingData xmojiSettingData;
            try {
                // The cast sits inside the try, so a returned object of another type throws a
                // ClassCastException, which the catch below also replaces with normal.
                xmojiSettingData = (XmojiSettingData) AbTestClient.getInstance().getObjectValue(XmojiSettingsHolder.class);
                if (xmojiSettingData == null) {
                    xmojiSettingData = XmojiSettingsHolder.normal;
                }
            } catch (Throwable ignored) {
                xmojiSettingData = XmojiSettingsHolder.normal;
            }
            return xmojiSettingData;
        }
    }

    /**
     * Returns the same cached instance on every call, so all callers share it; its fields are
     * final.
     */
    public final XmojiSettingData getSettings() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 6047);
        if (proxy.isSupported) {
            return (XmojiSettingData) proxy.result;
        }
        return (XmojiSettingData) settingsLazy.getValue();
    }

    static {
        Lazy lazy = LazyKt.lazy(SettingsProvider.INSTANCE);
        settingsLazy = lazy;
    }
}

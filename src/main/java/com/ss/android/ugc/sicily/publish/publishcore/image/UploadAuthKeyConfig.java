/*
 * Gson-mapped upload response holding a save time, upload parameters and two ImageUploadConfig
 * blocks, one read from img_config and one from vframe_config; toString prints the three nested
 * objects.
 */
package com.ss.android.ugc.sicily.publish.publishcore.image;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

public class UploadAuthKeyConfig extends UploadResponse {

    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("save_time") public long saveTime;
    @SerializedName("settings_config") public ImageUploadParams uploadSettingConfig;
    @SerializedName("img_config") public ImageUploadConfig imgConfig;
    @SerializedName("vframe_config") public ImageUploadConfig frameUploadConfig;

    @Override
    public String toString() {
        // A redirected call returns PatchProxy's string in place of the built one.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64264);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Leaves saveTime out, and each nested object prints through its own toString, so a block
        // missing from the JSON shows as null.
        return "UploadAuthKeyConfig{" +
                ", uploadSettingConfig=" + uploadSettingConfig +
                ", imgConfig=" + imgConfig +
                ", frameUploadConfig=" + frameUploadConfig +
                "}";
    }
}

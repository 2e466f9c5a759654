/*
 * Adds an open id to the profile User, set at construction and through setOpenId. setOpenId skips
 * the assignment when a patch handles the call.
 */
package com.ss.android.ugc.aweme.account.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.profile.model.User;

import kotlin.Metadata;

@Metadata
public final class OpenIdUser extends User {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Read and written by Gson under the key open_id.
     */
    @SerializedName("open_id")
    public String openId;

    public final String getOpenId() {
        return this.openId;
    }

    public OpenIdUser(String openId) {
        this.openId = openId;
    }

    public final void setOpenId(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 2659).isSupported) {
            return;
        }
        this.openId = str;
    }
}

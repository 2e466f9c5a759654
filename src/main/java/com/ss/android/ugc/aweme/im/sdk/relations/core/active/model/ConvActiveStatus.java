/*
 * Gson-mapped online status of one conversation, plus toast texts tagged by language.
 * getToastContent scans the toast list for the entry tagged "zh". The fields start as "", false
 * and an empty list, so a parsed object that lacks them reads as those values.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core.active.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class ConvActiveStatus implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("conv_id")
    public String convId = "";

    @SerializedName("online")
    public boolean online;

    @SerializedName("toast")
    public List<ConvToast> toast = new ArrayList<>();

    @Metadata
    public static final class ConvToast {

        @SerializedName("lang")
        public String lang = "";

        @SerializedName("content")
        public String content = "";
    }

    public final List<ConvToast> getToast$im_base_release() {
        return this.toast;
    }

    public final void setToast$im_base_release(List<ConvToast> toast) {
        // When PatchProxy reports the call as supported, the registered redirect handles it and
        // the body is skipped. The same guard opens most methods in these files.
        if (PatchProxy.proxy(new Object[]{toast}, this, changeQuickRedirect, false, 27011).isSupported) {
            return;
        }
        this.toast = toast;
    }

    public final String getConvId() {
        return this.convId;
    }

    public final void setConvId(String convId) {
        this.convId = convId;
    }

    public final boolean getOnline() {
        return this.online;
    }

    public final void setOnline(boolean online) {
        this.online = online;
    }

    /** Returns the content of the Chinese toast, or null if there is none. */
    public final String getToastContent() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27012);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Returns the first entry whose lang equals "zh". Intrinsics.areEqual is null-safe, so an
        // entry with a null lang is skipped rather than throwing.
        for (ConvToast convToast : this.toast) {
            if (Intrinsics.areEqual((Object) convToast.lang, (Object) "zh")) {
                return convToast.content;
            }
        }
        // Reached when the list is empty or no entry is tagged "zh".
        return null;
    }
}

/*
 * Immutable value object holding the nine fields a backflow dialog is built from. It has
 * value-based equals, hashCode and toString over all nine fields. Any field may be null, including
 * the boxed hidePopup. parseLogExtra turns the logExtra text into a JSONObject on demand and
 * returns null instead of throwing. Each method first consults PatchProxy and returns its result
 * when that result is supported.
 */
package com.ss.android.ugc.sicily.share.api.backflow.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.gateway.sicily.ShareUserStruct;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

@Metadata
public final class BackFlowDialogData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String buttonText;
    /**
     * Boxed, so null is a third state apart from true and false, and equals and hashCode treat it
     * as a distinct value.
     */
    public final Boolean hidePopup;
    /**
     * Raw JSON text, read through parseLogExtra rather than parsed at each use.
     */
    public final String logExtra;
    public final String popupCover;
    public final String schema;
    public final String shareScene;
    public final ShareUserStruct shareUserInfo;
    public final String subTitle;
    public final String title;

    /**
     * Parameter order is schema, shareScene, subTitle, hidePopup, buttonText, popupCover, title,
     * shareUserInfo, logExtra, and BackFlowDataMapper passes its arguments in exactly this order.
     */
    public BackFlowDialogData(String str, String str2, String str3, Boolean bool, String str4, String str5, String str6, ShareUserStruct shareUserStruct, String str7) {
        this.schema = str;
        this.shareScene = str2;
        this.subTitle = str3;
        this.hidePopup = bool;
        this.buttonText = str4;
        this.popupCover = str5;
        this.title = str6;
        this.shareUserInfo = shareUserStruct;
        this.logExtra = str7;
    }

    /**
     * Returns null when logExtra is null or empty, and also when JSONObject rejects the text, so
     * callers get either a parsed object or null and never an exception. For example, {"a":1}
     * yields an object with key a, while abc yields null.
     */
    public final JSONObject parseLogExtra() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66742);
        if (proxy.isSupported) {
            return (JSONObject) proxy.result;
        }
        boolean z = false;
        if (this.logExtra == null || this.logExtra.length() == 0) {
            z = true;
        }
        if (z) {
            return null;
        }
        try {
            String str = this.logExtra;
            if (str == null) {
                str = "";
            }
            return new JSONObject(str);
        } catch (Exception unused) {
            return null;
        }
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 66741);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // The same reference is equal at once. Otherwise obj must be a BackFlowDialogData whose
        // nine fields all match.
        if (this != obj) {
            if (obj instanceof BackFlowDialogData) {
                BackFlowDialogData backFlowDialogData = (BackFlowDialogData) obj;
                // Intrinsics.areEqual is null-safe, so two null fields count as equal and a null
                // field against a non-null field counts as different.
                if (!Intrinsics.areEqual(this.schema, backFlowDialogData.schema) || !Intrinsics.areEqual(this.shareScene, backFlowDialogData.shareScene) || !Intrinsics.areEqual(this.subTitle, backFlowDialogData.subTitle) || !Intrinsics.areEqual(this.hidePopup, backFlowDialogData.hidePopup) || !Intrinsics.areEqual(this.buttonText, backFlowDialogData.buttonText) || !Intrinsics.areEqual(this.popupCover, backFlowDialogData.popupCover) || !Intrinsics.areEqual(this.title, backFlowDialogData.title) || !Intrinsics.areEqual(this.shareUserInfo, backFlowDialogData.shareUserInfo) || !Intrinsics.areEqual(this.logExtra, backFlowDialogData.logExtra)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66740);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Folds the nine fields in the same order as equals: the running value is multiplied by 31
        // before the next field's hash is added, and a null field adds 0. If only logExtra is set,
        // the result is just logExtra.hashCode(). If every field is null, the result is 0.
        // Overflow wraps as ordinary int arithmetic.
        String str = this.schema;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.shareScene;
        int hashCode2 = str2 != null ? str2.hashCode() : 0;
        int i = (hashCode + hashCode2) * 31;
        String str3 = this.subTitle;
        int hashCode3 = str3 != null ? str3.hashCode() : 0;
        int i2 = (i + hashCode3) * 31;
        Boolean bool = this.hidePopup;
        int hashCode4 = bool != null ? bool.hashCode() : 0;
        int i3 = (i2 + hashCode4) * 31;
        String str4 = this.buttonText;
        int hashCode5 = str4 != null ? str4.hashCode() : 0;
        int i4 = (i3 + hashCode5) * 31;
        String str5 = this.popupCover;
        int hashCode6 = str5 != null ? str5.hashCode() : 0;
        int i5 = (i4 + hashCode6) * 31;
        String str6 = this.title;
        int hashCode7 = str6 != null ? str6.hashCode() : 0;
        int i6 = (i5 + hashCode7) * 31;
        ShareUserStruct shareUserStruct = this.shareUserInfo;
        int hashCode8 = shareUserStruct != null ? shareUserStruct.hashCode() : 0;
        int i7 = (i6 + hashCode8) * 31;
        String str7 = this.logExtra;
        int hashCode9 = str7 != null ? str7.hashCode() : 0;
        return i7 + hashCode9;
    }

    @Override // java.lang.Object
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66745);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Lists all nine fields in constructor order, and null fields print as null.
        return "BackFlowDialogData(schema=" + this.schema + ", shareScene=" + this.shareScene + ", subTitle=" + this.subTitle + ", hidePopup=" + this.hidePopup + ", buttonText=" + this.buttonText + ", popupCover=" + this.popupCover + ", title=" + this.title + ", shareUserInfo=" + this.shareUserInfo + ", logExtra=" + this.logExtra + ")";
    }
}

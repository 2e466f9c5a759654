/*
 * Keeps the compliance setting and the guest-mode flag in memory and persists them in two Keva
 * repos. setComplianceSetting stores the object in complianceSetting and passes it to
 * cacheSetting, which saves it as Gson JSON under a key of "cached_setting" plus the current user
 * id, or clears the repo on null. A read checks complianceSetting first, then the cachedSetting
 * memo, and only then parses the stored JSON. The guest flag is read once from the privacy repo
 * and then served from isGuestMode. Each method first calls PatchProxy and returns its result when
 * isSupported is true.
 */
package com.ss.android.ugc.aweme.im.saas.compatible.compliance.keva;

import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.keva.Keva;
import com.google.gson.Gson;
import com.ss.android.ugc.aweme.account.AccountServices;
import com.ss.android.ugc.aweme.account.service.IAccountUserService;
import com.ss.android.ugc.aweme.im.saas.compatible.compliance.model.ComplianceSetting;

import kotlin.Metadata;

@Metadata
public final class ComplianceSettingKeva {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the last value written or parsed from storage; once it is non-null, loadCache returns
     * it without reading Keva.
     */
    public static ComplianceSetting cachedSetting;
    /**
     * Value set through setComplianceSetting; getComplianceSetting prefers it over anything
     * stored.
     */
    public static ComplianceSetting complianceSetting;
    public static final ComplianceSettingKeva INSTANCE = new ComplianceSettingKeva();
    /**
     * Holds the JSON setting under a per-user key built by getSpKey.
     */
    public static final Keva keva = Keva.getRepo("compliance_setting");
    public static final Keva privacyKeva = Keva.getRepo("privacy_dialog_repo");
    /**
     * Null means not read yet; isGuestMode() fills it from privacyKeva on its first call.
     */
    public static Boolean isGuestMode;

    public final void clearCache() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9899).isSupported) {
            return;
        }
        // Clears every key in the compliance_setting repo, including entries saved under other
        // user ids; privacyKeva and the static fields are left as they are.
        keva.clear();
    }

    public final ComplianceSetting getComplianceSetting() {
        ComplianceSetting localComplianceSetting;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9897);
        if (proxy.isSupported) {
            return (ComplianceSetting) proxy.result;
        }
        localComplianceSetting = complianceSetting;
        // Falls back to storage only while no value has been set in this process; loadCache does
        // not copy its result into complianceSetting, so the cachedSetting memo is what prevents
        // repeated parsing.
        if (localComplianceSetting == null) {
            localComplianceSetting = loadCache();
        }
        return localComplianceSetting;
    }

    public final Boolean isGuestMode() {
        Boolean localIsGuestMode;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9903);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        localIsGuestMode = isGuestMode;
        // Lazily read the persisted flag the first time it is requested
        if (isGuestMode == null) {
            // A missing key yields false, so a flag that was never stored reads as false.
            isGuestMode = Boolean.valueOf(privacyKeva.getBoolean("is_guest_mode", false));
            localIsGuestMode = isGuestMode;
        }
        return localIsGuestMode;
    }

    private final ComplianceSetting loadCache() {
        String spKey;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9898);
        if (proxy.isSupported) {
            return (ComplianceSetting) proxy.result;
        }
        ComplianceSetting localCachedSetting = cachedSetting;
        // The stored JSON is read only while cachedSetting is null, and a change of user id does
        // not reset it, so a key built for another user is only read after cacheSetting(null) or
        // in a new process.
        if (localCachedSetting == null) {
            spKey = keva.getString(getSpKey(), "");
            // An empty or absent entry leaves cachedSetting null, and null is returned.
            if (!TextUtils.isEmpty(spKey)) {
                try {
                    Gson gson = new Gson();
                    cachedSetting = gson.fromJson(spKey, ComplianceSetting.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return cachedSetting;
    }

    /**
     * @param complianceSetting 获取的数据，允许为空
     */
    public final void setComplianceSetting(ComplianceSetting complianceSetting) {
        if (PatchProxy.proxy(new Object[]{complianceSetting}, this, changeQuickRedirect, false, 9902).isSupported) {
            return;
        }
        // Assigns the static field, not the parameter; with null, cacheSetting also empties the
        // repo, so later reads return null until a new setting arrives.
        ComplianceSettingKeva.complianceSetting = complianceSetting;
        cacheSetting(complianceSetting);
    }

    private final void cacheSetting(ComplianceSetting setting) {
        if (PatchProxy.proxy(new Object[]{setting}, this, changeQuickRedirect, false, 9900).isSupported) {
            return;
        }
        // Set before the write so that loadCache returns this value without reading Keva again.
        cachedSetting = setting;
        if (setting == null) {
            clearCache();
        } else {
            keva.storeString(getSpKey(), new Gson().toJson(setting));
        }
    }

    public final void setGuestMode(Boolean guestMode) {
        if (PatchProxy.proxy(new Object[]{guestMode}, this, changeQuickRedirect, false, 9904).isSupported) {
            return;
        }
        isGuestMode = guestMode;
        Keva targetKeva = privacyKeva;
        String key = "is_guest_mode";
        // A null argument stays null in memory but is stored as false, so after a restart
        // isGuestMode() returns false instead of null.
        boolean value = guestMode != null ? guestMode.booleanValue() : false;
        targetKeva.storeBoolean(key, value);
    }

    // The cache key is scoped to the current user id
    private final String getSpKey() {
        String curUserId;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9901);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("cached_setting");
        IAccountUserService iAccountUserService = AccountServices.getAccountService().userService();
        // A missing user service or user id gives the bare key "cached_setting"; with user id 123
        // the key is "cached_setting123".
        if (iAccountUserService == null || (curUserId = iAccountUserService.getCurUserId()) == null) {
            curUserId = "";
        }
        stringBuilder.append(curUserId);
        return stringBuilder.toString();
    }
}

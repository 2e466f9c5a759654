/*
 * Process-wide holder of teen-mode state. When the class loads, its static block reads the
 * per-user setting JSON from a lazily opened Keva repository, derives the status and on/off flag
 * from it, and posts the flag to a lazily created LiveData. processComplianceSettings later
 * replaces that state from a ComplianceSetting, writes it back to Keva and posts the new flag. As
 * a result, observers of getTeenModeData and callers of isTeenagerModeOn see the same value. The
 * storage key includes the current user id, so each account keeps its own stored setting.
 */
package com.ss.android.ugc.aweme.im.saas.compatible.compliance;

import androidx.lifecycle.LiveData;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.keva.Keva;
import com.google.gson.Gson;
import com.ss.android.ugc.aweme.account.AccountServices;
import com.ss.android.ugc.aweme.account.service.IAccountUserService;
import com.ss.android.ugc.aweme.livedata.VersionedLiveData;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.saas.compatible.compliance.model.ComplianceSetting;
import com.ss.android.ugc.aweme.im.saas.compatible.compliance.model.MinorStatus;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class TeenageModeManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static ComplianceSetting complianceSetting;
    public static final TeenageModeManager INSTANCE = new TeenageModeManager();
    /**
     * Opened on first use through KevaInitializer, which first happens during class initialization
     * in the static block.
     */
    public static final Lazy kevaLazy = LazyKt.lazy(KevaInitializer.INSTANCE);
    /**
     * -1 is only the initializer value; the static block at the end of class initialization
     * overwrites it.
     */
    public static int mTeenModeStatus = -1;
    public static final Lazy teenModeLiveDataLazy = LazyKt.lazy(LiveDataInitializer.INSTANCE);
    public static String mOldPassword = "";
    public static TeenageModeSetting mTeenageSettings;
    public static String didTeenPassportEncrypted = "";

    public final ComplianceSetting getComplianceSetting() {
        return complianceSetting;
    }

    public final String getDidTeenPassportEncrypted() {
        return didTeenPassportEncrypted;
    }

    public final String getMOldPassword() {
        return mOldPassword;
    }

    public final int getMTeenModeStatus() {
        return mTeenModeStatus;
    }

    public final VersionedLiveData<Boolean> getTeenModeData() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9884);
        // Public access to the same lazily created LiveData that the static block and
        // processComplianceSettings post to.
        return proxy.isSupported ? (VersionedLiveData) proxy.result : getTeenModeLiveData();
    }

    private final String getSpKey() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9891);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // The key is the fixed prefix followed by the current user id, so user 42 gives
        // teenage_mode_setting42. With no user service or no id, only the prefix is used, so all
        // such cases share one entry.
        StringBuilder append = new StringBuilder().append("teenage_mode_setting");
        IAccountUserService userService = AccountServices.getAccountService().userService();
        String curUserId;
        if (userService == null || (curUserId = userService.getCurUserId()) == null) {
            curUserId = "";
        }
        return append.append(curUserId).toString();
    }

    private final boolean isLogin() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9893);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : AccountServices.getUserService().isLogin();
    }

    public final boolean isTeenagerModeOn() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9890);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        TeenageModeSetting teenageModeSetting = mTeenageSettings;
        // With nothing stored or processed yet, teen mode counts as off.
        Boolean valueOf = Boolean.valueOf(teenageModeSetting != null ? teenageModeSetting.getMinorMode() : false);
        ImLog.logInfo("TeenageModeManager", "isTeenagerModeOn " + valueOf);
        return valueOf.booleanValue();
    }

    private final TeenageModeSetting getTeenageModeSetting() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9885);
        if (proxy.isSupported) {
            return (TeenageModeSetting) proxy.result;
        }
        // Any failure while reading or parsing, such as malformed JSON, is logged and turned into
        // null, so the static block can still run and fall back to defaults.
        try {
            String defaultValue = "";
            String string = getKEVA().getString(getSpKey(), defaultValue);
            TeenageModeSetting teenageModeSetting = new Gson().fromJson(string, TeenageModeSetting.class);
            AppLogger.log("TeenageModeManager", "getCachedTeenageModeSetting " + string);
            return teenageModeSetting;
        } catch (Exception e) {
            AppLogger.logThrowable(e);
            e.printStackTrace();
            return null;
        }
    }

    public final void setComplianceSetting(ComplianceSetting setting) {
        complianceSetting = setting;
    }

    public final void setMTeenModeStatus(int status) {
        mTeenModeStatus = status;
    }

    public final void setDidTeenPassportEncrypted(String encrypted) {
        if (PatchProxy.proxy(new Object[]{encrypted}, this, changeQuickRedirect, false, 9888).isSupported) {
            return;
        }
        didTeenPassportEncrypted = encrypted;
    }

    public final void setMOldPassword(String password) {
        if (PatchProxy.proxy(new Object[]{password}, this, changeQuickRedirect, false, 9886).isSupported) {
            return;
        }
        mOldPassword = password;
    }

    private final void setTeenageModeSetting(TeenageModeSetting teenageModeSetting) {
        if (PatchProxy.proxy(new Object[]{teenageModeSetting}, this, changeQuickRedirect, false, 9894).isSupported) {
            return;
        }
        // Stored as Gson JSON under the per-user key; getTeenageModeSetting parses the same shape
        // back.
        getKEVA().storeString(getSpKey(), new Gson().toJson(teenageModeSetting));
    }

    public final void processComplianceSettings(ComplianceSetting setting) {
        if (PatchProxy.proxy(new Object[]{setting}, this, changeQuickRedirect, false, 9892).isSupported) {
            return;
        }
        AppLogger.log("TeenageModeManager", "processComplianceSettings " + new Gson().toJson(setting));
        // Teen mode is on only when the minor status exists and its type equals 1. A missing minor
        // status gives off with status 2, and any other type is kept as the status but reads as
        // off. For example, type 1 gives (true, 1) and type 0 gives (false, 0).
        MinorStatus minorStatus = setting.getMinorStatus();
        boolean minorMode = minorStatus != null && minorStatus.getTeenModeType() == 1;
        MinorStatus minorStatus2 = setting.getMinorStatus();
        int minorModeStatus = minorStatus2 != null ? minorStatus2.getTeenModeType() : 2;
        mTeenageSettings = new TeenageModeSetting(minorMode, minorModeStatus);
        MinorStatus minorStatus3 = setting.getMinorStatus();
        mTeenModeStatus = minorStatus3 != null ? minorStatus3.getTeenModeType() : 2;
        // Memory and storage are both updated before the flag is posted, so isTeenagerModeOn
        // already returns the new value by the time the post is made.
        setTeenageModeSetting(mTeenageSettings);
        VersionedLiveData teenModeLiveData = getTeenModeLiveData();
        TeenageModeSetting currentSettings = mTeenageSettings;
        teenModeLiveData.postValue(Boolean.valueOf(currentSettings != null ? currentSettings.getMinorMode() : false));
    }

    private final Keva getKEVA() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9887);
        // kevaLazy is declared as a raw Lazy, hence the cast.
        return (Keva) (proxy.isSupported ? proxy.result : kevaLazy.getValue());
    }

    private final VersionedLiveData<Boolean> getTeenModeLiveData() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9889);
        return (VersionedLiveData) (proxy.isSupported ? proxy.result : teenModeLiveDataLazy.getValue());
    }

    static {
        // Runs once on class load and restores the stored setting for whichever user is current at
        // that moment. If nothing is readable, the status falls back to 2 and the posted flag to
        // false. getTeenageModeSetting is private and called only here, so storage is read once
        // per process; a later account switch shows up only after processComplianceSettings runs.
        mTeenageSettings = INSTANCE.getTeenageModeSetting();
        TeenageModeSetting teenageModeSetting = mTeenageSettings;
        mTeenModeStatus = teenageModeSetting != null ? teenageModeSetting.getMinorModeStatus() : 2;
        VersionedLiveData teenModeLiveData = INSTANCE.getTeenModeLiveData();
        TeenageModeSetting currentSettings = mTeenageSettings;
        teenModeLiveData.postValue(Boolean.valueOf(currentSettings != null ? currentSettings.getMinorMode() : false));
    }
}

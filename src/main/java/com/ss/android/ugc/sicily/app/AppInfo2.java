/*
 * Process-wide store of app identity and build data, kept in volatile static fields so every
 * thread reads the latest write. configure copies an AppConfig into those fields and then
 * registers the application with ActivityTracker. Until configure runs, the fields keep their
 * initial defaults, and versionInfo and outerVersionInfo stay null. Instance getters, reached
 * through the shared instance, read these statics, most of them after a PatchProxy check whose
 * supported result wins. The app name is computed once, lazily, by AppNameProvider, which reads
 * the resource id and the name back through the access$ bridge methods.
 */
package com.ss.android.ugc.sicily.app;

import android.app.Application;
import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class AppInfo2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The first getValue call fixes the name for the rest of the process, so a later configure
     * does not change what getAppName returns.
     */
    public static final Lazy lazyAppName;
    public static final AppInfo2 instance = new AppInfo2();
    /**
     * Both the holder reference and its text are volatile. setStringHolderValue changes the
     * current holder's text rather than replacing the holder.
     */
    public static volatile StringHolder stringHolder = new StringHolder();
    public static volatile int type = -1;
    public static volatile Integer appNameResId = null;
    public static volatile String appName = null;
    public static volatile Application application = null;
    public static volatile String buildId = null;
    public static volatile String buildTime = null;
    /**
     * Null until configure runs. The version getters dereference it without a null check, so
     * configure must come first.
     */
    public static volatile VersionInfo versionInfo;
    public static volatile OuterVersionInfo outerVersionInfo;
    public static volatile String gitBranch = "";
    public static volatile String gitSha = "";
    public static volatile String fallback = "";
    public static volatile String placeholder = "";
    public static volatile boolean debuggable = false;
    /**
     * Default until configure overwrites it; region keeps "CN" because configure never writes
     * region.
     */
    public static volatile String channel = "unknown";
    public static volatile String channelName = null;
    public static volatile String region = "CN";
    public static volatile String updateUrl = null;
    public static volatile boolean enabled = false;
    public static volatile String releaseBuild = null;

    @Metadata
    public static final class OuterVersionInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        public volatile long versionCode;
        public volatile String versionName;

        public OuterVersionInfo() {
            // Mask 3 sets both bits, so the no-argument constructor yields versionCode -1 and
            // versionName ""; the 0L and null passed here are discarded.
            this(0L, null, 3, null);
        }

        public OuterVersionInfo(long versionCode, String versionName) {
            this.versionCode = versionCode;
            this.versionName = versionName;
        }

        // Bits of mask select which arguments fall back to their defaults.
        public OuterVersionInfo(long versionCode, String versionName, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? -1L : versionCode, (mask & 2) != 0 ? "" : versionName);
        }

        public boolean equals(Object obj) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 46358);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
            // The same object returns true at once. Otherwise both the code and the name must
            // match, and Intrinsics.areEqual treats two null names as equal.
            if (this != obj) {
                if (obj instanceof OuterVersionInfo) {
                    OuterVersionInfo outerVersionInfo = (OuterVersionInfo) obj;
                    if (this.versionCode == outerVersionInfo.versionCode && Intrinsics.areEqual(this.versionName, outerVersionInfo.versionName)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        public int hashCode() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46357);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            // Example: versionCode 5 and a null name give Long.hashCode(5) * 31 + 0 = 5 * 31 =
            // 155.
            int hashCode = Long.hashCode(this.versionCode) * 31;
            String str = this.versionName;
            return hashCode + (str != null ? str.hashCode() : 0);
        }

        public String toString() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46359);
            return proxy.isSupported ? (String) proxy.result : "OuterVersionInfo(versionCode=" + this.versionCode + ", versionName=" + this.versionName + ")";
        }
    }

    @Metadata
    public static final class VersionInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        public volatile long updateVersionCode;
        public volatile long versionCode;
        public volatile String versionName;

        public VersionInfo() {
            // Mask 7 sets all three bits, giving versionCode -1, versionName "" and
            // updateVersionCode -1.
            this(0L, null, 0L, 7, null);
        }

        public VersionInfo(long versionCode, String versionName, long updateVersionCode) {
            this.versionCode = versionCode;
            this.versionName = versionName;
            this.updateVersionCode = updateVersionCode;
        }

        // Bits of mask select which arguments fall back to their defaults.
        public VersionInfo(long versionCode, String versionName, long updateVersionCode, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? -1L : versionCode, (mask & 2) != 0 ? "" : versionName, (mask & 4) != 0 ? -1L : updateVersionCode);
        }

        public boolean equals(Object obj) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 46364);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
            if (this != obj) {
                if (obj instanceof VersionInfo) {
                    VersionInfo versionInfo = (VersionInfo) obj;
                    // All three fields must match for equality, with null names comparing equal to
                    // each other.
                    if (this.versionCode == versionInfo.versionCode && Intrinsics.areEqual(this.versionName, versionInfo.versionName) && this.updateVersionCode == versionInfo.updateVersionCode) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        public int hashCode() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46363);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            int hashCode = Long.hashCode(this.versionCode) * 31;
            String str = this.versionName;
            // Chains the three fields with 31 as the multiplier. Example: versionCode 1, a null
            // name and updateVersionCode 2 give (1 * 31 + 0) * 31 + 2 = 963.
            return ((hashCode + (str != null ? str.hashCode() : 0)) * 31) + Long.hashCode(this.updateVersionCode);
        }

        public String toString() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46365);
            return proxy.isSupported ? (String) proxy.result : "VersionInfo(versionCode=" + this.versionCode + ", versionName=" + this.versionName + ", updateVersionCode=" + this.updateVersionCode + ")";
        }
    }

    static {
        Lazy appNameLazy;
        // LazyKt.lazy without a mode argument is synchronized, so concurrent first reads compute
        // the name only once.
        appNameLazy = LazyKt.lazy(AppNameProvider.INSTANCE);
        lazyAppName = appNameLazy;
    }

    public AppInfo2() {
    }

    public static final StringHolder getStringHolder() {
        return stringHolder;
    }

    public static final void setStringHolderValue(String str) {
        // Static methods pass null in place of this and true where instance methods pass false.
        if (PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 46372).isSupported) {
            return;
        }
        stringHolder.text = str;
    }

    public final boolean isDebuggable() {
        return debuggable;
    }

    public final int getType() {
        return type;
    }

    public final String getGitBranch() {
        return gitBranch;
    }

    public final String getGitSha() {
        return gitSha;
    }

    public final String getChannel() {
        return channel;
    }

    public final String getChannelName() {
        return channelName;
    }

    public final String getRegion() {
        return region;
    }

    public final Application getApplication() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46379);
        return proxy.isSupported ? (Application) proxy.result : application;
    }

    /**
     * Reads the lazy value. A first call before configure caches "", because both the resource id
     * and the name are still null at that point.
     */
    public final String getAppName() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46373);
        return proxy.isSupported ? (String) proxy.result : resolveAppName();
    }

    public final String getBuildId() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46383);
        return proxy.isSupported ? (String) proxy.result : buildId;
    }

    public final String getLanguage() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46376);
        // Reads the default locale on every call, so it follows locale changes instead of a value
        // captured in configure.
        return proxy.isSupported ? (String) proxy.result : Locale.getDefault().getLanguage();
    }

    public final String getReleaseBuild() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46380);
        return proxy.isSupported ? (String) proxy.result : releaseBuild;
    }

    public final long getOuterVersionCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46378);
        // Throws NullPointerException if configure has not run yet, since outerVersionInfo is
        // still null.
        return proxy.isSupported ? ((Long) proxy.result).longValue() : outerVersionInfo.versionCode;
    }

    public final String getOuterVersionName() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46370);
        return proxy.isSupported ? (String) proxy.result : outerVersionInfo.versionName;
    }

    public final long getVersionCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46387);
        return proxy.isSupported ? ((Long) proxy.result).longValue() : versionInfo.versionCode;
    }

    public final String getVersionName() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46377);
        return proxy.isSupported ? (String) proxy.result : versionInfo.versionName;
    }

    public final long getUpdateVersionCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46369);
        return proxy.isSupported ? ((Long) proxy.result).longValue() : versionInfo.updateVersionCode;
    }

    public final String getDebugInfo() {
        String str;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46371);
        if (proxy.isSupported) {
            str = (String) proxy.result;
        } else {
            // Builds the text from the shared instance's getters, so each value passes through its
            // own proxy check. The version lines need configure to have run first.
            str = "Channel: " + instance.getChannel() + "\ngitBranch: " + instance.getGitBranch() + "\ngitSha: " + instance.getGitSha() + "\nreleaseBuild: " + instance.getReleaseBuild() + "\nversion_code: " + instance.getVersionCode() + "\nupdate_version_code: " + instance.getUpdateVersionCode() + "\nouter_version_code: " + instance.getOuterVersionCode();
        }
        return str;
    }

    public final Context getContext() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46385);
        // Returns the same object as getApplication, typed as Context; it is null before
        // configure.
        return proxy.isSupported ? (Context) proxy.result : application;
    }

    /**
     * Bridge readers for AppNameProvider. The AppInfo2 argument is ignored because the fields are
     * static.
     */
    public static final Integer access$getAppNameResId$p(AppInfo2 appInfo2) {
        return appNameResId;
    }

    public static final String access$getAppName$p(AppInfo2 appInfo2) {
        return appName;
    }

    public static final String access$resolveStringResource(AppInfo2 appInfo2, int resId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{appInfo2, Integer.valueOf(resId)}, null, changeQuickRedirect, true, 46375);
        // Unlike the two readers above, this bridge does use its argument, calling
        // getStringResource on it.
        return proxy.isSupported ? (String) proxy.result : appInfo2.getStringResource(resId);
    }

    private final String getStringResource(int resId) {
        String str;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(resId)}, this, changeQuickRedirect, false, 46381);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Any failure, such as a null application before configure or an unknown resource id,
        // yields "" instead of an exception.
        try {
            str = application.getString(resId);
        } catch (Throwable unused) {
            str = "";
        }
        return str;
    }

    private final String resolveAppName() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46382);
        return (String) (proxy.isSupported ? proxy.result : lazyAppName.getValue());
    }

    public final void configure(AppConfig appConfig) {
        if (PatchProxy.proxy(new Object[]{appConfig}, this, changeQuickRedirect, false, 46384).isSupported) {
            return;
        }
        // Every field is overwritten from the config, nulls included; nothing is merged with the
        // current values.
        application = appConfig.getApplication();
        debuggable = appConfig.debuggable;
        appNameResId = appConfig.appNameResId;
        appName = appConfig.appName;
        buildId = appConfig.getBuildId();
        buildTime = appConfig.getBuildTime();
        // Fresh VersionInfo and OuterVersionInfo objects replace the old ones rather than mutating
        // them. A reader therefore sees either the whole old object or the whole new one.
        versionInfo = new VersionInfo(appConfig.versionCode, appConfig.getExtraInfo(), appConfig.updateVersionCode);
        outerVersionInfo = new OuterVersionInfo(appConfig.outerVersionCode, appConfig.getAppKey());
        updateUrl = appConfig.getUpdateUrl();
        enabled = appConfig.enabled;
        type = appConfig.type;
        channel = appConfig.getChannel();
        // channel and channelName both receive the config's channel.
        channelName = appConfig.getChannel();
        gitBranch = appConfig.getGitBranch();
        gitSha = appConfig.getGitSha();
        releaseBuild = appConfig.getReleaseBuild();
        gitBranch = appConfig.getGitBranch();
        // Registration with the activity tracker runs last, after every field above has been
        // assigned.
        ActivityTracker.Companion.getInstance().register(appConfig.getApplication());
    }
}

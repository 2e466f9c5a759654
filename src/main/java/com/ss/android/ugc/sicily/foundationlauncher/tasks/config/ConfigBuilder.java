/*
 * Kotlin one-argument function that fills an AppConfig for AppConfig.factory. invoke sets fixed
 * identity, version and build fields, turns debugging off, and takes the channel from
 * ChannelConfigTask. The captured application is used only for that channel lookup.
 */
package com.ss.android.ugc.sicily.foundationlauncher.tasks.config;

import android.app.Application;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.app.AppConfig;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ConfigBuilder extends Lambda implements Function1 {
    /**
     * Captured when ChannelConfigTask.run builds this function, and needed to read the packaged
     * channel.
     */
    public final Application $application;
    public static ChangeQuickRedirect changeQuickRedirect;

    public ConfigBuilder(Application application) {
        super(1);
        this.$application = application;
    }

    @Override
    public Object invoke(Object obj) {
        // The generic entry casts its argument to AppConfig and returns Unit, as a Kotlin function
        // with no result must.
        invoke((AppConfig) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(AppConfig appConfig) {
        if (!PatchProxy.proxy(new Object[]{appConfig}, this, changeQuickRedirect, false, 50107).isSupported) {
            appConfig.type = 325528;
            appConfig.setBuildId("sicily");
            appConfig.appName = "sicily";
            appConfig.debuggable = false;
            appConfig.setAppKey("1.3.0");
            appConfig.outerVersionCode = 10300;
            appConfig.setExtraInfo("20.0.0");
            appConfig.versionCode = 200000;
            appConfig.updateVersionCode = 20000000;
            appConfig.setUpdateUrl("aweme-android");
            appConfig.setBuildTime("");
            appConfig.enabled = false;
            // The channel is the only value read at run time here; every other field is set from a
            // constant.
            appConfig.setChannel(ChannelConfigTask.access$getChannel(ChannelConfigTask.INSTANCE, this.$application));
            appConfig.setGitBranch("HEAD");
            appConfig.setGitSha("40ee664");
            appConfig.setReleaseBuild("40ee664_20220713");
        }
    }
}

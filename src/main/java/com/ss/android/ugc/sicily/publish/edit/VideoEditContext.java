/*
 * Implements the EditorContext configuration that the video editor reads, mostly as fixed
 * constants plus a few values gathered at construction. The constructor takes the Gson,
 * VeAbSettings, ResourceFinder and StringTriple from the caller and derives the cache directory
 * and session id from AppInfo2. Loggers and listeners come from kotlin Lazy fields built on the
 * no-op factories and NullSupplier, so each is created on first request and then reused. Methods
 * that are not plain constants first offer the call to PatchProxy and return its result when it
 * reports isSupported.
 */
package com.ss.android.ugc.sicily.publish.edit;

import com.bef.effectsdk.ResourceFinder;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.common.IESAppLogger;
import com.bytedance.platform.godzilla.thread.ThreadPools;
import com.google.gson.Gson;
import com.ss.android.ugc.asve.AVLogger;
import com.ss.android.ugc.asve.context.EditorContext;
import com.ss.android.ugc.asve.editor.EditorFactory;
import com.ss.android.ugc.asve.recorder.RecorderErrorListener;
import com.ss.android.ugc.sicily.app.AppInfo2;
import com.ss.android.ugc.sicily.publish.edit.ve.VeAbSettings;
import com.ss.android.vesdk.StringTriple;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class VideoEditContext implements EditorContext {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String appId;
    public final File vesdkDir;
    public final Gson gson;
    public final Lazy loggerLazy;
    public final Lazy recorderLoggerLazy;
    public final ResourceFinder resourceFinder;
    /**
     * Field initializers such as this one and editorCallbackLazy run before the constructor body,
     * so they are set before veService and the other constructor-assigned fields.
     */
    public final ExecutorService executor = ThreadPools.getExecutor();
    public final Lazy editorCallbackLazy = LazyKt.lazy(NoopCallbackFactory.INSTANCE);
    /**
     * Also returned by getFrameRate; getBitRate returns the same number 1090 as a separate
     * literal.
     */
    public final int sdkVersion = 1090;
    public final StringTriple vesdkSettings;
    /**
     * Left non-final and public, unlike the other injected fields; getExtraParams reads its values
     * on every call.
     */
    public VeAbSettings veService;

    @Override // com.ss.android.ugc.asve.context.EditorContext
    public final int getBitRate() {
        return 1090;
    }

    @Override // com.ss.android.ugc.asve.context.EditorContext
    public final int getOutputWidth() {
        return 65536;
    }

    @Override // com.ss.android.ugc.asve.context.EditorContext
    public final StringTriple getVideoEncodeConfig() {
        return this.vesdkSettings;
    }

    @Override // com.ss.android.ugc.asve.context.EditorContext
    public final boolean isDebugMode() {
        return true;
    }

    @Override // com.ss.android.ugc.asve.context.EditorContext
    public final AVLogger getCameraConfig() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55886);
        // Resolves the first time through NoopCallbackFactory, so callers get the same NoopLogger
        // instance on each later call.
        return proxy.isSupported ? (AVLogger) proxy.result : (AVLogger) this.editorCallbackLazy.getValue();
    }

    @Override // com.ss.android.ugc.asve.context.EditorContext
    public final RecorderErrorListener getRecorder() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55892);
        // Returns the one NoopRecorderListener cached in recorderLoggerLazy.
        return proxy.isSupported ? (RecorderErrorListener) proxy.result : (RecorderErrorListener) this.recorderLoggerLazy.getValue();
    }

    @Override // com.ss.android.ugc.asve.context.EditorContext
    public final int getFrameRate() {
        return this.sdkVersion;
    }

    @Override // com.ss.android.ugc.asve.context.EditorContext
    public final int getPreviewWidth() {
        return 40;
    }

    @Override // com.ss.android.ugc.asve.context.EditorContext
    public final boolean isAudioEnabled() {
        return false;
    }

    @Override // com.ss.android.ugc.asve.context.EditorContext
    public final boolean isBeautyEnabled() {
        return true;
    }

    @Override // com.ss.android.ugc.asve.context.EditorContext
    public final boolean isCameraEnabled() {
        return false;
    }

    @Override // com.ss.android.ugc.asve.context.EditorContext
    public final boolean isFilterEnabled() {
        return true;
    }

    @Override // com.ss.android.ugc.asve.context.EditorContext
    public final boolean isHardwareEncodeEnabled() {
        return true;
    }

    @Override // com.ss.android.ugc.asve.context.EditorContext
    public final boolean isStickerEnabled() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55890);
        // Delegates to the interface's default helper, passing this context.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : EditorContext.Defaults.isLegacyMode(this);
    }

    @Override // com.ss.android.ugc.asve.context.EditorContext
    public final boolean isAutoFocusEnabled() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55889);
        // Follows EditFeatureGate, which is false unless its own redirect supplies a value.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : EditFeatureGate.INSTANCE.isEnabled();
    }

    @Override // com.ss.android.ugc.asve.context.EditorContext
    public final int getPreviewHeight() {
        return 1070;
    }

    @Override // com.ss.android.ugc.asve.context.EditorContext
    public final EditorFactory getEditor() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55885);
        // Builds through EditorContext.Defaults on each call; this class keeps no editor instance.
        return proxy.isSupported ? (EditorFactory) proxy.result : EditorContext.Defaults.createDefaultEditor(this);
    }

    @Override // com.ss.android.ugc.asve.context.EditorContext
    public final String getTempPath() {
        return "";
    }

    @Override // com.ss.android.ugc.asve.context.EditorContext
    public final IESAppLogger.Callback getAppLogger() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55888);
        // loggerLazy is initialized by NullSupplier, so without a redirect this returns null.
        return proxy.isSupported ? (IESAppLogger.Callback) proxy.result : (IESAppLogger.Callback) this.loggerLazy.getValue();
    }

    @Override // com.ss.android.ugc.asve.context.EditorContext
    public final Map<String, Object> getExtraParams() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55893);
        // Returns VeAbSettings.getValues() from the current veService, so replacing that field
        // changes later results.
        return proxy.isSupported ? (Map) proxy.result : this.veService.getValues();
    }

    @Override // com.ss.android.ugc.asve.context.EditorContext
    public final ResourceFinder getResourceFinder() {
        return this.resourceFinder;
    }

    @Override // com.ss.android.ugc.asve.context.EditorContext
    public final File getCacheDirectory() {
        // The vesdk folder under the app's internal files directory, fixed at construction.
        return this.vesdkDir;
    }

    @Override // com.ss.android.ugc.asve.context.EditorContext
    public final String getSessionId() {
        // The AppInfo2 type number as a decimal string, fixed at construction.
        return this.appId;
    }

    public VideoEditContext(Gson gson2, VeAbSettings veAbSettings, ResourceFinder resourceFinder2, StringTriple stringTriple) {
        // The two lazies are created here but not evaluated; their factories run on the first
        // getRecorder or getAppLogger call.
        this.recorderLoggerLazy = LazyKt.lazy(NoopRecorderLoggerFactory.INSTANCE);
        this.loggerLazy = LazyKt.lazy(NullSupplier.INSTANCE);
        this.gson = gson2;
        this.veService = veAbSettings;
        this.resourceFinder = resourceFinder2;
        this.vesdkSettings = stringTriple;
        // File(parent, "vesdk") only builds the path; the directory is not created here.
        this.vesdkDir = new File(AppInfo2.instance.getContext().getFilesDir(), "vesdk");
        // Concatenating with "" turns the type into its string form, so a type of 2 becomes "2".
        this.appId = AppInfo2.instance.getType() + "";
    }
}

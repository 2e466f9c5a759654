/*
 * Configures VESDK once from AVEnv's current EditorContext and application, triggered by
 * AVEnv.setConfig. initialize copies extra parameters into VEConfigCenter and sets runtime and
 * resource options. It then calls VESDK.init with the application and cache path, and applies
 * feature switches, encoding and audio settings, the log and error listeners and the recorder
 * listener. The method is synchronized and guarded by a static flag, so concurrent or repeated
 * calls run the setup at most once.
 */
package com.ss.android.ugc.asve;

import com.bef.effectsdk.ResourceFinder;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.asve.context.EditorContext;
import com.ss.android.vesdk.VEEditor;
import com.ss.android.vesdk.VEConfigCenter;
import com.ss.android.vesdk.VESDK;
import com.ss.android.vesdk.runtime.VERuntimeSettings;

import java.util.Map;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class VESDKInitializer {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Set true only after the last step, so if any step throws, the next initialize call starts
     * over from the beginning.
     */
    public static boolean initialized;
    public static final VESDKInitializer instance = new VESDKInitializer();

    /**
     * Copies every extra parameter entry into VEConfigCenter unchanged. A null map is skipped, and
     * this runs before VESDK.init.
     */
    private final void applyExtraParams() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 17).isSupported) {
            Map<String, Object> extraParams = AVEnv.instance.getConfig().getExtraParams();
            if (extraParams != null) {
                VEConfigCenter b2 = VEConfigCenter.getInstance();
                for (Map.Entry<String, Object> entry : extraParams.entrySet()) {
                    b2.set(entry.getKey(), entry.getValue());
                }
            }
        }
    }

    public final synchronized void initialize() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 16).isSupported) {
            if (!initialized) {
                EditorContext config = AVEnv.instance.getConfig();
                // This logger brackets the setup with start and end debug messages and also backs
                // the VELogCallback registered below.
                AVLogger cameraConfig = AVEnv.instance.getConfig().getCameraConfig();
                cameraConfig.debug("AVEnv initVESDK start");
                applyExtraParams();
                VERuntimeSettings.getInstance().autoFocusEnabled = AVEnv.instance.getConfig().isAutoFocusEnabled();
                ResourceFinder resourceFinder = config.getResourceFinder();
                if (resourceFinder != null) {
                    VESDK.setResourceFinder(resourceFinder);
                }
                AppLogKt.setupAppLogger(config);
                VESDK.setDebugMode(config.isDebugMode());
                // Needs AVEnv.setApplication to have run; the cache directory was already created
                // by AVEnv.setConfig.
                VESDK.init(AVEnv.instance.getApplication(), config.getCacheDirectory().getAbsolutePath());
                VESDK.setCameraEnabled(config.isCameraEnabled());
                VESDK.setEnabled(true);
                int outputWidth = config.getOutputWidth();
                // A width of zero or less leaves the editor option unset; for example, 720 is
                // passed on and 0 is not.
                if (outputWidth > 0) {
                    VEEditor.setOptConfig(outputWidth);
                }
                // An empty temp path skips the call, so VESDK keeps whatever temp path it already
                // had.
                if (!Intrinsics.areEqual((Object) config.getTempPath(), (Object) "")) {
                    VESDK.setTempPath(config.getTempPath());
                }
                VESDK.setStickerEnabled(config.isStickerEnabled());
                VESDK.setHardwareEncode(config.isHardwareEncodeEnabled(), config.getFrameRate());
                VESDK.setHardwareEncode(config.isHardwareEncodeEnabled(), 40, 1070);
                VESDK.setBeautyEnabled(config.isBeautyEnabled());
                VESDK.setAudio(config.isAudioEnabled(), config.getBitRate());
                VESDK.setAudio(config.isAudioEnabled(), config.getPreviewWidth(), config.getPreviewHeight());
                VESDK.setAudio(config.isAudioEnabled(), config.getBitRate());
                VESDK.setAudio(config.isAudioEnabled(), config.getPreviewWidth(), config.getPreviewHeight());
                VESDK.setFilterEnabled(config.isFilterEnabled());
                VESDK.setLogListener(new VELogCallback(cameraConfig), config.isAutoFocusEnabled());
                VESDK.setErrorListener(new VEErrorCallback(config));
                cameraConfig.debug("AVEnv initVESDK end");
                VESDK.setVideoEncodeConfig(config.getVideoEncodeConfig());
                VESDK.setRecorderListener(config.getRecorder());
                initialized = true;
            }
        }
    }
}

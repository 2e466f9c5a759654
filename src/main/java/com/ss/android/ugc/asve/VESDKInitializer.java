package com.ss.android.ugc.asve;

import com.bef.effectsdk.ResourceFinder;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.asve.context.EditorContext;
import com.ss.android.vesdk.VEEditor;
import com.ss.android.vesdk.ap;
import com.ss.android.vesdk.r;

import java.util.Map;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class VESDKInitializer {
    public static ChangeQuickRedirect quickRedirect;
    public static boolean initialized;
    public static final VESDKInitializer instance = new VESDKInitializer();

    private final void applyExtraParams() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 17).isSupported) {
            Map<String, Object> extraParams = AVEnv.instance.getConfig().getExtraParams();
            if (extraParams != null) {
                r b2 = r.b();
                for (Map.Entry<String, Object> entry : extraParams.entrySet()) {
                    b2.a(entry.getKey(), entry.getValue());
                }
            }
        }
    }

    /**
     * Synchronized together with the flag, the body runs at most once. The flag is set only at the
     * end, so if any step throws, the next call starts over from the top.
     */
    public final synchronized void initialize() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 16).isSupported) {
            if (!initialized) {
                EditorContext config = AVEnv.instance.getConfig();
                // Log lines before the callback is installed further down go straight to this
                // logger.
                AVLogger cameraConfig = AVEnv.instance.getConfig().getCameraConfig();
                cameraConfig.debug("AVEnv initVESDK start");
                // Extra params are applied before every other setting.
                applyExtraParams();
                com.ss.android.vesdk.runtime.d_2.a().a = AVEnv.instance.getConfig().isAutoFocusEnabled();
                ResourceFinder resourceFinder = config.getResourceFinder();
                if (resourceFinder != null) {
                    ap.a(resourceFinder);
                }
                AppLogKt.setupAppLogger(config);
                ap.c(config.isDebugMode());
                // This path points at the directory that setConfig has just created.
                ap.a(AVEnv.instance.getApplication(), config.getCacheDirectory().getAbsolutePath());
                ap.g(config.isCameraEnabled());
                ap.f(true);
                // A width of zero or less leaves the editor's default in place.
                int outputWidth = config.getOutputWidth();
                if (outputWidth > 0) {
                    VEEditor.setOptConfig(outputWidth);
                }
                if (!Intrinsics.areEqual((Object) config.getTempPath(), (Object) "")) {
                    ap.a(config.getTempPath());
                }
                ap.d(config.isStickerEnabled());
                ap.a(config.isHardwareEncodeEnabled(), config.getFrameRate());
                ap.a(config.isHardwareEncodeEnabled(), 40, 1070);
                ap.e(config.isBeautyEnabled());
                ap.b(config.isAudioEnabled(), config.getBitRate());
                ap.b(config.isAudioEnabled(), config.getPreviewWidth(), config.getPreviewHeight());
                ap.b(config.isAudioEnabled(), config.getBitRate());
                ap.b(config.isAudioEnabled(), config.getPreviewWidth(), config.getPreviewHeight());
                ap.h(config.isFilterEnabled());
                ap.a(new VELogCallback(cameraConfig), config.isAutoFocusEnabled());
                ap.a(new VEErrorCallback(config));
                // The end marker is logged before the last two calls, so a failure in them follows
                // it.
                cameraConfig.debug("AVEnv initVESDK end");
                ap.a(config.getVideoEncodeConfig());
                ap.a(config.getRecorder());
                initialized = true;
            }
        }
    }
}

/*
 * Describes what an editing session supplies: an editor factory, a recorder error listener, a
 * logger and an app logger callback, along with cache and temp paths and a resource finder. It
 * also covers bit rate, frame rate, output and preview sizes, a session id, a video encode triple,
 * extra parameters and on or off switches for audio, camera, focus, beauty, filter, sticker,
 * hardware encoding and debug. The nested Defaults class gives fallback behaviour for the editor
 * factory and for legacy mode.
 */
package com.ss.android.ugc.asve.context;

import com.bef.effectsdk.ResourceFinder;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.common.IESAppLogger;
import com.ss.android.ugc.asve.AVLogger;
import com.ss.android.ugc.asve.editor.EditorFactory;
import com.ss.android.ugc.asve.editor.VeEditorFactory;
import com.ss.android.ugc.asve.recorder.RecorderErrorListener;
import com.ss.android.vesdk.StringTriple;

import java.io.File;
import java.util.Map;

import kotlin.Metadata;

@Metadata
public interface EditorContext {
    /**
     * Exposes the DefaultFlagHolder singleton as a constant, and that holder has no fields.
     */
    public static final DefaultFlagHolder DEFAULT_FLAGS = DefaultFlagHolder.INSTANCE;

    @Metadata
    public static final class Defaults {
        public static ChangeQuickRedirect changeRedirect;

        /**
         * The argument is not read. Without a supported proxy result each call returns a new
         * VeEditorFactory, so callers never share one.
         */
        public static EditorFactory createDefaultEditor(EditorContext editorContext) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{editorContext}, null, changeRedirect, true, 101);
            return proxy.isSupported ? (EditorFactory) proxy.result : new VeEditorFactory();
        }

        /**
         * Returns false in every case and never reads its argument.
         */
        public static boolean isLegacyMode(EditorContext editorContext) {
            return false;
        }
    }

    @Metadata
    static final class DefaultFlagHolder {
        public static final DefaultFlagHolder INSTANCE = new DefaultFlagHolder();
    }

    /**
     * Despite the getter's name, the declared return type is AVLogger.
     */
    AVLogger getCameraConfig();

    EditorFactory getEditor();

    /**
     * Despite the getter's name, this returns a RecorderErrorListener and not a recorder.
     */
    RecorderErrorListener getRecorder();

    IESAppLogger.Callback getAppLogger();

    File getCacheDirectory();

    int getBitRate();

    String getTempPath();

    Map<String, Object> getExtraParams();

    int getFrameRate();

    int getOutputWidth();

    int getPreviewHeight();

    int getPreviewWidth();

    ResourceFinder getResourceFinder();

    String getSessionId();

    StringTriple getVideoEncodeConfig();

    boolean isAudioEnabled();

    boolean isAutoFocusEnabled();

    boolean isBeautyEnabled();

    boolean isCameraEnabled();

    boolean isDebugMode();

    boolean isFilterEnabled();

    boolean isHardwareEncodeEnabled();

    boolean isStickerEnabled();
}

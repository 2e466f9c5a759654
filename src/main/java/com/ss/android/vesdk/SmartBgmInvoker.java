/*
 * Implements audio extension by passing each call straight to the native editor taken from the
 * VEEditor at construction, logging every call under one tag. beginAudioExtend hands over the
 * source and output paths, text, target duration in seconds, start and end points and the callback
 * as given. Native return codes and flags come back unchanged.
 */
package com.ss.android.vesdk;

import com.ss.android.ttve.nativePort.TEInterface;
import com.ss.android.vesdk.internal.AudioExtendInvoker;

public class SmartBgmInvoker implements AudioExtendInvoker {
    public final TEInterface nativeEditor;
    public final VEEditor editor;

    public SmartBgmInvoker(VEEditor editor) {
        this.editor = editor;
        // Fetched once; every later call uses this same native handle.
        this.nativeEditor = editor.getInternalNativeEditor();
    }

    @Override
    public int beginAudioExtend(String srcAudio, String outputAudio, String text, float expectedDuration, float startAudio, float endAudio, VEListener.AudioExtendListener callback) {
        LogUtil.logInfo("VEEditor_VESmartBGMInvoker", "audioExtendToFile start from " + startAudio + " TO " + endAudio + ". Target to(seconds):" + expectedDuration);
        return nativeEditor.beginAudioExtendToFile(srcAudio, outputAudio, text, expectedDuration, startAudio, endAudio, callback);
    }

    @Override
    public boolean isAudioExtendProcessing() {
        LogUtil.logInfo("VEEditor_VESmartBGMInvoker", "isAudioExtendToFileProcessing");
        return nativeEditor.isAudioExtendToFileProcessing();
    }

    @Override
    public int uninitAudioExtend() {
        LogUtil.logInfo("VEEditor_VESmartBGMInvoker", "uninitAudioExtendToFile");
        return nativeEditor.uninitAudioExtendToFile();
    }

    @Override
    public int initAudioExtend() {
        LogUtil.logDebug("VEEditor_VESmartBGMInvoker", "initAudioExtendToFile");
        // A non-zero result counts as failure and is logged as an error, then returned as is.
        int ret = nativeEditor.initAudioExtendToFile();
        if (ret != 0) {
            LogUtil.logError("VEEditor_VESmartBGMInvoker", "initAudioExtendToFile failed, ret = " + ret);
        }
        return ret;
    }

    @Override
    public int cancelAudioExtend() {
        LogUtil.logInfo("VEEditor_VESmartBGMInvoker", "cancelAudioExtendToFile");
        return nativeEditor.cancelAudioExtendToFile();
    }
}

package com.ss.android.vesdk;

import android.os.Looper;
import android.view.SurfaceView;

/**
 * The editor of one workspace: it keeps the preview settings and listeners it is given until it
 * is destroyed.
 */
public class VEEditor {
    public enum State {
        IDLE,
        STARTED
    }

    public enum VIDEO_RATIO {
        VIDEO_OUT_RATIO_ORIGINAL
    }

    /**
     * Information the editor reports about its timeline.
     */
    public static class EditorInfo {
    }

    /**
     * Told how an export goes.
     */
    public interface ExportListener {
    }

    /**
     * How a seek is done: while the user drags, or the last seek of a drag.
     */
    public enum SEEK_MODE {
        EDITOR_SEEK_FLAG_OnGoing,
        EDITOR_SEEK_FLAG_LastSeek
    }

    /**
     * Largest output width the editor renders at; 0 when none was set.
     */
    public static int optConfigWidth;

    public static void setOptConfig(int width) {
        optConfigWidth = width;
    }

    public final String workSpace;
    public final SurfaceView surfaceView;
    public final VEUserConfig userConfig;
    public State state = State.IDLE;
    public boolean autoPrepare = true;
    public int previewFps;
    public boolean loopPlay;
    public Looper messageHandlerLooper;
    public boolean simpleProcessor;
    public int pageMode;
    public int dldThreshold;
    public boolean dldEnabled;
    public boolean forceDetectFirstFrameByClip;
    public VEListener.FirstFrameListener firstFrameListener;
    public VEListener.VideoOutputListener videoOutputListener;
    public VEListener.ReleaseResourceListener releaseResourceListener;
    public VECommonCallback infoListener;
    public VECommonCallback errorListener;
    public VEListener.MVListener mvListener;

    public VEEditor(String workSpace, VEUserConfig userConfig) {
        this(workSpace, null, userConfig);
    }

    public VEEditor(String workSpace, SurfaceView surfaceView, VEUserConfig userConfig) {
        this.workSpace = workSpace;
        this.surfaceView = surfaceView;
        this.userConfig = userConfig;
    }

    public State getState() {
        return state;
    }

    public void setAutoPrepare(boolean autoPrepare) {
        this.autoPrepare = autoPrepare;
    }

    public void setPreviewFps(int fps) {
        this.previewFps = fps;
    }

    public void setLoopPlay(boolean loop) {
        this.loopPlay = loop;
    }

    public void setMessageHandlerLooper(Looper looper) {
        this.messageHandlerLooper = looper;
    }

    public void enableSimpleProcessor(boolean enabled) {
        this.simpleProcessor = enabled;
    }

    public void setPageMode(int mode) {
        this.pageMode = mode;
    }

    public void setDldThrVal(int threshold) {
        this.dldThreshold = threshold;
    }

    public void setDldEnabled(boolean enabled) {
        this.dldEnabled = enabled;
    }

    public void setForceDetectForFirstFrameByClip(boolean force) {
        this.forceDetectFirstFrameByClip = force;
    }

    public void setFirstFrameListener(VEListener.FirstFrameListener listener) {
        this.firstFrameListener = listener;
    }

    public void setVideoOutputListener(VEListener.VideoOutputListener listener) {
        this.videoOutputListener = listener;
    }

    public void releaseEngineUnitResourceAsync(VEListener.ReleaseResourceListener listener) {
        this.releaseResourceListener = listener;
    }

    public void setOnInfoListener(VECommonCallback callback) {
        this.infoListener = callback;
    }

    public void setOnErrorListener(VECommonCallback callback) {
        this.errorListener = callback;
    }

    public void setListenerForMV(VEListener.MVListener listener) {
        this.mvListener = listener;
    }

    public void destroy() {
        state = State.IDLE;
        firstFrameListener = null;
        videoOutputListener = null;
        releaseResourceListener = null;
        infoListener = null;
        errorListener = null;
        mvListener = null;
    }
}

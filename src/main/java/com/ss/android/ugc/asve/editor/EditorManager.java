/*
 * Owns one VEEditor at a time along with the settings and listeners to apply to it, so that
 * recreateEditor can tear the current editor down and build a fresh one configured the same way.
 * configureEditor creates the raw editor from NleConfigProvider's config, with or without the
 * SurfaceView. It then pushes the stored fields onto the editor, attaches the looper of a shared
 * async HandlerThread and installs whichever listeners are non-null. releaseEditor destroys the
 * editor and quits that thread, so the next configureEditor starts a new thread. Every editor
 * built here gets a FirstFrameDispatcher, which forwards only the first rendered frame to
 * frameCallback.
 */
package com.ss.android.ugc.asve.editor;

import android.os.HandlerThread;
import android.view.SurfaceView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.asve.editor.nle.NleConfigProvider;
import com.ss.android.vesdk.VECommonCallback;
import com.ss.android.vesdk.VEEditor;
import com.ss.android.vesdk.VEListener;
import com.ss.android.vesdk.VEUserConfig;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class EditorManager {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);
    public VEEditor editor;
    /**
     * These listener fields are read only while an editor is configured, except infoListener,
     * which setInfoListener also pushes to the live editor.
     */
    public volatile VECommonCallback errorListener;
    /**
     * Set by FirstFrameDispatcher, and no code here clears it, so after recreateEditor the new
     * editor's first frame is not forwarded again.
     */
    public final AtomicBoolean firstFrameReported;
    public final VEListener.FirstFrameListener firstFrameListener;
    /**
     * Receives the forwarded first frame and may stay null, in which case the frame is dropped.
     */
    public VEListener.FirstFrameListener frameCallback;
    public boolean forceDetectFirstFrame;
    public volatile VECommonCallback infoListener;
    public boolean loopPlay;
    /**
     * Created lazily in configureEditor and set back to null in releaseEditor.
     */
    public HandlerThread message_thread;
    public volatile VEListener.MVListener mvListener;
    public int pageMode;
    /**
     * The constructor sets this and pageMode to -1, and configureEditor passes those values to the
     * editor unchanged.
     */
    public int previewFps;
    public volatile VEListener.ReleaseResourceListener releaseListener;
    public volatile VEListener.VideoOutputListener videoOutputListener;
    public int dldThreshold;
    public boolean dldEnabled;
    public final SurfaceView surfaceView;
    public boolean autoPrepare;
    public boolean simpleProcessor;
    public final String workSpace;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /** Forwards the first rendered frame to the frame callback, once per manager. */
    private static final class FirstFrameDispatcher implements VEListener.FirstFrameListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final EditorManager manager;

        FirstFrameDispatcher(EditorManager manager) {
            this.manager = manager;
        }

        @Override
        public final void onRendered() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 813).isSupported) {
                return;
            }
            // compareAndSet lets only one onRendered call forward the frame, even when several
            // calls race.
            if (manager.firstFrameReported.compareAndSet(false, true)) {
                // The callback is read when the frame is rendered, so a callback set after the
                // editor was built still receives it.
                VEListener.FirstFrameListener callback = manager.frameCallback;
                if (callback != null) {
                    callback.onRendered();
                }
            }
        }
    }

    public final VEEditor getEditor() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 825);
        if (result.isSupported) {
            return (VEEditor) result.result;
        }
        return this.editor;
    }

    /**
     * Releasing first quits the old message thread and clears the field, so the replacement editor
     * is given a new thread.
     */
    public final VEEditor recreateEditor() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 814);
        if (result.isSupported) {
            return (VEEditor) result.result;
        }
        releaseEditor();
        return configureEditor();
    }

    private final void releaseEditor() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 816).isSupported) {
            return;
        }
        // The field keeps pointing at the destroyed instance until configureEditor assigns the new
        // editor.
        VEEditor vEEditor = this.editor;
        if (vEEditor != null) {
            vEEditor.destroy();
        }
        HandlerThread handlerThread = this.message_thread;
        if (handlerThread != null) {
            handlerThread.quit();
        }
        // Clearing the field is what makes configureEditor start a new thread on its next run.
        this.message_thread = null;
    }

    private final VEEditor createRawEditor() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 833);
        if (result.isSupported) {
            return (VEEditor) result.result;
        }
        // The config comes from NleConfigProvider.createConfig each time a raw editor is created.
        VEUserConfig createConfig = NleConfigProvider.INSTANCE.createConfig();
        if (this.surfaceView == null) {
            return new VEEditor(this.workSpace, createConfig);
        }
        return new VEEditor(this.workSpace, this.surfaceView, createConfig);
    }

    private final VEEditor configureEditor() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 817);
        if (result.isSupported) {
            return (VEEditor) result.result;
        }
        VEEditor createRawEditor = createRawEditor();
        createRawEditor.setAutoPrepare(false);
        // The fixed 30 set here is followed by setPreviewFps with the stored previewFps further
        // down.
        createRawEditor.setPreviewFps(30);
        createRawEditor.setLoopPlay(this.loopPlay);
        // An existing thread is reused, and a new one is started only after releaseEditor has
        // cleared the field.
        if (this.message_thread == null) {
            HandlerThread handlerThread = new HandlerThread("nle-ve-async");
            handlerThread.start();
            this.message_thread = handlerThread;
        }
        createRawEditor.setMessageHandlerLooper(this.message_thread != null ? this.message_thread.getLooper() : null);
        createRawEditor.setPreviewFps(this.previewFps);
        createRawEditor.enableSimpleProcessor(this.simpleProcessor);
        createRawEditor.setPageMode(this.pageMode);
        createRawEditor.setDldThrVal(this.dldThreshold);
        createRawEditor.setDldEnabled(this.dldEnabled);
        createRawEditor.setForceDetectForFirstFrameByClip(this.forceDetectFirstFrame);
        // The same dispatcher instance is attached to every editor this manager builds, which is
        // why the once-only flag lives on the manager.
        createRawEditor.setFirstFrameListener(this.firstFrameListener);
        if (this.videoOutputListener != null) {
            createRawEditor.setVideoOutputListener(this.videoOutputListener);
        }
        if (this.releaseListener != null) {
            // A stored release listener starts an asynchronous release of engine unit resources on
            // the new editor during configuration.
            createRawEditor.releaseEngineUnitResourceAsync(this.releaseListener);
        }
        if (this.infoListener != null) {
            createRawEditor.setOnInfoListener(this.infoListener);
        }
        if (this.errorListener != null) {
            createRawEditor.setOnErrorListener(this.errorListener);
        }
        if (this.mvListener != null) {
            createRawEditor.setListenerForMV(this.mvListener);
        }
        // The editor is stored only after all settings are applied, so until then getEditor
        // returns the previous instance.
        this.editor = createRawEditor;
        return createRawEditor;
    }

    /**
     * Stores the callback for editors built later and applies it at once to the current editor, if
     * there is one.
     */
    public final void setInfoListener(VECommonCallback callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 820).isSupported) {
            return;
        }
        this.infoListener = callback;
        VEEditor vEEditor = this.editor;
        if (vEEditor != null) {
            vEEditor.setOnInfoListener(callback);
        }
    }

    /**
     * Replaces the reference without configuring, releasing or destroying anything.
     */
    public final void setEditor(VEEditor editor) {
        if (PatchProxy.proxy(new Object[]{editor}, this, changeQuickRedirect, false, 822).isSupported) {
            return;
        }
        this.editor = editor;
    }

    public final void setFrameCallback(VEListener.FirstFrameListener callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 828).isSupported) {
            return;
        }
        this.frameCallback = callback;
    }

    /**
     * Sets previewFps and pageMode to -1 and turns on loopPlay, dldEnabled and
     * forceDetectFirstFrame; the editor and message thread start as null.
     */
    public EditorManager(String workSpace, SurfaceView surfaceView) {
        this.workSpace = workSpace;
        this.surfaceView = surfaceView;
        this.firstFrameReported = new AtomicBoolean(false);
        this.firstFrameListener = new FirstFrameDispatcher(this);
        this.previewFps = -1;
        this.loopPlay = true;
        this.pageMode = -1;
        this.dldEnabled = true;
        this.forceDetectFirstFrame = true;
    }
}

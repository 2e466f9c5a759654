/*
 * Ties a recorder's audio recorder, camera controller and engine to an Android lifecycle, with
 * each component created on first access through a Kotlin Lazy holder.
 * VERecorderImpl_LifecycleAdapter routes resume, pause and destroy events to onResume, onPause and
 * release. context and all three Lazy fields are read without null checks, so they must be set
 * before the first event arrives.
 */
package com.ss.android.ugc.asve.recorder;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.asve.AVEnvLogger;
import com.ss.android.ugc.asve.b.CertFactory;
import com.ss.android.ugc.asve.context.ExtraFlags;
import com.ss.android.ugc.asve.recorder.audio.AudioRecorder;
import com.ss.android.ugc.asve.recorder.camera.VECameraController;
import com.ss.android.vesdk.VERecorderEngine;

import kotlin.Lazy;
import kotlin.Metadata;

@Metadata
public final class VERecorderImpl implements LifecycleObserver {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Flags read on every resume and pause to decide whether recording and preview are enabled.
     */
    public ExtraFlags context;
    public Lazy<? extends AudioRecorder> audioRecorderLazy;
    public Lazy<? extends VECameraController> cameraLazy;
    public Lazy<? extends VERecorderEngine> veRecorderLazy;

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void onPause() {
        if(!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1444).isSupported) {
            // Only when recording is enabled without preview: the audio recorder is fetched, which
            // creates it if it does not exist yet, and a cert is requested from CertFactory with a
            // fixed key. The returned recorder itself is not used.
            if(this.context.isRecordingEnabled() && !this.context.isPreviewEnabled()) {
                this.getAudioRecorder();
                CertFactory.INSTANCE.createCert("bpea-audio_capture_tools_release_onpause");
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onResume() {
        if(!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1441).isSupported) {
            if(this.context.isRecordingEnabled()) {
                // bindContext runs on each resume while recording is enabled, before the audio
                // recorder is touched.
                RecorderUtilsKt.bindContext(this, this.context);
                if(!this.context.isPreviewEnabled()) {
                    this.getAudioRecorder();
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void release() {
        if(!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1448).isSupported) {
            AVEnvLogger.instance.error("camera ON_DESTROY ");
            // The camera is released before the engine. Calling getCamera or getVeRecorder here
            // creates a component that was never accessed, only to release it.
            this.getCamera().release();
            this.getVeRecorder().release();
        }
    }

    public AudioRecorder getAudioRecorder() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1435);
        // Lazy.getValue builds the recorder on the first call and returns the same object
        // afterwards, unless the proxy supplies a result.
        return proxy.isSupported?(AudioRecorder)proxy.result:this.audioRecorderLazy.getValue();
    }

    public VECameraController getCamera() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1434);
        return proxy.isSupported?(VECameraController)proxy.result:this.cameraLazy.getValue();
    }

    public final VERecorderEngine getVeRecorder() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1431);
        return proxy.isSupported?(VERecorderEngine)proxy.result:this.veRecorderLazy.getValue();
    }
}

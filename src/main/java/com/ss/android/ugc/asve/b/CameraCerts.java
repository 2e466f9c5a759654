/*
 * Holds a fixed set of permission certificates, each built once when the class initializes by
 * passing a token string to CertFactory.createCert. The tokens name camera and audio actions, such
 * as opening on resume or create, releasing on stop or destroy, double-tap or double-click
 * switching, stopping a recording and using or cancelling sound effects. Callers read the static
 * constants directly; only listenOnDestroyRelease also has an instance getter.
 */
package com.ss.android.ugc.asve.b;

import com.bytedance.bpea.basics.Cert;

import kotlin.Metadata;

@Metadata
public final class CameraCerts {
    /**
     * The singleton holds no state of its own and serves only to reach getListenOnDestroyRelease.
     */
    public static final CameraCerts INSTANCE = new CameraCerts();
    /**
     * Static initializers run in declaration order, and each calls through CertFactory.INSTANCE.
     * Class loading sets up CertFactory first, and a patched createCert result takes effect once,
     * at this point.
     */
    public static final Cert listenOnResumeOpen = CertFactory.INSTANCE.createCert("bpea-camera_tools_listen_onresume_open");
    public static final Cert listenOnStopRelease = CertFactory.INSTANCE.createCert("bpea-camera_tools_listen_onstop_release");
    public static final Cert listenOnCreateOpen = CertFactory.INSTANCE.createCert("bpea-camera_tools_listen_oncreate_open");
    public static final Cert surfaceViewCreateOpen = CertFactory.INSTANCE.createCert("bpea-camera_tools_surfaceview_oncreate_open");
    public static final Cert surfaceViewDestroyRelease = CertFactory.INSTANCE.createCert("bpea-camera_tools_surfaceview_destroy_release");
    public static final Cert detachSurfaceViewDestroyRelease = CertFactory.INSTANCE.createCert("bpea-camera_tools_detach_surfaceview_destroy_release");
    public static final Cert detachOnStopRelease = CertFactory.INSTANCE.createCert("bpea-camera_tools_detach_onstop_release");
    public static final Cert listenOnDestroyRelease = CertFactory.INSTANCE.createCert("bpea-camera_tools_listen_ondestroy_release");
    public static final Cert stealshowDoubleTapSwitch = CertFactory.INSTANCE.createCert("bpea-camera_tools_stealshow_record_double_tap_to_switch");
    public static final Cert recordDoubleTapSwitch = CertFactory.INSTANCE.createCert("bpea-camera_tools_record_double_tap_to_switch");
    public static final Cert recordDoubleClickSwitch = CertFactory.INSTANCE.createCert("bpea-camera_tools_record_double_click_to_switch");
    public static final Cert audioRecordStop = CertFactory.INSTANCE.createCert("bpea-audio_tools_record_stop");
    public static final Cert audioCancelSoundEffectBackground = CertFactory.INSTANCE.createCert("bpea-audio_tools_cancel_use_sound_effect_enter_background");
    public static final Cert voiceStickerCancelSoundEffect = CertFactory.INSTANCE.createCert("bpea-audio_tools_voice_sticker_cancel_use_sound_effect");
    public static final Cert voiceStickerUseSoundEffect = CertFactory.INSTANCE.createCert("bpea-audio_tools_voice_sticker_use_sound_effect");
    public static final Cert audioCancelSoundEffectOnStop = CertFactory.INSTANCE.createCert("bpea-audio_tools_cancel_use_sound_effect_onstop");
    public static final Cert captureRecordStop = CertFactory.INSTANCE.createCert("bpea-audio_capture_tools_record_stop");

    /**
     * Returns the same static constant that direct field access gives.
     */
    public Cert getListenOnDestroyRelease() {
        return listenOnDestroyRelease;
    }
}

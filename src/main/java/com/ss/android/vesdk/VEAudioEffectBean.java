package com.ss.android.vesdk;

/**
 * A voice effect as the editor takes it, read by Gson from the effect's JSON.
 */
public class VEAudioEffectBean {
}

package com.ss.android.vesdk.filterparam;

import com.ss.android.vesdk.VEAudioEffectBean;

/**
 * Stands for the VE editor SDK's audio effect filter parameter: the voice effect a clip's sound
 * is played through.
 */
public class VEAudioEffectFilterParam extends VEBaseFilterParam {
    public VEAudioEffectBean audioEffectBean;
}

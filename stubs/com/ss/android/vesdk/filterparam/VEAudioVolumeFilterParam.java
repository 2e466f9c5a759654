package com.ss.android.vesdk.filterparam;

/**
 * Stands for the VE editor SDK's volume filter parameter: the volume a clip plays at, 1 as
 * recorded.
 */
public class VEAudioVolumeFilterParam extends VEBaseFilterParam {
    public float volume = 1f;
}

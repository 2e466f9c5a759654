package com.ss.android.vesdk.filterparam;

/**
 * Stands for the VE editor SDK's fade filter parameter: how long a clip's sound fades in and out,
 * in milliseconds.
 */
public class VEAudioFadeFilterParam extends VEBaseFilterParam {
    public int fadeInLength;
    public int fadeOutLength;
}

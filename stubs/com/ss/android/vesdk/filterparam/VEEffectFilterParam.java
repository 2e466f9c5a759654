package com.ss.android.vesdk.filterparam;

/**
 * Stands for the VE editor SDK's effect filter parameter: an effect file and the composer tags it
 * is applied with.
 */
public class VEEffectFilterParam extends VEBaseFilterParam {
    public String effectPath;
    public String[] composerTags;
}

package com.ss.android.vesdk.filterparam;

/**
 * Stands for the VE editor SDK's base filter parameter: a filter put on a track or clip.
 */
public class VEBaseFilterParam {
}

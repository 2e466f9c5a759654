package com.ss.android.vesdk.filterparam;

/**
 * Stands for the VE editor SDK's base filter parameter: a filter put on a track or clip.
 */
public class VEBaseFilterParam {
    /**
     * 0: the filter covers the time range it is given; 1: it follows the clip it is put on.
     */
    public int filterDurationType;
}

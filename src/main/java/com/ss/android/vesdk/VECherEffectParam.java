package com.ss.android.vesdk;

/**
 * Parameters of an effect added to a range of the timeline.
 */
public class VECherEffectParam {
    /**
     * The effect resources laid over the range, one per segment; null when none is set.
     */
    public String[] matrix;
}

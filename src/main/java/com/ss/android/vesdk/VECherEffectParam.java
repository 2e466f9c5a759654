package com.ss.android.vesdk;

/**
 * Parameters of an effect added to a range of the timeline.
 */
public class VECherEffectParam {
}

package com.ss.android.vesdk.filterparam;

/**
 * Stands for the VE editor SDK's transition parameter: the transition effect between a clip and
 * the next, and how long it runs, in milliseconds.
 */
public class VETransitionFilterParam extends VEBaseFilterParam {
    /**
     * Whether the transition keeps its own duration or overlaps the clips by a variable time.
     */
    public enum TransitionType {
        TransitionType_DEFAULT,
        TransitionType_VARIABLE_TIME
    }

    public String transName;
    public int tranDuration;
    public int tranType;
}

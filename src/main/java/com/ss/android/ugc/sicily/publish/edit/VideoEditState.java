package com.ss.android.ugc.sicily.publish.edit;

import androidx.lifecycle.s;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

/**
 * Shared edit state in static fields. The bounds start at 50 and 100.
 */
@Metadata
public final class VideoEditState {

    public static ChangeQuickRedirect patchRedirect;
    public static final VideoEditState instance;
    public static int currentValue;
    public static int maxValue;
    public static s<Integer> primaryLiveData = new s<>();
    public static s<Integer> secondaryLiveData = new s<>();
    public static int minValue;
    public static s<Integer> tertiaryLiveData = new s<>();

    public final void setCurrentValue(int value) {
        if (!PatchProxy.proxy(new Object[]{new Integer(value)}, this, patchRedirect, false, 55953).isSupported) {
            currentValue = kotlin.ranges.RangesKt.c(value, currentValue);
        }
    }

    static {
        VideoEditState videoEditState = new VideoEditState();
        instance = videoEditState;
        maxValue = 100;
        minValue = 50;
        // This must run after minValue is set, or currentValue would start at 0 instead of 50.
        currentValue = minValue;
    }
}

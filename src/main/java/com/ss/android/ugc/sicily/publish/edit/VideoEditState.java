/*
 * Process-wide edit state: a current value that starts at minValue 50 and is only raised through
 * setCurrentValue, a maxValue of 100, and three Integer LiveData holders that start empty. The
 * singleton instance is the receiver for setCurrentValue.
 */
package com.ss.android.ugc.sicily.publish.edit;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class VideoEditState {

    public static ChangeQuickRedirect patchRedirect;
    public static final VideoEditState instance;
    public static int currentValue;
    public static int maxValue;
    public static MutableLiveData<Integer> primaryLiveData = new MutableLiveData<>();
    public static MutableLiveData<Integer> secondaryLiveData = new MutableLiveData<>();
    public static int minValue;
    public static MutableLiveData<Integer> tertiaryLiveData = new MutableLiveData<>();

    public final void setCurrentValue(int value) {
        if (!PatchProxy.proxy(new Object[]{new Integer(value)}, this, patchRedirect, false, 55953).isSupported) {
            // Only raises the value, because coerceAtLeast keeps the larger of the two. Starting
            // from 50, a call with 70 stores 70, and a later call with 60 leaves 70. maxValue is
            // not applied here.
            currentValue = kotlin.ranges.RangesKt.coerceAtLeast(value, currentValue);
        }
    }

    static {
        VideoEditState videoEditState = new VideoEditState();
        instance = videoEditState;
        maxValue = 100;
        minValue = 50;
        // The start value is taken from minValue, so it is 50.
        currentValue = minValue;
    }
}

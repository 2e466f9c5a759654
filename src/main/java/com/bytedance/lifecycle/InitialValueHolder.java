/*
 * Wraps a MutableLiveData that is seeded at construction with the given value, so its first
 * observers get that value instead of nothing.
 */
package com.bytedance.lifecycle;

import androidx.lifecycle.MutableLiveData;

/**
 * Auto default value for LiveData
 */
public class InitialValueHolder<T> {
    public MutableLiveData<T> liveData;

    public InitialValueHolder(T initialValue) {
        liveData = new MutableLiveData<>();
        // MutableLiveData.setValue must run on the main thread, so this holder has to be
        // constructed there.
        liveData.setValue(initialValue);
    }
}

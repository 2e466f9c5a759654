package com.bytedance.android.monitorV2.entity;

/**
 * Decides whether a monitor event is kept by sampling.
 */
public interface EventSampler {
}

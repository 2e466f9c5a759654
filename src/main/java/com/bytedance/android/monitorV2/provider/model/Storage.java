package com.bytedance.android.monitorV2.provider.model;

/**
 * Where the monitor keeps its data on the device.
 */
public class Storage {
}

package com.bytedance.android.monitorV2.provider.model;

/**
 * A report of the monitor's state.
 */
public class Report {
}

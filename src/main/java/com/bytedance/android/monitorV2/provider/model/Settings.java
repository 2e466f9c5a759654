package com.bytedance.android.monitorV2.provider.model;

/**
 * The monitor's switches and sample rates.
 */
public class Settings {
}

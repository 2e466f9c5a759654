package com.ss.android.vesdk;

/**
 * Options an editor is created with.
 */
public class VEUserConfig {
}

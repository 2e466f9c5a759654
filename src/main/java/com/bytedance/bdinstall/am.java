package com.bytedance.bdinstall;

/**
 * How many of the common params a request gets: L0 is the full set.
 */
public enum am {
    L0,
    L1
}

package com.ss.android.ugc.netdetect;

/**
 * Outcome of one network diagnosis.
 */
public enum DetectStatus {
    NETWORK_GOOD,
    NO_NETWORK
}

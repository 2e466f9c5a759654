package com.bytedance.crash;

/**
 * The kinds of crash a callback can be registered for; ALL takes every kind.
 */
public enum CrashType {
    JAVA,
    NATIVE,
    ANR,
    LAUNCH,
    ALL,
}

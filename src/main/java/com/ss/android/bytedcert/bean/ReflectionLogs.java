package com.ss.android.bytedcert.bean;

/**
 * What the reflection liveness library reports of a detection, filled by native_RL_GetLogs: the
 * frames it kept and its log text.
 */
public class ReflectionLogs {
    public byte[][] frames;
    public String log;
}

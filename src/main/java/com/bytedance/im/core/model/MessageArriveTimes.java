package com.bytedance.im.core.model;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The times one received message reached each stage, keyed by ArriveStage (or a reporter's own
 * point ids).
 */
public class MessageArriveTimes {
    public final ConcurrentHashMap<Integer, Long> timestamps = new ConcurrentHashMap<>();
}

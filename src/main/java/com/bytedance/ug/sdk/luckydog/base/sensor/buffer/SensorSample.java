/*
 * One timestamped three-axis reading with its flag and next link.
 */
package com.bytedance.ug.sdk.luckydog.base.sensor.buffer;

/**
 * 单条采样数据
 */
public class SensorSample {

    public long timestamp;
    public boolean flagged;
    public float valueX, valueY, valueZ;
    public SensorSample next;
}

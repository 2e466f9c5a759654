/*
 * Keeps a free list of spare samples linked through their next field; obtain pops the head or
 * allocates a new one, and recycle pushes one back.
 */
package com.bytedance.ug.sdk.luckydog.base.sensor.buffer;

/**
 * 采样点对象池，复用采样对象。
 */
public class SamplePool {

    public SensorSample head;

    public SensorSample obtain() {
        SensorSample sample = head;
        if (sample == null) {
            return new SensorSample();
        }
        head = sample.next;
        return sample;
    }

    public void recycle(SensorSample sample) {
        sample.next = head;
        head = sample;
    }
}

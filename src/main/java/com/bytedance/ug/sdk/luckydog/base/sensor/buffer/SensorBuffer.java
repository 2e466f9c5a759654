/*
 * Holds recent sensor samples in time order as a singly linked list from first to last, and reuses
 * sample objects through its own pool. Each addSample first drops samples older than the new
 * timestamp minus maxSpanNanos and then appends. count and flaggedCount are kept in step with the
 * list, so isStable can judge the window without walking it.
 */
package com.bytedance.ug.sdk.luckydog.base.sensor.buffer;

import android.hardware.SensorEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * 滑动窗口传感器数据缓冲区。
 * <p>
 * 基于单链表实现有序样本存储，维护最大时间跨度（maxSpanNanos）和最小时间跨度（minSpanNanos）。
 * 提供 {@link #isStable()} 判断窗口内标记样本是否稳定，
 * 提供 {@link #toList()} 获取采样快照。
 */
public class SensorBuffer {

    public final SamplePool pool = new SamplePool();
    public SensorSample first;
    public SensorSample last;
    public long maxSpanNanos = 1000000000L; // 1s
    public long minSpanNanos = 250000000L;  // 0.25s
    public int count;
    public int flaggedCount;

    public SensorBuffer() {
    }

    /**
     * 由外部注入时间跨度。
     *
     * @param minSpanNanos 最小时间跨度（纳秒）
     * @param maxSpanNanos 最大时间跨度（纳秒）
     */
    public void configure(long minSpanNanos, long maxSpanNanos) {
        this.minSpanNanos = minSpanNanos;
        this.maxSpanNanos = maxSpanNanos;
    }

    /**
     * 添加采样点，自动淘汰窗口外的旧数据。
     *
     * @param event      传感器事件（可为 null）
     * @param timestamp  纳秒级时间戳
     * @param flagged    该采样是否被标记
     */
    public void addSample(SensorEvent event, long timestamp, boolean flagged) {
        // Eviction runs before the append, so the cutoff comes from the new timestamp: at 5.0 s
        // with a 1 s span, samples before 4.0 s are dropped.
        evictBefore(timestamp - maxSpanNanos);

        SensorSample sample = pool.obtain();
        sample.timestamp = timestamp;
        sample.flagged = flagged;
        if (event != null && event.values.length >= 3) {
            sample.valueX = event.values[0];
            sample.valueY = event.values[1];
            sample.valueZ = event.values[2];
        }
        // A pooled sample still carries its old link, so the link is cut before the sample becomes
        // the tail.
        sample.next = null;

        if (last == null) {
            last = sample;
        } else {
            last.next = sample;
            last = sample;
        }
        if (first == null) {
            first = sample;
        }
        count++;
        if (flagged) {
            flaggedCount++;
        }
    }

    /**
     * 移除时间戳早于截止时间的采样，保证窗口内至少保留 3 个样本。
     *
     * @param cutoffNanos 截止时间戳
     */
    public void evictBefore(long cutoffNanos) {
        // Requiring at least four samples makes eviction stop at three survivors, so a long gap
        // between readings never empties the window.
        while (count >= 4 && first != null && first.timestamp < cutoffNanos) {
            SensorSample evicted = first;
            if (evicted.flagged) {
                flaggedCount--;
            }
            count--;

            first = evicted.next;
            if (first == null) {
                last = null;
            }
            pool.recycle(evicted);
        }
    }

    /**
     * 判断窗口是否稳定：
     * 当窗口跨度 ≥ minSpanNanos 且标记样本占比约 ≥ 75% 时返回 true。
     *
     * @return 窗口是否处于稳定状态
     */
    public boolean isStable() {
        if (last == null || first == null) {
            return false;
        }
        // The threshold is count/2 plus count/4, each rounded down: with 10 samples it needs 7
        // flagged, and with 4 it needs 3.
        return last.timestamp - first.timestamp >= minSpanNanos
                && flaggedCount >= (count >> 1) + (count >> 2);
    }

    /**
     * 返回当前窗口内的采样快照列表。
     *
     * @return 采样列表
     */
    public List<SensorSample> toList() {
        // The list holds the buffer's own sample objects, so a later eviction or clear returns
        // them to the pool, where they can be reused.
        List<SensorSample> result = new ArrayList<>();
        for (SensorSample s = first; s != null; s = s.next) {
            result.add(s);
        }
        return result;
    }

    /**
     * 清空缓冲区，将所有采样回收至对象池。
     */
    public void clear() {
        while (first != null) {
            SensorSample sample = first;
            first = sample.next;
            pool.recycle(sample);
        }
        last = null;
        count = 0;
        flaggedCount = 0;
    }
}

/*
 * Collects per-call durations into a bounded list and forwards block events to a listener.
 * recordCost keeps the first start time it sees and appends scaled durations while holding the
 * instance lock. recordBlock passes straight to the monitor field, so the caller has to assign
 * that field before the first block is reported.
 */
package com.bytedance.apm.trace.block;

import com.bytedance.apm.block.monitor.BlockMonitor;

import java.util.LinkedList;

public class BlockRecorder {
    public static final Long minCostMillis = 200L;

    public static final Long maxCostMillis = 1000L;

    public static BlockMonitor blockMonitor;

    public BlockMonitor.BlockListener monitor;

    public LinkedList<Integer> costs = new LinkedList<>();
    public long startTime;


    public static void setBlockMonitor(BlockMonitor blockMonitor) {
        BlockRecorder.blockMonitor = blockMonitor;
    }

    public void recordCost(long startTime, long endTime) {
        long diff = endTime - startTime;
        // The first start time is kept even when this call's duration turns out negative and is
        // skipped below.
        if (this.startTime == 0) {
            this.startTime = startTime;
        }
        if (diff < 0) {
            return;
        }
        synchronized (this) {
            // 超过上限时丢弃最早的记录
            if (costs.size() > 20 * 1000) {
                costs.poll();
            }
            // The duration is stored times 100, so a 5 ms cost is stored as 500.
            costs.add((int) (diff) * 100);
        }
    }

    public void recordBlock(long blockCost, boolean needDump) {
        monitor.onBlock(blockCost, needDump);
    }
}

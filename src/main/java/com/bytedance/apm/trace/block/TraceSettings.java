/*
 * Static front for block tracing: the start, end and current-block calls pass straight to
 * BlockTracer. The enabled flag is stored here, but none of these methods reads it.
 */
package com.bytedance.apm.trace.block;

import com.bytedance.apm.block.BlockTracer;

public class TraceSettings {
    public static final Long minCostMillis = 200L;

    public static final Long maxCostMillis = 1000L;

    public static boolean enabled;

    public static String getCurrentBlock() {
        return BlockTracer.currentBlock();
    }

    public static void startBlock(String scene) {
        BlockTracer.startBlock(scene);
    }

    public static void endBlock(String scene) {
        BlockTracer.endBlock(scene);
    }


    public static void setEnabled(boolean enabled) {
        TraceSettings.enabled = enabled;
    }


}

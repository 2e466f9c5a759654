package com.bytedance.apm.block.monitor;

/**
 * Watches the main thread for blocks; its listener is told the cost of each block found.
 */
public class BlockMonitor {
    public interface BlockListener {
        /** needDump: whether the block was long enough for its stack to be kept. */
        void onBlock(long blockCost, boolean needDump);
    }
}

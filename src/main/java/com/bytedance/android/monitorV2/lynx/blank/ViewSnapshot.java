/*
 * Holds a per-view record of the template URL, size, opacity percentage, blank ratio and the
 * blocks that a blank check found.
 */
package com.bytedance.android.monitorV2.lynx.blank;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;

@Metadata
public final class ViewSnapshot {

    public String templateUrl;
    public float ratio;
    public int width;
    public int height;
    public int alphaPercent;
    /**
     * Stays null until the first block is added.
     */
    public List<ViewSnapshot.BlockInfo> blocks;

    @Metadata
    public static final class BlockInfo {

        public int left;
        public int right;
        public int top;
        public int bottom;
        public String className;
        public float alpha;
        public float scaleX;
        public float scaleY;
        public int visibility;
        /**
         * Holds the classification code for content blocks and stays 0 for blocks recorded as
         * invisible.
         */
        public int backgroundColor;
    }

    public final void addBlock(ViewSnapshot.BlockInfo block) {
        // A null block is ignored rather than stored.
        if (block == null) {
            return;
        }
        if (this.blocks == null) {
            this.blocks = new ArrayList<>();
        }
        List<ViewSnapshot.BlockInfo> blocks = this.blocks;
        blocks.add(block);
    }
}

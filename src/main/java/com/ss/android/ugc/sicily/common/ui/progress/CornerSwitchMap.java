/*
 * Translates each StoryProgressBar.Corner constant's ordinal into a fixed case number, 1 to 4, for
 * switch statements. The order runs clockwise from TOP_LEFT; any Corner constant not assigned here
 * reads as 0.
 */
package com.ss.android.ugc.sicily.common.ui.progress;

public final class CornerSwitchMap {
    public static final int[] $SwitchMap$com$ss$android$ugc$sicily$common$ui$progress$StoryProgressBar$Corner = new int[StoryProgressBar.Corner.values().length];

    static {
        $SwitchMap$com$ss$android$ugc$sicily$common$ui$progress$StoryProgressBar$Corner[StoryProgressBar.Corner.TOP_LEFT.ordinal()] = 1;
        $SwitchMap$com$ss$android$ugc$sicily$common$ui$progress$StoryProgressBar$Corner[StoryProgressBar.Corner.TOP_RIGHT.ordinal()] = 2;
        $SwitchMap$com$ss$android$ugc$sicily$common$ui$progress$StoryProgressBar$Corner[StoryProgressBar.Corner.BOTTOM_RIGHT.ordinal()] = 3;
        $SwitchMap$com$ss$android$ugc$sicily$common$ui$progress$StoryProgressBar$Corner[StoryProgressBar.Corner.BOTTOM_LEFT.ordinal()] = 4;
    }
}

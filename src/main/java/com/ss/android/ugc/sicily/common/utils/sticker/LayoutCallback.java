package com.ss.android.ugc.sicily.common.utils.sticker;

/**
 * Gives the size and margins the interaction sticker layer takes, read when the layer is laid out.
 */
public interface LayoutCallback {
    LayoutResult getLayout();

    final class LayoutResult {
        public final int width;
        public final int height;
        public int leftMargin;
        public int topMargin;

        public LayoutResult(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}

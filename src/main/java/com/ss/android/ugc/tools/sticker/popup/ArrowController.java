package com.ss.android.ugc.tools.sticker.popup;

import android.view.View;

/**
 * Builds the bubble that wraps the popup's content and points its arrow at the anchor.
 */
public interface ArrowController {
    void resetArrow();

    BubbleLayout getBubble();

    void attachArrowTo(View view);

    void setArrowListener(TextBubble.Callback2 callback);
}

package com.ss.android.ugc.aweme.editSticker.text.template;

import com.ss.android.ugc.tools.sticker.model.Stickable;

/**
 * A text template sticker on the canvas, told of the touches its gesture handler receives.
 */
public interface TextTemplateStickerInfo extends Stickable {
    void onDown();

    void onMove(float x, float y);
}

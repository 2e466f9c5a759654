/*
 * Hooks called at the start and at the finish of a text sticker action.
 */
package com.ss.android.ugc.aweme.editSticker.text.callback;

public interface TextStickerActionListener {

    void onStart();

    void onFinish();
}

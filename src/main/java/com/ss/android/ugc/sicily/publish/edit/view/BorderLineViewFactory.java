package com.ss.android.ugc.sicily.publish.edit.view;

/**
 * Makes the border lines drawn around a sticker being edited; the sticker-edit settings
 * (EditStickerConfig) carry one.
 */
public interface BorderLineViewFactory {
}

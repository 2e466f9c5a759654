package com.ss.android.ugc.sicily.publish.edit.view;

/**
 * The border-line factory EditStickerConfig takes when none is given.
 */
public class DefaultBorderLineViewFactory implements BorderLineViewFactory {
}

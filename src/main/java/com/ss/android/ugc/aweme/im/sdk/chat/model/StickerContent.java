package com.ss.android.ugc.aweme.im.sdk.chat.model;

/**
 * A sticker card message; its holder shows the card as sent and reads no field of its own.
 */
public class StickerContent extends BaseContent {
}

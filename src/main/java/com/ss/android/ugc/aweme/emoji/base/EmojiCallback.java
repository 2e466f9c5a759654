package com.ss.android.ugc.aweme.emoji.base;

/**
 * Base of the options an emoji panel is built with; each kind of panel extends it with its own.
 */
public class EmojiCallback {
}

/*
 * Empty marker event posted each time EmojiPagerSource fills a page.
 */
package com.ss.android.ugc.aweme.emoji.page;

public final class EmojiRefreshEvent {
}

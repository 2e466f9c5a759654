package com.ss.android.ugc.aweme.im.sdk.chat;

/**
 * Long-press types of the chat rows that have no number among the message types: the
 * subscription card tags its bubble with baseCode, and the long-press menu lets such a card be
 * forwarded but not deleted.
 */
public final class ViewHolderFactory {
    public static final int baseCode = 40;

    private ViewHolderFactory() {
    }
}

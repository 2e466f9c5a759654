/*
 * Single-method callback whose refresh takes no arguments and returns nothing.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.reply.callback;

import kotlin.Metadata;

@Metadata
public interface ReplyRefreshListener {
    void refresh();
}

/*
 * Callback for a clicked channel view, its channel and an index; the controller passes index 0 for
 * anchor clicks.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.bar;

import android.view.View;

import com.ss.android.ugc.aweme.im.sdk.chat.input.channel.BaseChannel;

import kotlin.Metadata;

@Metadata
public interface ChannelClickListener {
    void onChannelClick(View view, BaseChannel baseChannel, int i);
}

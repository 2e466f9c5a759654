/*
 * Abstract input-panel entry that keeps the InputPanelParams it was built with and makes each
 * subclass supply its type number, availability check, icon and title resources, and string key.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.channel;

import android.content.Context;

import com.ss.android.ugc.aweme.im.sdk.chat.input.params.InputPanelParams;

import kotlin.Metadata;

@Metadata
public abstract class ChatChannel {
    public final InputPanelParams inputHost;

    public abstract int getChannelType();

    public abstract boolean isAvailable(Context context);

    public abstract int getIconRes();

    public abstract int getTitleRes();

    public abstract String getChannelKey();

    public ChatChannel(InputPanelParams inputHost) {
        this.inputHost = inputHost;
    }
}

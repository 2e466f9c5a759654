// Stands for the entry of the maker's WebSocket channel SDK (wschannel): set up once with a
// listener, and released with every channel it registered.
package com.bytedance.common.wschannel;

import android.content.Context;

import com.bytedance.common.wschannel.app.OnMessageReceiveListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class WsChannelSdk {
    static final List<WsChannel> channels = new CopyOnWriteArrayList<>();
    /** Used for channels registered without a listener of their own. */
    static volatile OnMessageReceiveListener defaultListener;

    private WsChannelSdk() {
    }

    public static void init(Context appContext, OnMessageReceiveListener listener) {
        defaultListener = listener;
    }

    public static void release() {
        for (WsChannel channel : channels) {
            channel.unregister();
        }
    }
}

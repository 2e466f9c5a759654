package com.ss.android.ugc.aweme.common.event;

/**
 * Posted on the event bus when the network changes: the new network type (0 none, 1 mobile, 2
 * wifi).
 */
public class NetworkEvent {
    public final int networkType;

    public NetworkEvent(int networkType) {
        this.networkType = networkType;
    }
}

/*
 * Immutable value for one state of the long-lived channel: its ConnectionState, URL and session
 * id, each of which may be null. Equality, hashing and toString all cover the same three fields,
 * so two instances built from equal values compare equal and hash alike.
 */
package com.bytedance.ies.im.core.api.ws;

import com.bytedance.common.wschannel.event.ConnectionState;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 长链状态信息
 */
@Metadata
public final class WsStateInfo {

    public static final Companion companion = new Companion(null);
    /**
     * Shared placeholder with CONNECTION_UNKNOWN state and null url and sessionId, assigned in the
     * static block at the end of the class.
     */
    public static final WsStateInfo EMPTY;
    public final ConnectionState state;
    public final String url;
    public final String sessionId;

    @Metadata
    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public WsStateInfo(ConnectionState state, String url, String sessionId) {
        this.state = state;
        this.url = url;
        this.sessionId = sessionId;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference is equal without a field check; otherwise all three fields must
        // match, and null matches only null.
        if (this != other) {
            if (!(other instanceof WsStateInfo)) return false;
            WsStateInfo that = (WsStateInfo) other;
            if (!Intrinsics.areEqual(this.state, that.state) || !Intrinsics.areEqual((Object) this.url, (Object) that.url) || !Intrinsics.areEqual((Object) this.sessionId, (Object) that.sessionId)) return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the field hashes as ((state*31)+url)*31+sessionId, with null counting as 0; with
        // url and sessionId both null, as in EMPTY, the result is the state hash times 961.
        int result = (this.state != null ? this.state.hashCode() : 0) * 31;
        String value = this.url;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.sessionId;
        return result + (value != null ? value.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "WsStateInfo(state=" + this.state + ", url=" + this.url + ", sessionId=" + this.sessionId + ")";
    }

    static {
        ConnectionState state = ConnectionState.CONNECTION_UNKNOWN;

        EMPTY = new WsStateInfo(state, null, null);
    }
}

package com.ss.android.ugc.aweme.im.sdk.socket;

/**
 * An IM frame taken off the long link by ImMessageDecoder: its method and its payload with the
 * payload's encoding and type.
 */
public class ImMessage {
    public int method;
    public byte[] payload;
    public String payloadEncoding;
    public String payloadType;
}

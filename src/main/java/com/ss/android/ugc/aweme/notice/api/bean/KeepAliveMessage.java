package com.ss.android.ugc.aweme.notice.api.bean;

/**
 * The keep-alive frame of the long link (method 1), read from its JSON payload.
 */
public class KeepAliveMessage {
}

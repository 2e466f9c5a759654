package com.ss.android.ugc.aweme.notice.api.bean;

/**
 * A live frame of the long link (service 7, method 1), read from its JSON payload.
 */
public class LiveMessage {
}

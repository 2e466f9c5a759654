package com.ss.android.ugc.aweme.im.service.model;

import java.io.Serializable;

/**
 * Timing of a text message that is sent later rather than at once; senders that send at once
 * ignore it.
 */
public class TimingTextInfo implements Serializable {
}

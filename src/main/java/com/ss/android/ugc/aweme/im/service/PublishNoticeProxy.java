package com.ss.android.ugc.aweme.im.service;

/**
 * The host's say on whether a notice push may show while the user is publishing.
 */
public interface PublishNoticeProxy {
    boolean isAllowed();
}

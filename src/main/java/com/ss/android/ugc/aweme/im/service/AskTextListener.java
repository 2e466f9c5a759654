package com.ss.android.ugc.aweme.im.service;

/**
 * Told the outcome of an ask-text message that IIMService.sendAskTextMsg sends.
 */
public interface AskTextListener {
}

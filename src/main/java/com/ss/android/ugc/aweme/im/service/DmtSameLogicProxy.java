package com.ss.android.ugc.aweme.im.service;

/**
 * The logic the host shares with the IM screens, found through the service locator; null where
 * the host registers none.
 */
public interface DmtSameLogicProxy {
}

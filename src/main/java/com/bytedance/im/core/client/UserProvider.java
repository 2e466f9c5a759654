package com.bytedance.im.core.client;

/**
 * Tells the IM SDK which user is signed in.
 */
public interface UserProvider {
    long getUserId();
}

package com.bytedance.im.core.client;

/**
 * What the host knows of the signed-in user's session that the server asks about.
 */
public class SessionConfig {
    /** The user signed up in this session. */
    public volatile boolean newUser;

    public boolean isNewUser() {
        return newUser;
    }
}

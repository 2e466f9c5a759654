package com.bytedance.ies.bullet.service.base;

/**
 * Per-session settings of a uri being opened.
 */
public class SessionConfig {

    /**
     * A config being put together; it is used as the config itself.
     */
    public static class Builder extends SessionConfig {
    }
}

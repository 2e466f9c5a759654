package com.bytedance.ies.bullet.service.base.utils;

import java.util.UUID;

/**
 * Makes the ids that tell container sessions apart.
 */
public final class SessionIdGenerator {
    private SessionIdGenerator() {
    }

    public static String generateSessionId() {
        return UUID.randomUUID().toString();
    }
}

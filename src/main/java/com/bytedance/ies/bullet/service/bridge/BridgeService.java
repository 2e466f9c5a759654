package com.bytedance.ies.bullet.service.bridge;

/**
 * The bridge environment a kit gives a session's page.
 */
public interface BridgeService {
}

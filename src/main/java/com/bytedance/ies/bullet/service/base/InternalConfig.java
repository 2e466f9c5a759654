package com.bytedance.ies.bullet.service.base;

/**
 * Settings a ServiceRegistry keeps for bullet's own use, read by the popup service.
 */
public class InternalConfig {
}

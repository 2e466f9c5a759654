package com.bytedance.ies.bullet.service.base;

/**
 * The host environment a ServiceRegistry describes to the bullet environment service.
 */
public class Environment {
}

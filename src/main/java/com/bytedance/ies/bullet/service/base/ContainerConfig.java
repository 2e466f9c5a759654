package com.bytedance.ies.bullet.service.base;

/**
 * The host's settings for the bullet containers it opens, handed by a ServiceRegistry to the
 * container service.
 */
public class ContainerConfig {
}

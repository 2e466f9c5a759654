package com.bytedance.ies.bullet.service.base.lifecycle;

/**
 * The params a Lynx view was attached with.
 */
public interface LynxParams {
}

package com.bytedance.ies.bullet.service.session;

/**
 * The state of one page load.
 */
public interface IBulletSession {
}

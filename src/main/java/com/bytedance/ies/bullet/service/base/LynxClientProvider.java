package com.bytedance.ies.bullet.service.base;

import com.bytedance.ies.bullet.service.base.lifecycle.BulletLifecycle;

/**
 * Gives the client that receives the Lynx view's events; may return null.
 */
public interface LynxClientProvider {
    BulletLifecycle getLynxClient();
}

/*
 * Implements the web handler service with empty callbacks, so onCallback ignores its argument and
 * onClose has no effect.
 */
package com.bytedance.ies.bullet.service.fallback;

import com.bytedance.ies.bullet.service.base.impl.BaseBulletService;
import com.bytedance.ies.bullet.service.base.web.IWebHandler;

import kotlin.Metadata;

@Metadata
public final class NoopWebHandler extends BaseBulletService implements IWebHandler {
    @Override // com.bytedance.ies.bullet.service.base.web.IWebHandler
    public void onCallback(Object obj) {
    }

    @Override // com.bytedance.ies.bullet.service.base.web.IWebHandler
    public void onClose() {
    }
}

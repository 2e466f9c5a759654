/*
 * Creates preload sessions under a bundle name, which defaults to "bullet.preload" when the
 * handler is built with no argument. createPreloadSession uses the caller's name when one is given
 * and otherwise falls back to the handler's own name.
 */
package com.bytedance.ies.bullet.service.preload;

import com.bytedance.ies.bullet.core.cache.ServiceContainer;
import com.bytedance.ies.bullet.service.base.impl.BaseBulletService;
import com.bytedance.ies.bullet.service.base.web.IPreloadService;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class PreloadHandler extends BaseBulletService implements IPreloadService {
    public static final Companion Companion = new Companion(null);
    public final String bundleName;

    public PreloadHandler(String bundleName) {
        this.bundleName = bundleName;
    }

    @Override // com.bytedance.ies.bullet.service.base.web.IPreloadService
    public Object createPreloadSession(Object obj, String str) {
        // A null name falls back to the constructor's bundle name; a non-null first argument that
        // is not a ServiceContainer makes the cast throw ClassCastException.
        if (str == null) {
            str = this.bundleName;
        }
        return new PreloadSession(str, (ServiceContainer) obj);
    }

    public /* synthetic */ PreloadHandler(String bundleName, int mask, DefaultConstructorMarker marker) {
        // Bit 1 of the mask marks the name as omitted, so the no-argument constructor passes mask
        // 1 and gets "bullet.preload" in place of the null it supplies.
        this((mask & 1) != 0 ? "bullet.preload" : bundleName);
    }

    public PreloadHandler() {
        this(null, 1, null);
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}

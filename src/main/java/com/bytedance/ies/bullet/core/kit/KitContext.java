/*
 * Context handed to a kit. It combines logging, lifecycle and context callbacks with the page's
 * params-provider class and a sink for named-value events. Nested helpers supply a shared
 * full-screen layout and forward kit logging to the BulletLogger defaults, passing the context
 * itself as the logger.
 */
package com.bytedance.ies.bullet.core.kit;

import android.view.ViewGroup;

import com.bytedance.ies.bullet.core.bridge.node.NamedValue;
import com.bytedance.ies.bullet.service.base.ContextCallbacks;
import com.bytedance.ies.bullet.service.base.KitLifecycle;
import com.bytedance.ies.bullet.service.base.ParamsProvider;
import com.bytedance.ies.bullet.service.base.log.BulletLogger;
import com.bytedance.ies.bullet.service.base.log.LoadStage;

import kotlin.Metadata;

@Metadata
public interface KitContext extends BulletLogger, KitLifecycle, ContextCallbacks {
    public static final KitDefaults DEFAULTS = KitDefaults.INSTANCE;

    Class<? extends ParamsProvider> getPageClass();

    void onEvent(NamedValue namedValue);

    @Metadata
    public final class KitDefaults {
        public static final KitDefaults INSTANCE = new KitDefaults();
        /**
         * -1 is ViewGroup.LayoutParams.MATCH_PARENT, used for both width and height, so a view
         * given these params fills its parent; one instance is shared by every user.
         */
        public static final ViewGroup.LayoutParams FULL_SCREEN_PARAMS = new ViewGroup.LayoutParams(-1, -1);
    }

    @Metadata
    public final class KitLogger {
        public static void logEvent(KitContext kitContext, String str, LoadStage loadStage, String str2) {
            BulletLogger.LoggerDefaults.logEvent(kitContext, str, loadStage, str2);
        }

        public static void logError(KitContext kitContext, Throwable th, String str) {
            BulletLogger.LoggerDefaults.logError(kitContext, th, str);
        }
    }
}

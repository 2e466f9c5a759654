// Stands for the router relocated into the IM SaaS SDK: the same routes as the app's SmartRouter,
// to which it hands every call.
package imsaas.com.bytedance.router;

import android.content.Context;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;

public final class PrivacySettingsRouter {
    private PrivacySettingsRouter() {
    }

    public static SmartRoute buildRoute(Context context, String url) {
        return SmartRouter.buildRoute(context, url);
    }

    public static void open(Context context, String url) {
        SmartRouter.buildRoute(context, url).open();
    }
}

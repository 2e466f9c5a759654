// Stand-in for the maker's routing SDK (SmartRouter): maps routes ("//host/path" under the
// configured schemes) to Activity classes and starts them; interceptors see each route first.
package com.bytedance.router;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.router.interceptor.IInterceptor;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SmartRouter {
    private static final String TAG = "SmartRouter";
    private static final RoutesConfig config = new RoutesConfig();
    private static final List<IInterceptor> interceptors = new CopyOnWriteArrayList<>();
    private static Context appContext;

    private SmartRouter() {
    }

    public static void init(Context context) {
        appContext = context == null ? null : context.getApplicationContext();
    }

    public static RoutesConfig configRouter(String scheme) {
        config.setScheme(scheme);
        return config;
    }

    public static void addInterceptor(IInterceptor interceptor) {
        interceptors.add(interceptor);
    }

    public static void addRoute(String route, String activityClassName) {
        config.addRoute(route, activityClassName);
    }

    public static SmartRoute buildRoute(Context context, String url) {
        return new SmartRoute(context, url);
    }

    // True when the router takes the url's scheme and an interceptor or a registered route serves it.
    public static boolean canOpen(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        RouteIntent routeIntent = new RouteIntent(config.normalize(url));
        if (!config.acceptsScheme(routeIntent.getScheme())) {
            return false;
        }
        for (IInterceptor interceptor : interceptors) {
            if (interceptor.matchInterceptRules(routeIntent)) {
                return true;
            }
        }
        return config.getRouteClass(routeIntent.getUrl()) != null;
    }

    public static boolean isSmartIntent(Intent intent) {
        return intent instanceof SmartIntent;
    }

    // The launch intent of an Activity started straight from a link also gets the link's query
    // parameters as extras, as when the router starts it.
    public static Intent smartIntent(Intent intent) {
        return new SmartIntent(intent);
    }

    static void open(Context context, String url, Bundle extras, int flags, Bundle animation, int requestCode) {
        Context from = context != null ? context : appContext;
        if (from == null || TextUtils.isEmpty(url)) {
            return;
        }
        RouteIntent routeIntent = new RouteIntent(config.normalize(url));
        if (!config.acceptsScheme(routeIntent.getScheme())) {
            return;
        }
        for (IInterceptor interceptor : interceptors) {
            if (interceptor.matchInterceptRules(routeIntent) && interceptor.onInterceptRoute(from, routeIntent)) {
                return;
            }
        }
        Intent intent = buildIntent(from, routeIntent, extras, flags);
        if (intent == null) {
            return;
        }
        try {
            if (requestCode >= 0 && from instanceof Activity) {
                ((Activity) from).startActivityForResult(intent, requestCode, animation);
            } else {
                from.startActivity(intent, animation);
            }
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "cannot start " + intent.getComponent().getClassName() + " for " + routeIntent.getUrl(), e);
        }
    }

    /**
     * The Intent open() starts for the url, without running the interceptors; null when the url
     * is empty, of a scheme not taken, or has no route.
     */
    static Intent buildIntent(Context context, String url, Bundle extras, int flags) {
        Context from = context != null ? context : appContext;
        if (from == null || TextUtils.isEmpty(url)) {
            return null;
        }
        RouteIntent routeIntent = new RouteIntent(config.normalize(url));
        if (!config.acceptsScheme(routeIntent.getScheme())) {
            return null;
        }
        return buildIntent(from, routeIntent, extras, flags);
    }

    private static Intent buildIntent(Context from, RouteIntent routeIntent, Bundle extras, int flags) {
        String className = config.getRouteClass(routeIntent.getUrl());
        if (className == null) {
            Log.w(TAG, "no route for " + routeIntent.getUrl());
            return null;
        }
        Intent intent = new Intent().setClassName(from, className).setData(routeIntent.getUri());
        putQueryExtras(intent, routeIntent.getUri());
        intent.putExtras(extras);
        intent.addFlags(flags);
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    private static void putQueryExtras(Intent intent, Uri uri) {
        if (uri == null || uri.isOpaque()) {
            return;
        }
        for (String name : uri.getQueryParameterNames()) {
            if (!intent.hasExtra(name)) {
                intent.putExtra(name, uri.getQueryParameter(name));
            }
        }
    }

    static final class SmartIntent extends Intent {
        SmartIntent(Intent intent) {
            super(intent);
            putQueryExtras(this, intent.getData());
        }
    }
}

// Stand-in for the maker's routing SDK (SmartRouter): the schemes the router takes and its route
// table, which maps a route ("//host/path") to the Activity class that serves it.
package com.bytedance.router;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RoutesConfig {
    private String scheme;
    private String[] otherSchemes;
    private final Map<String, String> routes = new ConcurrentHashMap<>();

    void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public RoutesConfig withOtherSchemes(String[] otherSchemes) {
        this.otherSchemes = otherSchemes;
        return this;
    }

    public String getScheme() {
        return scheme;
    }

    public String[] getOtherSchemes() {
        return otherSchemes;
    }

    void addRoute(String route, String activityClassName) {
        routes.put(routeKey(route), activityClassName);
    }

    // The class name of the Activity registered for the url's host and path, whatever its scheme.
    public String getRouteClass(String url) {
        String key = routeKey(url);
        return key == null ? null : routes.get(key);
    }

    // A url without a scheme ("//main") is taken as one of the router's own scheme.
    String normalize(String url) {
        if (!url.startsWith("//") && !url.contains(":")) {
            // A bare route name ("emoji_manager") stands for its route ("//emoji_manager").
            url = "//" + url;
        }
        return url.startsWith("//") && !TextUtils.isEmpty(scheme) ? scheme + ":" + url : url;
    }

    boolean acceptsScheme(String urlScheme) {
        if (TextUtils.isEmpty(urlScheme) || TextUtils.equals(urlScheme, scheme)) {
            return true;
        }
        if (otherSchemes != null) {
            for (String other : otherSchemes) {
                if (TextUtils.equals(urlScheme, other)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String routeKey(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Uri uri = Uri.parse(url);
        if (TextUtils.isEmpty(uri.getHost())) {
            return null;
        }
        String path = uri.getPath() == null ? "" : uri.getPath();
        while (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        return "//" + uri.getHost() + path;
    }
}

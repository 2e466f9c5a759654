// Stand-in for the maker's routing SDK (SmartRouter): a route interceptor, asked before a route
// is opened. matchInterceptRules may rewrite the intent's url; onInterceptRoute returns true when it
// has handled the route itself, and the router then opens nothing.
package com.bytedance.router.interceptor;

import android.content.Context;

import com.bytedance.router.RouteIntent;

public interface IInterceptor {
    boolean matchInterceptRules(RouteIntent routeIntent);

    boolean onInterceptRoute(Context context, RouteIntent routeIntent);
}

// Stand-in for the maker's routing SDK (SmartRouter): the url of a route being opened, as the
// interceptors see and rewrite it.
package com.bytedance.router;

import android.net.Uri;

public class RouteIntent {
    private String url;
    private Uri uri;

    public RouteIntent(String url) {
        setUrl(url);
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
        this.uri = Uri.parse(url);
    }

    public Uri getUri() {
        return uri;
    }

    public String getScheme() {
        return uri.getScheme();
    }

    public String getHost() {
        return uri.getHost();
    }

    public String getPath() {
        return uri.getPath();
    }
}

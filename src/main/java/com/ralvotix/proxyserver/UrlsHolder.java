package com.ralvotix.proxyserver;

import java.util.List;

/**
 * The urls of one file, tried in their order.
 */
public class UrlsHolder {
    public final List<String> urls;

    public UrlsHolder(List<String> urls) {
        this.urls = urls;
    }
}

package com.ralvotix.proxyserver;

import java.util.List;

/**
 * Gives a preload its key and urls when it starts to run, not when it is submitted.
 */
public interface UrlsLazyProvider {
    String getKey();

    List<String> getUrls();
}

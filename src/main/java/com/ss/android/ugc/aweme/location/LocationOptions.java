/*
 * Mutable settings for the location SDK, held in public fields with no validation. The retry,
 * fallback, cache and district switches default to on. Debug and logging default to off, and
 * retryCount starts at 0.
 */
package com.ss.android.ugc.aweme.location;

import java.util.Locale;

/**
 * Holds the dependencies and configs of the location SDK.
 */
public final class LocationOptions {
    public EventReporter eventReporter;

    public boolean isDebug;
    public HttpClient httpClient;
    public HttpPoster httpPoster;
    public Locale locale;
    public LocationStateListener stateListener;
    /**
     * 600 seconds, which is ten minutes.
     */
    public long cacheExpireSeconds = 600;

    public boolean enableRetry = true;
    public int retryCount;
    public boolean enableFallback = true;
    public boolean enableCache = true;
    public boolean enableDistrict = true;
    public boolean enableLog;
    public String appKey;
}

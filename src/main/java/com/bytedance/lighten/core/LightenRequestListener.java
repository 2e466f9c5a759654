package com.bytedance.lighten.core;

import android.net.Uri;

/**
 * Follows each request of a load through the image pipeline: start, the producer that answered
 * it, then success, failure or cancellation. requestId ties the calls of one request together;
 * isPrefetch tells a prefetch from a display.
 */
public interface LightenRequestListener {
    void onRequestStart(Uri uri, ImageRequestBuilder request, Object callerContext, String requestId, boolean isPrefetch);

    void onUltimateProducerReached(String requestId, String producerName, boolean successful);

    void onRequestSuccess(Uri uri, ImageRequestBuilder request, String requestId, boolean isPrefetch);

    void onRequestFailure(Uri uri, ImageRequestBuilder request, String requestId, Throwable throwable, boolean isPrefetch);

    void onRequestCancellation(String requestId);
}

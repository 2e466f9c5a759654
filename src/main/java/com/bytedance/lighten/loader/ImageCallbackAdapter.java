/*
 * Passes each Lighten ImageCallback event unchanged to a Fresco NetworkFetcher callback, so that a
 * Lighten data source can feed Fresco's network fetch step.
 */
package com.bytedance.lighten.loader;

import com.bytedance.lighten.core.listener.ImageCallback;
import com.facebook.imagepipeline.producers.NetworkFetcher;

import java.io.IOException;
import java.io.InputStream;

public class ImageCallbackAdapter implements ImageCallback {

    public NetworkFetcher.Callback consumer;

    public ImageCallbackAdapter(NetworkFetcher.Callback consumer) {

        this.consumer = consumer;
    }

    @Override
    public void onDataFailure(Throwable t) {
        consumer.onFailure(t);
    }

    @Override
    public void onDataResponse(InputStream dataStream, int dataLength) throws IOException {
        // The stream and length are passed through untouched, and an IOException from the consumer
        // reaches this method's caller.
        consumer.onResponse(dataStream, dataLength);
    }

    @Override
    public void onDataCancellation() {
        consumer.onCancellation();
    }
}

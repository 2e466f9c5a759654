package com.bytedance.lighten.core.listener;

import java.io.IOException;
import java.io.InputStream;

/**
 * Receives the bytes of an image a custom fetcher downloads.
 */
public interface ImageCallback {
    void onDataFailure(Throwable t);

    void onDataResponse(InputStream dataStream, int dataLength) throws IOException;

    void onDataCancellation();
}

/*
 * Describes one media item by its path and MIME type string.
 */
package com.ss.android.ugc.sicily.publishapi;

public interface MediaSource {
    String getMimeType();

    String getPath();
}

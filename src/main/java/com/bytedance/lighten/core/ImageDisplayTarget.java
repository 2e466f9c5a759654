package com.bytedance.lighten.core;

/**
 * A view that shows a request itself, instead of being given the decoded bitmap.
 */
public interface ImageDisplayTarget {
    void display(ImageRequestBuilder request);
}

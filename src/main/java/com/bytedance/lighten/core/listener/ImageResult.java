package com.bytedance.lighten.core.listener;

/**
 * The loaded result of an image request, as the loader hands it back to the caller.
 */
public interface ImageResult {
}

/*
 * Supplies an ImageFetcher; each implementation decides which fetcher it returns.
 */
package com.bytedance.lighten.core;

import com.bytedance.lighten.core.listener.ImageFetcher;

/**
 * 提供自定义的图片下载器
 */
public interface ImageFetcherFactory {
    ImageFetcher getImageFetcher();
}

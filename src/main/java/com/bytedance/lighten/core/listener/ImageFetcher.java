package com.bytedance.lighten.core.listener;

/**
 * 自定义图片下载器
 */
public interface ImageFetcher {
}

/*
 * Holds one image's candidate urls; Lighten.load parses each one, in order.
 */
package com.bytedance.lighten.core.converter;

import java.util.List;

/**
 * 图片请求模型：一张图片的候选地址，按顺序尝试
 */
public class ImageUrlModel {
    public List<String> urlList;

    public ImageUrlModel(List<String> urlList) {
        this.urlList = urlList;
    }
}

/*
 * Declares the request model converter and its Factory, which LightenConfig carries.
 */
package com.bytedance.lighten.core.converter;

/**
 * 图片请求模型的转换器
 */
public interface Converter {

    interface Factory {
    }
}

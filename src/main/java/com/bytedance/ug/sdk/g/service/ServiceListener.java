package com.bytedance.ug.sdk.g.service;

/**
 * @param <T> The type of {@link Service2}
 * <p>
 * 用于监听service的回调
 */
public interface ServiceListener<T extends Service2> {

    /**
     * Callback when service is changed
     *
     * @param clazz   the service class
     * @param service the service
     */
    void onServiceChanged(Class<T> clazz, T service);
}

package com.ss.android.ugc.aweme.location;

/**
 * LocationRequester calls onError itself when location is not ready, without reaching the
 * controller.
 */
public interface LocationResultListener {
    /**
     * 定位成功回调
     *
     * @param location 位置信息
     */
    void onSuccess(LocationResult2 location);

    /**
     * 定位失败回调
     *
     * @param error 错误信息
     */
    void onError(LocationError error);
}

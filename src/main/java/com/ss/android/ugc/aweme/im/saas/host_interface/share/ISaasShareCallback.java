/*
 * Success carries nothing; failure carries only a message string.
 */
package com.ss.android.ugc.aweme.im.saas.host_interface.share;

/**
 * 分享结果回调
 */
public interface ISaasShareCallback {
    void onShareSuccess();

    void onShareFail(String msg);
}

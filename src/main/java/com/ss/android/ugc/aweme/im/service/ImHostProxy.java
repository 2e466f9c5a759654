package com.ss.android.ugc.aweme.im.service;

/**
 * The host proxy as the session list's recommendations see it.
 */
public interface ImHostProxy {
    boolean checkIMInsertRecommendContact();

    int getRecommendContactPosition();

    void saveLogPb(String str, String str2);
}

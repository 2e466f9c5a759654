/*
 * Contract for a publish job: start with a callback, cancel with a CancelInfo giving the reason,
 * and release.
 */
package com.ss.android.ugc.sicily.publish.publishcore;

import com.ss.android.ugc.sicily.publishapi.publishservice.PublishCallback;

public interface PublishJob {
    void start(PublishCallback callback);

    void cancel(CancelInfo cancelInfo);

    void release();
}

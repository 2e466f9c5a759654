/*
 * Holds UploadCallback, which is told of a cancelled upload or receives the uploaded PublishDraft.
 */
package com.ss.android.ugc.sicily.publishapi.publishservice;

import com.ss.android.ugc.sicily.publishapi.data.PublishDraft;

public interface UploadCallbacks {

    interface UploadCallback {
        void onCancel();

        void onUploaded(PublishDraft publishDraft);
    }
}

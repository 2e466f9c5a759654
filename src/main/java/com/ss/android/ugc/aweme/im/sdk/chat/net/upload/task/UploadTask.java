package com.ss.android.ugc.aweme.im.sdk.chat.net.upload.task;

import com.bytedance.common.utility.collection.WeakHandler;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent;
import com.ss.android.ugc.aweme.im.sdk.chat.net.MessageSource;

/**
 * Uploads the files of one message (or of no message, for a bare path upload). When a message is
 * attached, the outcome is posted to the sender's handler with this task as the object.
 */
public abstract class UploadTask implements Runnable {
    public static final int MSG_UPLOAD_SUCCESS = 1;
    public static final int MSG_UPLOAD_FAILED = 2;

    public final WeakHandler handler;
    public final Message2 message;
    public MessageSource source;
    public long startTime;

    protected UploadTask(WeakHandler handler, Message2 message) {
        this.handler = handler;
        this.message = message;
    }

    public static String getUploadKey(Message2 message) {
        return message != null ? message.getUuid() : null;
    }

    public String getKey() {
        String key = getUploadKey(message);
        return key != null ? key : "upload_" + System.identityHashCode(this);
    }

    /** The content whose upload fields this task fills. */
    public abstract BaseContent getContent();

    protected void notifySuccess() {
        if (handler != null && message != null) {
            handler.obtainMessage(MSG_UPLOAD_SUCCESS, this).sendToTarget();
        }
    }

    protected void notifyFailed() {
        if (handler != null && message != null) {
            handler.obtainMessage(MSG_UPLOAD_FAILED, this).sendToTarget();
        }
    }
}

package com.ss.android.ugc.aweme.im.sdk.chat.net;

import android.os.Looper;
import android.os.Message;

import bolts.Task;

import com.bytedance.common.utility.collection.WeakHandler;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent;
import com.ss.android.ugc.aweme.im.sdk.chat.net.upload.task.UploadTask;
import com.ss.android.ugc.aweme.im.sdk.utils.GsonHelper;
import com.ss.android.ugc.aweme.im.sdk.utils.MessageUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Sends messages whose files must be uploaded first: makes an upload task for the message, runs it
 * in the background and, once it reports back on the main thread, stores the uploaded content and
 * sends the message, or marks it failed.
 */
public abstract class BaseMessageSender implements WeakHandler.IHandler {
    /** Receives the outcome of the upload tasks on the main thread. */
    public final WeakHandler handler = new WeakHandler(Looper.getMainLooper(), this);

    /** Running upload tasks by key; a task leaves the map when it reports back. */
    public final Map<String, UploadTask> uploadTasks = new ConcurrentHashMap<>();

    /** The task that uploads the files of the message's content, or null when it has none. */
    public UploadTask createUploadTask(Message2 message, BaseContent content) {
        return null;
    }

    public void submitUploadTask(UploadTask task) {
        uploadTasks.put(task.getKey(), task);
        Task.BACKGROUND_EXECUTOR.execute(task);
    }

    /**
     * Starts the upload of the message's files and returns its task. A message with nothing to
     * upload is sent at once and gets null.
     */
    public UploadTask createUploadTaskFor(Message2 message, long startTime, MessageSource source) {
        BaseContent content = GsonHelper.fromJson(message.getContent(), MessageUtils.getContentClass(message.getMsgType()));
        UploadTask task = createUploadTask(message, content);
        if (task == null) {
            MessageUtils.resendMessage(message);
            return null;
        }
        task.source = source;
        task.startTime = startTime;
        submitUploadTask(task);
        return task;
    }

    public void sendMessageWithParams(Message2 message, long startTime, MessageSource source) {
        createUploadTaskFor(message, startTime, source);
    }

    @Override
    public void handleMsg(Message msg) {
        if (!(msg.obj instanceof UploadTask)) {
            return;
        }
        UploadTask task = (UploadTask) msg.obj;
        uploadTasks.remove(task.getKey());
        Message2 message = task.message;
        if (msg.what == UploadTask.MSG_UPLOAD_SUCCESS) {
            message.setContent(GsonHelper.toJson(task.getContent()));
            MessageUtils.resendMessage(message);
        } else if (msg.what == UploadTask.MSG_UPLOAD_FAILED) {
            message.setMsgStatus(3);
            MessageUtils.updateMessage(message);
        }
    }
}

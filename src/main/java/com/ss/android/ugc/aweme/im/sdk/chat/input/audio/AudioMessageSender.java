package com.ss.android.ugc.aweme.im.sdk.chat.input.audio;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.bytedance.ies.im.core.api.callback.ExtendedMessageListener;
import com.bytedance.ies.im.core.api.conversation.MessageBuilder;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseUrlHolder;
import com.ss.android.ugc.aweme.im.sdk.chat.net.upload.EncryptUrlModel;
import com.ss.android.ugc.aweme.im.sdk.chat.net.upload.ttupload.UploadManager;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import java.io.File;

/**
 * Sends each recording of a chat's hold-to-talk bar: the file is uploaded and, once it has its
 * url, sent to the chat as a voice message (17) of its length, which keeps the recording as its
 * local file ("localpath"), so the sender's tap plays it. A failed upload says so in a toast.
 * The upload answers on its own thread; both go on the main one, where the chat shows its messages.
 */
public final class AudioMessageSender implements AudioRecordCallback {
    public final String conversationId;

    public AudioMessageSender(String conversationId) {
        this.conversationId = conversationId;
    }

    @Override
    public void onAudioReady(File file, final long time) {
        UploadManager.getInstance().uploadAudio(file.getPath(), new UploadManager.ImageUploadCallback() {
            @Override
            public void onProgress(double progress) {
            }

            @Override
            public void onError(long code, String message) {
                onFailure(code + " " + message);
            }

            @Override
            public void onError(Throwable throwable) {
                onFailure(String.valueOf(throwable));
            }

            @Override
            public void onSuccess(String localPath, UrlModel urlModel) {
                send(urlModel, time, localPath);
            }

            @Override
            public void onSuccess(String localPath, EncryptUrlModel encryptUrlModel) {
                send(encryptUrlModel, time, localPath);
            }
        });
    }

    public void send(UrlModel url, long duration, String localPath) {
        BaseUrlHolder content = new BaseUrlHolder();
        content.setUrl(url);
        content.setDuration(duration);
        new Handler(Looper.getMainLooper()).post(() -> MessageBuilder.newBuilder().setConversationId(conversationId).setContent(content).setType(17).sendAsync(new ExtendedMessageListener() {
            @Override
            public void onSendStart(Conversation conversation, Message2 message) {
                AudioPlayHelper.messageUtils.setLocalPath(message, localPath);
            }
        }));
    }

    private void onFailure(String reason) {
        ImLog.logError("AudioMessageSender", "voice upload failed: " + reason);
        new Handler(Looper.getMainLooper()).post(() -> DmtToast.makeText(AppContextManager.INSTANCE.getApplicationContext(), R.string.im_send_error_tips).show());
    }

    @Override
    public void onRecordStart() {
    }

    @Override
    public void onRecordEnd() {
    }

    @Override
    public void onRecordCancel() {
    }

    @Override
    public void onMessageReady(Message2 message) {
    }

    @Override
    public void onMessageSent(Message2 message) {
    }
}

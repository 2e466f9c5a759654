/*
 * Callback attached to sends made by sendVideoWithCallback. For a non-null message of type 30 it
 * asks VideoMessageSender.createUploadTaskFor for an upload task built with the stored time and
 * source. When that task is a MessageVideoUploader, it installs a listener that passes the
 * conversation id to the caller's function once encrypted content is ready. Errors, progress and
 * completion never reach that function.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.net.progress;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.im.sdk.chat.model.EncryptedContent;
import com.ss.android.ugc.aweme.im.sdk.chat.net.MessageSource;
import com.ss.android.ugc.aweme.im.sdk.chat.net.upload.EncryptUrlModel;
import com.ss.android.ugc.aweme.im.sdk.chat.net.upload.EncryptedContentListener;
import com.ss.android.ugc.aweme.im.sdk.chat.net.upload.task.MessageVideoUploader;
import com.ss.android.ugc.aweme.im.sdk.chat.net.upload.task.UploadTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class UploadVideoCallback extends Lambda implements Function2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String conversationId;
    /**
     * May be null; the encrypted-content event is then received and dropped.
     */
    public final Function1 callback;
    public final MessageSource source;
    /**
     * Passed with source into createUploadTaskFor; both values come from sendVideoWithCallback.
     */
    public final long timestamp;

    public final void invoke(Conversation conversation, Message2 message) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{conversation, message}, this, changeQuickRedirect, false, 14357);
        if (proxy.isSupported) {
            return;
        }
        if (message != null && message.getMsgType() == 30) {
            // A null result or an UploadTask of another type installs no listener, so callback is
            // never called for that message.
            UploadTask createUploadTaskFor = VideoMessageSender.createUploadTaskFor(VideoMessageSender.INSTANCE, message, this.timestamp, this.source);
            if (createUploadTaskFor != null && (createUploadTaskFor instanceof MessageVideoUploader)) {
                ((MessageVideoUploader) createUploadTaskFor).setListener(new EncryptedContentListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    // onError, onProgress and onComplete do nothing, so a failed upload is never
                    // reported to callback.
                    @Override
                    public void onError(Throwable th) {
                    }

                    @Override
                    public void onProgress(double d) {
                    }

                    @Override
                    public void onComplete(long j, String str) {
                    }

                    @Override
                    public void onEncryptedContentReady(String str, EncryptedContent encryptedContent, EncryptUrlModel encryptUrlModel, boolean z) {
                        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, encryptedContent, encryptUrlModel, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 14356);
                        if (proxy.isSupported) {
                            return;
                        }
                        // Reads the outer fields, so the function receives the conversation id
                        // given to sendVideoWithCallback, not the str argument of this event.
                        Function1 callback = UploadVideoCallback.this.callback;
                        if (callback != null) {
                            callback.invoke(UploadVideoCallback.this.conversationId);
                        }
                    }
                });
            }
        }
    }

    /**
     * The arguments come in the order used by sendVideoWithCallback: time, source, function, then
     * conversation id.
     */
    public UploadVideoCallback(long j, MessageSource messageSource, Function1 function1, String str) {
        super(2);
        this.timestamp = j;
        this.source = messageSource;
        this.callback = function1;
        this.conversationId = str;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        invoke((Conversation) p1, (Message2) p2);
        return Unit.INSTANCE;
    }
}

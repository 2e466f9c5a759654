/*
 * Sends video messages through the IM MessageBuilder and manages the local files and upload tasks
 * behind them. Three send paths differ only in the callback they attach: sendVideoWithCallback
 * uses UploadVideoCallback, sendVideoAtTime uses ResendVideoCallback, and sendVideoModel uses
 * SendVideoMessageCallback. sendVideoAsync runs sendVideoAtTime in the background through
 * SendVideoTask. Upload tasks are created by createUploadTask and found in the inherited
 * uploadTasks map under MessageVideoUploader.getTaskKey. Three cache directories are computed once
 * by lazy providers and pruned by clearExpiredCache.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.net.progress;

import android.text.TextUtils;

import bolts.Task;

import com.bytedance.common.utility.collection.WeakHandler;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.im.core.api.conversation.MessageBuilder;
import com.bytedance.ies.im.core.api.callback.MessageBatchListener;
import com.bytedance.ies.im.core.api.util.ImUtils;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImAbRetryPolicy;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.VideoContent;
import com.ss.android.ugc.aweme.im.sdk.chat.net.BaseMessageSender;
import com.ss.android.ugc.aweme.im.sdk.chat.net.MessageSource;
import com.ss.android.ugc.aweme.im.sdk.chat.net.upload.EncryptedContentListener;
import com.ss.android.ugc.aweme.im.sdk.chat.net.upload.task.MessageVideoUploader;
import com.ss.android.ugc.aweme.im.sdk.chat.net.upload.task.UploadTask;
import com.ss.android.ugc.aweme.im.sdk.model.MessageParams;
import com.ss.android.ugc.aweme.im.sdk.utils.GsonHelper;
import com.ss.android.ugc.aweme.im.sdk.utils.MessageUtils;

import java.io.File;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class VideoMessageSender extends BaseMessageSender {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final VideoMessageSender INSTANCE = new VideoMessageSender();

    /**
     * A Kotlin lazy value runs its provider on the first getValue and keeps the result. A
     * directory that resolved to an empty string therefore stays empty for the life of the
     * process.
     */
    public static final Lazy videoUrl = LazyKt.lazy(VideoUrlProvider.INSTANCE);

    public static final Lazy checkUrl = LazyKt.lazy(VideoCheckUrlProvider.INSTANCE);

    public static final Lazy thumbnailUrl = LazyKt.lazy(VideoThumbnailUrlProvider.INSTANCE);

    public final void sendVideoWithCallback(final String conversationId, final VideoContent content, final long j, final Function1<? super String, Unit> function1, MessageSource messageSource) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{conversationId, content, new Long(j), function1, messageSource}, this, changeQuickRedirect, false, 14369);
        if (proxy.isSupported) {
            return;
        }
        // j and messageSource are not put on the message; they only reach UploadVideoCallback,
        // which uses them to build the upload task and listener that later calls function1.
        MessageBuilder.Companion.newBuilder().setConversationId(conversationId).setContent(content).setExtensions(VideoContent.Companion.buildExt(content)).setSendType(0).send((MessageBatchListener) ImUtils.createListener$default(new UploadVideoCallback(j, messageSource, function1, conversationId), null, null, null, null, null, 62, null));
    }

    public final String getVideoDir() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14371);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return (String) videoUrl.getValue();
    }

    public final void clearExpiredCache() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14368);
        if (proxy.isSupported) {
            return;
        }
        // Nothing is deleted unless the ImAbRetryPolicy flag is on. One timestamp is shared, so
        // all three directories are judged against the same moment.
        if (ImAbRetryPolicy.INSTANCE.isFlagEnabled()) {
            long currentTimeMillis = System.currentTimeMillis();
            deleteExpiredFiles(getVideoDir(), currentTimeMillis);
            deleteExpiredFiles(getCheckDir(), currentTimeMillis);
            deleteExpiredFiles(getThumbnailDir(), currentTimeMillis);
        }
    }

    public final void resendVideoMessage(Message2 message, long j) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{message, new Long(j)}, this, changeQuickRedirect, false, 14375);
        if (proxy.isSupported) {
            return;
        }
        // A null message throws NullPointerException here; other types return unchanged.
        if (message.getMsgType() == 30) {
            VideoContent videoContent = GsonHelper.fromJson(message.getContent(), VideoContent.class);
            // The status is reset to 0 before branching, so both the resend and the update path
            // see the reset status.
            message.setMsgStatus(0);
            // Content that already carries a video is resent as is. Otherwise the message is
            // stored with updateMessage and sent again through sendMessageWithParams with time j
            // and no source.
            if (videoContent.getVideo() != null) {
                MessageUtils.resendMessage(message);
            } else {
                MessageUtils.updateMessage(message);
                sendMessageWithParams(message, j, null);
            }
        }
    }

    private final void deleteExpiredFiles(String str, long j) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, new Long(j)}, this, changeQuickRedirect, false, 14366);
        if (proxy.isSupported) {
            return;
        }
        // An empty path, which the providers return without a cache directory, skips cleanup; a
        // missing path or a plain file is skipped too.
        if (!TextUtils.isEmpty(str)) {
            File file = new File(str);
            if (file.exists() && file.isDirectory()) {
                File[] listFiles = file.listFiles();
                // File.listFiles returns null on an I/O error, in which case nothing is scanned.
                if (listFiles != null) {
                    for (File file2 : listFiles) {
                        if (file2.isFile()) {
                            // 文件名为 时间戳_标记，按标记选择过期判断
                            List parts = StringsKt.split(file2.getName(), new String[]{"_"}, false, 0);
                            // Names that do not split into exactly two parts are left alone.
                            // Example: "1000_1" checked at j = 61000 has an age of 60000 ms and
                            // asks shouldRetry(60000, true); the policy decides whether the file
                            // is deleted.
                            if (parts.size() == 2) {
                                // A first part that is not a decimal number throws
                                // NumberFormatException, which stops the scan of the remaining
                                // files and propagates out of clearExpiredCache.
                                long parseLong = j - Long.parseLong((String) parts.get(0));
                                // Marker "1" passes true to shouldRetry and any other marker
                                // passes false; the result of delete is ignored.
                                if (Intrinsics.areEqual(parts.get(1), (Object) "1")) {
                                    if (ImAbRetryPolicy.INSTANCE.shouldRetry(parseLong, true)) {
                                        file2.delete();
                                    }
                                } else if (ImAbRetryPolicy.INSTANCE.shouldRetry(parseLong, false)) {
                                    file2.delete();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public final void setUploadListener(Message2 message, EncryptedContentListener encryptedContentListener) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{message, encryptedContentListener}, this, changeQuickRedirect, false, 14376);
        if (proxy.isSupported) {
            return;
        }
        // A task is found only if one was stored under this message's key; a missing task or one
        // of another type leaves everything unchanged.
        String key = MessageVideoUploader.getTaskKey(message);
        Object task = uploadTasks.get(key);
        if (!(task instanceof MessageVideoUploader)) {
            task = null;
        }
        MessageVideoUploader messageVideoUploader = (MessageVideoUploader) task;
        if (messageVideoUploader != null) {
            messageVideoUploader.setListener(encryptedContentListener);
        }
    }

    public final void sendVideoAtTime(String str, VideoContent videoContent, long j) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, videoContent, new Long(j)}, this, changeQuickRedirect, false, 14363);
        if (proxy.isSupported) {
            return;
        }
        // There are no session params here. j comes from the caller and is carried by
        // ResendVideoCallback into retryVideoMessage.
        MessageBuilder.Companion.newBuilder().setConversationId(str).setContent(videoContent).setExtensions(VideoContent.Companion.buildExt(videoContent)).setSendType(0).send((MessageBatchListener) ImUtils.createListener$default(new ResendVideoCallback(j), null, null, null, null, null, 62, null));
    }

    public final String getCheckDir() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14374);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return (String) checkUrl.getValue();
    }

    @Override
    public UploadTask createUploadTask(Message2 message, BaseContent baseContent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{message, baseContent}, this, changeQuickRedirect, false, 14364);
        if (proxy.isSupported) {
            return (UploadTask) proxy.result;
        }
        // Non-video content falls back to the base implementation; video content gets a
        // MessageVideoUploader bound to this sender's handler.
        if (!(baseContent instanceof VideoContent)) {
            return super.createUploadTask(message, baseContent);
        }
        WeakHandler weakHandler = this.handler;
        VideoContent videoContent = (VideoContent) baseContent;
        return new MessageVideoUploader(weakHandler, videoContent, message);
    }

    public final void sendVideoAsync(final String str, final VideoMessageContent videoMessageContent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, videoMessageContent}, this, changeQuickRedirect, false, 14372);
        if (proxy.isSupported) {
            return;
        }
        // A null or empty conversation id or null content is dropped without notice. The time is
        // taken here, before the background task runs, so it marks when sending was requested.
        if (!(str == null || str.length() == 0) && videoMessageContent != null) {
            final long currentTimeMillis = System.currentTimeMillis();
            Task.callInBackground(new SendVideoTask(videoMessageContent, str, currentTimeMillis));
        }
    }

    public final String getThumbnailDir() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14362);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return (String) thumbnailUrl.getValue();
    }

    public final void cancelUpload(Message2 message) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 14370);
        if (proxy.isSupported) {
            return;
        }
        String key = MessageVideoUploader.getTaskKey(message);
        Object task = uploadTasks.get(key);
        if (!(task instanceof MessageVideoUploader)) {
            task = null;
        }
        MessageVideoUploader messageVideoUploader = (MessageVideoUploader) task;
        if (messageVideoUploader != null) {
            // Cancelling only detaches the listener by passing null; this method leaves the task
            // in uploadTasks.
            messageVideoUploader.setListener((EncryptedContentListener) null);
        }
    }

    public final void sendVideoModel(final String str, final VideoContent videoContent, MessageParams messageParams) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, videoContent, messageParams}, this, changeQuickRedirect, false, 14367);
        if (proxy.isSupported) {
            return;
        }
        // Used only by SendVideoMessageCallback; messageParams becomes the session info of the
        // message.
        final long currentTimeMillis = System.currentTimeMillis();
        MessageBuilder.Companion.newBuilder().setConversationId(str).setContent(videoContent).setSessionInfo(messageParams).setExtensions(VideoContent.Companion.buildExt(videoContent)).setSendType(0).send((MessageBatchListener) ImUtils.createListener$default(new SendVideoMessageCallback(currentTimeMillis), null, null, null, null, null, 62, null));
    }

    /**
     * Static forwarder the callback classes call with INSTANCE; it runs sendMessageWithParams on
     * the given sender.
     */
    public static final void retryVideoMessage(VideoMessageSender sender, Message2 message, long j, MessageSource messageSource) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sender, message, new Long(j), messageSource}, null, changeQuickRedirect, true, 14365);
        if (proxy.isSupported) {
            return;
        }
        sender.sendMessageWithParams(message, j, messageSource);
    }

    /**
     * Static forwarder used by UploadVideoCallback; it returns whatever the sender's
     * createUploadTaskFor returns.
     */
    public static final UploadTask createUploadTaskFor(VideoMessageSender sender, Message2 message, long j, MessageSource messageSource) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sender, message, new Long(j), messageSource}, null, changeQuickRedirect, true, 14373);
        if (proxy.isSupported) {
            return (UploadTask) proxy.result;
        }
        return sender.createUploadTaskFor(message, j, messageSource);
    }
}

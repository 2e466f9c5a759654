/*
 * Background job that converts a VideoMessageContent into a VideoContent and sends it to one
 * conversation at a fixed time. sendVideoAsync creates it and hands it to Task.callInBackground,
 * so call runs off the calling thread, and the result is always null.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.net.progress;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.chat.model.VideoContent;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

public final class SendVideoTask implements Callable {
    public static ChangeQuickRedirect quickRedirect;
    public final VideoMessageContent content;
    public final String conversationId;
    /**
     * Send time captured by sendVideoAsync; it flows through sendVideoAtTime into
     * ResendVideoCallback.
     */
    public final long timestamp;

    @Override
    public Object call() {
        return runSendVideo();
    }

    public final Void runSendVideo() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 14359);
        if (proxy.isSupported) {
            return (Void) proxy.result;
        }
        VideoContent.Companion companion = VideoContent.Companion;
        VideoMessageContent videoMessageContent = content;
        // Null content throws NullPointerException here and fails the background task before
        // anything is sent; sendVideoAsync already drops null content before creating the task.
        if (videoMessageContent == null) {
            Intrinsics.throwNpe();
        }
        VideoContent videoContent = companion.fromMessageContent(videoMessageContent);
        // Sending happens on the background thread, so this call must not expect to run on the
        // caller's thread.
        VideoMessageSender.INSTANCE.sendVideoAtTime(conversationId, videoContent, timestamp);
        return null;
    }

    public SendVideoTask(VideoMessageContent videoMessageContent, String str, long j) {
        content = videoMessageContent;
        conversationId = str;
        timestamp = j;
    }
}

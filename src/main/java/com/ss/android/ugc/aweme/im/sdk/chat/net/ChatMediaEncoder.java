/*
 * Sends a batch of picked media into one conversation off the main thread and reports any
 * resulting text as a toast. sendMediaList starts a background task that routes each video item to
 * VideoMessageSender with the caller's callback. Each other item goes through encodeMedia, which
 * wraps it as a one-element list for ImMessageSender.buildMessages. The string the task returns is
 * handed to ToastResultCallback on the UI thread, which shows it only when non-empty. The static
 * dispatch methods let the background task reach the private instance methods of the shared
 * instance.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.net;

import bolts.Task;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.chat.input.permission.EmojiAddParamsFactory;
import com.ss.android.ugc.aweme.im.sdk.chat.model.VideoContent;
import com.ss.android.ugc.aweme.im.sdk.chat.net.progress.VideoMessageSender;
import com.ss.android.ugc.aweme.im.sdk.media.model.MediaItem2;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

@Metadata
public final class ChatMediaEncoder {
    public static ChangeQuickRedirect redirector;
    public static final ChatMediaEncoder instance;

    /**
     * Returns the text produced by building messages for a single non-video item. Returns "" when
     * the item cannot be converted or building returns null, and an empty string leads to no
     * toast.
     */
    private final String encodeMedia(String conversationId, MediaItem2 mediaItem, boolean withEvent, long startTime, MessageSource messageSource) {
        EmojiAddParamsFactory fromMediaModel;
        String result;
        ChangeQuickRedirect changeQuickRedirect = redirector;
        // When the redirector reports the call as supported, its result replaces the whole body;
        // the same guard opens every method below, with withEvent boxed as byte 1 or 0.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{conversationId, mediaItem, Byte.valueOf(withEvent ? (byte) 1 : 0), Long.valueOf(startTime), messageSource}, this, changeQuickRedirect, false, 14031);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // A null from fromMediaModel means the item is dropped without any message or text.
        fromMediaModel = EmojiAddParamsFactory.fromMediaModel(mediaItem);
        if (fromMediaModel != null) {
            // The message source travels inside the params as logParams rather than as a separate
            // argument to buildMessages.
            fromMediaModel.logParams = messageSource;
            List<EmojiAddParamsFactory> items = CollectionsKt.listOf(fromMediaModel);
            result = ImMessageSender.getInstance().buildMessages(conversationId, items, withEvent, startTime);
            return result == null ? "" : result;
        }
        return "";
    }

    /**
     * Returns at once, sending nothing, when the conversation id is null or empty or the list is
     * empty; mediaItems itself must be non-null because isEmpty is called on it. Otherwise all
     * sending happens in a background task and this call does not wait for it.
     */
    public static final void sendMediaList(String conversationId, List<MediaItem2> mediaItems, boolean withEvent, MessageSource messageSource, Function1<? super String, Unit> callback) {
        if (PatchProxy.proxy(new Object[]{conversationId, mediaItems, Byte.valueOf(withEvent ? (byte) 1 : 0), messageSource, callback}, null, redirector, true, 14028).isSupported) {
            return;
        }
        // Taken before the checks and shared as startTime by every encoded item in the batch.
        long currentTimeMillis = System.currentTimeMillis();
        if (conversationId == null || conversationId.length() == 0 || mediaItems.isEmpty()) {
            return;
        }
        Task.callInBackground(new Callable() {
            public static ChangeQuickRedirect redirector;

            @Override
            public Object call() {
                return sendAll();
            }

            public final String sendAll() {
                ChangeQuickRedirect changeQuickRedirect = redirector;
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14025);
                if (proxy.isSupported) {
                    return (String) proxy.result;
                }
                String lastResult = "";
                int encodedCount = 0;
                // Items are handled in list order, and each non-video item overwrites lastResult,
                // so only the last encoded item's text survives. For example, images A then B
                // where only A returns text end with lastResult empty and no toast.
                for (MediaItem2 mediaItem : mediaItems) {
                    // Videos are sent with their own callback; they neither count toward
                    // encodedCount nor change the returned text.
                    if (mediaItem.isVideo()) {
                        ChatMediaEncoder.dispatchSendMedia(ChatMediaEncoder.instance, conversationId, mediaItem, messageSource, callback);
                    } else {
                        lastResult = ChatMediaEncoder.dispatchEncodeMedia(ChatMediaEncoder.instance, conversationId, mediaItem, withEvent, currentTimeMillis, messageSource);
                        encodedCount++;
                    }
                }
                // Several encoded items: show one shared message instead of the last result
                if ((lastResult.length() > 0) && encodedCount > 1) {
                    return AppContextManager.INSTANCE.getApplicationContext().getString(R.string.im_media_send_failed_some);
                }
                // With one encoded item its own text is returned unchanged; with zero encoded
                // items this is "" and no toast appears.
                return lastResult;
            }
        }).continueWith(ToastResultCallback.instance, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Builds a VideoContent from the item and hands it to VideoMessageSender with a fresh
     * timestamp, the callback and the source. An item that yields no VideoContent is skipped
     * without calling the callback.
     */
    private final void sendMedia(String conversationId, MediaItem2 mediaItem, MessageSource messageSource, Function1<? super String, Unit> callback) {
        ChangeQuickRedirect changeQuickRedirect = redirector;
        if (!PatchProxy.proxy(new Object[]{conversationId, mediaItem, messageSource, callback}, this, changeQuickRedirect, false, 14029).isSupported) {
            VideoContent videoContent = VideoContent.Companion.fromMediaItem(mediaItem);
            if (videoContent != null) {
                VideoMessageSender.INSTANCE.sendVideoWithCallback(conversationId, videoContent, System.currentTimeMillis(), callback, messageSource);
            }
        }
    }

    /**
     * Static entry the background task calls so that the private sendMedia runs on the given
     * instance.
     */
    public static final void dispatchSendMedia(ChatMediaEncoder chatMediaEncoder, String conversationId, MediaItem2 mediaItem, MessageSource messageSource, Function1 callback) {
        ChangeQuickRedirect changeQuickRedirect = redirector;
        if (!PatchProxy.proxy(new Object[]{chatMediaEncoder, conversationId, mediaItem, messageSource, callback}, null, changeQuickRedirect, true, 14027).isSupported) {
            chatMediaEncoder.sendMedia(conversationId, mediaItem, messageSource, callback);
        }
    }

    /**
     * Static entry returning encodeMedia's result for the given instance, used by the background
     * task for each non-video item.
     */
    public static final String dispatchEncodeMedia(ChatMediaEncoder chatMediaEncoder, String conversationId, MediaItem2 mediaItem, boolean withEvent, long startTime, MessageSource messageSource) {
        ChangeQuickRedirect changeQuickRedirect = redirector;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{chatMediaEncoder, conversationId, mediaItem, Byte.valueOf(withEvent ? (byte) 1 : 0), new Long(startTime), messageSource}, null, changeQuickRedirect, true, 14032);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return chatMediaEncoder.encodeMedia(conversationId, mediaItem, withEvent, startTime, messageSource);
    }

    // Default-argument bridge: bit 8 drops the source, bit 16 drops the callback
    public static void sendMediaList$default(String conversationId, List mediaItems, boolean withEvent, MessageSource messageSource, Function1 callback, int mask, Object marker) {
        if (PatchProxy.proxy(new Object[]{conversationId, mediaItems, Byte.valueOf(withEvent ? (byte) 1 : 0), messageSource, callback, Integer.valueOf(mask), marker}, null, redirector, true, 14030).isSupported) {
            return;
        }
        sendMediaList(conversationId, mediaItems, withEvent, (mask & 8) != 0 ? null : messageSource, (mask & 0x10) != 0 ? null : callback);
    }

    static {
        // Created once when the class loads; the background task passes this instance to both
        // dispatch methods.
        ChatMediaEncoder chatMediaEncoder = new ChatMediaEncoder();
        instance = chatMediaEncoder;
    }
}

/*
 * Routes message codes to a ChatHandlerCallback held only through a weak reference, so once the
 * callback is collected, incoming messages are dropped. Code 1 reports arg1 as a status, cancels
 * any other queued code 1 and resets pendingCount. Code 2 schedules a single code 1 after 300 ms,
 * and later code 2 messages only increase the counter. Codes 4 to 7 forward a non-null obj with
 * index 0 to 3, code 8 reports status 8, code 9 re-posts itself as code 1 after 700 ms, and other
 * codes are ignored. Every send passes through the sendMessageAtTime override.
 */
package com.ss.android.ugc.aweme.im.sdk.chat;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.im.saas.log.Log;

import java.lang.ref.WeakReference;

public class WeakCallbackHandler extends Handler {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A weak reference, so this handler does not keep the callback's owner alive while messages
     * are queued.
     */
    public WeakReference<ChatHandlerCallback> callback;
    /**
     * Counts code 2 messages received since the last code 1 was handled; zero means no code 2
     * delayed update is pending.
     */
    public volatile int pendingCount;

    public interface ChatHandlerCallback {
        void onDataReceived(Object obj, int i2);

        void onStatusChanged(int i2);
    }

    /**
     * Uses Handler's no-argument constructor, which binds to the calling thread's Looper.
     */
    public WeakCallbackHandler(ChatHandlerCallback chatHandlerCallback) {
        this.callback = new WeakReference<>(chatHandlerCallback);
    }

    public void handleMessage(Message message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 11982).isSupported) {
            return;
        }
        super.handleMessage(message);
        // The callback is looked up again for every message; after collection it returns null and
        // the message has no effect.
        ChatHandlerCallback chatHandlerCallback = this.callback.get();
        if (chatHandlerCallback != null && message != null) {
            Object obj = message.obj;
            int i2 = message.what;
            if (i2 != 1) {
                if (i2 != 2) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            if (i2 != 6) {
                                if (i2 != 7) {
                                    if (i2 != 8) {
                                        if (i2 == 9) {
                                            // Re-sends the message as a status update after a delay
                                            Message message2 = new Message();
                                            message2.copyFrom(message);
                                            message2.what = 1;
                                            // copyFrom carries over arg1 and obj, so a code 9 with
                                            // arg1 3 becomes onStatusChanged(3) about 700 ms
                                            // later.
                                            sendMessageDelayed(message2, 700L);
                                        }
                                        return;
                                    }
                                    chatHandlerCallback.onStatusChanged(8);
                                    return;
                                } else if (obj != null) {
                                    chatHandlerCallback.onDataReceived(obj, 3);
                                    return;
                                } else {
                                    return;
                                }
                            } else if (obj != null) {
                                chatHandlerCallback.onDataReceived(obj, 2);
                                return;
                            } else {
                                return;
                            }
                        } else if (obj != null) {
                            chatHandlerCallback.onDataReceived(obj, 1);
                            return;
                        } else {
                            return;
                        }
                    } else if (obj != null) {
                        chatHandlerCallback.onDataReceived(obj, 0);
                        return;
                    } else {
                        return;
                    }
                } else {
                    // Repeated requests are coalesced into a single delayed status update
                    if (this.pendingCount == 0) {
                        // The empty message has arg1 0, so it reports status 0. Three code 2
                        // messages within 300 ms schedule one update and leave pendingCount at 3.
                        sendEmptyMessageDelayed(1, 300);
                    }
                    this.pendingCount++;
                    return;
                }
            }
            chatHandlerCallback.onStatusChanged(message.arg1);
            // Clears queued code 1 messages, including those scheduled by codes 2 and 9, so a
            // status already reported is not followed by a stale delayed one.
            removeMessages(1);
            if (this.pendingCount != 0) {
                this.pendingCount = 0;
            }
        }
    }

    /**
     * Same as the other constructor but runs handleMessage on the given Looper's thread.
     */
    public WeakCallbackHandler(Looper looper, ChatHandlerCallback chatHandlerCallback) {
        super(looper);
        this.callback = new WeakReference<>(chatHandlerCallback);
    }

    public boolean sendMessageAtTime(Message message, long j2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{message, new Long(j2)}, this, changeQuickRedirect, false, 11983);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // In debug builds a stack trace is captured for every sent message
        if (AppContextManager.INSTANCE.isDebug()) {
            StringBuilder sb = new StringBuilder();
            sb.append("just for debug notify trace hashcode=");
            sb.append(hashCode());
            sb.append(" what=");
            sb.append(message.what);
            Log.getStackTraceString(new Exception(sb.toString()));
        }
        // Handler's other send and post methods, including the delayed sends above, end up here,
        // so this override sees every outgoing message. It returns whether the queue accepted it.
        return super.sendMessageAtTime(message, j2);
    }
}

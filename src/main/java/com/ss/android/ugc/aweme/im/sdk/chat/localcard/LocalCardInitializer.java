/*
 * Holds card setup back until its conditions hold. tryInit notifies the listener once the
 * one-second timeout from scheduleTimeout has elapsed, or once both markReady and onMessagesReady
 * have been called. After it notifies, it sets initialized so that later calls do nothing. The
 * flags ready, messagesLoaded, timedOut and initialized are shared by these entry points and the
 * handler runnable, and tryInit is synchronized so its check and the setting of initialized happen
 * under the instance lock. Group chats start with ready already set, so they wait only for loaded
 * messages or the timeout.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.localcard;

import com.bytedance.common.utility.collection.WeakHandler;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class LocalCardInitializer {
    public static final Companion Companion = new Companion(null);
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Handed to InitResult by tryInit and set to null right after the listener has run.
     */
    public Message2 latestMessage;

    public final WeakHandler handler;

    public final InitListener listener;

    public int index;

    public boolean messagesLoaded;

    /**
     * Becomes true once tryInit has notified the listener; every later tryInit and the timeout
     * runnable then do nothing.
     */
    public boolean initialized;

    /**
     * Set by markReady, or up front by the constructor when the chat is not a single chat.
     */
    public boolean ready;
    /**
     * Set only by the timeout runnable; on its own it is enough for tryInit to proceed.
     */
    public boolean timedOut;
    /**
     * Read by LocalMessageCardManager and copied into ChatListener and LocalCardRequestParams; as
     * a Java boolean field it defaults to false.
     */
    public boolean shouldFilterSayHelloMessage;

    @Metadata
    public interface InitListener {
        void onInitResult(InitResult initResult);
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Immutable value passed to InitListener that carries the message captured at init time,
     * possibly null; equality and hash follow that one field.
     */
    @Metadata
    public static final class InitResult {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final Message2 sayHelloMessage;

        @Override
        public boolean equals(Object obj) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 13567);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
            if (this != obj) {
                if (obj instanceof InitResult) {
                    if (Intrinsics.areEqual(this.sayHelloMessage, ((InitResult) obj).sayHelloMessage)) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13566);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            Message2 message2 = this.sayHelloMessage;
            if (message2 != null) {
                return message2.hashCode();
            }
            return 0;
        }

        @Override
        public String toString() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13568);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
            return "InitResult(sayHelloMessage=" + this.sayHelloMessage + ")";
        }

        public InitResult(Message2 message2) {
            this.sayHelloMessage = message2;
        }
    }

    /**
     * Drops the reference once the listener has consumed it.
     */
    private final void clearMessage() {
        this.latestMessage = null;
    }

    // Forces initialization after one second if it has not happened yet
    public final void scheduleTimeout() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13572).isSupported) {
            // The runnable is posted on the shared WeakHandler, and when it runs it acts only if
            // initialization has not already happened.
            this.handler.postDelayed(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13571).isSupported) {
                        // Setting timedOut before calling tryInit makes its condition true
                        // whatever the values of ready and messagesLoaded.
                        if (!LocalCardInitializer.this.initialized) {
                            LocalCardInitializer initializer = LocalCardInitializer.this;
                            initializer.timedOut = true;
                            initializer.tryInit();
                        }
                    }
                }
            }, 1000);
        }
    }

    public final void markReady() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13574).isSupported) {
            // The guard makes repeated calls, such as one from every onPause, reach tryInit only
            // the first time.
            if (!this.ready) {
                this.ready = true;
                tryInit();
            }
        }
    }

    public final synchronized void tryInit() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13573).isSupported) {
            if (!this.initialized) {
                // Example: in a single chat with messages loaded but no markReady call and no
                // timeout yet, ready is false, so nothing happens until onPause or the one-second
                // timer.
                if (this.timedOut || (this.ready && this.messagesLoaded)) {
                    // The listener runs inside the lock and before initialized is set.
                    this.listener.onInitResult(new InitResult(this.latestMessage));
                    this.initialized = true;
                    clearMessage();
                }
            }
        }
    }

    /**
     * The list contents are never inspected; only the first call changes state.
     */
    public final void onMessagesReady(List<Message2> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 13575).isSupported) {
            return;
        }
        if (!this.messagesLoaded) {
            this.messagesLoaded = true;
            tryInit();
        }
    }

    public LocalCardInitializer(boolean singleChat, WeakHandler weakHandler, InitListener listener) {
        this.handler = weakHandler;
        this.listener = listener;
        this.index = -1;
        // Non-single chats skip the markReady step, so loaded messages alone are enough.
        if (!singleChat) {
            this.ready = true;
        }
    }
}

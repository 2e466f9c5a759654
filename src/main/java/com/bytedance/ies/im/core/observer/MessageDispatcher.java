/*
 * Singleton MessageListener that fans each message and conversation callback out to registered
 * listeners. Listeners join through addObserver and leave through removeObserver; events reported
 * to INSTANCE are wrapped by each override in a Function1 that replays the same call on one
 * listener, and notifyObservers applies it to every listener. The listener set is created on first
 * use and shared by all methods. Delivery is synchronous on the caller's thread, in insertion
 * order, and only onReset is not forwarded.
 */
package com.bytedance.ies.im.core.observer;

import com.bytedance.im.core.model.ConversationChangeInfo;
import com.bytedance.im.core.model.ConversationMember;
import com.bytedance.im.core.model.ConversationUpdateEvent;
import com.bytedance.im.core.model.Message2;
import com.bytedance.im.core.model.SyncState;
import com.bytedance.ies.im.core.api.callback.MessageListener;
import com.bytedance.ies.im.core.api.reboot.DefaultConfig;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KProperty;

@Metadata
public final class MessageDispatcher implements MessageListener {

    /**
     * Holds the Kotlin property reference for the lazily delegated observers property; only the
     * static block writes it, and nothing in this class reads it.
     */
    public static final KProperty[] $$delegatedProperties;
    public static final MessageDispatcher INSTANCE;
    /**
     * Kotlin's lazy() uses synchronized initialization by default, so concurrent first calls still
     * create a single set.
     */
    public static final Lazy observers;

    static {
        KProperty[] properties = new KProperty[1];
        KClass owner = Reflection.getOrCreateKotlinClass(MessageDispatcher.class);
        properties[0] = Reflection.property1(new PropertyReference1Impl(owner, "observers", "getObservers()Ljava/util/concurrent/CopyOnWriteArraySet;"));
        $$delegatedProperties = properties;
        // INSTANCE is created before observers is assigned, so a constructor that touched
        // getObservers would meet a null Lazy.
        INSTANCE = new MessageDispatcher();
        observers = LazyKt.lazy(ObserverSetFactory.INSTANCE);
    }

    /**
     * The first add, remove or dispatch triggers ObserverSetFactory; the cast holds because the
     * factory returns only a CopyOnWriteArraySet.
     */
    private final CopyOnWriteArraySet<MessageListener> getObservers() {
        return (CopyOnWriteArraySet) observers.getValue();
    }

    /**
     * Adding a listener already present by equals leaves the set unchanged, so it is still
     * notified once per event.
     */
    public final void addObserver(MessageListener observer) {
        this.getObservers().add(observer);
    }

    /**
     * Removes an observer previously added, so it no longer receives events and is not retained.
     */
    public final void removeObserver(MessageListener observer) {
        // Removing a listener that was never added changes nothing.
        this.getObservers().remove(observer);
    }

    @Override
    public void onReceiveMessages(final List<Message2> messages, final int action, final SyncState syncStatus) {
        // Every override below follows this pattern: the Function1 captures the final arguments,
        // invoke casts its argument to MessageListener, forwards them unchanged and returns Unit.
        // All listeners get the same list and map objects, so a change one listener makes is seen
        // by those notified after it.
        this.notifyObservers((Function1) (new Function1() {

            public void onReceiveMessages(MessageListener l) {
                l.onReceiveMessages(messages, action, syncStatus);
            }

            @Override
            public Object invoke(Object argument) {
                this.onReceiveMessages((MessageListener) argument);
                return Unit.INSTANCE;
            }
        }));
    }

    @Override
    public void onLoadMessages(final List<Message2> messages, final int action, final String conversationId) {
        this.notifyObservers((Function1) (new Function1() {

            public void onLoadMessages(MessageListener l) {
                l.onLoadMessages(messages, action, conversationId);
            }

            @Override
            public Object invoke(Object argument) {
                this.onLoadMessages((MessageListener) argument);
                return Unit.INSTANCE;
            }
        }));
    }

    @Override
    public void onQueryMessages(final List<Message2> messages, final boolean isOnline) {
        this.notifyObservers((Function1) (new Function1() {

            public void onQueryMessages(MessageListener l) {
                l.onQueryMessages(messages, isOnline);
            }

            @Override
            public Object invoke(Object argument) {
                this.onQueryMessages((MessageListener) argument);
                return Unit.INSTANCE;
            }
        }));
    }

    @Override
    public void onInsertMessages(final List<Message2> messages) {
        this.notifyObservers((Function1) (new Function1() {

            public void onInsertMessages(MessageListener l) {
                l.onInsertMessages(messages);
            }

            @Override
            public Object invoke(Object argument) {
                this.onInsertMessages((MessageListener) argument);
                return Unit.INSTANCE;
            }
        }));
    }

    @Override
    public void onSendMessage(final int index, final Message2 message) {
        this.notifyObservers((Function1) (new Function1() {

            public void onSendMessage(MessageListener l) {
                l.onSendMessage(index, message);
            }

            @Override
            public Object invoke(Object argument) {
                this.onSendMessage((MessageListener) argument);
                return Unit.INSTANCE;
            }
        }));
    }

    @Override
    public void onUpdateMessages(final List<Message2> messages, final boolean afterAdd) {
        this.notifyObservers((Function1) (new Function1() {

            public void onUpdateMessages(MessageListener l) {
                l.onUpdateMessages(messages, afterAdd);
            }

            @Override
            public Object invoke(Object argument) {
                this.onUpdateMessages((MessageListener) argument);
                return Unit.INSTANCE;
            }
        }));
    }

    @Override
    public void onRecallMessage(final Message2 message) {
        this.notifyObservers((Function1) (new Function1() {

            public void onRecallMessage(MessageListener l) {
                l.onRecallMessage(message);
            }

            @Override
            public Object invoke(Object argument) {
                this.onRecallMessage((MessageListener) argument);
                return Unit.INSTANCE;
            }
        }));
    }

    @Override
    public void onReceiveMessage(final Message2 message) {
        this.notifyObservers((Function1) (new Function1() {

            public void onReceiveMessage(MessageListener l) {
                l.onReceiveMessage(message);
            }

            @Override
            public Object invoke(Object argument) {
                this.onReceiveMessage((MessageListener) argument);
                return Unit.INSTANCE;
            }
        }));
    }

    /**
     * Conversation events pass through the same set, so every listener also receives all message
     * callbacks.
     */
    @Override
    public void onConversationUpdate(final int action, final ConversationUpdateEvent event) {
        this.notifyObservers((Function1) (new Function1() {

            public void onConversationUpdate(MessageListener l) {
                l.onConversationUpdate(action, event);
            }

            @Override
            public Object invoke(Object argument) {
                this.onConversationUpdate((MessageListener) argument);
                return Unit.INSTANCE;
            }
        }));
    }

    @Override
    public void onMessageChanged(final int action, final Message2 message, final ConversationChangeInfo info) {
        this.notifyObservers((Function1) (new Function1() {

            public void onMessageChanged(MessageListener l) {
                l.onMessageChanged(action, message, info);
            }

            @Override
            public Object invoke(Object argument) {
                this.onMessageChanged((MessageListener) argument);
                return Unit.INSTANCE;
            }
        }));
    }

    @Override
    public void onMessageSent(final Message2 message, final boolean isOnline) {
        this.notifyObservers((Function1) (new Function1() {

            public void onMessageSent(MessageListener l) {
                l.onMessageSent(message, isOnline);
            }

            @Override
            public Object invoke(Object argument) {
                this.onMessageSent((MessageListener) argument);
                return Unit.INSTANCE;
            }
        }));
    }

    @Override
    public void onUpdateMessageMembers(final Message2 message, final Map<String, List<ConversationMember>> localExt, final Map<String, List<ConversationMember>> remoteExt) {
        this.notifyObservers((Function1) (new Function1() {

            public void onUpdateMessageMembers(MessageListener l) {
                l.onUpdateMessageMembers(message, localExt, remoteExt);
            }

            @Override
            public Object invoke(Object argument) {
                this.onUpdateMessageMembers((MessageListener) argument);
                return Unit.INSTANCE;
            }
        }));
    }

    @Override
    public void onMarkerChanged(final String conversationId, final List<DefaultConfig> members, final boolean isFromCache) {
        this.notifyObservers((Function1) (new Function1() {

            public void onMarkerChanged(MessageListener l) {
                l.onMarkerChanged(conversationId, members, isFromCache);
            }

            @Override
            public Object invoke(Object argument) {
                this.onMarkerChanged((MessageListener) argument);
                return Unit.INSTANCE;
            }
        }));
    }

    private final void notifyObservers(Function1<? super MessageListener, Unit> block) {
        // The loop walks a snapshot taken when it starts, so listeners added or removed during a
        // callback take effect from the next event. An exception from one listener leaves this
        // method, and the listeners after it miss that event. With no listeners nothing happens.
        for (MessageListener observer : this.getObservers()) {
            block.invoke(observer);
        }
    }

    /**
     * Reset is not relayed to listeners, and the listener set is kept as is.
     */
    @Override
    public void onReset() {
    }

    /**
     * Initializer handed to lazy(): a stateless zero-argument function whose invoke builds the
     * listener set; super(0) records that arity.
     */
    @Metadata
    public static final class ObserverSetFactory extends Lambda implements Function0 {

        public static final ObserverSetFactory INSTANCE = new ObserverSetFactory();

        public ObserverSetFactory() {
            super(0);
        }

        /**
         * Returns a new empty set on each call; the Lazy calls it once, so all dispatcher methods
         * share that set.
         */
        public final CopyOnWriteArraySet<MessageListener> createObservers() {
            return (CopyOnWriteArraySet<MessageListener>) (new CopyOnWriteArraySet());
        }

        @Override
        public Object invoke() {
            return this.createObservers();
        }
    }
}

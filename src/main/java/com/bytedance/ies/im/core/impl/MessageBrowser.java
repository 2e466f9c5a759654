/*
 * Exposes a MessageBrowserModel for one conversation through the MessageQueue calls, building the
 * model from the conversation id, index array and position given to the constructor. Each override
 * reaches the model through getSdkModel, so the first call of any of them creates the model and
 * later calls reuse it. A static block records Kotlin property metadata for the lazily delegated
 * model.
 */
package com.bytedance.ies.im.core.impl;

import com.bytedance.ies.im.core.api.conversation.MessageQueue;
import com.bytedance.ies.im.core.api.callback.MessageListener;
import com.bytedance.im.core.model.Message2;
import com.bytedance.im.core.model.MessageBrowserModel;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KProperty;

@Metadata
public final class MessageBrowser extends MessageQueue {
    /**
     * Holds one entry, filled by the static block below.
     */
    public static final KProperty[] propertyDelegates;
    public final String conversationId;
    /**
     * Stored as given and passed on only when the model is first created.
     */
    public final int[] messageIndexes;
    public final int position;
    public final Lazy sdkModel;

    @Override
    public void reset() {
        getSdkModel().reset();
    }

    @Override
    public void flush() {
        getSdkModel().flush();
    }

    @Override
    public List<Message2> getPending() {
        return getSdkModel().pendingMessages;
    }

    @Override
    public List<Message2> getHistory() {
        return getSdkModel().getHistoryMessages();
    }

    @Override
    public void addListener(MessageListener messageListener) {
        getSdkModel().addListener(messageListener);
    }

    private final MessageBrowserModel getSdkModel() {
        // The first getValue runs SdkModelInitializer, and every later call returns the same
        // instance; the cast is needed because the Lazy field has no type argument.
        return (MessageBrowserModel) this.sdkModel.getValue();
    }

    public MessageBrowser(String conversationId, int[] messageIndexes, int position) {
        this.conversationId = conversationId;
        this.messageIndexes = messageIndexes;
        this.position = position;
        // Creates the browser model lazily on first access.
        @Metadata
        final class SdkModelInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return create();
            }

            public final MessageBrowserModel create() {
                String id = MessageBrowser.this.conversationId;
                int[] indexes = MessageBrowser.this.messageIndexes;
                int startPosition = MessageBrowser.this.position;
                return new MessageBrowserModel(id, indexes, startPosition);
            }

            public SdkModelInitializer() {
                super(0);
            }
        }
        // Kotlin's default lazy mode is synchronized, so concurrent first accesses still create
        // only one model.
        this.sdkModel = LazyKt.lazy(new SdkModelInitializer());
    }

    // Property metadata for the lazily delegated sdkModel.
    static {
        KProperty[] properties = new KProperty[1];
        KClass ownerClass = Reflection.getOrCreateKotlinClass(MessageBrowser.class);
        // The string is the JVM signature of the getSdkModel getter.
        properties[0] = Reflection.property1(new PropertyReference1Impl(ownerClass, "sdkModel", "getSdkModel()Lcom/bytedance/im/core/model/MessageBrowserModel;"));
        propertyDelegates = properties;
    }
}

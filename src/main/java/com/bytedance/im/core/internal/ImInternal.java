/*
 * Holds a process-wide, replaceable MessageIndexProvider. getBridge returns the provider last
 * given to setBridge. While none is set, or after null is set, it returns a default built lazily
 * on first need and reused after that. The default delegates to MessageIndexProviderDefaults, so
 * it numbers messages only from the conversation's own last indexes.
 */
package com.bytedance.im.core.internal;

import com.bytedance.im.core.model.Conversation;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Description: Internal
 */
public final class ImInternal {

    public static final ImInternal INSTANCE;

    public static final Lazy defaultBridge$delegate;

    /**
     * Null means no custom provider is installed, so getBridge falls back to the default.
     */
    public static MessageIndexProvider bridge;

    static {
        INSTANCE = new ImInternal();
        defaultBridge$delegate = LazyKt.lazy(DefaultMessageIndexProviderFactory.INSTANCE);
    }

    public static final MessageIndexProvider getBridge() {
        final MessageIndexProvider bridge2 = ImInternal.bridge;
        // The field is read once into a local, so the null check and the return use the same value
        // even if setBridge runs at the same moment.
        if (bridge2 == null) {
            return INSTANCE.getDefaultBridge2();
        }
        return bridge2;
    }

    public static final void setBridge(final MessageIndexProvider bridge2) {
        ImInternal.bridge = bridge2;
    }

    private final MessageIndexProvider getDefaultBridge2() {
        Lazy defaultBridge$delegate2 = ImInternal.defaultBridge$delegate;
        return (MessageIndexProvider) defaultBridge$delegate2.getValue();
    }

    /**
     * Function0 singleton that the defaultBridge$delegate lazy holder calls once to create the
     * default provider.
     */
    public static final class DefaultMessageIndexProviderFactory extends Lambda<MessageIndexProvider> implements
            Function0<MessageIndexProvider> {

        public static final DefaultMessageIndexProviderFactory INSTANCE = new DefaultMessageIndexProviderFactory();

        public final MessageIndexProvider createDefaultBridge() {
            // Anonymous provider that passes itself as $this to the static defaults, giving last
            // index plus one with no memory between calls.
            return new MessageIndexProvider() {
                @Override
                public long getNextOrderIndex(Conversation conversation) {
                    return MessageIndexProvider.MessageIndexProviderDefaults.getNextOrderIndex(this, conversation);
                }

                @Override
                public long getNextIndex(Conversation conversation) {
                    return MessageIndexProvider.MessageIndexProviderDefaults.getNextIndex(this, conversation);
                }
            };
        }

        @Override
        public MessageIndexProvider invoke() {
            return createDefaultBridge();
        }

        public DefaultMessageIndexProviderFactory() {
            super(0);
        }
    }
}

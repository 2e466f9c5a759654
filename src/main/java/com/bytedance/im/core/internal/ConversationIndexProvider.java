/*
 * Hands out the next message index and order index for a conversation, remembering in memory the
 * highest value issued per conversation id. Two calls in a row therefore still get rising numbers
 * before the conversation's own last index has caught up. Each counter has its own concurrent map,
 * built on first use by its factory singleton. Both methods are synchronized on the single
 * instance, so the read, compare and write on a map happen as one step. A conversation with a null
 * or empty id skips the maps and gets its last value plus one.
 */
package com.bytedance.im.core.internal;

import com.bytedance.im.core.model.Conversation;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Description: ConversationIndex
 */
public final class ConversationIndexProvider implements MessageIndexProvider {
    /**
     * Lazy holder for the order-index map; OrderIndexMapFactory builds it on the first getValue
     * call.
     */
    public static final Lazy orderIndexMap$delegate;

    /**
     * Lazy holder for the plain index map, built by IndexMapFactory on first use.
     */
    public static final Lazy indexMap$delegate;

    public static final ConversationIndexProvider INSTANCE;

    private final ConcurrentHashMap<String, Long> getOrderIndexMap2() {
        Lazy orderIndexMap$delegate2 = ConversationIndexProvider.orderIndexMap$delegate;
        return (ConcurrentHashMap<String, Long>) orderIndexMap$delegate2.getValue();
    }

    private final ConcurrentHashMap<String, Long> getIndexMap2() {
        Lazy indexMap$delegate2 = ConversationIndexProvider.indexMap$delegate;
        return (ConcurrentHashMap<String, Long>) indexMap$delegate2.getValue();
    }

    @Override
    public synchronized long getNextOrderIndex(final Conversation conversation) {
        final CharSequence conversationId = conversation.getConversationId();
        // Starts at 1, meaning no usable id; it is cleared only when the id is non-null and
        // non-empty.
        int noConversationId = 1;
        if (conversationId != null && conversationId.length() != 0) {
            noConversationId = 0;
        }
        if (noConversationId != 0) {
            // Without an id there is no key to remember under, so repeated calls return the same
            // value until the conversation's last order index moves.
            return conversation.getLastMessageOrderIndex() + 1;
        }
        final ConcurrentHashMap<String, Long> orderIndexMap2 = getOrderIndexMap2();
        final String conversationId2 = conversation.getConversationId();
        Long value = orderIndexMap2.get(conversationId2);
        if (value == null) {
            // An id seen for the first time counts as 0, so the conversation's own last order
            // index wins the comparison below unless it is negative.
            value = 0L;
        }
        final long longValue = value;
        // Takes the larger of the remembered value and the conversation's last order index, then
        // adds one. With stored 7 and last 5 the result is 8; with stored 7 and last 10 it is 11;
        // with no entry and last 3 it is 4.
        final long nextOrderIndex = ((longValue < conversation.getLastMessageOrderIndex()) ? conversation.getLastMessageOrderIndex() : longValue) + 1;
        // Storing the issued value makes it the floor for the next call, so values keep rising
        // even if the conversation object is not updated between calls.
        getOrderIndexMap2().put(conversation.getConversationId(), nextOrderIndex);
        return nextOrderIndex;
    }

    @Override
    public synchronized long getNextIndex(final Conversation conversation) {
        final CharSequence conversationId = conversation.getConversationId();
        int noConversationId = 1;
        if (conversationId != null && conversationId.length() != 0) {
            noConversationId = 0;
        }
        if (noConversationId != 0) {
            // Same fallback as for the order index: with no id, the result is the conversation's
            // last message index plus one.
            return conversation.getLastMessageIndex() + 1;
        }
        final ConcurrentHashMap<String, Long> indexMap2 = getIndexMap2();
        final String conversationId2 = conversation.getConversationId();
        Long value = indexMap2.get(conversationId2);
        if (value == null) {
            value = 0L;
        }
        final long longValue = value;
        // Same rule as the order index, using getLastMessageIndex and a separate map. For example,
        // stored 12 and last 20 gives 21, and 21 is then stored.
        final long nextIndex = ((longValue < conversation.getLastMessageIndex()) ? conversation.getLastMessageIndex() : longValue) + 1;
        getIndexMap2().put(conversation.getConversationId(), nextIndex);
        return nextIndex;
    }

    static {
        INSTANCE = new ConversationIndexProvider();
        // The maps are not created here; LazyKt.lazy defers the factory call until a getter first
        // needs the map.
        orderIndexMap$delegate = LazyKt.lazy(OrderIndexMapFactory.INSTANCE);
        indexMap$delegate = LazyKt.lazy(IndexMapFactory.INSTANCE);
    }

    /**
     * Function0 singleton that supplies a fresh empty ConcurrentHashMap for the order-index
     * delegate.
     */
    public static final class OrderIndexMapFactory extends Lambda<ConcurrentHashMap<String, Long>> implements
            Function0<ConcurrentHashMap<String, Long>> {

        public static final OrderIndexMapFactory INSTANCE = new OrderIndexMapFactory();

        public final ConcurrentHashMap<String, Long> createOrderIndexMap() {
            return new ConcurrentHashMap<>();
        }

        @Override
        public ConcurrentHashMap<String, Long> invoke() {
            return createOrderIndexMap();
        }

        public OrderIndexMapFactory() {
            super(0);
        }
    }

    /**
     * Function0 singleton that supplies a fresh empty ConcurrentHashMap for the index delegate.
     */
    public static final class IndexMapFactory extends Lambda<ConcurrentHashMap<String, Long>> implements Function0<ConcurrentHashMap<String, Long>> {

        public static final IndexMapFactory INSTANCE = new IndexMapFactory();

        public final ConcurrentHashMap<String, Long> createIndexMap() {
            return new ConcurrentHashMap<>();
        }

        @Override
        public ConcurrentHashMap<String, Long> invoke() {
            return createIndexMap();
        }

        public IndexMapFactory() {
            super(0);
        }
    }
}

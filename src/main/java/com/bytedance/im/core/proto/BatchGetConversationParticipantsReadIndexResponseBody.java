/*
 * Response body message for the Wire protobuf runtime that holds one repeated field of
 * ConversationParticipantReadIndex messages under tag 1. It is immutable: changes go through
 * newBuilder and build. The nested adapter encodes, decodes and redacts it, passing each element
 * to ConversationParticipantReadIndex.ADAPTER. encodedSize must match the bytes encode writes,
 * because the length written before this message, when it is nested in another, is taken from it.
 */
package com.bytedance.im.core.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

/**
 * Response body with the members' read indexes of several conversations.
 */
public final class BatchGetConversationParticipantsReadIndexResponseBody extends Message<BatchGetConversationParticipantsReadIndexResponseBody, BatchGetConversationParticipantsReadIndexResponseBody.Builder> {
    public static final ProtoAdapter<BatchGetConversationParticipantsReadIndexResponseBody> ADAPTER = new ProtoAdapter_BatchGetConversationParticipantsReadIndexResponseBody();
    public static final long serialVersionUID = 0L;
    /**
     * Each element is a nested, length-delimited message. The list is empty, never null, when the
     * field is absent.
     */
    @WireField(tag = 1, adapter = "com.bytedance.im.core.proto.ConversationParticipantReadIndex#ADAPTER", label = WireField.Label.REPEATED)
    public final List<ConversationParticipantReadIndex> conversationParticipantsReadIndex;

    public BatchGetConversationParticipantsReadIndexResponseBody(List<ConversationParticipantReadIndex> conversationParticipantsReadIndex) {
        this(conversationParticipantsReadIndex, ByteString.EMPTY);
    }

    public BatchGetConversationParticipantsReadIndexResponseBody(List<ConversationParticipantReadIndex> conversationParticipantsReadIndex, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // The caller's list is copied into an immutable list, so later edits to it leave this
        // message unchanged.
        this.conversationParticipantsReadIndex = Internal.immutableCopyOf("conversationParticipantsReadIndex", conversationParticipantsReadIndex);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // A mutable copy, so adding to the builder's list does not touch this message.
        builder.conversationParticipantsReadIndex = Internal.copyOf("conversationParticipantsReadIndex", this.conversationParticipantsReadIndex);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof BatchGetConversationParticipantsReadIndexResponseBody)) {
            return false;
        }
        BatchGetConversationParticipantsReadIndexResponseBody o = (BatchGetConversationParticipantsReadIndexResponseBody) other;
        return unknownFields().equals(o.unknownFields())
            && conversationParticipantsReadIndex.equals(o.conversationParticipantsReadIndex);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the base field after the first call; 0 stands for "not computed".
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + conversationParticipantsReadIndex.hashCode();
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // With an empty list, the ", " prefix never appears, so replace only inserts the header,
        // giving "BatchGetConversationParticipantsReadIndexResponseBody{}".
        if (!conversationParticipantsReadIndex.isEmpty()) builder.append(", conversationParticipantsReadIndex=").append(conversationParticipantsReadIndex);
        return builder.replace(0, 2, "BatchGetConversationParticipantsReadIndexResponseBody{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<BatchGetConversationParticipantsReadIndexResponseBody, Builder> {
        public List<ConversationParticipantReadIndex> conversationParticipantsReadIndex = Internal.newMutableList();

        public Builder() {
        }

        public Builder conversationParticipantsReadIndex(List<ConversationParticipantReadIndex> conversationParticipantsReadIndex) {
            // Null elements are rejected. The list is kept as given until build makes the
            // immutable copy.
            Internal.checkElementsNotNull(conversationParticipantsReadIndex);
            this.conversationParticipantsReadIndex = conversationParticipantsReadIndex;
            return this;
        }

        @Override
        public BatchGetConversationParticipantsReadIndexResponseBody build() {
            return new BatchGetConversationParticipantsReadIndexResponseBody(conversationParticipantsReadIndex, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_BatchGetConversationParticipantsReadIndexResponseBody extends ProtoAdapter<BatchGetConversationParticipantsReadIndexResponseBody> {
        ProtoAdapter_BatchGetConversationParticipantsReadIndexResponseBody() {
            super(FieldEncoding.LENGTH_DELIMITED, BatchGetConversationParticipantsReadIndexResponseBody.class);
        }

        @Override
        public int encodedSize(BatchGetConversationParticipantsReadIndexResponseBody value) {
            // Each element's size counts its tag and length prefix as well as the element's own
            // encodedSize.
            return ConversationParticipantReadIndex.ADAPTER.asRepeated().encodedSizeWithTag(1, value.conversationParticipantsReadIndex)
                + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, BatchGetConversationParticipantsReadIndexResponseBody value) throws IOException {
            ConversationParticipantReadIndex.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.conversationParticipantsReadIndex);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public BatchGetConversationParticipantsReadIndexResponseBody decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 once the bytes of this message are used up, which ends the loop.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        // Each occurrence of tag 1 is one whole element, appended in wire order.
                        builder.conversationParticipantsReadIndex.add(ConversationParticipantReadIndex.ADAPTER.decode(reader));
                        break;
                    default:
                        // Unknown tags are kept with their encoding so that a later encode writes
                        // them back.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public BatchGetConversationParticipantsReadIndexResponseBody redact(BatchGetConversationParticipantsReadIndexResponseBody value) {
            Builder builder = value.newBuilder();
            // Unlike the request body, redaction reaches into the nested elements. Each element is
            // replaced by what its own adapter's redact returns, and then the unknown fields of
            // this message are dropped.
            Internal.redactElements(builder.conversationParticipantsReadIndex, ConversationParticipantReadIndex.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

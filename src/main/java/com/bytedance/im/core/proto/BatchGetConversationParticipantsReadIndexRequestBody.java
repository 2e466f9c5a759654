/*
 * Request body message for the Wire protobuf runtime that asks for the read indexes of several
 * conversations, named by long id, short id, or both, plus a request_from string. The message is
 * immutable: the constructor copies both lists into immutable lists, and changes go through
 * newBuilder, whose mutable copies build turns back into a message. The nested adapter writes and
 * reads the bytes. encodedSize, encode and decode must agree on tags 1, 2 and 3, and a new field
 * has to be added to each of them and to equals, hashCode, toString and the Builder.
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
 * Request body that reads the members' read indexes of several conversations at once.
 */
public final class BatchGetConversationParticipantsReadIndexRequestBody extends Message<BatchGetConversationParticipantsReadIndexRequestBody, BatchGetConversationParticipantsReadIndexRequestBody.Builder> {
    /**
     * The base Message uses this adapter to encode, and callers use it to decode bytes into this
     * type.
     */
    public static final ProtoAdapter<BatchGetConversationParticipantsReadIndexRequestBody> ADAPTER = new ProtoAdapter_BatchGetConversationParticipantsReadIndexRequestBody();
    public static final long serialVersionUID = 0L;
    /**
     * Once a message is built, a repeated field is never null; an absent field decodes to an empty
     * list.
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REPEATED)
    public final List<String> conversation_id;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REPEATED)
    public final List<Long> conversation_short_id;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String request_from;

    public BatchGetConversationParticipantsReadIndexRequestBody(List<String> conversation_id, List<Long> conversation_short_id, String request_from) {
        this(conversation_id, conversation_short_id, request_from, ByteString.EMPTY);
    }

    /**
     * unknownFields holds the bytes of tags this class does not know, so a decoded message
     * re-encodes them unchanged.
     */
    public BatchGetConversationParticipantsReadIndexRequestBody(List<String> conversation_id, List<Long> conversation_short_id, String request_from, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // The caller's list is copied into an immutable one, so later edits to that list do not
        // reach the message.
        this.conversation_id = Internal.immutableCopyOf("conversation_id", conversation_id);
        this.conversation_short_id = Internal.immutableCopyOf("conversation_short_id", conversation_short_id);
        this.request_from = request_from;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // These are mutable copies, so editing the builder leaves this message unchanged.
        builder.conversation_id = Internal.copyOf("conversation_id", this.conversation_id);
        builder.conversation_short_id = Internal.copyOf("conversation_short_id", this.conversation_short_id);
        builder.request_from = this.request_from;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof BatchGetConversationParticipantsReadIndexRequestBody)) {
            return false;
        }
        BatchGetConversationParticipantsReadIndexRequestBody o = (BatchGetConversationParticipantsReadIndexRequestBody) other;
        return unknownFields().equals(o.unknownFields())
            && conversation_id.equals(o.conversation_id)
            && conversation_short_id.equals(o.conversation_short_id)
            && Internal.equals(request_from, o.request_from);
    }

    @Override
    public int hashCode() {
        // The hash is computed once and cached in the base field, where 0 means not yet computed.
        // A message whose hash comes out as 0 is therefore recomputed on each call.
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + conversation_id.hashCode();
            result = result * 37 + conversation_short_id.hashCode();
            result = result * 37 + (request_from != null ? request_from.hashCode() : 0);
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each present field is written with a leading ", ", and the replace below swaps those
        // first two characters for the class name and a brace. With no fields set the builder is
        // empty, so replace only inserts the header, giving
        // "BatchGetConversationParticipantsReadIndexRequestBody{}".
        if (!conversation_id.isEmpty()) builder.append(", conversation_id=").append(conversation_id);
        if (!conversation_short_id.isEmpty()) builder.append(", conversation_short_id=").append(conversation_short_id);
        if (request_from != null) builder.append(", request_from=").append(request_from);
        return builder.replace(0, 2, "BatchGetConversationParticipantsReadIndexRequestBody{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<BatchGetConversationParticipantsReadIndexRequestBody, Builder> {
        public List<String> conversation_id = Internal.newMutableList();
        public List<Long> conversation_short_id = Internal.newMutableList();
        public String request_from;

        public Builder() {
        }

        public Builder conversation_id(List<String> conversation_id) {
            // Null elements are rejected here. The list itself is kept as given until build copies
            // it.
            Internal.checkElementsNotNull(conversation_id);
            this.conversation_id = conversation_id;
            return this;
        }

        public Builder conversation_short_id(List<Long> conversation_short_id) {
            Internal.checkElementsNotNull(conversation_short_id);
            this.conversation_short_id = conversation_short_id;
            return this;
        }

        public Builder request_from(String request_from) {
            this.request_from = request_from;
            return this;
        }

        @Override
        public BatchGetConversationParticipantsReadIndexRequestBody build() {
            return new BatchGetConversationParticipantsReadIndexRequestBody(conversation_id, conversation_short_id, request_from, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_BatchGetConversationParticipantsReadIndexRequestBody extends ProtoAdapter<BatchGetConversationParticipantsReadIndexRequestBody> {
        ProtoAdapter_BatchGetConversationParticipantsReadIndexRequestBody() {
            super(FieldEncoding.LENGTH_DELIMITED, BatchGetConversationParticipantsReadIndexRequestBody.class);
        }

        @Override
        public int encodedSize(BatchGetConversationParticipantsReadIndexRequestBody value) {
            // This must equal the byte count encode writes. A null request_from adds nothing,
            // matching encode, which skips it.
            return ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.conversation_id)
                + ProtoAdapter.INT64.asRepeated().encodedSizeWithTag(2, value.conversation_short_id)
                + (value.request_from != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.request_from) : 0)
                + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, BatchGetConversationParticipantsReadIndexRequestBody value) throws IOException {
            // Each list element is written under its own tag, in list order. Unknown fields are
            // written last.
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.conversation_id);
            ProtoAdapter.INT64.asRepeated().encodeWithTag(writer, 2, value.conversation_short_id);
            if (value.request_from != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.request_from);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public BatchGetConversationParticipantsReadIndexRequestBody decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be passed to endMessage so the reader leaves this
            // message's length-delimited bounds. nextTag returns -1 at the end of the message.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        // A repeated field arrives as one element per tag, so each element is
                        // appended, which keeps wire order.
                        builder.conversation_id.add(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.conversation_short_id.add(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 3:
                        // If tag 3 appears more than once, the last value read wins.
                        builder.request_from(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // Unknown tags are kept with their encoding so that encode writes them
                        // back.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public BatchGetConversationParticipantsReadIndexRequestBody redact(BatchGetConversationParticipantsReadIndexRequestBody value) {
            // Redaction here only drops unknown fields; the known fields have no redacted form and
            // are kept.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

/*
 * Holds an immutable list of per-member results and moves it to and from protobuf bytes through
 * the shared ADAPTER. Decoding walks the tags and appends each tag-1 element to a Builder, then
 * builds the message. Encoding writes every list element under tag 1 and then the kept unknown
 * bytes. The Builder is the only way to change the data: newBuilder copies the list out, and build
 * copies it back into an immutable list. As a result, a message never shares a mutable list with a
 * builder.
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
 * Response body of a role change of several members: the members changed.
 */
public final class BatchUpdateConversationParticipantResponseBody extends Message<BatchUpdateConversationParticipantResponseBody, BatchUpdateConversationParticipantResponseBody.Builder> {
    /**
     * A single stateless adapter, passed to every instance's superclass constructor and named by
     * string in other messages' field annotations.
     */
    public static final ProtoAdapter<BatchUpdateConversationParticipantResponseBody> ADAPTER = new ProtoAdapter_BatchUpdateConversationParticipantResponseBody();
    public static final long serialVersionUID = 0L;
    /**
     * Tag 1 is repeated, so each element goes on the wire as its own tag-1 record. A list of three
     * results writes three records, and decoding appends them back in the same order.
     */
    @WireField(tag = 1, adapter = "com.bytedance.im.core.proto.UpdateConversationParticipantResult#ADAPTER", label = WireField.Label.REPEATED)
    public final List<UpdateConversationParticipantResult> success_participants;

    public BatchUpdateConversationParticipantResponseBody(List<UpdateConversationParticipantResult> success_participants) {
        this(success_participants, ByteString.EMPTY);
    }

    public BatchUpdateConversationParticipantResponseBody(List<UpdateConversationParticipantResult> success_participants, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Copied into an immutable list, so later changes to the caller's or the builder's list
        // cannot alter this message.
        this.success_participants = Internal.immutableCopyOf("success_participants", success_participants);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // A mutable copy, so edits made through the builder leave this message untouched.
        builder.success_participants = Internal.copyOf("success_participants", this.success_participants);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof BatchUpdateConversationParticipantResponseBody)) {
            return false;
        }
        BatchUpdateConversationParticipantResponseBody o = (BatchUpdateConversationParticipantResponseBody) other;
        return unknownFields().equals(o.unknownFields())
            && success_participants.equals(o.success_participants);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the superclass field, with 0 meaning not yet computed, so a
        // message whose hash really is 0 is recomputed on each call. Caching works because every
        // field is final and the list is immutable.
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + success_participants.hashCode();
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (!success_participants.isEmpty()) builder.append(", success_participants=").append(success_participants);
        // The first appended field starts with ", ", and replace(0, 2, ...) swaps those two
        // characters for the class name and brace. With an empty list nothing is appended, and the
        // result is BatchUpdateConversationParticipantResponseBody{}.
        return builder.replace(0, 2, "BatchUpdateConversationParticipantResponseBody{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<BatchUpdateConversationParticipantResponseBody, Builder> {
        /**
         * Starts as a mutable empty list so decode can add elements straight into it.
         */
        public List<UpdateConversationParticipantResult> success_participants = Internal.newMutableList();

        public Builder() {
        }

        public Builder success_participants(List<UpdateConversationParticipantResult> success_participants) {
            // Fails on a null list or a null element. The list is kept by reference until build
            // copies it.
            Internal.checkElementsNotNull(success_participants);
            this.success_participants = success_participants;
            return this;
        }

        @Override
        public BatchUpdateConversationParticipantResponseBody build() {
            return new BatchUpdateConversationParticipantResponseBody(success_participants, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_BatchUpdateConversationParticipantResponseBody extends ProtoAdapter<BatchUpdateConversationParticipantResponseBody> {
        ProtoAdapter_BatchUpdateConversationParticipantResponseBody() {
            super(FieldEncoding.LENGTH_DELIMITED, BatchUpdateConversationParticipantResponseBody.class);
        }

        @Override
        public int encodedSize(BatchUpdateConversationParticipantResponseBody value) {
            // An empty list adds 0 bytes, and unknown fields count at their raw byte length.
            return UpdateConversationParticipantResult.ADAPTER.asRepeated().encodedSizeWithTag(1, value.success_participants)
                + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, BatchUpdateConversationParticipantResponseBody value) throws IOException {
            UpdateConversationParticipantResult.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.success_participants);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public BatchUpdateConversationParticipantResponseBody decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        // One element per tag-1 record, so repeated records accumulate in arrival
                        // order.
                        builder.success_participants.add(UpdateConversationParticipantResult.ADAPTER.decode(reader));
                        break;
                    default:
                        // Any other tag is read in its raw wire form and kept, so it is written
                        // back unchanged when the message is encoded again.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            // Closes the length-delimited scope that beginMessage opened; the token pairs the two
            // calls.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public BatchUpdateConversationParticipantResponseBody redact(BatchUpdateConversationParticipantResponseBody value) {
            Builder builder = value.newBuilder();
            // Each nested result is redacted by its own adapter before the unknown bytes are
            // dropped.
            Internal.redactElements(builder.success_participants, UpdateConversationParticipantResult.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

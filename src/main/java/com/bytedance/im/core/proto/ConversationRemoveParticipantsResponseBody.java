/*
 * Carries the reply to a remove-members request as a Wire protobuf message: an int32 status and a
 * repeated list of int64 ids, failed_participants. The Builder collects values and build() freezes
 * them. The private adapter writes status, then each id as its own tag-2 record, then any
 * preserved unknown bytes, and decode reverses that, appending ids in arrival order.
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
 * Response body of removing members: the status and the users that could not be removed.
 */
public final class ConversationRemoveParticipantsResponseBody extends Message<ConversationRemoveParticipantsResponseBody, ConversationRemoveParticipantsResponseBody.Builder> {
    public static final ProtoAdapter<ConversationRemoveParticipantsResponseBody> ADAPTER = new ProtoAdapter_ConversationRemoveParticipantsResponseBody();
    public static final long serialVersionUID = 0L;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer status;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REPEATED)
    public final List<Long> failed_participants;

    /**
     * Form for values built in code; it carries no unknown fields.
     */
    public ConversationRemoveParticipantsResponseBody(Integer status, List<Long> failed_participants) {
        this(status, failed_participants, ByteString.EMPTY);
    }

    /**
     * The list goes through Wire's immutable-copy helper so the public final field holds a
     * read-only list.
     */
    public ConversationRemoveParticipantsResponseBody(Integer status, List<Long> failed_participants, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.status = status;
        this.failed_participants = Internal.immutableCopyOf("failed_participants", failed_participants);
    }

    /**
     * The builder gets its own mutable copy of the id list, so adding ids to it leaves this
     * instance unchanged.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.status = this.status;
        builder.failed_participants = Internal.copyOf("failed_participants", this.failed_participants);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Equal when the status, the ordered id list and the unknown bytes all match; two null
     * statuses count as equal.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ConversationRemoveParticipantsResponseBody)) {
            return false;
        }
        ConversationRemoveParticipantsResponseBody o = (ConversationRemoveParticipantsResponseBody) other;
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(status, o.status)
            && failed_participants.equals(o.failed_participants);
    }

    /**
     * A stored 0 means not yet computed. With status 2 the steps are u * 37 + 2, then that times
     * 37 plus the list hash, where u is the unknown-fields hash.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (status != null ? status.hashCode() : 0);
            result = result * 37 + failed_participants.hashCode();
            super.hashCode = result;
        }
        return result;
    }

    /**
     * A status of 0 is still printed because only null is skipped: status 0 with no failures gives
     * "ConversationRemoveParticipantsResponseBody{status=0}".
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (status != null) builder.append(", status=").append(status);
        if (!failed_participants.isEmpty()) builder.append(", failed_participants=").append(failed_participants);
        return builder.replace(0, 2, "ConversationRemoveParticipantsResponseBody{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ConversationRemoveParticipantsResponseBody, Builder> {
        public Integer status;
        public List<Long> failed_participants = Internal.newMutableList();

        public Builder() {
        }

        public Builder status(Integer status) {
            this.status = status;
            return this;
        }

        /**
         * Replaces the list; a null entry makes checkElementsNotNull throw here.
         */
        public Builder failed_participants(List<Long> failed_participants) {
            Internal.checkElementsNotNull(failed_participants);
            this.failed_participants = failed_participants;
            return this;
        }

        @Override
        public ConversationRemoveParticipantsResponseBody build() {
            return new ConversationRemoveParticipantsResponseBody(status, failed_participants, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_ConversationRemoveParticipantsResponseBody extends ProtoAdapter<ConversationRemoveParticipantsResponseBody> {
        ProtoAdapter_ConversationRemoveParticipantsResponseBody() {
            super(FieldEncoding.LENGTH_DELIMITED, ConversationRemoveParticipantsResponseBody.class);
        }

        /**
         * A zero status is still counted, because only null is left out: status 0 costs 1 key byte
         * plus 1 varint byte, 2 in all.
         */
        @Override
        public int encodedSize(ConversationRemoveParticipantsResponseBody value) {
            return (value.status != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.status) : 0)
                + ProtoAdapter.INT64.asRepeated().encodedSizeWithTag(2, value.failed_participants)
                + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ConversationRemoveParticipantsResponseBody value) throws IOException {
            if (value.status != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.status);
            ProtoAdapter.INT64.asRepeated().encodeWithTag(writer, 2, value.failed_participants);
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Reads tags until nextTag returns -1. Tags other than 1 and 2 are kept as raw unknown
         * fields.
         */
        @Override
        public ConversationRemoveParticipantsResponseBody decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.status(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 2:
                        // Each tag-2 occurrence appends one id, so duplicates are kept and order
                        // is preserved.
                        builder.failed_participants.add(ProtoAdapter.INT64.decode(reader));
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        /**
         * The copy differs from the input only by having its unknown bytes cleared.
         */
        @Override
        public ConversationRemoveParticipantsResponseBody redact(ConversationRemoveParticipantsResponseBody value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

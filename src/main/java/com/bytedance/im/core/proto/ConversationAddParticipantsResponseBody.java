/*
 * Carries the reply to an add-participants call as an immutable Wire message and converts it to
 * and from protobuf bytes. Values enter through the Builder or the constructors. The nested
 * adapter writes status, then both lists under tags 1 to 3, then any preserved unknown bytes.
 * Decoding fills a fresh Builder tag by tag before build() freezes it. equals, hashCode and
 * toString call methods on both lists directly, so the code here relies on them being present once
 * built, while status may be null when it was not sent.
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
 * Response body of adding members: the status, the users that could not be added, and the
 * added ones with their sec uids.
 */
public final class ConversationAddParticipantsResponseBody extends Message<ConversationAddParticipantsResponseBody, ConversationAddParticipantsResponseBody.Builder> {
    /**
     * Shared adapter that the Message base uses for serialization, created when the class loads
     * from the private nested adapter below.
     */
    public static final ProtoAdapter<ConversationAddParticipantsResponseBody> ADAPTER = new ProtoAdapter_ConversationAddParticipantsResponseBody();
    public static final long serialVersionUID = 0L;
    /**
     * The tag numbers 1, 2 and 3 are repeated in encode, encodedSize and the decode switch, so
     * renumbering one field must be done in all of them and match the peer, or bytes will be read
     * into the wrong field.
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer status;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REPEATED)
    public final List<Long> failed_participants;
    @WireField(tag = 3, adapter = "com.bytedance.im.core.proto.SecUidPair#ADAPTER", label = WireField.Label.REPEATED)
    public final List<SecUidPair> sec_success_participants;

    public ConversationAddParticipantsResponseBody(Integer status, List<Long> failed_participants, List<SecUidPair> sec_success_participants) {
        this(status, failed_participants, sec_success_participants, ByteString.EMPTY);
    }

    /**
     * Both lists go through Internal.immutableCopyOf, so later edits to the list that was passed
     * in, such as a Builder's, do not change this message.
     */
    public ConversationAddParticipantsResponseBody(Integer status, List<Long> failed_participants, List<SecUidPair> sec_success_participants, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.status = status;
        this.failed_participants = Internal.immutableCopyOf("failed_participants", failed_participants);
        this.sec_success_participants = Internal.immutableCopyOf("sec_success_participants", sec_success_participants);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.status = this.status;
        // newBuilder hands out mutable copies, so adding to builder.failed_participants leaves
        // this message unchanged.
        builder.failed_participants = Internal.copyOf("failed_participants", this.failed_participants);
        builder.sec_success_participants = Internal.copyOf("sec_success_participants", this.sec_success_participants);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ConversationAddParticipantsResponseBody)) {
            return false;
        }
        ConversationAddParticipantsResponseBody o = (ConversationAddParticipantsResponseBody) other;
        // Unknown fields take part in equality: two bodies with the same status and lists but
        // different preserved unknown bytes compare unequal.
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(status, o.status)
            && failed_participants.equals(o.failed_participants)
            && sec_success_participants.equals(o.sec_success_participants);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the base class field, where 0 means not yet computed, so a body
        // whose hash really is 0 is recomputed on every call.
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (status != null ? status.hashCode() : 0);
            result = result * 37 + failed_participants.hashCode();
            result = result * 37 + sec_success_participants.hashCode();
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (status != null) builder.append(", status=").append(status);
        if (!failed_participants.isEmpty()) builder.append(", failed_participants=").append(failed_participants);
        if (!sec_success_participants.isEmpty()) builder.append(", sec_success_participants=").append(sec_success_participants);
        // Each part starts with ", ", and replacing the first two characters swaps that separator
        // for the class name and brace. For example, status=0 with empty lists gives
        // ConversationAddParticipantsResponseBody{status=0}, and with nothing set the empty buffer
        // becomes ConversationAddParticipantsResponseBody{}.
        return builder.replace(0, 2, "ConversationAddParticipantsResponseBody{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ConversationAddParticipantsResponseBody, Builder> {
        public Integer status;
        public List<Long> failed_participants = Internal.newMutableList();
        public List<SecUidPair> sec_success_participants = Internal.newMutableList();

        public Builder() {
        }

        public Builder status(Integer status) {
            this.status = status;
            return this;
        }

        /**
         * After null elements are rejected, the builder keeps the caller's list itself rather than
         * a copy; the frozen copy is made only in build().
         */
        public Builder failed_participants(List<Long> failed_participants) {
            Internal.checkElementsNotNull(failed_participants);
            this.failed_participants = failed_participants;
            return this;
        }

        public Builder sec_success_participants(List<SecUidPair> sec_success_participants) {
            Internal.checkElementsNotNull(sec_success_participants);
            this.sec_success_participants = sec_success_participants;
            return this;
        }

        @Override
        public ConversationAddParticipantsResponseBody build() {
            return new ConversationAddParticipantsResponseBody(status, failed_participants, sec_success_participants, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_ConversationAddParticipantsResponseBody extends ProtoAdapter<ConversationAddParticipantsResponseBody> {
        ProtoAdapter_ConversationAddParticipantsResponseBody() {
            super(FieldEncoding.LENGTH_DELIMITED, ConversationAddParticipantsResponseBody.class);
        }

        @Override
        public int encodedSize(ConversationAddParticipantsResponseBody value) {
            // This must add up to exactly what encode writes. Status counts only when present, and
            // an empty repeated list contributes 0 bytes.
            return (value.status != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.status) : 0)
                + ProtoAdapter.INT64.asRepeated().encodedSizeWithTag(2, value.failed_participants)
                + SecUidPair.ADAPTER.asRepeated().encodedSizeWithTag(3, value.sec_success_participants)
                + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ConversationAddParticipantsResponseBody value) throws IOException {
            if (value.status != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.status);
            ProtoAdapter.INT64.asRepeated().encodeWithTag(writer, 2, value.failed_participants);
            SecUidPair.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.sec_success_participants);
            // Unknown fields are appended after the known ones, so a re-encoded body may order its
            // fields differently from the bytes it was read from.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ConversationAddParticipantsResponseBody decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 once the bytes of this message, bounded by beginMessage and
            // endMessage, are used up.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.status(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 2:
                        // Each tag-2 value appends one id, so ids keep the order in which they
                        // arrived and duplicates are kept.
                        builder.failed_participants.add(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 3:
                        builder.sec_success_participants.add(SecUidPair.ADAPTER.decode(reader));
                        break;
                    // Tags not listed above are read with the raw adapter for their wire type and
                    // kept, so encode can write them back unchanged.
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public ConversationAddParticipantsResponseBody redact(ConversationAddParticipantsResponseBody value) {
            Builder builder = value.newBuilder();
            // Each SecUidPair is passed through its own adapter's redact and unknown fields are
            // dropped, while status and failed_participants are kept as they are.
            Internal.redactElements(builder.sec_success_participants, SecUidPair.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

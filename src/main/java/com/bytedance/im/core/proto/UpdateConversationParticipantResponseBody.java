/*
 * Holds an optional integer status and an optional Participant, and converts them to and from
 * protobuf bytes through the static ADAPTER that the Message base class also uses. Reading runs
 * through the adapter's decode, which fills a Builder one tag at a time and then calls build().
 * Writing runs through encodedSize and encode, which must agree byte for byte. Tags the adapter
 * does not know are kept in unknownFields, so a decode followed by an encode keeps them. The
 * message is immutable; a changed copy comes from newBuilder(), edits on the Builder, and build().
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

import okio.ByteString;

/**
 * Response body of a member change: the status and the member as it now is.
 */
public final class UpdateConversationParticipantResponseBody extends Message<UpdateConversationParticipantResponseBody, UpdateConversationParticipantResponseBody.Builder> {
    /**
     * One adapter is shared by every instance; the constructor hands it to Message, so serializing
     * any instance goes through it.
     */
    public static final ProtoAdapter<UpdateConversationParticipantResponseBody> ADAPTER = new ProtoAdapter_UpdateConversationParticipantResponseBody();
    public static final long serialVersionUID = 0L;
    /**
     * Null means the field was absent on the wire; encode and encodedSize skip a null field rather
     * than writing a default.
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer status;
    @WireField(tag = 2, adapter = "com.bytedance.im.core.proto.Participant#ADAPTER")
    public final Participant participant;

    /**
     * Convenience constructor for a message that carries no unknown fields.
     */
    public UpdateConversationParticipantResponseBody(Integer status, Participant participant) {
        this(status, participant, ByteString.EMPTY);
    }

    public UpdateConversationParticipantResponseBody(Integer status, Participant participant, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.status = status;
        this.participant = participant;
    }

    /**
     * Copies both fields and the unknown bytes, so build() on an unchanged builder yields a
     * message equal to this one.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.status = this.status;
        builder.participant = this.participant;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Unknown fields take part in equality, so two messages with the same status and participant
     * but different unknown bytes are not equal.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof UpdateConversationParticipantResponseBody)) {
            return false;
        }
        UpdateConversationParticipantResponseBody o = (UpdateConversationParticipantResponseBody) other;
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(status, o.status)
            && Internal.equals(participant, o.participant);
    }

    @Override
    public int hashCode() {
        // Message keeps the cached hash in super.hashCode, and zero means not yet computed, so a
        // message whose hash works out to zero recomputes it on every call.
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // A null field adds 0 before the next multiply by 37, which keeps each field's
            // contribution tied to its position.
            result = result * 37 + (status != null ? status.hashCode() : 0);
            result = result * 37 + (participant != null ? participant.hashCode() : 0);
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Every present field is prefixed with ", ", and the replace below swaps those first two
        // characters for the class name and brace. With both fields null the builder is empty,
        // replace clamps its end to length 0, and the result is just the name followed by {}.
        StringBuilder builder = new StringBuilder();
        if (status != null) builder.append(", status=").append(status);
        if (participant != null) builder.append(", participant=").append(participant);
        return builder.replace(0, 2, "UpdateConversationParticipantResponseBody{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<UpdateConversationParticipantResponseBody, Builder> {
        public Integer status;
        public Participant participant;

        public Builder() {
        }

        public Builder status(Integer status) {
            this.status = status;
            return this;
        }

        public Builder participant(Participant participant) {
            this.participant = participant;
            return this;
        }

        @Override
        public UpdateConversationParticipantResponseBody build() {
            // buildUnknownFields turns the unknown fields added to this builder into the bytes the
            // message keeps.
            return new UpdateConversationParticipantResponseBody(status, participant, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_UpdateConversationParticipantResponseBody extends ProtoAdapter<UpdateConversationParticipantResponseBody> {
        ProtoAdapter_UpdateConversationParticipantResponseBody() {
            // LENGTH_DELIMITED because an instance embedded in another message is written with a
            // length prefix.
            super(FieldEncoding.LENGTH_DELIMITED, UpdateConversationParticipantResponseBody.class);
        }

        @Override
        public int encodedSize(UpdateConversationParticipantResponseBody value) {
            // Each present field counts its tag key plus its value. For tag 1 the key is one byte,
            // so status 0 costs 2 bytes and status -1 costs 11, because a negative INT32 is
            // written as a ten-byte varint.
            return (value.status != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.status) : 0)
                + (value.participant != null ? Participant.ADAPTER.encodedSizeWithTag(2, value.participant) : 0)
                + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UpdateConversationParticipantResponseBody value) throws IOException {
            if (value.status != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.status);
            if (value.participant != null) Participant.ADAPTER.encodeWithTag(writer, 2, value.participant);
            // Unknown bytes go last, after the known fields, exactly as stored.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UpdateConversationParticipantResponseBody decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be passed to endMessage, which closes this
            // message's length-delimited range.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    // If a tag repeats, the later value replaces the earlier one in the builder.
                    case 1:
                        builder.status(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 2:
                        builder.participant(Participant.ADAPTER.decode(reader));
                        break;
                    // Unrecognised tags are read with the raw adapter for their wire type and
                    // kept, so they survive re-encoding.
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
        public UpdateConversationParticipantResponseBody redact(UpdateConversationParticipantResponseBody value) {
            Builder builder = value.newBuilder();
            // The nested participant is redacted by its own adapter and unknown fields are
            // dropped; status is kept as it is.
            if (builder.participant != null) builder.participant = Participant.ADAPTER.redact(builder.participant);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

/*
 * Wraps one optional Participant under tag 1 and moves it to and from protobuf bytes via the
 * static ADAPTER. Decoding goes through a Builder that the adapter fills tag by tag before calling
 * build(). Encoding writes the participant, if present, and then any unknown field bytes that an
 * earlier decode preserved. Instances are immutable, and a changed copy comes from newBuilder(),
 * the participant setter and build().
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
 * One member after a role change.
 */
public final class UpdateConversationParticipantResult extends Message<UpdateConversationParticipantResult, UpdateConversationParticipantResult.Builder> {
    /**
     * Shared by every instance; Message receives it in the constructor and uses it for encoding.
     */
    public static final ProtoAdapter<UpdateConversationParticipantResult> ADAPTER = new ProtoAdapter_UpdateConversationParticipantResult();
    public static final long serialVersionUID = 0L;
    /**
     * Nullable: a null participant is simply left out of the encoded bytes.
     */
    @WireField(tag = 1, adapter = "com.bytedance.im.core.proto.Participant#ADAPTER")
    public final Participant participant;

    public UpdateConversationParticipantResult(Participant participant) {
        this(participant, ByteString.EMPTY);
    }

    public UpdateConversationParticipantResult(Participant participant, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.participant = participant;
    }

    /**
     * The Builder gets the same participant reference and the unknown bytes, so rebuilding without
     * changes gives an equal message.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.participant = this.participant;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof UpdateConversationParticipantResult)) {
            return false;
        }
        UpdateConversationParticipantResult o = (UpdateConversationParticipantResult) other;
        // Equality covers the unknown fields as well as the participant, and a null participant
        // equals only another null.
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(participant, o.participant);
    }

    @Override
    public int hashCode() {
        // Zero marks an uncomputed cache, so a hash that comes out as zero is computed again on
        // each call.
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (participant != null ? participant.hashCode() : 0);
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // The replace swaps the leading ", " for the class name; with no participant the empty
        // builder still gives the name followed by {}.
        StringBuilder builder = new StringBuilder();
        if (participant != null) builder.append(", participant=").append(participant);
        return builder.replace(0, 2, "UpdateConversationParticipantResult{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<UpdateConversationParticipantResult, Builder> {
        public Participant participant;

        public Builder() {
        }

        public Builder participant(Participant participant) {
            this.participant = participant;
            return this;
        }

        @Override
        public UpdateConversationParticipantResult build() {
            return new UpdateConversationParticipantResult(participant, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_UpdateConversationParticipantResult extends ProtoAdapter<UpdateConversationParticipantResult> {
        ProtoAdapter_UpdateConversationParticipantResult() {
            // Declared length-delimited because, inside another message, an instance is written
            // with a length prefix.
            super(FieldEncoding.LENGTH_DELIMITED, UpdateConversationParticipantResult.class);
        }

        @Override
        public int encodedSize(UpdateConversationParticipantResult value) {
            // The size is the participant's tagged size (key byte, length prefix and body) plus
            // the raw unknown bytes, and it must match what encode writes.
            return (value.participant != null ? Participant.ADAPTER.encodedSizeWithTag(1, value.participant) : 0)
                + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UpdateConversationParticipantResult value) throws IOException {
            if (value.participant != null) Participant.ADAPTER.encodeWithTag(writer, 1, value.participant);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UpdateConversationParticipantResult decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The loop runs until nextTag returns -1 at the end of this message; endMessage then
            // needs this token from beginMessage.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        // A second tag 1 replaces the participant read first rather than merging
                        // with it.
                        builder.participant(Participant.ADAPTER.decode(reader));
                        break;
                    // Any other tag is read by the raw adapter of its wire type and stored, so
                    // re-encoding keeps it.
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
        public UpdateConversationParticipantResult redact(UpdateConversationParticipantResult value) {
            Builder builder = value.newBuilder();
            // Redaction is delegated to Participant's adapter, and unknown fields are removed
            // afterwards.
            if (builder.participant != null) builder.participant = Participant.ADAPTER.redact(builder.participant);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

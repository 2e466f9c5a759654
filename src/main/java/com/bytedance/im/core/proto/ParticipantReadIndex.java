/*
 * Records how far one member has read a conversation, as an immutable Wire message with two
 * optional 64-bit values, a user id and an index. Builder collects the fields and build freezes
 * them together with any unknown fields. ProtoAdapter_ParticipantReadIndex writes set fields as
 * tags 1 and 2 and reads them back, keeping any other tag as raw unknown data that is written
 * again on encode.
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
 * How far one member has read a conversation.
 */
public final class ParticipantReadIndex extends Message<ParticipantReadIndex, ParticipantReadIndex.Builder> {
    public static final ProtoAdapter<ParticipantReadIndex> ADAPTER = new ProtoAdapter_ParticipantReadIndex();
    public static final long serialVersionUID = 0L;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long user_id;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long index;

    /**
     * For values made in code; build uses the three-argument form to pass on unknown fields read
     * from the wire.
     */
    public ParticipantReadIndex(Long user_id, Long index) {
        this(user_id, index, ByteString.EMPTY);
    }

    public ParticipantReadIndex(Long user_id, Long index, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.user_id = user_id;
        this.index = index;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.user_id = this.user_id;
        builder.index = this.index;
        // Unknown fields move into the builder so a changed copy still re-encodes them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ParticipantReadIndex)) {
            return false;
        }
        ParticipantReadIndex o = (ParticipantReadIndex) other;
        // Unknown fields take part in equality, and Internal.equals lets two null fields match.
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(user_id, o.user_id)
            && Internal.equals(index, o.index);
    }

    @Override
    public int hashCode() {
        // Cached in the base's field; 0 marks the not-yet-computed state, so a true hash of 0 is
        // worked out again each time.
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
            // With unknown-field hash h, user_id 7 and index null, the result is (h*37+7)*37+0,
            // since a Long's hash of 7 is 7.
            result = result * 37 + (index != null ? index.hashCode() : 0);
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (user_id != null) builder.append(", user_id=").append(user_id);
        if (index != null) builder.append(", index=").append(index);
        // The leading ", " of the first present field is replaced by the prefix: user_id 7 and
        // index 42 give "ParticipantReadIndex{user_id=7, index=42}".
        return builder.replace(0, 2, "ParticipantReadIndex{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ParticipantReadIndex, Builder> {
        public Long user_id;
        public Long index;

        public Builder() {
        }

        public Builder user_id(Long user_id) {
            this.user_id = user_id;
            return this;
        }

        public Builder index(Long index) {
            this.index = index;
            return this;
        }

        @Override
        public ParticipantReadIndex build() {
            return new ParticipantReadIndex(user_id, index, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_ParticipantReadIndex extends ProtoAdapter<ParticipantReadIndex> {
        ProtoAdapter_ParticipantReadIndex() {
            super(FieldEncoding.LENGTH_DELIMITED, ParticipantReadIndex.class);
        }

        @Override
        public int encodedSize(ParticipantReadIndex value) {
            // A null field adds nothing here and is skipped in encode too; the two must agree or
            // the length written for a nested copy would be wrong.
            return (value.user_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.user_id) : 0)
                + (value.index != null ? ProtoAdapter.INT64.encodedSizeWithTag(2, value.index) : 0)
                + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ParticipantReadIndex value) throws IOException {
            if (value.user_id != null) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.user_id);
            if (value.index != null) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.index);
            // Unknown fields were stored already tagged, so they are copied out as raw bytes after
            // the known ones.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ParticipantReadIndex decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Reads until nextTag returns -1 at the end of this message; beginMessage and
            // endMessage must pair up through the token.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.user_id(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 2:
                        builder.index(ProtoAdapter.INT64.decode(reader));
                        break;
                    default:
                        // Any other tag is decoded by its wire type and kept raw rather than
                        // dropped.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public ParticipantReadIndex redact(ParticipantReadIndex value) {
            Builder builder = value.newBuilder();
            // Neither field is marked redacted, so redaction only clears the unknown fields.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

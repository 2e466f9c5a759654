/*
 * Holds a nested protobuf message as nothing but its raw field bytes, so it passes through decode
 * and encode without loss. The adapter's decode copies each tag it meets into the builder's
 * unknown fields, and encode writes those bytes back in the order they were read. equals and
 * hashCode depend only on those bytes, and toString never shows them.
 */
package com.bytedance.location.sdk.data.net.entity.pb;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Nested location message whose fields this client never reads or sets: every field it
 * receives is kept as an unknown field and written back out unchanged.
 */
public final class PositionTrace extends Message<PositionTrace, PositionTrace.Builder> {
    public static final ProtoAdapter<PositionTrace> ADAPTER = new ProtoAdapter_PositionTrace();

    public static final long serialVersionUID = 0L;

    public PositionTrace() {
        this(ByteString.EMPTY);
    }

    public PositionTrace(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PositionTrace)) return false;
        // Compares bytes, so the same fields arriving in a different order make two traces
        // unequal.
        return unknownFields().equals(((PositionTrace) other).unknownFields());
    }

    @Override
    public int hashCode() {
        // Nothing is cached here; each call asks the ByteString for its hash.
        return unknownFields().hashCode();
    }

    @Override
    public String toString() {
        return "PositionTrace{}";
    }

    public static final class Builder extends Message.Builder<PositionTrace, Builder> {
        public Builder() {
        }

        @Override
        public PositionTrace build() {
            return new PositionTrace(super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_PositionTrace extends ProtoAdapter<PositionTrace> {
        public ProtoAdapter_PositionTrace() {
            super(FieldEncoding.LENGTH_DELIMITED, PositionTrace.class);
        }

        @Override
        public int encodedSize(PositionTrace value) {
            // With no known fields, the size is just the stored byte count, so an empty trace
            // encodes to 0 bytes.
            return value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, PositionTrace value) throws IOException {
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public PositionTrace decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                // Every tag takes this path, whatever its number, because the class declares no
                // field.
                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                builder.addUnknownField(tag, fieldEncoding, value);
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public PositionTrace redact(PositionTrace value) {
            // Clearing the unknown fields leaves nothing behind, so redaction always gives an
            // empty PositionTrace.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

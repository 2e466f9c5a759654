/*
 * Wraps a nested protobuf message purely as the bytes of its fields. Decoding stores each tag it
 * reads in the builder's unknown fields, and encoding copies those bytes back out in the same
 * order. The class has no field of its own, so the stored bytes alone decide equality and hash,
 * while toString prints only the empty braces.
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
public final class RawAddress extends Message<RawAddress, RawAddress.Builder> {
    public static final ProtoAdapter<RawAddress> ADAPTER = new ProtoAdapter_RawAddress();

    public static final long serialVersionUID = 0L;

    public RawAddress() {
        this(ByteString.EMPTY);
    }

    public RawAddress(ByteString unknownFields) {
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
        if (!(other instanceof RawAddress)) return false;
        // Two addresses holding the same fields in a different byte order compare unequal.
        return unknownFields().equals(((RawAddress) other).unknownFields());
    }

    @Override
    public int hashCode() {
        // Computed from the stored ByteString on every call rather than cached.
        return unknownFields().hashCode();
    }

    @Override
    public String toString() {
        return "RawAddress{}";
    }

    public static final class Builder extends Message.Builder<RawAddress, Builder> {
        public Builder() {
        }

        @Override
        public RawAddress build() {
            return new RawAddress(super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_RawAddress extends ProtoAdapter<RawAddress> {
        public ProtoAdapter_RawAddress() {
            super(FieldEncoding.LENGTH_DELIMITED, RawAddress.class);
        }

        @Override
        public int encodedSize(RawAddress value) {
            // The encoded size is the stored byte count alone, so an address with nothing stored
            // takes 0 bytes.
            return value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, RawAddress value) throws IOException {
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public RawAddress decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                // Every tag lands here because no tag number is mapped to a field.
                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                builder.addUnknownField(tag, fieldEncoding, value);
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public RawAddress redact(RawAddress value) {
            Builder builder = value.newBuilder();
            // After the unknown fields are cleared nothing is left, so every redacted RawAddress
            // is empty.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

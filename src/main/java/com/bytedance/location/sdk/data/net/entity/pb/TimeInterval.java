/*
 * Carries a protobuf message through decode and encode as raw bytes only. The adapter's decode
 * collects each field into the builder's unknown-field buffer, build wraps that buffer in a new
 * message, and encode writes the same bytes back, so a decoded value re-encodes the fields that
 * were read. Equality, hashing and redaction look only at those bytes.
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
public final class TimeInterval extends Message<TimeInterval, TimeInterval.Builder> {
    public static final ProtoAdapter<TimeInterval> ADAPTER = new ProtoAdapter_TimeInterval();

    public static final long serialVersionUID = 0L;

    public TimeInterval() {
        // An empty ByteString gives a message with no fields, which encodes to zero bytes.
        this(ByteString.EMPTY);
    }

    public TimeInterval(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // Copies the kept bytes so that build() on an untouched builder returns an equal message.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof TimeInterval)) return false;
        // The kept bytes are the only state, so they alone decide equality.
        return unknownFields().equals(((TimeInterval) other).unknownFields());
    }

    @Override
    public int hashCode() {
        return unknownFields().hashCode();
    }

    @Override
    public String toString() {
        return "TimeInterval{}";
    }

    public static final class Builder extends Message.Builder<TimeInterval, Builder> {
        public Builder() {
        }

        @Override
        public TimeInterval build() {
            // buildUnknownFields turns the fields added to this builder into the message's only
            // content.
            return new TimeInterval(super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_TimeInterval extends ProtoAdapter<TimeInterval> {
        public ProtoAdapter_TimeInterval() {
            // As a field of another message, a LENGTH_DELIMITED value is written with a length
            // prefix ahead of its bytes.
            super(FieldEncoding.LENGTH_DELIMITED, TimeInterval.class);
        }

        @Override
        public int encodedSize(TimeInterval value) {
            // Must equal the number of bytes encode writes, which is the whole unknown-field
            // buffer.
            return value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, TimeInterval value) throws IOException {
            // The buffer already holds encoded tags and values, so it goes out unchanged, with no
            // prefix added here.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public TimeInterval decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage and endMessage bracket this message's bytes; nextTag returns -1 once
            // they are used up.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                // No tag is known here, so each value is read with the raw adapter of its wire
                // encoding and kept under its tag.
                Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                builder.addUnknownField(tag, fieldEncoding, value);
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public TimeInterval redact(TimeInterval value) {
            Builder builder = value.newBuilder();
            // Clearing the kept bytes leaves a message equal to new TimeInterval().
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

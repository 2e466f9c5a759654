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
public final class GeoLocation extends Message<GeoLocation, GeoLocation.Builder> {
    public static final ProtoAdapter<GeoLocation> ADAPTER = new ProtoAdapter_GeoLocation();

    public static final long serialVersionUID = 0L;

    public GeoLocation() {
        this(ByteString.EMPTY);
    }

    public GeoLocation(ByteString unknownFields) {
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
        if (!(other instanceof GeoLocation)) return false;
        return unknownFields().equals(((GeoLocation) other).unknownFields());
    }

    @Override
    public int hashCode() {
        return unknownFields().hashCode();
    }

    @Override
    public String toString() {
        return "GeoLocation{}";
    }

    public static final class Builder extends Message.Builder<GeoLocation, Builder> {
        public Builder() {
        }

        @Override
        public GeoLocation build() {
            return new GeoLocation(super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_GeoLocation extends ProtoAdapter<GeoLocation> {
        public ProtoAdapter_GeoLocation() {
            super(FieldEncoding.LENGTH_DELIMITED, GeoLocation.class);
        }

        @Override
        public int encodedSize(GeoLocation value) {
            return value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GeoLocation value) throws IOException {
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GeoLocation decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                builder.addUnknownField(tag, fieldEncoding, value);
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public GeoLocation redact(GeoLocation value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

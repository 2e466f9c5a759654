/*
 * Wire-based protobuf message for a request that carries four optional int64 values and one
 * required string, together with its builder and binary adapter. Instances are immutable: the
 * Builder gathers the fields, and build rejects a missing source, so every message from build or
 * decode has a non-null source. The adapter's encodedSize and encode walk the fields in tag order
 * 1 to 5, skip nulls and then append unknownFields unchanged. decode fills a Builder tag by tag
 * and keeps unrecognized tags as unknown fields, so re-encoding keeps them. hashCode is computed
 * lazily and cached in the inherited hashCode field.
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

public final class GetUserMessageRequestBody extends Message<GetUserMessageRequestBody, GetUserMessageRequestBody.Builder> {
    /**
     * Single shared adapter that every instance receives through super; encoding, decoding, sizing
     * and redaction all go through it.
     */
    public static final ProtoAdapter<GetUserMessageRequestBody> ADAPTER = new ProtoAdapter_GetUserMessageRequestBody();
    public static final long serialVersionUID = 0L;
    public static final Long DEFAULT_VERSION = 0L;
    public static final Long DEFAULT_CMD_INDEX = 0L;
    public static final Long DEFAULT_STRANGER_VERSION = 0L;
    public static final Long DEFAULT_READ_VERSION = 0L;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long version;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long cmd_index;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long stranger_version;
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long read_version;
    /**
     * Marked REQUIRED: Builder.build throws when it is null, and equals, hashCode and toString use
     * it without a null check.
     */
    @WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED)
    public final String source;

    public GetUserMessageRequestBody(Long version, Long cmd_index, Long stranger_version, Long read_version, String source) {
        // Convenience constructor for messages with no unknown fields; ByteString.EMPTY makes
        // unknownFields().size() add 0 to encodedSize.
        this(version, cmd_index, stranger_version, read_version, source, ByteString.EMPTY);
    }

    public GetUserMessageRequestBody(Long version, Long cmd_index, Long stranger_version, Long read_version, String source, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.version = version;
        this.cmd_index = cmd_index;
        this.stranger_version = stranger_version;
        this.read_version = read_version;
        this.source = source;
    }

    /**
     * Copies every field and the unknown fields into a fresh Builder, so editing the builder and
     * building gives a new message and leaves this one unchanged.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.version = this.version;
        builder.cmd_index = this.cmd_index;
        builder.stranger_version = this.stranger_version;
        builder.read_version = this.read_version;
        builder.source = this.source;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof GetUserMessageRequestBody)) {
            return false;
        } else {
            GetUserMessageRequestBody o = (GetUserMessageRequestBody)other;
            // Unknown fields take part in equality, so two messages with the same five fields but
            // different preserved unrecognized bytes are not equal; Internal.equals treats two
            // nulls as equal.
            return this.unknownFields().equals(o.unknownFields()) && Internal.equals(this.version, o.version) && Internal.equals(this.cmd_index, o.cmd_index) && Internal.equals(this.stranger_version, o.stranger_version) && Internal.equals(this.read_version, o.read_version) && this.source.equals(o.source);
        }
    }

    public int hashCode() {
        // A cached 0 means the hash has not been computed, so a message whose real hash is 0
        // recomputes it on every call; the cached value stays valid because all fields are final.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            // Each step multiplies by 37 and adds the next field's hash, with null counting as 0;
            // for example, unknown-field hash h and version 5 give h*37+5 before cmd_index is
            // folded in.
            result = result * 37 + (this.version != null ? this.version.hashCode() : 0);
            result = result * 37 + (this.cmd_index != null ? this.cmd_index.hashCode() : 0);
            result = result * 37 + (this.stranger_version != null ? this.stranger_version.hashCode() : 0);
            result = result * 37 + (this.read_version != null ? this.read_version.hashCode() : 0);
            result = result * 37 + this.source.hashCode();
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Every part starts with ", " so that the first two characters can be replaced by the
        // class prefix at the end.
        if (this.version != null) {
            builder.append(", version=").append(this.version);
        }

        if (this.cmd_index != null) {
            builder.append(", cmd_index=").append(this.cmd_index);
        }

        if (this.stranger_version != null) {
            builder.append(", stranger_version=").append(this.stranger_version);
        }

        if (this.read_version != null) {
            builder.append(", read_version=").append(this.read_version);
        }

        builder.append(", source=").append(this.source);
        // With only source "ab" set, ", source=ab" becomes "GetUserMessageRequestBody{source=ab}".
        return builder.replace(0, 2, "GetUserMessageRequestBody{").append('}').toString();
    }

    public static final class ProtoAdapter_GetUserMessageRequestBody extends ProtoAdapter<GetUserMessageRequestBody> {
        public ProtoAdapter_GetUserMessageRequestBody() {
            // LENGTH_DELIMITED means that when this body is nested in another message it is
            // written as a key, a byte length and then its encoded fields.
            super(FieldEncoding.LENGTH_DELIMITED, GetUserMessageRequestBody.class);
        }

        public int encodedSize(GetUserMessageRequestBody value) {
            // Must agree byte for byte with encode, because the length prefix is sized from it;
            // for example, version=5 and source="ab" give 2 bytes for tag 1 (key plus a one-byte
            // varint) and 4 bytes for tag 5 (key, length, two characters), so 6 bytes before
            // unknown fields.
            return (value.version != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.version) : 0) + (value.cmd_index != null ? ProtoAdapter.INT64.encodedSizeWithTag(2, value.cmd_index) : 0) + (value.stranger_version != null ? ProtoAdapter.INT64.encodedSizeWithTag(3, value.stranger_version) : 0) + (value.read_version != null ? ProtoAdapter.INT64.encodedSizeWithTag(4, value.read_version) : 0) + (value.source != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.source) : 0) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, GetUserMessageRequestBody value) throws IOException {
            if (value.version != null) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.version);
            if (value.cmd_index != null) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.cmd_index);
            if (value.stranger_version != null) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.stranger_version);
            if (value.read_version != null) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.read_version);
            if (value.source != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.source);
            // Unrecognized fields captured during decode are written back after the known ones, so
            // a decode followed by an encode keeps them.
            writer.writeBytes(value.unknownFields());
        }

        public GetUserMessageRequestBody decode(ProtoReader reader) throws IOException {
            GetUserMessageRequestBody.Builder builder = new GetUserMessageRequestBody.Builder();
            // The token from beginMessage must be passed to endMessage to close this message's
            // length-delimited scope.
            long token = reader.beginMessage();

            while(true) {
                int tag = reader.nextTag();
                // -1 marks the end of this message's bytes; build then runs, so input that lacks
                // tag 5 throws instead of returning a message.
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                switch(tag) {
                    case 1:
                        // If a tag appears more than once, the later value overwrites the earlier
                        // one, so the last value seen wins.
                        builder.version(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 2:
                        builder.cmd_index(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 3:
                        builder.stranger_version(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 4:
                        builder.read_version(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 5:
                        builder.source(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // Unrecognized tags are read with the raw adapter for their wire type and
                        // stored so they survive re-encoding.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
        }

        /**
         * No field here is marked redacted, so redaction only drops unknown fields; build still
         * requires source, which newBuilder always copies.
         */
        public GetUserMessageRequestBody redact(GetUserMessageRequestBody value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable holder whose setters return this for chaining; any field may be null until build is
     * called.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<GetUserMessageRequestBody, Builder> {
        public Long version;
        public Long cmd_index;
        public Long stranger_version;
        public Long read_version;
        public String source;

        public Builder() {
        }

        public Builder version(Long version) {
            this.version = version;
            return this;
        }

        public Builder cmd_index(Long cmd_index) {
            this.cmd_index = cmd_index;
            return this;
        }

        public Builder stranger_version(Long stranger_version) {
            this.stranger_version = stranger_version;
            return this;
        }

        public Builder read_version(Long read_version) {
            this.read_version = read_version;
            return this;
        }

        public Builder source(String source) {
            this.source = source;
            return this;
        }

        public GetUserMessageRequestBody build() {
            if (this.source == null) {
                // The exception from Internal.missingRequiredFields names source as missing and is
                // thrown here, so no message is built.
                throw Internal.missingRequiredFields(this.source, "source");
            } else {
                // buildUnknownFields collects the bytes added through addUnknownField or
                // addUnknownFields into the immutable message.
                return new GetUserMessageRequestBody(this.version, this.cmd_index, this.stranger_version, this.read_version, this.source, super.buildUnknownFields());
            }
        }
    }
}

/*
 * Holds an immutable protobuf message with two optional fields, an int64 at tag 1 and an int32 at
 * tag 2, and converts it to and from the wire format through Wire. The nested Builder collects
 * values and build() hands them to the three-argument constructor. The static ADAPTER, passed to
 * the Message base class, sizes, writes, reads and redacts instances, and decoding goes through
 * the same Builder path. Unrecognised tags are kept as unknown fields so that encoding writes them
 * out again.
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
 * Request body of one page of the conversation check, from the version the last page ended at.
 */
public final class GetConversationsCheckInfoV2RequestBody extends Message<GetConversationsCheckInfoV2RequestBody, GetConversationsCheckInfoV2RequestBody.Builder> {
    public static final ProtoAdapter<GetConversationsCheckInfoV2RequestBody> ADAPTER = new ProtoAdapter_GetConversationsCheckInfoV2RequestBody();
    public static final long serialVersionUID = 0L;
    /**
     * INT64 and INT32 use plain varints, so a negative value in either field takes ten bytes on
     * the wire, while small non-negative values take one.
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long version;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer page;

    /**
     * Either argument may be null, which means the field is absent and is not encoded.
     */
    public GetConversationsCheckInfoV2RequestBody(Long version, Integer page) {
        this(version, page, ByteString.EMPTY);
    }

    public GetConversationsCheckInfoV2RequestBody(Long version, Integer page, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.version = version;
        this.page = page;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.version = this.version;
        builder.page = this.page;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof GetConversationsCheckInfoV2RequestBody)) {
            return false;
        }
        GetConversationsCheckInfoV2RequestBody o = (GetConversationsCheckInfoV2RequestBody) other;
        // Unknown fields count toward equality, and Internal.equals treats two nulls as equal, so
        // an absent version matches only another absent version.
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(version, o.version)
            && Internal.equals(page, o.page);
    }

    @Override
    public int hashCode() {
        // Caches the hash in the base class field, with 0 meaning not yet computed, so a real hash
        // of 0 is recomputed on each call; each step multiplies by 37 and adds the next field's
        // hash, or 0 for null.
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (version != null ? version.hashCode() : 0);
            result = result * 37 + (page != null ? page.hashCode() : 0);
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Example: version = 5 and page = 2 build ", version=5, page=2", and replacing the first
        // two characters gives "GetConversationsCheckInfoV2RequestBody{version=5, page=2}"; with
        // neither set the result is the name followed by "{}".
        if (version != null) builder.append(", version=").append(version);
        if (page != null) builder.append(", page=").append(page);
        return builder.replace(0, 2, "GetConversationsCheckInfoV2RequestBody{").append('}').toString();
    }

    /**
     * Mutable staging object; setters return the Builder for chaining and accept null to leave a
     * field absent.
     */
    public static final class Builder extends Message.Builder<GetConversationsCheckInfoV2RequestBody, Builder> {
        public Long version;
        public Integer page;

        public Builder() {
        }

        public Builder version(Long version) {
            this.version = version;
            return this;
        }

        public Builder page(Integer page) {
            this.page = page;
            return this;
        }

        @Override
        public GetConversationsCheckInfoV2RequestBody build() {
            return new GetConversationsCheckInfoV2RequestBody(version, page, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_GetConversationsCheckInfoV2RequestBody extends ProtoAdapter<GetConversationsCheckInfoV2RequestBody> {
        ProtoAdapter_GetConversationsCheckInfoV2RequestBody() {
            super(FieldEncoding.LENGTH_DELIMITED, GetConversationsCheckInfoV2RequestBody.class);
        }

        @Override
        public int encodedSize(GetConversationsCheckInfoV2RequestBody value) {
            // Example: version = 1 and page = 2 each take one key byte and one varint byte, so the
            // size is 4 plus the unknown bytes; this sum must match what encode writes or an
            // enclosing length prefix is wrong.
            return (value.version != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.version) : 0)
                + (value.page != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.page) : 0)
                + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetConversationsCheckInfoV2RequestBody value) throws IOException {
            // Writes fields in tag order and only when non-null, then appends the preserved
            // unknown bytes unchanged.
            if (value.version != null) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.version);
            if (value.page != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.page);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetConversationsCheckInfoV2RequestBody decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Reads until nextTag returns -1 at the end of this message's bytes; a repeated tag
            // overwrites the earlier value, and any other tag is stored as an unknown field under
            // its own number.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.version(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 2:
                        builder.page(ProtoAdapter.INT32.decode(reader));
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

        @Override
        public GetConversationsCheckInfoV2RequestBody redact(GetConversationsCheckInfoV2RequestBody value) {
            // Neither field is marked for redaction, so only the unknown fields are removed.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

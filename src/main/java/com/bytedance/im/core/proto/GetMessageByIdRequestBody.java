/*
 * Holds an immutable protobuf message of four optional fields, a string at tag 1, an int32 at tag
 * 2 and int64 values at tags 3 and 4, and converts it to and from the wire format through Wire.
 * Callers fill the nested Builder or call a constructor, and the static ADAPTER, passed to the
 * Message base class, handles sizing, writing, reading and redaction. Decoding fills a fresh
 * Builder and ends in build(), so every instance passes through the five-argument constructor.
 * Tags the adapter does not recognise are kept as unknown fields and written out again on encode.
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
 * Request body that reads one message of a conversation by its server id.
 */
public final class GetMessageByIdRequestBody extends Message<GetMessageByIdRequestBody, GetMessageByIdRequestBody.Builder> {
    /**
     * Created once for the class and given to every instance through super(ADAPTER, ...), so all
     * instances share one codec.
     */
    public static final ProtoAdapter<GetMessageByIdRequestBody> ADAPTER = new ProtoAdapter_GetMessageByIdRequestBody();
    public static final long serialVersionUID = 0L;
    /**
     * Tag numbers, not names, identify the values on the wire; changing one makes peers read the
     * value into a different field or into unknown fields.
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String conversation_id;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer conversation_type;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long conversation_short_id;
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long server_message_id;

    /**
     * Builds a message with no unknown fields; any argument may be null, leaving that field absent
     * and unencoded.
     */
    public GetMessageByIdRequestBody(String conversation_id, Integer conversation_type, Long conversation_short_id, Long server_message_id) {
        this(conversation_id, conversation_type, conversation_short_id, server_message_id, ByteString.EMPTY);
    }

    public GetMessageByIdRequestBody(String conversation_id, Integer conversation_type, Long conversation_short_id, Long server_message_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.conversation_id = conversation_id;
        this.conversation_type = conversation_type;
        this.conversation_short_id = conversation_short_id;
        this.server_message_id = server_message_id;
    }

    /**
     * Copies all four fields and the unknown fields into a new Builder, so a changed copy can be
     * made without touching this instance.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.conversation_id = this.conversation_id;
        builder.conversation_type = this.conversation_type;
        builder.conversation_short_id = this.conversation_short_id;
        builder.server_message_id = this.server_message_id;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof GetMessageByIdRequestBody)) {
            return false;
        }
        GetMessageByIdRequestBody o = (GetMessageByIdRequestBody) other;
        // Unknown fields are compared first and count toward equality; Internal.equals treats two
        // nulls as equal, so a field absent on both sides matches.
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(conversation_id, o.conversation_id)
            && Internal.equals(conversation_type, o.conversation_type)
            && Internal.equals(conversation_short_id, o.conversation_short_id)
            && Internal.equals(server_message_id, o.server_message_id);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the base class field with 0 meaning not yet computed, so a real
        // hash of 0 is recomputed each call; each of the four fields multiplies the running value
        // by 37 and adds its hash, or 0 when null.
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (conversation_id != null ? conversation_id.hashCode() : 0);
            result = result * 37 + (conversation_type != null ? conversation_type.hashCode() : 0);
            result = result * 37 + (conversation_short_id != null ? conversation_short_id.hashCode() : 0);
            result = result * 37 + (server_message_id != null ? server_message_id.hashCode() : 0);
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Only non-null fields appear. Example: conversation_type = 1 and server_message_id = 9
        // build ", conversation_type=1, server_message_id=9", and the replace turns the first two
        // characters into "GetMessageByIdRequestBody{" before "}" is added.
        if (conversation_id != null) builder.append(", conversation_id=").append(conversation_id);
        if (conversation_type != null) builder.append(", conversation_type=").append(conversation_type);
        if (conversation_short_id != null) builder.append(", conversation_short_id=").append(conversation_short_id);
        if (server_message_id != null) builder.append(", server_message_id=").append(server_message_id);
        return builder.replace(0, 2, "GetMessageByIdRequestBody{").append('}').toString();
    }

    /**
     * Mutable staging object; setters return the Builder for chaining, check nothing and accept
     * null to leave a field absent.
     */
    public static final class Builder extends Message.Builder<GetMessageByIdRequestBody, Builder> {
        public String conversation_id;
        public Integer conversation_type;
        public Long conversation_short_id;
        public Long server_message_id;

        public Builder() {
        }

        public Builder conversation_id(String conversation_id) {
            this.conversation_id = conversation_id;
            return this;
        }

        public Builder conversation_type(Integer conversation_type) {
            this.conversation_type = conversation_type;
            return this;
        }

        public Builder conversation_short_id(Long conversation_short_id) {
            this.conversation_short_id = conversation_short_id;
            return this;
        }

        public Builder server_message_id(Long server_message_id) {
            this.server_message_id = server_message_id;
            return this;
        }

        @Override
        public GetMessageByIdRequestBody build() {
            // Passes along the unknown fields gathered by decode or copied in by newBuilder, so
            // they survive the rebuild.
            return new GetMessageByIdRequestBody(conversation_id, conversation_type, conversation_short_id, server_message_id, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_GetMessageByIdRequestBody extends ProtoAdapter<GetMessageByIdRequestBody> {
        ProtoAdapter_GetMessageByIdRequestBody() {
            // LENGTH_DELIMITED because, when nested in another message, this one is written as a
            // length prefix followed by its bytes.
            super(FieldEncoding.LENGTH_DELIMITED, GetMessageByIdRequestBody.class);
        }

        @Override
        public int encodedSize(GetMessageByIdRequestBody value) {
            // Example: conversation_id "abc" costs one key byte, one length byte and three bytes,
            // 5 in all, and server_message_id 300 costs one key byte plus a two-byte varint, 3 in
            // all; the total must equal what encode writes.
            return (value.conversation_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.conversation_id) : 0)
                + (value.conversation_type != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.conversation_type) : 0)
                + (value.conversation_short_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(3, value.conversation_short_id) : 0)
                + (value.server_message_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(4, value.server_message_id) : 0)
                + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetMessageByIdRequestBody value) throws IOException {
            // Writes fields in tag order, each only when non-null, then the preserved unknown
            // bytes unchanged.
            if (value.conversation_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.conversation_id);
            if (value.conversation_type != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.conversation_type);
            if (value.conversation_short_id != null) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.conversation_short_id);
            if (value.server_message_id != null) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.server_message_id);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetMessageByIdRequestBody decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage and endMessage bracket this message's bytes and nextTag returns -1 once
            // they are consumed; a tag that appears twice keeps its later value.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.conversation_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.conversation_type(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 3:
                        builder.conversation_short_id(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 4:
                        builder.server_message_id(ProtoAdapter.INT64.decode(reader));
                        break;
                    default:
                        // An unrecognised tag is read with the raw adapter for its wire encoding
                        // and stored under its tag number, so encoding the result emits it again.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public GetMessageByIdRequestBody redact(GetMessageByIdRequestBody value) {
            // None of the four fields is marked for redaction, so only the unknown fields are
            // removed and every value is kept.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

/*
 * Holds the reply to a sent message as an immutable Wire protobuf message with two optional
 * fields: a 64-bit server message id under tag 1 and a 32-bit status under tag 2. Callers fill a
 * Builder and call build. The nested adapter turns the message into and out of protobuf bytes, and
 * its decode fills a Builder tag by tag before calling build. Tags the adapter does not know are
 * kept as raw unknown fields, so a decode followed by an encode writes them back out.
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
 * Response body of a sent message: its server id and status.
 */
public final class SendMessageResponseBody extends Message<SendMessageResponseBody, SendMessageResponseBody.Builder> {
    /**
     * Single shared adapter. The constructor hands it to Message, so encoding any instance goes
     * through ProtoAdapter_SendMessageResponseBody.
     */
    public static final ProtoAdapter<SendMessageResponseBody> ADAPTER = new ProtoAdapter_SendMessageResponseBody();
    public static final long serialVersionUID = 0L;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long server_message_id;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer status;

    /**
     * A null for either field means the field is absent: encode skips it and toString leaves it
     * out.
     */
    public SendMessageResponseBody(Long server_message_id, Integer status) {
        this(server_message_id, status, ByteString.EMPTY);
    }

    public SendMessageResponseBody(Long server_message_id, Integer status, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.server_message_id = server_message_id;
        this.status = status;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.server_message_id = this.server_message_id;
        builder.status = this.status;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof SendMessageResponseBody)) {
            return false;
        }
        SendMessageResponseBody o = (SendMessageResponseBody) other;
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(server_message_id, o.server_message_id)
            && Internal.equals(status, o.status);
    }

    @Override
    public int hashCode() {
        // super.hashCode caches the result, and 0 means not yet computed, so a hash that really
        // comes out as 0 is recomputed on each call. For id 5 and status 1 the result is (U*37 +
        // 5)*37 + 1, where U is the hash of the unknown fields.
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (server_message_id != null ? server_message_id.hashCode() : 0);
            result = result * 37 + (status != null ? status.hashCode() : 0);
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (server_message_id != null) builder.append(", server_message_id=").append(server_message_id);
        if (status != null) builder.append(", status=").append(status);
        // Each present field adds a leading ", ", and replace(0, 2, ...) swaps the first one for
        // the class prefix. For example, id 5 and status 1 give
        // "SendMessageResponseBody{server_message_id=5, status=1}". With no field set the buffer
        // is empty and the result is "SendMessageResponseBody{}".
        return builder.replace(0, 2, "SendMessageResponseBody{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<SendMessageResponseBody, Builder> {
        public Long server_message_id;
        public Integer status;

        public Builder() {
        }

        public Builder server_message_id(Long server_message_id) {
            this.server_message_id = server_message_id;
            return this;
        }

        public Builder status(Integer status) {
            this.status = status;
            return this;
        }

        @Override
        public SendMessageResponseBody build() {
            return new SendMessageResponseBody(server_message_id, status, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_SendMessageResponseBody extends ProtoAdapter<SendMessageResponseBody> {
        ProtoAdapter_SendMessageResponseBody() {
            super(FieldEncoding.LENGTH_DELIMITED, SendMessageResponseBody.class);
        }

        @Override
        public int encodedSize(SendMessageResponseBody value) {
            // This must agree byte for byte with encode, because a writer uses this size as the
            // length prefix when the message is nested. Example: id 5 costs a one-byte key (1<<3 =
            // 8) plus a one-byte varint, and status 1 costs the same, so 4 bytes before any
            // unknown fields.
            return (value.server_message_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.server_message_id) : 0)
                + (value.status != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.status) : 0)
                + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, SendMessageResponseBody value) throws IOException {
            if (value.server_message_id != null) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.server_message_id);
            if (value.status != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.status);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public SendMessageResponseBody decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage and endMessage bracket this message's bytes, and nextTag returns -1
            // once the bracketed length is used up.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        // If a tag occurs more than once, the setter overwrites the earlier value,
                        // so the last value read wins.
                        builder.server_message_id(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 2:
                        builder.status(ProtoAdapter.INT32.decode(reader));
                        break;
                    default:
                        // An unrecognised tag is read with the raw adapter for its wire encoding
                        // and stored on the builder, which build then packs into unknownFields.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public SendMessageResponseBody redact(SendMessageResponseBody value) {
            Builder builder = value.newBuilder();
            // Neither field is marked redacted, so redaction only drops the unknown fields.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

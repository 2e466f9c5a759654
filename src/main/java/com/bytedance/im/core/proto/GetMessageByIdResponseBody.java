/*
 * Holds an immutable protobuf message whose only field, tag 1, is a nested MessageInfo, and
 * converts it to and from the wire format through Wire. The static ADAPTER, passed to the Message
 * base class, hands the nested value to MessageInfo.ADAPTER for sizing, writing, reading and
 * redaction. Decoding goes through the nested Builder and build(), and unrecognised tags are kept
 * as unknown fields that encode writes back out.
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
 * Response body of a message read by its server id.
 */
public final class GetMessageByIdResponseBody extends Message<GetMessageByIdResponseBody, GetMessageByIdResponseBody.Builder> {
    public static final ProtoAdapter<GetMessageByIdResponseBody> ADAPTER = new ProtoAdapter_GetMessageByIdResponseBody();
    public static final long serialVersionUID = 0L;
    /**
     * Nested message field, written as a key, a length prefix and MessageInfo's bytes; null means
     * absent and nothing is written.
     */
    @WireField(tag = 1, adapter = "com.bytedance.im.core.proto.MessageInfo#ADAPTER")
    public final MessageInfo msg_info;

    /**
     * Builds a message with no unknown fields; a null msg_info leaves the field absent.
     */
    public GetMessageByIdResponseBody(MessageInfo msg_info) {
        this(msg_info, ByteString.EMPTY);
    }

    public GetMessageByIdResponseBody(MessageInfo msg_info, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.msg_info = msg_info;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.msg_info = this.msg_info;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof GetMessageByIdResponseBody)) {
            return false;
        }
        GetMessageByIdResponseBody o = (GetMessageByIdResponseBody) other;
        // Delegates field comparison to MessageInfo's own equals, and unknown fields must match
        // too; Internal.equals treats two nulls as equal.
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(msg_info, o.msg_info);
    }

    @Override
    public int hashCode() {
        // Cached in the base class field with 0 meaning not yet computed, so a real hash of 0 is
        // recomputed each call; the nested hash, or 0 for null, is added after multiplying by 37.
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (msg_info != null ? msg_info.hashCode() : 0);
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Embeds msg_info's own toString, so the output nests as
        // "GetMessageByIdResponseBody{msg_info=...}", or is the name followed by "{}" when absent.
        if (msg_info != null) builder.append(", msg_info=").append(msg_info);
        return builder.replace(0, 2, "GetMessageByIdResponseBody{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<GetMessageByIdResponseBody, Builder> {
        public MessageInfo msg_info;

        public Builder() {
        }

        public Builder msg_info(MessageInfo msg_info) {
            this.msg_info = msg_info;
            return this;
        }

        @Override
        public GetMessageByIdResponseBody build() {
            // Passes the gathered unknown fields to the constructor so they survive decode and
            // newBuilder round trips.
            return new GetMessageByIdResponseBody(msg_info, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_GetMessageByIdResponseBody extends ProtoAdapter<GetMessageByIdResponseBody> {
        ProtoAdapter_GetMessageByIdResponseBody() {
            super(FieldEncoding.LENGTH_DELIMITED, GetMessageByIdResponseBody.class);
        }

        @Override
        public int encodedSize(GetMessageByIdResponseBody value) {
            // MessageInfo.ADAPTER.encodedSizeWithTag counts the key, the length prefix and the
            // nested bytes; this must match encode or an enclosing length prefix is wrong.
            return (value.msg_info != null ? MessageInfo.ADAPTER.encodedSizeWithTag(1, value.msg_info) : 0)
                + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetMessageByIdResponseBody value) throws IOException {
            if (value.msg_info != null) MessageInfo.ADAPTER.encodeWithTag(writer, 1, value.msg_info);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetMessageByIdResponseBody decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        // If tag 1 appears more than once, the later MessageInfo replaces the
                        // earlier one in the Builder rather than being combined with it.
                        builder.msg_info(MessageInfo.ADAPTER.decode(reader));
                        break;
                    default:
                        // Any other tag is read with the raw adapter for its wire encoding and
                        // kept, so encoding the result writes it again.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public GetMessageByIdResponseBody redact(GetMessageByIdResponseBody value) {
            Builder builder = value.newBuilder();
            // Redacts the nested message with its own adapter, so fields MessageInfo marks for
            // redaction are removed, then drops this message's unknown fields; a null msg_info
            // stays null.
            if (builder.msg_info != null) builder.msg_info = MessageInfo.ADAPTER.redact(builder.msg_info);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

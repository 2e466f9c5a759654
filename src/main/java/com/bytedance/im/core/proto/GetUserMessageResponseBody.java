/*
 * Wire protobuf message for a response that bundles three nested message bodies and one optional
 * boolean, together with its builder and binary adapter. No field is required, so build never
 * throws and any field may be null. The adapter writes the fields in tag order 1 to 4, hands
 * nested bodies to their own ADAPTERs, skips nulls and appends preserved unknown bytes. decode
 * rebuilds the message through the Builder and keeps unrecognized tags. redact passes each nested
 * body through its own adapter's redact before dropping unknown fields.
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

public final class GetUserMessageResponseBody extends Message<GetUserMessageResponseBody, GetUserMessageResponseBody.Builder> {
    public static final ProtoAdapter<GetUserMessageResponseBody> ADAPTER = new ProtoAdapter_GetUserMessageResponseBody();
    public static final long serialVersionUID = 0L;
    public static final Boolean DEFAULT_HAS_STRANGER_MESSAGE = false;
    /**
     * Nested message field; on the wire it is a key, a length prefix and the bytes produced by
     * GetRecentMessageRespBody.ADAPTER.
     */
    @WireField(tag = 1, adapter = "com.bytedance.im.core.proto.GetRecentMessageRespBody#ADAPTER")
    public final GetRecentMessageRespBody messages;
    @WireField(tag = 2, adapter = "com.bytedance.im.core.proto.GetCmdMessageRespBody#ADAPTER")
    public final GetCmdMessageRespBody cmd_messages;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean has_stranger_message;
    @WireField(tag = 4, adapter = "com.bytedance.im.core.proto.ConversationReadInfoRespBody#ADAPTER")
    public final ConversationReadInfoRespBody read_info;

    public GetUserMessageResponseBody(GetRecentMessageRespBody messages, GetCmdMessageRespBody cmd_messages, Boolean has_stranger_message, ConversationReadInfoRespBody read_info) {
        // Convenience constructor for messages with no unknown fields, which therefore add 0 bytes
        // to encodedSize.
        this(messages, cmd_messages, has_stranger_message, read_info, ByteString.EMPTY);
    }

    public GetUserMessageResponseBody(GetRecentMessageRespBody messages, GetCmdMessageRespBody cmd_messages, Boolean has_stranger_message, ConversationReadInfoRespBody read_info, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.messages = messages;
        this.cmd_messages = cmd_messages;
        this.has_stranger_message = has_stranger_message;
        this.read_info = read_info;
    }

    /**
     * Copies the four field references into the builder, so the nested bodies are shared with this
     * message, not cloned; the unknown fields are copied as well.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.messages = this.messages;
        builder.cmd_messages = this.cmd_messages;
        builder.has_stranger_message = this.has_stranger_message;
        builder.read_info = this.read_info;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof GetUserMessageResponseBody)) {
            return false;
        } else {
            GetUserMessageResponseBody o = (GetUserMessageResponseBody)other;
            // Nested bodies are compared with their own equals through Internal.equals, where null
            // matches only null; unknown fields also take part in equality.
            return this.unknownFields().equals(o.unknownFields()) && Internal.equals(this.messages, o.messages) && Internal.equals(this.cmd_messages, o.cmd_messages) && Internal.equals(this.has_stranger_message, o.has_stranger_message) && Internal.equals(this.read_info, o.read_info);
        }
    }

    public int hashCode() {
        // A cached 0 means the hash has not been computed; for example, with unknown-field hash h
        // and only has_stranger_message=true, the result is ((h*37)*37)*37+1231, then *37 for the
        // null read_info.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.messages != null ? this.messages.hashCode() : 0);
            result = result * 37 + (this.cmd_messages != null ? this.cmd_messages.hashCode() : 0);
            result = result * 37 + (this.has_stranger_message != null ? this.has_stranger_message.hashCode() : 0);
            result = result * 37 + (this.read_info != null ? this.read_info.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each part starts with ", " so that the first two characters can be replaced by the class
        // prefix.
        if (this.messages != null) {
            builder.append(", messages=").append(this.messages);
        }

        if (this.cmd_messages != null) {
            builder.append(", cmd_messages=").append(this.cmd_messages);
        }

        if (this.has_stranger_message != null) {
            builder.append(", has_stranger_message=").append(this.has_stranger_message);
        }

        if (this.read_info != null) {
            builder.append(", read_info=").append(this.read_info);
        }

        // When every field is null the buffer is empty and replace clamps its end to length 0,
        // which gives "GetUserMessageResponseBody{}".
        return builder.replace(0, 2, "GetUserMessageResponseBody{").append('}').toString();
    }

    /**
     * Mutable, chainable holder with no required fields, so build accepts a builder whose fields
     * are all null.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<GetUserMessageResponseBody, Builder> {
        public GetRecentMessageRespBody messages;
        public GetCmdMessageRespBody cmd_messages;
        public Boolean has_stranger_message;
        public ConversationReadInfoRespBody read_info;

        public Builder() {
        }

        public Builder messages(GetRecentMessageRespBody messages) {
            this.messages = messages;
            return this;
        }

        public Builder cmd_messages(GetCmdMessageRespBody cmd_messages) {
            this.cmd_messages = cmd_messages;
            return this;
        }

        public Builder has_stranger_message(Boolean has_stranger_message) {
            this.has_stranger_message = has_stranger_message;
            return this;
        }

        public Builder read_info(ConversationReadInfoRespBody read_info) {
            this.read_info = read_info;
            return this;
        }

        public GetUserMessageResponseBody build() {
            // No required-field check is made here, so decoding zero bytes gives a message whose
            // four fields are all null.
            return new GetUserMessageResponseBody(this.messages, this.cmd_messages, this.has_stranger_message, this.read_info, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_GetUserMessageResponseBody extends ProtoAdapter<GetUserMessageResponseBody> {
        public ProtoAdapter_GetUserMessageResponseBody() {
            // LENGTH_DELIMITED means that when nested, this body is written as a key, a byte
            // length and its encoded fields.
            super(FieldEncoding.LENGTH_DELIMITED, GetUserMessageResponseBody.class);
        }

        public int encodedSize(GetUserMessageResponseBody value) {
            // Must match encode exactly; for example, has_stranger_message=true alone costs 2
            // bytes (key plus a one-byte varint), and a nested body of n bytes under tag 1 with n
            // below 128 costs n+2 bytes.
            return (value.messages != null ? GetRecentMessageRespBody.ADAPTER.encodedSizeWithTag(1, value.messages) : 0) + (value.cmd_messages != null ? GetCmdMessageRespBody.ADAPTER.encodedSizeWithTag(2, value.cmd_messages) : 0) + (value.has_stranger_message != null ? ProtoAdapter.BOOL.encodedSizeWithTag(3, value.has_stranger_message) : 0) + (value.read_info != null ? ConversationReadInfoRespBody.ADAPTER.encodedSizeWithTag(4, value.read_info) : 0) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, GetUserMessageResponseBody value) throws IOException {
            if (value.messages != null) GetRecentMessageRespBody.ADAPTER.encodeWithTag(writer, 1, value.messages);
            if (value.cmd_messages != null) GetCmdMessageRespBody.ADAPTER.encodeWithTag(writer, 2, value.cmd_messages);
            if (value.has_stranger_message != null) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.has_stranger_message);
            if (value.read_info != null) ConversationReadInfoRespBody.ADAPTER.encodeWithTag(writer, 4, value.read_info);
            // Unknown fields preserved from decode are written after the known ones, so a round
            // trip keeps them.
            writer.writeBytes(value.unknownFields());
        }

        public GetUserMessageResponseBody decode(ProtoReader reader) throws IOException {
            GetUserMessageResponseBody.Builder builder = new GetUserMessageResponseBody.Builder();
            // The token must be passed to endMessage so the reader leaves this message's
            // length-delimited scope.
            long token = reader.beginMessage();

            while(true) {
                int tag = reader.nextTag();
                // -1 marks the end of this message's bytes; build cannot fail here because no
                // field is required.
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                switch(tag) {
                    case 1:
                        // Each nested decode reads only its own length-delimited span; if a tag
                        // repeats, the later body replaces the earlier one instead of being merged
                        // with it.
                        builder.messages(GetRecentMessageRespBody.ADAPTER.decode(reader));
                        break;
                    case 2:
                        builder.cmd_messages(GetCmdMessageRespBody.ADAPTER.decode(reader));
                        break;
                    case 3:
                        builder.has_stranger_message(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 4:
                        builder.read_info(ConversationReadInfoRespBody.ADAPTER.decode(reader));
                        break;
                    default:
                        // Unrecognized tags are decoded raw by wire type and kept so they survive
                        // re-encoding.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
        }

        public GetUserMessageResponseBody redact(GetUserMessageResponseBody value) {
            Builder builder = value.newBuilder();
            // Nested bodies are redacted by their own adapters, so those types' redaction rules
            // apply inside them; has_stranger_message is kept unchanged.
            if (builder.messages != null) {
                builder.messages = GetRecentMessageRespBody.ADAPTER.redact(builder.messages);
            }

            if (builder.cmd_messages != null) {
                builder.cmd_messages = GetCmdMessageRespBody.ADAPTER.redact(builder.cmd_messages);
            }

            if (builder.read_info != null) {
                builder.read_info = ConversationReadInfoRespBody.ADAPTER.redact(builder.read_info);
            }

            // Cleared last, so the unknown fields that newBuilder copied never reach the redacted
            // copy.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

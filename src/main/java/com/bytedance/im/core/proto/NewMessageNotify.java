/*
 * Wraps one pushed message together with the id of its conversation and converts it to and from
 * the protobuf wire format through the Wire library. The Builder gathers the two fields, the
 * private adapter encodes the present fields followed by the unknown-field bytes and decodes tags
 * into a Builder, and newBuilder copies an instance back for edits. Nothing checks either field,
 * so both may be null.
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
 * Push of one new message.
 */
public final class NewMessageNotify extends Message<NewMessageNotify, NewMessageNotify.Builder> {
    public static final ProtoAdapter<NewMessageNotify> ADAPTER = new ProtoAdapter_NewMessageNotify();
    public static final long serialVersionUID = 0L;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String conversation_id;
    @WireField(tag = 2, adapter = "com.bytedance.im.core.proto.MessageBody#ADAPTER")
    public final MessageBody message;

    public NewMessageNotify(String conversation_id, MessageBody message) {
        this(conversation_id, message, ByteString.EMPTY);
    }

    /**
     * The MessageBody is kept by reference as given.
     */
    public NewMessageNotify(String conversation_id, MessageBody message, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.conversation_id = conversation_id;
        this.message = message;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.conversation_id = this.conversation_id;
        builder.message = this.message;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof NewMessageNotify)) {
            return false;
        }
        NewMessageNotify o = (NewMessageNotify) other;
        // Unknown-field bytes must match as well, and the nested message is compared through its
        // own equals.
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(conversation_id, o.conversation_id)
            && Internal.equals(message, o.message);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the superclass field, with 0 meaning not yet computed; a null
        // field counts as 0.
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (conversation_id != null ? conversation_id.hashCode() : 0);
            result = result * 37 + (message != null ? message.hashCode() : 0);
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (conversation_id != null) builder.append(", conversation_id=").append(conversation_id);
        if (message != null) builder.append(", message=").append(message);
        // The nested message appears through its own toString; a body with only conversation_id c1
        // prints NewMessageNotify{conversation_id=c1}.
        return builder.replace(0, 2, "NewMessageNotify{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<NewMessageNotify, Builder> {
        public String conversation_id;
        public MessageBody message;

        public Builder() {
        }

        public Builder conversation_id(String conversation_id) {
            this.conversation_id = conversation_id;
            return this;
        }

        public Builder message(MessageBody message) {
            this.message = message;
            return this;
        }

        @Override
        public NewMessageNotify build() {
            return new NewMessageNotify(conversation_id, message, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_NewMessageNotify extends ProtoAdapter<NewMessageNotify> {
        ProtoAdapter_NewMessageNotify() {
            super(FieldEncoding.LENGTH_DELIMITED, NewMessageNotify.class);
        }

        @Override
        public int encodedSize(NewMessageNotify value) {
            // For the nested message, encodedSizeWithTag adds a tag byte and a varint length
            // prefix to MessageBody's own encoded size; a null field adds 0.
            return (value.conversation_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.conversation_id) : 0)
                + (value.message != null ? MessageBody.ADAPTER.encodedSizeWithTag(2, value.message) : 0)
                + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, NewMessageNotify value) throws IOException {
            if (value.conversation_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.conversation_id);
            if (value.message != null) MessageBody.ADAPTER.encodeWithTag(writer, 2, value.message);
            // Unknown-field bytes go last, after the two known fields.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public NewMessageNotify decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.conversation_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        // A second tag-2 record replaces the first message instead of merging into
                        // it, so only the last one is kept.
                        builder.message(MessageBody.ADAPTER.decode(reader));
                        break;
                    default:
                        // Tags this class does not define are read raw by wire type and kept, so
                        // encode writes them back out.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public NewMessageNotify redact(NewMessageNotify value) {
            Builder builder = value.newBuilder();
            // Only the nested message has redaction rules, applied by MessageBody's adapter; the
            // null check leaves an absent message absent.
            if (builder.message != null) builder.message = MessageBody.ADAPTER.redact(builder.message);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

/*
 * Holds one page of a conversation's messages with two scalar fields beside it, and converts it to
 * and from the protobuf wire format through the Wire library. The nested Builder gathers values,
 * decode appends each message record to the Builder's list as it arrives, and the constructor
 * freezes that list into an immutable copy, so a built message never shares the Builder's list.
 * The Builder starts with an empty list, so a page with no message records decodes to an empty
 * list, while absent has_more and status stay null.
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
import java.util.List;

import okio.ByteString;

/**
 * Response body of one page of messages of a conversation.
 */
public final class MessagesInConversationResponseBody extends Message<MessagesInConversationResponseBody, MessagesInConversationResponseBody.Builder> {
    public static final ProtoAdapter<MessagesInConversationResponseBody> ADAPTER = new ProtoAdapter_MessagesInConversationResponseBody();
    public static final long serialVersionUID = 0L;
    @WireField(tag = 1, adapter = "com.bytedance.im.core.proto.MessageBody#ADAPTER", label = WireField.Label.REPEATED)
    public final List<MessageBody> messages;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean has_more;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer status;

    public MessagesInConversationResponseBody(List<MessageBody> messages, Boolean has_more, Integer status) {
        this(messages, has_more, status, ByteString.EMPTY);
    }

    public MessagesInConversationResponseBody(List<MessageBody> messages, Boolean has_more, Integer status, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // The immutable copy keeps later changes to the passed list from reaching this message;
        // equals, hashCode and toString below use it without a null check.
        this.messages = Internal.immutableCopyOf("messages", messages);
        this.has_more = has_more;
        this.status = status;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // The builder gets its own list, so adding to or redacting builder.messages leaves this
        // message's list as it was.
        builder.messages = Internal.copyOf("messages", this.messages);
        builder.has_more = this.has_more;
        builder.status = this.status;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof MessagesInConversationResponseBody)) {
            return false;
        }
        MessagesInConversationResponseBody o = (MessagesInConversationResponseBody) other;
        // List equality compares elements in order, so the same messages in another order are not
        // equal.
        return unknownFields().equals(o.unknownFields())
            && messages.equals(o.messages)
            && Internal.equals(has_more, o.has_more)
            && Internal.equals(status, o.status);
    }

    @Override
    public int hashCode() {
        // Cached in the superclass field with 0 meaning not yet computed; the list hash is folded
        // in directly, with no null check.
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + messages.hashCode();
            result = result * 37 + (has_more != null ? has_more.hashCode() : 0);
            result = result * 37 + (status != null ? status.hashCode() : 0);
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // An empty list is omitted like a null field; with nothing present the result is
        // MessagesInConversationResponseBody{}.
        if (!messages.isEmpty()) builder.append(", messages=").append(messages);
        if (has_more != null) builder.append(", has_more=").append(has_more);
        if (status != null) builder.append(", status=").append(status);
        return builder.replace(0, 2, "MessagesInConversationResponseBody{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<MessagesInConversationResponseBody, Builder> {
        public List<MessageBody> messages = Internal.newMutableList();
        public Boolean has_more;
        public Integer status;

        public Builder() {
        }

        public Builder messages(List<MessageBody> messages) {
            // Rejects null elements but keeps the caller's list itself, so changes to it before
            // build() still show up; build() then takes an immutable copy.
            Internal.checkElementsNotNull(messages);
            this.messages = messages;
            return this;
        }

        public Builder has_more(Boolean has_more) {
            this.has_more = has_more;
            return this;
        }

        public Builder status(Integer status) {
            this.status = status;
            return this;
        }

        @Override
        public MessagesInConversationResponseBody build() {
            return new MessagesInConversationResponseBody(messages, has_more, status, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_MessagesInConversationResponseBody extends ProtoAdapter<MessagesInConversationResponseBody> {
        ProtoAdapter_MessagesInConversationResponseBody() {
            super(FieldEncoding.LENGTH_DELIMITED, MessagesInConversationResponseBody.class);
        }

        @Override
        public int encodedSize(MessagesInConversationResponseBody value) {
            // The repeated adapter counts one tag-1 record per element: a tag byte, a length
            // prefix and the MessageBody's own size each. An empty list adds 0 bytes.
            return MessageBody.ADAPTER.asRepeated().encodedSizeWithTag(1, value.messages)
                + (value.has_more != null ? ProtoAdapter.BOOL.encodedSizeWithTag(2, value.has_more) : 0)
                + (value.status != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.status) : 0)
                + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, MessagesInConversationResponseBody value) throws IOException {
            // Elements are written in list order, before the scalars and then the unknown-field
            // bytes.
            MessageBody.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.messages);
            if (value.has_more != null) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.has_more);
            if (value.status != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.status);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public MessagesInConversationResponseBody decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        // Each tag-1 record appends one element, so elements keep their wire order
                        // even when records are not adjacent; a repeated has_more or status keeps
                        // only its last value.
                        builder.messages.add(MessageBody.ADAPTER.decode(reader));
                        break;
                    case 2:
                        builder.has_more(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 3:
                        builder.status(ProtoAdapter.INT32.decode(reader));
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
        public MessagesInConversationResponseBody redact(MessagesInConversationResponseBody value) {
            Builder builder = value.newBuilder();
            // Each element is redacted by MessageBody's own rules; the original keeps its list
            // because newBuilder gave the builder a separate copy.
            Internal.redactElements(builder.messages, MessageBody.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

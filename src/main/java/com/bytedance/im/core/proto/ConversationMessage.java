/*
 * Pairs one conversation with a list of message bodies as a Wire protobuf message. The constructor
 * turns the list immutable, newBuilder hands the builder a mutable copy from Internal.copyOf, and
 * decode appends to the builder's list one body at a time. The adapter encodes the conversation
 * under tag 1 and each body as its own tag 2 record, so the order of bodies is kept through a
 * round trip.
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
 * One conversation of the initial pull with its messages.
 */
public final class ConversationMessage extends Message<ConversationMessage, ConversationMessage.Builder> {
    public static final ProtoAdapter<ConversationMessage> ADAPTER = new ProtoAdapter_ConversationMessage();
    public static final long serialVersionUID = 0L;
    /**
     * Holds a single conversation despite the plural name; if tag 1 appears more than once, the
     * last one decoded wins.
     */
    @WireField(tag = 1, adapter = "com.bytedance.im.core.proto.ConversationInfoV2#ADAPTER")
    public final ConversationInfoV2 conversations;
    /**
     * A repeated field. Equals, hashCode and toString call its methods without a null check, so a
     * built message is expected to hold a list, which is empty when no bodies were present.
     */
    @WireField(tag = 2, adapter = "com.bytedance.im.core.proto.MessageBody#ADAPTER", label = WireField.Label.REPEATED)
    public final List<MessageBody> messages;

    public ConversationMessage(ConversationInfoV2 conversations, List<MessageBody> messages) {
        this(conversations, messages, ByteString.EMPTY);
    }

    public ConversationMessage(ConversationInfoV2 conversations, List<MessageBody> messages, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.conversations = conversations;
        // Goes through Internal.immutableCopyOf, so later changes to the list passed in do not
        // show in the message.
        this.messages = Internal.immutableCopyOf("messages", messages);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.conversations = this.conversations;
        builder.messages = Internal.copyOf("messages", this.messages);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ConversationMessage)) {
            return false;
        }
        ConversationMessage o = (ConversationMessage) other;
        // List equality compares the bodies one by one in order, so the same bodies in a different
        // order are not equal.
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(conversations, o.conversations)
            && messages.equals(o.messages);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (conversations != null ? conversations.hashCode() : 0);
            // The list's own hashCode depends on element order, matching equals.
            result = result * 37 + messages.hashCode();
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (conversations != null) builder.append(", conversations=").append(conversations);
        // An empty list is left out of the text, as a null field would be.
        if (!messages.isEmpty()) builder.append(", messages=").append(messages);
        return builder.replace(0, 2, "ConversationMessage{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ConversationMessage, Builder> {
        public ConversationInfoV2 conversations;
        /**
         * Starts as an empty mutable list, so decode can add to it without calling the setter.
         */
        public List<MessageBody> messages = Internal.newMutableList();

        public Builder() {
        }

        public Builder conversations(ConversationInfoV2 conversations) {
            this.conversations = conversations;
            return this;
        }

        public Builder messages(List<MessageBody> messages) {
            // Checks the elements for null before storing. The caller's list is kept as given
            // until build copies it.
            Internal.checkElementsNotNull(messages);
            this.messages = messages;
            return this;
        }

        @Override
        public ConversationMessage build() {
            return new ConversationMessage(conversations, messages, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_ConversationMessage extends ProtoAdapter<ConversationMessage> {
        ProtoAdapter_ConversationMessage() {
            super(FieldEncoding.LENGTH_DELIMITED, ConversationMessage.class);
        }

        @Override
        public int encodedSize(ConversationMessage value) {
            // asRepeated sizes each body as its own tagged, length-prefixed record; an empty list
            // adds nothing.
            return (value.conversations != null ? ConversationInfoV2.ADAPTER.encodedSizeWithTag(1, value.conversations) : 0)
                + MessageBody.ADAPTER.asRepeated().encodedSizeWithTag(2, value.messages)
                + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ConversationMessage value) throws IOException {
            if (value.conversations != null) ConversationInfoV2.ADAPTER.encodeWithTag(writer, 1, value.conversations);
            // Writes one tag 2 record per body in list order, and nothing at all for an empty
            // list.
            MessageBody.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.messages);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ConversationMessage decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.conversations(ConversationInfoV2.ADAPTER.decode(reader));
                        break;
                    case 2:
                        // Each tag 2 record adds one body, so the list is rebuilt in the order it
                        // was written.
                        builder.messages.add(MessageBody.ADAPTER.decode(reader));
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
        public ConversationMessage redact(ConversationMessage value) {
            Builder builder = value.newBuilder();
            if (builder.conversations != null) builder.conversations = ConversationInfoV2.ADAPTER.redact(builder.conversations);
            // Replaces each body in the builder's list with its redacted form. That list came from
            // Internal.copyOf in newBuilder, not from this message's own list.
            Internal.redactElements(builder.messages, MessageBody.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

/*
 * Holds one immutable protobuf message, built with the Wire library, made of conversation
 * identifiers, two repeated lists of MessageBody, a badge count, a version and a nested
 * StrangerConversation. Values are gathered in the mutable Builder, either by hand or by the
 * adapter's decode loop, and build() freezes them into the public final fields. The nested adapter
 * turns an instance into bytes and back. Its encodedSize and encode must walk the same fields in
 * the same tag order. Tags it does not define are kept as raw unknown fields, so they survive a
 * decode and re-encode.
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
 * The recent messages of one conversation in a pull: its messages, its ext messages, its
 * badge count, and for a stranger conversation its stranger info.
 */
public final class ConversationRecentMessage extends Message<ConversationRecentMessage, ConversationRecentMessage.Builder> {
    /**
     * Shared codec for this type. The constructor hands it to the Message base, and other messages
     * name it as the string "#ADAPTER" in their WireField annotations, as this file does for
     * MessageBody and StrangerConversation.
     */
    public static final ProtoAdapter<ConversationRecentMessage> ADAPTER = new ProtoAdapter_ConversationRecentMessage();
    public static final long serialVersionUID = 0L;
    /**
     * Each tag number in these annotations must match the number used in the adapter's encode and
     * decode switch; a mismatch would write or read one field under another's number.
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String conversation_id;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long conversation_short_id;
    /**
     * After decoding, each tag-3 record on the wire adds one element in arrival order, and an
     * absent field reads as an empty list rather than null.
     */
    @WireField(tag = 3, adapter = "com.bytedance.im.core.proto.MessageBody#ADAPTER", label = WireField.Label.REPEATED)
    public final List<MessageBody> messages;
    @WireField(tag = 4, adapter = "com.bytedance.im.core.proto.MessageBody#ADAPTER", label = WireField.Label.REPEATED)
    public final List<MessageBody> ext_messages;
    @WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer badge_count;
    @WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long version;
    /**
     * Nested message. It is null when absent, and encode then writes nothing for tag 7.
     */
    @WireField(tag = 7, adapter = "com.bytedance.im.core.proto.StrangerConversation#ADAPTER")
    public final StrangerConversation stranger_info;

    /**
     * Form for values built in code; it carries no unknown fields.
     */
    public ConversationRecentMessage(String conversation_id, Long conversation_short_id, List<MessageBody> messages, List<MessageBody> ext_messages, Integer badge_count, Long version, StrangerConversation stranger_info) {
        this(conversation_id, conversation_short_id, messages, ext_messages, badge_count, version, stranger_info, ByteString.EMPTY);
    }

    /**
     * Scalars and the nested message are stored as given. The two lists go through Wire's
     * immutable-copy helper so the public final fields hold read-only lists.
     */
    public ConversationRecentMessage(String conversation_id, Long conversation_short_id, List<MessageBody> messages, List<MessageBody> ext_messages, Integer badge_count, Long version, StrangerConversation stranger_info, ByteString unknownFields) {
        // The base class keeps the adapter and the unknown bytes; encode appends those bytes again
        // and equals compares them.
        super(ADAPTER, unknownFields);
        this.conversation_id = conversation_id;
        this.conversation_short_id = conversation_short_id;
        this.messages = Internal.immutableCopyOf("messages", messages);
        this.ext_messages = Internal.immutableCopyOf("ext_messages", ext_messages);
        this.badge_count = badge_count;
        this.version = version;
        this.stranger_info = stranger_info;
    }

    /**
     * Returns a builder seeded with this message's values, so a caller can change a few fields and
     * build a new message. copyOf gives the builder its own mutable lists, so adding to them
     * leaves this instance unchanged, and the unknown fields are carried over too.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.conversation_id = this.conversation_id;
        builder.conversation_short_id = this.conversation_short_id;
        builder.messages = Internal.copyOf("messages", this.messages);
        builder.ext_messages = Internal.copyOf("ext_messages", this.ext_messages);
        builder.badge_count = this.badge_count;
        builder.version = this.version;
        builder.stranger_info = this.stranger_info;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Equal only when the preserved unknown bytes and every field match. Internal.equals treats
     * two nulls as equal, and the lists compare element by element in order through List.equals.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ConversationRecentMessage)) {
            return false;
        }
        ConversationRecentMessage o = (ConversationRecentMessage) other;
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(conversation_id, o.conversation_id)
            && Internal.equals(conversation_short_id, o.conversation_short_id)
            && messages.equals(o.messages)
            && ext_messages.equals(o.ext_messages)
            && Internal.equals(badge_count, o.badge_count)
            && Internal.equals(version, o.version)
            && Internal.equals(stranger_info, o.stranger_info);
    }

    /**
     * Caches the hash in the base class's hashCode field, where 0 means not yet computed. Each
     * field is folded in as result * 37 + fieldHash, with null counting as 0. If the real hash is
     * 0 it is just recomputed on each call, giving the same value because the fields are final.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (conversation_id != null ? conversation_id.hashCode() : 0);
            result = result * 37 + (conversation_short_id != null ? conversation_short_id.hashCode() : 0);
            result = result * 37 + messages.hashCode();
            result = result * 37 + ext_messages.hashCode();
            result = result * 37 + (badge_count != null ? badge_count.hashCode() : 0);
            result = result * 37 + (version != null ? version.hashCode() : 0);
            result = result * 37 + (stranger_info != null ? stranger_info.hashCode() : 0);
            super.hashCode = result;
        }
        return result;
    }

    /**
     * Each present field is written with a leading ", ", then the first two characters are
     * replaced by the type name. With only conversation_id "c1", the text ", conversation_id=c1"
     * becomes "ConversationRecentMessage{conversation_id=c1}". With nothing set the buffer is
     * empty, the replace just inserts the prefix, and the result is "ConversationRecentMessage{}".
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (conversation_id != null) builder.append(", conversation_id=").append(conversation_id);
        if (conversation_short_id != null) builder.append(", conversation_short_id=").append(conversation_short_id);
        if (!messages.isEmpty()) builder.append(", messages=").append(messages);
        if (!ext_messages.isEmpty()) builder.append(", ext_messages=").append(ext_messages);
        if (badge_count != null) builder.append(", badge_count=").append(badge_count);
        if (version != null) builder.append(", version=").append(version);
        if (stranger_info != null) builder.append(", stranger_info=").append(stranger_info);
        return builder.replace(0, 2, "ConversationRecentMessage{").append('}').toString();
    }

    /**
     * Mutable staging area whose public fields can be set directly or through the chained setters.
     * The list fields start as empty lists so decode can append to them without a null check.
     */
    public static final class Builder extends Message.Builder<ConversationRecentMessage, Builder> {
        public String conversation_id;
        public Long conversation_short_id;
        public List<MessageBody> messages = Internal.newMutableList();
        public List<MessageBody> ext_messages = Internal.newMutableList();
        public Integer badge_count;
        public Long version;
        public StrangerConversation stranger_info;

        public Builder() {
        }

        public Builder conversation_id(String conversation_id) {
            this.conversation_id = conversation_id;
            return this;
        }

        public Builder conversation_short_id(Long conversation_short_id) {
            this.conversation_short_id = conversation_short_id;
            return this;
        }

        /**
         * Replaces the whole list rather than appending to it. checkElementsNotNull throws here,
         * when the list is set, if the list holds a null entry.
         */
        public Builder messages(List<MessageBody> messages) {
            Internal.checkElementsNotNull(messages);
            this.messages = messages;
            return this;
        }

        public Builder ext_messages(List<MessageBody> ext_messages) {
            Internal.checkElementsNotNull(ext_messages);
            this.ext_messages = ext_messages;
            return this;
        }

        public Builder badge_count(Integer badge_count) {
            this.badge_count = badge_count;
            return this;
        }

        public Builder version(Long version) {
            this.version = version;
            return this;
        }

        public Builder stranger_info(StrangerConversation stranger_info) {
            this.stranger_info = stranger_info;
            return this;
        }

        /**
         * Freezes the current values, plus any unknown fields gathered by addUnknownField, into a
         * new message.
         */
        @Override
        public ConversationRecentMessage build() {
            return new ConversationRecentMessage(conversation_id, conversation_short_id, messages, ext_messages, badge_count, version, stranger_info, super.buildUnknownFields());
        }
    }

    /**
     * Reads and writes the message as a length-delimited protobuf record. encode writes tags 1 to
     * 7 in order and then the unknown bytes.
     */
    private static final class ProtoAdapter_ConversationRecentMessage extends ProtoAdapter<ConversationRecentMessage> {
        ProtoAdapter_ConversationRecentMessage() {
            super(FieldEncoding.LENGTH_DELIMITED, ConversationRecentMessage.class);
        }

        /**
         * Must return exactly the byte count that encode writes, so each term mirrors one encode
         * line, and null scalars add 0. A conversation_id of "abc" costs 1 key byte, 1 length byte
         * and 3 data bytes, 5 in all. A negative badge_count costs 11 bytes, because an int32 is
         * sign-extended to a 10-byte varint.
         */
        @Override
        public int encodedSize(ConversationRecentMessage value) {
            return (value.conversation_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.conversation_id) : 0)
                + (value.conversation_short_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(2, value.conversation_short_id) : 0)
                + MessageBody.ADAPTER.asRepeated().encodedSizeWithTag(3, value.messages)
                + MessageBody.ADAPTER.asRepeated().encodedSizeWithTag(4, value.ext_messages)
                + (value.badge_count != null ? ProtoAdapter.INT32.encodedSizeWithTag(5, value.badge_count) : 0)
                + (value.version != null ? ProtoAdapter.INT64.encodedSizeWithTag(6, value.version) : 0)
                + (value.stranger_info != null ? StrangerConversation.ADAPTER.encodedSizeWithTag(7, value.stranger_info) : 0)
                + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ConversationRecentMessage value) throws IOException {
            if (value.conversation_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.conversation_id);
            if (value.conversation_short_id != null) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.conversation_short_id);
            // A repeated message field is written as one tag-3 record per element; an empty list
            // writes nothing.
            MessageBody.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.messages);
            MessageBody.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.ext_messages);
            if (value.badge_count != null) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.badge_count);
            if (value.version != null) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.version);
            if (value.stranger_info != null) StrangerConversation.ADAPTER.encodeWithTag(writer, 7, value.stranger_info);
            // Unknown fields kept during decoding are written after the known ones, so tags this
            // class does not define survive a round trip.
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Reads tags until nextTag returns -1 at the end of this message's bytes. If a scalar tag
         * repeats, the last value seen wins, while repeated fields append each occurrence.
         */
        @Override
        public ConversationRecentMessage decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage and endMessage must bracket the loop. The token marks where this record
            // ends, so a nested read stops at its own boundary.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.conversation_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.conversation_short_id(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 3:
                        builder.messages.add(MessageBody.ADAPTER.decode(reader));
                        break;
                    case 4:
                        builder.ext_messages.add(MessageBody.ADAPTER.decode(reader));
                        break;
                    case 5:
                        builder.badge_count(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 6:
                        builder.version(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 7:
                        builder.stranger_info(StrangerConversation.ADAPTER.decode(reader));
                        break;
                    // An unknown tag is read with the raw adapter for its wire type and stored on
                    // the builder instead of being skipped; this is what encode later writes back.
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        /**
         * Returns a copy in which the nested MessageBody elements and stranger_info pass through
         * their own adapters' redact and the unknown bytes are dropped. This type's own scalar
         * fields are copied unchanged.
         */
        @Override
        public ConversationRecentMessage redact(ConversationRecentMessage value) {
            Builder builder = value.newBuilder();
            Internal.redactElements(builder.messages, MessageBody.ADAPTER);
            Internal.redactElements(builder.ext_messages, MessageBody.ADAPTER);
            // The nested message is optional, so it is redacted only when present.
            if (builder.stranger_info != null) builder.stranger_info = StrangerConversation.ADAPTER.redact(builder.stranger_info);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

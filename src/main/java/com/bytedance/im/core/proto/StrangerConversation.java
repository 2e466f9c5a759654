/*
 * Models one conversation with a stranger as an immutable Wire protobuf message under tags 1 to 8.
 * Its fields are a string id, a 64-bit short id, unread and badge counts, the last message body, a
 * repeated participant list, a string-to-string ext map and read info. A Builder gathers the
 * fields, and build passes them to the constructor, which stores the list and the map as read-only
 * copies. The nested adapter writes the set fields in tag order and reads them back through a
 * Builder. It redacts the nested MessageBody, Participant and ConversationReadInfo values through
 * their own adapters, and unrecognised tags survive a decode and re-encode as unknown fields.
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
import java.util.Map;

import okio.ByteString;

/**
 * A conversation with a stranger: its last message, counts, members, read state and ext.
 */
public final class StrangerConversation extends Message<StrangerConversation, StrangerConversation.Builder> {
    public static final ProtoAdapter<StrangerConversation> ADAPTER = new ProtoAdapter_StrangerConversation();
    public static final long serialVersionUID = 0L;
    /**
     * One map adapter, shared by encodedSize, encode and decode. It writes each key/value pair as
     * its own tag-7 record with a string key and a string value.
     */
    private static final ProtoAdapter<Map<String, String>> extAdapter = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String conversation_id;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long conversation_short_id;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer unread;
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer badge_count;
    @WireField(tag = 5, adapter = "com.bytedance.im.core.proto.MessageBody#ADAPTER")
    public final MessageBody last_message;
    /**
     * Repeated field: zero or more tag-6 records, one per Participant, in list order.
     */
    @WireField(tag = 6, adapter = "com.bytedance.im.core.proto.Participant#ADAPTER", label = WireField.Label.REPEATED)
    public final List<Participant> participants;
    @WireField(tag = 7, keyAdapter = "com.squareup.wire.ProtoAdapter#STRING", adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final Map<String, String> ext;
    @WireField(tag = 8, adapter = "com.bytedance.im.core.proto.ConversationReadInfo#ADAPTER")
    public final ConversationReadInfo read_info;

    public StrangerConversation(String conversation_id, Long conversation_short_id, Integer unread, Integer badge_count, MessageBody last_message, List<Participant> participants, Map<String, String> ext, ConversationReadInfo read_info) {
        this(conversation_id, conversation_short_id, unread, badge_count, last_message, participants, ext, read_info, ByteString.EMPTY);
    }

    public StrangerConversation(String conversation_id, Long conversation_short_id, Integer unread, Integer badge_count, MessageBody last_message, List<Participant> participants, Map<String, String> ext, ConversationReadInfo read_info, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.conversation_id = conversation_id;
        this.conversation_short_id = conversation_short_id;
        this.unread = unread;
        this.badge_count = badge_count;
        this.last_message = last_message;
        // participants and ext pass through Internal.immutableCopyOf, so the message keeps
        // read-only collections. equals, hashCode and toString below use them without null checks,
        // unlike the scalar and nested-message fields.
        this.participants = Internal.immutableCopyOf("participants", participants);
        this.ext = Internal.immutableCopyOf("ext", ext);
        this.read_info = read_info;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.conversation_id = this.conversation_id;
        builder.conversation_short_id = this.conversation_short_id;
        builder.unread = this.unread;
        builder.badge_count = this.badge_count;
        builder.last_message = this.last_message;
        // The builder gets mutable copies, so adding to builder.participants or builder.ext does
        // not change this message.
        builder.participants = Internal.copyOf("participants", this.participants);
        builder.ext = Internal.copyOf("ext", this.ext);
        builder.read_info = this.read_info;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof StrangerConversation)) {
            return false;
        }
        StrangerConversation o = (StrangerConversation) other;
        // Lists compare element by element in order, so the same participants in a different order
        // make the messages unequal. The ext map compares by its entries, ignoring order.
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(conversation_id, o.conversation_id)
            && Internal.equals(conversation_short_id, o.conversation_short_id)
            && Internal.equals(unread, o.unread)
            && Internal.equals(badge_count, o.badge_count)
            && Internal.equals(last_message, o.last_message)
            && participants.equals(o.participants)
            && ext.equals(o.ext)
            && Internal.equals(read_info, o.read_info);
    }

    @Override
    public int hashCode() {
        // Zero marks "not computed", as in the other messages. Empty participants and ext still
        // feed their hash into the chain: 1 for an empty List and 0 for an empty Map, per the
        // collection contracts.
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (conversation_id != null ? conversation_id.hashCode() : 0);
            result = result * 37 + (conversation_short_id != null ? conversation_short_id.hashCode() : 0);
            result = result * 37 + (unread != null ? unread.hashCode() : 0);
            result = result * 37 + (badge_count != null ? badge_count.hashCode() : 0);
            result = result * 37 + (last_message != null ? last_message.hashCode() : 0);
            result = result * 37 + participants.hashCode();
            result = result * 37 + ext.hashCode();
            result = result * 37 + (read_info != null ? read_info.hashCode() : 0);
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (conversation_id != null) builder.append(", conversation_id=").append(conversation_id);
        if (conversation_short_id != null) builder.append(", conversation_short_id=").append(conversation_short_id);
        if (unread != null) builder.append(", unread=").append(unread);
        if (badge_count != null) builder.append(", badge_count=").append(badge_count);
        if (last_message != null) builder.append(", last_message=").append(last_message);
        // Empty collections are skipped the same way null scalars are. For example, a message with
        // only conversation_id set prints only that field between the braces.
        if (!participants.isEmpty()) builder.append(", participants=").append(participants);
        if (!ext.isEmpty()) builder.append(", ext=").append(ext);
        if (read_info != null) builder.append(", read_info=").append(read_info);
        return builder.replace(0, 2, "StrangerConversation{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<StrangerConversation, Builder> {
        public String conversation_id;
        public Long conversation_short_id;
        public Integer unread;
        public Integer badge_count;
        public MessageBody last_message;
        /**
         * The collections start empty and mutable so decode can add to them directly without a
         * setter call.
         */
        public List<Participant> participants = Internal.newMutableList();
        public Map<String, String> ext = Internal.newMutableMap();
        public ConversationReadInfo read_info;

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

        public Builder unread(Integer unread) {
            this.unread = unread;
            return this;
        }

        public Builder badge_count(Integer badge_count) {
            this.badge_count = badge_count;
            return this;
        }

        public Builder last_message(MessageBody last_message) {
            this.last_message = last_message;
            return this;
        }

        public Builder participants(List<Participant> participants) {
            // Throws if the list holds a null element. The setter keeps the caller's list itself,
            // so changes the caller makes to it before build still reach the message.
            Internal.checkElementsNotNull(participants);
            this.participants = participants;
            return this;
        }

        public Builder ext(Map<String, String> ext) {
            // For a map, both null keys and null values are rejected. The map is kept by reference
            // until build.
            Internal.checkElementsNotNull(ext);
            this.ext = ext;
            return this;
        }

        public Builder read_info(ConversationReadInfo read_info) {
            this.read_info = read_info;
            return this;
        }

        @Override
        public StrangerConversation build() {
            // buildUnknownFields turns the unknown fields gathered by decode or addUnknownFields
            // into the bytes the message keeps.
            return new StrangerConversation(conversation_id, conversation_short_id, unread, badge_count, last_message, participants, ext, read_info, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_StrangerConversation extends ProtoAdapter<StrangerConversation> {
        ProtoAdapter_StrangerConversation() {
            super(FieldEncoding.LENGTH_DELIMITED, StrangerConversation.class);
        }

        @Override
        public int encodedSize(StrangerConversation value) {
            // The repeated adapter sums one tagged size per element, so an empty participant list
            // adds 0 bytes and needs no null check.
            return (value.conversation_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.conversation_id) : 0)
                + (value.conversation_short_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(2, value.conversation_short_id) : 0)
                + (value.unread != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.unread) : 0)
                + (value.badge_count != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, value.badge_count) : 0)
                + (value.last_message != null ? MessageBody.ADAPTER.encodedSizeWithTag(5, value.last_message) : 0)
                + Participant.ADAPTER.asRepeated().encodedSizeWithTag(6, value.participants)
                + (value.ext != null ? extAdapter.encodedSizeWithTag(7, value.ext) : 0)
                + (value.read_info != null ? ConversationReadInfo.ADAPTER.encodedSizeWithTag(8, value.read_info) : 0)
                + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, StrangerConversation value) throws IOException {
            if (value.conversation_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.conversation_id);
            if (value.conversation_short_id != null) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.conversation_short_id);
            if (value.unread != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.unread);
            if (value.badge_count != null) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.badge_count);
            // Nested messages are written as length-delimited records: a key byte (5<<3|2 = 42 for
            // last_message), then the nested size as a varint, then the nested bytes.
            if (value.last_message != null) MessageBody.ADAPTER.encodeWithTag(writer, 5, value.last_message);
            Participant.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.participants);
            if (value.ext != null) extAdapter.encodeWithTag(writer, 7, value.ext);
            if (value.read_info != null) ConversationReadInfo.ADAPTER.encodeWithTag(writer, 8, value.read_info);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public StrangerConversation decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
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
                        builder.unread(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 4:
                        builder.badge_count(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 5:
                        // A repeated tag-5 or tag-8 record replaces the earlier value instead of
                        // merging into it.
                        builder.last_message(MessageBody.ADAPTER.decode(reader));
                        break;
                    case 6:
                        // Each tag-6 record holds one participant, so decode appends instead of
                        // replacing, and the list keeps wire order.
                        builder.participants.add(Participant.ADAPTER.decode(reader));
                        break;
                    case 7:
                        // Each tag-7 record decodes to one key/value entry, and putAll merges it
                        // into the map, so a key that repeats keeps the later value.
                        builder.ext.putAll(extAdapter.decode(reader));
                        break;
                    case 8:
                        builder.read_info(ConversationReadInfo.ADAPTER.decode(reader));
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        // An unrecognised tag is stored raw with its wire encoding, so a later
                        // encode writes it back after the known fields.
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public StrangerConversation redact(StrangerConversation value) {
            Builder builder = value.newBuilder();
            // Nested messages are redacted by their own adapters. This message's scalar fields and
            // ext map are kept as they are.
            if (builder.last_message != null) builder.last_message = MessageBody.ADAPTER.redact(builder.last_message);
            // redactElements replaces each participant in the builder's list, in place, with its
            // redacted form.
            Internal.redactElements(builder.participants, Participant.ADAPTER);
            if (builder.read_info != null) builder.read_info = ConversationReadInfo.ADAPTER.redact(builder.read_info);
            // Unknown fields are dropped last, after the nested values have been redacted.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

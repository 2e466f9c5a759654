/*
 * Carries a request to remove members from one conversation as a Wire protobuf message. It holds
 * the conversation id, type and short id, a repeated list of int64 participant ids, and a
 * string-to-string map, biz_ext. The Builder collects values and build() freezes them. The private
 * adapter encodes tags 1 to 5 in order and decodes them back, keeping tags it does not define as
 * raw bytes. The map field uses its own static map adapter, which encodedSize, encode and decode
 * share.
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
 * Request body that removes members from a conversation.
 */
public final class ConversationRemoveParticipantsRequestBody extends Message<ConversationRemoveParticipantsRequestBody, ConversationRemoveParticipantsRequestBody.Builder> {
    public static final ProtoAdapter<ConversationRemoveParticipantsRequestBody> ADAPTER = new ProtoAdapter_ConversationRemoveParticipantsRequestBody();
    public static final long serialVersionUID = 0L;
    /**
     * A proto map travels as repeated entry records, each holding the key as field 1 and the value
     * as field 2. This adapter sizes and writes the whole map, one tag-5 record per entry, and
     * decodes one entry per record.
     */
    private static final ProtoAdapter<Map<String, String>> biz_extAdapter = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String conversation_id;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer conversation_type;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long conversation_short_id;
    /**
     * Repeated int64 ids; the list order is the order written to the wire.
     */
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REPEATED)
    public final List<Long> participants;
    @WireField(tag = 5, keyAdapter = "com.squareup.wire.ProtoAdapter#STRING", adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final Map<String, String> biz_ext;

    public ConversationRemoveParticipantsRequestBody(String conversation_id, Integer conversation_type, Long conversation_short_id, List<Long> participants, Map<String, String> biz_ext) {
        this(conversation_id, conversation_type, conversation_short_id, participants, biz_ext, ByteString.EMPTY);
    }

    /**
     * Scalars are stored as given. The list and the map go through Wire's immutable-copy helper so
     * the public final fields hold read-only collections.
     */
    public ConversationRemoveParticipantsRequestBody(String conversation_id, Integer conversation_type, Long conversation_short_id, List<Long> participants, Map<String, String> biz_ext, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.conversation_id = conversation_id;
        this.conversation_type = conversation_type;
        this.conversation_short_id = conversation_short_id;
        this.participants = Internal.immutableCopyOf("participants", participants);
        this.biz_ext = Internal.immutableCopyOf("biz_ext", biz_ext);
    }

    /**
     * Seeds a builder with this message's values, giving it its own mutable copies of the list and
     * map plus the unknown bytes, so edits to the builder leave this instance unchanged.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.conversation_id = this.conversation_id;
        builder.conversation_type = this.conversation_type;
        builder.conversation_short_id = this.conversation_short_id;
        builder.participants = Internal.copyOf("participants", this.participants);
        builder.biz_ext = Internal.copyOf("biz_ext", this.biz_ext);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * The participants list must match in order, while biz_ext compares through Map.equals, where
     * entry order does not matter. Unknown bytes must match too.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ConversationRemoveParticipantsRequestBody)) {
            return false;
        }
        ConversationRemoveParticipantsRequestBody o = (ConversationRemoveParticipantsRequestBody) other;
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(conversation_id, o.conversation_id)
            && Internal.equals(conversation_type, o.conversation_type)
            && Internal.equals(conversation_short_id, o.conversation_short_id)
            && participants.equals(o.participants)
            && biz_ext.equals(o.biz_ext);
    }

    /**
     * Same cached scheme as the other messages: a stored 0 means not yet computed, and the fields
     * are folded in with multiplier 37, null counting as 0.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (conversation_id != null ? conversation_id.hashCode() : 0);
            result = result * 37 + (conversation_type != null ? conversation_type.hashCode() : 0);
            result = result * 37 + (conversation_short_id != null ? conversation_short_id.hashCode() : 0);
            result = result * 37 + participants.hashCode();
            result = result * 37 + biz_ext.hashCode();
            super.hashCode = result;
        }
        return result;
    }

    /**
     * Null scalars and an empty list or map are left out. With only participants [1, 2] set, the
     * result is "ConversationRemoveParticipantsRequestBody{participants=[1, 2]}".
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (conversation_id != null) builder.append(", conversation_id=").append(conversation_id);
        if (conversation_type != null) builder.append(", conversation_type=").append(conversation_type);
        if (conversation_short_id != null) builder.append(", conversation_short_id=").append(conversation_short_id);
        if (!participants.isEmpty()) builder.append(", participants=").append(participants);
        if (!biz_ext.isEmpty()) builder.append(", biz_ext=").append(biz_ext);
        return builder.replace(0, 2, "ConversationRemoveParticipantsRequestBody{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ConversationRemoveParticipantsRequestBody, Builder> {
        public String conversation_id;
        public Integer conversation_type;
        public Long conversation_short_id;
        /**
         * The list and map start empty so that decode can add and putAll directly into them.
         */
        public List<Long> participants = Internal.newMutableList();
        public Map<String, String> biz_ext = Internal.newMutableMap();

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

        /**
         * Replaces the list. checkElementsNotNull throws at once if the list holds a null id.
         */
        public Builder participants(List<Long> participants) {
            Internal.checkElementsNotNull(participants);
            this.participants = participants;
            return this;
        }

        /**
         * Replaces the map. checkElementsNotNull checks both keys and values for null before the
         * map is stored.
         */
        public Builder biz_ext(Map<String, String> biz_ext) {
            Internal.checkElementsNotNull(biz_ext);
            this.biz_ext = biz_ext;
            return this;
        }

        @Override
        public ConversationRemoveParticipantsRequestBody build() {
            return new ConversationRemoveParticipantsRequestBody(conversation_id, conversation_type, conversation_short_id, participants, biz_ext, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_ConversationRemoveParticipantsRequestBody extends ProtoAdapter<ConversationRemoveParticipantsRequestBody> {
        ProtoAdapter_ConversationRemoveParticipantsRequestBody() {
            super(FieldEncoding.LENGTH_DELIMITED, ConversationRemoveParticipantsRequestBody.class);
        }

        /**
         * Mirrors encode term by term. Each participant costs one key byte plus its varint: an id
         * of 300 takes 1 + 2 = 3 bytes, and a negative id takes 1 + 10 = 11 bytes.
         */
        @Override
        public int encodedSize(ConversationRemoveParticipantsRequestBody value) {
            return (value.conversation_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.conversation_id) : 0)
                + (value.conversation_type != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.conversation_type) : 0)
                + (value.conversation_short_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(3, value.conversation_short_id) : 0)
                + ProtoAdapter.INT64.asRepeated().encodedSizeWithTag(4, value.participants)
                + (value.biz_ext != null ? biz_extAdapter.encodedSizeWithTag(5, value.biz_ext) : 0)
                + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ConversationRemoveParticipantsRequestBody value) throws IOException {
            if (value.conversation_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.conversation_id);
            if (value.conversation_type != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.conversation_type);
            if (value.conversation_short_id != null) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.conversation_short_id);
            // asRepeated writes one tag-4 record per id, not a single packed block.
            ProtoAdapter.INT64.asRepeated().encodeWithTag(writer, 4, value.participants);
            if (value.biz_ext != null) biz_extAdapter.encodeWithTag(writer, 5, value.biz_ext);
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Loops until nextTag returns -1. A repeated scalar tag keeps its last value, participants
         * appends each occurrence, and unmatched tags are kept as unknown fields.
         */
        @Override
        public ConversationRemoveParticipantsRequestBody decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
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
                        builder.participants.add(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 5:
                        // Each tag-5 record decodes to a one-entry map. putAll merges it in, so a
                        // key sent twice keeps the later value.
                        builder.biz_ext.putAll(biz_extAdapter.decode(reader));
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

        /**
         * No field here is passed through a nested redact, so the copy differs from the input only
         * by having its unknown bytes cleared.
         */
        @Override
        public ConversationRemoveParticipantsRequestBody redact(ConversationRemoveParticipantsRequestBody value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

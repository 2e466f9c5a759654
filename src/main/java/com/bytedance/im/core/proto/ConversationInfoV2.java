/*
 * Holds a conversation's ids, type and inbox type together with three nested messages, and
 * converts it to and from the Wire protobuf format. Builder collects values during decode or
 * edits, and build freezes them with any unknown fields; newBuilder reverses that. The private
 * adapter sizes, encodes and decodes the nested values by delegating to their own ADAPTER fields,
 * so the bytes of this message depend on how those types encode. Redaction walks into each
 * non-null nested message before dropping the unknown fields at this level.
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
 * A conversation as the server lists it, with the first page of its members, its core info and the caller's setting.
 */
public final class ConversationInfoV2 extends Message<ConversationInfoV2, ConversationInfoV2.Builder> {
    /**
     * Shared by all instances and by the parent message that embeds this one; the constructor
     * hands it to the base class.
     */
    public static final ProtoAdapter<ConversationInfoV2> ADAPTER = new ProtoAdapter_ConversationInfoV2();
    public static final long serialVersionUID = 0L;
    /**
     * Each value is identified on the wire by its tag number. Renumbering a field makes previously
     * encoded data decode into the wrong field or into unknown fields.
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String conversation_id;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long conversation_short_id;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer conversation_type;
    /**
     * Encoded like conversation_type, as an INT32 varint; a negative value takes ten bytes.
     */
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer inbox_type;
    /**
     * Nested messages are stored by reference as given; a null one is left out of the encoding
     * entirely.
     */
    @WireField(tag = 5, adapter = "com.bytedance.im.core.proto.ParticipantsPage#ADAPTER")
    public final ParticipantsPage first_page_participants;
    /**
     * The same ConversationCoreInfo type that also appears elsewhere as its own message; here it
     * is embedded under tag 6 as length-prefixed bytes.
     */
    @WireField(tag = 6, adapter = "com.bytedance.im.core.proto.ConversationCoreInfo#ADAPTER")
    public final ConversationCoreInfo conversation_core_info;
    @WireField(tag = 7, adapter = "com.bytedance.im.core.proto.ConversationSettingInfo#ADAPTER")
    public final ConversationSettingInfo conversation_setting_info;

    public ConversationInfoV2(String conversation_id, Long conversation_short_id, Integer conversation_type, Integer inbox_type, ParticipantsPage first_page_participants, ConversationCoreInfo conversation_core_info, ConversationSettingInfo conversation_setting_info) {
        // Leaves the unknown fields empty, for values built in code rather than decoded.
        this(conversation_id, conversation_short_id, conversation_type, inbox_type, first_page_participants, conversation_core_info, conversation_setting_info, ByteString.EMPTY);
    }

    public ConversationInfoV2(String conversation_id, Long conversation_short_id, Integer conversation_type, Integer inbox_type, ParticipantsPage first_page_participants, ConversationCoreInfo conversation_core_info, ConversationSettingInfo conversation_setting_info, ByteString unknownFields) {
        // The base class keeps the unknown bytes that equals, hashCode, encode and newBuilder
        // later read through unknownFields().
        super(ADAPTER, unknownFields);
        this.conversation_id = conversation_id;
        this.conversation_short_id = conversation_short_id;
        this.conversation_type = conversation_type;
        this.inbox_type = inbox_type;
        this.first_page_participants = first_page_participants;
        this.conversation_core_info = conversation_core_info;
        this.conversation_setting_info = conversation_setting_info;
    }

    @Override
    public Builder newBuilder() {
        // The nested messages are handed to the builder by reference, not copied; only the unknown
        // fields are added through addUnknownFields.
        Builder builder = new Builder();
        builder.conversation_id = this.conversation_id;
        builder.conversation_short_id = this.conversation_short_id;
        builder.conversation_type = this.conversation_type;
        builder.inbox_type = this.inbox_type;
        builder.first_page_participants = this.first_page_participants;
        builder.conversation_core_info = this.conversation_core_info;
        builder.conversation_setting_info = this.conversation_setting_info;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ConversationInfoV2)) {
            return false;
        }
        ConversationInfoV2 o = (ConversationInfoV2) other;
        // Nested messages are compared with their own equals through Internal.equals, so null on
        // both sides counts as equal. Different unknown bytes make two messages unequal.
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(conversation_id, o.conversation_id)
            && Internal.equals(conversation_short_id, o.conversation_short_id)
            && Internal.equals(conversation_type, o.conversation_type)
            && Internal.equals(inbox_type, o.inbox_type)
            && Internal.equals(first_page_participants, o.first_page_participants)
            && Internal.equals(conversation_core_info, o.conversation_core_info)
            && Internal.equals(conversation_setting_info, o.conversation_setting_info);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the base class field, with 0 meaning not yet computed. Nested
        // messages contribute their own hashCode, so the first call here may also compute theirs.
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (conversation_id != null ? conversation_id.hashCode() : 0);
            result = result * 37 + (conversation_short_id != null ? conversation_short_id.hashCode() : 0);
            result = result * 37 + (conversation_type != null ? conversation_type.hashCode() : 0);
            result = result * 37 + (inbox_type != null ? inbox_type.hashCode() : 0);
            // A null nested message adds 0 after the multiply by 37; for example, a running value
            // of 2 becomes 74.
            result = result * 37 + (first_page_participants != null ? first_page_participants.hashCode() : 0);
            result = result * 37 + (conversation_core_info != null ? conversation_core_info.hashCode() : 0);
            result = result * 37 + (conversation_setting_info != null ? conversation_setting_info.hashCode() : 0);
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (conversation_id != null) builder.append(", conversation_id=").append(conversation_id);
        if (conversation_short_id != null) builder.append(", conversation_short_id=").append(conversation_short_id);
        if (conversation_type != null) builder.append(", conversation_type=").append(conversation_type);
        if (inbox_type != null) builder.append(", inbox_type=").append(inbox_type);
        if (first_page_participants != null) builder.append(", first_page_participants=").append(first_page_participants);
        if (conversation_core_info != null) builder.append(", conversation_core_info=").append(conversation_core_info);
        if (conversation_setting_info != null) builder.append(", conversation_setting_info=").append(conversation_setting_info);
        // Nested messages are appended through their own toString, so their braces appear inside
        // this text. Removing the first two characters drops the separator of whichever field came
        // first; with all fields null the result is ConversationInfoV2{}.
        return builder.replace(0, 2, "ConversationInfoV2{").append('}').toString();
    }

    /**
     * Mutable holder filled by decode or by callers. Setters store whatever they get, including
     * null, and return this for chaining.
     */
    public static final class Builder extends Message.Builder<ConversationInfoV2, Builder> {
        public String conversation_id;
        public Long conversation_short_id;
        public Integer conversation_type;
        public Integer inbox_type;
        public ParticipantsPage first_page_participants;
        public ConversationCoreInfo conversation_core_info;
        public ConversationSettingInfo conversation_setting_info;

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

        public Builder conversation_type(Integer conversation_type) {
            this.conversation_type = conversation_type;
            return this;
        }

        public Builder inbox_type(Integer inbox_type) {
            this.inbox_type = inbox_type;
            return this;
        }

        public Builder first_page_participants(ParticipantsPage first_page_participants) {
            this.first_page_participants = first_page_participants;
            return this;
        }

        public Builder conversation_core_info(ConversationCoreInfo conversation_core_info) {
            this.conversation_core_info = conversation_core_info;
            return this;
        }

        public Builder conversation_setting_info(ConversationSettingInfo conversation_setting_info) {
            this.conversation_setting_info = conversation_setting_info;
            return this;
        }

        @Override
        public ConversationInfoV2 build() {
            // Freezes the current values and any unknown fields gathered by the base builder into
            // a new message.
            return new ConversationInfoV2(conversation_id, conversation_short_id, conversation_type, inbox_type, first_page_participants, conversation_core_info, conversation_setting_info, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_ConversationInfoV2 extends ProtoAdapter<ConversationInfoV2> {
        ProtoAdapter_ConversationInfoV2() {
            // Marks this message as length-delimited, the form in which ConversationMessage embeds
            // it under its own tag.
            super(FieldEncoding.LENGTH_DELIMITED, ConversationInfoV2.class);
        }

        @Override
        public int encodedSize(ConversationInfoV2 value) {
            // A nested adapter's encodedSizeWithTag counts the tag, the length prefix and the
            // nested body. This sum must agree with what encode writes, or an enclosing message's
            // length prefix will be wrong.
            return (value.conversation_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.conversation_id) : 0)
                + (value.conversation_short_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(2, value.conversation_short_id) : 0)
                + (value.conversation_type != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.conversation_type) : 0)
                + (value.inbox_type != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, value.inbox_type) : 0)
                + (value.first_page_participants != null ? ParticipantsPage.ADAPTER.encodedSizeWithTag(5, value.first_page_participants) : 0)
                + (value.conversation_core_info != null ? ConversationCoreInfo.ADAPTER.encodedSizeWithTag(6, value.conversation_core_info) : 0)
                + (value.conversation_setting_info != null ? ConversationSettingInfo.ADAPTER.encodedSizeWithTag(7, value.conversation_setting_info) : 0)
                + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ConversationInfoV2 value) throws IOException {
            if (value.conversation_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.conversation_id);
            if (value.conversation_short_id != null) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.conversation_short_id);
            if (value.conversation_type != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.conversation_type);
            if (value.inbox_type != null) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.inbox_type);
            // The nested adapter writes tag 5, then the body length, then the body itself.
            if (value.first_page_participants != null) ParticipantsPage.ADAPTER.encodeWithTag(writer, 5, value.first_page_participants);
            if (value.conversation_core_info != null) ConversationCoreInfo.ADAPTER.encodeWithTag(writer, 6, value.conversation_core_info);
            if (value.conversation_setting_info != null) ConversationSettingInfo.ADAPTER.encodeWithTag(writer, 7, value.conversation_setting_info);
            // Unknown fields go out last and unchanged, keeping tags this class does not know
            // through a round trip.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ConversationInfoV2 decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token pairs with endMessage below, so the reader stops at the end of this
            // message's bytes when it is nested.
            long token = reader.beginMessage();
            // The loop ends when nextTag returns -1. A scalar tag seen twice keeps its last value.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.conversation_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.conversation_short_id(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 3:
                        builder.conversation_type(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 4:
                        builder.inbox_type(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 5:
                        // The nested adapter reads exactly one nested message. If tag 5 appears
                        // again, the later message replaces the earlier one in the builder instead
                        // of being merged with it.
                        builder.first_page_participants(ParticipantsPage.ADAPTER.decode(reader));
                        break;
                    case 6:
                        builder.conversation_core_info(ConversationCoreInfo.ADAPTER.decode(reader));
                        break;
                    case 7:
                        builder.conversation_setting_info(ConversationSettingInfo.ADAPTER.decode(reader));
                        break;
                    default:
                        // An unrecognised tag is decoded by the raw adapter for its wire encoding
                        // and kept in the builder's unknown fields.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public ConversationInfoV2 redact(ConversationInfoV2 value) {
            // Each non-null nested message is replaced by its own adapter's redacted copy, so what
            // is removed inside them depends on those adapters; null ones stay null.
            Builder builder = value.newBuilder();
            if (builder.first_page_participants != null) builder.first_page_participants = ParticipantsPage.ADAPTER.redact(builder.first_page_participants);
            if (builder.conversation_core_info != null) builder.conversation_core_info = ConversationCoreInfo.ADAPTER.redact(builder.conversation_core_info);
            if (builder.conversation_setting_info != null) builder.conversation_setting_info = ConversationSettingInfo.ADAPTER.redact(builder.conversation_setting_info);
            // Unknown fields are cleared only at this level, after the nested redactions have
            // handled their own.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

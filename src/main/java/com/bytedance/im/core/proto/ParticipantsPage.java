/*
 * Carries one page of conversation members as an immutable Wire message: a repeated list of
 * Participant, a has_more flag and a cursor number. Builder starts with an empty mutable list that
 * decode appends to, and the constructor turns the list it gets into Wire's immutable form. The
 * adapter writes each member as its own tag-1 entry through Participant.ADAPTER and leaves out
 * null scalar fields, so a page round-trips with its members in wire order.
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
 * One page of the members of a conversation, with the cursor of the next page.
 */
public final class ParticipantsPage extends Message<ParticipantsPage, ParticipantsPage.Builder> {
    public static final ProtoAdapter<ParticipantsPage> ADAPTER = new ProtoAdapter_ParticipantsPage();
    public static final long serialVersionUID = 0L;
    /**
     * Repeated: each member is a separate tag-1 entry, so list order is wire order.
     */
    @WireField(tag = 1, adapter = "com.bytedance.im.core.proto.Participant#ADAPTER", label = WireField.Label.REPEATED)
    public final List<Participant> participants;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean has_more;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long cursor;

    public ParticipantsPage(List<Participant> participants, Boolean has_more, Long cursor) {
        this(participants, has_more, cursor, ByteString.EMPTY);
    }

    public ParticipantsPage(List<Participant> participants, Boolean has_more, Long cursor, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Internal.immutableCopyOf gives the message its own immutable list, so later changes to
        // the builder's list do not reach a built page.
        this.participants = Internal.immutableCopyOf("participants", participants);
        this.has_more = has_more;
        this.cursor = cursor;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // A fresh mutable list, so the builder can add to it without touching the message's list.
        builder.participants = Internal.copyOf("participants", this.participants);
        builder.has_more = this.has_more;
        builder.cursor = this.cursor;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ParticipantsPage)) {
            return false;
        }
        ParticipantsPage o = (ParticipantsPage) other;
        // Lists compare element by element in order, so the same members in a different order make
        // two pages unequal.
        return unknownFields().equals(o.unknownFields())
            && participants.equals(o.participants)
            && Internal.equals(has_more, o.has_more)
            && Internal.equals(cursor, o.cursor);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // The list's hash depends on every member's hash, in order.
            result = result * 37 + participants.hashCode();
            result = result * 37 + (has_more != null ? has_more.hashCode() : 0);
            result = result * 37 + (cursor != null ? cursor.hashCode() : 0);
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // An empty list is left out of the text, like a null scalar.
        if (!participants.isEmpty()) builder.append(", participants=").append(participants);
        if (has_more != null) builder.append(", has_more=").append(has_more);
        if (cursor != null) builder.append(", cursor=").append(cursor);
        return builder.replace(0, 2, "ParticipantsPage{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ParticipantsPage, Builder> {
        /**
         * Starts empty rather than null, so decode can add to it and a page with no members builds
         * with an empty list.
         */
        public List<Participant> participants = Internal.newMutableList();
        public Boolean has_more;
        public Long cursor;

        public Builder() {
        }

        public Builder participants(List<Participant> participants) {
            // Rejects a list holding null; the given list itself is kept as the builder's list
            // until build.
            Internal.checkElementsNotNull(participants);
            this.participants = participants;
            return this;
        }

        public Builder has_more(Boolean has_more) {
            this.has_more = has_more;
            return this;
        }

        public Builder cursor(Long cursor) {
            this.cursor = cursor;
            return this;
        }

        @Override
        public ParticipantsPage build() {
            return new ParticipantsPage(participants, has_more, cursor, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_ParticipantsPage extends ProtoAdapter<ParticipantsPage> {
        ProtoAdapter_ParticipantsPage() {
            super(FieldEncoding.LENGTH_DELIMITED, ParticipantsPage.class);
        }

        @Override
        public int encodedSize(ParticipantsPage value) {
            // The repeated adapter sums one tagged, length-prefixed entry per member; an empty
            // list adds 0.
            return Participant.ADAPTER.asRepeated().encodedSizeWithTag(1, value.participants)
                + (value.has_more != null ? ProtoAdapter.BOOL.encodedSizeWithTag(2, value.has_more) : 0)
                + (value.cursor != null ? ProtoAdapter.INT64.encodedSizeWithTag(3, value.cursor) : 0)
                + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ParticipantsPage value) throws IOException {
            // Called even for an empty list, in which case the repeated adapter writes nothing.
            Participant.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.participants);
            if (value.has_more != null) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.has_more);
            if (value.cursor != null) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.cursor);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ParticipantsPage decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        // Each tag-1 entry adds one member instead of replacing the list, so three
                        // entries on the wire give three members.
                        builder.participants.add(Participant.ADAPTER.decode(reader));
                        break;
                    case 2:
                        builder.has_more(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 3:
                        builder.cursor(ProtoAdapter.INT64.decode(reader));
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
        public ParticipantsPage redact(ParticipantsPage value) {
            Builder builder = value.newBuilder();
            // Each member goes through Participant's own redact, which clears its unknown fields,
            // before the page's own unknown fields are cleared.
            Internal.redactElements(builder.participants, Participant.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

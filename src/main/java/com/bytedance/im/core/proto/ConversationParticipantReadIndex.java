/*
 * Holds one conversation id and an immutable list of per-member read entries, and turns them to
 * and from protobuf bytes through the Wire runtime. Decoding goes through the private adapter,
 * which fills a Builder tag by tag and then calls build, so the list is turned into an
 * unmodifiable copy once, in the constructor. Tags other than 1 and 2 are kept as raw unknown
 * bytes, so re-encoding writes them back unchanged. equals and hashCode take those bytes into
 * account, and redact strips them.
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
 * How far each member has read one conversation.
 */
public final class ConversationParticipantReadIndex extends Message<ConversationParticipantReadIndex, ConversationParticipantReadIndex.Builder> {
    /**
     * Every constructor hands this one adapter to Message, so each instance encodes and decodes
     * through the private adapter class below.
     */
    public static final ProtoAdapter<ConversationParticipantReadIndex> ADAPTER = new ProtoAdapter_ConversationParticipantReadIndex();
    public static final long serialVersionUID = 0L;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String conversation_id;
    @WireField(tag = 2, adapter = "com.bytedance.im.core.proto.ParticipantReadIndex#ADAPTER", label = WireField.Label.REPEATED)
    public final List<ParticipantReadIndex> participantReadIndex;

    public ConversationParticipantReadIndex(String conversation_id, List<ParticipantReadIndex> participantReadIndex) {
        this(conversation_id, participantReadIndex, ByteString.EMPTY);
    }

    public ConversationParticipantReadIndex(String conversation_id, List<ParticipantReadIndex> participantReadIndex, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.conversation_id = conversation_id;
        // immutableCopyOf stores an unmodifiable copy, so adding to a Builder's list after build
        // does not change a message already built.
        this.participantReadIndex = Internal.immutableCopyOf("participantReadIndex", participantReadIndex);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.conversation_id = this.conversation_id;
        // The builder gets a mutable copy of the list, so edits made through it never reach this
        // message's unmodifiable list.
        builder.participantReadIndex = Internal.copyOf("participantReadIndex", this.participantReadIndex);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ConversationParticipantReadIndex)) {
            return false;
        }
        ConversationParticipantReadIndex o = (ConversationParticipantReadIndex) other;
        // Unknown fields count toward equality: two messages with the same id and list but
        // different retained unknown bytes are not equal.
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(conversation_id, o.conversation_id)
            && participantReadIndex.equals(o.participantReadIndex);
    }

    @Override
    public int hashCode() {
        // super.hashCode caches the result, with 0 meaning not yet computed; the cache stays valid
        // because every field is final. A hash that really is 0 is recomputed on each call.
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // A null id adds 0 before the next multiply by 37, so a null id and an id whose hash
            // is 0 give the same result.
            result = result * 37 + (conversation_id != null ? conversation_id.hashCode() : 0);
            result = result * 37 + participantReadIndex.hashCode();
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (conversation_id != null) builder.append(", conversation_id=").append(conversation_id);
        if (!participantReadIndex.isEmpty()) builder.append(", participantReadIndex=").append(participantReadIndex);
        // Each part starts with ", ", and replace swaps those first two characters for the prefix.
        // With id "c1" and an empty list, ", conversation_id=c1" becomes
        // "ConversationParticipantReadIndex{conversation_id=c1}". With nothing set, the empty text
        // becomes "ConversationParticipantReadIndex{}".
        return builder.replace(0, 2, "ConversationParticipantReadIndex{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ConversationParticipantReadIndex, Builder> {
        public String conversation_id;
        /**
         * The list starts empty and mutable so that decode can append each tag-2 entry straight
         * into it.
         */
        public List<ParticipantReadIndex> participantReadIndex = Internal.newMutableList();

        public Builder() {
        }

        public Builder conversation_id(String conversation_id) {
            this.conversation_id = conversation_id;
            return this;
        }

        public Builder participantReadIndex(List<ParticipantReadIndex> participantReadIndex) {
            // Only the elements are checked for null. The list is kept by reference, so the
            // caller's later changes to it are still seen when build copies it.
            Internal.checkElementsNotNull(participantReadIndex);
            this.participantReadIndex = participantReadIndex;
            return this;
        }

        @Override
        public ConversationParticipantReadIndex build() {
            return new ConversationParticipantReadIndex(conversation_id, participantReadIndex, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_ConversationParticipantReadIndex extends ProtoAdapter<ConversationParticipantReadIndex> {
        ProtoAdapter_ConversationParticipantReadIndex() {
            super(FieldEncoding.LENGTH_DELIMITED, ConversationParticipantReadIndex.class);
        }

        @Override
        public int encodedSize(ConversationParticipantReadIndex value) {
            // This sum has to match the bytes encode writes. A null id adds 0, and the repeated
            // adapter adds one tagged, length-prefixed entry per element, so an empty list adds 0.
            return (value.conversation_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.conversation_id) : 0)
                + ParticipantReadIndex.ADAPTER.asRepeated().encodedSizeWithTag(2, value.participantReadIndex)
                + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ConversationParticipantReadIndex value) throws IOException {
            if (value.conversation_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.conversation_id);
            // Writes one tag-2 record per element, in list order; an empty list writes nothing.
            ParticipantReadIndex.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.participantReadIndex);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ConversationParticipantReadIndex decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message's bounds. A repeated tag 1 overwrites
            // the earlier id, so the last one wins, while every tag-2 occurrence is appended in
            // arrival order.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.conversation_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.participantReadIndex.add(ParticipantReadIndex.ADAPTER.decode(reader));
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // An unknown tag is read raw according to its wire type and kept, so it
                        // can be written back on encode.
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            // The token from beginMessage has to be passed back here to close this message's
            // bounds before the builder is built.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public ConversationParticipantReadIndex redact(ConversationParticipantReadIndex value) {
            Builder builder = value.newBuilder();
            // Each list entry is redacted through its own adapter and the unknown bytes are
            // dropped; conversation_id is carried over unchanged.
            Internal.redactElements(builder.participantReadIndex, ParticipantReadIndex.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

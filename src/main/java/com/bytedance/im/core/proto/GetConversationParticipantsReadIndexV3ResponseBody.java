/*
 * Holds an immutable protobuf message whose only field, tag 1, is a repeated list of
 * ParticipantReadIndex messages, and converts it to and from the wire format through Wire. The
 * static ADAPTER delegates each element to ParticipantReadIndex.ADAPTER for sizing, writing,
 * reading and redaction. Decoding appends one element per tag-1 record to the Builder's list and
 * then builds, and the constructor stores an unmodifiable version of that list. Unrecognised tags
 * are kept as unknown fields and written back out.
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
 * Response body with how far each member has read the conversation.
 */
public final class GetConversationParticipantsReadIndexV3ResponseBody extends Message<GetConversationParticipantsReadIndexV3ResponseBody, GetConversationParticipantsReadIndexV3ResponseBody.Builder> {
    public static final ProtoAdapter<GetConversationParticipantsReadIndexV3ResponseBody> ADAPTER = new ProtoAdapter_GetConversationParticipantsReadIndexV3ResponseBody();
    public static final long serialVersionUID = 0L;
    /**
     * On the wire each element is its own tag-1 record, so an empty list writes nothing and
     * decodes back as an empty list.
     */
    @WireField(tag = 1, adapter = "com.bytedance.im.core.proto.ParticipantReadIndex#ADAPTER", label = WireField.Label.REPEATED)
    public final List<ParticipantReadIndex> indexes;

    public GetConversationParticipantsReadIndexV3ResponseBody(List<ParticipantReadIndex> indexes) {
        this(indexes, ByteString.EMPTY);
    }

    public GetConversationParticipantsReadIndexV3ResponseBody(List<ParticipantReadIndex> indexes, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Stores an unmodifiable list, so later changes to the list that was passed in, such as
        // the Builder's, do not reach this message.
        this.indexes = Internal.immutableCopyOf("indexes", indexes);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // Gives the Builder a mutable copy, because the message's own list cannot be changed and
        // add calls on it would fail.
        builder.indexes = Internal.copyOf("indexes", this.indexes);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof GetConversationParticipantsReadIndexV3ResponseBody)) {
            return false;
        }
        GetConversationParticipantsReadIndexV3ResponseBody o = (GetConversationParticipantsReadIndexV3ResponseBody) other;
        // Lists compare element by element in order, so the same entries in another order make the
        // messages unequal.
        return unknownFields().equals(o.unknownFields())
            && indexes.equals(o.indexes);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + indexes.hashCode();
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // An empty list is left out of the text, so a message with no entries prints as the class
        // name followed by "{}".
        if (!indexes.isEmpty()) builder.append(", indexes=").append(indexes);
        return builder.replace(0, 2, "GetConversationParticipantsReadIndexV3ResponseBody{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<GetConversationParticipantsReadIndexV3ResponseBody, Builder> {
        /**
         * Starts as an empty mutable list so decode can add elements to it directly without a
         * setter call.
         */
        public List<ParticipantReadIndex> indexes = Internal.newMutableList();

        public Builder() {
        }

        /**
         * After checking the elements, it keeps the caller's list itself, so changes to that list
         * before build() change what gets built.
         */
        public Builder indexes(List<ParticipantReadIndex> indexes) {
            Internal.checkElementsNotNull(indexes);
            this.indexes = indexes;
            return this;
        }

        @Override
        public GetConversationParticipantsReadIndexV3ResponseBody build() {
            return new GetConversationParticipantsReadIndexV3ResponseBody(indexes, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_GetConversationParticipantsReadIndexV3ResponseBody extends ProtoAdapter<GetConversationParticipantsReadIndexV3ResponseBody> {
        ProtoAdapter_GetConversationParticipantsReadIndexV3ResponseBody() {
            super(FieldEncoding.LENGTH_DELIMITED, GetConversationParticipantsReadIndexV3ResponseBody.class);
        }

        @Override
        public int encodedSize(GetConversationParticipantsReadIndexV3ResponseBody value) {
            // The repeated adapter sizes every element with its own key and length prefix; this
            // must agree with encode or the length prefix of an enclosing message goes wrong.
            return ParticipantReadIndex.ADAPTER.asRepeated().encodedSizeWithTag(1, value.indexes)
                + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetConversationParticipantsReadIndexV3ResponseBody value) throws IOException {
            ParticipantReadIndex.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.indexes);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetConversationParticipantsReadIndexV3ResponseBody decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        // Each tag-1 record decodes one ParticipantReadIndex and appends it, so
                        // the order on the wire becomes the list order.
                        builder.indexes.add(ParticipantReadIndex.ADAPTER.decode(reader));
                        break;
                    default:
                        // An unrecognised tag is decoded with the raw adapter for its wire
                        // encoding and kept, so encoding the result writes it again.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public GetConversationParticipantsReadIndexV3ResponseBody redact(GetConversationParticipantsReadIndexV3ResponseBody value) {
            Builder builder = value.newBuilder();
            // Replaces every element with ParticipantReadIndex.ADAPTER.redact of itself, so
            // whatever that type redacts is removed from each entry before the unknown fields are
            // dropped.
            Internal.redactElements(builder.indexes, ParticipantReadIndex.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

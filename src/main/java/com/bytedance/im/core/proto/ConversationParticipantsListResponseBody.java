/*
 * Wraps one optional nested ParticipantsPage message at tag 1 and converts it to and from protobuf
 * bytes with the Wire runtime. Encoding, sizing, decoding and redaction of the inner message are
 * all passed to ParticipantsPage.ADAPTER, while this class adds only the tag and keeps unknown
 * bytes. A null page is left off the wire entirely, and decoding a body without tag 1 gives a null
 * page.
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
 * Response body of one page of the members of a conversation.
 */
public final class ConversationParticipantsListResponseBody extends Message<ConversationParticipantsListResponseBody, ConversationParticipantsListResponseBody.Builder> {
    public static final ProtoAdapter<ConversationParticipantsListResponseBody> ADAPTER = new ProtoAdapter_ConversationParticipantsListResponseBody();
    public static final long serialVersionUID = 0L;
    @WireField(tag = 1, adapter = "com.bytedance.im.core.proto.ParticipantsPage#ADAPTER")
    public final ParticipantsPage participants_page;

    public ConversationParticipantsListResponseBody(ParticipantsPage participants_page) {
        this(participants_page, ByteString.EMPTY);
    }

    public ConversationParticipantsListResponseBody(ParticipantsPage participants_page, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // The page reference is stored as given, with no copy.
        this.participants_page = participants_page;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // The builder and this message point at the same page instance.
        builder.participants_page = this.participants_page;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ConversationParticipantsListResponseBody)) {
            return false;
        }
        ConversationParticipantsListResponseBody o = (ConversationParticipantsListResponseBody) other;
        // Page equality is left to ParticipantsPage's own equals, and two null pages count as
        // equal.
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(participants_page, o.participants_page);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // A null page adds 0, so the hash is then unknownFields().hashCode()*37.
            result = result * 37 + (participants_page != null ? participants_page.hashCode() : 0);
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (participants_page != null) builder.append(", participants_page=").append(participants_page);
        // Without a page the text is just "ConversationParticipantsListResponseBody{}", because
        // replace on the empty text only adds the prefix.
        return builder.replace(0, 2, "ConversationParticipantsListResponseBody{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ConversationParticipantsListResponseBody, Builder> {
        public ParticipantsPage participants_page;

        public Builder() {
        }

        public Builder participants_page(ParticipantsPage participants_page) {
            this.participants_page = participants_page;
            return this;
        }

        @Override
        public ConversationParticipantsListResponseBody build() {
            return new ConversationParticipantsListResponseBody(participants_page, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_ConversationParticipantsListResponseBody extends ProtoAdapter<ConversationParticipantsListResponseBody> {
        ProtoAdapter_ConversationParticipantsListResponseBody() {
            super(FieldEncoding.LENGTH_DELIMITED, ConversationParticipantsListResponseBody.class);
        }

        @Override
        public int encodedSize(ConversationParticipantsListResponseBody value) {
            // encodedSizeWithTag counts the tag, the length prefix and the nested bytes, and this
            // has to match what encode writes.
            return (value.participants_page != null ? ParticipantsPage.ADAPTER.encodedSizeWithTag(1, value.participants_page) : 0)
                + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ConversationParticipantsListResponseBody value) throws IOException {
            // Leaving the page out when null is what lets decode bring the null back.
            if (value.participants_page != null) ParticipantsPage.ADAPTER.encodeWithTag(writer, 1, value.participants_page);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ConversationParticipantsListResponseBody decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        // A second tag-1 record replaces the first page outright instead of
                        // merging its fields into it.
                        builder.participants_page(ParticipantsPage.ADAPTER.decode(reader));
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
        public ConversationParticipantsListResponseBody redact(ConversationParticipantsListResponseBody value) {
            Builder builder = value.newBuilder();
            // Redaction goes into the page through its own adapter, and a null page stays null.
            if (builder.participants_page != null) builder.participants_page = ParticipantsPage.ADAPTER.redact(builder.participants_page);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

/*
 * Immutable protobuf message of a repeated ConversationRecentMessage list (tag 1), an optional
 * boolean (tag 2) and an optional 64-bit integer (tag 3), paired with the Wire codec that converts
 * it to and from bytes. Values are made through the constructors or the Builder, whose build
 * forwards its fields and collected unknown bytes. The adapter's decode fills a Builder tag by
 * tag. Encode and encodedSize visit the same tags and skip nulls. Both end with the preserved
 * unknown bytes, so a decode and encode round trip keeps tags this class does not know.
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
 * The recent-conversation part of a user message pull: the conversations with their recent
 * messages, whether more follow, and the version to continue from.
 */
public final class GetRecentMessageRespBody extends Message<GetRecentMessageRespBody, GetRecentMessageRespBody.Builder> {
    public static final ProtoAdapter<GetRecentMessageRespBody> ADAPTER = new ProtoAdapter_GetRecentMessageRespBody();
    public static final long serialVersionUID = 0L;
    @WireField(tag = 1, adapter = "com.bytedance.im.core.proto.ConversationRecentMessage#ADAPTER", label = WireField.Label.REPEATED)
    public final List<ConversationRecentMessage> messages;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean has_more;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long next_conversation_version;

    public GetRecentMessageRespBody(List<ConversationRecentMessage> messages, Boolean has_more, Long next_conversation_version) {
        this(messages, has_more, next_conversation_version, ByteString.EMPTY);
    }

    /**
     * The list is kept as an immutable copy, so later edits to the list passed in do not reach
     * this message; unknownFields holds the raw bytes of unrecognised tags.
     */
    public GetRecentMessageRespBody(List<ConversationRecentMessage> messages, Boolean has_more, Long next_conversation_version, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.messages = Internal.immutableCopyOf("messages", messages);
        this.has_more = has_more;
        this.next_conversation_version = next_conversation_version;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.messages = Internal.copyOf("messages", this.messages);
        builder.has_more = this.has_more;
        builder.next_conversation_version = this.next_conversation_version;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof GetRecentMessageRespBody)) {
            return false;
        }
        GetRecentMessageRespBody o = (GetRecentMessageRespBody) other;
        // Unknown bytes are part of equality, so two messages with identical known fields differ
        // if one was decoded with extra tags.
        return unknownFields().equals(o.unknownFields())
            && messages.equals(o.messages)
            && Internal.equals(has_more, o.has_more)
            && Internal.equals(next_conversation_version, o.next_conversation_version);
    }

    @Override
    public int hashCode() {
        // The hash lives in the base class's cache slot, where 0 means not computed yet; if the
        // sum itself comes out as 0 it is simply recomputed on each call.
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + messages.hashCode();
            result = result * 37 + (has_more != null ? has_more.hashCode() : 0);
            result = result * 37 + (next_conversation_version != null ? next_conversation_version.hashCode() : 0);
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (!messages.isEmpty()) builder.append(", messages=").append(messages);
        if (has_more != null) builder.append(", has_more=").append(has_more);
        if (next_conversation_version != null) builder.append(", next_conversation_version=").append(next_conversation_version);
        // Drops the leading ", " of the first piece and puts the class name in front, e.g. ",
        // has_more=true, next_conversation_version=7" becomes
        // "GetRecentMessageRespBody{has_more=true, next_conversation_version=7}".
        return builder.replace(0, 2, "GetRecentMessageRespBody{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<GetRecentMessageRespBody, Builder> {
        public List<ConversationRecentMessage> messages = Internal.newMutableList();
        public Boolean has_more;
        public Long next_conversation_version;

        public Builder() {
        }

        /**
         * Checks the list and each element for null, then keeps the caller's list object itself;
         * build is where the immutable copy is made.
         */
        public Builder messages(List<ConversationRecentMessage> messages) {
            Internal.checkElementsNotNull(messages);
            this.messages = messages;
            return this;
        }

        public Builder has_more(Boolean has_more) {
            this.has_more = has_more;
            return this;
        }

        public Builder next_conversation_version(Long next_conversation_version) {
            this.next_conversation_version = next_conversation_version;
            return this;
        }

        @Override
        public GetRecentMessageRespBody build() {
            return new GetRecentMessageRespBody(messages, has_more, next_conversation_version, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_GetRecentMessageRespBody extends ProtoAdapter<GetRecentMessageRespBody> {
        ProtoAdapter_GetRecentMessageRespBody() {
            super(FieldEncoding.LENGTH_DELIMITED, GetRecentMessageRespBody.class);
        }

        @Override
        public int encodedSize(GetRecentMessageRespBody value) {
            // Must match what encode writes byte for byte; e.g. has_more true adds 2 bytes (key
            // and value) and next_conversation_version 300 adds 3, since 300 needs two varint
            // bytes.
            return ConversationRecentMessage.ADAPTER.asRepeated().encodedSizeWithTag(1, value.messages)
                + (value.has_more != null ? ProtoAdapter.BOOL.encodedSizeWithTag(2, value.has_more) : 0)
                + (value.next_conversation_version != null ? ProtoAdapter.INT64.encodedSizeWithTag(3, value.next_conversation_version) : 0)
                + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetRecentMessageRespBody value) throws IOException {
            ConversationRecentMessage.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.messages);
            if (value.has_more != null) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.has_more);
            if (value.next_conversation_version != null) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.next_conversation_version);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetRecentMessageRespBody decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage and endMessage bracket the loop with the same token, confining reads to
            // this message's bytes.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        // Each tag-1 record appends one element, keeping wire order; the scalar
                        // cases go through setters, so a repeated tag 2 or 3 keeps the last value
                        // read.
                        builder.messages.add(ConversationRecentMessage.ADAPTER.decode(reader));
                        break;
                    case 2:
                        builder.has_more(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 3:
                        builder.next_conversation_version(ProtoAdapter.INT64.decode(reader));
                        break;
                    default:
                        // An unrecognised tag is read whole according to its wire type and saved,
                        // so the loop resumes at the next tag and the bytes survive re-encoding.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public GetRecentMessageRespBody redact(GetRecentMessageRespBody value) {
            // Redacts inside every list element through that element's own adapter and strips the
            // unknown bytes; has_more and the version pass through unchanged.
            Builder builder = value.newBuilder();
            Internal.redactElements(builder.messages, ConversationRecentMessage.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

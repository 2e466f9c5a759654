/*
 * Immutable protobuf message of a ConversationRecentMessage list plus an optional flag and an
 * optional 64-bit integer, with the Wire adapter that serialises it; tags and types match
 * GetRecentMessageRespBody. Decode gathers fields into a Builder, appending each tag-1 element and
 * overwriting scalars, and build turns the list into an immutable copy. Encode writes the tag-1
 * elements, then the non-null scalars, then the preserved unknown bytes.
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
 * Response body of the recent stranger conversations, with the version to continue from.
 */
public final class GetRecentStrangerMessageRespBody extends Message<GetRecentStrangerMessageRespBody, GetRecentStrangerMessageRespBody.Builder> {
    public static final ProtoAdapter<GetRecentStrangerMessageRespBody> ADAPTER = new ProtoAdapter_GetRecentStrangerMessageRespBody();
    public static final long serialVersionUID = 0L;
    @WireField(tag = 1, adapter = "com.bytedance.im.core.proto.ConversationRecentMessage#ADAPTER", label = WireField.Label.REPEATED)
    public final List<ConversationRecentMessage> messages;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean has_more;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long next_stranger_version;

    public GetRecentStrangerMessageRespBody(List<ConversationRecentMessage> messages, Boolean has_more, Long next_stranger_version) {
        this(messages, has_more, next_stranger_version, ByteString.EMPTY);
    }

    public GetRecentStrangerMessageRespBody(List<ConversationRecentMessage> messages, Boolean has_more, Long next_stranger_version, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // The builder's mutable list becomes an immutable copy here; Wire's copy refuses a null
        // list, so messages is not null afterwards and toString, equals and hashCode use it
        // without a null check.
        this.messages = Internal.immutableCopyOf("messages", messages);
        this.has_more = has_more;
        this.next_stranger_version = next_stranger_version;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // The builder receives its own mutable copy; appending to it and building gives a new
        // message and leaves this one as it was.
        builder.messages = Internal.copyOf("messages", this.messages);
        builder.has_more = this.has_more;
        builder.next_stranger_version = this.next_stranger_version;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof GetRecentStrangerMessageRespBody)) {
            return false;
        }
        GetRecentStrangerMessageRespBody o = (GetRecentStrangerMessageRespBody) other;
        // Lists compare element by element in order, so the same conversations in a different
        // order are not equal.
        return unknownFields().equals(o.unknownFields())
            && messages.equals(o.messages)
            && Internal.equals(has_more, o.has_more)
            && Internal.equals(next_stranger_version, o.next_stranger_version);
    }

    @Override
    public int hashCode() {
        // Reading the cached value first avoids walking the whole list on every call; the cache is
        // written only after the full sum is formed.
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + messages.hashCode();
            result = result * 37 + (has_more != null ? has_more.hashCode() : 0);
            result = result * 37 + (next_stranger_version != null ? next_stranger_version.hashCode() : 0);
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // An empty list is left out of the text like a null scalar, so a message with only
        // has_more false prints "GetRecentStrangerMessageRespBody{has_more=false}".
        if (!messages.isEmpty()) builder.append(", messages=").append(messages);
        if (has_more != null) builder.append(", has_more=").append(has_more);
        if (next_stranger_version != null) builder.append(", next_stranger_version=").append(next_stranger_version);
        return builder.replace(0, 2, "GetRecentStrangerMessageRespBody{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<GetRecentStrangerMessageRespBody, Builder> {
        public List<ConversationRecentMessage> messages = Internal.newMutableList();
        public Boolean has_more;
        public Long next_stranger_version;

        public Builder() {
        }

        /**
         * Replaces the builder's list with the caller's after checking it and its elements for
         * null, so elements added earlier through the field are dropped.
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

        public Builder next_stranger_version(Long next_stranger_version) {
            this.next_stranger_version = next_stranger_version;
            return this;
        }

        @Override
        public GetRecentStrangerMessageRespBody build() {
            return new GetRecentStrangerMessageRespBody(messages, has_more, next_stranger_version, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_GetRecentStrangerMessageRespBody extends ProtoAdapter<GetRecentStrangerMessageRespBody> {
        ProtoAdapter_GetRecentStrangerMessageRespBody() {
            super(FieldEncoding.LENGTH_DELIMITED, GetRecentStrangerMessageRespBody.class);
        }

        @Override
        public int encodedSize(GetRecentStrangerMessageRespBody value) {
            // One length-delimited record per element, so three elements cost three key bytes,
            // three length prefixes and their bodies; an empty list adds 0.
            return ConversationRecentMessage.ADAPTER.asRepeated().encodedSizeWithTag(1, value.messages)
                + (value.has_more != null ? ProtoAdapter.BOOL.encodedSizeWithTag(2, value.has_more) : 0)
                + (value.next_stranger_version != null ? ProtoAdapter.INT64.encodedSizeWithTag(3, value.next_stranger_version) : 0)
                + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetRecentStrangerMessageRespBody value) throws IOException {
            // Elements are written in list order, which is the order decode appends them back.
            ConversationRecentMessage.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.messages);
            if (value.has_more != null) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.has_more);
            if (value.next_stranger_version != null) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.next_stranger_version);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetRecentStrangerMessageRespBody decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.messages.add(ConversationRecentMessage.ADAPTER.decode(reader));
                        break;
                    case 2:
                        builder.has_more(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 3:
                        builder.next_stranger_version(ProtoAdapter.INT64.decode(reader));
                        break;
                    default:
                        // An unknown tag is consumed in full according to its wire type, so the
                        // loop continues at the next tag instead of misreading the skipped bytes.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public GetRecentStrangerMessageRespBody redact(GetRecentStrangerMessageRespBody value) {
            Builder builder = value.newBuilder();
            // Each nested message goes through its own adapter's redact, so whatever that type
            // redacts is cleared inside every element; the two scalars are kept.
            Internal.redactElements(builder.messages, ConversationRecentMessage.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

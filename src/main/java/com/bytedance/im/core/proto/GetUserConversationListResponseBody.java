/*
 * Holds one page of conversations as a Wire message with final fields, and converts it to and from
 * protobuf bytes. The page is a repeated ConversationInfoV2 list, a has_more flag and a
 * next_cursor number. The nested Builder collects values, and build() passes them to the full
 * constructor. The private adapter handles both directions: decode fills a Builder tag by tag and
 * then builds, while encode and encodedSize walk the same three fields in tag order. Tags the
 * adapter does not know are kept as raw unknown fields, so they survive a decode followed by a
 * re-encode.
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
 * Response body of one page of the caller's conversations.
 */
public final class GetUserConversationListResponseBody extends Message<GetUserConversationListResponseBody, GetUserConversationListResponseBody.Builder> {
    /**
     * One adapter shared by all instances; every constructor call hands it to the Message
     * superclass, and it is what encodes, decodes and redacts this type.
     */
    public static final ProtoAdapter<GetUserConversationListResponseBody> ADAPTER = new ProtoAdapter_GetUserConversationListResponseBody();
    public static final long serialVersionUID = 0L;
    /**
     * Tag 1 is repeated, so each occurrence on the wire adds one element. equals, hashCode and
     * toString dereference this field with no null check, so they rely on it always being set.
     */
    @WireField(tag = 1, adapter = "com.bytedance.im.core.proto.ConversationInfoV2#ADAPTER", label = WireField.Label.REPEATED)
    public final List<ConversationInfoV2> list;
    /**
     * Nullable, like next_cursor below: null means the field is absent, and then it is skipped by
     * encode, encodedSize and toString.
     */
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean has_more;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long next_cursor;

    public GetUserConversationListResponseBody(List<ConversationInfoV2> list, Boolean has_more, Long next_cursor) {
        this(list, has_more, next_cursor, ByteString.EMPTY);
    }

    public GetUserConversationListResponseBody(List<ConversationInfoV2> list, Boolean has_more, Long next_cursor, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Only the list goes through Internal.immutableCopyOf; has_more and next_cursor are stored
        // as given.
        this.list = Internal.immutableCopyOf("list", list);
        this.has_more = has_more;
        this.next_cursor = next_cursor;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // The builder starts from this message's list (through Internal.copyOf), its two scalar
        // values and its unknown fields.
        builder.list = Internal.copyOf("list", this.list);
        builder.has_more = this.has_more;
        builder.next_cursor = this.next_cursor;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof GetUserConversationListResponseBody)) {
            return false;
        }
        GetUserConversationListResponseBody o = (GetUserConversationListResponseBody) other;
        return unknownFields().equals(o.unknownFields())
            && list.equals(o.list)
            && Internal.equals(has_more, o.has_more)
            && Internal.equals(next_cursor, o.next_cursor);
    }

    @Override
    public int hashCode() {
        // super.hashCode caches the hash and stays 0 until first computed. A message whose hash
        // works out to exactly 0 is therefore recomputed on every call. Fields are folded in as
        // result * 37 + next, with null counting as 0.
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + list.hashCode();
            result = result * 37 + (has_more != null ? has_more.hashCode() : 0);
            result = result * 37 + (next_cursor != null ? next_cursor.hashCode() : 0);
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (!list.isEmpty()) builder.append(", list=").append(list);
        if (has_more != null) builder.append(", has_more=").append(has_more);
        if (next_cursor != null) builder.append(", next_cursor=").append(next_cursor);
        // Each set field adds ", name=value", and replace(0, 2, ...) swaps the leading ", " for
        // the class name. For example, only has_more=true gives
        // "GetUserConversationListResponseBody{has_more=true}", and with nothing set the empty
        // builder becomes "GetUserConversationListResponseBody{}".
        return builder.replace(0, 2, "GetUserConversationListResponseBody{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<GetUserConversationListResponseBody, Builder> {
        /**
         * Starts as an empty mutable list, so decode can append elements directly without first
         * setting a list.
         */
        public List<ConversationInfoV2> list = Internal.newMutableList();
        public Boolean has_more;
        public Long next_cursor;

        public Builder() {
        }

        /**
         * After the element check, the given list reference itself is stored; build() later passes
         * it through the constructor's immutableCopyOf.
         */
        public Builder list(List<ConversationInfoV2> list) {
            Internal.checkElementsNotNull(list);
            this.list = list;
            return this;
        }

        public Builder has_more(Boolean has_more) {
            this.has_more = has_more;
            return this;
        }

        public Builder next_cursor(Long next_cursor) {
            this.next_cursor = next_cursor;
            return this;
        }

        @Override
        public GetUserConversationListResponseBody build() {
            return new GetUserConversationListResponseBody(list, has_more, next_cursor, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_GetUserConversationListResponseBody extends ProtoAdapter<GetUserConversationListResponseBody> {
        ProtoAdapter_GetUserConversationListResponseBody() {
            // LENGTH_DELIMITED means that, nested inside another message, this body is written as
            // a length-prefixed block of bytes.
            super(FieldEncoding.LENGTH_DELIMITED, GetUserConversationListResponseBody.class);
        }

        @Override
        public int encodedSize(GetUserConversationListResponseBody value) {
            // Must total exactly the bytes that encode writes. It uses the same adapters, tags and
            // null skips as encode, plus the size of the raw unknown-field bytes.
            return ConversationInfoV2.ADAPTER.asRepeated().encodedSizeWithTag(1, value.list)
                + (value.has_more != null ? ProtoAdapter.BOOL.encodedSizeWithTag(2, value.has_more) : 0)
                + (value.next_cursor != null ? ProtoAdapter.INT64.encodedSizeWithTag(3, value.next_cursor) : 0)
                + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetUserConversationListResponseBody value) throws IOException {
            // Write order is list elements under tag 1, then tag 2, then tag 3, and the unknown
            // fields are appended last as raw bytes.
            ConversationInfoV2.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.list);
            if (value.has_more != null) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.has_more);
            if (value.next_cursor != null) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.next_cursor);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetUserConversationListResponseBody decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage returns a token that endMessage must get back once the tag loop ends;
            // nextTag returns -1 when this message's bytes are used up.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        // Each tag-1 entry appends one element, so entries build up in wire order.
                        // For tags 2 and 3, a later occurrence replaces the earlier value.
                        builder.list.add(ConversationInfoV2.ADAPTER.decode(reader));
                        break;
                    case 2:
                        builder.has_more(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 3:
                        builder.next_cursor(ProtoAdapter.INT64.decode(reader));
                        break;
                    default:
                        // For an unknown tag, its wire encoding is peeked, the value is read raw
                        // and it is stored under its tag, so encode writes it back unchanged.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public GetUserConversationListResponseBody redact(GetUserConversationListResponseBody value) {
            Builder builder = value.newBuilder();
            // Each conversation element is redacted through ConversationInfoV2.ADAPTER, has_more
            // and next_cursor are kept, and the unknown fields are dropped.
            Internal.redactElements(builder.list, ConversationInfoV2.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

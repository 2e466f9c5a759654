/*
 * Immutable protobuf message of two enum fields and four integer fields under tags 1 to 6, with
 * the Wire adapter that reads and writes it. Each field is optional: encode and encodedSize skip a
 * null, and decode leaves a field null unless its tag arrives. The two enum tags get extra
 * handling in decode. A number that ConversationType or SortType does not list is kept as an
 * unknown varint field instead of failing the whole decode. Decode builds through the Builder,
 * whose build passes the collected unknown bytes to the constructor.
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
 * Request body that lists the caller's conversations of one type, one page from a cursor.
 */
public final class GetUserConversationListRequestBody extends Message<GetUserConversationListRequestBody, GetUserConversationListRequestBody.Builder> {
    public static final ProtoAdapter<GetUserConversationListRequestBody> ADAPTER = new ProtoAdapter_GetUserConversationListRequestBody();
    public static final long serialVersionUID = 0L;
    /**
     * On the wire this is the constant's number as a varint; a number with no matching constant
     * leaves this field unset after decode.
     */
    @WireField(tag = 1, adapter = "com.bytedance.im.core.proto.ConversationType#ADAPTER")
    public final ConversationType con_type;
    @WireField(tag = 2, adapter = "com.bytedance.im.core.proto.SortType#ADAPTER")
    public final SortType sort_type;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long cursor;
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long limit;
    @WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer include_role;
    @WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer exclude_role;

    public GetUserConversationListRequestBody(ConversationType con_type, SortType sort_type, Long cursor, Long limit, Integer include_role, Integer exclude_role) {
        this(con_type, sort_type, cursor, limit, include_role, exclude_role, ByteString.EMPTY);
    }

    /**
     * No value is checked or defaulted, so cursor, limit and the two role numbers go on the wire
     * exactly as given, including zero or negative values.
     */
    public GetUserConversationListRequestBody(ConversationType con_type, SortType sort_type, Long cursor, Long limit, Integer include_role, Integer exclude_role, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.con_type = con_type;
        this.sort_type = sort_type;
        this.cursor = cursor;
        this.limit = limit;
        this.include_role = include_role;
        this.exclude_role = exclude_role;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.con_type = this.con_type;
        builder.sort_type = this.sort_type;
        builder.cursor = this.cursor;
        builder.limit = this.limit;
        builder.include_role = this.include_role;
        builder.exclude_role = this.exclude_role;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof GetUserConversationListRequestBody)) {
            return false;
        }
        GetUserConversationListRequestBody o = (GetUserConversationListRequestBody) other;
        // Enum constants are compared through their equals, and unknown bytes count, so an
        // unlisted enum number kept there still makes two messages differ.
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(con_type, o.con_type)
            && Internal.equals(sort_type, o.sort_type)
            && Internal.equals(cursor, o.cursor)
            && Internal.equals(limit, o.limit)
            && Internal.equals(include_role, o.include_role)
            && Internal.equals(exclude_role, o.exclude_role);
    }

    @Override
    public int hashCode() {
        // The enum constants' hashCode is Java's identity hash, so the result can differ between
        // runs of the program but stays fixed within one.
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (con_type != null ? con_type.hashCode() : 0);
            result = result * 37 + (sort_type != null ? sort_type.hashCode() : 0);
            result = result * 37 + (cursor != null ? cursor.hashCode() : 0);
            result = result * 37 + (limit != null ? limit.hashCode() : 0);
            result = result * 37 + (include_role != null ? include_role.hashCode() : 0);
            result = result * 37 + (exclude_role != null ? exclude_role.hashCode() : 0);
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (con_type != null) builder.append(", con_type=").append(con_type);
        if (sort_type != null) builder.append(", sort_type=").append(sort_type);
        if (cursor != null) builder.append(", cursor=").append(cursor);
        if (limit != null) builder.append(", limit=").append(limit);
        if (include_role != null) builder.append(", include_role=").append(include_role);
        if (exclude_role != null) builder.append(", exclude_role=").append(exclude_role);
        // Only non-null fields appear, in tag order, e.g. cursor 0 and limit 20 print
        // "GetUserConversationListRequestBody{cursor=0, limit=20}".
        return builder.replace(0, 2, "GetUserConversationListRequestBody{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<GetUserConversationListRequestBody, Builder> {
        public ConversationType con_type;
        public SortType sort_type;
        public Long cursor;
        public Long limit;
        public Integer include_role;
        public Integer exclude_role;

        public Builder() {
        }

        /**
         * Setters accept null, which clears a field so it is left off the wire.
         */
        public Builder con_type(ConversationType con_type) {
            this.con_type = con_type;
            return this;
        }

        public Builder sort_type(SortType sort_type) {
            this.sort_type = sort_type;
            return this;
        }

        public Builder cursor(Long cursor) {
            this.cursor = cursor;
            return this;
        }

        public Builder limit(Long limit) {
            this.limit = limit;
            return this;
        }

        public Builder include_role(Integer include_role) {
            this.include_role = include_role;
            return this;
        }

        public Builder exclude_role(Integer exclude_role) {
            this.exclude_role = exclude_role;
            return this;
        }

        @Override
        public GetUserConversationListRequestBody build() {
            return new GetUserConversationListRequestBody(con_type, sort_type, cursor, limit, include_role, exclude_role, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_GetUserConversationListRequestBody extends ProtoAdapter<GetUserConversationListRequestBody> {
        ProtoAdapter_GetUserConversationListRequestBody() {
            super(FieldEncoding.LENGTH_DELIMITED, GetUserConversationListRequestBody.class);
        }

        @Override
        public int encodedSize(GetUserConversationListRequestBody value) {
            // Must equal what encode writes. For example a present cursor of 0 still costs 2
            // bytes. An include_role of -1 costs 11 bytes, because a negative INT32 is
            // sign-extended to ten varint bytes.
            return (value.con_type != null ? ConversationType.ADAPTER.encodedSizeWithTag(1, value.con_type) : 0)
                + (value.sort_type != null ? SortType.ADAPTER.encodedSizeWithTag(2, value.sort_type) : 0)
                + (value.cursor != null ? ProtoAdapter.INT64.encodedSizeWithTag(3, value.cursor) : 0)
                + (value.limit != null ? ProtoAdapter.INT64.encodedSizeWithTag(4, value.limit) : 0)
                + (value.include_role != null ? ProtoAdapter.INT32.encodedSizeWithTag(5, value.include_role) : 0)
                + (value.exclude_role != null ? ProtoAdapter.INT32.encodedSizeWithTag(6, value.exclude_role) : 0)
                + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetUserConversationListRequestBody value) throws IOException {
            // Enums go through their own adapters, which write the constant's number; a null enum
            // is omitted like any other null field.
            if (value.con_type != null) ConversationType.ADAPTER.encodeWithTag(writer, 1, value.con_type);
            if (value.sort_type != null) SortType.ADAPTER.encodeWithTag(writer, 2, value.sort_type);
            if (value.cursor != null) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.cursor);
            if (value.limit != null) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.limit);
            if (value.include_role != null) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.include_role);
            if (value.exclude_role != null) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.exclude_role);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetUserConversationListRequestBody decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token must be handed back to endMessage once nextTag reports -1, closing this
            // message's region of the input.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        // A number with no matching constant throws EnumConstantNotFoundException
                        // after its varint is read; catching it stores the number as an unknown
                        // varint under tag 1, so con_type stays null or keeps an earlier value,
                        // and re-encoding writes the number back after the known fields.
                        try {
                            builder.con_type(ConversationType.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 2:
                        try {
                            // The same recovery for tag 2: an unlisted number becomes a tag-2
                            // unknown varint rather than aborting the decode.
                            builder.sort_type(SortType.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 3:
                        // Scalar tags go through setters, so a duplicated tag keeps the later
                        // value; e.g. limit 10 followed by limit 50 gives 50.
                        builder.cursor(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 4:
                        builder.limit(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 5:
                        builder.include_role(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 6:
                        builder.exclude_role(ProtoAdapter.INT32.decode(reader));
                        break;
                    default:
                        // Tags other than 1 to 6 are read by their wire type and kept for
                        // re-encoding.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public GetUserConversationListRequestBody redact(GetUserConversationListRequestBody value) {
            // Nothing here is marked redacted, so redaction copies all six values and drops only
            // the unknown bytes, including any unlisted enum numbers saved there.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

/*
 * Immutable protobuf message of five optional scalars, two strings, two 64-bit integers and a
 * 32-bit integer under tags 1 to 5, together with its Wire codec. A null field means the tag was
 * absent: encode and encodedSize skip it, and decode leaves it null unless the tag appears.
 * Messages come from the constructors or the Builder. Decode fills a Builder tag by tag, keeps
 * unrecognised tags as raw bytes and builds. Encode writes those bytes back after the known
 * fields.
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
 * Request body that reads the recent messages of strangers between two stranger versions.
 */
public final class GetRecentStrangerMessageReqBody extends Message<GetRecentStrangerMessageReqBody, GetRecentStrangerMessageReqBody.Builder> {
    public static final ProtoAdapter<GetRecentStrangerMessageReqBody> ADAPTER = new ProtoAdapter_GetRecentStrangerMessageReqBody();
    public static final long serialVersionUID = 0L;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String source;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long earliest_stranger_version;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long latest_stranger_version;
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer new_user;
    @WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String biz_info;

    public GetRecentStrangerMessageReqBody(String source, Long earliest_stranger_version, Long latest_stranger_version, Integer new_user, String biz_info) {
        this(source, earliest_stranger_version, latest_stranger_version, new_user, biz_info, ByteString.EMPTY);
    }

    /**
     * Fields are stored as given with no checks, so any of them may be null, and unknownFields
     * carries the bytes of tags outside 1 to 5 for re-encoding.
     */
    public GetRecentStrangerMessageReqBody(String source, Long earliest_stranger_version, Long latest_stranger_version, Integer new_user, String biz_info, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.source = source;
        this.earliest_stranger_version = earliest_stranger_version;
        this.latest_stranger_version = latest_stranger_version;
        this.new_user = new_user;
        this.biz_info = biz_info;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.source = this.source;
        builder.earliest_stranger_version = this.earliest_stranger_version;
        builder.latest_stranger_version = this.latest_stranger_version;
        builder.new_user = this.new_user;
        builder.biz_info = this.biz_info;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof GetRecentStrangerMessageReqBody)) {
            return false;
        }
        GetRecentStrangerMessageReqBody o = (GetRecentStrangerMessageReqBody) other;
        // Every field is compared null-safely along with the unknown bytes, so a message decoded
        // with extra tags differs from one built from the same five values alone.
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(source, o.source)
            && Internal.equals(earliest_stranger_version, o.earliest_stranger_version)
            && Internal.equals(latest_stranger_version, o.latest_stranger_version)
            && Internal.equals(new_user, o.new_user)
            && Internal.equals(biz_info, o.biz_info);
    }

    @Override
    public int hashCode() {
        // Computed once and kept in the base class's hashCode slot, where 0 means not yet
        // computed; later calls return the stored value.
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // The running value is multiplied by 37 before each field is added, so swapping values
            // between fields changes the hash; e.g. versions 1 and 2 add 39 to the earlier total
            // times 1369, while 2 and 1 add 75.
            result = result * 37 + (source != null ? source.hashCode() : 0);
            result = result * 37 + (earliest_stranger_version != null ? earliest_stranger_version.hashCode() : 0);
            result = result * 37 + (latest_stranger_version != null ? latest_stranger_version.hashCode() : 0);
            result = result * 37 + (new_user != null ? new_user.hashCode() : 0);
            result = result * 37 + (biz_info != null ? biz_info.hashCode() : 0);
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (source != null) builder.append(", source=").append(source);
        if (earliest_stranger_version != null) builder.append(", earliest_stranger_version=").append(earliest_stranger_version);
        if (latest_stranger_version != null) builder.append(", latest_stranger_version=").append(latest_stranger_version);
        if (new_user != null) builder.append(", new_user=").append(new_user);
        if (biz_info != null) builder.append(", biz_info=").append(biz_info);
        // Overwrites the first ", " with the class name and "{"; when every field is null the
        // builder is empty, replace clamps its end index, and the result is
        // "GetRecentStrangerMessageReqBody{}".
        return builder.replace(0, 2, "GetRecentStrangerMessageReqBody{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<GetRecentStrangerMessageReqBody, Builder> {
        public String source;
        public Long earliest_stranger_version;
        public Long latest_stranger_version;
        public Integer new_user;
        public String biz_info;

        public Builder() {
        }

        /**
         * Setters only assign and return the builder for chaining, and build checks nothing, so a
         * builder with no fields set gives an all-null message that encodes to no bytes when it
         * carries no unknown fields.
         */
        public Builder source(String source) {
            this.source = source;
            return this;
        }

        public Builder earliest_stranger_version(Long earliest_stranger_version) {
            this.earliest_stranger_version = earliest_stranger_version;
            return this;
        }

        public Builder latest_stranger_version(Long latest_stranger_version) {
            this.latest_stranger_version = latest_stranger_version;
            return this;
        }

        public Builder new_user(Integer new_user) {
            this.new_user = new_user;
            return this;
        }

        public Builder biz_info(String biz_info) {
            this.biz_info = biz_info;
            return this;
        }

        @Override
        public GetRecentStrangerMessageReqBody build() {
            return new GetRecentStrangerMessageReqBody(source, earliest_stranger_version, latest_stranger_version, new_user, biz_info, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_GetRecentStrangerMessageReqBody extends ProtoAdapter<GetRecentStrangerMessageReqBody> {
        ProtoAdapter_GetRecentStrangerMessageReqBody() {
            // Declared LENGTH_DELIMITED, so where this body is nested in another message it is
            // written as a byte length followed by its fields.
            super(FieldEncoding.LENGTH_DELIMITED, GetRecentStrangerMessageReqBody.class);
        }

        @Override
        public int encodedSize(GetRecentStrangerMessageReqBody value) {
            // Must add up exactly what encode writes, since a length prefix is taken from it; e.g.
            // source "abc" costs 5 bytes (key, length 3, three bytes), earliest_stranger_version 1
            // costs 2, and new_user -1 costs 11 because a negative INT32 is sign-extended to a
            // ten-byte varint.
            return (value.source != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.source) : 0)
                + (value.earliest_stranger_version != null ? ProtoAdapter.INT64.encodedSizeWithTag(2, value.earliest_stranger_version) : 0)
                + (value.latest_stranger_version != null ? ProtoAdapter.INT64.encodedSizeWithTag(3, value.latest_stranger_version) : 0)
                + (value.new_user != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, value.new_user) : 0)
                + (value.biz_info != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.biz_info) : 0)
                + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetRecentStrangerMessageReqBody value) throws IOException {
            // Known fields go out in ascending tag order, then the saved unknown bytes unchanged;
            // decode matches on tags and does not depend on this order.
            if (value.source != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.source);
            if (value.earliest_stranger_version != null) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.earliest_stranger_version);
            if (value.latest_stranger_version != null) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.latest_stranger_version);
            if (value.new_user != null) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.new_user);
            if (value.biz_info != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.biz_info);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetRecentStrangerMessageReqBody decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be handed to endMessage after the loop; the two
            // calls are paired around this message's bytes.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        // Going through the setter means a tag that appears twice keeps the last
                        // value read, e.g. two tag-2 records 5 then 9 leave
                        // earliest_stranger_version at 9.
                        builder.source(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.earliest_stranger_version(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 3:
                        builder.latest_stranger_version(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 4:
                        builder.new_user(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 5:
                        builder.biz_info(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // Any tag outside 1 to 5 is read according to its wire type and kept, so
                        // decoding then encoding reproduces it, placed after the known fields.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public GetRecentStrangerMessageReqBody redact(GetRecentStrangerMessageReqBody value) {
            // No field here is marked for redaction, so the copy keeps all five values and loses
            // only the unknown bytes.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

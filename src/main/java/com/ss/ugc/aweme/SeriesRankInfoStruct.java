/*
 * Holds a protobuf message with four optional fields: three strings at tags 1, 3 and 4 and an
 * int32 at tag 2. Each field can also be read from JSON under its snake_case key. Decoding fills a
 * Builder tag by tag and then builds. Nothing is required, so build() accepts any mix of present
 * and absent fields. Encoding writes the known tags in numeric order, then the retained unknown
 * bytes, so unrecognised data survives a round trip.
 */
package com.ss.ugc.aweme;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class SeriesRankInfoStruct
        extends Message<SeriesRankInfoStruct, SeriesRankInfoStruct.Builder> {

    /**
     * This single shared adapter is given to Message by every constructor, and Message's
     * serialization goes through it.
     */
    public static final ProtoAdapter<SeriesRankInfoStruct> ADAPTER = new ProtoAdapter_SeriesRankInfoStruct();
    public static final long serialVersionUID = 0L;
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @SerializedName("rank_card_text")
    public String rankCardText;
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @SerializedName("rank")
    public Integer rank;
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @SerializedName("rank_type")
    public String rankType;
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @SerializedName("rank_schema")
    public String rankSchema;

    /**
     * All four fields start null and the unknown bytes start empty. This is the same state as
     * decoding an empty byte sequence.
     */
    public SeriesRankInfoStruct() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public SeriesRankInfoStruct(String rankCardText, Integer rank, String rankType, String rankSchema) {
        this(rankCardText, rank, rankType, rankSchema, ByteString.EMPTY);
    }

    public SeriesRankInfoStruct(String rankCardText, Integer rank, String rankType, String rankSchema, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.rankCardText = rankCardText;
        this.rank = rank;
        this.rankType = rankType;
        this.rankSchema = rankSchema;
    }

    /**
     * Copies all four fields and the unknown bytes. Calling build() on the copy, without edits,
     * gives an instance equal to this one.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.rank_card_text = rankCardText;
        builder.rank = rank;
        builder.rank_type = rankType;
        builder.rank_schema = rankSchema;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SeriesRankInfoStruct)) return false;
        SeriesRankInfoStruct o = (SeriesRankInfoStruct) other;
        // Internal.equals treats two nulls as equal. Two instances with every field null and the
        // same unknown bytes are therefore equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(rankCardText, o.rankCardText)
                && Internal.equals(rank, o.rank)
                && Internal.equals(rankType, o.rankType)
                && Internal.equals(rankSchema, o.rankSchema);
    }

    @Override
    public int hashCode() {
        // The hash is computed lazily and cached in Message's hashCode field, where 0 means "not
        // yet computed". Each step multiplies by 37 before adding the next field, so the same
        // values in different fields give different hashes.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (rankCardText != null ? rankCardText.hashCode() : 0);
            result = result * 37 + (rank != null ? rank.hashCode() : 0);
            result = result * 37 + (rankType != null ? rankType.hashCode() : 0);
            result = result * 37 + (rankSchema != null ? rankSchema.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Null fields are left out. When all four are null the buffer is empty: replace(0, 2, …)
        // clamps the end to the length 0 and yields "SeriesRankInfoStruct{}".
        if (rankCardText != null) builder.append(", rank_card_text=").append(rankCardText);
        if (rank != null) builder.append(", rank=").append(rank);
        if (rankType != null) builder.append(", rank_type=").append(rankType);
        if (rankSchema != null) builder.append(", rank_schema=").append(rankSchema);
        return builder.replace(0, 2, "SeriesRankInfoStruct{").append('}').toString();
    }

    public static final class ProtoAdapter_SeriesRankInfoStruct extends ProtoAdapter<SeriesRankInfoStruct> {
        /**
         * LENGTH_DELIMITED is the encoding used when this message is embedded as a field of
         * another message.
         */
        public ProtoAdapter_SeriesRankInfoStruct() {
            super(FieldEncoding.LENGTH_DELIMITED, SeriesRankInfoStruct.class);
        }

        @Override
        public int encodedSize(SeriesRankInfoStruct value) {
            // This must match encode() field for field, since Wire writes this total as the length
            // prefix. Null fields contribute 0 bytes. Unknown bytes count at their raw length.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.rankCardText)
                    + ProtoAdapter.INT32.encodedSizeWithTag(2, value.rank)
                    + ProtoAdapter.STRING.encodedSizeWithTag(3, value.rankType)
                    + ProtoAdapter.STRING.encodedSizeWithTag(4, value.rankSchema)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, SeriesRankInfoStruct value) throws IOException {
            // Known fields are written in tag order, and the unknown bytes come last.
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.rankCardText);
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.rank);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.rankType);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.rankSchema);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public SeriesRankInfoStruct decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // The loop runs until nextTag() signals the end of this message with -1. If a tag
            // repeats, the value seen last is kept.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.rank_card_text(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.rank(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 3:
                        builder.rank_type(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 4:
                        builder.rank_schema(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // An unrecognised tag is decoded by its wire encoding alone and stored in
                        // the builder. This keeps bytes from a schema with more fields than this
                        // class.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                        break;
                }
            }
            reader.endMessage(token);
            // No field is checked here, so a message with none of the four tags decodes to an
            // all-null instance.
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<SeriesRankInfoStruct, Builder> {
        public String rank_card_text;

        public Integer rank;

        public String rank_type;

        public String rank_schema;

        @Override
        public SeriesRankInfoStruct build() {
            // No required fields, so this never throws. The unknown fields gathered by
            // addUnknownField are attached to the new message.
            return new SeriesRankInfoStruct(rank_card_text, rank, rank_type, rank_schema, super.buildUnknownFields());
        }

        /**
         * Each setter stores the value as given, null included, and returns the builder for
         * chaining.
         */
        public Builder rank_card_text(String rank_card_text) {
            this.rank_card_text = rank_card_text;
            return this;
        }

        public Builder rank(Integer rank) {
            this.rank = rank;
            return this;
        }

        public Builder rank_type(String rank_type) {
            this.rank_type = rank_type;
            return this;
        }

        public Builder rank_schema(String rank_schema) {
            this.rank_schema = rank_schema;
            return this;
        }
    }
}

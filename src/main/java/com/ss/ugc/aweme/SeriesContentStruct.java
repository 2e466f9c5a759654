/*
 * Holds a protobuf message with a required int32 at tag 1 and an optional string at tag 2. Wire
 * reads the message through the WireField tags, and Gson reads it through the snake_case
 * SerializedName keys. The nested adapter decodes bytes into a Builder and calls build() to make
 * the message; it also encodes a message back to bytes. newBuilder() goes the other way, copying
 * the fields into a Builder for edits. Tags the adapter does not know are kept in unknownFields
 * and written back after the known fields, so a decode–encode round trip keeps them.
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

public final class SeriesContentStruct
        extends Message<SeriesContentStruct, SeriesContentStruct.Builder> {

    /**
     * Every constructor passes this one shared adapter to Message, so Message's own serialization
     * goes through the nested adapter class.
     */
    public static final ProtoAdapter<SeriesContentStruct> ADAPTER = new ProtoAdapter_SeriesContentStruct();
    public static final long serialVersionUID = 0L;
    /**
     * Required tag: decoding bytes that carry no tag 1 fails, because decode ends in build().
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.REQUIRED
    )
    @SerializedName("series_content_type")
    public Integer seriesContentType;
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @SerializedName("name")
    public String name;

    public SeriesContentStruct() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public SeriesContentStruct(Integer seriesContentType, String name) {
        this(seriesContentType, name, ByteString.EMPTY);
    }

    public SeriesContentStruct(Integer seriesContentType, String name, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.seriesContentType = seriesContentType;
        this.name = name;
    }

    /**
     * Copies both fields and the retained unknown bytes. If this instance came from the no-arg
     * constructor, calling build() on the copy throws.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.series_content_type = seriesContentType;
        builder.name = name;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SeriesContentStruct)) return false;
        SeriesContentStruct o = (SeriesContentStruct) other;
        // seriesContentType may be null here and in hashCode(). build() requires it, but the
        // no-arg constructor leaves it null.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(seriesContentType, o.seriesContentType)
                && Internal.equals(name, o.name);
    }

    @Override
    public int hashCode() {
        // A cached value of 0 means "not computed yet". A hash that happens to come out as 0 is
        // therefore recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (seriesContentType != null ? seriesContentType.hashCode() : 0);
            result = result * 37 + (name != null ? name.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The type is appended even when null, as "null", so the leading ", " is always there for
        // replace(0, 2, …) to swap out. For example, type 3 with name "a" gives
        // "SeriesContentStruct{series_content_type=3, name=a}".
        builder.append(", series_content_type=").append(seriesContentType);
        if (name != null) builder.append(", name=").append(name);
        return builder.replace(0, 2, "SeriesContentStruct{").append('}').toString();
    }

    public static final class ProtoAdapter_SeriesContentStruct extends ProtoAdapter<SeriesContentStruct> {
        public ProtoAdapter_SeriesContentStruct() {
            // LENGTH_DELIMITED is the encoding this message uses when it is nested inside another
            // message.
            super(FieldEncoding.LENGTH_DELIMITED, SeriesContentStruct.class);
        }

        @Override
        public int encodedSize(SeriesContentStruct value) {
            // This must add up exactly the fields that encode() writes, in the same forms, because
            // Wire uses this size as the length prefix. A null field adds 0 bytes.
            return ProtoAdapter.INT32.encodedSizeWithTag(1, value.seriesContentType)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, SeriesContentStruct value) throws IOException {
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.seriesContentType);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public SeriesContentStruct decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag() returns -1 at the end of this message. If a tag appears twice, the later
            // value overwrites the earlier one in the builder.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.series_content_type(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 2:
                        builder.name(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // Unknown tags are read in their raw wire form and stored with their tag
                        // and encoding, so encode() can write them back unchanged.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                        break;
                }
            }
            // The message boundary is closed before build(). build() then throws if tag 1 never
            // arrived.
            reader.endMessage(token);
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<SeriesContentStruct, Builder> {
        public Integer series_content_type;

        public String name;

        @Override
        public SeriesContentStruct build() {
            // Required field: building without it throws rather than producing a message that
            // lacks it.
            if (series_content_type == null) {
                throw Internal.missingRequiredFields(series_content_type, "series_content_type");
            }
            return new SeriesContentStruct(series_content_type, name, super.buildUnknownFields());
        }

        /**
         * The setter does not check for null; that check happens only in build().
         */
        public Builder series_content_type(Integer series_content_type) {
            this.series_content_type = series_content_type;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }
    }
}

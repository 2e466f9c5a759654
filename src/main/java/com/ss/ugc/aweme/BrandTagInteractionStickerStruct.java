/*
 * Holds two optional strings as a Wire protobuf message, also exposed to JSON under the Gson keys
 * brand_id and schema. The Builder gathers values, and build() hands them, with any retained
 * unknown fields, to the full constructor. newBuilder() copies an instance back into a Builder.
 * The nested adapter decodes tags 1 and 2 into the Builder and keeps any other tag as unknown
 * bytes. encode and encodedSize both cover tags 1 and 2 followed by those bytes, so the two always
 * agree.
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
import java.util.Objects;

import okio.ByteString;

public final class BrandTagInteractionStickerStruct extends Message<BrandTagInteractionStickerStruct, BrandTagInteractionStickerStruct.Builder> {
    /**
     * The one adapter shared by every instance through the super constructor call.
     */
    public static final ProtoAdapter<BrandTagInteractionStickerStruct> ADAPTER = new ProtoAdapter_BrandTagInteractionStickerStruct();
    public static final long serialVersionUID = 0L;
    /**
     * Tags 1 and 2 must match the numbers in encode, decode and encodedSize, or payloads decode
     * into the wrong field.
     */
    @SerializedName("brand_id")
    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        tag = 1
    )
    public String brandId;
    @SerializedName("schema")
    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        tag = 2
    )
    public String schema;

    /**
     * Adds no unknown fields. Either argument may be null, which marks that field as absent.
     */
    public BrandTagInteractionStickerStruct(String brandId, String schema) {
        this(brandId, schema, ByteString.EMPTY);
    }

    public BrandTagInteractionStickerStruct(String brandId, String schema, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.brandId = brandId;
        this.schema = schema;
    }

    public BrandTagInteractionStickerStruct() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public BrandTagInteractionStickerStruct.Builder newBuilder() {
        // Copies both strings and the unknown bytes, so building the unchanged copy gives an
        // instance equal to this one.
        BrandTagInteractionStickerStruct.Builder builder = new BrandTagInteractionStickerStruct.Builder();
        builder.brand_id = this.brandId;
        builder.schema = this.schema;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof BrandTagInteractionStickerStruct)) {
            return false;
        } else {
            BrandTagInteractionStickerStruct o = (BrandTagInteractionStickerStruct) other;
            // Internal.equals treats two nulls as equal, so two instances with both fields unset
            // compare equal.
            return !this.unknownFields().equals(o.unknownFields()) || !Internal.equals(this.brandId, o.brandId) || !Internal.equals(this.schema, o.schema) ? false : true;
        }
    }

    @Override
    public int hashCode() {
        // The result is cached in the inherited hashCode field, with 0 meaning "not computed", so
        // a later change to the public fields leaves the cached value stale.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode() + Objects.hash(this.brandId, this.schema);
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each present field adds ", key=value". When both fields are null the builder stays
        // empty, replace clamps its end to length 0, and the result is
        // "BrandTagInteractionStickerStruct{}".
        if (this.brandId != null) {
            builder.append(", brand_id=").append(this.brandId);
        }

        if (this.schema != null) {
            builder.append(", schema=").append(this.schema);
        }

        return builder.replace(0, 2, "BrandTagInteractionStickerStruct{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<BrandTagInteractionStickerStruct, BrandTagInteractionStickerStruct.Builder> {
        public String brand_id;
        public String schema;

        public Builder() {
        }

        public BrandTagInteractionStickerStruct.Builder brand_id(String brand_id) {
            this.brand_id = brand_id;
            return this;
        }

        public BrandTagInteractionStickerStruct.Builder schema(String schema) {
            this.schema = schema;
            return this;
        }

        @Override
        public BrandTagInteractionStickerStruct build() {
            return new BrandTagInteractionStickerStruct(this.brand_id, this.schema, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_BrandTagInteractionStickerStruct extends ProtoAdapter<BrandTagInteractionStickerStruct> {
        public ProtoAdapter_BrandTagInteractionStickerStruct() {
            // LENGTH_DELIMITED means an enclosing message writes this one as a length prefix
            // followed by the bytes from encode.
            super(FieldEncoding.LENGTH_DELIMITED, BrandTagInteractionStickerStruct.class);
        }

        @Override
        public int encodedSize(BrandTagInteractionStickerStruct value) {
            // A null string adds nothing to the size, matching encode, which writes nothing for
            // it.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.brandId)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.schema)
                    + value.unknownFields().size();
        }

        @Override
        public BrandTagInteractionStickerStruct decode(ProtoReader reader) throws IOException {
            BrandTagInteractionStickerStruct.Builder builder = new BrandTagInteractionStickerStruct.Builder();
            // The token ties beginMessage to endMessage so the reader can check that the message's
            // bytes were fully consumed.
            long token = reader.beginMessage();

            while (true) {
                int tag;
                while ((tag = reader.nextTag()) != -1) {
                    // A repeated tag overwrites the earlier value, so the last occurrence wins.
                    switch (tag) {
                        case 1:
                            builder.brand_id(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 2:
                            builder.schema(ProtoAdapter.STRING.decode(reader));
                            break;
                        // Other tags are read with the raw adapter for their wire type and kept as
                        // unknown fields, so encode can emit them again.
                        default:
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                            builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }

                reader.endMessage(token);
                return builder.build();
            }
        }

        @Override
        public void encode(ProtoWriter writer, BrandTagInteractionStickerStruct value) throws IOException {
            // Known tags go out first, then the unknown bytes, in the same order encodedSize
            // counts them.
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.brandId);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.schema);
            writer.writeBytes(value.unknownFields());
        }
    }
}

/*
 * Holds a protobuf message with two optional strings: a product id on tag 1 and a schema on tag 2.
 * Gson can also map these by their snake_case names. The nested adapter writes both fields and
 * then any unknown field bytes. To read, it feeds each tag into a Builder, whose build call
 * produces the instance. Tags the adapter does not know are kept as unknown fields, so they
 * survive a decode followed by an encode. newBuilder goes the other way: it seeds a Builder from
 * an existing instance so a changed copy can be built.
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

public final class ProductTagInteractionStickerStruct extends Message<ProductTagInteractionStickerStruct, ProductTagInteractionStickerStruct.Builder> {
    /**
     * Shared adapter handed to every constructor through super, so each instance encodes and
     * decodes through the same nested codec.
     */
    public static final ProtoAdapter<ProductTagInteractionStickerStruct> ADAPTER = new ProtoAdapter_ProductTagInteractionStickerStruct();
    public static final long serialVersionUID = 0;
    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        tag = 1
    )
    @SerializedName("product_id")
    public String productId;

    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        tag = 2
    )
    @SerializedName("schema")
    public String schema;

    public ProductTagInteractionStickerStruct() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public ProductTagInteractionStickerStruct(String str, String str2) {
        this(str, str2, ByteString.EMPTY);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.product_id = this.productId;
        builder.schema = this.schema;
        // Carrying the unknown fields over keeps tags this class does not model in any message
        // built from the returned builder.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public int hashCode() {
        // The parent's hashCode field caches the result, and zero means not yet computed, so a
        // hash that happens to be zero is recomputed on every call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Unknown fields take part in the hash just as they do in equals, which keeps the two
        // consistent.
        int hash = this.unknownFields().hashCode() + Objects.hash(this.productId, this.schema);
        this.hashCode = hash;
        return hash;
    }

    public ProductTagInteractionStickerStruct(String str, String str2, ByteString byteString) {
        super(ADAPTER, byteString);
        this.productId = str;
        this.schema = str2;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.productId != null) {
            sb.append(", product_id=");
            sb.append(this.productId);
        }
        if (this.schema != null) {
            sb.append(", schema=");
            sb.append(this.schema);
        }
        // Each present field was appended with a leading ", ", and replacing the first two
        // characters swaps that separator for the class prefix. With productId "p1" and schema
        // null, ", product_id=p1" becomes "ProductTagInteractionStickerStruct{product_id=p1}".
        // With both null the buffer is empty and the result is
        // "ProductTagInteractionStickerStruct{}".
        return sb.replace(0, 2, "ProductTagInteractionStickerStruct{").append('}').toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ProductTagInteractionStickerStruct)) {
            return false;
        }
        ProductTagInteractionStickerStruct productTagInteractionStickerStruct = (ProductTagInteractionStickerStruct) obj;
        // Two instances are equal only when their unknown fields and both strings match;
        // Internal.equals is used for the strings because either may be null.
        if (!unknownFields().equals(productTagInteractionStickerStruct.unknownFields()) || !Internal.equals(this.productId, productTagInteractionStickerStruct.productId) || !Internal.equals(this.schema, productTagInteractionStickerStruct.schema)) {
            return false;
        }
        return true;
    }

    public static final class ProtoAdapter_ProductTagInteractionStickerStruct extends ProtoAdapter<ProductTagInteractionStickerStruct> {
        public ProtoAdapter_ProductTagInteractionStickerStruct() {
            super(FieldEncoding.LENGTH_DELIMITED, ProductTagInteractionStickerStruct.class);
        }

        public int encodedSize(ProductTagInteractionStickerStruct productTagInteractionStickerStruct) {
            // Must add up exactly the parts encode writes, since this size is used as the length
            // for length-delimited framing.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, productTagInteractionStickerStruct.productId) + ProtoAdapter.STRING.encodedSizeWithTag(2, productTagInteractionStickerStruct.schema) + productTagInteractionStickerStruct.unknownFields().size();
        }

        public void encode(ProtoWriter protoWriter, ProductTagInteractionStickerStruct productTagInteractionStickerStruct) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, productTagInteractionStickerStruct.productId);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, productTagInteractionStickerStruct.schema);
            // Unknown fields go out last, after the known tags, as the raw bytes kept from
            // decoding.
            protoWriter.writeBytes(productTagInteractionStickerStruct.unknownFields());
        }

        public ProductTagInteractionStickerStruct decode(ProtoReader protoReader) throws IOException {
            Builder builder = new Builder();
            // beginMessage returns a token that endMessage needs to close this message's bounds,
            // so the two calls must stay paired around the loop.
            long beginMessage = protoReader.beginMessage();
            while (true) {
                // nextTag yields -1 once the message's bytes are used up, which ends the loop.
                int nextTag = protoReader.nextTag();
                if (nextTag != -1) {
                    if (nextTag != 1) {
                        if (nextTag != 2) {
                            FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                            // An unknown tag is read with the raw adapter for its wire encoding
                            // and stored on the builder, so encode can write it back later.
                            builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                        } else {
                            builder.schema(ProtoAdapter.STRING.decode(protoReader));
                        }
                    } else {
                        // If a tag repeats, each read overwrites the builder field, so the last
                        // value wins.
                        builder.product_id(ProtoAdapter.STRING.decode(protoReader));
                    }
                } else {
                    protoReader.endMessage(beginMessage);
                    return builder.build();
                }
            }
        }
    }

    /**
     * Mutable counterpart filled by decode and newBuilder; its snake_case field names differ from
     * the message's camelCase ones.
     */
    public static final class Builder extends Message.Builder<ProductTagInteractionStickerStruct, Builder> {
        public String product_id;
        public String schema;

        @Override
        public ProductTagInteractionStickerStruct build() {
            return new ProductTagInteractionStickerStruct(this.product_id, this.schema, super.buildUnknownFields());
        }

        public Builder product_id(String str) {
            this.product_id = str;
            return this;
        }

        public Builder schema(String str) {
            this.schema = str;
            return this;
        }
    }
}

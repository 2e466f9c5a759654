/*
 * Models a named group of images as a Wire protobuf message, with name on field 1 and a repeated
 * list of ImageUrlStruct on field 2. Builder collects values in mutable fields, and build() turns
 * them into an immutable message; newBuilder() goes the other way and hands back fresh mutable
 * copies. ProtoAdapter_ImageGearedStruct converts messages to bytes and back, and it hands each
 * image to ImageUrlStruct.ADAPTER. Tags it does not recognise are kept as unknown fields, so they
 * survive a decode followed by a re-encode.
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
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import okio.ByteString;

public final class ImageGearedStruct extends Message<ImageGearedStruct, ImageGearedStruct.Builder> {
    public static final ProtoAdapter<ImageGearedStruct> ADAPTER = new ProtoAdapter_ImageGearedStruct();

    public static final long serialVersionUID = 0L;
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @SerializedName("name")
    public String name;

    @WireField(
            tag = 2,
            adapter = "com.ss.ugc.aweme.ImageUrlStruct#ADAPTER",
            label = WireField.Label.REPEATED
    )
    @SerializedName("images")
    public List<ImageUrlStruct> images;

    /**
     * Leaves name null and images empty, which equals what decode returns for zero bytes, since
     * both also have empty unknown fields.
     */
    public ImageGearedStruct() {
        super(ADAPTER, ByteString.EMPTY);
        this.images = Collections.emptyList();
    }

    public ImageGearedStruct(String name, List<ImageUrlStruct> images) {
        this(name, images, ByteString.EMPTY);
    }

    public ImageGearedStruct(String name, List<ImageUrlStruct> images, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.name = name;
        // Takes an unmodifiable copy, so later changes to the caller's or the builder's list do
        // not reach this message.
        this.images = Internal.immutableCopyOf("images", images);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.name = name;
        // A mutable copy lets the returned builder add or remove images without touching this
        // message.
        builder.images = Internal.copyOf("images", images);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ImageGearedStruct)) return false;
        ImageGearedStruct o = (ImageGearedStruct) other;
        // Unknown fields are compared too, so two messages with the same name and images but
        // different unrecognised bytes are not equal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(name, o.name)
                && images.equals(o.images);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Zero means no hash has been cached yet, so a message whose hash sums to exactly 0
        // recomputes it on every call.
        if (result == 0) {
            result = Objects.hash(name, images);
            result = result + unknownFields().hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (name != null) builder.append(", name=").append(name);
        if (!images.isEmpty()) builder.append(", images=").append(images);
        // Each present field adds a leading ", ", and replace overwrites the first two characters
        // with the header. With name "a" and no images, ", name=a" becomes
        // ImageGearedStruct{name=a}; with neither field present, the empty buffer just gets the
        // header, giving ImageGearedStruct{}.
        return builder.replace(0, 2, "ImageGearedStruct{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ImageGearedStruct, Builder> {
        public String name;
        public List<ImageUrlStruct> images;

        public Builder() {
            images = Internal.newMutableList();
        }


        public Builder name(String name) {
            this.name = name;
            return this;
        }


        /**
         * Null elements are rejected here, but the caller's list is stored itself, not copied;
         * build() makes the immutable copy.
         */
        public Builder images(List<ImageUrlStruct> images) {
            Internal.checkElementsNotNull(images);
            this.images = images;
            return this;
        }


        @Override
        public ImageGearedStruct build() {
            return new ImageGearedStruct(name, images, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_ImageGearedStruct extends ProtoAdapter<ImageGearedStruct> {
        public ProtoAdapter_ImageGearedStruct() {
            super(FieldEncoding.LENGTH_DELIMITED, ImageGearedStruct.class);
        }

        @Override
        public int encodedSize(ImageGearedStruct value) {
            // Must count exactly what encode writes: a null name and an empty list each add 0, and
            // each image adds its own tag, length prefix and body.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
                    + ImageUrlStruct.ADAPTER.asRepeated().encodedSizeWithTag(2, value.images)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ImageGearedStruct value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name);
            ImageUrlStruct.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.images);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ImageGearedStruct decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.name(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        // Field 2 is repeated, so each tag-2 record appends one decoded image to
                        // the builder's mutable list, in wire order.
                        builder.images.add(ImageUrlStruct.ADAPTER.decode(reader));
                        break;
                    default:
                        // Any other tag is read raw by its wire encoding and kept, so encode
                        // writes it back after the known fields.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }
    }
}

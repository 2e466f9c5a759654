/*
 * Wraps one optional string, name at tag 1, as a Wire protobuf message that Gson can also map by
 * its serialized name. The nested adapter writes the name and any unknown bytes and reads them
 * back through a Builder, whose build() calls the two-argument constructor. newBuilder loads a
 * Builder from an existing message. equals and hashCode take the unknown fields into account
 * alongside the name.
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

public final class CustomTagInteractionStickerStruct extends Message<CustomTagInteractionStickerStruct, CustomTagInteractionStickerStruct.Builder> {

    public static final long serialVersionUID = 0L;
    /**
     * Passed to super by each constructor, so every instance encodes through this adapter.
     */
    public static final ProtoAdapter<CustomTagInteractionStickerStruct> ADAPTER = new ProtoAdapter_CustomTagInteractionStickerStruct();
    @SerializedName("name")
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public String name;

    public CustomTagInteractionStickerStruct() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public CustomTagInteractionStickerStruct(String name) {
        this(name, ByteString.EMPTY);
    }

    /**
     * Constructor used by Builder.build; unknownFields keeps the tags other than 1 that decode
     * met, so encode can write them back.
     */
    public CustomTagInteractionStickerStruct(String name, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.name = name;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.name = this.name;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof CustomTagInteractionStickerStruct)) {
            return false;
        } else {
            CustomTagInteractionStickerStruct o = (CustomTagInteractionStickerStruct) other;
            // Two messages are equal only when both the unknown bytes and the names match, and a
            // null name matches only another null.
            return !this.unknownFields().equals(o.unknownFields()) ? false : Internal.equals(this.name, o.name);
        }
    }

    public int hashCode() {
        // Cached in the inherited field, with 0 meaning not yet computed. Objects.hash of one
        // value is 31 plus that value's hash (0 for null), so a name of "a" gives 128 plus the
        // unknown-field hash.
        int result = this.hashCode;
        if (result == 0) {
            result = Objects.hash(new Object[]{this.name}) + this.unknownFields().hashCode();
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        // A null name leaves the buffer empty, and replacing the first two characters of an empty
        // buffer still yields "CustomTagInteractionStickerStruct{}". Otherwise the leading ", " is
        // what gets replaced.
        StringBuilder builder = new StringBuilder();
        if (this.name != null) {
            builder.append(", name=").append(this.name);
        }

        return builder.replace(0, 2, "CustomTagInteractionStickerStruct{").append('}').toString();
    }

    public static final class ProtoAdapter_CustomTagInteractionStickerStruct extends ProtoAdapter<CustomTagInteractionStickerStruct> {
        public ProtoAdapter_CustomTagInteractionStickerStruct() {
            super(FieldEncoding.LENGTH_DELIMITED, CustomTagInteractionStickerStruct.class);
        }

        public int encodedSize(CustomTagInteractionStickerStruct value) {
            // Must match encode byte for byte: the name's tagged size plus the raw unknown bytes.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.name) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, CustomTagInteractionStickerStruct value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name);
            writer.writeBytes(value.unknownFields());
        }

        public CustomTagInteractionStickerStruct decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();

            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                // Any tag other than 1 is kept as an unknown field, and a repeated tag 1
                // overwrites, so the last name read wins.
                if (tag != 1) {
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                    builder.addUnknownField(tag, fieldEncoding, value);
                } else {
                    builder.name(ProtoAdapter.STRING.decode(reader));
                }
            }
        }
    }

    public static final class Builder extends Message.Builder<CustomTagInteractionStickerStruct, Builder> {
        public String name;

        public Builder() {
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public CustomTagInteractionStickerStruct build() {
            return new CustomTagInteractionStickerStruct(this.name, super.buildUnknownFields());
        }
    }
}

/*
 * Holds four optional text values (name, icon, link, raw data) as a Wire protobuf message whose
 * fields also map to JSON keys through Gson annotations. Values arrive through the constructors,
 * through the nested Builder, or through the adapter's decode loop, which fills a Builder tag by
 * tag and then calls build(). encode and encodedSize walk the same four tags in ascending order
 * and then append any unknown fields kept from decoding, so unrecognized data survives a
 * decode-then-encode round trip. equals and hashCode include those unknown bytes; toString does
 * not show them.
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

public final class OpenPlatformStruct extends Message<OpenPlatformStruct, OpenPlatformStruct.Builder> {
    /**
     * Single adapter instance passed to every constructor's super call, which is how the Message
     * base class finds the encoder for this type.
     */
    public static final ProtoAdapter<OpenPlatformStruct> ADAPTER = new ProtoAdapter_OpenPlatformStruct();
    public static final long serialVersionUID = 0L;
    /**
     * The Gson key is independent of the protobuf tag: fields are declared with tags 2, 3, 1 and 4
     * in that order, so declaration order says nothing about wire order.
     */
    @SerializedName("icon")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public String icon;
    @SerializedName("link")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 3)
    public String link;
    @SerializedName("name")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public String name;
    @SerializedName("raw_data")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 4)
    public String rawData;

    /**
     * Leaves all four values null and the unknown-field bytes empty; the STRING adapter skips null
     * values, so such an instance encodes to zero bytes.
     */
    public OpenPlatformStruct() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public OpenPlatformStruct(String name, String icon, String link, String rawData) {
        this(name, icon, link, rawData, ByteString.EMPTY);
    }

    /**
     * byteString carries raw unknown fields; build() passes in the ones gathered during decode so
     * they stay attached to the message.
     */
    public OpenPlatformStruct(String name, String icon, String link, String rawData, ByteString byteString) {
        super(ADAPTER, byteString);
        this.name = name;
        this.icon = icon;
        this.link = link;
        this.rawData = rawData;
    }

    /**
     * Copies every value plus the unknown fields into a fresh Builder, so build() on an unchanged
     * copy yields an object equal to this one, and later Builder changes do not touch this
     * instance.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.name = this.name;
        builder.icon = this.icon;
        builder.link = this.link;
        builder.raw_data = this.rawData;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Caches the result in the inherited hashCode field, with 0 meaning not yet computed, so a
     * combination that truly hashes to 0 is recomputed on every call. The sum is the unknown-field
     * hash plus Objects.hash over name, icon, link and rawData in that order.
     */
    public int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        i = unknownFields().hashCode() + Objects.hash(new Object[]{this.name, this.icon, this.link, this.rawData});
        this.hashCode = i;
        return i;
    }

    /**
     * Each non-null value is written with a leading ", " and replace(0, 2, ...) swaps the first
     * separator for the class prefix. Example: name "a" and link "b" give ", name=a, link=b", then
     * "OpenPlatformStruct{name=a, link=b}". With every value null the builder is empty; replace
     * clamps the end index to the length, giving "OpenPlatformStruct{}".
     */
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (this.name != null) {
            stringBuilder.append(", name=");
            stringBuilder.append(this.name);
        }
        if (this.icon != null) {
            stringBuilder.append(", icon=");
            stringBuilder.append(this.icon);
        }
        if (this.link != null) {
            stringBuilder.append(", link=");
            stringBuilder.append(this.link);
        }
        if (this.rawData != null) {
            stringBuilder.append(", raw_data=");
            stringBuilder.append(this.rawData);
        }
        StringBuilder replace = stringBuilder.replace(0, 2, "OpenPlatformStruct{");
        replace.append('}');
        return replace.toString();
    }

    /**
     * Equal only when the unknown-field bytes match as well as all four values; Internal.equals
     * treats two nulls as equal.
     */
    public boolean equals(Object obj) {
        boolean equal = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof OpenPlatformStruct)) {
            return false;
        }
        OpenPlatformStruct openPlatformStruct = (OpenPlatformStruct) obj;
        if (unknownFields().equals(openPlatformStruct.unknownFields()) && Internal.equals(this.name, openPlatformStruct.name) && Internal.equals(this.icon, openPlatformStruct.icon) && Internal.equals(this.link, openPlatformStruct.link) && Internal.equals(this.rawData, openPlatformStruct.rawData)) {
            return equal;
        }
        return false;
    }

    public static final class ProtoAdapter_OpenPlatformStruct extends ProtoAdapter<OpenPlatformStruct> {
        public ProtoAdapter_OpenPlatformStruct() {
            super(FieldEncoding.LENGTH_DELIMITED, OpenPlatformStruct.class);
        }

        /**
         * Must stay in step with encode, because the length prefix written for an enclosing
         * message comes from this sum; a tag written by encode but not counted here would break
         * the framing.
         */
        public int encodedSize(OpenPlatformStruct openPlatformStruct) {
            return (((ProtoAdapter.STRING.encodedSizeWithTag(1, openPlatformStruct.name) + ProtoAdapter.STRING.encodedSizeWithTag(2, openPlatformStruct.icon)) + ProtoAdapter.STRING.encodedSizeWithTag(3, openPlatformStruct.link)) + ProtoAdapter.STRING.encodedSizeWithTag(4, openPlatformStruct.rawData)) + openPlatformStruct.unknownFields().size();
        }

        /**
         * Writes tags 1 to 4 in order, then the stored unknown-field bytes verbatim, which already
         * contain their own tags and lengths.
         */
        public void encode(ProtoWriter protoWriter, OpenPlatformStruct openPlatformStruct) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, openPlatformStruct.name);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, openPlatformStruct.icon);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, openPlatformStruct.link);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 4, openPlatformStruct.rawData);
            protoWriter.writeBytes(openPlatformStruct.unknownFields());
        }

        /**
         * Reads tag by tag until nextTag returns -1 at the end of the message, then endMessage
         * closes the bounds opened by beginMessage. A repeated tag calls the same setter again, so
         * the last occurrence wins.
         */
        public OpenPlatformStruct decode(ProtoReader protoReader) throws IOException {
            Builder builder = new Builder();
            long beginMessage = protoReader.beginMessage();
            while (true) {
                int nextTag = protoReader.nextTag();
                if (nextTag != -1) {
                    if (nextTag == 1) {
                        builder.name(ProtoAdapter.STRING.decode(protoReader));
                    } else if (nextTag == 2) {
                        builder.icon(ProtoAdapter.STRING.decode(protoReader));
                    } else if (nextTag == 3) {
                        builder.link(ProtoAdapter.STRING.decode(protoReader));
                    } else if (nextTag != 4) {
                        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                    } else {
                        builder.raw_data(ProtoAdapter.STRING.decode(protoReader));
                    }
                } else {
                    protoReader.endMessage(beginMessage);
                    return builder.build();
                }
            }
        }
    }

    /**
     * Mutable staging object filled by decode and newBuilder; its field names follow the
     * snake_case protobuf names, and build() maps raw_data onto rawData.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<OpenPlatformStruct, Builder> {
        public String icon;
        public String link;
        public String name;
        public String raw_data;

        public final Builder name(String name) {
            this.name = name;
            return this;
        }

        public final Builder icon(String icon) {
            this.icon = icon;
            return this;
        }

        public final Builder link(String link) {
            this.link = link;
            return this;
        }

        public final Builder raw_data(String raw_data) {
            this.raw_data = raw_data;
            return this;
        }

        public final OpenPlatformStruct build() {
            return new OpenPlatformStruct(this.name, this.icon, this.link, this.raw_data, super.buildUnknownFields());
        }
    }
}

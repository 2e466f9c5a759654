/*
 * Holds one sticker pendant record (a numeric type, link, title, sticker id, icon image model and
 * open URL) that can be read from and written to both JSON through Gson and protobuf through Wire.
 * ProtoAdapter_StickerPendantStruct turns wire bytes into a Builder, and Builder.build() produces
 * the message. The adapter writes the message back out field by field, and encodedSize must report
 * the exact byte count that encode writes. Tags the adapter does not recognise are kept as raw
 * unknown-field bytes. They flow from decode through the Builder into the message and are written
 * back after the known fields, so a decode then encode keeps them.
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
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.IOException;
import java.util.Objects;

import okio.ByteString;

public final class StickerPendantStruct extends Message<StickerPendantStruct, StickerPendantStruct.Builder> {
    /**
     * The one adapter instance, created in the static block. Every constructor hands it to the
     * Message superclass, so each instance encodes through it.
     */
    public static final ProtoAdapter<StickerPendantStruct> ADAPTER;
    public static final long serialVersionUID = 0;
    @SerializedName("icon_url")
    @WireField(adapter = "com.ss.android.ugc.aweme.base.model.UrlModel#ADAPTER", tag = 5)
    public UrlModel iconUrl;
    @SerializedName("link")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public String link;
    @SerializedName("open_url")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 6)
    public String openUrl;
    @SerializedName("sticker_id")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 4)
    public String stickerId;
    @SerializedName("sticker_type")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 1)
    public int stickerType;
    @SerializedName("title")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 3)
    public String title;

    public static final class ProtoAdapter_StickerPendantStruct extends ProtoAdapter<StickerPendantStruct> {
        public ProtoAdapter_StickerPendantStruct() {
            // LENGTH_DELIMITED means that when this message is nested inside another, it is
            // written as a length prefix followed by its fields.
            super(FieldEncoding.LENGTH_DELIMITED, StickerPendantStruct.class);
        }

        public int encodedSize(StickerPendantStruct value) {
            // This is the sum of each field's tagged size plus the raw unknown bytes, using the
            // same adapters as encode. Wire's encodedSizeWithTag counts 0 for a null value. For
            // example, stickerType 3 costs 2 bytes (a one-byte key and a one-byte varint) and link
            // "ab" costs 4 bytes (key, length and two characters).
            return ProtoAdapter.INT32.encodedSizeWithTag(1, Integer.valueOf(value.stickerType)) + (ProtoAdapter.STRING.encodedSizeWithTag(2, value.link) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.title) + ProtoAdapter.STRING.encodedSizeWithTag(4, value.stickerId) + UrlModel.ADAPTER.encodedSizeWithTag(5, value.iconUrl) + ProtoAdapter.STRING.encodedSizeWithTag(6, value.openUrl)) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, StickerPendantStruct value) throws IOException {
            // Fields are written in ascending tag order. Wire's encodeWithTag writes nothing for a
            // null value, so unset string and icon fields take no bytes.
            ProtoAdapter.INT32.encodeWithTag(writer, 1, Integer.valueOf(value.stickerType));
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.link);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.stickerId);
            UrlModel.ADAPTER.encodeWithTag(writer, 5, value.iconUrl);
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.openUrl);
            // Unknown fields are copied last as raw bytes, so data under tags this class does not
            // define survives a decode-encode round trip.
            writer.writeBytes(value.unknownFields());
        }

        public StickerPendantStruct decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token marks this message's scope within the reader and must be passed back to
            // endMessage once every field has been read.
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                // nextTag returns -1 when this message's fields are used up, which ends the loop.
                if (nextTag == -1) {
                    break;
                }
                switch (nextTag) {
                    case 1:
                        // Each setter replaces the earlier value, so if a tag appears twice in the
                        // input the last occurrence wins.
                        builder.sticker_type(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 2:
                        builder.link(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.title(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 4:
                        builder.sticker_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 5:
                        builder.icon_url(UrlModel.ADAPTER.decode(reader));
                        break;
                    case 6:
                        builder.open_url(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // For an unrecognised tag, the code peeks at the field's wire encoding,
                        // reads the value with that encoding's raw adapter, and files it with the
                        // builder. This consumes the bytes and keeps them for re-encoding.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }
    }

    /**
     * Leaves every reference field null, stickerType 0 and no unknown bytes.
     */
    public StickerPendantStruct() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public StickerPendantStruct(Integer stickerType, String link, String title, String stickerId, UrlModel iconUrl, String openUrl) {
        this(stickerType, link, title, stickerId, iconUrl, openUrl, ByteString.EMPTY);
    }

    /**
     * stickerType is unboxed, so the caller must pass a non-null Integer. The Builder always
     * supplies one. The other values are stored as given.
     */
    public StickerPendantStruct(Integer stickerType, String link, String title, String stickerId, UrlModel iconUrl, String openUrl, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.stickerType = stickerType.intValue();
        this.link = link;
        this.title = title;
        this.stickerId = stickerId;
        this.iconUrl = iconUrl;
        this.openUrl = openUrl;
    }

    /**
     * Copies every field and the unknown bytes, so calling build() on an unchanged builder yields
     * a message equal to this one.
     */
    public final Builder newBuilder() {
        Builder builder = new Builder();
        builder.sticker_type = this.stickerType;
        builder.link = this.link;
        builder.title = this.title;
        builder.sticker_id = this.stickerId;
        builder.icon_url = this.iconUrl;
        builder.open_url = this.openUrl;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public final int hashCode() {
        // A stored 0 means the hash has not been computed yet. A message whose real hash is 0 is
        // recomputed on every call.
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        // Unknown fields are part of the hash, matching equals, which also compares them.
        int hash = unknownFields().hashCode() + Objects.hash(this.stickerType, this.link, this.title, this.stickerId, this.iconUrl, this.openUrl);
        this.hashCode = hash;
        return hash;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Every part starts with ", ", and the final replace swaps the first two characters for
        // the class header. sticker_type is always printed and null fields are skipped. For
        // example, type 2 with title "x" prints StickerPendantStruct{sticker_type=2, title=x}.
        sb.append(", sticker_type=");
        sb.append(this.stickerType);
        if (this.link != null) {
            sb.append(", link=");
            sb.append(this.link);
        }
        if (this.title != null) {
            sb.append(", title=");
            sb.append(this.title);
        }
        if (this.stickerId != null) {
            sb.append(", sticker_id=");
            sb.append(this.stickerId);
        }
        if (this.iconUrl != null) {
            sb.append(", icon_url=");
            sb.append(this.iconUrl);
        }
        if (this.openUrl != null) {
            sb.append(", open_url=");
            sb.append(this.openUrl);
        }
        return sb.replace(0, 2, "StickerPendantStruct{").append('}').toString();
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof StickerPendantStruct)) {
            return false;
        }
        StickerPendantStruct stickerPendantStruct = (StickerPendantStruct) other;
        // Two messages are equal only if the unknown bytes and all six fields match.
        // Internal.equals treats two nulls as equal.
        if (unknownFields().equals(stickerPendantStruct.unknownFields()) && Internal.equals(Integer.valueOf(this.stickerType), Integer.valueOf(stickerPendantStruct.stickerType)) && Internal.equals(this.link, stickerPendantStruct.link) && Internal.equals(this.title, stickerPendantStruct.title) && Internal.equals(this.stickerId, stickerPendantStruct.stickerId) && Internal.equals(this.iconUrl, stickerPendantStruct.iconUrl) && Internal.equals(this.openUrl, stickerPendantStruct.openUrl)) {
            return true;
        }
        return false;
    }

    static {
        ProtoAdapter_StickerPendantStruct protoAdapter_StickerPendantStruct = new ProtoAdapter_StickerPendantStruct();
        ADAPTER = protoAdapter_StickerPendantStruct;
    }

    /**
     * A mutable builder whose fields use the snake_case proto names. Values are stored by
     * reference, and nothing is copied until build().
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<StickerPendantStruct, Builder> {
        public UrlModel icon_url;
        public String link;
        public String open_url;
        public String sticker_id;
        public int sticker_type;
        public String title;

        /**
         * A null argument leaves the current value unchanged, so sticker_type stays at its
         * previous value, or 0 if never set.
         */
        public Builder sticker_type(Integer stickerType) {
            if (stickerType == null) {
                return this;
            }
            this.sticker_type = stickerType.intValue();
            return this;
        }

        public Builder link(String link) {
            this.link = link;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder sticker_id(String sticker_id) {
            this.sticker_id = sticker_id;
            return this;
        }

        public Builder icon_url(UrlModel icon_url) {
            this.icon_url = icon_url;
            return this;
        }

        public Builder open_url(String open_url) {
            this.open_url = open_url;
            return this;
        }

        public final StickerPendantStruct build() {
            // buildUnknownFields gathers the bytes added through addUnknownField or
            // addUnknownFields, so unknown data read by decode or copied by newBuilder reaches the
            // new message.
            return new StickerPendantStruct(Integer.valueOf(this.sticker_type), this.link, this.title, this.sticker_id, this.icon_url, this.open_url, super.buildUnknownFields());
        }
    }
}

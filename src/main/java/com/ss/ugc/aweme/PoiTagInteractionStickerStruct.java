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

/**
 * Message with one optional string field at tag 1, which Gson also reads and writes as "poi_id".
 */
public final class PoiTagInteractionStickerStruct extends Message<PoiTagInteractionStickerStruct, PoiTagInteractionStickerStruct.Builder> {

    public static final long serialVersionUID = 0L;
    public static final ProtoAdapter<PoiTagInteractionStickerStruct> ADAPTER = new ProtoAdapter_PoiTagInteractionStickerStruct();
    @SerializedName("poi_id")
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public String poiId;

    public PoiTagInteractionStickerStruct() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public PoiTagInteractionStickerStruct(String poiId) {
        this(poiId, ByteString.EMPTY);
    }

    public PoiTagInteractionStickerStruct(String poiId, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.poiId = poiId;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.poi_id = this.poiId;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PoiTagInteractionStickerStruct)) {
            return false;
        } else {
            PoiTagInteractionStickerStruct o = (PoiTagInteractionStickerStruct) other;
            // Preserved unknown fields count toward equality, not only poiId.
            return !this.unknownFields().equals(o.unknownFields()) ? false : Internal.equals(this.poiId, o.poiId);
        }
    }

    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // Objects.hash over one element gives 31 plus the poiId's hash, or 31 when poiId is
            // null, and the unknown-field hash is then added. The cached value is reused, and a
            // total of 0 is recomputed on every call.
            result = Objects.hash(new Object[]{this.poiId}) + this.unknownFields().hashCode();
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.poiId != null) {
            builder.append(", poi_id=").append(this.poiId);
        }

        // Strips the leading ", " of the first appended field. With poiId null the builder is empty
        // and the result is "PoiTagInteractionStickerStruct{}".
        return builder.replace(0, 2, "PoiTagInteractionStickerStruct{").append('}').toString();
    }

    public static final class ProtoAdapter_PoiTagInteractionStickerStruct extends ProtoAdapter<PoiTagInteractionStickerStruct> {
        public ProtoAdapter_PoiTagInteractionStickerStruct() {
            super(FieldEncoding.LENGTH_DELIMITED, PoiTagInteractionStickerStruct.class);
        }

        public int encodedSize(PoiTagInteractionStickerStruct value) {
            // A null poiId adds 0 bytes here and is not written by encode, so the two stay in step.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.poiId) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, PoiTagInteractionStickerStruct value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.poiId);
            writer.writeBytes(value.unknownFields());
        }

        public PoiTagInteractionStickerStruct decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();

            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                // Any tag other than 1 is stored as an unknown field and re-emitted by encode. A
                // repeated tag 1 overwrites, so the last poiId wins.
                if (tag != 1) {
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                    builder.addUnknownField(tag, fieldEncoding, value);
                } else {
                    builder.poi_id(ProtoAdapter.STRING.decode(reader));
                }
            }
        }
    }

    public static final class Builder extends Message.Builder<PoiTagInteractionStickerStruct, Builder> {
        public String poi_id;

        public Builder() {
        }

        public Builder poi_id(String poi_id) {
            this.poi_id = poi_id;
            return this;
        }

        public PoiTagInteractionStickerStruct build() {
            return new PoiTagInteractionStickerStruct(this.poi_id, super.buildUnknownFields());
        }
    }
}

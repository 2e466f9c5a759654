/*
 * Holds two optional strings as a Wire protobuf message, also mapped to the JSON keys btn_text and
 * btn_schema through Gson. Values are set on the Builder, and build() passes them, with any
 * retained unknown bytes, to the full constructor. newBuilder() copies an instance back into a
 * Builder. The nested adapter decodes tags 1 and 2 and keeps all other tags as unknown fields.
 * encode writes tags 1 and 2 and then those bytes, and encodedSize counts the same pieces.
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

public final class BtnPropertyStruct extends Message<BtnPropertyStruct, BtnPropertyStruct.Builder> {
    /**
     * The one adapter passed to the super constructor by every instance.
     */
    public static final ProtoAdapter<BtnPropertyStruct> ADAPTER = new ProtoAdapter_BtnPropertyStruct();
    public static final long serialVersionUID = 0L;
    /**
     * Tags 1 and 2 must agree with encode, decode and encodedSize, or payloads decode into the
     * wrong field.
     */
    @SerializedName("btn_text")
    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        tag = 1
    )
    public String btnText;
    @SerializedName("btn_schema")
    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        tag = 2
    )
    public String btnSchema;

    /**
     * Starts with no unknown fields. Either string may be null, meaning that field is absent.
     */
    public BtnPropertyStruct(String btnText, String btnSchema) {
        this(btnText, btnSchema, ByteString.EMPTY);
    }

    public BtnPropertyStruct(String btnText, String btnSchema, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.btnText = btnText;
        this.btnSchema = btnSchema;
    }

    public BtnPropertyStruct() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public Builder newBuilder() {
        // Copies both strings and the unknown bytes, so building the unchanged copy gives an equal
        // instance.
        Builder builder = new Builder();
        builder.btn_text = this.btnText;
        builder.btn_schema = this.btnSchema;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof BtnPropertyStruct)) {
            return false;
        } else {
            BtnPropertyStruct o = (BtnPropertyStruct) other;
            // Unknown bytes count toward equality, so two instances with the same strings differ
            // if one carries extra unknown tags.
            return !this.unknownFields().equals(o.unknownFields()) || !Internal.equals(this.btnText, o.btnText) || !Internal.equals(this.btnSchema, o.btnSchema) ? false : true;
        }
    }

    @Override
    public int hashCode() {
        // Cached in the inherited hashCode field, where 0 means "not computed yet". A change to
        // the public fields after the first call is not reflected.
        int result = this.hashCode;
        if (result == 0) {
            result =
                this.unknownFields().hashCode() + Objects.hash(this.btnText, this.btnSchema);
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each present field adds ", key=value". With both fields null the builder is empty, and
        // the replace below returns "BtnPropertyStruct{}".
        if (this.btnText != null) {
            builder.append(", btn_text=").append(this.btnText);
        }

        if (this.btnSchema != null) {
            builder.append(", btn_schema=").append(this.btnSchema);
        }

        // Replaces the leading ", " with the class prefix. For example, ", btn_text=OK" becomes
        // "BtnPropertyStruct{btn_text=OK}".
        return builder.replace(0, 2, "BtnPropertyStruct{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<BtnPropertyStruct, Builder> {
        public String btn_text;
        public String btn_schema;

        public Builder() {
        }

        public Builder btn_text(String btn_text) {
            this.btn_text = btn_text;
            return this;
        }

        public Builder btn_schema(String btn_schema) {
            this.btn_schema = btn_schema;
            return this;
        }

        @Override
        public BtnPropertyStruct build() {
            return new BtnPropertyStruct(this.btn_text, this.btn_schema, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_BtnPropertyStruct extends ProtoAdapter<BtnPropertyStruct> {
        public ProtoAdapter_BtnPropertyStruct() {
            // LENGTH_DELIMITED means an enclosing message writes this one as a length prefix
            // followed by the bytes from encode.
            super(FieldEncoding.LENGTH_DELIMITED, BtnPropertyStruct.class);
        }

        @Override
        public int encodedSize(BtnPropertyStruct value) {
            // A null string adds nothing, just as encode writes nothing for it.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.btnText) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.btnSchema) + value.unknownFields().size();
        }

        @Override
        public BtnPropertyStruct decode(ProtoReader reader) throws IOException {
            BtnPropertyStruct.Builder builder = new BtnPropertyStruct.Builder();
            // endMessage needs this token to check that decoding stopped at the end of this
            // message's bytes.
            long token = reader.beginMessage();

            while (true) {
                int tag;
                while ((tag = reader.nextTag()) != -1) {
                    switch (tag) {
                        // If a tag repeats, the later value replaces the earlier one.
                        case 1:
                            builder.btn_text(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 2:
                            builder.btn_schema(ProtoAdapter.STRING.decode(reader));
                            break;
                        default:
                            // Any other tag is kept as raw unknown data so a re-encode preserves
                            // it.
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
        public void encode(ProtoWriter writer, BtnPropertyStruct value) throws IOException {
            // Known fields are written first, then the unknown bytes, matching the order
            // encodedSize counts.
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.btnText);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.btnSchema);
            writer.writeBytes(value.unknownFields());
        }
    }
}

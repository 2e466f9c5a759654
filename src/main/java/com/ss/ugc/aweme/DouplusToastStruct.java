/*
 * Holds a two-field message, an integer id and a text toast, that Gson can map from JSON through
 * the serialized names and that Wire can encode to and decode from protobuf bytes. The nested
 * adapter sizes, writes and reads the fields by tag. Its decode fills a Builder, and build then
 * produces the message. Tags the adapter does not recognise are kept as unknown fields and written
 * back on encode, and equality and hashing take them into account.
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

import java.util.Objects;

import okio.ByteString;

public final class DouplusToastStruct extends Message<DouplusToastStruct, DouplusToastStruct.Builder> {
    /**
     * Every constructor hands this one shared adapter to the superclass, so all sizing, encoding
     * and decoding of this type goes through it.
     */
    public static final ProtoAdapter<DouplusToastStruct> ADAPTER = new ProtoAdapter_DouplusToastStruct();

    public static final long serialVersionUID = 0L;

    @SerializedName("id")
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public int id;

    /**
     * 开通toast内容
     */
    @SerializedName("toast")
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String toast;

    public DouplusToastStruct() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public DouplusToastStruct(Integer id, String toast) {
        this(id, toast, ByteString.EMPTY);
    }

    /**
     * The Integer argument is unboxed into the int field, so passing null here throws
     * NullPointerException; only the Builder's id setter tolerates null.
     */
    public DouplusToastStruct(Integer id, String toast, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.id = id;
        this.toast = toast;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.id = id;
        builder.toast = toast;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited field, and 0 means not yet computed. A message whose
        // hash really is 0 recomputes it on every call, and a field changed after the first call
        // is not reflected.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result + Objects.hash(id, toast);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
          // The id entry is always appended, even when 0, so the leading ", " always exists for
          // the replace below. For id 5 and a null toast the result is DouplusToastStruct{id=5}.
          builder.append(", id=").append(id);
        if (toast != null)  builder.append(", toast=").append(toast);
        return builder.replace(0, 2, "DouplusToastStruct{").append('}').toString();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof DouplusToastStruct)) return false;
        DouplusToastStruct o = (DouplusToastStruct) other;
        // Unknown fields take part, so two messages with equal id and toast but different
        // preserved unknown bytes are not equal.
        return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(toast, o.toast);
    }

    public static final class ProtoAdapter_DouplusToastStruct extends ProtoAdapter<DouplusToastStruct> {
        public ProtoAdapter_DouplusToastStruct() {
            super(FieldEncoding.LENGTH_DELIMITED, DouplusToastStruct.class);
        }

        @Override
        public int encodedSize(DouplusToastStruct value) {
            // The int id is boxed to a non-null Integer, so tag 1 is always counted and written,
            // even for 0. A null toast contributes nothing.
            return ProtoAdapter.INT32.encodedSizeWithTag(1, value.id)
            + ProtoAdapter.STRING.encodedSizeWithTag(2, value.toast)
            + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, DouplusToastStruct value) throws java.io.IOException {
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.id);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.toast);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public DouplusToastStruct decode(ProtoReader reader) throws java.io.IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 once the bytes of this message are used up. A tag that appears
            // twice simply overwrites the earlier value in the builder.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.id(ProtoAdapter.INT32.decode(reader)); break;
                    case 2: builder.toast(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        // An unrecognised tag is decoded raw by its wire encoding and stored, so a
                        // later encode writes it back unchanged.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<DouplusToastStruct, Builder> {
        public int id;

        public String toast;

        public DouplusToastStruct build() {
            return new DouplusToastStruct(id, toast, super.buildUnknownFields());
        }

        /**
         * 开通toast内容
         */
        public Builder toast(String toast) {
            this.toast = toast;
            return this;
        }

        /**
         * A null id keeps the current value, which is 0 for a fresh builder, instead of unboxing
         * it.
         */
        public Builder id(Integer id) {
            if (id == null) {
                return this;
            }
            this.id = id;
            return this;
        }

    }
}

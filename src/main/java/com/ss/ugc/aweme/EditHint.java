/*
 * Pairs a language string with a hint string as a message that Gson can bind from JSON and Wire
 * can encode and decode as protobuf tags 1 and 2. The nested adapter sizes and writes both strings
 * and reads them back into a Builder, whose build makes the message. Unrecognised tags are kept as
 * unknown fields, re-emitted on encode, and counted in equals and hashCode.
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

public final class EditHint extends Message<EditHint, EditHint.Builder> {
    public static final ProtoAdapter<EditHint> ADAPTER = new ProtoAdapter_EditHint();

    public static final long serialVersionUID = 0L;

    /**
     * 语言类型
     */
    @SerializedName("language")
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String language;

    /**
     * 语言类型对应的hint
     */
    @SerializedName("hint")
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String hint;

    public EditHint() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public EditHint(String language, String hint) {
        this(language, hint, ByteString.EMPTY);
    }

    /**
     * Both strings may be null; nothing here checks them.
     */
    public EditHint(String language, String hint, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.language = language;
        this.hint = hint;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.language = language;
        builder.hint = hint;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public int hashCode() {
        // The hash is cached after the first computation, with 0 marking not yet computed.
        // Objects.hash accepts null language or hint.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result + Objects.hash(language, hint);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Unlike the other messages, both entries are optional here. When both are null the
        // builder is empty, and replace(0, 2, ...) just inserts the prefix, giving EditHint{}.
        if (language != null)  builder.append(", language=").append(language);
        if (hint != null)  builder.append(", hint=").append(hint);
        return builder.replace(0, 2, "EditHint{").append('}').toString();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof EditHint)) return false;
        EditHint o = (EditHint) other;
        // Null values compare equal to null, and unknown fields must also match.
        return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(language, o.language)
        && Internal.equals(hint, o.hint);
    }

    public static final class ProtoAdapter_EditHint extends ProtoAdapter<EditHint> {
        public ProtoAdapter_EditHint() {
            super(FieldEncoding.LENGTH_DELIMITED, EditHint.class);
        }

        @Override
        public int encodedSize(EditHint value) {
            // A null string is not encoded at all. A message with both strings null and no unknown
            // fields therefore has size 0 and encodes to no bytes.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.language)
            + ProtoAdapter.STRING.encodedSizeWithTag(2, value.hint)
            + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, EditHint value) throws java.io.IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.language);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.hint);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public EditHint decode(ProtoReader reader) throws java.io.IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Each tag read until -1 is routed to its setter; a second occurrence of the same tag
            // overwrites the first.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.language(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.hint(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        // Unknown tags are read raw by their wire encoding and kept, so they are
                        // not dropped on re-encode.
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

    public static final class Builder extends Message.Builder<EditHint, Builder> {
        public String language;

        public String hint;

        /**
         * The setters accept null, so a decode that never saw a tag leaves that field null in the
         * built message.
         */
        public EditHint build() {
            return new EditHint(language, hint, super.buildUnknownFields());
        }

        /**
         * 语言类型对应的hint
         */
        public Builder hint(String hint) {
            this.hint = hint;
            return this;
        }

        /**
         * 语言类型
         */
        public Builder language(String language) {
            this.language = language;
            return this;
        }

    }
}

/*
 * Wire protobuf message with two text fields, a 64-bit number and a boolean, all boxed so that an
 * absent value stays distinct from zero or false; Gson annotations give the same fields JSON
 * names. The adapter's decode loop fills a Builder from tagged input, and build() produces the
 * message together with any unknown fields it saw. encode and encodedSize then emit tags 1 to 4
 * followed by those unknown bytes, so unrecognized data is carried through. newBuilder reverses
 * build, and both equals and hashCode include the unknown fields.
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

import okio.ByteString;

public final class Option extends Message<Option, Option.Builder> {
    public static final ProtoAdapter<Option> ADAPTER = new ProtoAdapter_Option();
    public static final long serialVersionUID = 0L;
    @SerializedName("key")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public String key;
    /**
     * Boxed so that a missing value stays null and is left off the wire instead of being written
     * as false.
     */
    @SerializedName("negative")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 4)
    public Boolean negative;
    /**
     * Tagged INT64, so a negative value takes the full ten-byte varint on the wire.
     */
    @SerializedName("sub_question_id")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 3)
    public Long subQuestionId;
    @SerializedName("text")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public String text;

    public Option() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public Option(String key, String text, Long subQuestionId, Boolean negative) {
        this(key, text, subQuestionId, negative, ByteString.EMPTY);
    }

    /**
     * Stores values as given with no null checks; byteString holds unknown fields carried over
     * from decode or from a Builder.
     */
    public Option(String key, String text, Long subQuestionId, Boolean negative, ByteString byteString) {
        super(ADAPTER, byteString);
        this.key = key;
        this.text = text;
        this.subQuestionId = subQuestionId;
        this.negative = negative;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.key = this.key;
        builder.text = this.text;
        builder.sub_question_id = this.subQuestionId;
        builder.negative = this.negative;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Uses a 37-multiplier chain instead of Objects.hash. With U as the unknown-field hash and k,
     * t, s, n as the hashes of key, text, subQuestionId and negative (0 when null), the result is
     * (((U*37 + k)*37 + t)*37 + s)*37 + n, wrapping on int overflow. The value is cached in the
     * inherited hashCode field, where 0 means not computed.
     */
    public int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        i = unknownFields().hashCode() * 37;
        String str = this.key;
        i = (i + (str != null ? str.hashCode() : 0)) * 37;
        str = this.text;
        i = (i + (str != null ? str.hashCode() : 0)) * 37;
        Long l = this.subQuestionId;
        i = (i + (l != null ? l.hashCode() : 0)) * 37;
        Boolean bool = this.negative;
        i += bool != null ? bool.hashCode() : 0;
        this.hashCode = i;
        return i;
    }

    /**
     * Each present value adds ", field=value", and the first two characters are then replaced by
     * "Option{". Example: only negative=true gives "Option{negative=true}"; with no values set the
     * result is "Option{}".
     */
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (this.key != null) {
            stringBuilder.append(", key=");
            stringBuilder.append(this.key);
        }
        if (this.text != null) {
            stringBuilder.append(", text=");
            stringBuilder.append(this.text);
        }
        if (this.subQuestionId != null) {
            stringBuilder.append(", sub_question_id=");
            stringBuilder.append(this.subQuestionId);
        }
        if (this.negative != null) {
            stringBuilder.append(", negative=");
            stringBuilder.append(this.negative);
        }
        StringBuilder replace = stringBuilder.replace(0, 2, "Option{");
        replace.append('}');
        return replace.toString();
    }

    /**
     * Requires equal unknown-field bytes and null-aware equality of all four values, so a null
     * negative does not equal false.
     */
    public boolean equals(Object obj) {
        boolean equal = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Option)) {
            return false;
        }
        Option option = (Option) obj;
        if (unknownFields().equals(option.unknownFields()) && Internal.equals(this.key, option.key) && Internal.equals(this.text, option.text) && Internal.equals(this.subQuestionId, option.subQuestionId) && Internal.equals(this.negative, option.negative)) {
            return equal;
        }
        return false;
    }

    public static final class ProtoAdapter_Option extends ProtoAdapter<Option> {
        public ProtoAdapter_Option() {
            super(FieldEncoding.LENGTH_DELIMITED, Option.class);
        }

        /**
         * A null field contributes 0 bytes, but a present negative=false still costs two bytes
         * (one key byte for tag 4 and one value byte), because presence, not value, decides
         * whether a field is written.
         */
        public int encodedSize(Option option) {
            return (((ProtoAdapter.STRING.encodedSizeWithTag(1, option.key) + ProtoAdapter.STRING.encodedSizeWithTag(2, option.text)) + ProtoAdapter.INT64.encodedSizeWithTag(3, option.subQuestionId)) + ProtoAdapter.BOOL.encodedSizeWithTag(4, option.negative)) + option.unknownFields().size();
        }

        public void encode(ProtoWriter protoWriter, Option option) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, option.key);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, option.text);
            ProtoAdapter.INT64.encodeWithTag(protoWriter, 3, option.subQuestionId);
            ProtoAdapter.BOOL.encodeWithTag(protoWriter, 4, option.negative);
            protoWriter.writeBytes(option.unknownFields());
        }

        /**
         * Loops until nextTag returns -1, dispatching tags 1 to 3 in order and handling tag 4 in
         * the last else; every other tag goes to addUnknownField with its peeked encoding. A tag
         * seen twice overwrites the earlier value.
         */
        public Option decode(ProtoReader protoReader) throws IOException {
            Builder builder = new Builder();
            long beginMessage = protoReader.beginMessage();
            while (true) {
                int nextTag = protoReader.nextTag();
                if (nextTag != -1) {
                    if (nextTag == 1) {
                        builder.key(ProtoAdapter.STRING.decode(protoReader));
                    } else if (nextTag == 2) {
                        builder.text(ProtoAdapter.STRING.decode(protoReader));
                    } else if (nextTag == 3) {
                        builder.sub_question_id(ProtoAdapter.INT64.decode(protoReader));
                    } else if (nextTag != 4) {
                        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                    } else {
                        builder.negative(ProtoAdapter.BOOL.decode(protoReader));
                    }
                } else {
                    protoReader.endMessage(beginMessage);
                    return builder.build();
                }
            }
        }
    }

    /**
     * Builder filled by decode and newBuilder; all fields start null, and sub_question_id maps to
     * subQuestionId on build.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<Option, Builder> {
        public String key;
        public Boolean negative;
        public Long sub_question_id;
        public String text;

        public final Builder key(String key) {
            this.key = key;
            return this;
        }

        public final Builder text(String text) {
            this.text = text;
            return this;
        }

        public final Builder sub_question_id(Long sub_question_id) {
            this.sub_question_id = sub_question_id;
            return this;
        }

        public final Builder negative(Boolean negative) {
            this.negative = negative;
            return this;
        }

        public final Option build() {
            return new Option(this.key, this.text, this.sub_question_id, this.negative, super.buildUnknownFields());
        }
    }
}

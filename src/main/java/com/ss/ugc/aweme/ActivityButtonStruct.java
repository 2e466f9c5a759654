/*
 * Holds a protobuf message with two optional strings, label and color, under Gson JSON names and
 * Wire tags 1 and 2. The nested adapter sizes, writes and reads the binary form. Decode fills a
 * Builder and build makes the instance; newBuilder goes the other way so a copy can be edited.
 * Tags this class does not recognise are kept as unknown-field bytes from decode through encode,
 * equality and hashing.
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

public final class ActivityButtonStruct extends Message<ActivityButtonStruct, ActivityButtonStruct.Builder> {
    public static final long serialVersionUID = 0L;

    @SerializedName("label") @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String label;

    @SerializedName("color") @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String color;

    public ActivityButtonStruct() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public final static ProtoAdapter<ActivityButtonStruct> ADAPTER = new ProtoAdapter_ActivityButtonStruct();

    public static final class ProtoAdapter_ActivityButtonStruct extends ProtoAdapter<ActivityButtonStruct> {
        public ProtoAdapter_ActivityButtonStruct() {
            super(FieldEncoding.LENGTH_DELIMITED, ActivityButtonStruct.class);
        }

        @Override
        public int encodedSize(ActivityButtonStruct value) {
            // Must add up to exactly what encode writes, field by field, plus the raw unknown
            // bytes. For example, label "ab" costs one tag byte, one length byte and two data
            // bytes, 4 in all.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.label)
            + ProtoAdapter.STRING.encodedSizeWithTag(2, value.color)
            + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ActivityButtonStruct value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.label);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.color);
            // Unknown fields are written after the known ones, so bytes decoded from a wider
            // schema are re-encoded instead of lost.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ActivityButtonStruct decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must go back to endMessage after the loop. nextTag
            // returns -1 once this message's bytes are used up.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // If a tag appears twice, the later value overwrites the earlier one in the
                    // builder.
                    case 1: builder.label(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.color(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        // Any other tag is read by its own wire encoding and stored raw, so it
                        // ends up in unknownFields instead of being skipped.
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

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.label = label;
        builder.color = color;
        // Copying the unknown fields makes newBuilder().build() equal to this message.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ActivityButtonStruct)) return false;
        ActivityButtonStruct o = (ActivityButtonStruct) other;
        // Unknown fields count, so two messages with the same label and color but different
        // unrecognised bytes are not equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(this.label, o.label)
                && Internal.equals(this.color, o.color);
    }

    @Override
    public int hashCode() {
        // The cache is the base Message's hashCode field, where 0 means not yet computed. A hash
        // that really is 0 is recomputed on every call, which is still correct.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode() + Objects.hash(label, color);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each present field adds a leading ", " that replace swaps for the class prefix. label
        // "Go" with no color gives "ActivityButtonStruct{label=Go}", and no fields gives
        // "ActivityButtonStruct{}".
        if (label != null) builder.append(", label=").append(label);
        if (color != null) builder.append(", color=").append(color);
        return builder.replace(0, 2, "ActivityButtonStruct{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ActivityButtonStruct, Builder> {
        public String label;

        public String color;

        public Builder label(String label) {
            this.label = label;
            return this;
        }

        public Builder color(String color) {
            this.color = color;
            return this;
        }

        @Override
        public ActivityButtonStruct build() {
            // buildUnknownFields gathers whatever addUnknownField and addUnknownFields stored,
            // which is how decode carries unrecognised tags into the message.
            return new ActivityButtonStruct(label, color, super.buildUnknownFields());
        }
    }

    public ActivityButtonStruct(String label, String color) {
        this(label, color, ByteString.EMPTY);
    }

    public ActivityButtonStruct(String label, String color, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.label = label;
        this.color = color;
    }
}

/*
 * Holds one feedback option as a Wire protobuf message that also carries Gson names: two strings,
 * an int64, a bool and a third string under tags 1 to 5. The nested adapter reads bytes field by
 * field into a Builder and then calls build(). newBuilder copies a message back into a Builder so
 * it can be edited and rebuilt. Tags the adapter does not know are kept as unknown fields and
 * written back after the known ones, so a decode and encode round trip keeps them.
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

public final class LiveFeedbackOption extends Message<LiveFeedbackOption, LiveFeedbackOption.Builder> {
    /**
     * Passed to each instance's super constructor, and named in LiveFeedbackQuestion's WireField
     * annotation for nested encoding.
     */
    public static final ProtoAdapter<LiveFeedbackOption> ADAPTER = new ProtoAdapter_LiveFeedbackOption();

    public static final long serialVersionUID = 0L;

    @SerializedName("key")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public String key;

    @SerializedName("text")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public String text;

    /**
     * This is a primitive, so when tag 3 is absent it reads as 0, the same as an explicit 0;
     * negative likewise reads as false.
     */
    @SerializedName("sub_question_id")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 3)
    public long subQuestionId;

    @SerializedName("negative")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 4)
    public boolean negative;

    @SerializedName("toast_text")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 5)
    public String toastText;

    public LiveFeedbackOption() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public LiveFeedbackOption(String key, String text, Long subQuestionId, Boolean negative, String toastText) {
        this(key, text, subQuestionId, negative, toastText, ByteString.EMPTY);
    }

    /**
     * subQuestionId and negative are unboxed on assignment, so null for either throws
     * NullPointerException. build() never passes null because its builder fields are primitives.
     */
    public LiveFeedbackOption(String key, String text, Long subQuestionId, Boolean negative, String toastText, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.key = key;
        this.text = text;
        this.subQuestionId = subQuestionId;
        this.negative = negative;
        this.toastText = toastText;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.key = key;
        builder.text = text;
        builder.sub_question_id = subQuestionId;
        builder.negative = negative;
        builder.toast_text = toastText;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof LiveFeedbackOption)) return false;
        LiveFeedbackOption o = (LiveFeedbackOption) other;
        // Unknown fields take part in equality, so two options with the same known fields but
        // different unrecognised tags are not equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(key, o.key)
                && Internal.equals(text, o.text)
                && Internal.equals(subQuestionId, o.subQuestionId)
                && Internal.equals(negative, o.negative)
                && Internal.equals(toastText, o.toastText);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
        // message whose real hash is 0 is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode() + Objects.hash(key, text, subQuestionId, negative, toastText);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Each part starts with ", ", and replace swaps the first two characters for the class
        // prefix. sub_question_id is always appended, so there is always a prefix to replace. For
        // key "a", subQuestionId 3 and negative false the result is LiveFeedbackOption{key=a,
        // sub_question_id=3, negative=false}.
        StringBuilder builder = new StringBuilder();
        if (key != null) builder.append(", key=").append(key);
        if (text != null) builder.append(", text=").append(text);
        builder.append(", sub_question_id=").append(subQuestionId);
        builder.append(", negative=").append(negative);
        if (toastText != null) builder.append(", toast_text=").append(toastText);
        return builder.replace(0, 2, "LiveFeedbackOption{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<LiveFeedbackOption, Builder> {
        public String key;

        public String text;

        public long sub_question_id;

        public boolean negative;

        public String toast_text;

        public Builder() {
        }

        public Builder key(String key) {
            this.key = key;
            return this;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder toast_text(String toast_text) {
            this.toast_text = toast_text;
            return this;
        }

        /**
         * A null argument is ignored and the previous value is kept, because the primitive field
         * cannot hold null. sub_question_id behaves the same way.
         */
        public Builder negative(Boolean negative) {
            if (negative == null) {
                return this;
            }
            this.negative = negative;
            return this;
        }

        public Builder sub_question_id(Long sub_question_id) {
            if (sub_question_id == null) {
                return this;
            }
            this.sub_question_id = sub_question_id;
            return this;
        }

        @Override
        public LiveFeedbackOption build() {
            // buildUnknownFields gathers the tags that decode passed to addUnknownField, or that
            // newBuilder copied in, so they reach the new message.
            return new LiveFeedbackOption(key, text, sub_question_id, negative, toast_text, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_LiveFeedbackOption extends ProtoAdapter<LiveFeedbackOption> {
        public ProtoAdapter_LiveFeedbackOption() {
            // LENGTH_DELIMITED because, when nested in another message, this one is written as a
            // length-prefixed block.
            super(FieldEncoding.LENGTH_DELIMITED, LiveFeedbackOption.class);
        }

        @Override
        public int encodedSize(LiveFeedbackOption value) {
            // The sum must match exactly what encode writes, unknown bytes included, because it
            // becomes the length prefix when this message is nested. String fields left null add
            // nothing.
            int size = 0;
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.key);
            size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.text);
            size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.subQuestionId);
            size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.negative);
            size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.toastText);
            size += value.unknownFields().size();
            return size;
        }

        @Override
        public void encode(ProtoWriter writer, LiveFeedbackOption value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.text);
            ProtoAdapter.INT64.encodeWithTag(writer, 3, value.subQuestionId);
            ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.negative);
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.toastText);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public LiveFeedbackOption decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be handed to endMessage to close this message's
            // scope. nextTag returns -1 once its bytes are used up.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    // A repeated scalar tag overwrites the earlier value, so the last occurrence
                    // wins.
                    case 1: builder.key(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.text(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.sub_question_id(ProtoAdapter.INT64.decode(reader)); break;
                    case 4: builder.negative(ProtoAdapter.BOOL.decode(reader)); break;
                    case 5: builder.toast_text(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        // An unrecognised tag is read with the raw adapter for its wire type and
                        // stored on the builder instead of being skipped.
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
}

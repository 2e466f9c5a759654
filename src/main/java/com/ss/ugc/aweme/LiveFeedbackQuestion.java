/*
 * Models a feedback question as a Wire protobuf message with Gson names: two strings, an int64
 * type, a repeated list of LiveFeedbackOption messages and an int64 id, under tags 1 to 5.
 * Decoding fills a Builder whose options list starts mutable and grows by one element for each
 * tag-4 entry, each entry read through LiveFeedbackOption.ADAPTER. build() then passes the list to
 * the constructor, which stores it through Internal.immutableCopyOf. Size counting and encoding
 * also go through the nested adapter for options. Unknown tags are kept and written back after the
 * known fields.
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
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import okio.ByteString;

public final class LiveFeedbackQuestion extends Message<LiveFeedbackQuestion, LiveFeedbackQuestion.Builder> {
    public static final ProtoAdapter<LiveFeedbackQuestion> ADAPTER = new ProtoAdapter_LiveFeedbackQuestion();

    public static final long serialVersionUID = 0L;

    @SerializedName("question_key")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public String questionKey;

    @SerializedName("question_text")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public String questionText;

    @SerializedName("type")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 3)
    public long type;

    /**
     * Holds one entry per tag-4 element, in wire order, and is empty when none was read.
     */
    @SerializedName("options")
    @WireField(adapter = "com.ss.ugc.aweme.LiveFeedbackOption#ADAPTER", label = WireField.Label.REPEATED, tag = 4)
    public List<LiveFeedbackOption> options;

    @SerializedName("question_id")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 5)
    public long questionId;

    public LiveFeedbackQuestion() {
        super(ADAPTER, ByteString.EMPTY);
        // Set to an empty list rather than null, so equals, hashCode and toString can call methods
        // on it directly.
        this.options = Collections.emptyList();
    }

    public LiveFeedbackQuestion(String questionKey, String questionText, Long type, List<LiveFeedbackOption> options, Long questionId) {
        this(questionKey, questionText, type, options, questionId, ByteString.EMPTY);
    }

    /**
     * type and questionId are unboxed, so they must be non-null. options is stored as an
     * unmodifiable copy, so the builder list it came from can keep changing without affecting the
     * message.
     */
    public LiveFeedbackQuestion(String questionKey, String questionText, Long type, List<LiveFeedbackOption> options, Long questionId, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.questionKey = questionKey;
        this.questionText = questionText;
        this.type = type;
        this.options = Internal.immutableCopyOf("options", options);
        this.questionId = questionId;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.question_key = questionKey;
        builder.question_text = questionText;
        builder.type = type;
        // Internal.copyOf gives the builder a mutable list of its own, so adding to the builder
        // does not touch this message's options.
        builder.options = Internal.copyOf("options", options);
        builder.question_id = questionId;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof LiveFeedbackQuestion)) return false;
        LiveFeedbackQuestion o = (LiveFeedbackQuestion) other;
        // List equality compares options pairwise and in order with LiveFeedbackOption.equals, so
        // the same options in a different order make two questions unequal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(questionKey, o.questionKey)
                && Internal.equals(questionText, o.questionText)
                && Internal.equals(type, o.type)
                && options.equals(o.options)
                && Internal.equals(questionId, o.questionId);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Objects.hash hashes the options list, so the result depends on every nested option,
            // including that option's unknown fields.
            result = unknownFields().hashCode() + Objects.hash(questionKey, questionText, type, options, questionId);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // type and question_id are always appended, so replace always finds a leading ", ".
        // options appears only when it is non-empty and prints through each option's toString. For
        // questionKey "q", type 2, no options and questionId 7 the result is
        // LiveFeedbackQuestion{question_key=q, type=2, question_id=7}.
        StringBuilder builder = new StringBuilder();
        if (questionKey != null) builder.append(", question_key=").append(questionKey);
        if (questionText != null) builder.append(", question_text=").append(questionText);
        builder.append(", type=").append(type);
        if (!options.isEmpty()) builder.append(", options=").append(options);
        builder.append(", question_id=").append(questionId);
        return builder.replace(0, 2, "LiveFeedbackQuestion{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<LiveFeedbackQuestion, Builder> {
        public String question_key;

        public String question_text;

        public long type;

        public List<LiveFeedbackOption> options;

        public long question_id;

        public Builder() {
            // The list starts mutable because decode appends each tag-4 option straight into it
            // with add.
            options = Internal.newMutableList();
        }

        public Builder question_key(String question_key) {
            this.question_key = question_key;
            return this;
        }

        public Builder question_text(String question_text) {
            this.question_text = question_text;
            return this;
        }

        /**
         * Checks for null elements before storing the list as given. The caller's list then
         * becomes the builder's list, and build() copies it.
         */
        public Builder options(List<LiveFeedbackOption> options) {
            Internal.checkElementsNotNull(options);
            this.options = options;
            return this;
        }

        /**
         * Null is ignored and the earlier value is kept, because the field is a primitive; type
         * behaves the same way.
         */
        public Builder question_id(Long question_id) {
            if (question_id == null) {
                return this;
            }
            this.question_id = question_id;
            return this;
        }

        public Builder type(Long type) {
            if (type == null) {
                return this;
            }
            this.type = type;
            return this;
        }

        @Override
        public LiveFeedbackQuestion build() {
            return new LiveFeedbackQuestion(question_key, question_text, type, options, question_id, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_LiveFeedbackQuestion extends ProtoAdapter<LiveFeedbackQuestion> {
        public ProtoAdapter_LiveFeedbackQuestion() {
            // LENGTH_DELIMITED because, when nested in another message, a question is written as a
            // length-prefixed block.
            super(FieldEncoding.LENGTH_DELIMITED, LiveFeedbackQuestion.class);
        }

        @Override
        public int encodedSize(LiveFeedbackQuestion value) {
            int size = 0;
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.questionKey);
            size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.questionText);
            size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.type);
            // asRepeated sizes each option as its own tag-4 entry, using LiveFeedbackOption's
            // encodedSize plus the tag and length prefix, and adds the results together.
            size += LiveFeedbackOption.ADAPTER.asRepeated().encodedSizeWithTag(4, value.options);
            size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.questionId);
            size += value.unknownFields().size();
            return size;
        }

        @Override
        public void encode(ProtoWriter writer, LiveFeedbackQuestion value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.questionKey);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.questionText);
            ProtoAdapter.INT64.encodeWithTag(writer, 3, value.type);
            // Writes one tag-4 entry per option in list order, which is the order decode rebuilds.
            LiveFeedbackOption.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.options);
            ProtoAdapter.INT64.encodeWithTag(writer, 5, value.questionId);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public LiveFeedbackQuestion decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be handed back to endMessage. nextTag returns -1 at
            // the end of this message's bytes.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.question_key(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.question_text(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.type(ProtoAdapter.INT64.decode(reader)); break;
                    // Each tag-4 entry is decoded on its own as a nested option and appended, so
                    // an option is never overwritten the way scalar tags are.
                    case 4: builder.options.add(LiveFeedbackOption.ADAPTER.decode(reader)); break;
                    case 5: builder.question_id(ProtoAdapter.INT64.decode(reader)); break;
                    default: {
                        // An unrecognised tag is decoded with the raw adapter for its wire type
                        // and kept on the builder, so encode can write it back.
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

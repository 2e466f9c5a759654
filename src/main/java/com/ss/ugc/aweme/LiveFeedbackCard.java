/*
 * Holds a feedback card as a Wire protobuf message with Gson JSON names: a title, an id, a type, a
 * list of LiveFeedbackQuestion entries, a nested LiveFeedbackCondition and a negative text. The
 * nested ProtoAdapter writes and reads these under tags 1 to 6. Its decode fills a Builder, and
 * the Builder's build() calls the seven-argument constructor. That constructor keeps an immutable
 * copy of the question list, while newBuilder returns a Builder holding a fresh copy, so edits
 * never reach an existing card. Tags the class does not know are carried as unknown bytes from
 * decode through to encode.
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

import java.util.List;
import java.util.Objects;

import okio.ByteString;

public final class LiveFeedbackCard extends Message<LiveFeedbackCard, LiveFeedbackCard.Builder> {
    /**
     * Single codec shared by every instance and passed to the superclass in each constructor; the
     * tag numbers in the WireField annotations below must match the ones this adapter reads and
     * writes.
     */
    public static final ProtoAdapter<LiveFeedbackCard> ADAPTER = new ProtoAdapter_LiveFeedbackCard();
    public static final long serialVersionUID = 0L;

    @SerializedName("title")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public String title;

    @SerializedName("feedback_id")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 2)
    public long feedbackId;

    @SerializedName("feedback_type")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 3)
    public int feedbackType;

    @SerializedName("question")
    @WireField(adapter = "com.ss.ugc.aweme.LiveFeedbackQuestion#ADAPTER", label = WireField.Label.REPEATED, tag = 4)
    public List<LiveFeedbackQuestion> question;

    @SerializedName("condition")
    @WireField(adapter = "com.ss.ugc.aweme.LiveFeedbackCondition#ADAPTER", tag = 5)
    public LiveFeedbackCondition condition;

    @SerializedName("negative_text")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 6)
    public String negativeText;

    /**
     * Leaves title, condition and negativeText null and both numbers 0, with an empty question
     * list and no unknown fields.
     */
    public LiveFeedbackCard() {
        super(ADAPTER, okio.ByteString.EMPTY);
        this.question = java.util.Collections.emptyList();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof LiveFeedbackCard)) {
            return false;
        }
        LiveFeedbackCard o = (LiveFeedbackCard) other;

        // The chain yields false as soon as any part differs, unknown bytes included, and true
        // only when all parts match; the question list is compared with equals, so element order
        // matters.
        return !unknownFields().equals(o.unknownFields()) ||
                !Internal.equals(title, o.title) ||
                !Internal.equals(feedbackId, o.feedbackId) ||
                !Internal.equals(feedbackType, o.feedbackType) ||
                !question.equals(o.question) ||
                !Internal.equals(condition, o.condition) ||
                !Internal.equals(negativeText, o.negativeText) ? false :
                    true;
    }

    @Override
    public int hashCode() {
        // The hashCode field comes from Message and 0 means not yet computed, so a hash that
        // really is 0 is recomputed on each call; Objects.hash boxes the two primitive numbers
        // before mixing them.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode() +
                    Objects.hash(title, feedbackId, feedbackType, question, condition,
                            negativeText);
            hashCode = result;
        }
        return result;
    }

    @Override
    public LiveFeedbackCard.Builder newBuilder() {
        LiveFeedbackCard.Builder builder = new LiveFeedbackCard.Builder();
        builder.title = this.title;
        builder.feedback_id = this.feedbackId;
        builder.feedback_type = this.feedbackType;
        // A copy, so adding questions through the builder leaves this card's own list untouched.
        builder.question = Internal.copyOf("question", this.question);
        builder.condition = this.condition;
        builder.negative_text = this.negativeText;
        // Carries over the raw unknown bytes so a card rebuilt from this builder still encodes
        // them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Every part starts with ", "; the feedback_id part is always appended, so the buffer
        // always holds the two characters that the final replace swaps out.
        if (this.title != null) {
            builder.append(", title=");
            builder.append(this.title);
        }
        builder.append(", feedback_id=");
        builder.append(this.feedbackId);
        builder.append(", feedback_type=");
        builder.append(this.feedbackType);
        if (!this.question.isEmpty()) {
            builder.append(", question=");
            builder.append(this.question);
        }
        if (this.condition != null) {
            builder.append(", condition=");
            builder.append(this.condition);
        }
        if (this.negativeText != null) {
            builder.append(", negative_text=");
            builder.append(this.negativeText);
        }
        // Replaces the leading ", " with the class name; for example, title null, id 5, type 0 and
        // no questions gives LiveFeedbackCard{feedback_id=5, feedback_type=0}.
        return builder.replace(0, 2, "LiveFeedbackCard{").append('}').toString();
    }

    public LiveFeedbackCard(String title, Long feedback_id, Integer feedback_type, List<LiveFeedbackQuestion> question, LiveFeedbackCondition condition, String negative_text) {
        this(title, feedback_id, feedback_type, question, condition, negative_text, okio.ByteString.EMPTY);
    }

    /**
     * Unboxes the two numbers into primitive fields and stores an immutable copy of question, so
     * later changes to the caller's list do not show in this card.
     */
    public LiveFeedbackCard(String title, Long feedback_id, Integer feedback_type, List<LiveFeedbackQuestion> question, LiveFeedbackCondition condition, String negative_text, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.title = title;
        this.feedbackId = feedback_id;
        this.feedbackType = feedback_type;
        this.question = Internal.immutableCopyOf("question", question);
        this.condition = condition;
        this.negativeText = negative_text;
    }

    public static final class ProtoAdapter_LiveFeedbackCard extends ProtoAdapter<LiveFeedbackCard> {
        public ProtoAdapter_LiveFeedbackCard() {
            super(FieldEncoding.LENGTH_DELIMITED, LiveFeedbackCard.class);
        }

        @Override
        public int encodedSize(LiveFeedbackCard value) {
            // Must count exactly what encode writes, field by field with the same tags, plus the
            // unknown bytes appended at the end.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
                    + ProtoAdapter.INT64.encodedSizeWithTag(2, value.feedbackId)
                    + ProtoAdapter.INT32.encodedSizeWithTag(3, value.feedbackType)
                    + LiveFeedbackQuestion.ADAPTER.asRepeated().encodedSizeWithTag(4, value.question)
                    + LiveFeedbackCondition.ADAPTER.encodedSizeWithTag(5, value.condition)
                    + ProtoAdapter.STRING.encodedSizeWithTag(6, value.negativeText)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, LiveFeedbackCard value) throws java.io.IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title);
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.feedbackId);
            ProtoAdapter.INT32.encodeWithTag(writer, 3, value.feedbackType);
            // Writes each question as its own tag-4 record, so an empty list writes nothing.
            LiveFeedbackQuestion.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.question);
            LiveFeedbackCondition.ADAPTER.encodeWithTag(writer, 5, value.condition);
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.negativeText);
            // Unknown fields go last and unchanged, so tags this class does not know survive a
            // decode and re-encode.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public LiveFeedbackCard decode(ProtoReader reader) throws java.io.IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be passed to endMessage after the loop; nextTag
            // returns -1 once this message's bytes are used up.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // For single-valued tags, a repeated occurrence overwrites the earlier value,
                    // while tag 4 below appends one question per record.
                    case 1: builder.title(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.feedback_id(ProtoAdapter.INT64.decode(reader)); break;
                    case 3: builder.feedback_type(ProtoAdapter.INT32.decode(reader)); break;
                    case 4: builder.question.add(LiveFeedbackQuestion.ADAPTER.decode(reader)); break;
                    case 5: builder.condition(LiveFeedbackCondition.ADAPTER.decode(reader)); break;
                    case 6: builder.negative_text(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        // Any other tag is read by its wire encoding and kept raw in the builder,
                        // and build() turns these into the unknown-fields bytes.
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

    public static final class Builder extends Message.Builder<LiveFeedbackCard, Builder> {
        /**
         * Public so that decode and newBuilder can set the fields directly; the two numbers are
         * primitives and start at 0.
         */
        public String title;
        public long feedback_id;
        public int feedback_type;
        public List<LiveFeedbackQuestion> question;
        public LiveFeedbackCondition condition;
        public String negative_text;

        public Builder() {
            // Mutable so that decode can add questions one at a time.
            question = Internal.newMutableList();
        }

        @Override
        public LiveFeedbackCard build() {
            // The primitive fields are boxed here, so the boxed constructor never receives a null
            // number from a builder.
            return new LiveFeedbackCard(title, feedback_id, feedback_type, question, condition, negative_text, super.buildUnknownFields());
        }

        public Builder condition(LiveFeedbackCondition condition) {
            this.condition = condition;
            return this;
        }

        public Builder negative_text(String negative_text) {
            this.negative_text = negative_text;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder question(List<LiveFeedbackQuestion> question) {
            // Wire's check throws when an element is null; the list object itself is stored as
            // given and is only copied by build().
            Internal.checkElementsNotNull(question);
            this.question = question;
            return this;
        }

        public Builder feedback_id(Long feedback_id) {
            // A null id leaves the current value in place, which is 0 on a fresh builder.
            if (feedback_id == null) {
                return this;
            }
            this.feedback_id = feedback_id;
            return this;
        }

        public Builder feedback_type(Integer feedback_type) {
            // Same null rule as feedback_id: null keeps the current type.
            if (feedback_type == null) {
                return this;
            }
            this.feedback_type = feedback_type;
            return this;
        }
    }
}

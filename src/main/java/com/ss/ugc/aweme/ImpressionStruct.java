/*
 * Holds four lists of 64-bit ids as a Wire protobuf message on tags 1 to 4, each repeated and
 * written one element per tag. The message is immutable: the Builder starts with four empty
 * mutable lists, decode appends to them tag by tag, and build() copies them into unmodifiable
 * lists. newBuilder() reverses this with mutable copies, so a message can be edited and rebuilt.
 * Tags other than 1 to 4 are held as unknown fields. They take part in equals and hashCode and are
 * written back after the four lists.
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

public final class ImpressionStruct extends Message<ImpressionStruct, ImpressionStruct.Builder> {
    /**
     * Shared adapter that every constructor passes to Message; it does all byte encoding and
     * decoding for this type.
     */
    public static final ProtoAdapter<ImpressionStruct> ADAPTER = new ProtoAdapter_ImpressionStruct();

    public static final long serialVersionUID = 0L;
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.REPEATED
    )
    @SerializedName("group_id_list_a")
    public List<Long> groupIdListA;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.REPEATED
    )
    @SerializedName("group_id_list_b")
    public List<Long> groupIdListB;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.REPEATED
    )
    @SerializedName("similar_id_list_a")
    public List<Long> similarIdListA;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.REPEATED
    )
    @SerializedName("similar_id_list_b")
    public List<Long> similarIdListB;

    /**
     * All four lists and the unknown fields start empty, which matches the result of decoding zero
     * bytes.
     */
    public ImpressionStruct() {
        super(ADAPTER, ByteString.EMPTY);
        this.groupIdListA = Collections.emptyList();
        this.groupIdListB = Collections.emptyList();
        this.similarIdListA = Collections.emptyList();
        this.similarIdListB = Collections.emptyList();
    }

    public ImpressionStruct(List<Long> groupIdListA, List<Long> groupIdListB, List<Long> similarIdListA, List<Long> similarIdListB) {
        this(groupIdListA, groupIdListB, similarIdListA, similarIdListB, ByteString.EMPTY);
    }

    public ImpressionStruct(List<Long> groupIdListA, List<Long> groupIdListB, List<Long> similarIdListA, List<Long> similarIdListB, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Each list is copied into an unmodifiable list, so the builder's or caller's lists can
        // change later without altering the message.
        this.groupIdListA = Internal.immutableCopyOf("groupIdListA", groupIdListA);
        this.groupIdListB = Internal.immutableCopyOf("groupIdListB", groupIdListB);
        this.similarIdListA = Internal.immutableCopyOf("similarIdListA", similarIdListA);
        this.similarIdListB = Internal.immutableCopyOf("similarIdListB", similarIdListB);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // Mutable copies for the builder, so appends made there do not reach this message.
        builder.group_id_list_a = Internal.copyOf("groupIdListA", groupIdListA);
        builder.group_id_list_b = Internal.copyOf("groupIdListB", groupIdListB);
        builder.similar_id_list_a = Internal.copyOf("similarIdListA", similarIdListA);
        builder.similar_id_list_b = Internal.copyOf("similarIdListB", similarIdListB);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ImpressionStruct)) return false;
        ImpressionStruct o = (ImpressionStruct) other;
        // Lists are compared element by element in order, so [1, 2] and [2, 1] in the same field
        // make the messages unequal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && groupIdListA.equals(o.groupIdListA)
                && groupIdListB.equals(o.groupIdListB)
                && similarIdListA.equals(o.similarIdListA)
                && similarIdListB.equals(o.similarIdListB);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Objects.hash combines the four list hashes in field order, then the hash of the
            // unknown-field bytes is added; 0 is treated as not yet cached.
            result = Objects.hash(groupIdListA, groupIdListB, similarIdListA, similarIdListB);
            result = result + unknownFields().hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (!groupIdListA.isEmpty()) builder.append(", group_id_list_a=").append(groupIdListA);
        if (!groupIdListB.isEmpty()) builder.append(", group_id_list_b=").append(groupIdListB);
        if (!similarIdListA.isEmpty()) builder.append(", similar_id_list_a=").append(similarIdListA);
        if (!similarIdListB.isEmpty()) builder.append(", similar_id_list_b=").append(similarIdListB);
        // Only non-empty lists are printed. With all four empty, the buffer stays empty and
        // replace just inserts the header, giving ImpressionStruct{}.
        return builder.replace(0, 2, "ImpressionStruct{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ImpressionStruct, Builder> {
        public List<Long> group_id_list_a;
        public List<Long> group_id_list_b;
        public List<Long> similar_id_list_a;
        public List<Long> similar_id_list_b;

        /**
         * The lists start mutable because decode adds to them directly instead of going through
         * the setters.
         */
        public Builder() {
            group_id_list_a = Internal.newMutableList();
            group_id_list_b = Internal.newMutableList();
            similar_id_list_a = Internal.newMutableList();
            similar_id_list_b = Internal.newMutableList();
        }

        public Builder group_id_list_a(List<Long> group_id_list_a) {
            // Null elements are rejected here rather than at build(), and the list is stored, not
            // copied.
            Internal.checkElementsNotNull(group_id_list_a);
            this.group_id_list_a = group_id_list_a;
            return this;
        }

        public Builder group_id_list_b(List<Long> group_id_list_b) {
            Internal.checkElementsNotNull(group_id_list_b);
            this.group_id_list_b = group_id_list_b;
            return this;
        }

        public Builder similar_id_list_a(List<Long> similar_id_list_a) {
            Internal.checkElementsNotNull(similar_id_list_a);
            this.similar_id_list_a = similar_id_list_a;
            return this;
        }

        public Builder similar_id_list_b(List<Long> similar_id_list_b) {
            Internal.checkElementsNotNull(similar_id_list_b);
            this.similar_id_list_b = similar_id_list_b;
            return this;
        }

        @Override
        public ImpressionStruct build() {
            // Unknown fields gathered by addUnknownField during decode are attached to the built
            // message here.
            return new ImpressionStruct(group_id_list_a, group_id_list_b, similar_id_list_a, similar_id_list_b, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_ImpressionStruct extends ProtoAdapter<ImpressionStruct> {
        public ProtoAdapter_ImpressionStruct() {
            super(FieldEncoding.LENGTH_DELIMITED, ImpressionStruct.class);
        }

        @Override
        public ImpressionStruct decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 once the bounds opened by beginMessage are reached, which ends
            // the loop before endMessage closes that token.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    // Each record with tag 1 to 4 carries one varint id and adds it to the
                    // matching list, so ids keep their wire order within each list.
                    case 1: builder.group_id_list_a.add(ProtoAdapter.INT64.decode(reader)); break;
                    case 2: builder.group_id_list_b.add(ProtoAdapter.INT64.decode(reader)); break;
                    case 3: builder.similar_id_list_a.add(ProtoAdapter.INT64.decode(reader)); break;
                    case 4: builder.similar_id_list_b.add(ProtoAdapter.INT64.decode(reader)); break;
                    default: {
                        // Unmatched tags are read raw by their own encoding and kept for
                        // re-encoding.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public int encodedSize(ImpressionStruct value) {
            // Each element costs one tag byte plus its varint. Group ids [7, 300] in field 1 take
            // 2 + 3 = 5 bytes, and a negative id such as -1 takes 1 + 10 = 11 bytes, because INT64
            // sign-extends to a ten-byte varint.
            return ProtoAdapter.INT64.asRepeated().encodedSizeWithTag(1, value.groupIdListA)
                    + ProtoAdapter.INT64.asRepeated().encodedSizeWithTag(2, value.groupIdListB)
                    + ProtoAdapter.INT64.asRepeated().encodedSizeWithTag(3, value.similarIdListA)
                    + ProtoAdapter.INT64.asRepeated().encodedSizeWithTag(4, value.similarIdListB)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ImpressionStruct value) throws IOException {
            // Fields go out in tag order 1 to 4. An empty list writes nothing, and each element
            // gets its own tag, which matches decode reading one id per tag.
            ProtoAdapter.INT64.asRepeated().encodeWithTag(writer, 1, value.groupIdListA);
            ProtoAdapter.INT64.asRepeated().encodeWithTag(writer, 2, value.groupIdListB);
            ProtoAdapter.INT64.asRepeated().encodeWithTag(writer, 3, value.similarIdListA);
            ProtoAdapter.INT64.asRepeated().encodeWithTag(writer, 4, value.similarIdListB);
            // Unknown-field bytes come last and are already tagged, so encodedSize counts them by
            // their plain byte length.
            writer.writeBytes(value.unknownFields());
        }
    }
}

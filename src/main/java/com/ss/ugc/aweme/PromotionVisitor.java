/*
 * Models a protobuf message holding a repeated list of UrlModel avatars on tag 1 and an int64
 * count on tag 2. Instances are built either directly or through the nested Builder. decode fills
 * that Builder as it walks the tags, and its build passes the list, the count and the collected
 * unknown fields to the three-argument constructor. The nested adapter encodes the two known
 * fields and then the preserved unknown bytes. equals and hashCode both treat those unknown fields
 * as part of the value.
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
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import okio.ByteString;

public final class PromotionVisitor extends Message<PromotionVisitor, PromotionVisitor.Builder> {
    public static final ProtoAdapter<PromotionVisitor> ADAPTER = new ProtoAdapter_PromotionVisitor();
    public static final long serialVersionUID = 0;
    @WireField(
        adapter = "com.ss.android.ugc.aweme.base.model.UrlModel#ADAPTER",
        label = WireField.Label.REPEATED,
        tag = 1
    )
    @SerializedName("avatar")
    public List<UrlModel> avatar;

    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        tag = 2
    )
    @SerializedName("count")
    public long count;

    public PromotionVisitor() {
        super(ADAPTER, ByteString.EMPTY);
        // Starting from an empty list rather than null lets toString and equals call methods on
        // avatar without a null check.
        this.avatar = Collections.emptyList();
    }

    /**
     * The Long is unboxed by the three-argument constructor, so passing null throws a
     * NullPointerException.
     */
    public PromotionVisitor(List<UrlModel> list, Long l) {
        this(list, l, ByteString.EMPTY);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.avatar = Internal.copyOf("avatar", this.avatar);
        builder.count = this.count;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // count is boxed for Objects.hash; the result is cached in the parent's field, where zero
        // means not computed yet.
        int hash = this.unknownFields().hashCode() + Objects.hash(this.avatar, this.count);
        this.hashCode = hash;
        return hash;
    }

    public PromotionVisitor(List<UrlModel> list, Long l, ByteString byteString) {
        super(ADAPTER, byteString);
        this.avatar = Internal.immutableCopyOf("avatar", list);
        this.count = l;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Avatars print only when the list is non-empty, but count always prints, so the buffer is
        // never empty before the replace. For example, no avatars and count 5 give ", count=5",
        // which becomes "PromotionVisitor{count=5}".
        if (!this.avatar.isEmpty()) {
            sb.append(", avatar=");
            sb.append(this.avatar);
        }
        sb.append(", count=");
        sb.append(this.count);
        return sb.replace(0, 2, "PromotionVisitor{").append('}').toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PromotionVisitor)) {
            return false;
        }
        PromotionVisitor promotionVisitor = (PromotionVisitor) obj;
        // count is boxed so Internal.equals can compare it; for two longs this is plain value
        // equality.
        if (!unknownFields().equals(promotionVisitor.unknownFields()) || !this.avatar.equals(promotionVisitor.avatar) || !Internal.equals(Long.valueOf(this.count), Long.valueOf(promotionVisitor.count))) {
            return false;
        }
        return true;
    }

    public static final class ProtoAdapter_PromotionVisitor extends ProtoAdapter<PromotionVisitor> {
        public ProtoAdapter_PromotionVisitor() {
            super(FieldEncoding.LENGTH_DELIMITED, PromotionVisitor.class);
        }

        public int encodedSize(PromotionVisitor promotionVisitor) {
            // Sizes the repeated avatars under tag 1, the count under tag 2 and the kept unknown
            // bytes, matching the three writes in encode.
            return UrlModel.ADAPTER.asRepeated().encodedSizeWithTag(1, promotionVisitor.avatar) + ProtoAdapter.INT64.encodedSizeWithTag(2, promotionVisitor.count) + promotionVisitor.unknownFields().size();
        }

        public void encode(ProtoWriter protoWriter, PromotionVisitor promotionVisitor) throws IOException {
            UrlModel.ADAPTER.asRepeated().encodeWithTag(protoWriter, 1, promotionVisitor.avatar);
            ProtoAdapter.INT64.encodeWithTag(protoWriter, 2, promotionVisitor.count);
            protoWriter.writeBytes(promotionVisitor.unknownFields());
        }

        public PromotionVisitor decode(ProtoReader protoReader) throws IOException {
            Builder builder = new Builder();
            long beginMessage = protoReader.beginMessage();
            while (true) {
                int nextTag = protoReader.nextTag();
                if (nextTag != -1) {
                    if (nextTag != 1) {
                        if (nextTag != 2) {
                            FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                            builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                        } else {
                            // A repeated tag 2 overwrites the earlier count, so the last one wins.
                            builder.count(ProtoAdapter.INT64.decode(protoReader));
                        }
                    } else {
                        // Each tag-1 record holds one nested UrlModel and is appended in wire
                        // order, so the list order matches the encoded order.
                        builder.avatar.add(UrlModel.ADAPTER.decode(protoReader));
                    }
                } else {
                    protoReader.endMessage(beginMessage);
                    return builder.build();
                }
            }
        }
    }

    public static final class Builder extends Message.Builder<PromotionVisitor, Builder> {
        /**
         * Starts as a mutable list so decode can append to it directly.
         */
        public List<UrlModel> avatar = Internal.newMutableList();
        public long count;

        public Builder avatar(List<UrlModel> list) {
            // Rejects lists with null elements but stores the caller's list object itself, so
            // later changes the caller makes to it show up in this builder until build.
            Internal.checkElementsNotNull(list);
            this.avatar = list;
            return this;
        }

        public Builder count(Long l) {
            // A null count is ignored and the previous value, initially 0, stays.
            if (l == null) {
                return this;
            }
            this.count = l;
            return this;
        }

        @Override
        public PromotionVisitor build() {
            // count is autoboxed here to match the constructor's Long parameter.
            return new PromotionVisitor(this.avatar, this.count, super.buildUnknownFields());
        }
    }
}

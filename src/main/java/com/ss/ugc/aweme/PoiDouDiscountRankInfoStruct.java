/*
 * Wire protobuf message describing a ranked entry: a code, a name, a category icon and category
 * name, an item count and a total, with the same fields readable from JSON through Gson. Unlike
 * the fully nullable messages, itemCount and vvTotal are primitives. The Builder ignores null for
 * them, build() boxes them, and the seven-argument constructor unboxes them again, so absent
 * numbers become 0 and are always written on encode. Decoding fills the Builder in a switch over
 * tags 1 to 6 and keeps any other tags as unknown fields, which encode writes back after the six
 * known ones; the icon is delegated to UrlModel.ADAPTER.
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
import java.util.Objects;

import okio.ByteString;

public final class PoiDouDiscountRankInfoStruct extends Message<PoiDouDiscountRankInfoStruct, PoiDouDiscountRankInfoStruct.Builder> {
    public static final ProtoAdapter<PoiDouDiscountRankInfoStruct> ADAPTER = new ProtoAdapter_PoiDouDiscountRankInfoStruct();
    public static final long serialVersionUID = 0;
    @SerializedName("category_icon")
    @WireField(adapter = "com.ss.android.ugc.aweme.base.model.UrlModel#ADAPTER", tag = 3)
    public UrlModel categoryIcon;
    @SerializedName("category_name")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 4)
    public String categoryName;
    @SerializedName("item_count")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 5)
    public int itemCount;
    @SerializedName("rank_code")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public String rankCode;
    @SerializedName("rank_name")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public String rankName;
    /**
     * Carried on the wire as INT64 under tag 6; like itemCount it defaults to 0 when absent.
     */
    @SerializedName("vv_total")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 6)
    public long vvTotal;

    /**
     * Declared before the message's constructors but plays the usual role: decode and newBuilder
     * fill it, and build() creates the message with the collected unknown fields.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<PoiDouDiscountRankInfoStruct, Builder> {
        public UrlModel category_icon;
        public String category_name;
        public int item_count;
        public String rank_code;
        public String rank_name;
        public long vv_total;

        public final Builder rank_code(String rank_code) {
            this.rank_code = rank_code;
            return this;
        }

        public final Builder rank_name(String rank_name) {
            this.rank_name = rank_name;
            return this;
        }

        public final Builder category_icon(UrlModel category_icon) {
            this.category_icon = category_icon;
            return this;
        }

        public final Builder category_name(String category_name) {
            this.category_name = category_name;
            return this;
        }

        /**
         * Takes a boxed Integer because ProtoAdapter.INT32.decode returns one. Null leaves the
         * current value unchanged (0 for a fresh Builder) instead of unboxing and throwing.
         */
        public final Builder item_count(Integer num) {
            if (num == null) {
                return this;
            }
            this.item_count = num.intValue();
            return this;
        }

        public final Builder vv_total(Long l) {
            if (l == null) {
                return this;
            }
            this.vv_total = l.longValue();
            return this;
        }

        /**
         * Boxing here guarantees that the constructor's intValue and longValue calls never see
         * null when reached from build.
         */
        public final PoiDouDiscountRankInfoStruct build() {
            return new PoiDouDiscountRankInfoStruct(this.rank_code, this.rank_name, this.category_icon, this.category_name, Integer.valueOf(this.item_count), Long.valueOf(this.vv_total), super.buildUnknownFields());
        }
    }

    /**
     * Leaves the strings and icon null and both numbers at 0.
     */
    public PoiDouDiscountRankInfoStruct() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public PoiDouDiscountRankInfoStruct(String rankCode, String rankName, UrlModel categoryIcon, String categoryName, Integer itemCount, Long vvTotal) {
        this(rankCode, rankName, categoryIcon, categoryName, itemCount, vvTotal, ByteString.EMPTY);
    }

    /**
     * itemCount and vvTotal must be non-null, because intValue and longValue would throw
     * NullPointerException; callers other than build() must pass explicit numbers.
     */
    public PoiDouDiscountRankInfoStruct(String rankCode, String rankName, UrlModel categoryIcon, String categoryName, Integer itemCount, Long vvTotal, ByteString byteString) {
        super(ADAPTER, byteString);
        this.rankCode = rankCode;
        this.rankName = rankName;
        this.categoryIcon = categoryIcon;
        this.categoryName = categoryName;
        this.itemCount = itemCount.intValue();
        this.vvTotal = vvTotal.longValue();
    }

    /**
     * Cached in the inherited hashCode field, with 0 meaning not yet computed. The numbers are
     * boxed so Objects.hash can take them alongside the reference values, in tag order 1 to 6.
     */
    public final int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        i = unknownFields().hashCode() + Objects.hash(new Object[]{this.rankCode, this.rankName, this.categoryIcon, this.categoryName, Integer.valueOf(this.itemCount), Long.valueOf(this.vvTotal)});
        this.hashCode = i;
        return i;
    }

    /**
     * Copies the numbers directly, so a Builder made from an instance whose count was never sent
     * cannot be told apart from one explicitly set to 0.
     */
    public final Builder newBuilder() {
        Builder builder = new Builder();
        builder.rank_code = this.rankCode;
        builder.rank_name = this.rankName;
        builder.category_icon = this.categoryIcon;
        builder.category_name = this.categoryName;
        builder.item_count = this.itemCount;
        builder.vv_total = this.vvTotal;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Strings and icon appear only when non-null, but item_count and vv_total are always appended,
     * so the output is never empty and replace(0, 2, ...) always removes a real ", " separator.
     * Example: with only rank_code "x" set the result is
     * "PoiDouDiscountRankInfoStruct{rank_code=x, item_count=0, vv_total=0}".
     */
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (this.rankCode != null) {
            stringBuilder.append(", rank_code=");
            stringBuilder.append(this.rankCode);
        }
        if (this.rankName != null) {
            stringBuilder.append(", rank_name=");
            stringBuilder.append(this.rankName);
        }
        if (this.categoryIcon != null) {
            stringBuilder.append(", category_icon=");
            stringBuilder.append(this.categoryIcon);
        }
        if (this.categoryName != null) {
            stringBuilder.append(", category_name=");
            stringBuilder.append(this.categoryName);
        }
        stringBuilder.append(", item_count=");
        stringBuilder.append(this.itemCount);
        stringBuilder.append(", vv_total=");
        stringBuilder.append(this.vvTotal);
        StringBuilder replace = stringBuilder.replace(0, 2, "PoiDouDiscountRankInfoStruct{");
        replace.append('}');
        return replace.toString();
    }

    /**
     * Compares the unknown fields, the four reference values with null-aware equality, and the two
     * numbers; the numbers are boxed only to reuse Internal.equals, which here amounts to plain
     * value comparison.
     */
    public final boolean equals(Object obj) {
        boolean equal = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PoiDouDiscountRankInfoStruct)) {
            return false;
        }
        PoiDouDiscountRankInfoStruct poiDouDiscountRankInfoStruct = (PoiDouDiscountRankInfoStruct) obj;
        if (unknownFields().equals(poiDouDiscountRankInfoStruct.unknownFields()) && Internal.equals(this.rankCode, poiDouDiscountRankInfoStruct.rankCode) && Internal.equals(this.rankName, poiDouDiscountRankInfoStruct.rankName) && Internal.equals(this.categoryIcon, poiDouDiscountRankInfoStruct.categoryIcon) && Internal.equals(this.categoryName, poiDouDiscountRankInfoStruct.categoryName) && Internal.equals(Integer.valueOf(this.itemCount), Integer.valueOf(poiDouDiscountRankInfoStruct.itemCount)) && Internal.equals(Long.valueOf(this.vvTotal), Long.valueOf(poiDouDiscountRankInfoStruct.vvTotal))) {
            return equal;
        }
        return false;
    }

    public static final class ProtoAdapter_PoiDouDiscountRankInfoStruct extends ProtoAdapter<PoiDouDiscountRankInfoStruct> {
        public ProtoAdapter_PoiDouDiscountRankInfoStruct() {
            super(FieldEncoding.LENGTH_DELIMITED, PoiDouDiscountRankInfoStruct.class);
        }

        /**
         * Tags 5 and 6 always add bytes because the boxed primitives are never null: with
         * itemCount 0 and vvTotal 0 each costs 2 bytes (one key byte and one zero varint byte). A
         * negative itemCount is sign-extended by INT32 to a ten-byte varint, making that field 11
         * bytes.
         */
        public final int encodedSize(PoiDouDiscountRankInfoStruct poiDouDiscountRankInfoStruct) {
            return (((((ProtoAdapter.STRING.encodedSizeWithTag(1, poiDouDiscountRankInfoStruct.rankCode) + ProtoAdapter.STRING.encodedSizeWithTag(2, poiDouDiscountRankInfoStruct.rankName)) + UrlModel.ADAPTER.encodedSizeWithTag(3, poiDouDiscountRankInfoStruct.categoryIcon)) + ProtoAdapter.STRING.encodedSizeWithTag(4, poiDouDiscountRankInfoStruct.categoryName)) + ProtoAdapter.INT32.encodedSizeWithTag(5, Integer.valueOf(poiDouDiscountRankInfoStruct.itemCount))) + ProtoAdapter.INT64.encodedSizeWithTag(6, Long.valueOf(poiDouDiscountRankInfoStruct.vvTotal))) + poiDouDiscountRankInfoStruct.unknownFields().size();
        }

        /**
         * Field order matches encodedSize; the icon is written through UrlModel.ADAPTER, and the
         * unknown fields go last as raw bytes that already hold their own tags.
         */
        public final void encode(ProtoWriter protoWriter, PoiDouDiscountRankInfoStruct poiDouDiscountRankInfoStruct) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, poiDouDiscountRankInfoStruct.rankCode);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, poiDouDiscountRankInfoStruct.rankName);
            UrlModel.ADAPTER.encodeWithTag(protoWriter, 3, poiDouDiscountRankInfoStruct.categoryIcon);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 4, poiDouDiscountRankInfoStruct.categoryName);
            ProtoAdapter.INT32.encodeWithTag(protoWriter, 5, Integer.valueOf(poiDouDiscountRankInfoStruct.itemCount));
            ProtoAdapter.INT64.encodeWithTag(protoWriter, 6, Long.valueOf(poiDouDiscountRankInfoStruct.vvTotal));
            protoWriter.writeBytes(poiDouDiscountRankInfoStruct.unknownFields());
        }

        /**
         * Reads until nextTag returns -1, then endMessage closes the bounds opened by
         * beginMessage. Each known tag calls its Builder setter, so a repeated tag replaces the
         * earlier value; a repeated tag 3 replaces the whole icon rather than merging it.
         */
        public final PoiDouDiscountRankInfoStruct decode(ProtoReader protoReader) throws IOException {
            Builder builder = new Builder();
            long beginMessage = protoReader.beginMessage();
            while (true) {
                int nextTag = protoReader.nextTag();
                if (nextTag != -1) {
                    switch (nextTag) {
                        case 1:
                            builder.rank_code(ProtoAdapter.STRING.decode(protoReader));
                            break;
                        case 2:
                            builder.rank_name(ProtoAdapter.STRING.decode(protoReader));
                            break;
                        case 3:
                            builder.category_icon(UrlModel.ADAPTER.decode(protoReader));
                            break;
                        case 4:
                            builder.category_name(ProtoAdapter.STRING.decode(protoReader));
                            break;
                        case 5:
                            builder.item_count(ProtoAdapter.INT32.decode(protoReader));
                            break;
                        case 6:
                            builder.vv_total(ProtoAdapter.INT64.decode(protoReader));
                            break;
                        // Tags outside 1 to 6 are read with their peeked encoding and stored raw
                        // so a later encode reproduces them.
                        default:
                            FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                            builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                            break;
                    }
                } else {
                    protoReader.endMessage(beginMessage);
                    return builder.build();
                }
            }
        }
    }
}

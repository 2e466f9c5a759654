/*
 * Holds six values of a search-bar entry: a nested icon, four strings and one int. The class maps
 * them to JSON by their Gson names and to protobuf by their Wire tags. The nested adapter reads
 * fields in any order into a Builder, then build produces an immutable-by-convention message.
 * encode writes tags 1 to 6 and then any unrecognized bytes kept from decoding. newBuilder copies
 * every value and the unknown bytes so a modified copy keeps them. equals, hashCode and toString
 * all use the same six fields, and equals and hashCode also use the unknown bytes.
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

public final class RelatedSearchBarStruct extends Message<RelatedSearchBarStruct, RelatedSearchBarStruct.Builder> {
    /**
     * This adapter is shared by every instance and passed to the superclass by each constructor.
     */
    public static final ProtoAdapter<RelatedSearchBarStruct> ADAPTER = new ProtoAdapter_RelatedSearchBarStruct();
    public static final long serialVersionUID = 0L;
    @SerializedName("guide_text")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public String guideText;
    @SerializedName("icon")
    @WireField(adapter = "com.ss.android.ugc.aweme.base.model.UrlModel#ADAPTER", tag = 1)
    public UrlModel icon;
    @SerializedName("jump_type")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 4)
    public int jumpType;
    @SerializedName("query_id")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 6)
    public String queryId;
    @SerializedName("query_word")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 3)
    public String queryWord;
    @SerializedName("schema")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 5)
    public String schema;

    /**
     * The icon and the four strings start as null, jumpType starts at 0, and there are no unknown
     * fields.
     */
    public RelatedSearchBarStruct() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public RelatedSearchBarStruct(UrlModel urlModel, String str, String str2, Integer num, String str3, String str4) {
        this(urlModel, str, str2, num, str3, str4, ByteString.EMPTY);
    }

    /**
     * num is unboxed into the primitive jumpType, so a null num throws NullPointerException; the
     * reference fields accept null as they are.
     */
    public RelatedSearchBarStruct(UrlModel urlModel, String str, String str2, Integer num, String str3, String str4, ByteString byteString) {
        super(ADAPTER, byteString);
        this.icon = urlModel;
        this.guideText = str;
        this.queryWord = str2;
        this.jumpType = num;
        this.schema = str3;
        this.queryId = str4;
    }

    @Override
    public int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Computed once and stored in the inherited field; 0 is the not-yet-computed marker, so a
        // real hash of 0 is recomputed. The result folds in the icon's own hashCode along with the
        // strings.
        i = unknownFields().hashCode() + Objects.hash(this.icon, this.guideText, this.queryWord, this.jumpType, this.schema, this.queryId);
        this.hashCode = i;
        return i;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.icon = this.icon;
        builder.guide_text = this.guideText;
        builder.query_word = this.queryWord;
        builder.jump_type = this.jumpType;
        builder.schema = this.schema;
        builder.query_id = this.queryId;
        // Unknown bytes go into the builder so that build and then encode write them out again.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        // Null references are left out, but jump_type is always appended, so the text always
        // starts with ", " for the replace below to overwrite. For example, if every reference is
        // null and jumpType is 2, the result is RelatedSearchBarStruct{jump_type=2}.
        StringBuilder stringBuilder = new StringBuilder();
        if (this.icon != null) {
            stringBuilder.append(", icon=");
            stringBuilder.append(this.icon);
        }
        if (this.guideText != null) {
            stringBuilder.append(", guide_text=");
            stringBuilder.append(this.guideText);
        }
        if (this.queryWord != null) {
            stringBuilder.append(", query_word=");
            stringBuilder.append(this.queryWord);
        }
        stringBuilder.append(", jump_type=");
        stringBuilder.append(this.jumpType);
        if (this.schema != null) {
            stringBuilder.append(", schema=");
            stringBuilder.append(this.schema);
        }
        if (this.queryId != null) {
            stringBuilder.append(", query_id=");
            stringBuilder.append(this.queryId);
        }
        StringBuilder replace = stringBuilder.replace(0, 2, "RelatedSearchBarStruct{");
        replace.append('}');
        return replace.toString();
    }

    @Override
    public boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RelatedSearchBarStruct)) {
            return false;
        }
        RelatedSearchBarStruct relatedSearchBarStruct = (RelatedSearchBarStruct) obj;
        // Unknown fields are compared first, and then each of the six fields; any single mismatch
        // makes the result false.
        if (!(unknownFields().equals(relatedSearchBarStruct.unknownFields()) && Internal.equals(this.icon, relatedSearchBarStruct.icon) && Internal.equals(this.guideText, relatedSearchBarStruct.guideText) && Internal.equals(this.queryWord, relatedSearchBarStruct.queryWord) && Internal.equals(this.jumpType, relatedSearchBarStruct.jumpType) && Internal.equals(this.schema, relatedSearchBarStruct.schema) && Internal.equals(this.queryId, relatedSearchBarStruct.queryId))) {
            z = false;
        }
        return z;
    }

    public static final class ProtoAdapter_RelatedSearchBarStruct extends ProtoAdapter<RelatedSearchBarStruct> {
        public ProtoAdapter_RelatedSearchBarStruct() {
            super(FieldEncoding.LENGTH_DELIMITED, RelatedSearchBarStruct.class);
        }

        @Override
        public int encodedSize(RelatedSearchBarStruct relatedSearchBarStruct) {
            // Each term is the key plus value length for one tag, and null references contribute
            // 0. For example, only guideText "hi" and jumpType 1 gives (1 + 1 + 2) + (1 + 1) = 6,
            // plus the size of the unknown bytes.
            int encodedSizeWithTag = ((((UrlModel.ADAPTER.encodedSizeWithTag(1, relatedSearchBarStruct.icon) + ProtoAdapter.STRING.encodedSizeWithTag(2, relatedSearchBarStruct.guideText)) + ProtoAdapter.STRING.encodedSizeWithTag(3, relatedSearchBarStruct.queryWord)) + ProtoAdapter.INT32.encodedSizeWithTag(4, relatedSearchBarStruct.jumpType)) + ProtoAdapter.STRING.encodedSizeWithTag(5, relatedSearchBarStruct.schema)) + ProtoAdapter.STRING.encodedSizeWithTag(6, relatedSearchBarStruct.queryId);
            return encodedSizeWithTag + relatedSearchBarStruct.unknownFields().size();
        }

        @Override
        public RelatedSearchBarStruct decode(ProtoReader protoReader) throws IOException {
            Builder builder = new Builder();
            // The loop runs until nextTag reports -1 at the end of this message, then endMessage
            // checks the scope opened with the beginMessage token.
            long beginMessage = protoReader.beginMessage();
            while (true) {
                int nextTag = protoReader.nextTag();
                if (nextTag == -1) {
                    break;
                }
                switch (nextTag) {
                    case 1:
                        // The icon is decoded by UrlModel.ADAPTER from its own embedded bytes; a
                        // repeated tag 1 replaces the earlier icon.
                        builder.icon(UrlModel.ADAPTER.decode(protoReader));
                        break;
                    case 2:
                        builder.guide_text(ProtoAdapter.STRING.decode(protoReader));
                        break;
                    case 3:
                        builder.query_word(ProtoAdapter.STRING.decode(protoReader));
                        break;
                    case 4:
                        // The decoded int32 is non-null, so the setter's null check does not apply
                        // here.
                        builder.jump_type(ProtoAdapter.INT32.decode(protoReader));
                        break;
                    case 5:
                        builder.schema(ProtoAdapter.STRING.decode(protoReader));
                        break;
                    case 6:
                        builder.query_id(ProtoAdapter.STRING.decode(protoReader));
                        break;
                    default:
                        // Any tag other than 1 to 6 is read by the raw adapter for its peeked wire
                        // type and stored, so it is not lost on re-encoding.
                        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                        break;
                }
            }
            protoReader.endMessage(beginMessage);
            return builder.build();
        }

        @Override
        public void encode(ProtoWriter protoWriter, RelatedSearchBarStruct relatedSearchBarStruct) throws IOException {
            // Fields are written in tag order; null references produce no bytes, while jumpType is
            // always written, even at 0.
            UrlModel.ADAPTER.encodeWithTag(protoWriter, 1, relatedSearchBarStruct.icon);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, relatedSearchBarStruct.guideText);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, relatedSearchBarStruct.queryWord);
            ProtoAdapter.INT32.encodeWithTag(protoWriter, 4, relatedSearchBarStruct.jumpType);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 5, relatedSearchBarStruct.schema);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 6, relatedSearchBarStruct.queryId);
            protoWriter.writeBytes(relatedSearchBarStruct.unknownFields());
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<RelatedSearchBarStruct, Builder> {
        public String guide_text;
        public UrlModel icon;
        public int jump_type;
        public String query_id;
        public String query_word;
        public String schema;

        @Override
        public RelatedSearchBarStruct build() {
            // The builder's values and the collected unknown bytes are passed to the full
            // constructor, which unboxes jump_type from its int.
            return new RelatedSearchBarStruct(this.icon, this.guide_text, this.query_word, this.jump_type, this.schema, this.query_id, super.buildUnknownFields());
        }

        /**
         * Passing null clears the icon; the same holds for each String setter below.
         */
        public Builder icon(UrlModel urlModel) {
            this.icon = urlModel;
            return this;
        }

        public Builder guide_text(String str) {
            this.guide_text = str;
            return this;
        }

        public Builder query_word(String str) {
            this.query_word = str;
            return this;
        }

        /**
         * A null argument leaves jump_type unchanged, 0 unless it was set earlier, so build never
         * passes null for it.
         */
        public Builder jump_type(Integer num) {
            if (num == null) {
                return this;
            }
            this.jump_type = num;
            return this;
        }

        public Builder schema(String str) {
            this.schema = str;
            return this;
        }

        public Builder query_id(String str) {
            this.query_id = str;
            return this;
        }

    }
}

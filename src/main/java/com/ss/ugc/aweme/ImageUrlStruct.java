/*
 * Describes one image as a Wire protobuf message: a uri, two repeated string lists of links, and
 * integer height and width on tags 5 and 6. Tag 4 is not mapped, so it ends up among the unknown
 * fields. Messages are immutable and are made through Builder, whose snake_case fields mirror the
 * wire names, and newBuilder() copies a message back into a Builder for editing.
 * ProtoAdapter_ImageUrlStruct reads tags into a Builder and writes the fields in tag order.
 * Because height and width are primitive ints they are never absent: a message without them holds
 * 0, and encoding always writes both.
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

public final class ImageUrlStruct extends Message<ImageUrlStruct, ImageUrlStruct.Builder> {
    /**
     * Named by the adapter string on ImageGearedStruct's images field, which uses it to encode and
     * decode each image.
     */
    public static final ProtoAdapter<ImageUrlStruct> ADAPTER = new ProtoAdapter_ImageUrlStruct();

    public static final long serialVersionUID = 0L;
    /** 图片 uri */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @SerializedName("uri")
    public String uri;
    /** 图片链接列表 */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED
    )
    @SerializedName("url_list")
    public List<String> urlList;
    /** 图片下载链接列表 */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED
    )
    @SerializedName("download_url_list")
    public List<String> downloadUrlList;
    /** 图片高度 */
    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @SerializedName("height")
    public int height;
    /** 图片宽度 */
    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @SerializedName("width")
    public int width;

    /**
     * Height and width stay at the int default of 0, and both lists start empty.
     */
    public ImageUrlStruct() {
        super(ADAPTER, ByteString.EMPTY);
        this.urlList = Collections.emptyList();
        this.downloadUrlList = Collections.emptyList();
    }

    public ImageUrlStruct(String uri, List<String> urlList, List<String> downloadUrlList, Integer height, Integer width) {
        this(uri, urlList, downloadUrlList, height, width, ByteString.EMPTY);
    }

    public ImageUrlStruct(String uri, List<String> urlList, List<String> downloadUrlList, Integer height, Integer width, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.uri = uri;
        this.urlList = Internal.immutableCopyOf("urlList", urlList);
        this.downloadUrlList = Internal.immutableCopyOf("downloadUrlList", downloadUrlList);
        this.height = height;
        this.width = width;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.uri = uri;
        // Mutable copies, so edits on the returned builder leave this message's lists untouched.
        builder.url_list = Internal.copyOf("urlList", urlList);
        builder.download_url_list = Internal.copyOf("downloadUrlList", downloadUrlList);
        builder.height = height;
        builder.width = width;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ImageUrlStruct)) return false;
        ImageUrlStruct o = (ImageUrlStruct) other;
        // Height and width are boxed for Internal.equals and compare by value, so a 0 read from
        // the wire equals a 0 that was never sent.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(uri, o.uri)
                && urlList.equals(o.urlList)
                && downloadUrlList.equals(o.downloadUrlList)
                && Internal.equals(height, o.height)
                && Internal.equals(width, o.width);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Lists hash by content, so messages built from equal lists share a hash; a stored 0
            // means nothing is cached yet.
            result = Objects.hash(uri, urlList, downloadUrlList, height, width);
            result = result + unknownFields().hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (uri != null) builder.append(", uri=").append(uri);
        if (!urlList.isEmpty()) builder.append(", url_list=").append(urlList);
        if (!downloadUrlList.isEmpty()) builder.append(", download_url_list=").append(downloadUrlList);
        // Height and width are printed even when 0, so the buffer is never empty and replace
        // always overwrites a real ", " prefix. For uri "u" with no lists and both sizes 0 the
        // result is ImageUrlStruct{uri=u, height=0, width=0}.
        builder.append(", height=").append(height);
        builder.append(", width=").append(width);
        return builder.replace(0, 2, "ImageUrlStruct{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ImageUrlStruct, Builder> {
        public String uri;
        public List<String> url_list;
        public List<String> download_url_list;
        /**
         * Plain int, so a builder whose height is never set builds a message with height 0.
         */
        public int height;
        public int width;

        public Builder() {
            url_list = Internal.newMutableList();
            download_url_list = Internal.newMutableList();
        }

        /** 图片 uri */
        public Builder uri(String uri) {
            this.uri = uri;
            return this;
        }

        /** 图片链接列表 */
        public Builder url_list(List<String> url_list) {
            // Null elements are rejected; the list itself is kept, not copied, until build()
            // copies it.
            Internal.checkElementsNotNull(url_list);
            this.url_list = url_list;
            return this;
        }

        /** 图片下载链接列表 */
        public Builder download_url_list(List<String> download_url_list) {
            Internal.checkElementsNotNull(download_url_list);
            this.download_url_list = download_url_list;
            return this;
        }

        /** 图片高度 */
        public Builder height(Integer height) {
            // A null argument is ignored and the previous value stays, so on a fresh builder
            // height remains 0.
            if (height == null) {
                return this;
            }
            this.height = height;
            return this;
        }

        /** 图片宽度 */
        public Builder width(Integer width) {
            if (width == null) {
                return this;
            }
            this.width = width;
            return this;
        }

        @Override
        public ImageUrlStruct build() {
            return new ImageUrlStruct(uri, url_list, download_url_list, height, width, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_ImageUrlStruct extends ProtoAdapter<ImageUrlStruct> {
        public ProtoAdapter_ImageUrlStruct() {
            super(FieldEncoding.LENGTH_DELIMITED, ImageUrlStruct.class);
        }

        @Override
        public ImageUrlStruct decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.uri(ProtoAdapter.STRING.decode(reader)); break;
                    // Tags 2 and 3 are repeated, so each occurrence appends one string and each
                    // list keeps its arrival order.
                    case 2: builder.url_list.add(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.download_url_list.add(ProtoAdapter.STRING.decode(reader)); break;
                    // A second tag 5 or 6 overwrites the first, so the last value read wins.
                    case 5: builder.height(ProtoAdapter.INT32.decode(reader)); break;
                    case 6: builder.width(ProtoAdapter.INT32.decode(reader)); break;
                    default: {
                        // Tag 4 and any other unmatched tag are read raw and kept for re-encoding.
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
        public int encodedSize(ImageUrlStruct value) {
            // Kept in step with encode. For height 1080 the INT32 term is 3 bytes: one tag byte
            // for field 5 and a two-byte varint, since 1080 lies between 128 and 16383. A height
            // of 0 still costs 2 bytes.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.uri)
                    + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.urlList)
                    + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.downloadUrlList)
                    + ProtoAdapter.INT32.encodedSizeWithTag(5, value.height)
                    + ProtoAdapter.INT32.encodedSizeWithTag(6, value.width)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ImageUrlStruct value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uri);
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.urlList);
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.downloadUrlList);
            // Written even when 0, because these ints can never be null and only null values are
            // skipped.
            ProtoAdapter.INT32.encodeWithTag(writer, 5, value.height);
            ProtoAdapter.INT32.encodeWithTag(writer, 6, value.width);
            // Unknown fields go last, as raw bytes that already carry their own tags.
            writer.writeBytes(value.unknownFields());
        }
    }
}

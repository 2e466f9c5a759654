/*
 * Holds ten numeric and string values as a Wire protobuf message, and maps the same fields to JSON
 * keys through Gson's SerializedName. The mutable Builder collects values, and build() passes
 * them, with any retained unknown fields, to the full constructor. newBuilder() copies an instance
 * back into a Builder. The nested adapter's decode fills a Builder from bytes and then builds the
 * message. Its encode writes tags 1 to 10 in order, followed by the preserved unknown bytes.
 * encodedSize adds up exactly the same pieces, so the length prefix an enclosing message writes
 * matches what encode produces.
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

public final class BigThumb extends Message<BigThumb, BigThumb.Builder> {
    /**
     * Every instance hands this one adapter to super(ADAPTER, ...), so all serialization of this
     * type goes through the nested adapter class below.
     */
    public static final ProtoAdapter<BigThumb> ADAPTER = new ProtoAdapter_BigThumb();
    public static final long serialVersionUID = 0L;
    /**
     * Each field carries two names: a Gson key for JSON and a Wire tag for protobuf. Tags 1 to 10
     * must stay the numbers used in encode, decode and encodedSize, or existing payloads decode
     * into the wrong fields.
     */
    @SerializedName("img_num")
    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        tag = 1
    )
    public long imgNum;
    @SerializedName("uri")
    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        tag = 2
    )
    public String uri;
    @SerializedName("img_url")
    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        tag = 3
    )
    public String imgUrl;
    @SerializedName("img_x_size")
    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        tag = 4
    )
    public long imgXSize;
    @SerializedName("img_y_size")
    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        tag = 5
    )
    public long imgYSize;
    @SerializedName("img_x_len")
    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        tag = 6
    )
    public long imgXLen;
    @SerializedName("img_y_len")
    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        tag = 7
    )
    public long imgYLen;
    /**
     * Tags 8 and 9 use the DOUBLE adapter, which writes a fixed 64-bit value rather than a varint.
     */
    @SerializedName("duration")
    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
        tag = 8
    )
    public double duration;
    @SerializedName("interval")
    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
        tag = 9
    )
    public double interval;
    @SerializedName("fext")
    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        tag = 10
    )
    public String fext;

    /**
     * Adds no unknown fields. The numeric parameters are boxed but stored in primitives, so
     * passing null for any Long or Double throws NullPointerException on unboxing. The String
     * parameters may be null.
     */
    public BigThumb(Long imgNum, String uri, String imgUrl, Long imgXSize, Long imgYSize, Long imgXLen, Long imgYLen, Double duration, Double interval, String fext) {
        this(imgNum, uri, imgUrl, imgXSize, imgYSize, imgXLen, imgYLen, duration, interval, fext, ByteString.EMPTY);
    }

    /**
     * unknownFields holds the bytes of tags this class does not recognise, so they survive a
     * decode and re-encode round trip.
     */
    public BigThumb(Long imgNum, String uri, String imgUrl, Long imgXSize, Long imgYSize, Long imgXLen, Long imgYLen, Double duration, Double interval, String fext, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.imgNum = imgNum;
        this.uri = uri;
        this.imgUrl = imgUrl;
        this.imgXSize = imgXSize;
        this.imgYSize = imgYSize;
        this.imgXLen = imgXLen;
        this.imgYLen = imgYLen;
        this.duration = duration;
        this.interval = interval;
        this.fext = fext;
    }

    /**
     * Leaves every numeric field at 0 and every string null, with no unknown fields.
     */
    public BigThumb() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public Builder newBuilder() {
        // Copies all ten fields and the unknown bytes, so calling build() on an unchanged result
        // gives an instance equal to this one.
        Builder builder = new Builder();
        builder.img_num = this.imgNum;
        builder.uri = this.uri;
        builder.img_url = this.imgUrl;
        builder.img_x_size = this.imgXSize;
        builder.img_y_size = this.imgYSize;
        builder.img_x_len = this.imgXLen;
        builder.img_y_len = this.imgYLen;
        builder.duration = this.duration;
        builder.interval = this.interval;
        builder.fext = this.fext;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof BigThumb)) {
            return false;
        } else {
            BigThumb o = (BigThumb) other;
            // Equal only when the unknown bytes and all ten fields match. The primitives are boxed
            // for Internal.equals, so duration and interval compare through Double.equals: NaN
            // equals NaN, while 0.0 and -0.0 differ.
            return !this.unknownFields().equals(o.unknownFields()) || !Internal.equals(this.imgNum, o.imgNum) || !Internal.equals(this.uri, o.uri) || !Internal.equals(this.imgUrl, o.imgUrl) || !Internal.equals(this.imgXSize, o.imgXSize) || !Internal.equals(this.imgYSize, o.imgYSize) || !Internal.equals(this.imgXLen, o.imgXLen) || !Internal.equals(this.imgYLen, o.imgYLen) || !Internal.equals(this.duration, o.duration) || !Internal.equals(this.interval, o.interval) || !Internal.equals(this.fext, o.fext) ? false : true;
        }
    }

    @Override
    public int hashCode() {
        // Caches the result in the hashCode field inherited from Message, where 0 means "not
        // computed yet", so an instance whose real hash is 0 recomputes it on every call. The
        // fields are public and mutable, and a change made after the first call is not reflected
        // in the cached value.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode() + Objects.hash(this.imgNum, this.uri, this.imgUrl, this.imgXSize, this.imgYSize, this.imgXLen, this.imgYLen, this.duration, this.interval, this.fext);
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // img_num is always appended, so the leading ", " that the final replace strips is always
        // present here. Strings appear only when they are non-null.
        builder.append(", img_num=").append(this.imgNum);
        if (this.uri != null) {
            builder.append(", uri=").append(this.uri);
        }

        if (this.imgUrl != null) {
            builder.append(", img_url=").append(this.imgUrl);
        }

        builder.append(", img_x_size=").append(this.imgXSize);
        builder.append(", img_y_size=").append(this.imgYSize);
        builder.append(", img_x_len=").append(this.imgXLen);
        builder.append(", img_y_len=").append(this.imgYLen);
        builder.append(", duration=").append(this.duration);
        builder.append(", interval=").append(this.interval);
        if (this.fext != null) {
            builder.append(", fext=").append(this.fext);
        }

        // Replaces the first two characters with the class prefix. For example, ", img_num=3,
        // img_x_size=0..." becomes "BigThumb{img_num=3, img_x_size=0...}".
        return builder.replace(0, 2, "BigThumb{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<BigThumb, BigThumb.Builder> {
        /**
         * The defaults of 0 and null match the no-argument message, so build() works even if
         * nothing was set.
         */
        public long img_num;
        public double duration;
        public long img_y_size;
        public double interval;
        public long img_y_len;
        public String img_url;
        public String uri;
        public String fext;
        public long img_x_len;
        public long img_x_size;

        public Builder() {
        }

        /**
         * The numeric setters ignore null and keep the current value. The string setters below
         * store null as given.
         */
        public Builder img_num(Long img_num) {
            if (img_num == null) {
                return this;
            } else {
                this.img_num = img_num;
                return this;
            }
        }

        public Builder uri(String uri) {
            this.uri = uri;
            return this;
        }

        public Builder img_url(String img_url) {
            this.img_url = img_url;
            return this;
        }

        public Builder img_x_size(Long img_x_size) {
            if (img_x_size == null) {
                return this;
            } else {
                this.img_x_size = img_x_size;
                return this;
            }
        }

        public Builder img_y_size(Long img_y_size) {
            if (img_y_size == null) {
                return this;
            } else {
                this.img_y_size = img_y_size;
                return this;
            }
        }

        public Builder img_x_len(Long img_x_len) {
            if (img_x_len == null) {
                return this;
            } else {
                this.img_x_len = img_x_len;
                return this;
            }
        }

        public Builder img_y_len(Long img_y_len) {
            if (img_y_len == null) {
                return this;
            } else {
                this.img_y_len = img_y_len;
                return this;
            }
        }

        public Builder duration(Double duration) {
            if (duration == null) {
                return this;
            } else {
                this.duration = duration;
                return this;
            }
        }

        public Builder interval(Double interval) {
            if (interval == null) {
                return this;
            } else {
                this.interval = interval;
                return this;
            }
        }

        public Builder fext(String fext) {
            this.fext = fext;
            return this;
        }

        @Override
        public BigThumb build() {
            // The primitive builder fields autobox to non-null Long and Double values, so this
            // call cannot hit the constructor's unboxing NullPointerException. buildUnknownFields
            // gathers whatever addUnknownField collected during decode.
            return new BigThumb(this.img_num, this.uri, this.img_url, this.img_x_size, this.img_y_size, this.img_x_len, this.img_y_len, this.duration, this.interval, this.fext, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_BigThumb extends ProtoAdapter<BigThumb> {
        public ProtoAdapter_BigThumb() {
            // LENGTH_DELIMITED means an enclosing message writes this one as a byte length
            // followed by the bytes from encode.
            super(FieldEncoding.LENGTH_DELIMITED, BigThumb.class);
        }

        @Override
        public int encodedSize(BigThumb value) {
            // Sums the tagged size of each field plus the raw unknown bytes. The numeric fields
            // are primitives and never null, so each one always counts, even at 0, just as encode
            // always writes them.
            return ProtoAdapter.INT64.encodedSizeWithTag(1, value.imgNum)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.uri)
                    + ProtoAdapter.STRING.encodedSizeWithTag(3, value.imgUrl)
                    + ProtoAdapter.INT64.encodedSizeWithTag(4, value.imgXSize)
                    + ProtoAdapter.INT64.encodedSizeWithTag(5, value.imgYSize)
                    + ProtoAdapter.INT64.encodedSizeWithTag(6, value.imgXLen)
                    + ProtoAdapter.INT64.encodedSizeWithTag(7, value.imgYLen)
                    + ProtoAdapter.DOUBLE.encodedSizeWithTag(8, value.duration)
                    + ProtoAdapter.DOUBLE.encodedSizeWithTag(9, value.interval)
                    + ProtoAdapter.STRING.encodedSizeWithTag(10, value.fext)
                    + value.unknownFields().size();
        }

        @Override
        public BigThumb decode(ProtoReader reader) throws IOException {
            BigThumb.Builder builder = new BigThumb.Builder();
            // endMessage needs this token to confirm that reading stopped exactly at the end of
            // this message's bytes.
            long token = reader.beginMessage();

            // The outer loop runs only once. The inner loop consumes tags until nextTag returns -1
            // at the end of the message, and then the method returns.
            while (true) {
                int tag;
                while ((tag = reader.nextTag()) != -1) {
                    switch (tag) {
                        // If a tag repeats, the setter overwrites the earlier value, so the last
                        // occurrence wins.
                        case 1:
                            builder.img_num(ProtoAdapter.INT64.decode(reader));
                            break;
                        case 2:
                            builder.uri(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 3:
                            builder.img_url(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 4:
                            builder.img_x_size(ProtoAdapter.INT64.decode(reader));
                            break;
                        case 5:
                            builder.img_y_size(ProtoAdapter.INT64.decode(reader));
                            break;
                        case 6:
                            builder.img_x_len(ProtoAdapter.INT64.decode(reader));
                            break;
                        case 7:
                            builder.img_y_len(ProtoAdapter.INT64.decode(reader));
                            break;
                        case 8:
                            builder.duration(ProtoAdapter.DOUBLE.decode(reader));
                            break;
                        case 9:
                            builder.interval(ProtoAdapter.DOUBLE.decode(reader));
                            break;
                        case 10:
                            builder.fext(ProtoAdapter.STRING.decode(reader));
                            break;
                        default:
                            // An unrecognised tag is read with the raw adapter for its wire type
                            // and stored, so encode can write it back unchanged.
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                            builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }

                reader.endMessage(token);
                return builder.build();
            }
        }

        @Override
        public void encode(ProtoWriter writer, BigThumb value) throws IOException {
            // Known fields are written first in tag order, then the unknown bytes. Input that
            // interleaved unknown tags therefore comes out reordered.
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.imgNum);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.uri);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.imgUrl);
            ProtoAdapter.INT64.encodeWithTag(writer, 4, value.imgXSize);
            ProtoAdapter.INT64.encodeWithTag(writer, 5, value.imgYSize);
            ProtoAdapter.INT64.encodeWithTag(writer, 6, value.imgXLen);
            ProtoAdapter.INT64.encodeWithTag(writer, 7, value.imgYLen);
            ProtoAdapter.DOUBLE.encodeWithTag(writer, 8, value.duration);
            ProtoAdapter.DOUBLE.encodeWithTag(writer, 9, value.interval);
            ProtoAdapter.STRING.encodeWithTag(writer, 10, value.fext);
            writer.writeBytes(value.unknownFields());
        }
    }
}

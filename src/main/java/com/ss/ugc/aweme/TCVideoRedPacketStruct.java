/*
 * Holds one protobuf message of nine scalar fields and converts it to and from the protobuf wire
 * format through the Wire runtime, while the @SerializedName names let Gson map the same fields to
 * JSON. Decoding goes through the nested adapter, which reads each tag into a Builder whose
 * build() calls the ten-argument constructor; encoding reads the public fields directly in tag
 * order. Tags the adapter does not handle are kept as unknown-field bytes, carried through
 * newBuilder() and written out again after the known fields. String fields may be null, while
 * type, scope and visibility are primitives that default to 0 and false.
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

public final class TCVideoRedPacketStruct extends Message<TCVideoRedPacketStruct, TCVideoRedPacketStruct.Builder> {
    /**
     * Single shared adapter passed to every instance through the Message constructor; it does all
     * encoding, decoding and size calculation for this type.
     */
    public static final ProtoAdapter<com.ss.ugc.aweme.TCVideoRedPacketStruct> ADAPTER = new com.ss.ugc.aweme.TCVideoRedPacketStruct.ProtoAdapter_TCVideoRedPacketStruct();
    public static final long serialVersionUID = 0L;

    @SerializedName("coupon_id")
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 7
    )
    public String couponId;

    @SerializedName("first_show_time")
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 5
    )
    public String firstShowTime;

    /**
     * A primitive, so a message without tag 9 and one with tag 9 set to false decode to the same
     * value; the same holds for scope and video_red_packet_type with 0.
     */
    @SerializedName("is_visible")
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            tag = 9
    )
    public boolean isVisible;

    @SerializedName("scope")
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 8
    )
    public int scope;

    @SerializedName("video_red_packet_id")
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 3
    )
    public String videoRedPacketId;

    @SerializedName("video_red_packet_order_id")
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 4
    )
    public String videoRedPacketOrderId;

    @SerializedName("video_red_packet_type")
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 6
    )
    public int videoRedPacketType;

    @SerializedName("video_red_packet_uri")
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 1
    )
    public String videoRedPacketUri;

    @SerializedName("video_red_packet_url")
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 2
    )
    public String videoRedPacketUrl;

    /**
     * Leaves every String null, the ints 0 and the flag false, with no unknown fields.
     */
    public TCVideoRedPacketStruct() {
        super(ADAPTER, ByteString.EMPTY);
    }

    /**
     * The boxed Integer and Boolean arguments are unboxed into primitive fields by the constructor
     * it delegates to, so passing null for any of them throws NullPointerException.
     */
    public TCVideoRedPacketStruct(String video_red_packet_uri, String video_red_packet_url, String video_red_packet_id, String video_red_packet_order_id, String first_show_time, Integer video_red_packet_type, String coupon_id, Integer scope, Boolean is_visible) {
        this(video_red_packet_uri, video_red_packet_url, video_red_packet_id, video_red_packet_order_id, first_show_time, video_red_packet_type, coupon_id, scope, is_visible, ByteString.EMPTY);
    }

    /**
     * unknownFields holds the raw bytes of tags this class does not model; it is what equals,
     * hashCode, encodedSize and encode add on top of the nine named fields.
     */
    public TCVideoRedPacketStruct(String video_red_packet_uri, String video_red_packet_url, String video_red_packet_id, String video_red_packet_order_id, String first_show_time, Integer video_red_packet_type, String coupon_id, Integer scope, Boolean is_visible, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.videoRedPacketUri = video_red_packet_uri;
        this.videoRedPacketUrl = video_red_packet_url;
        this.videoRedPacketId = video_red_packet_id;
        this.videoRedPacketOrderId = video_red_packet_order_id;
        this.firstShowTime = first_show_time;
        this.videoRedPacketType = video_red_packet_type;
        this.couponId = coupon_id;
        this.scope = scope;
        this.isVisible = is_visible;
    }

    @Override
    public boolean equals(Object other) {
        if(other == this) {
            return true;
        } else if(!( other instanceof com.ss.ugc.aweme.TCVideoRedPacketStruct)) {
            return false;
        } else {
            com.ss.ugc.aweme.TCVideoRedPacketStruct o = ( com.ss.ugc.aweme.TCVideoRedPacketStruct)other;
            // Checks the unknown bytes first, then each field in tag order, stopping at the first
            // difference; Internal.equals treats two nulls as equal, and the primitives are boxed
            // only to reuse that helper.
            return !this.unknownFields().equals(o.unknownFields())?false:(!Internal.equals(this.videoRedPacketUri, o.videoRedPacketUri)?false:(!Internal.equals(this.videoRedPacketUrl, o.videoRedPacketUrl)?false:(!Internal.equals(this.videoRedPacketId, o.videoRedPacketId)?false:(!Internal.equals(this.videoRedPacketOrderId, o.videoRedPacketOrderId)?false:(!Internal.equals(this.firstShowTime, o.firstShowTime)?false:(!Internal.equals(Integer.valueOf(this.videoRedPacketType), Integer.valueOf(o.videoRedPacketType))?false:(!Internal.equals(this.couponId, o.couponId)?false:(!Internal.equals(Integer.valueOf(this.scope), Integer.valueOf(o.scope))?false:Internal.equals(Boolean.valueOf(this.isVisible), Boolean.valueOf(o.isVisible))))))))));
        }
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field caches the result, with 0 meaning not yet computed; fields
        // changed after the first call are not reflected, so all fields should be set before an
        // instance is hashed or put in a hash-based collection.
        int result = this.hashCode;
        if(result == 0) {
            // If the sum happens to be exactly 0, nothing is cached and the hash is recomputed on
            // every call, with the same result.
            result = this.unknownFields().hashCode() + Objects.hash(new Object[]{this.videoRedPacketUri, this.videoRedPacketUrl, this.videoRedPacketId, this.videoRedPacketOrderId, this.firstShowTime, Integer.valueOf(this.videoRedPacketType), this.couponId, Integer.valueOf(this.scope), Boolean.valueOf(this.isVisible)});
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public String toString() {
        // Every part is appended with a leading ", " and null Strings are left out, while the
        // three primitives are always printed.
        StringBuilder builder = new StringBuilder();
        if(this.videoRedPacketUri != null) {
            builder.append(", video_red_packet_uri=");
            builder.append(this.videoRedPacketUri);
        }

        if(this.videoRedPacketUrl != null) {
            builder.append(", video_red_packet_url=");
            builder.append(this.videoRedPacketUrl);
        }

        if(this.videoRedPacketId != null) {
            builder.append(", video_red_packet_id=");
            builder.append(this.videoRedPacketId);
        }

        if(this.videoRedPacketOrderId != null) {
            builder.append(", video_red_packet_order_id=");
            builder.append(this.videoRedPacketOrderId);
        }

        if(this.firstShowTime != null) {
            builder.append(", first_show_time=");
            builder.append(this.firstShowTime);
        }

        builder.append(", video_red_packet_type=");
        builder.append(this.videoRedPacketType);
        if(this.couponId != null) {
            builder.append(", coupon_id=");
            builder.append(this.couponId);
        }

        builder.append(", scope=");
        builder.append(this.scope);
        builder.append(", is_visible=");
        builder.append(this.isVisible);
        // Swaps the first two characters, the leading ", ", for the class prefix. Because
        // video_red_packet_type is always appended, the buffer is never shorter than two
        // characters. Example with only scope 3 set: ", video_red_packet_type=0, scope=3,
        // is_visible=false" becomes "TCVideoRedPacketStruct{video_red_packet_type=0, scope=3,
        // is_visible=false}".
        return builder.replace(0, 2, "TCVideoRedPacketStruct{").append('}').toString();
    }

    @Override
    public com.ss.ugc.aweme.TCVideoRedPacketStruct.Builder newBuilder() {
        // Copies every field and the unknown bytes into a fresh Builder, so calling build() on it
        // unchanged gives an instance equal to this one.
        com.ss.ugc.aweme.TCVideoRedPacketStruct.Builder builder = new com.ss.ugc.aweme.TCVideoRedPacketStruct.Builder();
        builder.video_red_packet_uri = this.videoRedPacketUri;
        builder.video_red_packet_url = this.videoRedPacketUrl;
        builder.video_red_packet_id = this.videoRedPacketId;
        builder.video_red_packet_order_id = this.videoRedPacketOrderId;
        builder.first_show_time = this.firstShowTime;
        builder.video_red_packet_type = this.videoRedPacketType;
        builder.coupon_id = this.couponId;
        builder.scope = this.scope;
        builder.is_visible = this.isVisible;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    /**
     * LENGTH_DELIMITED is the encoding this message uses when it sits inside another message: a
     * length prefix followed by the bytes encode writes.
     */
    public static final class ProtoAdapter_TCVideoRedPacketStruct extends ProtoAdapter<com.ss.ugc.aweme.TCVideoRedPacketStruct> {
        public ProtoAdapter_TCVideoRedPacketStruct() {
            super(FieldEncoding.LENGTH_DELIMITED, com.ss.ugc.aweme.TCVideoRedPacketStruct.class);
        }

        @Override
        public int encodedSize(com.ss.ugc.aweme.TCVideoRedPacketStruct value) {
            // Must add up to exactly the bytes encode writes. Wire counts 0 for a null value, so
            // null Strings take no space, while the primitives are always counted. Example: scope
            // 3 under tag 8 is one tag byte (8 << 3 = 64) plus one varint byte, 2 bytes; a String
            // "abc" under tag 1 is one tag byte, one length byte and 3 data bytes, 5 in all; a
            // negative int32 takes a 10-byte varint.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.videoRedPacketUri) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.videoRedPacketUrl) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.videoRedPacketId) + ProtoAdapter.STRING.encodedSizeWithTag(4, value.videoRedPacketOrderId) + ProtoAdapter.STRING.encodedSizeWithTag(5, value.firstShowTime) + ProtoAdapter.INT32.encodedSizeWithTag(6, Integer.valueOf(value.videoRedPacketType)) + ProtoAdapter.STRING.encodedSizeWithTag(7, value.couponId) + ProtoAdapter.INT32.encodedSizeWithTag(8, Integer.valueOf(value.scope)) + ProtoAdapter.BOOL.encodedSizeWithTag(9, Boolean.valueOf(value.isVisible)) + value.unknownFields().size();
        }

        @Override
        public com.ss.ugc.aweme.TCVideoRedPacketStruct decode(ProtoReader reader) throws IOException {
            com.ss.ugc.aweme.TCVideoRedPacketStruct.Builder builder = new com.ss.ugc.aweme.TCVideoRedPacketStruct.Builder();
            // The token from beginMessage must be handed back to endMessage so the reader can
            // check that exactly the bounded length of this message was consumed.
            long token = reader.beginMessage();

            while(true) {
                int tag;
                while(true) {
                    // nextTag returns -1 once the end of this message's bytes is reached; that is
                    // the only exit from the loop.
                    tag = reader.nextTag();
                    if(tag == -1) {
                        reader.endMessage(token);
                        return builder.build();
                    }

                    // A tag that appears more than once simply overwrites the builder field, so
                    // the last occurrence wins.
                    switch(tag) {
                        case 1:
                            builder.video_red_packet_uri(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 2:
                            builder.video_red_packet_url(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 3:
                            builder.video_red_packet_id(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 4:
                            builder.video_red_packet_order_id(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 5:
                            builder.first_show_time(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 6:
                            builder.video_red_packet_type(ProtoAdapter.INT32.decode(reader));
                            break;
                        case 7:
                            builder.coupon_id(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 8:
                            builder.scope(ProtoAdapter.INT32.decode(reader));
                            break;
                        case 9:
                            builder.is_visible(ProtoAdapter.BOOL.decode(reader));
                            break;
                        default:
                            // An unrecognised tag is read in its raw wire form, according to the
                            // encoding that precedes it, and stored on the builder, so it survives
                            // a decode and re-encode unchanged instead of being dropped.
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                            builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
        }

        @Override
        public void encode(ProtoWriter writer, com.ss.ugc.aweme.TCVideoRedPacketStruct value) throws IOException {
            // Writes fields in ascending tag order; Wire skips null Strings, but the ints and the
            // flag are always written, even as 0 or false.
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.videoRedPacketUri);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.videoRedPacketUrl);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.videoRedPacketId);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.videoRedPacketOrderId);
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.firstShowTime);
            ProtoAdapter.INT32.encodeWithTag(writer, 6, Integer.valueOf(value.videoRedPacketType));
            ProtoAdapter.STRING.encodeWithTag(writer, 7, value.couponId);
            ProtoAdapter.INT32.encodeWithTag(writer, 8, Integer.valueOf(value.scope));
            ProtoAdapter.BOOL.encodeWithTag(writer, 9, Boolean.valueOf(value.isVisible));
            // Unknown fields are appended after all known fields, matching the size that
            // encodedSize adds last.
            writer.writeBytes(value.unknownFields());
        }
    }

    /**
     * Mutable staging area filled by decode or by callers; its field names follow the wire names
     * instead of the camelCase names of the message.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<com.ss.ugc.aweme.TCVideoRedPacketStruct, com.ss.ugc.aweme.TCVideoRedPacketStruct.Builder> {
        public String coupon_id;
        public String first_show_time;
        public boolean is_visible;
        public int scope;
        public String video_red_packet_id;
        public String video_red_packet_order_id;
        public int video_red_packet_type;
        public String video_red_packet_uri;
        public String video_red_packet_url;

        public com.ss.ugc.aweme.TCVideoRedPacketStruct.Builder coupon_id(String coupon_id) {
            this.coupon_id = coupon_id;
            return this;
        }

        public com.ss.ugc.aweme.TCVideoRedPacketStruct.Builder first_show_time(String first_show_time) {
            this.first_show_time = first_show_time;
            return this;
        }

        /**
         * A null argument is ignored and the previous value is kept, unlike the String setters,
         * which store null and so clear the field; scope and video_red_packet_type follow the same
         * rule.
         */
        public com.ss.ugc.aweme.TCVideoRedPacketStruct.Builder is_visible(Boolean is_visible) {
            if(is_visible == null) {
                return this;
            } else {
                this.is_visible =  is_visible;return this;
            }
        }

        public com.ss.ugc.aweme.TCVideoRedPacketStruct.Builder scope(Integer scope) {
            if(scope == null) {
                return this;
            } else {
                this.scope =  scope;return this;
            }
        }

        public com.ss.ugc.aweme.TCVideoRedPacketStruct.Builder video_red_packet_id(String video_red_packet_id) {
            this.video_red_packet_id = video_red_packet_id;
            return this;
        }

        public com.ss.ugc.aweme.TCVideoRedPacketStruct.Builder video_red_packet_order_id(String video_red_packet_order_id) {
            this.video_red_packet_order_id = video_red_packet_order_id;
            return this;
        }

        public com.ss.ugc.aweme.TCVideoRedPacketStruct.Builder video_red_packet_type(Integer video_red_packet_type) {
            if(video_red_packet_type == null) {
                return this;
            } else {
                this.video_red_packet_type =  video_red_packet_type;return this;
            }
        }

        public com.ss.ugc.aweme.TCVideoRedPacketStruct.Builder video_red_packet_uri(String video_red_packet_uri) {
            this.video_red_packet_uri = video_red_packet_uri;
            return this;
        }

        public com.ss.ugc.aweme.TCVideoRedPacketStruct.Builder video_red_packet_url(String video_red_packet_url) {
            this.video_red_packet_url = video_red_packet_url;
            return this;
        }

        @Override
        public com.ss.ugc.aweme.TCVideoRedPacketStruct build() {
            // Boxes the primitives only to fit the constructor's signature, which unboxes them
            // again; super.buildUnknownFields() gathers everything stored through addUnknownField
            // or addUnknownFields.
            return new com.ss.ugc.aweme.TCVideoRedPacketStruct(this.video_red_packet_uri, this.video_red_packet_url, this.video_red_packet_id, this.video_red_packet_order_id, this.first_show_time, Integer.valueOf(this.video_red_packet_type), this.coupon_id, Integer.valueOf(this.scope), Boolean.valueOf(this.is_visible), super.buildUnknownFields());
        }
    }
}

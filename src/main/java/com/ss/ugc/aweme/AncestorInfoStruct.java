/*
 * Holds three numeric identifiers as a protobuf message. Wire encodes and decodes it, and Gson
 * maps it by its snake_case JSON names. Values reach the object through the constructors or
 * through Builder, whose null-ignoring setters feed build(). The nested adapter reads tags into a
 * Builder and writes the three fields followed by any preserved unknown fields. The fields are
 * public and mutable, but hashCode caches its first result, so later changes are not reflected in
 * it.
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

public final class AncestorInfoStruct extends Message<AncestorInfoStruct, AncestorInfoStruct.Builder> {
  /**
   * Every constructor passes this adapter to Message, so the inherited serialization goes through
   * the nested adapter below.
   */
  public static final ProtoAdapter<AncestorInfoStruct> ADAPTER = new ProtoAdapter_AncestorInfoStruct();

  public static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @SerializedName("product_id")
  public int productId;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @SerializedName("gid")
  public long gid;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @SerializedName("uid")
  public long uid;

  public AncestorInfoStruct() {
    super(ADAPTER, ByteString.EMPTY);
  }

  /**
   * The arguments are boxed but the fields are primitive, so passing null throws
   * NullPointerException on unboxing. build() avoids this because it passes the Builder's
   * primitive fields.
   */
  public AncestorInfoStruct(Integer product_id, Long gid, Long uid) {
    this(product_id, gid, uid, ByteString.EMPTY);
  }

  /**
   * unknownFields holds the bytes of tags this class does not recognise, so they survive a decode
   * followed by an encode.
   */
  public AncestorInfoStruct(Integer product_id, Long gid, Long uid, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.productId = product_id;
    this.gid = gid;
    this.uid = uid;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Builder fields use snake_case names while the message fields are camelCase; each value is
    // copied across by its matching pair.
    builder.product_id = productId;
    builder.gid = gid;
    builder.uid = uid;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AncestorInfoStruct)) return false;
    AncestorInfoStruct o = (AncestorInfoStruct) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(productId, o.productId)
        && Internal.equals(gid, o.gid)
        && Internal.equals(uid, o.uid);
  }

  @Override
  public int hashCode() {
    // A value of 0 means the hash has not been computed yet, so a state whose hash really is 0 is
    // recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode() + Objects.hash(productId, gid, uid);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", product_id=").append(productId);
    builder.append(", gid=").append(gid);
    builder.append(", uid=").append(uid);
    // Each part starts with ", ", so replacing the first two characters gives, for productId 7,
    // gid 1 and uid 2, "AncestorInfoStruct{product_id=7, gid=1, uid=2}".
    return builder.replace(0, 2, "AncestorInfoStruct{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AncestorInfoStruct, Builder> {
    public int product_id;

    public long gid;

    public long uid;

    public Builder() {
      super();
    }

    public Builder product_id(Integer product_id) {
      // A null argument keeps the previous value, which is 0 for a new Builder.
      if (product_id == null) return this;
      this.product_id = product_id;
      return this;
    }

    public Builder gid(Long gid) {
      if (gid == null) return this;
      this.gid = gid;
      return this;
    }

    public Builder uid(Long uid) {
      if (uid == null) return this;
      this.uid = uid;
      return this;
    }

    @Override
    public AncestorInfoStruct build() {
      // buildUnknownFields returns whatever addUnknownField recorded during decode.
      return new AncestorInfoStruct(product_id, gid, uid, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_AncestorInfoStruct extends ProtoAdapter<AncestorInfoStruct> {
    public ProtoAdapter_AncestorInfoStruct() {
      super(FieldEncoding.LENGTH_DELIMITED, AncestorInfoStruct.class);
    }

    @Override
    public int encodedSize(AncestorInfoStruct value) {
      // Because the fields are primitives, no value is ever null, so all three tags are counted
      // even when they are zero. The result must match what encode writes.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.productId)
          + ProtoAdapter.INT64.encodedSizeWithTag(2, value.gid)
          + ProtoAdapter.INT64.encodedSizeWithTag(3, value.uid)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AncestorInfoStruct value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.productId);
      ProtoAdapter.INT64.encodeWithTag(writer, 2, value.gid);
      ProtoAdapter.INT64.encodeWithTag(writer, 3, value.uid);
      // Unknown fields are written back unchanged after the known tags.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AncestorInfoStruct decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of the bounds opened by beginMessage. If a tag repeats, the
      // later value overwrites the earlier one.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.product_id(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.gid(ProtoAdapter.INT64.decode(reader)); break;
          case 3: builder.uid(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            // An unrecognised tag is read with the adapter for its wire type, which moves the
            // reader past it and keeps the value.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // The token from beginMessage must be passed back here so the reader returns to the
      // enclosing message.
      reader.endMessage(token);
      return builder.build();
    }
  }
}

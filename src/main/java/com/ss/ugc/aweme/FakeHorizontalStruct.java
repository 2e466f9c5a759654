/*
 * Holds four double edges (top, bottom, left, right) and one boolean flag as a Wire protobuf
 * message, which Gson can also fill by the snake_case keys in the @SerializedName annotations.
 * Callers build instances through Builder and build(), or ADAPTER decodes bytes into a Builder and
 * builds from it. encodedSize and encode walk the same five tags in the same order and then append
 * the unknown-field bytes kept during decoding, so unrecognized tags survive a decode and
 * re-encode. equals, hashCode and toString read those same five fields, and equals and hashCode
 * also read the unknown bytes.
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

public final class FakeHorizontalStruct extends Message<FakeHorizontalStruct, FakeHorizontalStruct.Builder> {
  /**
   * One codec is handed to every instance through super(ADAPTER, ...), so all instances encode and
   * decode through the same adapter.
   */
  public static final ProtoAdapter<FakeHorizontalStruct> ADAPTER = new ProtoAdapter_FakeHorizontalStruct();

  public static final long serialVersionUID = 0L;

  @SerializedName("top")
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  public double top;

  @SerializedName("bottom")
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  public double bottom;

  @SerializedName("left")
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  public double left;

  @SerializedName("right")
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  public double right;

  @SerializedName("need_default_scale")
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public boolean needDefaultScale;

  /**
   * Leaves the doubles at 0.0 and the flag false, with no unknown fields; Gson can use this
   * constructor before setting fields by their serialized names.
   */
  public FakeHorizontalStruct() {
    super(ADAPTER, ByteString.EMPTY);
  }

  public FakeHorizontalStruct(Double top, Double bottom, Double left, Double right,
      Boolean need_default_scale) {
    this(top, bottom, left, right, need_default_scale, ByteString.EMPTY);
  }

  /**
   * Each boxed argument is unboxed into a primitive field, so passing null for any of them throws
   * NullPointerException.
   */
  public FakeHorizontalStruct(Double top, Double bottom, Double left, Double right,
      Boolean need_default_scale, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.top = top;
    this.bottom = bottom;
    this.left = left;
    this.right = right;
    this.needDefaultScale = need_default_scale;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.top = top;
    builder.bottom = bottom;
    builder.left = left;
    builder.right = right;
    builder.need_default_scale = needDefaultScale;
    // Copying the unknown fields keeps bytes from unrecognized tags across a newBuilder().build()
    // round trip.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FakeHorizontalStruct)) return false;
    FakeHorizontalStruct o = (FakeHorizontalStruct) other;
    // Internal.equals works on boxed values, so the doubles compare as Double.equals does: NaN
    // equals NaN, but 0.0 and -0.0 differ.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(top, o.top)
        && Internal.equals(bottom, o.bottom)
        && Internal.equals(left, o.left)
        && Internal.equals(right, o.right)
        && Internal.equals(needDefaultScale, o.needDefaultScale);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Zero means not yet computed, so the result is cached in the inherited field after the first
    // call. A hash that works out to 0 is recomputed on every call, and the cache is not refreshed
    // if a public field changes later.
    if (result == 0) {
      result = unknownFields().hashCode() + Objects.hash(top, bottom, left, right, needDefaultScale);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", top=").append(top);
    builder.append(", bottom=").append(bottom);
    builder.append(", left=").append(left);
    builder.append(", right=").append(right);
    builder.append(", need_default_scale=").append(needDefaultScale);
    // Each part begins with ", ", so replacing the first two characters turns ", top=1.0,
    // bottom=..." into "FakeHorizontalStruct{top=1.0, bottom=...}".
    return builder.replace(0, 2, "FakeHorizontalStruct{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<FakeHorizontalStruct, Builder> {
    public double top;

    public double bottom;

    public double left;

    public double right;

    public boolean need_default_scale;

    public Builder() {
    }

    /**
     * A null argument is ignored and the current value is kept, 0.0 in a fresh builder; the other
     * setters treat null the same way.
     */
    public Builder top(Double top) {
      if (top == null) {
        return this;
      }

      this.top = top;
      return this;
    }

    public Builder bottom(Double bottom) {
      if (bottom == null) {
        return this;
      }

      this.bottom = bottom;
      return this;
    }

    public Builder left(Double left) {
      if (left == null) {
        return this;
      }

      this.left = left;
      return this;
    }

    public Builder right(Double right) {
      if (right == null) {
        return this;
      }

      this.right = right;
      return this;
    }

    public Builder need_default_scale(Boolean need_default_scale) {
      if (need_default_scale == null) {
        return this;
      }

      this.need_default_scale = need_default_scale;
      return this;
    }

    @Override
    public FakeHorizontalStruct build() {
      // Builder fields are primitives, so no null reaches the constructor's unboxing; unknown
      // fields collected by addUnknownField are attached here.
      return new FakeHorizontalStruct(top, bottom, left, right, need_default_scale, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_FakeHorizontalStruct extends ProtoAdapter<FakeHorizontalStruct> {

    public ProtoAdapter_FakeHorizontalStruct() {
      super(FieldEncoding.LENGTH_DELIMITED, FakeHorizontalStruct.class);
    }

    @Override
    public int encodedSize(FakeHorizontalStruct value) {
      // The boxed primitives are never null, so every field is counted even when it is zero or
      // false. Each double takes 9 bytes (one key byte and eight data bytes) and the boolean takes
      // 2, giving 38 bytes plus any unknown fields. This sum must match what encode writes.
      return ProtoAdapter.DOUBLE.encodedSizeWithTag(1, value.top)
          + ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.bottom)
          + ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.left)
          + ProtoAdapter.DOUBLE.encodedSizeWithTag(4, value.right)
          + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.needDefaultScale)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FakeHorizontalStruct value) throws IOException {
      ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.top);
      ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.bottom);
      ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.left);
      ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.right);
      ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.needDefaultScale);
      // Unknown fields are written after tags 1 to 5, as raw bytes already in wire form.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FakeHorizontalStruct decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. A repeated tag calls its setter again, so
      // the last occurrence wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.top(ProtoAdapter.DOUBLE.decode(reader)); break;
          case 2: builder.bottom(ProtoAdapter.DOUBLE.decode(reader)); break;
          case 3: builder.left(ProtoAdapter.DOUBLE.decode(reader)); break;
          case 4: builder.right(ProtoAdapter.DOUBLE.decode(reader)); break;
          case 5: builder.need_default_scale(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            // Unrecognized tags are read with the raw adapter for their wire type and kept in the
            // builder, so encode can write them back.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // The token from beginMessage closes this message, which leaves the reader positioned after
      // it.
      reader.endMessage(token);
      return builder.build();
    }
  }
}

/*
 * Holds one time span in milliseconds, made of a start offset and a duration, readable from JSON
 * through Gson keys and from protobuf through the Wire ADAPTER. Decoding fills a Builder whose
 * setters ignore nulls and then builds the message. Encoding writes both numbers under tags 1 and
 * 2, followed by any unrecognised fields kept from decoding. Both fields are primitive longs, so
 * an absent value reads as 0 rather than null.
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

public final class ChorusStruct extends Message<ChorusStruct, ChorusStruct.Builder> {
  public static final ProtoAdapter<ChorusStruct> ADAPTER = new ProtoAdapter_ChorusStruct();

  public static final long serialVersionUID = 0L;

  /**
   * When tag 1 is absent from the input, build passes the builder's default 0 here, and no
   * missing-field exception is raised. The same holds for duration_ms.
   */
  @SerializedName("start_ms")
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED
  )
  public long startMs;

  @SerializedName("duration_ms")
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED
  )
  public long durationMs;

  public ChorusStruct() {
    super(ADAPTER, ByteString.EMPTY);
  }

  public ChorusStruct(Long start_ms, Long duration_ms) {
    this(start_ms, duration_ms, ByteString.EMPTY);
  }

  public ChorusStruct(Long start_ms, Long duration_ms, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.startMs = start_ms;
    this.durationMs = duration_ms;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.start_ms = startMs;
    builder.duration_ms = durationMs;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ChorusStruct)) return false;
    ChorusStruct o = (ChorusStruct) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(startMs, o.startMs)
        && Internal.equals(durationMs, o.durationMs);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Unlike the multiply-by-37 scheme in ChallengeCardStruct, the unknown-field hash is added
      // to Objects.hash of the two boxed longs. 0 still means the value is not yet cached.
      result = unknownFields().hashCode() + Objects.hash(startMs, durationMs);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Both values are always printed, so the ', ' prefix replaced below always exists. A start of
    // 500 and a duration of 2000 give 'ChorusStruct{start_ms=500, duration_ms=2000}'.
    builder.append(", start_ms=").append(startMs);
    builder.append(", duration_ms=").append(durationMs);
    return builder.replace(0, 2, "ChorusStruct{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ChorusStruct, Builder> {
    public long start_ms;

    public long duration_ms;

    public Builder() {
    }

    /**
     * A null argument leaves the current value untouched, so the primitive field never has to
     * unbox null. duration_ms behaves the same way.
     */
    public Builder start_ms(Long start_ms) {
      if (start_ms == null) {
        return this;
      }
      this.start_ms = start_ms;
      return this;
    }

    public Builder duration_ms(Long duration_ms) {
      if (duration_ms == null) {
        return this;
      }
      this.duration_ms = duration_ms;
      return this;
    }

    @Override
    public ChorusStruct build() {
      return new ChorusStruct(start_ms, duration_ms, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_ChorusStruct extends ProtoAdapter<ChorusStruct> {
    public ProtoAdapter_ChorusStruct() {
      super(FieldEncoding.LENGTH_DELIMITED, ChorusStruct.class);
    }

    @Override
    public int encodedSize(ChorusStruct value) {
      // The boxed longs are never null, so both tags are always sized and written, even when 0. A
      // value of 0 costs one key byte plus one varint byte, while a negative value takes ten
      // varint bytes.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.startMs)
          + ProtoAdapter.INT64.encodedSizeWithTag(2, value.durationMs)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ChorusStruct value) throws IOException {
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.startMs);
      ProtoAdapter.INT64.encodeWithTag(writer, 2, value.durationMs);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ChorusStruct decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag returns -1. A repeated tag keeps the last value, and an unrecognised
      // tag is decoded with its wire type's raw adapter and saved as an unknown field.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.start_ms(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.duration_ms(ProtoAdapter.INT64.decode(reader)); break;
          default: {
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
}

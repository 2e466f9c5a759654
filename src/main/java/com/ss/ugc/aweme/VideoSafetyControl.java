/*
 * Carries a boolean flag and an integer level, converting them between protobuf tags 1 and 2
 * through Wire and snake_case JSON names through Gson. decode feeds each known tag into a Builder
 * whose setters ignore null, and build() passes the builder's primitive values plus the preserved
 * unknown fields to the full constructor. Both fields are primitives, so an absent field decodes
 * as false or 0 and cannot be told apart from an explicit false or 0. newBuilder copies a message
 * into a Builder, and encode writes both fields and then the preserved unknown bytes.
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

public final class VideoSafetyControl extends Message<VideoSafetyControl, VideoSafetyControl.Builder> {
  public static final ProtoAdapter<VideoSafetyControl> ADAPTER = new ProtoAdapter_VideoSafetyControl();

  public static final long serialVersionUID = 0L;

  @SerializedName("need_play_check")
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public boolean needPlayCheck;

  @SerializedName("potential_risk_level")
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public int potentialRiskLevel;

  public VideoSafetyControl() {
    super(ADAPTER, ByteString.EMPTY);
  }

  /**
   * The boxed parameters are unboxed into the primitive fields; build() supplies them from the
   * builder's primitives, so that path never passes null.
   */
  public VideoSafetyControl(Boolean needPlayCheck, Integer potentialRiskLevel) {
    this(needPlayCheck, potentialRiskLevel, ByteString.EMPTY);
  }

  public VideoSafetyControl(Boolean needPlayCheck, Integer potentialRiskLevel, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.needPlayCheck = needPlayCheck;
    this.potentialRiskLevel = potentialRiskLevel;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Builder fields use the snake_case names while the message fields are camelCase, so adding a
    // field means touching both sets of names, this copy and build().
    builder.need_play_check = needPlayCheck;
    builder.potential_risk_level = potentialRiskLevel;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof VideoSafetyControl)) return false;
    VideoSafetyControl o = (VideoSafetyControl) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(needPlayCheck, o.needPlayCheck)
        && Internal.equals(potentialRiskLevel, o.potentialRiskLevel);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Objects.hash boxes the two primitives; as in the other messages, 0 marks a hash not yet
      // computed.
      result = unknownFields().hashCode() + Objects.hash(needPlayCheck, potentialRiskLevel);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Primitives cannot be null, so both entries are always printed and the leading ", " removed
    // by replace is always there: false and 3 give "VideoSafetyControl{need_play_check=false,
    // potential_risk_level=3}".
    builder.append(", need_play_check=").append(needPlayCheck);
    builder.append(", potential_risk_level=").append(potentialRiskLevel);
    return builder.replace(0, 2, "VideoSafetyControl{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<VideoSafetyControl, Builder> {
    public boolean need_play_check;

    public int potential_risk_level;

    public Builder() {
    }

    public Builder need_play_check(Boolean need_play_check) {
      // A null argument keeps the current value, false by default, instead of clearing it; decode
      // relies on this only in that it never passes null for a present tag.
      if (need_play_check == null) {
        return this;
      }
      this.need_play_check = need_play_check;
      return this;
    }

    public Builder potential_risk_level(Integer potential_risk_level) {
      if (potential_risk_level == null) {
        return this;
      }
      this.potential_risk_level = potential_risk_level;
      return this;
    }

    @Override
    public VideoSafetyControl build() {
      return new VideoSafetyControl(need_play_check, potential_risk_level, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_VideoSafetyControl extends ProtoAdapter<VideoSafetyControl> {
    public ProtoAdapter_VideoSafetyControl() {
      super(FieldEncoding.LENGTH_DELIMITED, VideoSafetyControl.class);
    }

    @Override
    public int encodedSize(VideoSafetyControl value) {
      // The primitives are boxed and never null, so both fields are passed in even at false or 0:
      // true and level 5 each take one key byte and one varint byte, 4 bytes before unknown
      // fields, while a negative level takes a ten-byte varint under protobuf's int32 encoding.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.needPlayCheck)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.potentialRiskLevel)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, VideoSafetyControl value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.needPlayCheck);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.potentialRiskLevel);
      // Unknown bytes go after the known fields, matching the sum above; encodedSize and encode
      // must stay in step field for field.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public VideoSafetyControl decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.need_play_check(ProtoAdapter.BOOL.decode(reader)); break;
          case 2: builder.potential_risk_level(ProtoAdapter.INT32.decode(reader)); break;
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

/*
 * Carries three boolean flags, two ints, a string and an optional nested RapidPopWindowStruct, and
 * converts them to and from the protobuf wire format with Wire; Gson maps the same fields to
 * snake_case JSON names. Instances come from the constructors, from the Builder, or from
 * ProtoAdapter_RapidRedPacketStruct.decode, which reads tags into a Builder and builds at the end;
 * newBuilder goes the other way. The nested value at tag 5 is sized, encoded and decoded by
 * delegating to RapidPopWindowStruct.ADAPTER, so any change to that class's format carries into
 * this one. Unrecognised tags are kept as unknown fields and written again after the known ones.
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

public final class RapidRedPacketStruct extends Message<RapidRedPacketStruct, RapidRedPacketStruct.Builder> {
  /**
   * Single adapter handed to Message by every constructor and used for all encoding and decoding
   * of this type.
   */
  public static final ProtoAdapter<RapidRedPacketStruct> ADAPTER = new ProtoAdapter_RapidRedPacketStruct();

  public static final long serialVersionUID = 0L;

  /**
   * Primitive boolean, so it is never null: encode always writes tag 1, false included, and
   * toString always prints it; the other boolean and int fields behave the same way.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @SerializedName("top_red_packet")
  public boolean topRedPacket;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @SerializedName("alert_red_packet_second")
  public int alertRedPacketSecond;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @SerializedName("red_packet_guide")
  public boolean redPacketGuide;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @SerializedName("welfare_guide")
  public boolean welfareGuide;

  /**
   * The only message-typed field and the only one besides pop_up_source that may be null; when it
   * is null, nothing is written for tag 5 and toString leaves it out.
   */
  @WireField(
      tag = 5,
      adapter = "com.ss.ugc.aweme.RapidPopWindowStruct#ADAPTER"
  )
  @SerializedName("welfare_guide_info")
  public RapidPopWindowStruct welfareGuideInfo;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @SerializedName("video_type")
  public int videoType;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @SerializedName("pop_up_source")
  public String popUpSource;

  public RapidRedPacketStruct() {
    super(ADAPTER, ByteString.EMPTY);
  }

  /**
   * Builds an instance with no unknown fields; every Boolean and Integer argument must be
   * non-null, because the delegated constructor unboxes it into a primitive field, while
   * welfare_guide_info and pop_up_source may be null.
   */
  public RapidRedPacketStruct(Boolean top_red_packet, Integer alert_red_packet_second,
      Boolean red_packet_guide, Boolean welfare_guide, RapidPopWindowStruct welfare_guide_info,
      Integer video_type, String pop_up_source) {
    this(top_red_packet, alert_red_packet_second, red_packet_guide, welfare_guide, welfare_guide_info, video_type, pop_up_source, ByteString.EMPTY);
  }

  public RapidRedPacketStruct(Boolean top_red_packet, Integer alert_red_packet_second,
      Boolean red_packet_guide, Boolean welfare_guide, RapidPopWindowStruct welfare_guide_info,
      Integer video_type, String pop_up_source, ByteString unknownFields) {
    // Message keeps the unknown fields, which encode appends and equals and hashCode compare.
    super(ADAPTER, unknownFields);
    this.topRedPacket = top_red_packet;
    this.alertRedPacketSecond = alert_red_packet_second;
    this.redPacketGuide = red_packet_guide;
    this.welfareGuide = welfare_guide;
    this.welfareGuideInfo = welfare_guide_info;
    this.videoType = video_type;
    this.popUpSource = pop_up_source;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.top_red_packet = topRedPacket;
    builder.alert_red_packet_second = alertRedPacketSecond;
    builder.red_packet_guide = redPacketGuide;
    builder.welfare_guide = welfareGuide;
    // Only the reference is copied, so the builder and this instance share one
    // RapidPopWindowStruct object, and changing its public fields through either one is seen by
    // both.
    builder.welfare_guide_info = welfareGuideInfo;
    builder.video_type = videoType;
    builder.pop_up_source = popUpSource;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RapidRedPacketStruct)) return false;
    RapidRedPacketStruct o = (RapidRedPacketStruct) other;
    // The nested struct is compared through RapidPopWindowStruct.equals, so its own unknown fields
    // affect the result as well.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(topRedPacket, o.topRedPacket)
        && Internal.equals(alertRedPacketSecond, o.alertRedPacketSecond)
        && Internal.equals(redPacketGuide, o.redPacketGuide)
        && Internal.equals(welfareGuide, o.welfareGuide)
        && Internal.equals(welfareGuideInfo, o.welfareGuideInfo)
        && Internal.equals(videoType, o.videoType)
        && Internal.equals(popUpSource, o.popUpSource);
  }

  @Override
  public int hashCode() {
    // Uses the cache field inherited from Message, where 0 means not yet computed; the nested
    // struct contributes its own hashCode through Objects.hash.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode() + Objects.hash(topRedPacket, alertRedPacketSecond, redPacketGuide,
          welfareGuide, welfareGuideInfo, videoType, popUpSource);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // top_red_packet is always appended first, so replace(0, 2, ...) always strips its leading ",
    // "; with every field at its default the result is RapidRedPacketStruct{top_red_packet=false,
    // alert_red_packet_second=0, red_packet_guide=false, welfare_guide=false, video_type=0}.
    builder.append(", top_red_packet=").append(topRedPacket);
    builder.append(", alert_red_packet_second=").append(alertRedPacketSecond);
    builder.append(", red_packet_guide=").append(redPacketGuide);
    builder.append(", welfare_guide=").append(welfareGuide);
    // Appending the nested struct calls its toString, so it prints inline as
    // RapidPopWindowStruct{...}.
    if (welfareGuideInfo != null) builder.append(", welfare_guide_info=").append(welfareGuideInfo);
    builder.append(", video_type=").append(videoType);
    if (popUpSource != null) builder.append(", pop_up_source=").append(popUpSource);
    return builder.replace(0, 2, "RapidRedPacketStruct{").append('}').toString();
  }

  /**
   * Mutable counterpart filled by decode or by callers; fields start as false, 0 or null until a
   * setter runs.
   */
  public static final class Builder extends Message.Builder<RapidRedPacketStruct, Builder> {
    public boolean top_red_packet;

    public int alert_red_packet_second;

    public boolean red_packet_guide;

    public boolean welfare_guide;

    public RapidPopWindowStruct welfare_guide_info;

    public int video_type;

    public String pop_up_source;

    public Builder() {
    }

    /**
     * A null argument leaves the earlier value in place; the other Boolean and Integer setters do
     * the same, because their primitive fields cannot be set to null.
     */
    public Builder top_red_packet(Boolean top_red_packet) {
      if (top_red_packet == null) {
        return this;
      }
      this.top_red_packet = top_red_packet;
      return this;
    }

    public Builder alert_red_packet_second(Integer alert_red_packet_second) {
      if (alert_red_packet_second == null) {
        return this;
      }
      this.alert_red_packet_second = alert_red_packet_second;
      return this;
    }

    public Builder red_packet_guide(Boolean red_packet_guide) {
      if (red_packet_guide == null) {
        return this;
      }
      this.red_packet_guide = red_packet_guide;
      return this;
    }

    public Builder welfare_guide(Boolean welfare_guide) {
      if (welfare_guide == null) {
        return this;
      }
      this.welfare_guide = welfare_guide;
      return this;
    }

    /**
     * Unlike the primitive setters, null is accepted here and clears the nested value.
     */
    public Builder welfare_guide_info(RapidPopWindowStruct welfare_guide_info) {
      this.welfare_guide_info = welfare_guide_info;
      return this;
    }

    public Builder video_type(Integer video_type) {
      if (video_type == null) {
        return this;
      }
      this.video_type = video_type;
      return this;
    }

    public Builder pop_up_source(String pop_up_source) {
      this.pop_up_source = pop_up_source;
      return this;
    }

    @Override
    public RapidRedPacketStruct build() {
      // buildUnknownFields carries the bytes collected by addUnknownField into the new instance.
      return new RapidRedPacketStruct(top_red_packet, alert_red_packet_second, red_packet_guide, welfare_guide, welfare_guide_info, video_type, pop_up_source, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_RapidRedPacketStruct extends ProtoAdapter<RapidRedPacketStruct> {
    public ProtoAdapter_RapidRedPacketStruct() {
      // LENGTH_DELIMITED lets this message be nested in another as a length prefix followed by its
      // bytes.
      super(FieldEncoding.LENGTH_DELIMITED, RapidRedPacketStruct.class);
    }

    @Override
    public int encodedSize(RapidRedPacketStruct value) {
      // Must count exactly what encode writes; the tag 5 term includes the nested message's length
      // prefix and its encodedSize, so it stays in step with RapidPopWindowStruct.ADAPTER.
      return BOOL.encodedSizeWithTag(1, value.topRedPacket)
          + INT32.encodedSizeWithTag(2, value.alertRedPacketSecond)
          + BOOL.encodedSizeWithTag(3, value.redPacketGuide)
          + BOOL.encodedSizeWithTag(4, value.welfareGuide)
          + RapidPopWindowStruct.ADAPTER.encodedSizeWithTag(5, value.welfareGuideInfo)
          + INT32.encodedSizeWithTag(6, value.videoType)
          + STRING.encodedSizeWithTag(7, value.popUpSource)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RapidRedPacketStruct value) throws IOException {
      BOOL.encodeWithTag(writer, 1, value.topRedPacket);
      INT32.encodeWithTag(writer, 2, value.alertRedPacketSecond);
      BOOL.encodeWithTag(writer, 3, value.redPacketGuide);
      BOOL.encodeWithTag(writer, 4, value.welfareGuide);
      RapidPopWindowStruct.ADAPTER.encodeWithTag(writer, 5, value.welfareGuideInfo);
      INT32.encodeWithTag(writer, 6, value.videoType);
      STRING.encodeWithTag(writer, 7, value.popUpSource);
      // Unknown fields are written last, after known tags 1 to 7, so re-encoding a decoded message
      // keeps them.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RapidRedPacketStruct decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage has to be handed back to endMessage after the loop; nextTag
      // returns -1 when this message's bytes run out.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.top_red_packet(BOOL.decode(reader)); break;
          case 2: builder.alert_red_packet_second(INT32.decode(reader)); break;
          case 3: builder.red_packet_guide(BOOL.decode(reader)); break;
          case 4: builder.welfare_guide(BOOL.decode(reader)); break;
          // The nested adapter reads the length-delimited bytes of tag 5; a second tag 5 replaces
          // the first value instead of merging with it.
          case 5: builder.welfare_guide_info(RapidPopWindowStruct.ADAPTER.decode(reader)); break;
          case 6: builder.video_type(INT32.decode(reader)); break;
          case 7: builder.pop_up_source(STRING.decode(reader)); break;
          default: {
            // For a tag outside 1 to 7, the wire type is peeked and the value is read raw, then
            // stored with its tag so that encode can write it back.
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

/*
 * Carries four string fields and one long delay value as a Wire protobuf message with matching
 * Gson names, tags 1 to 5. Values go through the Builder's setters into build(), which passes them
 * with the collected unknown fields to the full constructor; newBuilder() copies them the other
 * way. The nested adapter decodes each known tag through those same setters, keeps other tags as
 * unknown fields, and encodes the five fields in tag order followed by the unknown bytes.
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

public final class TC21InteractiveVideoStruct extends Message<TC21InteractiveVideoStruct, TC21InteractiveVideoStruct.Builder> {
  public static final ProtoAdapter<TC21InteractiveVideoStruct> ADAPTER = new ProtoAdapter_TC21InteractiveVideoStruct();

  public static final long serialVersionUID = 0L;

  @SerializedName("activity_id")
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String activityId;

  @SerializedName("schema_url")
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String schemaUrl;

  @SerializedName("show_delay_time")
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public long showDelayTime;

  @SerializedName("tag_text")
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String tagText;

  @SerializedName("extra")
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String extra;

  public TC21InteractiveVideoStruct() {
    // Leaves every string null and showDelayTime at 0.
    super(ADAPTER, ByteString.EMPTY);
  }

  public TC21InteractiveVideoStruct(String activity_id, String schema_url, Long show_delay_time,
      String tag_text, String extra) {
    this(activity_id, schema_url, show_delay_time, tag_text, extra, ByteString.EMPTY);
  }

  public TC21InteractiveVideoStruct(String activity_id, String schema_url, Long show_delay_time,
      String tag_text, String extra, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.activityId = activity_id;
    this.schemaUrl = schema_url;
    // show_delay_time must be non-null here: assigning it to the long field unboxes it, and a null
    // throws NullPointerException.
    this.showDelayTime = show_delay_time;
    this.tagText = tag_text;
    this.extra = extra;
  }

  public TC21InteractiveVideoStruct.Builder newBuilder() {
    TC21InteractiveVideoStruct.Builder builder = new TC21InteractiveVideoStruct.Builder();
    // Copies plain field values; strings are immutable, so builder and message can share them.
    builder.activity_id = activityId;
    builder.schema_url = schemaUrl;
    builder.show_delay_time = showDelayTime;
    builder.tag_text = tagText;
    builder.extra = extra;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TC21InteractiveVideoStruct)) return false;
    TC21InteractiveVideoStruct o = (TC21InteractiveVideoStruct) other;
    // showDelayTime is boxed for Internal.equals, so two messages with delay 5 compare equal by
    // value.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(activityId, o.activityId)
        && Internal.equals(schemaUrl, o.schemaUrl)
        && Internal.equals(showDelayTime, o.showDelayTime)
        && Internal.equals(tagText, o.tagText)
        && Internal.equals(extra, o.extra);
  }

  @Override
  public int hashCode() {
    // Computed once and kept in the inherited hashCode field; a sum of exactly 0 is recomputed on
    // every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode() + Objects.hash(activityId, schemaUrl, showDelayTime, tagText, extra);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (activityId != null) builder.append(", activity_id=").append(activityId);
    if (schemaUrl != null) builder.append(", schema_url=").append(schemaUrl);
    // The delay is a primitive long, so it is printed even when 0; this also guarantees a leading
    // ", " for the replace below to remove, e.g. a message with only the delay 0 prints
    // TC21InteractiveVideoStruct{show_delay_time=0}.
    builder.append(", show_delay_time=").append(showDelayTime);
    if (tagText != null) builder.append(", tag_text=").append(tagText);
    if (extra != null) builder.append(", extra=").append(extra);
    return builder.replace(0, 2, "TC21InteractiveVideoStruct{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<TC21InteractiveVideoStruct, TC21InteractiveVideoStruct.Builder> {
    public String activity_id;

    public String schema_url;

    /**
     * Stays 0 until a non-null value is set.
     */
    public long show_delay_time;

    public String tag_text;

    public String extra;

    public Builder() {
    }

    public Builder activity_id(String activity_id) {
      this.activity_id = activity_id;
      return this;
    }

    public Builder schema_url(String schema_url) {
      this.schema_url = schema_url;
      return this;
    }

    public Builder show_delay_time(Long show_delay_time) {
      // A null argument leaves the current value in place, so setting null after 5 keeps 5 rather
      // than resetting to 0.
      if (show_delay_time == null) {
        return this;
      } else {
        this.show_delay_time = show_delay_time;
        return this;
      }
    }

    public Builder tag_text(String tag_text) {
      this.tag_text = tag_text;
      return this;
    }

    public Builder extra(String extra) {
      this.extra = extra;
      return this;
    }

    @Override
    public TC21InteractiveVideoStruct build() {
      // The primitive delay is autoboxed into the Long parameter, so the constructor's unboxing
      // never sees null on this path.
      return new TC21InteractiveVideoStruct(activity_id, schema_url, show_delay_time, tag_text, extra, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_TC21InteractiveVideoStruct extends ProtoAdapter<TC21InteractiveVideoStruct> {
    public ProtoAdapter_TC21InteractiveVideoStruct() {
      super(FieldEncoding.LENGTH_DELIMITED, TC21InteractiveVideoStruct.class);
    }

    @Override
    public int encodedSize(TC21InteractiveVideoStruct value) {
      // Sums the tagged sizes of the five fields plus the raw unknown bytes; the long delay is
      // boxed for the INT64 call.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.activityId)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.schemaUrl)
          + ProtoAdapter.INT64.encodedSizeWithTag(3, value.showDelayTime)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.tagText)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.extra)
          + value.unknownFields().size();
    }

    @Override
    public TC21InteractiveVideoStruct decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag() returns -1 at the message end; when a tag repeats, its setter
      // overwrites, so the last occurrence wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.activity_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.schema_url(ProtoAdapter.STRING.decode(reader)); break;
          // INT64 decodes the varint into a Long, which the setter stores into the primitive
          // field.
          case 3: builder.show_delay_time(ProtoAdapter.INT64.decode(reader)); break;
          case 4: builder.tag_text(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.extra(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            // Unrecognized tags are kept with their wire encoding so they survive a decode
            // followed by an encode.
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public void encode(ProtoWriter writer, TC21InteractiveVideoStruct value) throws IOException {
      // Writes fields in tag order 1 to 5, then the preserved unknown bytes, matching the size
      // computed in encodedSize.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.activityId);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.schemaUrl);
      ProtoAdapter.INT64.encodeWithTag(writer, 3, value.showDelayTime);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.tagText);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.extra);
      writer.writeBytes(value.unknownFields());
    }
  }
}

/*
 * Carries display settings as a Wire protobuf message that Gson can also map by the SerializedName
 * keys: three strings, a nested LynxRawDataStruct and three numbers. The nested adapter writes
 * tags 1 to 7 in order and then any unknown bytes. Decode reads tags in whatever order they arrive
 * into a Builder, and build then creates the instance. The three numeric fields are primitives, so
 * unlike the others they are never null: they default to 0, are never skipped as null when
 * encoding, and always appear in toString.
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

public final class LiveAppointmentStruct extends Message<LiveAppointmentStruct, LiveAppointmentStruct.Builder> {
  /**
   * Shared adapter instance; every constructor hands it to Message, which uses it for
   * serialization.
   */
  public static final ProtoAdapter<LiveAppointmentStruct> ADAPTER = new ProtoAdapter_LiveAppointmentStruct();

  public static final long serialVersionUID = 0L;

  @SerializedName("web_url")
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String webUrl;

  @SerializedName("type")
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String type;

  /**
   * Nested message that LynxRawDataStruct.ADAPTER sizes, writes and reads under tag 3.
   */
  @SerializedName("lynx_raw_data")
  @WireField(
      tag = 3,
      adapter = "com.ss.ugc.aweme.LynxRawDataStruct#ADAPTER"
  )
  public LynxRawDataStruct lynxRawData;

  @SerializedName("template_url")
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String templateUrl;

  @SerializedName("show_button_seconds")
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public int showButtonSeconds;

  @SerializedName("position")
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public int position;

  @SerializedName("button_style")
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public long buttonStyle;

  /**
   * Leaves the strings and the nested struct null, the three numbers at 0, and no unknown bytes.
   */
  public LiveAppointmentStruct() {
    super(ADAPTER, ByteString.EMPTY);
  }

  public LiveAppointmentStruct(String web_url, String type, LynxRawDataStruct lynx_raw_data, String template_url, Integer show_button_seconds, Integer position, Long button_style) {
    this(web_url, type, lynx_raw_data, template_url, show_button_seconds, position, button_style, ByteString.EMPTY);
  }

  /**
   * show_button_seconds, position and button_style are unboxed into primitive fields here, so
   * passing null for any of them throws NullPointerException, and build never does because it
   * passes the builder's primitives.
   */
  public LiveAppointmentStruct(String web_url, String type, LynxRawDataStruct lynx_raw_data, String template_url, Integer show_button_seconds, Integer position, Long button_style, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.webUrl = web_url;
    this.type = type;
    this.lynxRawData = lynx_raw_data;
    this.templateUrl = template_url;
    this.showButtonSeconds = show_button_seconds;
    this.position = position;
    this.buttonStyle = button_style;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.web_url = this.webUrl;
    builder.type = this.type;
    builder.lynx_raw_data = this.lynxRawData;
    builder.template_url = this.templateUrl;
    builder.show_button_seconds = this.showButtonSeconds;
    builder.position = this.position;
    builder.button_style = this.buttonStyle;
    // Carrying the unknown bytes over means a rebuilt message still re-emits tags it could not
    // parse.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LiveAppointmentStruct)) return false;
    LiveAppointmentStruct o = (LiveAppointmentStruct) other;
    // Internal.equals receives the primitive fields boxed, so they compare by value like the
    // object fields, and the unknown bytes must match too.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(webUrl, o.webUrl)
        && Internal.equals(type, o.type)
        && Internal.equals(lynxRawData, o.lynxRawData)
        && Internal.equals(templateUrl, o.templateUrl)
        && Internal.equals(showButtonSeconds, o.showButtonSeconds)
        && Internal.equals(position, o.position)
        && Internal.equals(buttonStyle, o.buttonStyle);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
    // real hash of 0 is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode()
          + Objects.hash(webUrl, type, lynxRawData, templateUrl, showButtonSeconds, position, buttonStyle);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (webUrl != null) builder.append(", web_url=").append(webUrl);
    if (type != null) builder.append(", type=").append(type);
    if (lynxRawData != null) builder.append(", lynx_raw_data=").append(lynxRawData);
    if (templateUrl != null) builder.append(", template_url=").append(templateUrl);
    // The numbers are appended unconditionally, so the builder is never empty and the replace
    // below always swaps the leading ", ": with only position 2 set, the result is
    // "LiveAppointmentStruct{show_button_seconds=0, position=2, button_style=0}".
    builder.append(", show_button_seconds=").append(showButtonSeconds);
    builder.append(", position=").append(position);
    builder.append(", button_style=").append(buttonStyle);
    return builder.replace(0, 2, "LiveAppointmentStruct{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<LiveAppointmentStruct, Builder> {
    public String web_url;

    public String type;

    public LynxRawDataStruct lynx_raw_data;

    public String template_url;

    public int show_button_seconds;

    public int position;

    public long button_style;

    /**
     * Strings and the nested struct start null and the numbers start at 0, which is what build
     * passes for anything not set.
     */
    public Builder() {
    }

    public Builder web_url(String web_url) {
      this.web_url = web_url;
      return this;
    }

    public Builder type(String type) {
      this.type = type;
      return this;
    }

    public Builder lynx_raw_data(LynxRawDataStruct lynx_raw_data) {
      this.lynx_raw_data = lynx_raw_data;
      return this;
    }

    public Builder template_url(String template_url) {
      this.template_url = template_url;
      return this;
    }

    public Builder show_button_seconds(Integer show_button_seconds) {
      // A null argument keeps the current value instead of unboxing, so calling
      // show_button_seconds(null) after show_button_seconds(5) leaves 5.
      if (show_button_seconds == null) {
        return this;
      }
      this.show_button_seconds = show_button_seconds;
      return this;
    }

    public Builder position(Integer position) {
      // Same rule as show_button_seconds: null leaves position unchanged.
      if (position == null) {
        return this;
      }
      this.position = position;
      return this;
    }

    public Builder button_style(Long button_style) {
      // Same rule as the other numeric setters: null leaves button_style unchanged.
      if (button_style == null) {
        return this;
      }
      this.button_style = button_style;
      return this;
    }

    @Override
    public LiveAppointmentStruct build() {
      return new LiveAppointmentStruct(web_url, type, lynx_raw_data, template_url, show_button_seconds, position, button_style, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_LiveAppointmentStruct extends ProtoAdapter<LiveAppointmentStruct> {
    public ProtoAdapter_LiveAppointmentStruct() {
      super(FieldEncoding.LENGTH_DELIMITED, LiveAppointmentStruct.class);
    }

    @Override
    public int encodedSize(LiveAppointmentStruct value) {
      // Null strings and a null nested struct add zero bytes, while each number adds a tag byte
      // plus its varint. Position 2 at tag 6 takes 2 bytes, and a negative INT32 takes ten value
      // bytes, like INT64.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.webUrl)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.type)
          + LynxRawDataStruct.ADAPTER.encodedSizeWithTag(3, value.lynxRawData)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.templateUrl)
          + ProtoAdapter.INT32.encodedSizeWithTag(5, value.showButtonSeconds)
          + ProtoAdapter.INT32.encodedSizeWithTag(6, value.position)
          + ProtoAdapter.INT64.encodedSizeWithTag(7, value.buttonStyle)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LiveAppointmentStruct value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.webUrl);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.type);
      // Delegates to the nested struct's own adapter, which writes it length-delimited under tag
      // 3.
      LynxRawDataStruct.ADAPTER.encodeWithTag(writer, 3, value.lynxRawData);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.templateUrl);
      ProtoAdapter.INT32.encodeWithTag(writer, 5, value.showButtonSeconds);
      ProtoAdapter.INT32.encodeWithTag(writer, 6, value.position);
      ProtoAdapter.INT64.encodeWithTag(writer, 7, value.buttonStyle);
      // Unknown fields go after the known ones, in the raw form they were read in.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LiveAppointmentStruct decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bounds, and a repeated tag overwrites the
      // earlier value through its setter.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.web_url(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.type(ProtoAdapter.STRING.decode(reader)); break;
          // The nested adapter reads only within the nested message's length, then control returns
          // to this loop.
          case 3: builder.lynx_raw_data(LynxRawDataStruct.ADAPTER.decode(reader)); break;
          case 4: builder.template_url(ProtoAdapter.STRING.decode(reader)); break;
          // INT32 decode yields a non-null Integer, so the builder's null guard never triggers on
          // this path.
          case 5: builder.show_button_seconds(ProtoAdapter.INT32.decode(reader)); break;
          case 6: builder.position(ProtoAdapter.INT32.decode(reader)); break;
          case 7: builder.button_style(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            // Any tag other than 1 to 7 is read by its wire type and kept in the builder, so it
            // survives a re-encode.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Must be given the token from beginMessage so the reader leaves this message's scope.
      reader.endMessage(token);
      // build passes the collected unknown bytes into the new instance alongside the decoded
      // fields.
      return builder.build();
    }
  }
}

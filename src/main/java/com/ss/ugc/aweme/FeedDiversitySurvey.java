/*
 * Holds two strings, a schema and raw data, plus an integer style value as a Wire protobuf
 * message, which Gson can also fill by its @SerializedName keys. Instances come from
 * Builder.build() or from ADAPTER.decode, which feeds each known tag into a Builder and keeps
 * unknown tags as raw values. encode writes tags 1 to 3 in order and then the unknown bytes,
 * matching the byte count that encodedSize reports.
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

public final class FeedDiversitySurvey extends Message<FeedDiversitySurvey, FeedDiversitySurvey.Builder> {
  /**
   * Every instance receives this adapter through its super constructor.
   */
  public static final ProtoAdapter<FeedDiversitySurvey> ADAPTER = new ProtoAdapter_FeedDiversitySurvey();

  public static final long serialVersionUID = 0L;

  /**
   * The annotation labels this field REQUIRED, but build() passes the field through unchanged, so
   * a decoded message that lacks tag 1 has a null lynxSchema.
   */
  @SerializedName("lynx_schema")
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public String lynxSchema;

  @SerializedName("raw_data")
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public String rawData;

  @SerializedName("style_type")
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public int styleType;

  /**
   * Both strings start null and styleType 0, with no unknown fields; Gson can use this constructor
   * before setting fields.
   */
  public FeedDiversitySurvey() {
    super(ADAPTER, ByteString.EMPTY);
  }

  public FeedDiversitySurvey(String lynx_schema, String raw_data, Integer style_type) {
    this(lynx_schema, raw_data, style_type, ByteString.EMPTY);
  }

  /**
   * style_type is unboxed into an int, so null for it throws NullPointerException; the strings are
   * stored as given.
   */
  public FeedDiversitySurvey(String lynx_schema, String raw_data, Integer style_type,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.lynxSchema = lynx_schema;
    this.rawData = raw_data;
    this.styleType = style_type;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.lynx_schema = lynxSchema;
    builder.raw_data = rawData;
    builder.style_type = styleType;
    // Copying unknown fields keeps unrecognized tags across newBuilder().build().
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FeedDiversitySurvey)) return false;
    FeedDiversitySurvey o = (FeedDiversitySurvey) other;
    // The strings are compared null-safely and styleType after boxing; unknown fields must match
    // byte for byte.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(lynxSchema, o.lynxSchema)
        && Internal.equals(rawData, o.rawData)
        && Internal.equals(styleType, o.styleType);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // The result is cached in the inherited field. A value of 0 is recomputed on each call, and
    // later changes to the public fields do not refresh it.
    if (result == 0) {
      result = unknownFields().hashCode() + Objects.hash(lynxSchema, rawData, styleType);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (lynxSchema != null) builder.append(", lynx_schema=").append(lynxSchema);
    if (rawData != null) builder.append(", raw_data=").append(rawData);
    // style_type is appended unconditionally, so the buffer starts with ", " even when both
    // strings are null, and the replace below gives "FeedDiversitySurvey{style_type=0}".
    builder.append(", style_type=").append(styleType);
    return builder.replace(0, 2, "FeedDiversitySurvey{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<FeedDiversitySurvey, Builder> {
    public String lynx_schema;

    public String raw_data;

    public int style_type;

    public Builder() {
    }

    public Builder lynx_schema(String lynx_schema) {
      this.lynx_schema = lynx_schema;
      return this;
    }

    public Builder raw_data(String raw_data) {
      this.raw_data = raw_data;
      return this;
    }

    /**
     * A null argument is ignored and keeps the current value, 0 in a fresh builder; the string
     * setters instead store null as given.
     */
    public Builder style_type(Integer style_type) {
      if (style_type == null) {
        return this;
      }

      this.style_type = style_type;
      return this;
    }

    @Override
    public FeedDiversitySurvey build() {
      return new FeedDiversitySurvey(lynx_schema, raw_data, style_type, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_FeedDiversitySurvey extends ProtoAdapter<FeedDiversitySurvey> {

    public ProtoAdapter_FeedDiversitySurvey() {
      super(FieldEncoding.LENGTH_DELIMITED, FeedDiversitySurvey.class);
    }

    @Override
    public int encodedSize(FeedDiversitySurvey value) {
      // Null strings add 0 bytes. styleType is counted even when 0, taking one key byte plus one
      // value byte. A negative int32 is written as a ten-byte varint.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.lynxSchema)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.rawData)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.styleType)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FeedDiversitySurvey value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.lynxSchema);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.rawData);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.styleType);
      // Unknown fields go after the known tags, so a decode followed by an encode keeps them.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FeedDiversitySurvey decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message, and a repeated tag overwrites the earlier
      // value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.lynx_schema(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.raw_data(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.style_type(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // The raw adapter for the peeked wire type reads the value, so an unknown tag of any
            // encoding is consumed and kept.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // endMessage with the beginMessage token finishes this message and leaves the reader
      // positioned after it.
      reader.endMessage(token);
      return builder.build();
    }
  }
}

/*
 * Holds a piece of text together with its color and size, all three as strings, in a Wire protobuf
 * message that also maps to JSON through Gson names. Decoding fills a Builder from tags 1 to 3 and
 * builds the message, and newBuilder copies it back for editing. Unknown tags are carried in
 * unknownFields, so encoding writes them back after the three known fields.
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

public final class TextContentStruct extends Message<TextContentStruct, TextContentStruct.Builder> {
  public static final long serialVersionUID = 0L;
  public static final ProtoAdapter<TextContentStruct> ADAPTER = new ProtoAdapter_TextContentStruct();
  @SerializedName("text")
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 1
  )
  public String text;
  @SerializedName("color")
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 2
  )
  public String color;
  /**
   * Size is held as a string just like color, so no numeric check or conversion happens anywhere
   * in this class.
   */
  @SerializedName("size")
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 3
  )
  public String size;

  public TextContentStruct() {
    super(ADAPTER, ByteString.EMPTY);
  }

  /**
   * Convenience form with no unknown fields. Any argument may be null, and a null one is left out
   * when encoded.
   */
  public TextContentStruct(String text, String color, String size) {
    this(text, color, size, ByteString.EMPTY);
  }

  public TextContentStruct(String text, String color, String size, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.text = text;
    this.color = color;
    this.size = size;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.text = text;
    builder.color = color;
    builder.size = size;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TextContentStruct)) return false;
    TextContentStruct o = (TextContentStruct) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(text, o.text)
        && Internal.equals(color, o.color)
        && Internal.equals(size, o.size);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field, with 0 meaning not computed. Changes made to the
    // public fields after the first call are not reflected.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode() + Objects.hash(text, color, size);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Every field here is optional, so the buffer can be empty; replace(0, 2, ...) then clamps to
    // the empty range and yields TextContentStruct{}. With text "hi" only, ", text=hi" becomes
    // TextContentStruct{text=hi}.
    StringBuilder builder = new StringBuilder();
    if (text != null) builder.append(", text=").append(text);
    if (color != null) builder.append(", color=").append(color);
    if (size != null) builder.append(", size=").append(size);
    return builder.replace(0, 2, "TextContentStruct{").append('}').toString();
  }

  public static final class ProtoAdapter_TextContentStruct extends ProtoAdapter<TextContentStruct> {
    public ProtoAdapter_TextContentStruct() {
      super(FieldEncoding.LENGTH_DELIMITED, TextContentStruct.class);
    }

    @Override
    public int encodedSize(TextContentStruct value) {
      // Must name the same tags as encode. Each null string adds 0 bytes, so an all-null message
      // with no unknown fields has size 0.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.text)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.color)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.size)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TextContentStruct value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.color);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.size);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TextContentStruct decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag reports -1 at the end of the message. A repeated tag overwrites the
      // earlier value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.text(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.color(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.size(ProtoAdapter.STRING.decode(reader)); break;
          // Unrecognised tags are decoded with the raw adapter for their wire encoding and kept on
          // the builder so they can be re-encoded.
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

  public static final class Builder extends Message.Builder<TextContentStruct, Builder> {
    public String text;

    public String color;

    public String size;

    public Builder() {
    }

    public Builder text(String text) {
      this.text = text;
      return this;
    }

    public Builder color(String color) {
      this.color = color;
      return this;
    }

    public Builder size(String size) {
      this.size = size;
      return this;
    }

    @Override
    public TextContentStruct build() {
      // Passes the collected unknown fields to the new message along with the three strings.
      return new TextContentStruct(text, color, size, super.buildUnknownFields());
    }
  }
}

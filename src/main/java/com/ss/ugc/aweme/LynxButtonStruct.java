/*
 * Holds five optional strings for a button as one Wire protobuf message, which Gson can also map
 * to and from JSON through the SerializedName keys. Values are set through Builder, or read from
 * bytes by ProtoAdapter_LynxButtonStruct.decode, which feeds each tag into a Builder and then
 * calls build(). encode and encodedSize walk the same tags 1 to 5 in the same order. Tags this
 * class does not know are kept as unknown fields. They are carried through newBuilder, equals and
 * hashCode, and written back after the known fields when encoding.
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

public final class LynxButtonStruct extends Message<LynxButtonStruct, LynxButtonStruct.Builder> {
  /**
   * One shared codec instance. Every constructor hands it to the Message base, and
   * LynxRawDataStruct names it in a WireField annotation to encode this type as a nested field.
   */
  public static final ProtoAdapter<LynxButtonStruct> ADAPTER = new ProtoAdapter_LynxButtonStruct();

  public static final long serialVersionUID = 0L;

  /**
   * Each field has two names: the SerializedName key used for JSON and the WireField tag used for
   * protobuf bytes. Changing either one means data written under the old key or tag no longer maps
   * to this field.
   */
  @SerializedName("button_background_color")
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String buttonBackgroundColor;

  @SerializedName("source")
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String source;

  @SerializedName("title")
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String title;

  @SerializedName("image_url")
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String imageUrl;

  @SerializedName("live_group_id")
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String liveGroupId;

  /**
   * Builds an empty message with every field null and no unknown fields; since the fields are
   * public, callers can fill them in afterwards.
   */
  public LynxButtonStruct() {
    super(ADAPTER, ByteString.EMPTY);
  }

  public LynxButtonStruct(String button_background_color, String source, String title,
      String image_url, String live_group_id) {
    this(button_background_color, source, title, image_url, live_group_id, ByteString.EMPTY);
  }

  /**
   * Every other constructor and Builder.build() end up here. unknownFields holds the raw bytes of
   * tags not declared in this class, so they survive a decode followed by a re-encode.
   */
  public LynxButtonStruct(String button_background_color, String source, String title,
      String image_url, String live_group_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.buttonBackgroundColor = button_background_color;
    this.source = source;
    this.title = title;
    this.imageUrl = image_url;
    this.liveGroupId = live_group_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.button_background_color = buttonBackgroundColor;
    builder.source = source;
    builder.title = title;
    builder.image_url = imageUrl;
    builder.live_group_id = liveGroupId;
    // Copying the unknown fields as well means newBuilder().build() gives a message equal to this
    // one.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LynxButtonStruct)) return false;
    LynxButtonStruct o = (LynxButtonStruct) other;
    // Unknown fields count toward equality, so two messages with the same five strings but
    // different unrecognised tags are not equal. Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(buttonBackgroundColor, o.buttonBackgroundColor)
        && Internal.equals(source, o.source)
        && Internal.equals(title, o.title)
        && Internal.equals(imageUrl, o.imageUrl)
        && Internal.equals(liveGroupId, o.liveGroupId);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field, where 0 means not yet computed; a hash
    // that happens to equal 0 is therefore recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode()
          + Objects.hash(buttonBackgroundColor, source, title, imageUrl, liveGroupId);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Null fields are left out. Each field that is present adds a leading ", ", and the replace
    // below turns the first one into the opening brace. With only title "Go" set, ", title=Go"
    // becomes "LynxButtonStruct{title=Go}"; with no field set, replace on the empty builder yields
    // "LynxButtonStruct{}".
    if (buttonBackgroundColor != null) builder.append(", button_background_color=").append(buttonBackgroundColor);
    if (source != null) builder.append(", source=").append(source);
    if (title != null) builder.append(", title=").append(title);
    if (imageUrl != null) builder.append(", image_url=").append(imageUrl);
    if (liveGroupId != null) builder.append(", live_group_id=").append(liveGroupId);
    return builder.replace(0, 2, "LynxButtonStruct{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<LynxButtonStruct, Builder> {
    public String button_background_color;

    public String source;

    public String title;

    public String image_url;

    public String live_group_id;

    public Builder() {
    }

    public Builder button_background_color(String button_background_color) {
      this.button_background_color = button_background_color;
      return this;
    }

    public Builder source(String source) {
      this.source = source;
      return this;
    }

    public Builder title(String title) {
      this.title = title;
      return this;
    }

    public Builder image_url(String image_url) {
      this.image_url = image_url;
      return this;
    }

    public Builder live_group_id(String live_group_id) {
      this.live_group_id = live_group_id;
      return this;
    }

    @Override
    public LynxButtonStruct build() {
      // Attaches the unknown fields that decode collected through addUnknownField.
      return new LynxButtonStruct(button_background_color, source, title, image_url, live_group_id, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_LynxButtonStruct extends ProtoAdapter<LynxButtonStruct> {
    public ProtoAdapter_LynxButtonStruct() {
      // LENGTH_DELIMITED tells Wire that, when this type is nested in another message, it is
      // written as a length prefix followed by its encoded bytes.
      super(FieldEncoding.LENGTH_DELIMITED, LynxButtonStruct.class);
    }

    @Override
    public int encodedSize(LynxButtonStruct value) {
      // A null field adds nothing. A set field costs its key, its length and its UTF-8 bytes:
      // title "Go" is 1 key byte + 1 length byte + 2 = 4 bytes. This sum must match what encode
      // writes, because Wire uses it as the length prefix when the message is nested.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.buttonBackgroundColor)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.source)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.title)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.imageUrl)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.liveGroupId)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LynxButtonStruct value) throws IOException {
      // Fields are written in tag order and null ones are skipped; the raw bytes of the unknown
      // fields follow last.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.buttonBackgroundColor);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.source);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.imageUrl);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.liveGroupId);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LynxButtonStruct decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed back to endMessage, which closes this message's
      // bounds; nextTag returns -1 once those bounds are reached.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag appears more than once, the later value overwrites the earlier one in the
          // builder.
          case 1: builder.button_background_color(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.source(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.title(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.image_url(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.live_group_id(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Any tag other than 1 to 5 is read with the raw adapter for its wire type and stored,
            // so that encode can write it back unchanged.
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

/*
 * Holds four strings, an int template type and an optional nested LynxButtonStruct as a Wire
 * protobuf message, which Gson can also read and write through the SerializedName keys. Builder
 * collects values, either from callers or from ProtoAdapter_LynxRawDataStruct.decode, and build()
 * produces the message. encode and encodedSize walk tags 1 to 6 in order and hand tag 5 to
 * LynxButtonStruct.ADAPTER. Unlike the string fields, templateType is a primitive int, so it is
 * never absent: a missing value becomes 0 and is always encoded. Unrecognised tags are kept as
 * unknown fields and written back after the known ones.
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

public final class LynxRawDataStruct extends Message<LynxRawDataStruct, LynxRawDataStruct.Builder> {
  public static final ProtoAdapter<LynxRawDataStruct> ADAPTER = new ProtoAdapter_LynxRawDataStruct();

  public static final long serialVersionUID = 0L;

  @SerializedName("refer")
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String refer;

  @SerializedName("web_title")
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String webTitle;

  /**
   * This field is primitive, so 0 stands both for an explicit 0 and for a value that was never
   * set; once the message is built, the two cannot be told apart.
   */
  @SerializedName("template_type")
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public int templateType;

  @SerializedName("open_url")
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String openUrl;

  /**
   * Nested message on tag 5, encoded through LynxButtonStruct.ADAPTER; it stays null when the tag
   * is absent.
   */
  @SerializedName("button_info")
  @WireField(
      tag = 5,
      adapter = "com.ss.ugc.aweme.LynxButtonStruct#ADAPTER"
  )
  public LynxButtonStruct buttonInfo;

  @SerializedName("web_url")
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String webUrl;

  public LynxRawDataStruct() {
    super(ADAPTER, ByteString.EMPTY);
  }

  /**
   * template_type is a boxed Integer, so callers may pass null; the full constructor turns that
   * into 0.
   */
  public LynxRawDataStruct(String refer, String web_title, Integer template_type, String open_url,
      LynxButtonStruct button_info, String web_url) {
    this(refer, web_title, template_type, open_url, button_info, web_url, ByteString.EMPTY);
  }

  public LynxRawDataStruct(String refer, String web_title, Integer template_type, String open_url,
      LynxButtonStruct button_info, String web_url, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.refer = refer;
    this.webTitle = web_title;
    // A null template_type becomes 0 because the field cannot hold null.
    this.templateType = template_type != null ? template_type : 0;
    this.openUrl = open_url;
    this.buttonInfo = button_info;
    this.webUrl = web_url;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.refer = refer;
    builder.web_title = webTitle;
    builder.template_type = templateType;
    builder.open_url = openUrl;
    // The builder gets the same LynxButtonStruct reference rather than a copy, so the message and
    // the builder share one nested object.
    builder.button_info = buttonInfo;
    builder.web_url = webUrl;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LynxRawDataStruct)) return false;
    LynxRawDataStruct o = (LynxRawDataStruct) other;
    // templateType is autoboxed for Internal.equals. buttonInfo is compared with
    // LynxButtonStruct.equals, which also compares the nested unknown fields.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(refer, o.refer)
        && Internal.equals(webTitle, o.webTitle)
        && Internal.equals(templateType, o.templateType)
        && Internal.equals(openUrl, o.openUrl)
        && Internal.equals(buttonInfo, o.buttonInfo)
        && Internal.equals(webUrl, o.webUrl);
  }

  @Override
  public int hashCode() {
    // The hash is computed once and kept in the inherited hashCode field. Both the boxed
    // templateType and the nested button's own hash feed Objects.hash.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode()
          + Objects.hash(refer, webTitle, templateType, openUrl, buttonInfo, webUrl);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (refer != null) builder.append(", refer=").append(refer);
    if (webTitle != null) builder.append(", web_title=").append(webTitle);
    // template_type is printed even when it is 0, so the builder is never empty before the
    // replace. With every other field null, the result is "LynxRawDataStruct{template_type=0}".
    builder.append(", template_type=").append(templateType);
    if (openUrl != null) builder.append(", open_url=").append(openUrl);
    if (buttonInfo != null) builder.append(", button_info=").append(buttonInfo);
    if (webUrl != null) builder.append(", web_url=").append(webUrl);
    return builder.replace(0, 2, "LynxRawDataStruct{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<LynxRawDataStruct, Builder> {
    public String refer;

    public String web_title;

    public int template_type;

    public String open_url;

    public LynxButtonStruct button_info;

    public String web_url;

    public Builder() {
    }

    public Builder refer(String refer) {
      this.refer = refer;
      return this;
    }

    public Builder web_title(String web_title) {
      this.web_title = web_title;
      return this;
    }

    public Builder template_type(Integer template_type) {
      // A null value leaves the current template type unchanged
      if (template_type == null) {
        return this;
      }
      this.template_type = template_type;
      return this;
    }

    public Builder open_url(String open_url) {
      this.open_url = open_url;
      return this;
    }

    public Builder button_info(LynxButtonStruct button_info) {
      this.button_info = button_info;
      return this;
    }

    public Builder web_url(String web_url) {
      this.web_url = web_url;
      return this;
    }

    @Override
    public LynxRawDataStruct build() {
      // The builder's int is boxed back to Integer for the constructor, so it never takes the
      // null-to-0 branch there.
      return new LynxRawDataStruct(refer, web_title, template_type, open_url, button_info, web_url, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_LynxRawDataStruct extends ProtoAdapter<LynxRawDataStruct> {
    public ProtoAdapter_LynxRawDataStruct() {
      // LENGTH_DELIMITED makes Wire write this message as a length prefix plus body wherever it
      // appears nested.
      super(FieldEncoding.LENGTH_DELIMITED, LynxRawDataStruct.class);
    }

    @Override
    public int encodedSize(LynxRawDataStruct value) {
      // The boxed templateType is never null, so tag 3 is always counted. A value of 0 takes 1 key
      // byte + 1 varint byte = 2 bytes. A negative value takes 1 + 10 = 11 bytes, because int32
      // varints are sign-extended to 64 bits. Tag 5 counts the nested button's key, length prefix
      // and body, or nothing when buttonInfo is null.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.refer)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.webTitle)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.templateType)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.openUrl)
          + LynxButtonStruct.ADAPTER.encodedSizeWithTag(5, value.buttonInfo)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.webUrl)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LynxRawDataStruct value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.refer);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.webTitle);
      // This tag is written even when the value is 0, since the boxed int is never null.
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.templateType);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.openUrl);
      // Writes the key, then the nested message's encodedSize as a length prefix, then that
      // message's own fields and unknown fields.
      LynxButtonStruct.ADAPTER.encodeWithTag(writer, 5, value.buttonInfo);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.webUrl);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LynxRawDataStruct decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.refer(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.web_title(ProtoAdapter.STRING.decode(reader)); break;
          // When tag 3 never appears, the builder's int keeps its default of 0, and that is what
          // build() stores.
          case 3: builder.template_type(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.open_url(ProtoAdapter.STRING.decode(reader)); break;
          // A second occurrence of tag 5 replaces the earlier button through the setter; the two
          // are not merged.
          case 5: builder.button_info(LynxButtonStruct.ADAPTER.decode(reader)); break;
          case 6: builder.web_url(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Tags outside 1 to 6 are decoded by wire type only and kept in the builder, so a
            // later encode reproduces them.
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

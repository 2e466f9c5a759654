/*
 * Wire protobuf message with eight fields (id, a nested UrlModel icon, title, openUrl, an int
 * type, openAppSchema, rightDesc and jumpConfirmTitle), which Gson can also map through the same
 * fields. The static ADAPTER encodes fields 1 to 8 in tag order followed by unknown fields. It
 * decodes by feeding each tag into a Builder, whose build creates the message. newBuilder copies a
 * message back into a Builder together with its unknown fields, so editing and rebuilding keeps
 * unparsed data.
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
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.IOException;
import java.util.Objects;

import okio.ByteString;

public final class XiguaRelatedBarStruct extends Message<XiguaRelatedBarStruct, XiguaRelatedBarStruct.Builder> {
  public static final long serialVersionUID = 0L;

  /**
   * Every constructor passes this adapter to Message; the tag numbers in the field annotations
   * must match the cases in its encode and decode.
   */
  public static final ProtoAdapter<XiguaRelatedBarStruct> ADAPTER = new ProtoAdapter_XiguaRelatedBarStruct();

  @SerializedName("id")
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String id;

  /**
   * Encoded and decoded through UrlModel.ADAPTER rather than a scalar adapter, so its format under
   * tag 2 follows that adapter.
   */
  @SerializedName("icon")
  @WireField(
      tag = 2,
      adapter = "com.ss.android.ugc.aweme.base.model.UrlModel#ADAPTER"
  )
  public UrlModel icon;

  @SerializedName("title")
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String title;

  @SerializedName("open_url")
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String openUrl;

  /**
   * This is the only primitive field: it holds 0 when never set, and toString always prints it.
   */
  @SerializedName("type")
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public int type;

  @SerializedName("open_app_schema")
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String openAppSchema;

  @SerializedName("right_desc")
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String rightDesc;

  @SerializedName("jump_confirm_title")
  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String jumpConfirmTitle;

  public XiguaRelatedBarStruct() {
    super(ADAPTER, ByteString.EMPTY);
  }

  /**
   * type is unboxed into an int, so a null type throws NullPointerException; every other argument
   * may be null.
   */
  public XiguaRelatedBarStruct(String id, UrlModel icon, String title, String openUrl,
      Integer type, String openAppSchema, String rightDesc, String jumpConfirmTitle) {
    this(id, icon, title, openUrl, type, openAppSchema, rightDesc, jumpConfirmTitle, ByteString.EMPTY);
  }

  public XiguaRelatedBarStruct(String id, UrlModel icon, String title, String openUrl,
      Integer type, String openAppSchema, String rightDesc, String jumpConfirmTitle,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.icon = icon;
    this.title = title;
    this.openUrl = openUrl;
    this.type = type;
    this.openAppSchema = openAppSchema;
    this.rightDesc = rightDesc;
    this.jumpConfirmTitle = jumpConfirmTitle;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Fields are copied by reference, so the builder and this message share the same UrlModel
    // instance.
    builder.id = id;
    builder.icon = icon;
    builder.title = title;
    builder.open_url = openUrl;
    builder.type = type;
    builder.open_app_schema = openAppSchema;
    builder.right_desc = rightDesc;
    builder.jump_confirm_title = jumpConfirmTitle;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof XiguaRelatedBarStruct)) return false;
    XiguaRelatedBarStruct o = (XiguaRelatedBarStruct) other;
    // Unknown bytes are compared first, then each of the eight fields, with type boxed for
    // Internal.equals.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(icon, o.icon)
        && Internal.equals(title, o.title)
        && Internal.equals(openUrl, o.openUrl)
        && Internal.equals(type, o.type)
        && Internal.equals(openAppSchema, o.openAppSchema)
        && Internal.equals(rightDesc, o.rightDesc)
        && Internal.equals(jumpConfirmTitle, o.jumpConfirmTitle);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // value whose hash really is 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode()
          + Objects.hash(id, icon, title, openUrl, type, openAppSchema, rightDesc, jumpConfirmTitle);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Null fields are skipped, but type is always appended, so the buffer always starts with the
    // ", " that replace swaps for the prefix. For example, id "a", type 1 and the rest null give
    // "XiguaRelatedBarStruct{id=a, type=1}".
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(id);
    if (icon != null) builder.append(", icon=").append(icon);
    if (title != null) builder.append(", title=").append(title);
    if (openUrl != null) builder.append(", open_url=").append(openUrl);
    builder.append(", type=").append(type);
    if (openAppSchema != null) builder.append(", open_app_schema=").append(openAppSchema);
    if (rightDesc != null) builder.append(", right_desc=").append(rightDesc);
    if (jumpConfirmTitle != null) builder.append(", jump_confirm_title=").append(jumpConfirmTitle);
    return builder.replace(0, 2, "XiguaRelatedBarStruct{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<XiguaRelatedBarStruct, Builder> {
    public String id;

    public UrlModel icon;

    public String title;

    public String open_url;

    public int type;

    public String open_app_schema;

    public String right_desc;

    public String jump_confirm_title;

    public Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder icon(UrlModel icon) {
      this.icon = icon;
      return this;
    }

    public Builder title(String title) {
      this.title = title;
      return this;
    }

    public Builder open_url(String open_url) {
      this.open_url = open_url;
      return this;
    }

    /**
     * Null is ignored, so type keeps its previous value, 0 by default; the string and icon setters
     * instead accept null and clear the field.
     */
    public Builder type(Integer type) {
      if (type == null) {
        return this;
      }
      this.type = type;
      return this;
    }

    public Builder open_app_schema(String open_app_schema) {
      this.open_app_schema = open_app_schema;
      return this;
    }

    public Builder right_desc(String right_desc) {
      this.right_desc = right_desc;
      return this;
    }

    public Builder jump_confirm_title(String jump_confirm_title) {
      this.jump_confirm_title = jump_confirm_title;
      return this;
    }

    @Override
    public XiguaRelatedBarStruct build() {
      // Passes the builder's fields and accumulated unknown fields to the full constructor; a
      // field that was never set stays null or 0.
      return new XiguaRelatedBarStruct(id, icon, title, open_url, type, open_app_schema, right_desc, jump_confirm_title, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_XiguaRelatedBarStruct extends ProtoAdapter<XiguaRelatedBarStruct> {
    public ProtoAdapter_XiguaRelatedBarStruct() {
      super(FieldEncoding.LENGTH_DELIMITED, XiguaRelatedBarStruct.class);
    }

    @Override
    public int encodedSize(XiguaRelatedBarStruct value) {
      // Sums the tagged size of each field plus the raw unknown bytes. It has to match what encode
      // writes, so any field added to one must be added to the other under the same tag.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
          + UrlModel.ADAPTER.encodedSizeWithTag(2, value.icon)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.title)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.openUrl)
          + ProtoAdapter.INT32.encodedSizeWithTag(5, value.type)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.openAppSchema)
          + ProtoAdapter.STRING.encodedSizeWithTag(7, value.rightDesc)
          + ProtoAdapter.STRING.encodedSizeWithTag(8, value.jumpConfirmTitle)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, XiguaRelatedBarStruct value) throws IOException {
      // Writes the fields in tag order and then the unknown fields verbatim after them.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
      UrlModel.ADAPTER.encodeWithTag(writer, 2, value.icon);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.openUrl);
      ProtoAdapter.INT32.encodeWithTag(writer, 5, value.type);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.openAppSchema);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.rightDesc);
      ProtoAdapter.STRING.encodeWithTag(writer, 8, value.jumpConfirmTitle);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public XiguaRelatedBarStruct decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and endMessage bracket this message's fields, and the loop stops when nextTag
      // returns -1. If a tag appears twice, the later value overwrites the earlier one.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          // The icon is decoded as a whole nested message by UrlModel.ADAPTER.
          case 2: builder.icon(UrlModel.ADAPTER.decode(reader)); break;
          case 3: builder.title(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.open_url(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.type(ProtoAdapter.INT32.decode(reader)); break;
          case 6: builder.open_app_schema(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.right_desc(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.jump_confirm_title(ProtoAdapter.STRING.decode(reader)); break;
          // Tags not handled above are read by their wire encoding and kept on the builder, so
          // build attaches them and encode writes them back out.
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

/*
 * Holds one tip record made of string identifiers and texts plus two integer codes, user_role and
 * content_type, readable from JSON through Gson keys and from protobuf through the Wire ADAPTER.
 * The adapter's decode routes each tag into a Builder, whose build makes the message without
 * requiring any field. encode writes tags 1 to 7 and then the unrecognised fields kept from
 * decoding. The two integer codes are primitives that default to 0, while the string fields stay
 * null when absent and are then left out of encoding and of toString.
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

public final class CircleTipStruct extends Message<CircleTipStruct, CircleTipStruct.Builder> {
  public static final ProtoAdapter<CircleTipStruct> ADAPTER = new ProtoAdapter_CircleTipStruct();

  public static final long serialVersionUID = 0L;

  @SerializedName("id")
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String id;

  @SerializedName("title")
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String title;

  /**
   * Primitive int, so a missing tag 3 yields 0 and cannot be told apart from an explicit 0.
   * contentType works the same way.
   */
  @SerializedName("user_role")
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public int userRole;

  @SerializedName("content_type")
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public int contentType;

  @SerializedName("common_schema")
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String commonSchema;

  @SerializedName("text")
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String text;

  @SerializedName("schema_type")
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String schemaType;

  public CircleTipStruct() {
    super(ADAPTER, ByteString.EMPTY);
  }

  public CircleTipStruct(String id, String title, Integer user_role, Integer content_type,
      String common_schema, String text, String schema_type) {
    this(id, title, user_role, content_type, common_schema, text, schema_type, ByteString.EMPTY);
  }

  public CircleTipStruct(String id, String title, Integer user_role, Integer content_type,
      String common_schema, String text, String schema_type, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.title = title;
    this.userRole = user_role;
    this.contentType = content_type;
    this.commonSchema = common_schema;
    this.text = text;
    this.schemaType = schema_type;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.title = title;
    builder.user_role = userRole;
    builder.content_type = contentType;
    builder.common_schema = commonSchema;
    builder.text = text;
    builder.schema_type = schemaType;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CircleTipStruct)) return false;
    CircleTipStruct o = (CircleTipStruct) other;
    // Unknown bytes count toward equality. The int fields are boxed for Internal.equals, which
    // compares them by value.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(title, o.title)
        && Internal.equals(userRole, o.userRole)
        && Internal.equals(contentType, o.contentType)
        && Internal.equals(commonSchema, o.commonSchema)
        && Internal.equals(text, o.text)
        && Internal.equals(schemaType, o.schemaType);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // The unknown-field hash is added to Objects.hash over all seven fields in declaration
      // order. The result is cached in the inherited hashCode field, where 0 means not yet
      // computed.
      result = unknownFields().hashCode()
          + Objects.hash(id, title, userRole, contentType, commonSchema, text, schemaType);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(id);
    if (title != null) builder.append(", title=").append(title);
    // The two integer codes are always printed, which guarantees that the leading ', ' exists for
    // the replace below. With only userRole 1 and contentType 2 set, the result is
    // 'CircleTipStruct{user_role=1, content_type=2}'.
    builder.append(", user_role=").append(userRole);
    builder.append(", content_type=").append(contentType);
    if (commonSchema != null) builder.append(", common_schema=").append(commonSchema);
    if (text != null) builder.append(", text=").append(text);
    if (schemaType != null) builder.append(", schema_type=").append(schemaType);
    return builder.replace(0, 2, "CircleTipStruct{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CircleTipStruct, Builder> {
    public String id;

    public String title;

    public int user_role;

    public int content_type;

    public String common_schema;

    public String text;

    public String schema_type;

    public Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder title(String title) {
      this.title = title;
      return this;
    }

    /**
     * A null Integer is ignored, so the primitive field keeps its current value, which is 0 on a
     * fresh builder. content_type behaves the same way.
     */
    public Builder user_role(Integer user_role) {
      if (user_role == null) {
        return this;
      }
      this.user_role = user_role;
      return this;
    }

    public Builder content_type(Integer content_type) {
      if (content_type == null) {
        return this;
      }
      this.content_type = content_type;
      return this;
    }

    public Builder common_schema(String common_schema) {
      this.common_schema = common_schema;
      return this;
    }

    public Builder text(String text) {
      this.text = text;
      return this;
    }

    public Builder schema_type(String schema_type) {
      this.schema_type = schema_type;
      return this;
    }

    @Override
    public CircleTipStruct build() {
      // No field is required, so build does not throw. An empty input yields null strings and 0
      // for both integer codes.
      return new CircleTipStruct(id, title, user_role, content_type, common_schema, text, schema_type, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_CircleTipStruct extends ProtoAdapter<CircleTipStruct> {
    public ProtoAdapter_CircleTipStruct() {
      super(FieldEncoding.LENGTH_DELIMITED, CircleTipStruct.class);
    }

    @Override
    public int encodedSize(CircleTipStruct value) {
      // Tags and adapters here must match encode exactly so that the length prefix agrees with the
      // bytes written. The boxed ints are never null, so tags 3 and 4 are always sized and
      // written, taking 2 bytes each when 0, while null strings contribute nothing.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.userRole)
          + ProtoAdapter.INT32.encodedSizeWithTag(4, value.contentType)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.commonSchema)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.text)
          + ProtoAdapter.STRING.encodedSizeWithTag(7, value.schemaType)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CircleTipStruct value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.userRole);
      ProtoAdapter.INT32.encodeWithTag(writer, 4, value.contentType);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.commonSchema);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.text);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.schemaType);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CircleTipStruct decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop has the same shape as in the other structs. It reads until -1, lets a repeated
      // tag overwrite the earlier value, and keeps unrecognised tags as unknown fields for
      // re-encoding.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.title(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.user_role(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.content_type(ProtoAdapter.INT32.decode(reader)); break;
          case 5: builder.common_schema(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.text(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.schema_type(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the message scope opened by beginMessage before the builder produces the result.
      reader.endMessage(token);
      return builder.build();
    }
  }
}

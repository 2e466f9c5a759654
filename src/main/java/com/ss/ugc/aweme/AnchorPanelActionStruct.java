/*
 * Carries an icon, a schema string and an integer action type as a protobuf message. Wire handles
 * the encoding and Gson maps the snake_case JSON names. The icon is a nested UrlModel message, so
 * its bytes are produced and consumed by UrlModel.ADAPTER inside this message's adapter. Objects
 * are built through the constructors or through Builder, and newBuilder copies an instance back
 * into a Builder. The adapter's decode fills a Builder, keeps any unknown tags, and calls build().
 * encode writes the known fields followed by those preserved unknown bytes.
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

/**
 * 锚点面板动作字段
 */
public final class AnchorPanelActionStruct extends Message<AnchorPanelActionStruct, AnchorPanelActionStruct.Builder> {
  /**
   * Each constructor hands this adapter to Message, which routes serialization through the nested
   * adapter class.
   */
  public static final ProtoAdapter<AnchorPanelActionStruct> ADAPTER = new ProtoAdapter_AnchorPanelActionStruct();

  public static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.ss.android.ugc.aweme.base.model.UrlModel#ADAPTER"
  )
  @SerializedName("icon")
  public UrlModel icon;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @SerializedName("schema")
  public String schema;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @SerializedName("action_type")
  public int actionType;

  public AnchorPanelActionStruct() {
    super(ADAPTER, ByteString.EMPTY);
  }

  /**
   * action_type is unboxed into a primitive, so a null argument throws NullPointerException. A
   * null icon or schema is stored as is.
   */
  public AnchorPanelActionStruct(UrlModel icon, String schema, Integer action_type) {
    this(icon, schema, action_type, ByteString.EMPTY);
  }

  public AnchorPanelActionStruct(UrlModel icon, String schema, Integer action_type,
      ByteString unknownFields) {
    // unknownFields keeps the raw bytes of unrecognised tags so that re-encoding does not drop
    // them.
    super(ADAPTER, unknownFields);
    this.icon = icon;
    this.schema = schema;
    this.actionType = action_type;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.icon = icon;
    builder.schema = schema;
    builder.action_type = actionType;
    // Unknown fields are copied too, so the object returned by build() compares equal to this one.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AnchorPanelActionStruct)) return false;
    AnchorPanelActionStruct o = (AnchorPanelActionStruct) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(icon, o.icon)
        && Internal.equals(schema, o.schema)
        && Internal.equals(actionType, o.actionType);
  }

  @Override
  public int hashCode() {
    // 0 marks the hash as not yet cached, so an object whose computed hash is 0 recomputes it each
    // time.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode() + Objects.hash(icon, schema, actionType);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // A null icon or schema is left out of the text. action_type is always appended, so the buffer
    // is never empty when replace cuts its leading ", ".
    if (icon != null) builder.append(", icon=").append(icon);
    if (schema != null) builder.append(", schema=").append(schema);
    builder.append(", action_type=").append(actionType);
    return builder.replace(0, 2, "AnchorPanelActionStruct{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AnchorPanelActionStruct, Builder> {
    public UrlModel icon;

    public String schema;

    public int action_type;

    public Builder() {
      super();
    }

    public Builder icon(UrlModel icon) {
      // Unlike action_type, icon and schema accept null, which clears any earlier value.
      this.icon = icon;
      return this;
    }

    public Builder schema(String schema) {
      this.schema = schema;
      return this;
    }

    public Builder action_type(Integer action_type) {
      // Ignoring null keeps the current value, 0 by default.
      if (action_type == null) return this;
      this.action_type = action_type;
      return this;
    }

    @Override
    public AnchorPanelActionStruct build() {
      return new AnchorPanelActionStruct(icon, schema, action_type, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_AnchorPanelActionStruct extends ProtoAdapter<AnchorPanelActionStruct> {
    public ProtoAdapter_AnchorPanelActionStruct() {
      super(FieldEncoding.LENGTH_DELIMITED, AnchorPanelActionStruct.class);
    }

    @Override
    public int encodedSize(AnchorPanelActionStruct value) {
      // encodedSizeWithTag counts nothing for a null icon or schema. actionType is primitive, so
      // it is always counted, even when it is 0.
      return UrlModel.ADAPTER.encodedSizeWithTag(1, value.icon)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.schema)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.actionType)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AnchorPanelActionStruct value) throws IOException {
      // The nested UrlModel is written by its own adapter as a length-prefixed field under tag 1.
      UrlModel.ADAPTER.encodeWithTag(writer, 1, value.icon);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.schema);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.actionType);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AnchorPanelActionStruct decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop ends when nextTag returns -1. A repeated icon tag replaces the earlier UrlModel
      // rather than merging with it.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.icon(UrlModel.ADAPTER.decode(reader)); break;
          case 2: builder.schema(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.action_type(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // The peeked wire type chooses the raw adapter that consumes an unknown field, so
            // decoding stays aligned with the following tags.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // endMessage must receive the token from beginMessage so the reader resumes the outer
      // message correctly.
      reader.endMessage(token);
      return builder.build();
    }
  }
}

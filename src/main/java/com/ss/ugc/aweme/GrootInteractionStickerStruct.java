/*
 * Describes one interactive sticker entry as a Wire protobuf message with Gson names: two required
 * ints, an optional nested GrootInfoStruct and an optional string. Decoding hands tag 3 to
 * GrootInfoStruct.ADAPTER, which reads the nested bytes into its own builder. Encoding and size
 * calculation call the same adapter, so the nested message is written length-prefixed inside this
 * one. Unknown tags are kept on decode and written again after the known fields.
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

public final class GrootInteractionStickerStruct extends Message<GrootInteractionStickerStruct, GrootInteractionStickerStruct.Builder> {
  /**
   * Codec for this type; it depends on GrootInfoStruct.ADAPTER whenever nested data is read,
   * written or sized.
   */
  public static final ProtoAdapter<GrootInteractionStickerStruct> ADAPTER = new ProtoAdapter_GrootInteractionStickerStruct();

  public static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  @SerializedName("type")
  public int type;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  @SerializedName("index")
  public int index;

  /**
   * Optional nested message; null means tag 3 was absent, and toString and encode then skip it.
   */
  @WireField(
      tag = 3,
      adapter = "com.ss.ugc.aweme.GrootInfoStruct#ADAPTER"
  )
  @SerializedName("user_groot_info")
  public GrootInfoStruct userGrootInfo;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @SerializedName("groot_h5")
  public String grootH5;

  public GrootInteractionStickerStruct() {
    super(ADAPTER, ByteString.EMPTY);
  }

  public GrootInteractionStickerStruct(Integer type, Integer index, GrootInfoStruct user_groot_info, String groot_h5) {
    this(type, index, user_groot_info, groot_h5, ByteString.EMPTY);
  }

  /**
   * type and index are unboxed, so null for either throws NullPointerException; the nested message
   * and string are kept as passed.
   */
  public GrootInteractionStickerStruct(Integer type, Integer index, GrootInfoStruct user_groot_info, String groot_h5, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.type = type;
    this.index = index;
    this.userGrootInfo = user_groot_info;
    this.grootH5 = groot_h5;
  }

  @Override
  public Builder newBuilder() {
    // The builder gets the same GrootInfoStruct reference, so this instance and the builder refer
    // to one nested object.
    Builder builder = new Builder();
    builder.type = type;
    builder.index = index;
    builder.user_groot_info = userGrootInfo;
    builder.groot_h5 = grootH5;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GrootInteractionStickerStruct)) return false;
    GrootInteractionStickerStruct o = (GrootInteractionStickerStruct) other;
    // The nested message compares through GrootInfoStruct.equals, so its own unknown fields and
    // its Float comparison of prob count here too.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(type, o.type)
        && Internal.equals(index, o.index)
        && Internal.equals(userGrootInfo, o.userGrootInfo)
        && Internal.equals(grootH5, o.grootH5);
  }

  @Override
  public int hashCode() {
    // Cached in the superclass field with 0 meaning not computed; the sum includes the nested
    // message's own hash.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode() + Objects.hash(type, index, userGrootInfo, grootH5);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // type and index are always printed, so replacing the first two characters with the class
    // prefix stays in range. The nested message prints through its own toString, for example
    // GrootInteractionStickerStruct{type=1, index=0, user_groot_info=GrootInfoStruct{baike_id=5,
    // prob=0.0}}.
    builder.append(", type=").append(type);
    builder.append(", index=").append(index);
    if (userGrootInfo != null) builder.append(", user_groot_info=").append(userGrootInfo);
    if (grootH5 != null) builder.append(", groot_h5=").append(grootH5);
    return builder.replace(0, 2, "GrootInteractionStickerStruct{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GrootInteractionStickerStruct, Builder> {
    public int type;

    public int index;

    public GrootInfoStruct user_groot_info;

    public String groot_h5;

    public Builder() {
    }

    public Builder type(Integer type) {
      // Null is ignored, keeping the previous type, which is 0 on a new builder.
      if (type == null) {
        return this;
      }
      this.type = type;
      return this;
    }

    public Builder index(Integer index) {
      // Same null rule for index: the prior value, 0 by default, stays.
      if (index == null) {
        return this;
      }
      this.index = index;
      return this;
    }

    public Builder user_groot_info(GrootInfoStruct user_groot_info) {
      // Passing null clears the nested message.
      this.user_groot_info = user_groot_info;
      return this;
    }

    public Builder groot_h5(String groot_h5) {
      this.groot_h5 = groot_h5;
      return this;
    }

    @Override
    public GrootInteractionStickerStruct build() {
      // Boxes type and index for the constructor and adds the unknown fields collected during
      // decode.
      return new GrootInteractionStickerStruct(Integer.valueOf(type), Integer.valueOf(index), user_groot_info, groot_h5, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_GrootInteractionStickerStruct extends ProtoAdapter<GrootInteractionStickerStruct> {
    public ProtoAdapter_GrootInteractionStickerStruct() {
      super(FieldEncoding.LENGTH_DELIMITED, GrootInteractionStickerStruct.class);
    }

    @Override
    public int encodedSize(GrootInteractionStickerStruct value) {
      // Must equal what encode writes; the nested term covers its tag, its length prefix and
      // GrootInfoStruct's own encoded size.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.type)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.index)
          + GrootInfoStruct.ADAPTER.encodedSizeWithTag(3, value.userGrootInfo)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.grootH5)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GrootInteractionStickerStruct value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.type);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.index);
      // Writes the nested message as a length-delimited field under tag 3, with GrootInfoStruct's
      // adapter producing the content.
      GrootInfoStruct.ADAPTER.encodeWithTag(writer, 3, value.userGrootInfo);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.grootH5);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GrootInteractionStickerStruct decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until -1 marks the end of this message's bounds; repeated tags overwrite earlier
      // values, so a second tag 3 replaces the whole nested message rather than merging into it.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.type(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.index(ProtoAdapter.INT32.decode(reader)); break;
          // The nested decode opens and closes its own bounds, so its fields do not reach this
          // loop.
          case 3: builder.user_groot_info(GrootInfoStruct.ADAPTER.decode(reader)); break;
          case 4: builder.groot_h5(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Other tags are read raw by wire type and kept for re-encoding.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Ends this message with the token from beginMessage; tags that never appeared leave 0 for
      // the ints and null for the rest.
      reader.endMessage(token);
      return builder.build();
    }
  }
}

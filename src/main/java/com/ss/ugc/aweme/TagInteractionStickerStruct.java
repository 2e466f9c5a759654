/*
 * Holds one tag-style interaction sticker as a Wire protobuf message whose fields also map to
 * snake_case JSON keys through Gson. It carries two int values, a title and up to five nested tag
 * structs, written under field numbers 1 to 8. Decoding goes through the nested adapter, which
 * fills a Builder tag by tag and then calls build(). newBuilder() goes the other way, copying the
 * fields back out for edits. Tags the adapter does not recognise are kept as unknownFields and
 * written back after the known ones, so a decode and re-encode round trip preserves them.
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

public final class TagInteractionStickerStruct
    extends Message<TagInteractionStickerStruct, TagInteractionStickerStruct.Builder> {
  public static final long serialVersionUID = 0L;
  /**
   * Every constructor hands this shared adapter to Message, and all encoding, decoding and size
   * calculation for this type runs through it.
   */
  public static final ProtoAdapter<TagInteractionStickerStruct> ADAPTER = new ProtoAdapter_TagInteractionStickerStruct();
  @SerializedName("type")
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 1
  )
  public int type;
  @SerializedName("orientation")
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 2
  )
  public int orientation;
  @SerializedName("title")
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 3
  )
  public String title;
  /**
   * Each nested tag struct is optional: a null one adds nothing to the encoded bytes and is left
   * out of toString.
   */
  @SerializedName("custom_tag")
  @WireField(
      adapter = "com.ss.ugc.aweme.CustomTagInteractionStickerStruct#ADAPTER",
      tag = 4
  )
  public CustomTagInteractionStickerStruct customTag;
  @SerializedName("user_tag")
  @WireField(
      adapter = "com.ss.ugc.aweme.UserTagInteractionStickerStruct#ADAPTER",
      tag = 5
  )
  public UserTagInteractionStickerStruct userTag;
  @SerializedName("poi_tag")
  @WireField(
      adapter = "com.ss.ugc.aweme.PoiTagInteractionStickerStruct#ADAPTER",
      tag = 6
  )
  public PoiTagInteractionStickerStruct poiTag;
  @SerializedName("product_tag")
  @WireField(
      adapter = "com.ss.ugc.aweme.ProductTagInteractionStickerStruct#ADAPTER",
      tag = 7
  )
  public ProductTagInteractionStickerStruct productTag;
  @SerializedName("brand_tag")
  @WireField(
      adapter = "com.ss.ugc.aweme.BrandTagInteractionStickerStruct#ADAPTER",
      tag = 8
  )
  public BrandTagInteractionStickerStruct brandTag;

  /**
   * Produces an empty message with no unknown fields: type and orientation start at 0 and every
   * reference field starts at null.
   */
  public TagInteractionStickerStruct() {
    super(ADAPTER, ByteString.EMPTY);
  }

  public TagInteractionStickerStruct(Integer type, Integer orientation, String title,
      CustomTagInteractionStickerStruct customTag, UserTagInteractionStickerStruct userTag,
      PoiTagInteractionStickerStruct poiTag, ProductTagInteractionStickerStruct productTag,
      BrandTagInteractionStickerStruct brandTag) {
    this(type, orientation, title, customTag, userTag, poiTag, productTag, brandTag, ByteString.EMPTY);
  }

  /**
   * Both Integer arguments are unboxed into int fields, so a null type or orientation throws
   * NullPointerException here. build() never passes null, because the Builder keeps these values
   * as plain ints.
   */
  public TagInteractionStickerStruct(Integer type, Integer orientation, String title,
      CustomTagInteractionStickerStruct customTag, UserTagInteractionStickerStruct userTag,
      PoiTagInteractionStickerStruct poiTag, ProductTagInteractionStickerStruct productTag,
      BrandTagInteractionStickerStruct brandTag, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.type = type;
    this.orientation = orientation;
    this.title = title;
    this.customTag = customTag;
    this.userTag = userTag;
    this.poiTag = poiTag;
    this.productTag = productTag;
    this.brandTag = brandTag;
  }

  /**
   * Copies every field and the unknown bytes into a fresh Builder. Nested structs are assigned by
   * reference, so the builder and this message share the same instances.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.type = type;
    builder.orientation = orientation;
    builder.title = title;
    builder.custom_tag = customTag;
    builder.user_tag = userTag;
    builder.poi_tag = poiTag;
    builder.product_tag = productTag;
    builder.brand_tag = brandTag;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TagInteractionStickerStruct)) return false;
    TagInteractionStickerStruct o = (TagInteractionStickerStruct) other;
    // Unknown fields take part in equality, so two messages with the same known fields but
    // different preserved extra bytes are unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(type, o.type)
        && Internal.equals(orientation, o.orientation)
        && Internal.equals(title, o.title)
        && Internal.equals(customTag, o.customTag)
        && Internal.equals(userTag, o.userTag)
        && Internal.equals(poiTag, o.poiTag)
        && Internal.equals(productTag, o.productTag)
        && Internal.equals(brandTag, o.brandTag);
  }

  @Override
  public int hashCode() {
    // hashCode is the cache field inherited from Message, where 0 means not yet computed; a
    // computed sum of exactly 0 is therefore recomputed on every call. Because the fields are
    // public and mutable, a change made after the first call is not reflected in the cached value.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode()
          + Objects.hash(type, orientation, title, customTag, userTag, poiTag, productTag, brandTag);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each field is prefixed with ", " and the first two characters are then replaced by the class
    // name and a brace. Type and orientation are always appended, so the buffer is never empty.
    // For example, type 1, orientation 0 and title "a" give TagInteractionStickerStruct{type=1,
    // orientation=0, title=a}.
    StringBuilder builder = new StringBuilder();
    builder.append(", type=").append(type);
    builder.append(", orientation=").append(orientation);
    if (title != null) builder.append(", title=").append(title);
    if (customTag != null) builder.append(", custom_tag=").append(customTag);
    if (userTag != null) builder.append(", user_tag=").append(userTag);
    if (poiTag != null) builder.append(", poi_tag=").append(poiTag);
    if (productTag != null) builder.append(", product_tag=").append(productTag);
    if (brandTag != null) builder.append(", brand_tag=").append(brandTag);
    return builder.replace(0, 2, "TagInteractionStickerStruct{").append('}').toString();
  }

  public static final class ProtoAdapter_TagInteractionStickerStruct extends ProtoAdapter<TagInteractionStickerStruct> {
    public ProtoAdapter_TagInteractionStickerStruct() {
      // LENGTH_DELIMITED makes this message travel as a length-prefixed block of bytes when it is
      // nested inside another message.
      super(FieldEncoding.LENGTH_DELIMITED, TagInteractionStickerStruct.class);
    }

    @Override
    public int encodedSize(TagInteractionStickerStruct value) {
      // Adds up each tagged field plus the raw unknown bytes. The result must cover exactly what
      // encode writes, because Wire uses it as the length prefix when this message is nested. The
      // boxed ints are never null, so they are always counted, even when they are 0.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.type)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.orientation)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.title)
          + CustomTagInteractionStickerStruct.ADAPTER.encodedSizeWithTag(4, value.customTag)
          + UserTagInteractionStickerStruct.ADAPTER.encodedSizeWithTag(5, value.userTag)
          + PoiTagInteractionStickerStruct.ADAPTER.encodedSizeWithTag(6, value.poiTag)
          + ProductTagInteractionStickerStruct.ADAPTER.encodedSizeWithTag(7, value.productTag)
          + BrandTagInteractionStickerStruct.ADAPTER.encodedSizeWithTag(8, value.brandTag)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TagInteractionStickerStruct value) throws IOException {
      // Known fields are written in tag order, followed by the saved unknown bytes unchanged.
      // encodeWithTag skips a null string or null nested struct, while type and orientation are
      // always written.
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.type);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.orientation);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title);
      CustomTagInteractionStickerStruct.ADAPTER.encodeWithTag(writer, 4, value.customTag);
      UserTagInteractionStickerStruct.ADAPTER.encodeWithTag(writer, 5, value.userTag);
      PoiTagInteractionStickerStruct.ADAPTER.encodeWithTag(writer, 6, value.poiTag);
      ProductTagInteractionStickerStruct.ADAPTER.encodeWithTag(writer, 7, value.productTag);
      BrandTagInteractionStickerStruct.ADAPTER.encodeWithTag(writer, 8, value.brandTag);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TagInteractionStickerStruct decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and endMessage bracket the read so the reader knows where this message's
      // bytes stop; nextTag returns -1 once that point is reached.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag appears more than once, the setter overwrites the earlier value, so the last
          // value read wins, nested structs included.
          case 1: builder.type(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.orientation(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.title(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.custom_tag(CustomTagInteractionStickerStruct.ADAPTER.decode(reader)); break;
          case 5: builder.user_tag(UserTagInteractionStickerStruct.ADAPTER.decode(reader)); break;
          case 6: builder.poi_tag(PoiTagInteractionStickerStruct.ADAPTER.decode(reader)); break;
          case 7: builder.product_tag(ProductTagInteractionStickerStruct.ADAPTER.decode(reader)); break;
          case 8: builder.brand_tag(BrandTagInteractionStickerStruct.ADAPTER.decode(reader)); break;
          default: {
            // Any tag outside 1 to 8 is read with the raw adapter for its wire encoding and stored
            // on the builder, which is what lets encode write it back unchanged.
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

  /**
   * Mutable staging area filled by decode and newBuilder. Its fields use the snake_case JSON names
   * rather than the message's camelCase ones.
   */
  public static final class Builder extends Message.Builder<TagInteractionStickerStruct, Builder> {
    /**
     * Plain int fields default to 0, so an unset type or orientation builds as 0 rather than null.
     */
    public int type;

    public int orientation;

    public String title;

    public CustomTagInteractionStickerStruct custom_tag;

    public UserTagInteractionStickerStruct user_tag;

    public PoiTagInteractionStickerStruct poi_tag;

    public ProductTagInteractionStickerStruct product_tag;

    public BrandTagInteractionStickerStruct brand_tag;

    public Builder() {
    }

    /**
     * A null argument is ignored and the previous value kept, which keeps a null from ever being
     * unboxed into the int field.
     */
    public Builder type(Integer type) {
      if (type == null) return this;
      this.type = type;
      return this;
    }

    public Builder orientation(Integer orientation) {
      if (orientation == null) return this;
      this.orientation = orientation;
      return this;
    }

    /**
     * Reference setters accept null, which clears the field so that it is omitted when encoded.
     */
    public Builder title(String title) {
      this.title = title;
      return this;
    }

    public Builder custom_tag(CustomTagInteractionStickerStruct custom_tag) {
      this.custom_tag = custom_tag;
      return this;
    }

    public Builder user_tag(UserTagInteractionStickerStruct user_tag) {
      this.user_tag = user_tag;
      return this;
    }

    public Builder poi_tag(PoiTagInteractionStickerStruct poi_tag) {
      this.poi_tag = poi_tag;
      return this;
    }

    public Builder product_tag(ProductTagInteractionStickerStruct product_tag) {
      this.product_tag = product_tag;
      return this;
    }

    public Builder brand_tag(BrandTagInteractionStickerStruct brand_tag) {
      this.brand_tag = brand_tag;
      return this;
    }

    @Override
    public TagInteractionStickerStruct build() {
      // buildUnknownFields returns whatever addUnknownField and addUnknownFields collected, so
      // preserved extra fields reach the new message.
      return new TagInteractionStickerStruct(type, orientation, title, custom_tag, user_tag, poi_tag, product_tag, brand_tag, super.buildUnknownFields());
    }
  }
}

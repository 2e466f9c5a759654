/*
 * Wire protobuf message carrying a 64-bit tagId, a string tagName and a 32-bit level, which Gson
 * can also map through the same fields. The static ADAPTER serializes it: encode writes fields 1
 * to 3 and then any unknown fields, and decode rebuilds a value through a Builder. encodedSize
 * must add up to exactly the bytes encode writes. newBuilder and build round-trip a value and
 * carry unparsed fields along, so re-encoding keeps them.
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

public final class VideoTagStruct extends Message<VideoTagStruct, VideoTagStruct.Builder> {
  public static final long serialVersionUID = 0L;

  /**
   * Every constructor passes this adapter to Message; the tag numbers in the field annotations
   * must match the cases in its encode and decode.
   */
  public static final ProtoAdapter<VideoTagStruct> ADAPTER = new ProtoAdapter_VideoTagStruct();

  @SerializedName("tag_id")
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public long tagId;

  @SerializedName("tag_name")
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String tagName;

  @SerializedName("level")
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public int level;

  public VideoTagStruct() {
    super(ADAPTER, ByteString.EMPTY);
  }

  /**
   * tagId and level are unboxed into primitive fields, so passing null for either throws
   * NullPointerException; tagName may be null.
   */
  public VideoTagStruct(Long tagId, String tagName, Integer level) {
    this(tagId, tagName, level, ByteString.EMPTY);
  }

  public VideoTagStruct(Long tagId, String tagName, Integer level, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.tagId = tagId;
    this.tagName = tagName;
    this.level = level;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.tag_id = tagId;
    builder.tag_name = tagName;
    builder.level = level;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof VideoTagStruct)) return false;
    VideoTagStruct o = (VideoTagStruct) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(tagId, o.tagId)
        && Internal.equals(tagName, o.tagName)
        && Internal.equals(level, o.level);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // value whose hash really is 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode()
          + Objects.hash(tagId, tagName, level);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each part is appended with a leading ", ", and then the first two characters are swapped for
    // the class prefix. For example, tagId 5, tagName null and level 2 give ", tag_id=5, level=2",
    // which becomes "VideoTagStruct{tag_id=5, level=2}".
    StringBuilder builder = new StringBuilder();
    builder.append(", tag_id=").append(tagId);
    if (tagName != null) builder.append(", tag_name=").append(tagName);
    builder.append(", level=").append(level);
    return builder.replace(0, 2, "VideoTagStruct{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<VideoTagStruct, Builder> {
    public long tag_id;

    public String tag_name;

    public int level;

    public Builder() {
    }

    /**
     * A null argument is ignored, and the earlier value, 0 by default, stays in place.
     */
    public Builder tag_id(Long tag_id) {
      if (tag_id == null) {
        return this;
      }
      this.tag_id = tag_id;
      return this;
    }

    public Builder tag_name(String tag_name) {
      this.tag_name = tag_name;
      return this;
    }

    public Builder level(Integer level) {
      if (level == null) {
        return this;
      }
      this.level = level;
      return this;
    }

    @Override
    public VideoTagStruct build() {
      return new VideoTagStruct(tag_id, tag_name, level, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_VideoTagStruct extends ProtoAdapter<VideoTagStruct> {
    public ProtoAdapter_VideoTagStruct() {
      super(FieldEncoding.LENGTH_DELIMITED, VideoTagStruct.class);
    }

    @Override
    public int encodedSize(VideoTagStruct value) {
      // Must equal the byte count that encode writes, because Wire relies on it for the length
      // prefix when this LENGTH_DELIMITED message is nested.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.tagId)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.tagName)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.level)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, VideoTagStruct value) throws IOException {
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.tagId);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.tagName);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.level);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public VideoTagStruct decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and endMessage bracket this message's fields, and the loop stops when nextTag
      // returns -1 at their end. If a tag appears twice, the later value overwrites the earlier
      // one in the builder.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.tag_id(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.tag_name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.level(ProtoAdapter.INT32.decode(reader)); break;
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

/*
 * Holds a protobuf message with two int counts and two UrlModel sub-messages, under Gson JSON
 * names and Wire tags 1 to 4. The nested adapter sizes, writes and reads the binary form, and
 * delegates tags 3 and 4 to UrlModel's own adapter. Decode goes through a Builder whose snake_case
 * fields mirror the camelCase message fields, and newBuilder copies them back for editing.
 * Unrecognised tags are kept as unknown-field bytes through encode, equality and hashing. Because
 * the counts are primitive ints, a message always carries a number for both, 0 when nothing set
 * them.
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

public final class ActivityStruct extends Message<ActivityStruct, ActivityStruct.Builder> {
  public static final long serialVersionUID = 0L;

  /**
   * A primitive int, so an absent value cannot be told apart from 0.
   */
  @SerializedName("use_music_count") @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public int useMusicCount;

  @SerializedName("digg_count") @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public int diggCount;

  @SerializedName("music_cover_url") @WireField(
      tag = 3,
      adapter = "com.ss.android.ugc.aweme.base.model.UrlModel#ADAPTER"
  )
  public UrlModel musicCoverUrl;

  @SerializedName("music_qrcode_url") @WireField(
      tag = 4,
      adapter = "com.ss.android.ugc.aweme.base.model.UrlModel#ADAPTER"
  )
  public UrlModel musicQrcodeUrl;

  public ActivityStruct() {
    super(ADAPTER, ByteString.EMPTY);
  }

  public static final ProtoAdapter<ActivityStruct> ADAPTER = new ProtoAdapter_ActivityStruct();

  public static final class ProtoAdapter_ActivityStruct extends ProtoAdapter<ActivityStruct> {
    public ProtoAdapter_ActivityStruct() {
      super(FieldEncoding.LENGTH_DELIMITED, ActivityStruct.class);
    }

    @Override
    public int encodedSize(ActivityStruct value) {
      // For example, diggCount 5 takes one tag byte and one varint byte, so 2. INT32 encodes
      // negative numbers as 10-byte varints, so a count of -1 costs 11 bytes with its tag.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.useMusicCount)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.diggCount)
          + UrlModel.ADAPTER.encodedSizeWithTag(3, value.musicCoverUrl)
          + UrlModel.ADAPTER.encodedSizeWithTag(4, value.musicQrcodeUrl)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ActivityStruct value) throws IOException {
      // The counts are boxed and passed on every call, so both are written even when they are 0.
      // encode and encodedSize must stay in the same field order and coverage.
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.useMusicCount);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.diggCount);
      UrlModel.ADAPTER.encodeWithTag(writer, 3, value.musicCoverUrl);
      UrlModel.ADAPTER.encodeWithTag(writer, 4, value.musicQrcodeUrl);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ActivityStruct decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop reads until nextTag gives -1; the token ties endMessage to this message's
      // beginMessage.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Decoded values pass through the Builder setters. A repeated tag overwrites the earlier
          // value.
          case 1: builder.use_music_count(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.digg_count(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.music_cover_url(UrlModel.ADAPTER.decode(reader)); break;
          case 4: builder.music_qrcode_url(UrlModel.ADAPTER.decode(reader)); break;
          default: {
            // Other tags are decoded by their wire encoding and kept raw, so encode can write them
            // back unchanged.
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

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Copies the counts and sub-message references plus the unknown fields, so
    // newBuilder().build() equals this message.
    builder.use_music_count = useMusicCount;
    builder.digg_count = diggCount;
    builder.music_cover_url = musicCoverUrl;
    builder.music_qrcode_url = musicQrcodeUrl;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ActivityStruct)) return false;
    ActivityStruct o = (ActivityStruct) other;
    // Internal.equals receives the int counts boxed. Unknown fields also take part, so differing
    // unrecognised bytes make two messages unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(this.useMusicCount, o.useMusicCount)
        && Internal.equals(this.diggCount, o.diggCount)
        && Internal.equals(this.musicCoverUrl, o.musicCoverUrl)
        && Internal.equals(this.musicQrcodeUrl, o.musicQrcodeUrl);
  }

  @Override
  public int hashCode() {
    // 0 in the inherited hashCode field means not yet cached, so a computed hash of 0 is
    // recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode()
          + Objects.hash(useMusicCount, diggCount, musicCoverUrl, musicQrcodeUrl);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Both counts are always appended, so the buffer is never empty and replace always swaps the
    // first ", " for the class name. For example: "ActivityStruct{use_music_count=3,
    // digg_count=0}".
    builder.append(", use_music_count=").append(useMusicCount);
    builder.append(", digg_count=").append(diggCount);
    if (musicCoverUrl != null) builder.append(", music_cover_url=").append(musicCoverUrl);
    if (musicQrcodeUrl != null) builder.append(", music_qrcode_url=").append(musicQrcodeUrl);
    return builder.replace(0, 2, "ActivityStruct{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ActivityStruct, Builder> {
    public int use_music_count;

    public int digg_count;

    public UrlModel music_cover_url;

    public UrlModel music_qrcode_url;

    /**
     * A null argument leaves the current value, which is 0 on a new builder, instead of failing on
     * unboxing.
     */
    public Builder use_music_count(Integer use_music_count) {
      if (use_music_count == null) {
        return this;
      }
      this.use_music_count = use_music_count;
      return this;
    }

    public Builder digg_count(Integer digg_count) {
      if (digg_count == null) {
        return this;
      }
      this.digg_count = digg_count;
      return this;
    }

    public Builder music_cover_url(UrlModel music_cover_url) {
      this.music_cover_url = music_cover_url;
      return this;
    }

    public Builder music_qrcode_url(UrlModel music_qrcode_url) {
      this.music_qrcode_url = music_qrcode_url;
      return this;
    }

    @Override
    public ActivityStruct build() {
      // Passes the builder's int fields boxed, so the constructor never gets null counts from
      // here.
      return new ActivityStruct(use_music_count, digg_count, music_cover_url, music_qrcode_url, super.buildUnknownFields());
    }
  }

  /**
   * Callers must pass non-null counts, because the five-argument constructor unboxes them into int
   * fields and a null Integer would throw NullPointerException.
   */
  public ActivityStruct(Integer use_music_count, Integer digg_count, UrlModel music_cover_url,
      UrlModel music_qrcode_url) {
    this(use_music_count, digg_count, music_cover_url, music_qrcode_url, ByteString.EMPTY);
  }

  public ActivityStruct(Integer use_music_count, Integer digg_count, UrlModel music_cover_url,
      UrlModel music_qrcode_url, ByteString unknownFields) {
    // The adapter and unknown bytes go to the base Message first, then the counts are unboxed into
    // the int fields.
    super(ADAPTER, unknownFields);
    this.useMusicCount = use_music_count;
    this.diggCount = digg_count;
    this.musicCoverUrl = music_cover_url;
    this.musicQrcodeUrl = music_qrcode_url;
  }
}

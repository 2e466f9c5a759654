/*
 * Holds ten optional string fields, tagged 1 to 10, and converts them between protobuf bytes
 * through Wire and JSON through Gson's snake_case names. decode fills a Builder tag by tag, and
 * build() passes every builder field in tag order, together with the preserved unknown fields, to
 * the full constructor. encode walks the same tags in the same order and then appends the unknown
 * bytes. A null field is left out of the encoding, its size and toString, and newBuilder reverses
 * build() so a message can be edited.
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

public final class VideoShareInfoStruct extends Message<VideoShareInfoStruct, VideoShareInfoStruct.Builder> {
  public static final ProtoAdapter<VideoShareInfoStruct> ADAPTER = new ProtoAdapter_VideoShareInfoStruct();

  public static final long serialVersionUID = 0L;

  /**
   * Gson maps this field by the name aweme_id and Wire by tag 1; the two mappings are independent,
   * so renaming one leaves the other as it was.
   */
  @SerializedName("aweme_id")
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String awemeId;

  /**
   * As with every field here, null means absent: it is skipped on encode and in toString, and
   * decode leaves it null when tag 2 does not appear.
   */
  @SerializedName("author_id")
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String authorId;

  @SerializedName("sec_author_id")
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String secAuthorId;

  @SerializedName("author_name")
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String authorName;

  @SerializedName("comment_user_id")
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String commentUserId;

  @SerializedName("comment_user_sec_id")
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String commentUserSecId;

  @SerializedName("comment_content")
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String commentContent;

  @SerializedName("comment_user_nickname")
  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String commentUserNickname;

  @SerializedName("comment_id")
  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String commentId;

  /**
   * Carried as text like the other fields; nothing here parses it as a number, so "03" and "3"
   * stay distinct and compare unequal.
   */
  @SerializedName("image_index")
  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String imageIndex;

  /**
   * Leaves all ten fields null with no unknown bytes.
   */
  public VideoShareInfoStruct() {
    super(ADAPTER, ByteString.EMPTY);
  }

  /**
   * All ten parameters are Strings in tag order, so swapping two arguments compiles without error
   * and silently moves values between fields.
   */
  public VideoShareInfoStruct(String aweme_id, String author_id, String sec_author_id,
      String author_name, String comment_user_id, String comment_user_sec_id, String comment_content,
      String comment_user_nickname, String comment_id, String image_index) {
    this(aweme_id, author_id, sec_author_id, author_name, comment_user_id, comment_user_sec_id, comment_content, comment_user_nickname, comment_id, image_index, ByteString.EMPTY);
  }

  public VideoShareInfoStruct(String aweme_id, String author_id, String sec_author_id,
      String author_name, String comment_user_id, String comment_user_sec_id, String comment_content,
      String comment_user_nickname, String comment_id, String image_index,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.awemeId = aweme_id;
    this.authorId = author_id;
    this.secAuthorId = sec_author_id;
    this.authorName = author_name;
    this.commentUserId = comment_user_id;
    this.commentUserSecId = comment_user_sec_id;
    this.commentContent = comment_content;
    this.commentUserNickname = comment_user_nickname;
    this.commentId = comment_id;
    this.imageIndex = image_index;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Copies every field and the preserved unknown bytes, so calling build() on the unchanged
    // builder gives a message equal to this one.
    builder.aweme_id = awemeId;
    builder.author_id = authorId;
    builder.sec_author_id = secAuthorId;
    builder.author_name = authorName;
    builder.comment_user_id = commentUserId;
    builder.comment_user_sec_id = commentUserSecId;
    builder.comment_content = commentContent;
    builder.comment_user_nickname = commentUserNickname;
    builder.comment_id = commentId;
    builder.image_index = imageIndex;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof VideoShareInfoStruct)) return false;
    VideoShareInfoStruct o = (VideoShareInfoStruct) other;
    // Equality covers all ten fields and the unknown bytes; Internal.equals treats two nulls as
    // equal, and a null and an empty string as different.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(awemeId, o.awemeId)
        && Internal.equals(authorId, o.authorId)
        && Internal.equals(secAuthorId, o.secAuthorId)
        && Internal.equals(authorName, o.authorName)
        && Internal.equals(commentUserId, o.commentUserId)
        && Internal.equals(commentUserSecId, o.commentUserSecId)
        && Internal.equals(commentContent, o.commentContent)
        && Internal.equals(commentUserNickname, o.commentUserNickname)
        && Internal.equals(commentId, o.commentId)
        && Internal.equals(imageIndex, o.imageIndex);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // The hash combines all ten fields in declaration order; 0 is the not-yet-computed marker,
      // and reassigning a public field afterwards does not refresh the cached value.
      result = unknownFields().hashCode() + Objects.hash(awemeId, authorId, secAuthorId, authorName,
          commentUserId, commentUserSecId, commentContent, commentUserNickname, commentId, imageIndex);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Only non-null fields are printed, each with a leading ", ": with only commentId "9" set the
    // result is "VideoShareInfoStruct{comment_id=9}", and with none set the empty buffer becomes
    // "VideoShareInfoStruct{}".
    if (awemeId != null) builder.append(", aweme_id=").append(awemeId);
    if (authorId != null) builder.append(", author_id=").append(authorId);
    if (secAuthorId != null) builder.append(", sec_author_id=").append(secAuthorId);
    if (authorName != null) builder.append(", author_name=").append(authorName);
    if (commentUserId != null) builder.append(", comment_user_id=").append(commentUserId);
    if (commentUserSecId != null) builder.append(", comment_user_sec_id=").append(commentUserSecId);
    if (commentContent != null) builder.append(", comment_content=").append(commentContent);
    if (commentUserNickname != null) builder.append(", comment_user_nickname=").append(commentUserNickname);
    if (commentId != null) builder.append(", comment_id=").append(commentId);
    if (imageIndex != null) builder.append(", image_index=").append(imageIndex);
    return builder.replace(0, 2, "VideoShareInfoStruct{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<VideoShareInfoStruct, Builder> {
    /**
     * Builder fields start null, and these setters assign directly, so passing null clears a
     * field, unlike the VideoSafetyControl builder, whose setters skip null.
     */
    public String aweme_id;

    public String author_id;

    public String sec_author_id;

    public String author_name;

    public String comment_user_id;

    public String comment_user_sec_id;

    public String comment_content;

    public String comment_user_nickname;

    public String comment_id;

    public String image_index;

    public Builder() {
    }

    public Builder aweme_id(String aweme_id) {
      this.aweme_id = aweme_id;
      return this;
    }

    public Builder author_id(String author_id) {
      this.author_id = author_id;
      return this;
    }

    public Builder sec_author_id(String sec_author_id) {
      this.sec_author_id = sec_author_id;
      return this;
    }

    public Builder author_name(String author_name) {
      this.author_name = author_name;
      return this;
    }

    public Builder comment_user_id(String comment_user_id) {
      this.comment_user_id = comment_user_id;
      return this;
    }

    public Builder comment_user_sec_id(String comment_user_sec_id) {
      this.comment_user_sec_id = comment_user_sec_id;
      return this;
    }

    public Builder comment_content(String comment_content) {
      this.comment_content = comment_content;
      return this;
    }

    public Builder comment_user_nickname(String comment_user_nickname) {
      this.comment_user_nickname = comment_user_nickname;
      return this;
    }

    public Builder comment_id(String comment_id) {
      this.comment_id = comment_id;
      return this;
    }

    public Builder image_index(String image_index) {
      this.image_index = image_index;
      return this;
    }

    @Override
    public VideoShareInfoStruct build() {
      // The argument order has to match the constructor's tag order; a transposed pair here would
      // still compile.
      return new VideoShareInfoStruct(aweme_id, author_id, sec_author_id, author_name, comment_user_id, comment_user_sec_id, comment_content, comment_user_nickname, comment_id, image_index, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_VideoShareInfoStruct extends ProtoAdapter<VideoShareInfoStruct> {
    public ProtoAdapter_VideoShareInfoStruct() {
      // LENGTH_DELIMITED is the wire type this message uses when it is embedded as a field of
      // another message.
      super(FieldEncoding.LENGTH_DELIMITED, VideoShareInfoStruct.class);
    }

    @Override
    public int encodedSize(VideoShareInfoStruct value) {
      // Each null string adds 0. A set value adds one key byte, since tags up to 15 fit in one
      // byte, then a varint length and the UTF-8 bytes, so awemeId "123" alone gives 1 + 1 + 3 = 5
      // bytes plus the unknown fields.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.awemeId)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.authorId)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.secAuthorId)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.authorName)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.commentUserId)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.commentUserSecId)
          + ProtoAdapter.STRING.encodedSizeWithTag(7, value.commentContent)
          + ProtoAdapter.STRING.encodedSizeWithTag(8, value.commentUserNickname)
          + ProtoAdapter.STRING.encodedSizeWithTag(9, value.commentId)
          + ProtoAdapter.STRING.encodedSizeWithTag(10, value.imageIndex)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, VideoShareInfoStruct value) throws IOException {
      // Tags and fields must stay the same as in encodedSize; a field added to one and not the
      // other makes the declared size disagree with the bytes written.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.awemeId);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.authorId);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.secAuthorId);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.authorName);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.commentUserId);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.commentUserSecId);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.commentContent);
      ProtoAdapter.STRING.encodeWithTag(writer, 8, value.commentUserNickname);
      ProtoAdapter.STRING.encodeWithTag(writer, 9, value.commentId);
      ProtoAdapter.STRING.encodeWithTag(writer, 10, value.imageIndex);
      // Unknown bytes go last, so fields with tags this class does not handle keep their content,
      // though not their original position among the known fields.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public VideoShareInfoStruct decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Fields may arrive in any order; each case calls the matching setter, and a tag seen twice
      // keeps its last value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.aweme_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.author_id(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.sec_author_id(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.author_name(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.comment_user_id(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.comment_user_sec_id(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.comment_content(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.comment_user_nickname(ProtoAdapter.STRING.decode(reader)); break;
          case 9: builder.comment_id(ProtoAdapter.STRING.decode(reader)); break;
          case 10: builder.image_index(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Any other tag, including tags above 10, is read raw by its wire type and stored for
            // re-encoding.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // endMessage, given the token from beginMessage, closes this message's bounds before build()
      // runs.
      reader.endMessage(token);
      return builder.build();
    }
  }
}

/*
 * Carries two optional fields, an int32 welcome_words_show_status on tag 1 and a string
 * welcome_words on tag 2, as an immutable Wire protobuf message. Either field may be null. equals,
 * hashCode, toString, encodedSize and encode all allow for that, and build has no required-field
 * check, so empty bytes decode to a message with both fields null. The nested adapter decodes into
 * a Builder and keeps unrecognized tags as unknown fields, which encode writes back after tags 1
 * and 2.
 */
package com.bytedance.im.core.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class GetGroupManagerInfoResponseBody extends Message<GetGroupManagerInfoResponseBody, GetGroupManagerInfoResponseBody.Builder> {
  /**
   * The shared adapter is passed to Message in the constructor and used for every encode, decode
   * and redact of this type.
   */
  public static final ProtoAdapter<GetGroupManagerInfoResponseBody> ADAPTER = new ProtoAdapter_GetGroupManagerInfoResponseBody();

  public static final long serialVersionUID = 0L;

  /**
   * This is the protobuf default for the status. A null status stays null and is not replaced with
   * this value.
   */
  public static final Integer DEFAULT_WELCOME_WORDS_SHOW_STATUS = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer welcome_words_show_status;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String welcome_words;

  public GetGroupManagerInfoResponseBody(Integer welcome_words_show_status, String welcome_words) {
    this(welcome_words_show_status, welcome_words, ByteString.EMPTY);
  }

  public GetGroupManagerInfoResponseBody(Integer welcome_words_show_status, String welcome_words, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.welcome_words_show_status = welcome_words_show_status;
    this.welcome_words = welcome_words;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.welcome_words_show_status = welcome_words_show_status;
    builder.welcome_words = welcome_words;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetGroupManagerInfoResponseBody)) return false;
    GetGroupManagerInfoResponseBody o = (GetGroupManagerInfoResponseBody) other;
    // Internal.equals treats two nulls as equal, which matters here because both fields are
    // optional. Unknown bytes are compared as well.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(welcome_words_show_status, o.welcome_words_show_status)
        && Internal.equals(welcome_words, o.welcome_words);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // A null field adds 0 before the next multiply by 37.
      result = result * 37 + (welcome_words_show_status != null ? welcome_words_show_status.hashCode() : 0);
      result = result * 37 + (welcome_words != null ? welcome_words.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (welcome_words_show_status != null) builder.append(", welcome_words_show_status=").append(welcome_words_show_status);
    if (welcome_words != null) builder.append(", welcome_words=").append(welcome_words);
    // With both fields null the buffer is empty, but replace still inserts the class name, giving
    // GetGroupManagerInfoResponseBody{}.
    return builder.replace(0, 2, "GetGroupManagerInfoResponseBody{").append('}').toString();
  }

  public static final class ProtoAdapter_GetGroupManagerInfoResponseBody extends ProtoAdapter<GetGroupManagerInfoResponseBody> {
    public ProtoAdapter_GetGroupManagerInfoResponseBody() {
      super(FieldEncoding.LENGTH_DELIMITED, GetGroupManagerInfoResponseBody.class);
    }

    @Override
    public int encodedSize(GetGroupManagerInfoResponseBody value) {
      // Null fields add nothing. A status of -1 costs 11 bytes because a negative int32 is written
      // as a 10-byte varint. welcome_words "hi" costs a key byte, a length byte and two UTF-8
      // bytes, 4 bytes in all.
      return (value.welcome_words_show_status != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.welcome_words_show_status) : 0)
          + (value.welcome_words != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.welcome_words) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetGroupManagerInfoResponseBody value) throws IOException {
      if (value.welcome_words_show_status != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.welcome_words_show_status);
      if (value.welcome_words != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.welcome_words);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetGroupManagerInfoResponseBody decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.welcome_words_show_status(ProtoAdapter.INT32.decode(reader)); break;
          // A repeated tag overwrites the earlier value, so the last one read wins.
          case 2: builder.welcome_words(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognized tags are read with the raw adapter for their wire type and kept, so
            // encode can write them back.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public GetGroupManagerInfoResponseBody redact(GetGroupManagerInfoResponseBody value) {
      Builder builder = value.newBuilder();
      // Drops the unknown fields and keeps both known fields unchanged.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<GetGroupManagerInfoResponseBody, Builder> {
    public Integer welcome_words_show_status;

    public String welcome_words;

    public Builder welcome_words_show_status(Integer welcome_words_show_status) {
      this.welcome_words_show_status = welcome_words_show_status;
      return this;
    }

    public Builder welcome_words(String welcome_words) {
      this.welcome_words = welcome_words;
      return this;
    }

    @Override
    public GetGroupManagerInfoResponseBody build() {
      // No field is required, so build never throws and passes nulls straight through.
      return new GetGroupManagerInfoResponseBody(welcome_words_show_status, welcome_words, super.buildUnknownFields());
    }
  }
}

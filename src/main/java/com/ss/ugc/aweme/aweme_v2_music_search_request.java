/*
 * Wire protobuf message with no declared fields: everything the reader delivers is kept as unknown
 * fields, and encode writes those same bytes back out. equals and hashCode depend only on those
 * bytes, and newBuilder followed by build yields an equal value.
 */
package com.ss.ugc.aweme;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class aweme_v2_music_search_request extends Message<aweme_v2_music_search_request, aweme_v2_music_search_request.Builder> {
  public static final long serialVersionUID = 0L;

  public static final ProtoAdapter<aweme_v2_music_search_request> ADAPTER = new ProtoAdapter_aweme_v2_music_search_request();

  public aweme_v2_music_search_request() {
    this(ByteString.EMPTY);
  }

  public aweme_v2_music_search_request(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof aweme_v2_music_search_request)) return false;
    aweme_v2_music_search_request o = (aweme_v2_music_search_request) other;
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // Computed from the unknown bytes on every call rather than cached in the inherited hashCode
    // field.
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    // The buffer is empty, so replace(0, 2, ...) clamps its end to length 0 and just inserts the
    // prefix. The result is "aweme_v2_music_search_request{}" whatever the unknown fields hold.
    StringBuilder builder = new StringBuilder();
    return builder.replace(0, 2, "aweme_v2_music_search_request{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<aweme_v2_music_search_request, Builder> {
    public Builder() {
    }

    @Override
    public aweme_v2_music_search_request build() {
      return new aweme_v2_music_search_request(super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_aweme_v2_music_search_request extends ProtoAdapter<aweme_v2_music_search_request> {
    public ProtoAdapter_aweme_v2_music_search_request() {
      super(FieldEncoding.LENGTH_DELIMITED, aweme_v2_music_search_request.class);
    }

    @Override
    public int encodedSize(aweme_v2_music_search_request value) {
      // The whole size is the unknown bytes, which matches encode, since that writes only those
      // bytes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, aweme_v2_music_search_request value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public aweme_v2_music_search_request decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // With no declared tags, every tag falls to the default branch, where it is read by its wire
      // encoding and stored on the builder until nextTag returns -1.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // endMessage closes the bracket opened by beginMessage before build attaches the collected
      // unknown fields.
      reader.endMessage(token);
      return builder.build();
    }
  }
}

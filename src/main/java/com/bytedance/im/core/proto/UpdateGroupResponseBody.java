/*
 * Models a response body that declares no fields of its own, so everything it carries lives in the
 * unknown-field bytes kept by the Wire base class. Decoding collects every tag into those bytes
 * and encoding writes them back unchanged. Equality, hashing and the builder all work from the
 * same bytes, and redaction drops them, which leaves an empty message.
 */
package com.bytedance.im.core.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class UpdateGroupResponseBody extends Message<UpdateGroupResponseBody, UpdateGroupResponseBody.Builder> {
  public static final ProtoAdapter<UpdateGroupResponseBody> ADAPTER = new ProtoAdapter_UpdateGroupResponseBody();

  public static final long serialVersionUID = 0L;

  public UpdateGroupResponseBody() {
    this(ByteString.EMPTY);
  }

  public UpdateGroupResponseBody(ByteString unknownFields) {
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
    // Matches an instance of this type that holds the same unknown fields.
    if (!(other instanceof UpdateGroupResponseBody)) return false;
    return unknownFields().equals(((UpdateGroupResponseBody) other).unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The builder is empty here, so the end index 2 is clamped to length 0 and the prefix is
    // simply inserted; the result is always "UpdateGroupResponseBody{}".
    builder.replace(0, 2, "UpdateGroupResponseBody{");
    builder.append('}');
    return builder.toString();
  }

  public static final class Builder extends Message.Builder<UpdateGroupResponseBody, Builder> {
    @Override
    public UpdateGroupResponseBody build() {
      return new UpdateGroupResponseBody(super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_UpdateGroupResponseBody extends ProtoAdapter<UpdateGroupResponseBody> {
    public ProtoAdapter_UpdateGroupResponseBody() {
      super(FieldEncoding.LENGTH_DELIMITED, UpdateGroupResponseBody.class);
    }

    @Override
    public int encodedSize(UpdateGroupResponseBody value) {
      // The size is just the retained bytes, which matches what encode writes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UpdateGroupResponseBody value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UpdateGroupResponseBody decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
        // Each field is kept with its tag and wire encoding so that a later encode reproduces it.
        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public UpdateGroupResponseBody redact(UpdateGroupResponseBody value) {
      Builder builder = value.newBuilder();
      // With no declared fields, clearing the unknown bytes yields a message equal to a freshly
      // built empty one.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

/*
 * Holds one optional text value and converts it between protobuf bytes, through Wire on tag 1, and
 * JSON, through Gson under the name content. The nested adapter's decode fills a Builder tag by
 * tag, and build() hands that text plus any preserved unrecognised fields to the full constructor.
 * encode writes the text and then those preserved bytes, so they survive a decode and encode round
 * trip. newBuilder copies a message back into a Builder so it can be edited and rebuilt.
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

public final class VSBarStruct extends Message<VSBarStruct, VSBarStruct.Builder> {
  /**
   * Every constructor passes this single adapter to the base class, so every instance encodes
   * through it.
   */
  public static final ProtoAdapter<VSBarStruct> ADAPTER = new ProtoAdapter_VSBarStruct();

  public static final long serialVersionUID = 0L;

  @SerializedName("content")
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String content;

  public VSBarStruct() {
    super(ADAPTER, ByteString.EMPTY);
  }

  public VSBarStruct(String content) {
    this(content, ByteString.EMPTY);
  }

  public VSBarStruct(String content, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.content = content;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.content = content;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof VSBarStruct)) return false;
    VSBarStruct o = (VSBarStruct) other;
    // Unknown fields take part in equality, so two messages with the same content but different
    // preserved bytes compare unequal; Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(content, o.content);
  }

  @Override
  public int hashCode() {
    // Zero marks a hash not yet computed, so a message whose real hash is 0 recomputes it on each
    // call; assigning the public field later does not reset the cached value.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode() + Objects.hash(content);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (content != null) builder.append(", content=").append(content);
    // Each entry begins with ", ", and replacing the first two characters swaps that prefix for
    // the class name: content "hi" gives "VSBarStruct{content=hi}", while a null content leaves
    // the buffer empty and the replace yields "VSBarStruct{}".
    return builder.replace(0, 2, "VSBarStruct{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<VSBarStruct, Builder> {
    public String content;

    public Builder() {
    }

    public Builder content(String content) {
      this.content = content;
      return this;
    }

    @Override
    public VSBarStruct build() {
      return new VSBarStruct(content, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_VSBarStruct extends ProtoAdapter<VSBarStruct> {
    public ProtoAdapter_VSBarStruct() {
      super(FieldEncoding.LENGTH_DELIMITED, VSBarStruct.class);
    }

    @Override
    public int encodedSize(VSBarStruct value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.content) + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, VSBarStruct value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.content);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public VSBarStruct decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bounds; if tag 1 appears twice the setter
      // overwrites, so the last value wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.content(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognised tags are read with the raw adapter for their wire type and kept in the
            // builder, so that encode can write them back unchanged.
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

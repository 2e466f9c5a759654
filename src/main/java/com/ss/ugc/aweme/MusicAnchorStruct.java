/*
 * Holds three strings as a Wire protobuf message, which Gson can also map through the
 * SerializedName keys: schema_url on tag 1, which its WireField annotation labels REQUIRED, plus
 * title and id. Values come in through Builder, or through ProtoAdapter_MusicAnchorStruct.decode,
 * which fills a Builder tag by tag and then calls build(). encode and encodedSize emit tags 1 to 3
 * in order, followed by any unknown fields carried over from decoding.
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

public final class MusicAnchorStruct extends Message<MusicAnchorStruct, MusicAnchorStruct.Builder> {
  public static final ProtoAdapter<MusicAnchorStruct> ADAPTER = new ProtoAdapter_MusicAnchorStruct();

  public static final long serialVersionUID = 0L;

  /**
   * The REQUIRED label appears only in this annotation. The constructors, build() and decode shown
   * here all accept a null schemaUrl, and a null schemaUrl adds no bytes when encoded.
   */
  @SerializedName("schema_url")
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public String schemaUrl;

  @SerializedName("title")
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String title;

  @SerializedName("id")
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String id;

  public MusicAnchorStruct() {
    super(ADAPTER, ByteString.EMPTY);
  }

  public MusicAnchorStruct(String schema_url, String title, String id) {
    this(schema_url, title, id, ByteString.EMPTY);
  }

  /**
   * Both the other constructor and Builder.build() end here. unknownFields keeps the bytes of tags
   * outside 1 to 3, so they are not lost between a decode and a re-encode.
   */
  public MusicAnchorStruct(String schema_url, String title, String id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.schemaUrl = schema_url;
    this.title = title;
    this.id = id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.schema_url = schemaUrl;
    builder.title = title;
    builder.id = id;
    // Carrying the unknown fields over means that rebuilding from this builder without changes
    // gives a message equal to this one.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MusicAnchorStruct)) return false;
    MusicAnchorStruct o = (MusicAnchorStruct) other;
    // Besides the three strings, the unknown field bytes must match; a null string equals only
    // another null.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(schemaUrl, o.schemaUrl)
        && Internal.equals(title, o.title)
        && Internal.equals(id, o.id);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, with 0 meaning not yet computed.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode() + Objects.hash(schemaUrl, title, id);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field adds ", name=value", and the replace turns the first ", " into the
    // opening brace. With schemaUrl "a" and id "7", ", schema_url=a, id=7" becomes
    // "MusicAnchorStruct{schema_url=a, id=7}".
    if (schemaUrl != null) builder.append(", schema_url=").append(schemaUrl);
    if (title != null) builder.append(", title=").append(title);
    if (id != null) builder.append(", id=").append(id);
    return builder.replace(0, 2, "MusicAnchorStruct{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<MusicAnchorStruct, Builder> {
    public String schema_url;

    public String title;

    public String id;

    public Builder() {
    }

    public Builder schema_url(String schema_url) {
      this.schema_url = schema_url;
      return this;
    }

    public Builder title(String title) {
      this.title = title;
      return this;
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    @Override
    public MusicAnchorStruct build() {
      // Passes along the unknown fields gathered by decode, or an empty set if nothing was added.
      return new MusicAnchorStruct(schema_url, title, id, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_MusicAnchorStruct extends ProtoAdapter<MusicAnchorStruct> {
    public ProtoAdapter_MusicAnchorStruct() {
      // LENGTH_DELIMITED makes Wire write this message with a length prefix wherever it is nested.
      super(FieldEncoding.LENGTH_DELIMITED, MusicAnchorStruct.class);
    }

    @Override
    public int encodedSize(MusicAnchorStruct value) {
      // For schemaUrl "ab" with title and id null, the result is 1 key byte + 1 length byte + 2 =
      // 4 bytes, plus the size of any unknown fields. This must equal what encode writes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.schemaUrl)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, MusicAnchorStruct value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.schemaUrl);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.id);
      // The unknown fields are written after the known tags, in the same raw form in which decode
      // kept them.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public MusicAnchorStruct decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of the bounds opened by beginMessage; endMessage then needs
      // the same token.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A tag that repeats overwrites the earlier value, and a missing tag 1 leaves schemaUrl
          // null.
          case 1: builder.schema_url(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.title(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // An unrecognised tag is read with the raw adapter for its wire type and kept, so that
            // encode can reproduce it.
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

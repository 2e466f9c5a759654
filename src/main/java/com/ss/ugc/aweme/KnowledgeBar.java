/*
 * Holds three optional text values as a Wire protobuf message that Gson can also map by the
 * SerializedName keys. The nested adapter writes content, knowledge_schema and extra under tags 1
 * to 3, then any unknown bytes. It reads them back through a Builder, which also collects tags it
 * does not recognise, so a decode followed by an encode keeps them. Instances are made through the
 * constructors, by setting the public fields directly, or by building, and newBuilder copies an
 * instance, unknown bytes included, into a fresh Builder.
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

public final class KnowledgeBar extends Message<KnowledgeBar, KnowledgeBar.Builder> {
  /**
   * Shared adapter instance; every constructor hands it to Message, which uses it for
   * serialization.
   */
  public static final ProtoAdapter<KnowledgeBar> ADAPTER = new ProtoAdapter_KnowledgeBar();

  public static final long serialVersionUID = 0L;

  @SerializedName("content")
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String content;

  @SerializedName("knowledge_schema")
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String knowledgeSchema;

  @SerializedName("extra")
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String extra;

  /**
   * Leaves all three fields null with no unknown bytes, and a null field is left out when
   * encoding.
   */
  public KnowledgeBar() {
    super(ADAPTER, ByteString.EMPTY);
  }

  public KnowledgeBar(String content, String knowledge_schema, String extra) {
    this(content, knowledge_schema, extra, ByteString.EMPTY);
  }

  public KnowledgeBar(String content, String knowledge_schema, String extra, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.content = content;
    this.knowledgeSchema = knowledge_schema;
    this.extra = extra;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.content = this.content;
    builder.knowledge_schema = this.knowledgeSchema;
    builder.extra = this.extra;
    // Carrying the unknown bytes over means a message rebuilt from this builder still re-emits
    // tags it could not parse.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof KnowledgeBar)) return false;
    KnowledgeBar o = (KnowledgeBar) other;
    // Unknown bytes take part in equality, so two messages with the same three strings but
    // different unread tags are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(content, o.content)
        && Internal.equals(knowledgeSchema, o.knowledgeSchema)
        && Internal.equals(extra, o.extra);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
    // message whose real hash is 0 is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode() + Objects.hash(content, knowledgeSchema, extra);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (content != null) builder.append(", content=").append(content);
    if (knowledgeSchema != null) builder.append(", knowledge_schema=").append(knowledgeSchema);
    if (extra != null) builder.append(", extra=").append(extra);
    // Every part begins with ", ", so replacing the first two characters turns the leading
    // separator into the prefix: with only content "a" set, ", content=a" becomes
    // "KnowledgeBar{content=a}", and with all fields null the empty builder yields
    // "KnowledgeBar{}".
    return builder.replace(0, 2, "KnowledgeBar{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<KnowledgeBar, Builder> {
    public String content;

    public String knowledge_schema;

    public String extra;

    public Builder() {
    }

    public Builder content(String content) {
      this.content = content;
      return this;
    }

    public Builder knowledge_schema(String knowledge_schema) {
      this.knowledge_schema = knowledge_schema;
      return this;
    }

    public Builder extra(String extra) {
      this.extra = extra;
      return this;
    }

    @Override
    public KnowledgeBar build() {
      return new KnowledgeBar(content, knowledge_schema, extra, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_KnowledgeBar extends ProtoAdapter<KnowledgeBar> {
    public ProtoAdapter_KnowledgeBar() {
      super(FieldEncoding.LENGTH_DELIMITED, KnowledgeBar.class);
    }

    @Override
    public int encodedSize(KnowledgeBar value) {
      // A null string adds nothing because the Wire string adapter sizes null as zero bytes, and
      // the unknown bytes are counted as stored.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.content)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.knowledgeSchema)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.extra)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, KnowledgeBar value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.content);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.knowledgeSchema);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.extra);
      // Unknown fields go after the known ones, in the raw form they were read in.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public KnowledgeBar decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bounds, and a tag seen twice overwrites
      // the earlier value through its setter.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.content(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.knowledge_schema(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.extra(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Any tag other than 1 to 3 is read by its wire type and kept in the builder, so it
            // survives a re-encode.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Must be given the token from beginMessage so the reader leaves this message's scope.
      reader.endMessage(token);
      return builder.build();
    }
  }
}

/*
 * Holds a list of SuggestWord entries as a Wire protobuf message with matching Gson names, using
 * repeated tag 1. The Builder collects entries in a mutable list, build() turns them into an
 * unmodifiable copy, and newBuilder() copies them back out, so edits on a builder don't reach a
 * built message. The nested adapter reads each tag 1 occurrence as one SuggestWord, keeps any
 * other tags as unknown fields, and writes both back out.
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
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import okio.ByteString;

public final class SuggestWords extends Message<SuggestWords, SuggestWords.Builder> {
  public static final ProtoAdapter<SuggestWords> ADAPTER = new ProtoAdapter_SuggestWords();

  public static final long serialVersionUID = 0L;

  @SerializedName("suggest_words")
  @WireField(
      tag = 1,
      adapter = "com.ss.ugc.aweme.SuggestWord#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public List<SuggestWord> suggestWords;

  public SuggestWords() {
    super(ADAPTER, ByteString.EMPTY);
    // Starts with an empty, unmodifiable list so that toString, equals and encoding don't meet a
    // null list on a fresh instance.
    this.suggestWords = Collections.emptyList();
  }

  public SuggestWords(List<SuggestWord> suggest_words) {
    this(suggest_words, ByteString.EMPTY);
  }

  public SuggestWords(List<SuggestWord> suggest_words,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Copies the caller's list into an unmodifiable one, so later changes to the argument don't
    // show in the message.
    this.suggestWords = Internal.immutableCopyOf("suggestWords", suggest_words);
  }

  public Builder newBuilder() {
    Builder builder = new Builder();
    // Hands the builder a mutable copy, so add() calls and other edits on the builder leave this
    // message's list untouched.
    builder.suggest_words = Internal.copyOf("suggestWords", suggestWords);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SuggestWords)) return false;
    SuggestWords o = (SuggestWords) other;
    return unknownFields().equals(o.unknownFields())
        && suggestWords.equals(o.suggestWords);
  }

  @Override
  public int hashCode() {
    // Caches the hash in the inherited hashCode field, with 0 meaning not yet computed; a hash
    // that really sums to 0 is simply recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode() + Objects.hash(suggestWords);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!suggestWords.isEmpty()) builder.append(", suggest_words=").append(suggestWords);
    // Cuts the leading ", " of the first field; with an empty list the builder is empty, replace
    // clamps the end to 0, and the result is SuggestWords{}.
    return builder.replace(0, 2, "SuggestWords{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SuggestWords, Builder> {
    public List<SuggestWord> suggest_words;

    public Builder() {
      suggest_words = Internal.newMutableList();
    }

    public Builder suggest_words(List<SuggestWord> suggest_words) {
      Internal.checkElementsNotNull(suggest_words);
      // Stores the given list itself, not a copy; build() later makes the unmodifiable copy.
      this.suggest_words = suggest_words;
      return this;
    }

    @Override
    public SuggestWords build() {
      return new SuggestWords(suggest_words, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_SuggestWords extends ProtoAdapter<SuggestWords> {
    public ProtoAdapter_SuggestWords() {
      super(FieldEncoding.LENGTH_DELIMITED, SuggestWords.class);
    }

    @Override
    public int encodedSize(SuggestWords value) {
      return SuggestWord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.suggestWords)
          + value.unknownFields().size();
    }

    @Override
    public SuggestWords decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag() returns -1 once the message's end is reached; each tag 1 occurrence appends one
      // decoded SuggestWord, so entries keep their wire order.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.suggest_words.add(SuggestWord.ADAPTER.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            // Fields with unrecognized tags are kept raw so that encode can write them back
            // unchanged.
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public void encode(ProtoWriter writer, SuggestWords value) throws IOException {
      SuggestWord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.suggestWords);
      // Unknown fields go after the known ones, matching the size summed in encodedSize.
      writer.writeBytes(value.unknownFields());
    }
  }
}

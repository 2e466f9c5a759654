/*
 * Holds a single suggested word with its id and an info string, readable from JSON through Gson
 * and from protobuf through Wire. ProtoAdapter_SuggestOneWord decodes bytes into a Builder, whose
 * build() makes the message. Encoding writes the same three fields back along with any
 * unknown-field bytes kept from decoding. Elements of SuggestWord's repeated words field are read
 * and written with this ADAPTER.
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

public final class SuggestOneWord extends Message<SuggestOneWord, SuggestOneWord.Builder> {
    /**
     * The shared adapter instance, set in the static block. Every constructor passes it to the
     * Message superclass, and SuggestWord uses it for each list element.
     */
    public static final ProtoAdapter<SuggestOneWord> ADAPTER;
    public static final long serialVersionUID = 0;
    @SerializedName("info")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 3)
    public String info;
    @SerializedName("word")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public String word;
    @SerializedName("word_id")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public String wordId;

    public static final class ProtoAdapter_SuggestOneWord extends ProtoAdapter<SuggestOneWord> {
        public ProtoAdapter_SuggestOneWord() {
            super(FieldEncoding.LENGTH_DELIMITED, SuggestOneWord.class);
        }

        public int encodedSize(SuggestOneWord value) {
            // Each null field counts 0. For example, word "hi" alone gives 1 key byte, 1 length
            // byte and 2 characters, so 4 bytes plus any unknown bytes.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.word) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.wordId) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.info) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, SuggestOneWord value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.word);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.wordId);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.info);
            // Unknown bytes go after the known tags, preserving data under tags this class does
            // not define.
            writer.writeBytes(value.unknownFields());
        }

        public SuggestOneWord decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                if (nextTag == -1) {
                    break;
                } else if (nextTag == 1) {
                    builder.word(ProtoAdapter.STRING.decode(reader));
                } else if (nextTag == 2) {
                    builder.word_id(ProtoAdapter.STRING.decode(reader));
                } else if (nextTag != 3) {
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    // Reads the unknown field with the raw adapter for its wire encoding and
                    // stores it in the builder for later re-encoding.
                    builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    builder.info(ProtoAdapter.STRING.decode(reader));
                }
            }
            reader.endMessage(token);
            return builder.build();
        }
    }

    /**
     * Produces a message with all fields null and no unknown bytes.
     */
    public SuggestOneWord() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public SuggestOneWord(String word, String wordId, String info) {
        this(word, wordId, info, ByteString.EMPTY);
    }

    public SuggestOneWord(String word, String wordId, String info, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.word = word;
        this.wordId = wordId;
        this.info = info;
    }

    public final Builder newBuilder() {
        Builder builder = new Builder();
        builder.word = this.word;
        builder.word_id = this.wordId;
        builder.info = this.info;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public final int hashCode() {
        // A cached 0 means the hash is not yet computed. A real hash of 0 is recomputed on every
        // call.
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        int hash = unknownFields().hashCode() + Objects.hash(this.word, this.wordId, this.info);
        this.hashCode = hash;
        return hash;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Each present field is prefixed with ", ", and the final replace turns the first two
        // characters into the header. When every field is null, the buffer is empty and replace
        // clamps its end to the length, giving SuggestOneWord{}. For example, word "hi" alone
        // gives SuggestOneWord{word=hi}.
        if (this.word != null) {
            sb.append(", word=");
            sb.append(this.word);
        }
        if (this.wordId != null) {
            sb.append(", word_id=");
            sb.append(this.wordId);
        }
        if (this.info != null) {
            sb.append(", info=");
            sb.append(this.info);
        }
        return sb.replace(0, 2, "SuggestOneWord{").append('}').toString();
    }

    static {
        ProtoAdapter_SuggestOneWord protoAdapter_SuggestOneWord = new ProtoAdapter_SuggestOneWord();
        ADAPTER = protoAdapter_SuggestOneWord;
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof SuggestOneWord)) {
            return false;
        }
        SuggestOneWord suggestOneWord = (SuggestOneWord) other;
        // Unknown bytes are compared along with the three fields, consistent with hashCode. Nulls
        // compare equal to each other.
        if (!unknownFields().equals(suggestOneWord.unknownFields()) || !Internal.equals(this.word, suggestOneWord.word) || !Internal.equals(this.wordId, suggestOneWord.wordId) || !Internal.equals(this.info, suggestOneWord.info)) {
            return false;
        }
        return true;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<SuggestOneWord, Builder> {
        public String info;
        public String word;
        public String word_id;

        /**
         * The setters accept null, which clears the field.
         */
        public Builder word(String word) {
            this.word = word;
            return this;
        }

        public Builder word_id(String word_id) {
            this.word_id = word_id;
            return this;
        }

        public Builder info(String info) {
            this.info = info;
            return this;
        }

        public final SuggestOneWord build() {
            // Passes the unknown bytes collected by the builder into the message, so fields read
            // by decode or copied by newBuilder are kept.
            return new SuggestOneWord(this.word, this.word_id, this.info, super.buildUnknownFields());
        }
    }
}

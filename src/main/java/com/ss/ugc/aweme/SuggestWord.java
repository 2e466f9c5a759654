/*
 * Holds a suggestion group: an ordered list of SuggestOneWord entries plus scene, icon URL, hint
 * text and extra-info strings. It is mapped to JSON through Gson and to protobuf through Wire.
 * ProtoAdapter_SuggestWord appends each decoded tag-1 record to the Builder's mutable list.
 * build() then freezes that list into an immutable copy held by the message, and newBuilder hands
 * out a fresh mutable copy. The words list is never null in a constructed message, which toString
 * and equals rely on. Unknown tags are kept as raw bytes and written back after the known fields.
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

public final class SuggestWord extends Message<SuggestWord, SuggestWord.Builder> {
    /**
     * The one adapter instance, assigned in the static block and handed to the Message superclass
     * by every constructor.
     */
    public static final ProtoAdapter<SuggestWord> ADAPTER;
    public static final long serialVersionUID = 0;
    @SerializedName("extra_info")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 5)
    public String extraInfo;
    @SerializedName("hint_text")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 4)
    public String hintText;
    @SerializedName("icon_url")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 3)
    public String iconUrl;
    @SerializedName("scene")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public String scene;
    /**
     * A repeated field: each element is encoded as its own tag-1 record holding a SuggestOneWord,
     * and element order is kept.
     */
    @SerializedName("words")
    @WireField(adapter = "com.ss.ugc.aweme.SuggestOneWord#ADAPTER", label = WireField.Label.REPEATED, tag = 1)
    public List<SuggestOneWord> words;

    public static final class ProtoAdapter_SuggestWord extends ProtoAdapter<SuggestWord> {
        public ProtoAdapter_SuggestWord() {
            super(FieldEncoding.LENGTH_DELIMITED, SuggestWord.class);
        }

        public int encodedSize(SuggestWord value) {
            // The repeated adapter sizes every element with its own tag key and length prefix, so
            // an empty list adds 0. Null strings also add 0. This sum must match what encode
            // writes.
            return SuggestOneWord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.words) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.scene) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.iconUrl) + ProtoAdapter.STRING.encodedSizeWithTag(4, value.hintText) + ProtoAdapter.STRING.encodedSizeWithTag(5, value.extraInfo) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, SuggestWord value) throws IOException {
            // Each element of words is written under tag 1 in list order, followed by the string
            // fields in tag order.
            SuggestOneWord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.words);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.scene);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.iconUrl);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.hintText);
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.extraInfo);
            // The raw unknown bytes are written last, so data under unknown tags survives a round
            // trip.
            writer.writeBytes(value.unknownFields());
        }

        public SuggestWord decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                if (nextTag == -1) {
                    break;
                } else if (nextTag == 1) {
                    // Each tag-1 record holds one element, which is appended to the builder's
                    // mutable list. Elements end up in the order they appear on the wire.
                    builder.words.add(SuggestOneWord.ADAPTER.decode(reader));
                } else if (nextTag == 2) {
                    builder.scene(ProtoAdapter.STRING.decode(reader));
                } else if (nextTag == 3) {
                    builder.icon_url(ProtoAdapter.STRING.decode(reader));
                } else if (nextTag == 4) {
                    builder.hint_text(ProtoAdapter.STRING.decode(reader));
                } else if (nextTag != 5) {
                    // For any tag other than 1 to 5, the value is read by its wire encoding and
                    // kept as an unknown field. Only tag 5 falls through to the final branch.
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    builder.extra_info(ProtoAdapter.STRING.decode(reader));
                }
            }
            reader.endMessage(token);
            return builder.build();
        }
    }

    public SuggestWord() {
        super(ADAPTER, ByteString.EMPTY);
        // Sets an empty list so words is non-null even for a default message.
        this.words = Collections.emptyList();
    }

    public SuggestWord(List<SuggestOneWord> words, String scene, String iconUrl, String hintText, String extraInfo) {
        this(words, scene, iconUrl, hintText, extraInfo, ByteString.EMPTY);
    }

    public SuggestWord(List<SuggestOneWord> words, String scene, String iconUrl, String hintText, String extraInfo, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // The message keeps an immutable copy, so later changes to the builder's or caller's list
        // do not alter it and its list cannot be modified.
        this.words = Internal.immutableCopyOf("words", words);
        this.scene = scene;
        this.iconUrl = iconUrl;
        this.hintText = hintText;
        this.extraInfo = extraInfo;
    }

    public final Builder newBuilder() {
        Builder builder = new Builder();
        // Gives the builder its own mutable copy, so editing the builder's list leaves this
        // message untouched.
        builder.words = Internal.copyOf("words", this.words);
        builder.scene = this.scene;
        builder.icon_url = this.iconUrl;
        builder.hint_text = this.hintText;
        builder.extra_info = this.extraInfo;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public final int hashCode() {
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        int hash = unknownFields().hashCode() + Objects.hash(this.words, this.scene, this.iconUrl, this.hintText, this.extraInfo);
        this.hashCode = hash;
        return hash;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // words is printed only when non-empty, through List.toString, which uses each element's
        // toString. For example, one entry "hi" with scene "s" gives
        // SuggestWord{words=[SuggestOneWord{word=hi}], scene=s}.
        if (!this.words.isEmpty()) {
            sb.append(", words=");
            sb.append(this.words);
        }
        if (this.scene != null) {
            sb.append(", scene=");
            sb.append(this.scene);
        }
        if (this.iconUrl != null) {
            sb.append(", icon_url=");
            sb.append(this.iconUrl);
        }
        if (this.hintText != null) {
            sb.append(", hint_text=");
            sb.append(this.hintText);
        }
        if (this.extraInfo != null) {
            sb.append(", extra_info=");
            sb.append(this.extraInfo);
        }
        return sb.replace(0, 2, "SuggestWord{").append('}').toString();
    }

    static {
        ProtoAdapter_SuggestWord protoAdapter_SuggestWord = new ProtoAdapter_SuggestWord();
        ADAPTER = protoAdapter_SuggestWord;
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof SuggestWord)) {
            return false;
        }
        SuggestWord suggestWord = (SuggestWord) other;
        // words is compared with List.equals, which is order-sensitive, without a null check,
        // because words is never null.
        if (!unknownFields().equals(suggestWord.unknownFields()) || !this.words.equals(suggestWord.words) || !Internal.equals(this.scene, suggestWord.scene) || !Internal.equals(this.iconUrl, suggestWord.iconUrl) || !Internal.equals(this.hintText, suggestWord.hintText) || !Internal.equals(this.extraInfo, suggestWord.extraInfo)) {
            return false;
        }
        return true;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<SuggestWord, Builder> {
        public String extra_info;
        public String hint_text;
        public String icon_url;
        public String scene;
        /**
         * Starts as a mutable list so that decode can append elements one at a time.
         */
        public List<SuggestOneWord> words = Internal.newMutableList();

        public Builder words(List<SuggestOneWord> words) {
            // Null elements are rejected. The caller's list is stored by reference, so changes to
            // it before build() are seen, but build() then takes its own immutable copy.
            Internal.checkElementsNotNull(words);
            this.words = words;
            return this;
        }

        public Builder scene(String scene) {
            this.scene = scene;
            return this;
        }

        public Builder icon_url(String icon_url) {
            this.icon_url = icon_url;
            return this;
        }

        public Builder hint_text(String hint_text) {
            this.hint_text = hint_text;
            return this;
        }

        public Builder extra_info(String extra_info) {
            this.extra_info = extra_info;
            return this;
        }

        public final SuggestWord build() {
            // Hands the builder's list to the constructor, which copies it, along with the unknown
            // bytes collected through addUnknownField or addUnknownFields.
            return new SuggestWord(this.words, this.scene, this.icon_url, this.hint_text, this.extra_info, super.buildUnknownFields());
        }
    }
}

/*
 * A Wire protobuf message holding a required int type (tag 1), a required int index (tag 2), an
 * optional mention struct (tag 3) and an optional hashtag struct (tag 4), with Gson names on the
 * same fields. The adapter's encode and encodedSize both cover tags 1 and 2 plus the unknown-field
 * bytes. decode reads tags 1 and 2 into a Builder and keeps every other tag as unknown-field
 * bytes. newBuilder copies all four fields and the unknown fields into a Builder, whose build
 * feeds the five-argument constructor. Most methods first offer the call to PatchProxy.proxy and
 * return its result when that result is supported.
 */
package com.ss.android.ugc.aweme;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import com.ss.android.ugc.sicily.gateway.sicily.HashTagStickerStruct;
import com.ss.android.ugc.sicily.gateway.sicily.MentionStickerStruct;

import java.io.IOException;
import java.util.Objects;

import okio.ByteString;

public final class TextInteractionStickerStruct extends Message<TextInteractionStickerStruct, TextInteractionStickerStruct.Builder> {
    public static final ProtoAdapter<TextInteractionStickerStruct> ADAPTER = new ProtoAdapter_TextInteractionStickerStruct();
    public static final long serialVersionUID = 0;
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("hashtag_info")
    @WireField(adapter = "com.ss.android.ugc.aweme.sticker.data.HashtagStruct#ADAPTER", tag = 4)
    public HashTagStickerStruct hashtagInfo;
    /**
     * Marked REQUIRED but stored as a primitive int, so a message built without it holds 0.
     */
    @SerializedName("index")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.REQUIRED, tag = 2)
    public int index;
    /**
     * Null when absent, in which case toString leaves it out.
     */
    @SerializedName("mention_info")
    @WireField(adapter = "com.ss.android.ugc.aweme.sticker.data.MentionStruct#ADAPTER", tag = 3)
    public MentionStickerStruct mentionInfo;
    @SerializedName("type")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.REQUIRED, tag = 1)
    public int type;

    public static final class ProtoAdapter_TextInteractionStickerStruct extends ProtoAdapter<TextInteractionStickerStruct> {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final int encodedSize(TextInteractionStickerStruct textInteractionStickerStruct) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{textInteractionStickerStruct}, this, changeQuickRedirect, false, 2635);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            // Counts exactly what encode writes, tags 1 and 2 plus the unknown-field bytes, so the
            // two methods must change together. For example, type 1 and index 2 with no unknown
            // fields give 2 + 2 = 4 bytes: one tag byte and one varint byte each.
            return ProtoAdapter.INT32.encodedSizeWithTag(1, textInteractionStickerStruct.type) + ProtoAdapter.INT32.encodedSizeWithTag(2, textInteractionStickerStruct.index) + textInteractionStickerStruct.unknownFields().size();
        }

        public ProtoAdapter_TextInteractionStickerStruct() {
            super(FieldEncoding.LENGTH_DELIMITED, TextInteractionStickerStruct.class);
        }

        @Override
        public final void encode(ProtoWriter protoWriter, TextInteractionStickerStruct textInteractionStickerStruct) throws IOException {
            if (!PatchProxy.proxy(new Object[]{protoWriter, textInteractionStickerStruct}, this, changeQuickRedirect, false, 2633).isSupported) {
                // Both ints are written even when they are 0, followed by the unknown fields
                // carried over from decoding.
                ProtoAdapter.INT32.encodeWithTag(protoWriter, 1, textInteractionStickerStruct.type);
                ProtoAdapter.INT32.encodeWithTag(protoWriter, 2, textInteractionStickerStruct.index);
                protoWriter.writeBytes(textInteractionStickerStruct.unknownFields());
            }
        }

        @Override
        public final TextInteractionStickerStruct decode(ProtoReader protoReader) throws IOException {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{protoReader}, this, changeQuickRedirect, false, 2634);
            if (proxy.isSupported) {
                return (TextInteractionStickerStruct) proxy.result;
            }
            Builder builder = new Builder();
            // The token from beginMessage must go back to endMessage, so the reader continues
            // after this message.
            long beginMessage = protoReader.beginMessage();
            while (true) {
                int nextTag = protoReader.nextTag();
                // -1 marks the end of this message's bytes.
                if (nextTag == -1) {
                    break;
                } else if (nextTag == 1) {
                    // A repeated tag 1 overwrites the earlier value, so the last one read wins;
                    // tag 2 behaves the same way.
                    builder.type(ProtoAdapter.INT32.decode(protoReader));
                } else if (nextTag != 2) {
                    // Each tag other than 1 and 2 is read by its own wire encoding and stored as
                    // an unknown field, which encode later writes back out.
                    FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                    builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                } else {
                    builder.index(ProtoAdapter.INT32.decode(protoReader));
                }
            }
            protoReader.endMessage(beginMessage);
            return builder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<TextInteractionStickerStruct, Builder> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public HashTagStickerStruct hashtag_info;
        public int index;
        public MentionStickerStruct mention_info;
        public int type;

        @Override
        public final TextInteractionStickerStruct build() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2630);
            if (proxy.isSupported) {
                return (TextInteractionStickerStruct) proxy.result;
            }
            // Integer.valueOf of the primitive builder fields is never null, so the constructor's
            // unboxing cannot throw here.
            return new TextInteractionStickerStruct(Integer.valueOf(this.type), Integer.valueOf(this.index), this.mention_info, this.hashtag_info, super.buildUnknownFields());
        }

        public final Builder hashtag_info(HashTagStickerStruct hashtagStruct) {
            this.hashtag_info = hashtagStruct;
            return this;
        }

        public final Builder mention_info(MentionStickerStruct mentionStruct) {
            this.mention_info = mentionStruct;
            return this;
        }

        public final Builder index(Integer index) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{index}, this, changeQuickRedirect, false, 2631);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            // A null argument leaves the current value in place rather than resetting it to 0.
            if (index != null) {
                this.index = index.intValue();
            }
            return this;
        }

        public final Builder type(Integer type) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 2632);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            // Follows the same null rule as index.
            if (type != null) {
                this.type = type.intValue();
            }
            return this;
        }
    }

    @Override
    public final Builder newBuilder() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2638);
        if (proxy.isSupported) {
            return (Builder) proxy.result;
        }
        Builder builder = new Builder();
        builder.type = this.type;
        builder.index = this.index;
        // Both struct fields are shared with the builder by reference, not copied.
        builder.mention_info = this.mentionInfo;
        builder.hashtag_info = this.hashtagInfo;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public final int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2636);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // A cache inherited from Message, where 0 means not yet computed; a real hash of 0 is
        // recomputed on every call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Combines type, index and both structs, with null structs allowed, and adds the hash of
        // the unknown-field bytes.
        result = unknownFields().hashCode() + Objects.hash(new Object[]{this.type, this.index, this.mentionInfo, this.hashtagInfo});
        this.hashCode = result;
        return result;
    }

    @Override
    public final String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2639);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        StringBuilder stringBuilder = new StringBuilder();
        // Each part begins with ", ", and the first two characters are later replaced by the class
        // name and a brace. For example, type 1, index 0 and no structs give
        // "TextInteractionStickerStruct{type=1, index=0}".
        stringBuilder.append(", type=");
        stringBuilder.append(this.type);
        stringBuilder.append(", index=");
        stringBuilder.append(this.index);
        if (this.mentionInfo != null) {
            stringBuilder.append(", mention_info=");
            stringBuilder.append(this.mentionInfo);
        }
        if (this.hashtagInfo != null) {
            stringBuilder.append(", hashtag_info=");
            stringBuilder.append(this.hashtagInfo);
        }
        return stringBuilder.replace(0, 2, "TextInteractionStickerStruct{").append('}').toString();
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal = false;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 2637);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TextInteractionStickerStruct)) {
            return false;
        }
        TextInteractionStickerStruct textInteractionStickerStruct = (TextInteractionStickerStruct) obj;
        // All four fields and the unknown-field bytes must match, and Internal.equals treats two
        // null structs as equal.
        if (unknownFields().equals(textInteractionStickerStruct.unknownFields()) && Internal.equals(this.type, textInteractionStickerStruct.type) && Internal.equals(this.index, textInteractionStickerStruct.index) && Internal.equals(this.mentionInfo, textInteractionStickerStruct.mentionInfo) && Internal.equals(this.hashtagInfo, textInteractionStickerStruct.hashtagInfo)) {
            equal = true;
        }
        return equal;
    }

    public TextInteractionStickerStruct() {
        // type and index start at 0, and both structs start as null.
        super(ADAPTER, ByteString.EMPTY);
    }

    public TextInteractionStickerStruct(Integer type, Integer index, MentionStickerStruct mentionStruct, HashTagStickerStruct hashtagStruct) {
        this(type, index, mentionStruct, hashtagStruct, ByteString.EMPTY);
    }

    public TextInteractionStickerStruct(Integer type, Integer index, MentionStickerStruct mentionStruct, HashTagStickerStruct hashtagStruct, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Unboxing means a null type or index throws NullPointerException here.
        this.type = type;
        this.index = index;
        this.mentionInfo = mentionStruct;
        this.hashtagInfo = hashtagStruct;
    }
}

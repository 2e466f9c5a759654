/*
 * Describes an effect guide: whether to show it, an icon held as a nested UrlModel message, and
 * the id and name of a recommended effect. Gson can bind it from JSON, and Wire can encode and
 * decode it as protobuf tags 1 to 4. The nested adapter handles the scalar fields itself and
 * delegates the icon to UrlModel's own adapter. Decoding goes through a Builder whose build
 * creates the message, and unknown tags are carried along and written back. Equality and hashing
 * cover all four fields plus unknown fields.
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
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.util.Objects;

import okio.ByteString;

public final class EffectGuideStruct extends Message<EffectGuideStruct, EffectGuideStruct.Builder> {
    public static final ProtoAdapter<EffectGuideStruct> ADAPTER = new ProtoAdapter_EffectGuideStruct();

    public static final long serialVersionUID = 0L;

    /**
     * 是否显示effect引导帮助
     */
    @SerializedName("show_guide")
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public boolean showGuide;

    /**
     * 引导效果帮助图片
     */
    @SerializedName("icon")
    @WireField(
            tag = 2,
            adapter = "com.ss.android.ugc.aweme.base.model.UrlModel#ADAPTER"
    )
    public UrlModel icon;

    /**
     * 推荐的effect id
     */
    @SerializedName("effect_id")
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String effectId;

    /**
     * 推荐的effect 名字
     */
    @SerializedName("effect_name")
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String effectName;

    public EffectGuideStruct() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public EffectGuideStruct(Boolean show_guide, UrlModel icon, String effect_id, String effect_name) {
        this(show_guide, icon, effect_id, effect_name, ByteString.EMPTY);
    }

    /**
     * show_guide is unboxed into the boolean field, so a null argument throws
     * NullPointerException. The icon and both strings may be null.
     */
    public EffectGuideStruct(Boolean show_guide, UrlModel icon, String effect_id, String effect_name, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.showGuide = show_guide;
        this.icon = icon;
        this.effectId = effect_id;
        this.effectName = effect_name;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.show_guide = showGuide;
        // The icon reference is assigned, not duplicated, so the builder and this message point to
        // the same UrlModel object.
        builder.icon = icon;
        builder.effect_id = effectId;
        builder.effect_name = effectName;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // The icon participates through its own hashCode. The result is cached after the first
            // call, with 0 meaning not yet computed.
            result = result + Objects.hash(showGuide, icon, effectId, effectName);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
          // showGuide is always printed, which guarantees the leading ", " for the replace below.
          // A message with only showGuide false prints as EffectGuideStruct{show_guide=false}.
          builder.append(", show_guide=").append(showGuide);
        if (icon != null)  builder.append(", icon=").append(icon);
        if (effectId != null)  builder.append(", effect_id=").append(effectId);
        if (effectName != null)  builder.append(", effect_name=").append(effectName);
        return builder.replace(0, 2, "EffectGuideStruct{").append('}').toString();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof EffectGuideStruct)) return false;
        EffectGuideStruct o = (EffectGuideStruct) other;
        // Icon equality relies on UrlModel's equals through Internal.equals, which also treats two
        // null icons as equal.
        return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(showGuide, o.showGuide)
        && Internal.equals(icon, o.icon)
        && Internal.equals(effectId, o.effectId)
        && Internal.equals(effectName, o.effectName);
    }

    public static final class ProtoAdapter_EffectGuideStruct extends ProtoAdapter<EffectGuideStruct> {
        public ProtoAdapter_EffectGuideStruct() {
            super(FieldEncoding.LENGTH_DELIMITED, EffectGuideStruct.class);
        }

        @Override
        public int encodedSize(EffectGuideStruct value) {
            // The boolean is boxed and never null, so tag 1 is always present even when false. A
            // null icon, effectId or effectName adds nothing, and a non-null icon is sized by
            // UrlModel.ADAPTER as a nested message.
            return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.showGuide)
            + UrlModel.ADAPTER.encodedSizeWithTag(2, value.icon)
            + ProtoAdapter.STRING.encodedSizeWithTag(3, value.effectId)
            + ProtoAdapter.STRING.encodedSizeWithTag(4, value.effectName)
            + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, EffectGuideStruct value) throws java.io.IOException {
            ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.showGuide);
            // The icon is written through its own adapter under tag 2. Writing and sizing must use
            // the same adapters and tags, or the encoded length would not match the bytes written.
            UrlModel.ADAPTER.encodeWithTag(writer, 2, value.icon);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.effectId);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.effectName);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public EffectGuideStruct decode(ProtoReader reader) throws java.io.IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // The loop reads tags until -1. Fields are accepted in any order, and later duplicates
            // overwrite earlier ones.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.show_guide(ProtoAdapter.BOOL.decode(reader)); break;
                    // A repeated tag 2 replaces the icon with the newly decoded one; the two are
                    // not merged.
                    case 2: builder.icon(UrlModel.ADAPTER.decode(reader)); break;
                    case 3: builder.effect_id(ProtoAdapter.STRING.decode(reader)); break;
                    case 4: builder.effect_name(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        // An unrecognised tag is consumed by the raw adapter for its wire encoding
                        // and kept for re-encoding.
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

    public static final class Builder extends Message.Builder<EffectGuideStruct, Builder> {
        public boolean show_guide;

        public UrlModel icon;

        public String effect_id;

        public String effect_name;

        /**
         * show_guide is a primitive in the builder, so build never passes null to the constructor
         * that unboxes it.
         */
        public EffectGuideStruct build() {
            return new EffectGuideStruct(show_guide, icon, effect_id, effect_name, super.buildUnknownFields());
        }

        /**
         * 推荐的effect id
         */
        public Builder effect_id(String effect_id) {
            this.effect_id = effect_id;
            return this;
        }

        /**
         * 推荐的effect 名字
         */
        public Builder effect_name(String effect_name) {
            this.effect_name = effect_name;
            return this;
        }

        /**
         * 引导效果帮助图片
         */
        public Builder icon(UrlModel icon) {
            this.icon = icon;
            return this;
        }

        /**
         * 是否显示effect引导帮助
         */
        public Builder show_guide(Boolean show_guide) {
            // A null value keeps the existing flag, which is false for a fresh builder.
            if (show_guide == null) {
                return this;
            }
            this.show_guide = show_guide;
            return this;
        }

    }
}

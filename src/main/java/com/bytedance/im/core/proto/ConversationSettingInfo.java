/*
 * Holds one conversation's identifiers, a setting_version and a string-to-string map, ext, as a
 * Wire protobuf message. Values are set on the Builder, by hand or by the adapter's decode loop,
 * and build() freezes them. The private adapter writes tags 1 to 5 in order, the map as one record
 * per entry, and then any unknown bytes it kept while decoding. encodedSize must agree byte for
 * byte with encode.
 */
package com.bytedance.im.core.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.Map;

import okio.ByteString;

/**
 * The caller's own settings of one conversation as the server holds them, with their ext entries.
 */
public final class ConversationSettingInfo extends Message<ConversationSettingInfo, ConversationSettingInfo.Builder> {
    public static final ProtoAdapter<ConversationSettingInfo> ADAPTER = new ProtoAdapter_ConversationSettingInfo();
    public static final long serialVersionUID = 0L;
    /**
     * Map codec for ext, covering one key-value entry per tag-5 record; encodedSize, encode and
     * decode all share it.
     */
    private static final ProtoAdapter<Map<String, String>> extAdapter = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);
    /**
     * Scalar fields are boxed so null can mark absence; encode skips a null field instead of
     * writing a zero.
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String conversation_id;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long conversation_short_id;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer conversation_type;
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long setting_version;
    @WireField(tag = 5, keyAdapter = "com.squareup.wire.ProtoAdapter#STRING", adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final Map<String, String> ext;

    public ConversationSettingInfo(String conversation_id, Long conversation_short_id, Integer conversation_type, Long setting_version, Map<String, String> ext) {
        this(conversation_id, conversation_short_id, conversation_type, setting_version, ext, ByteString.EMPTY);
    }

    /**
     * Scalars are stored as given. The ext map goes through Wire's immutable-copy helper so the
     * public final field holds a read-only map.
     */
    public ConversationSettingInfo(String conversation_id, Long conversation_short_id, Integer conversation_type, Long setting_version, Map<String, String> ext, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.conversation_id = conversation_id;
        this.conversation_short_id = conversation_short_id;
        this.conversation_type = conversation_type;
        this.setting_version = setting_version;
        this.ext = Internal.immutableCopyOf("ext", ext);
    }

    /**
     * Seeds a builder with these values and its own mutable copy of ext, plus the unknown bytes,
     * so edits to the builder leave this instance unchanged.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.conversation_id = this.conversation_id;
        builder.conversation_short_id = this.conversation_short_id;
        builder.conversation_type = this.conversation_type;
        builder.setting_version = this.setting_version;
        builder.ext = Internal.copyOf("ext", this.ext);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Equal when the unknown bytes, the four scalars and the ext map all match. Map.equals ignores
     * entry order, and Internal.equals treats two nulls as equal.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ConversationSettingInfo)) {
            return false;
        }
        ConversationSettingInfo o = (ConversationSettingInfo) other;
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(conversation_id, o.conversation_id)
            && Internal.equals(conversation_short_id, o.conversation_short_id)
            && Internal.equals(conversation_type, o.conversation_type)
            && Internal.equals(setting_version, o.setting_version)
            && ext.equals(o.ext);
    }

    /**
     * The hash is cached with 0 meaning not yet computed. With only conversation_type 3 set and an
     * empty ext, the result is ((((u * 37 + 0) * 37 + 0) * 37 + 3) * 37 + 0) * 37 + 0, where u is
     * the unknown-fields hash and an empty map hashes to 0.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (conversation_id != null ? conversation_id.hashCode() : 0);
            result = result * 37 + (conversation_short_id != null ? conversation_short_id.hashCode() : 0);
            result = result * 37 + (conversation_type != null ? conversation_type.hashCode() : 0);
            result = result * 37 + (setting_version != null ? setting_version.hashCode() : 0);
            result = result * 37 + ext.hashCode();
            super.hashCode = result;
        }
        return result;
    }

    /**
     * Null scalars and an empty ext are left out, and the leading ", " is swapped for the type
     * name and an opening brace.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (conversation_id != null) builder.append(", conversation_id=").append(conversation_id);
        if (conversation_short_id != null) builder.append(", conversation_short_id=").append(conversation_short_id);
        if (conversation_type != null) builder.append(", conversation_type=").append(conversation_type);
        if (setting_version != null) builder.append(", setting_version=").append(setting_version);
        if (!ext.isEmpty()) builder.append(", ext=").append(ext);
        return builder.replace(0, 2, "ConversationSettingInfo{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ConversationSettingInfo, Builder> {
        public String conversation_id;
        public Long conversation_short_id;
        public Integer conversation_type;
        public Long setting_version;
        /**
         * Starts as an empty map so decode can putAll into it directly.
         */
        public Map<String, String> ext = Internal.newMutableMap();

        public Builder() {
        }

        public Builder conversation_id(String conversation_id) {
            this.conversation_id = conversation_id;
            return this;
        }

        public Builder conversation_short_id(Long conversation_short_id) {
            this.conversation_short_id = conversation_short_id;
            return this;
        }

        public Builder conversation_type(Integer conversation_type) {
            this.conversation_type = conversation_type;
            return this;
        }

        public Builder setting_version(Long setting_version) {
            this.setting_version = setting_version;
            return this;
        }

        /**
         * Replaces the map. checkElementsNotNull throws if any key or value is null.
         */
        public Builder ext(Map<String, String> ext) {
            Internal.checkElementsNotNull(ext);
            this.ext = ext;
            return this;
        }

        @Override
        public ConversationSettingInfo build() {
            return new ConversationSettingInfo(conversation_id, conversation_short_id, conversation_type, setting_version, ext, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_ConversationSettingInfo extends ProtoAdapter<ConversationSettingInfo> {
        ProtoAdapter_ConversationSettingInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, ConversationSettingInfo.class);
        }

        /**
         * Must match encode exactly. An ext of {"a": "b"} costs an entry body of 3 bytes for the
         * key plus 3 for the value, then 1 outer key byte and 1 length byte, 8 bytes in all.
         */
        @Override
        public int encodedSize(ConversationSettingInfo value) {
            return (value.conversation_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.conversation_id) : 0)
                + (value.conversation_short_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(2, value.conversation_short_id) : 0)
                + (value.conversation_type != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.conversation_type) : 0)
                + (value.setting_version != null ? ProtoAdapter.INT64.encodedSizeWithTag(4, value.setting_version) : 0)
                + (value.ext != null ? extAdapter.encodedSizeWithTag(5, value.ext) : 0)
                + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ConversationSettingInfo value) throws IOException {
            if (value.conversation_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.conversation_id);
            if (value.conversation_short_id != null) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.conversation_short_id);
            if (value.conversation_type != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.conversation_type);
            if (value.setting_version != null) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.setting_version);
            if (value.ext != null) extAdapter.encodeWithTag(writer, 5, value.ext);
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Loops until nextTag returns -1. A repeated scalar tag keeps its last value, and tags
         * other than 1 to 5 are stored as unknown fields.
         */
        @Override
        public ConversationSettingInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.conversation_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.conversation_short_id(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 3:
                        builder.conversation_type(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 4:
                        builder.setting_version(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 5:
                        // Each tag-5 record yields a one-entry map. Merging them with putAll lets
                        // a later duplicate key overwrite an earlier one.
                        builder.ext.putAll(extAdapter.decode(reader));
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        /**
         * No field here is passed through a nested redact, so the copy differs from the input only
         * by having its unknown bytes cleared.
         */
        @Override
        public ConversationSettingInfo redact(ConversationSettingInfo value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

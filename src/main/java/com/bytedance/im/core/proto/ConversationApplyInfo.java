/*
 * Models one join-group application as an immutable Wire message and moves it between protobuf
 * bytes and Java values. Seven optional fields sit under tags 1 to 7. The scalar fields stay null
 * when absent, and ext is a string-to-string map written as repeated map entries through a shared
 * map adapter. Decoding feeds a new Builder field by field, keeping any status number the
 * ApplyStatusCode enum lacks, and any unknown tag, as raw unknown bytes so they survive a
 * re-encode. build() then copies the map into an unmodifiable one held by the message.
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
 * One request to join a group: who applied, to which conversation, when, its state and its ext
 * entries.
 */
public final class ConversationApplyInfo extends Message<ConversationApplyInfo, ConversationApplyInfo.Builder> {
    /**
     * Shared adapter that the Message base uses for serialization of every instance.
     */
    public static final ProtoAdapter<ConversationApplyInfo> ADAPTER = new ProtoAdapter_ConversationApplyInfo();
    public static final long serialVersionUID = 0L;
    /**
     * One map adapter serves every instance: it encodes each ext entry as a tagged key/value pair
     * under tag 7, and each decode call yields the entries of one such occurrence.
     */
    private static final ProtoAdapter<Map<String, String>> extAdapter = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);
    /**
     * Tags 1 to 7 must match the decode switch, encode and encodedSize; renumbering any of them
     * breaks reading of bytes produced by the peer.
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long apply_id;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long user_id;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String sec_uid;
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long conv_short_id;
    /**
     * The enum type can hold only known status constants; a number it lacks ends up in
     * unknownFields instead of here, as decode shows.
     */
    @WireField(tag = 5, adapter = "com.bytedance.im.core.proto.ApplyStatusCode#ADAPTER")
    public final ApplyStatusCode apply_status;
    @WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long create_time;
    /**
     * Map field whose keys and values are both strings, carried on the wire by extAdapter rather
     * than a per-field adapter.
     */
    @WireField(tag = 7, keyAdapter = "com.squareup.wire.ProtoAdapter#STRING", adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final Map<String, String> ext;

    public ConversationApplyInfo(Long apply_id, Long user_id, String sec_uid, Long conv_short_id, ApplyStatusCode apply_status, Long create_time, Map<String, String> ext) {
        this(apply_id, user_id, sec_uid, conv_short_id, apply_status, create_time, ext, ByteString.EMPTY);
    }

    public ConversationApplyInfo(Long apply_id, Long user_id, String sec_uid, Long conv_short_id, ApplyStatusCode apply_status, Long create_time, Map<String, String> ext, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.apply_id = apply_id;
        this.user_id = user_id;
        this.sec_uid = sec_uid;
        this.conv_short_id = conv_short_id;
        this.apply_status = apply_status;
        this.create_time = create_time;
        // Only ext needs a copy, because every other field holds a boxed number, a String or an
        // enum constant and is assigned as it is.
        this.ext = Internal.immutableCopyOf("ext", ext);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.apply_id = this.apply_id;
        builder.user_id = this.user_id;
        builder.sec_uid = this.sec_uid;
        builder.conv_short_id = this.conv_short_id;
        builder.apply_status = this.apply_status;
        builder.create_time = this.create_time;
        // Gives the builder its own mutable map, so a putAll during later edits leaves this
        // message's map untouched.
        builder.ext = Internal.copyOf("ext", this.ext);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ConversationApplyInfo)) {
            return false;
        }
        ConversationApplyInfo o = (ConversationApplyInfo) other;
        // Unknown bytes take part in equality, including a saved apply_status number that the enum
        // does not know.
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(apply_id, o.apply_id)
            && Internal.equals(user_id, o.user_id)
            && Internal.equals(sec_uid, o.sec_uid)
            && Internal.equals(conv_short_id, o.conv_short_id)
            && Internal.equals(apply_status, o.apply_status)
            && Internal.equals(create_time, o.create_time)
            && ext.equals(o.ext);
    }

    @Override
    public int hashCode() {
        // The hash is computed once into the base field and cached; while the result is 0 it is
        // recomputed on each call.
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (apply_id != null ? apply_id.hashCode() : 0);
            result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
            result = result * 37 + (sec_uid != null ? sec_uid.hashCode() : 0);
            result = result * 37 + (conv_short_id != null ? conv_short_id.hashCode() : 0);
            result = result * 37 + (apply_status != null ? apply_status.hashCode() : 0);
            result = result * 37 + (create_time != null ? create_time.hashCode() : 0);
            result = result * 37 + ext.hashCode();
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (apply_id != null) builder.append(", apply_id=").append(apply_id);
        if (user_id != null) builder.append(", user_id=").append(user_id);
        if (sec_uid != null) builder.append(", sec_uid=").append(sec_uid);
        if (conv_short_id != null) builder.append(", conv_short_id=").append(conv_short_id);
        if (apply_status != null) builder.append(", apply_status=").append(apply_status);
        if (create_time != null) builder.append(", create_time=").append(create_time);
        // ext is shown only when it has entries; with only apply_id=5 set, the output is
        // ConversationApplyInfo{apply_id=5}.
        if (!ext.isEmpty()) builder.append(", ext=").append(ext);
        return builder.replace(0, 2, "ConversationApplyInfo{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ConversationApplyInfo, Builder> {
        public Long apply_id;
        public Long user_id;
        public String sec_uid;
        public Long conv_short_id;
        public ApplyStatusCode apply_status;
        public Long create_time;
        /**
         * The map starts empty and mutable, so decode can putAll into it without a null check.
         */
        public Map<String, String> ext = Internal.newMutableMap();

        public Builder() {
        }

        public Builder apply_id(Long apply_id) {
            this.apply_id = apply_id;
            return this;
        }

        public Builder user_id(Long user_id) {
            this.user_id = user_id;
            return this;
        }

        public Builder sec_uid(String sec_uid) {
            this.sec_uid = sec_uid;
            return this;
        }

        public Builder conv_short_id(Long conv_short_id) {
            this.conv_short_id = conv_short_id;
            return this;
        }

        public Builder apply_status(ApplyStatusCode apply_status) {
            this.apply_status = apply_status;
            return this;
        }

        public Builder create_time(Long create_time) {
            this.create_time = create_time;
            return this;
        }

        public Builder ext(Map<String, String> ext) {
            // After a check for null entries, the builder keeps the map passed in by reference;
            // build() makes the immutable copy.
            Internal.checkElementsNotNull(ext);
            this.ext = ext;
            return this;
        }

        @Override
        public ConversationApplyInfo build() {
            return new ConversationApplyInfo(apply_id, user_id, sec_uid, conv_short_id, apply_status, create_time, ext, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_ConversationApplyInfo extends ProtoAdapter<ConversationApplyInfo> {
        ProtoAdapter_ConversationApplyInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, ConversationApplyInfo.class);
        }

        @Override
        public int encodedSize(ConversationApplyInfo value) {
            // Each present field adds its tagged size, ext adds one tagged entry per map entry and
            // nothing when empty, and the total must equal what encode writes.
            return (value.apply_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.apply_id) : 0)
                + (value.user_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(2, value.user_id) : 0)
                + (value.sec_uid != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.sec_uid) : 0)
                + (value.conv_short_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(4, value.conv_short_id) : 0)
                + (value.apply_status != null ? ApplyStatusCode.ADAPTER.encodedSizeWithTag(5, value.apply_status) : 0)
                + (value.create_time != null ? ProtoAdapter.INT64.encodedSizeWithTag(6, value.create_time) : 0)
                + (value.ext != null ? extAdapter.encodedSizeWithTag(7, value.ext) : 0)
                + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ConversationApplyInfo value) throws IOException {
            if (value.apply_id != null) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.apply_id);
            if (value.user_id != null) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.user_id);
            if (value.sec_uid != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.sec_uid);
            if (value.conv_short_id != null) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.conv_short_id);
            if (value.apply_status != null) ApplyStatusCode.ADAPTER.encodeWithTag(writer, 5, value.apply_status);
            if (value.create_time != null) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.create_time);
            if (value.ext != null) extAdapter.encodeWithTag(writer, 7, value.ext);
            // Unknown bytes go last, after all seven known fields.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ConversationApplyInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.apply_id(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 2:
                        builder.user_id(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 3:
                        builder.sec_uid(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 4:
                        builder.conv_short_id(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 5:
                        // An apply_status number missing from ApplyStatusCode throws
                        // EnumConstantNotFoundException. The raw number is then kept as a VARINT
                        // unknown field under tag 5, and apply_status keeps whatever value it
                        // already had, or null if none came before.
                        try {
                            builder.apply_status(ApplyStatusCode.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 6:
                        builder.create_time(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 7:
                        // Each tag-7 occurrence is merged into the builder's map with putAll, so
                        // when a key repeats, the later value replaces the earlier one.
                        builder.ext.putAll(extAdapter.decode(reader));
                        break;
                    default:
                        // Other tags are read with the raw adapter for their wire type and stored,
                        // so they can be written back on encode.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public ConversationApplyInfo redact(ConversationApplyInfo value) {
            // Redaction only drops unknown fields, which also removes a saved unknown apply_status
            // number; every named field is kept.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

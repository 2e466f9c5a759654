/*
 * Holds and serializes, with Wire, a reply made of an integer status and a nested
 * ConversationSettingInfo message. Instances are immutable: newBuilder copies the fields into a
 * Builder, and build makes a new instance. The nested adapter moves values to and from tagged wire
 * fields, keeps unknown tags as raw bytes, and hands the nested message to its own adapter.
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

import okio.ByteString;

/**
 * Response body of a setting ext change: the status and the settings as they now are.
 */
public final class UpsertConversationSettingExtInfoResponseBody extends Message<UpsertConversationSettingExtInfoResponseBody, UpsertConversationSettingExtInfoResponseBody.Builder> {
    /**
     * Every constructor passes this to the Message base class, so all encoding and decoding of
     * this type goes through it.
     */
    public static final ProtoAdapter<UpsertConversationSettingExtInfoResponseBody> ADAPTER = new ProtoAdapter_UpsertConversationSettingExtInfoResponseBody();
    public static final long serialVersionUID = 0L;
    /**
     * Null means the field was not sent: encode, encodedSize and toString all skip it.
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer status;
    /**
     * Written under tag 2 as a length-prefixed block produced by ConversationSettingInfo's own
     * adapter.
     */
    @WireField(tag = 2, adapter = "com.bytedance.im.core.proto.ConversationSettingInfo#ADAPTER")
    public final ConversationSettingInfo setting_info;

    public UpsertConversationSettingExtInfoResponseBody(Integer status, ConversationSettingInfo setting_info) {
        this(status, setting_info, ByteString.EMPTY);
    }

    /**
     * unknownFields holds raw bytes of unrecognised tags, which encode appends after the known
     * fields.
     */
    public UpsertConversationSettingExtInfoResponseBody(Integer status, ConversationSettingInfo setting_info, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.status = status;
        this.setting_info = setting_info;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.status = this.status;
        // The nested message reference is shared with the builder, not copied.
        builder.setting_info = this.setting_info;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof UpsertConversationSettingExtInfoResponseBody)) {
            return false;
        }
        UpsertConversationSettingExtInfoResponseBody o = (UpsertConversationSettingExtInfoResponseBody) other;
        // Equality reaches into the nested message through its own equals, after checking that the
        // unknown bytes match.
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(status, o.status)
            && Internal.equals(setting_info, o.setting_info);
    }

    @Override
    public int hashCode() {
        // The result is cached in super.hashCode, where 0 means not yet computed. Example:
        // unknown-field hash h, status 1 and no setting_info give h*37+1, then times 37 plus 0, so
        // 1369h+37.
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (status != null ? status.hashCode() : 0);
            result = result * 37 + (setting_info != null ? setting_info.hashCode() : 0);
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (status != null) builder.append(", status=").append(status);
        if (setting_info != null) builder.append(", setting_info=").append(setting_info);
        // With only status 0 set, this yields
        // UpsertConversationSettingExtInfoResponseBody{status=0}; with nothing set, the name
        // followed by {}.
        return builder.replace(0, 2, "UpsertConversationSettingExtInfoResponseBody{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<UpsertConversationSettingExtInfoResponseBody, Builder> {
        public Integer status;
        public ConversationSettingInfo setting_info;

        public Builder() {
        }

        public Builder status(Integer status) {
            this.status = status;
            return this;
        }

        public Builder setting_info(ConversationSettingInfo setting_info) {
            this.setting_info = setting_info;
            return this;
        }

        @Override
        public UpsertConversationSettingExtInfoResponseBody build() {
            return new UpsertConversationSettingExtInfoResponseBody(status, setting_info, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_UpsertConversationSettingExtInfoResponseBody extends ProtoAdapter<UpsertConversationSettingExtInfoResponseBody> {
        ProtoAdapter_UpsertConversationSettingExtInfoResponseBody() {
            super(FieldEncoding.LENGTH_DELIMITED, UpsertConversationSettingExtInfoResponseBody.class);
        }

        @Override
        public int encodedSize(UpsertConversationSettingExtInfoResponseBody value) {
            // The nested message costs one tag byte, a varint length, and its own encoded size;
            // the total must match what encode writes.
            return (value.status != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.status) : 0)
                + (value.setting_info != null ? ConversationSettingInfo.ADAPTER.encodedSizeWithTag(2, value.setting_info) : 0)
                + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UpsertConversationSettingExtInfoResponseBody value) throws IOException {
            if (value.status != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.status);
            if (value.setting_info != null) ConversationSettingInfo.ADAPTER.encodeWithTag(writer, 2, value.setting_info);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UpsertConversationSettingExtInfoResponseBody decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Reads tag after tag until nextTag returns -1 at the end of this message's bytes.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.status(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 2:
                        // If tag 2 appears twice, the later message replaces the earlier one,
                        // because the setter overwrites the field.
                        builder.setting_info(ConversationSettingInfo.ADAPTER.decode(reader));
                        break;
                    default:
                        // For an unknown tag, the value is read in its raw wire form and kept, so
                        // it is written back on re-encode.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public UpsertConversationSettingExtInfoResponseBody redact(UpsertConversationSettingExtInfoResponseBody value) {
            Builder builder = value.newBuilder();
            // Redaction recurses into the nested message so that fields its adapter strips are
            // removed too; afterwards the unknown bytes are dropped.
            if (builder.setting_info != null) builder.setting_info = ConversationSettingInfo.ADAPTER.redact(builder.setting_info);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

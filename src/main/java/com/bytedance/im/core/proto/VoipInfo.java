/*
 * Holds and serializes, with Wire, a call record made of a string channel id and two enum fields,
 * status and v_type. Instances are immutable and are created through Builder, or by the nested
 * adapter when decoding. On decode, an enum number that has no constant is not lost. It is kept
 * among the unknown fields, so re-encoding writes it back even though the typed field stays null.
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
 * A call as the server holds it after an update: its channel, state and kind.
 */
public final class VoipInfo extends Message<VoipInfo, VoipInfo.Builder> {
    /**
     * Every constructor passes this to the Message base class, so all encoding and decoding of
     * this type goes through it.
     */
    public static final ProtoAdapter<VoipInfo> ADAPTER = new ProtoAdapter_VoipInfo();
    public static final long serialVersionUID = 0L;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String channel_id;
    /**
     * Enum fields go on the wire as the varint of the constant's value; only null is skipped, so
     * IDLE with value 0 is still written.
     */
    @WireField(tag = 2, adapter = "com.bytedance.im.core.proto.VoipStatus#ADAPTER")
    public final VoipStatus status;
    @WireField(tag = 3, adapter = "com.bytedance.im.core.proto.VoipType#ADAPTER")
    public final VoipType v_type;

    public VoipInfo(String channel_id, VoipStatus status, VoipType v_type) {
        this(channel_id, status, v_type, ByteString.EMPTY);
    }

    /**
     * unknownFields also holds enum numbers that decode could not map to a constant, so they are
     * not dropped.
     */
    public VoipInfo(String channel_id, VoipStatus status, VoipType v_type, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.channel_id = channel_id;
        this.status = status;
        this.v_type = v_type;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.channel_id = this.channel_id;
        builder.status = this.status;
        builder.v_type = this.v_type;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof VoipInfo)) {
            return false;
        }
        VoipInfo o = (VoipInfo) other;
        // Two records holding the same unknown enum number compare equal through the unknown
        // bytes, even though both typed fields are null.
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(channel_id, o.channel_id)
            && Internal.equals(status, o.status)
            && Internal.equals(v_type, o.v_type);
    }

    @Override
    public int hashCode() {
        // The result is cached in super.hashCode, and 0 means it has not yet been computed.
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (channel_id != null ? channel_id.hashCode() : 0);
            result = result * 37 + (status != null ? status.hashCode() : 0);
            result = result * 37 + (v_type != null ? v_type.hashCode() : 0);
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (channel_id != null) builder.append(", channel_id=").append(channel_id);
        if (status != null) builder.append(", status=").append(status);
        if (v_type != null) builder.append(", v_type=").append(v_type);
        // Enum values print by constant name; for example, channel c1 with status IDLE gives
        // VoipInfo{channel_id=c1, status=IDLE}.
        return builder.replace(0, 2, "VoipInfo{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<VoipInfo, Builder> {
        public String channel_id;
        public VoipStatus status;
        public VoipType v_type;

        public Builder() {
        }

        public Builder channel_id(String channel_id) {
            this.channel_id = channel_id;
            return this;
        }

        public Builder status(VoipStatus status) {
            this.status = status;
            return this;
        }

        public Builder v_type(VoipType v_type) {
            this.v_type = v_type;
            return this;
        }

        @Override
        public VoipInfo build() {
            return new VoipInfo(channel_id, status, v_type, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_VoipInfo extends ProtoAdapter<VoipInfo> {
        ProtoAdapter_VoipInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, VoipInfo.class);
        }

        @Override
        public int encodedSize(VoipInfo value) {
            // Example: status IDLE alone costs one tag byte plus one byte for the value 0, so 2;
            // this sum must match the bytes that encode writes.
            return (value.channel_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.channel_id) : 0)
                + (value.status != null ? VoipStatus.ADAPTER.encodedSizeWithTag(2, value.status) : 0)
                + (value.v_type != null ? VoipType.ADAPTER.encodedSizeWithTag(3, value.v_type) : 0)
                + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, VoipInfo value) throws IOException {
            // Known fields go out in tag order, then the kept unknown bytes, including any
            // unmapped enum numbers.
            if (value.channel_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.channel_id);
            if (value.status != null) VoipStatus.ADAPTER.encodeWithTag(writer, 2, value.status);
            if (value.v_type != null) VoipType.ADAPTER.encodeWithTag(writer, 3, value.v_type);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public VoipInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Reads tag after tag until nextTag returns -1 at the end of this message's bytes.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.channel_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        // Example: a status number of 7 has no VoipStatus constant, so the adapter
                        // throws. The exception carries 7, which is stored as an unknown varint
                        // under tag 2, and status stays null. Encode then appends tag 2 with value
                        // 7 after the known fields.
                        try {
                            builder.status(VoipStatus.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 3:
                        // The same recovery applies to v_type, keeping its unmapped number under
                        // tag 3.
                        try {
                            builder.v_type(VoipType.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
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
        public VoipInfo redact(VoipInfo value) {
            // No field here is marked redacted, so the copy only drops the unknown fields,
            // including any unmapped enum numbers.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

/*
 * Holds what a quoting message carries about the message it refers to, as an immutable Wire
 * message: a hint string, the quoted message's status as a MessageStatus value, a type number and
 * the quoted message's id. The two shorter constructors leave the type and id null. Decoding keeps
 * status numbers that MessageStatus cannot map as unknown fields, so re-encoding writes them back
 * unchanged. Builder and newBuilder make and change values, and ProtoAdapter_ReferenceInfo writes
 * set fields as tags 1 to 4.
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
 * What a reply message says of the message it quotes: the hint to show and the quoted
 * message's state.
 */
public final class ReferenceInfo extends Message<ReferenceInfo, ReferenceInfo.Builder> {
    public static final ProtoAdapter<ReferenceInfo> ADAPTER = new ProtoAdapter_ReferenceInfo();
    public static final long serialVersionUID = 0L;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String hint;
    /**
     * Read and written through MessageStatus.ADAPTER rather than a scalar adapter.
     */
    @WireField(tag = 2, adapter = "com.bytedance.im.core.proto.MessageStatus#ADAPTER")
    public final MessageStatus referenced_message_status;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long ref_message_type;
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long referenced_message_id;

    /**
     * Leaves ref_message_type and referenced_message_id null and sets no unknown fields.
     */
    public ReferenceInfo(String hint, MessageStatus referenced_message_status) {
        this(hint, referenced_message_status, null, null, ByteString.EMPTY);
    }

    /**
     * Like the two-argument form but keeps the given unknown fields.
     */
    public ReferenceInfo(String hint, MessageStatus referenced_message_status, ByteString unknownFields) {
        this(hint, referenced_message_status, null, null, unknownFields);
    }

    /**
     * The full form; build and both shorter constructors end here.
     */
    public ReferenceInfo(String hint, MessageStatus referenced_message_status, Long ref_message_type, Long referenced_message_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.hint = hint;
        this.referenced_message_status = referenced_message_status;
        this.ref_message_type = ref_message_type;
        this.referenced_message_id = referenced_message_id;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.hint = this.hint;
        builder.referenced_message_status = this.referenced_message_status;
        builder.ref_message_type = this.ref_message_type;
        builder.referenced_message_id = this.referenced_message_id;
        // Unknown fields go into the builder, including a status number decode could not map, so
        // they survive a rebuild.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ReferenceInfo)) {
            return false;
        }
        ReferenceInfo o = (ReferenceInfo) other;
        // Unknown fields count, so two references with the same fields differ if only one kept an
        // unmapped status number.
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(hint, o.hint)
            && Internal.equals(referenced_message_status, o.referenced_message_status)
            && Internal.equals(ref_message_type, o.ref_message_type)
            && Internal.equals(referenced_message_id, o.referenced_message_id);
    }

    @Override
    public int hashCode() {
        // Cached in the base's field with 0 as the not-yet-computed marker, so a hash of exactly 0
        // is recomputed each time.
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (hint != null ? hint.hashCode() : 0);
            // The enum's own hashCode is used, and a null status counts as 0.
            result = result * 37 + (referenced_message_status != null ? referenced_message_status.hashCode() : 0);
            result = result * 37 + (ref_message_type != null ? ref_message_type.hashCode() : 0);
            // With unknown-field hash h and only referenced_message_id 5 set, the result is
            // (((h*37+0)*37+0)*37+0)*37+5.
            result = result * 37 + (referenced_message_id != null ? referenced_message_id.hashCode() : 0);
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (hint != null) builder.append(", hint=").append(hint);
        if (referenced_message_status != null) builder.append(", referenced_message_status=").append(referenced_message_status);
        if (ref_message_type != null) builder.append(", ref_message_type=").append(ref_message_type);
        if (referenced_message_id != null) builder.append(", referenced_message_id=").append(referenced_message_id);
        // The leading ", " is replaced by the prefix: only hint "x" gives "ReferenceInfo{hint=x}",
        // and no fields give "ReferenceInfo{}".
        return builder.replace(0, 2, "ReferenceInfo{").append('}').toString();
    }

    /**
     * build checks nothing, so any mix of null fields builds.
     */
    public static final class Builder extends Message.Builder<ReferenceInfo, Builder> {
        public String hint;
        public MessageStatus referenced_message_status;
        public Long ref_message_type;
        public Long referenced_message_id;

        public Builder() {
        }

        public Builder hint(String hint) {
            this.hint = hint;
            return this;
        }

        public Builder referenced_message_status(MessageStatus referenced_message_status) {
            this.referenced_message_status = referenced_message_status;
            return this;
        }

        public Builder ref_message_type(Long ref_message_type) {
            this.ref_message_type = ref_message_type;
            return this;
        }

        public Builder referenced_message_id(Long referenced_message_id) {
            this.referenced_message_id = referenced_message_id;
            return this;
        }

        @Override
        public ReferenceInfo build() {
            return new ReferenceInfo(hint, referenced_message_status, ref_message_type, referenced_message_id, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_ReferenceInfo extends ProtoAdapter<ReferenceInfo> {
        ProtoAdapter_ReferenceInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, ReferenceInfo.class);
        }

        @Override
        public int encodedSize(ReferenceInfo value) {
            // Must add the same terms encode writes, since this size sets the length prefix when
            // the reference is nested.
            return (value.hint != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.hint) : 0)
                + (value.referenced_message_status != null ? MessageStatus.ADAPTER.encodedSizeWithTag(2, value.referenced_message_status) : 0)
                + (value.ref_message_type != null ? ProtoAdapter.INT64.encodedSizeWithTag(3, value.ref_message_type) : 0)
                + (value.referenced_message_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(4, value.referenced_message_id) : 0)
                + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ReferenceInfo value) throws IOException {
            if (value.hint != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.hint);
            // A null status is skipped; a status that decode could not map has no value here and
            // is written only through the unknown fields.
            if (value.referenced_message_status != null) MessageStatus.ADAPTER.encodeWithTag(writer, 2, value.referenced_message_status);
            if (value.ref_message_type != null) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.ref_message_type);
            if (value.referenced_message_id != null) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.referenced_message_id);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ReferenceInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.hint(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        // A status number with no matching constant throws here; the catch stores
                        // it as a tag-2 varint unknown field, so the status stays null but
                        // re-encoding writes the number back.
                        try {
                            builder.referenced_message_status(MessageStatus.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 3:
                        // A repeated tag keeps its last value, since each case only sets the
                        // builder field.
                        builder.ref_message_type(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 4:
                        builder.referenced_message_id(ProtoAdapter.INT64.decode(reader));
                        break;
                    default:
                        // Other tags are read by wire type and kept raw rather than dropped.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public ReferenceInfo redact(ReferenceInfo value) {
            Builder builder = value.newBuilder();
            // No field is marked redacted; clearing the unknown fields also drops any unmapped
            // status number kept there.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

/*
 * Pairs an optional integer status with an optional ConversationCoreInfo and moves them to and
 * from protobuf bytes through the static ADAPTER. The adapter decodes into a Builder one tag at a
 * time and calls build() at the end. encodedSize and encode walk the fields in tag order and then
 * the unknown bytes, and their totals must match. Tags the adapter does not recognise are kept in
 * unknownFields, so they are written back unchanged. Instances are immutable: changes are made on
 * newBuilder(), followed by build().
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
 * Response body of a core ext change: the status and the core info as it now is.
 */
public final class UpsertConversationCoreExtInfoResponseBody extends Message<UpsertConversationCoreExtInfoResponseBody, UpsertConversationCoreExtInfoResponseBody.Builder> {
    /**
     * The constructor passes this adapter to Message, which uses it whenever an instance is
     * serialized.
     */
    public static final ProtoAdapter<UpsertConversationCoreExtInfoResponseBody> ADAPTER = new ProtoAdapter_UpsertConversationCoreExtInfoResponseBody();
    public static final long serialVersionUID = 0L;
    /**
     * A null status means tag 1 was absent; no default value is written for it.
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer status;
    /**
     * core_info is encoded as a nested length-delimited message through its own ADAPTER.
     */
    @WireField(tag = 2, adapter = "com.bytedance.im.core.proto.ConversationCoreInfo#ADAPTER")
    public final ConversationCoreInfo core_info;

    public UpsertConversationCoreExtInfoResponseBody(Integer status, ConversationCoreInfo core_info) {
        this(status, core_info, ByteString.EMPTY);
    }

    public UpsertConversationCoreExtInfoResponseBody(Integer status, ConversationCoreInfo core_info, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.status = status;
        this.core_info = core_info;
    }

    /**
     * The builder takes the same core_info reference and the unknown bytes, so build() without
     * changes returns an equal message.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.status = this.status;
        builder.core_info = this.core_info;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof UpsertConversationCoreExtInfoResponseBody)) {
            return false;
        }
        UpsertConversationCoreExtInfoResponseBody o = (UpsertConversationCoreExtInfoResponseBody) other;
        // Unknown fields are compared first and count toward equality.
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(status, o.status)
            && Internal.equals(core_info, o.core_info);
    }

    @Override
    public int hashCode() {
        // super.hashCode caches the result, with 0 meaning not yet computed, so a true hash of 0
        // is recomputed on each call.
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (status != null ? status.hashCode() : 0);
            result = result * 37 + (core_info != null ? core_info.hashCode() : 0);
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Present fields are appended with a leading ", " that the replace turns into the class
        // name and brace; status 0 alone gives the name followed by {status=0}.
        StringBuilder builder = new StringBuilder();
        if (status != null) builder.append(", status=").append(status);
        if (core_info != null) builder.append(", core_info=").append(core_info);
        return builder.replace(0, 2, "UpsertConversationCoreExtInfoResponseBody{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<UpsertConversationCoreExtInfoResponseBody, Builder> {
        public Integer status;
        public ConversationCoreInfo core_info;

        public Builder() {
        }

        public Builder status(Integer status) {
            this.status = status;
            return this;
        }

        public Builder core_info(ConversationCoreInfo core_info) {
            this.core_info = core_info;
            return this;
        }

        @Override
        public UpsertConversationCoreExtInfoResponseBody build() {
            // The unknown fields collected on the builder become the message's unknownFields
            // bytes.
            return new UpsertConversationCoreExtInfoResponseBody(status, core_info, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_UpsertConversationCoreExtInfoResponseBody extends ProtoAdapter<UpsertConversationCoreExtInfoResponseBody> {
        ProtoAdapter_UpsertConversationCoreExtInfoResponseBody() {
            super(FieldEncoding.LENGTH_DELIMITED, UpsertConversationCoreExtInfoResponseBody.class);
        }

        @Override
        public int encodedSize(UpsertConversationCoreExtInfoResponseBody value) {
            // Tag-1 status costs a key byte plus its varint, so status 0 costs 2 bytes. Tag-2
            // core_info costs a key byte, a length prefix and the nested message's own size.
            return (value.status != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.status) : 0)
                + (value.core_info != null ? ConversationCoreInfo.ADAPTER.encodedSizeWithTag(2, value.core_info) : 0)
                + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UpsertConversationCoreExtInfoResponseBody value) throws IOException {
            if (value.status != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.status);
            if (value.core_info != null) ConversationCoreInfo.ADAPTER.encodeWithTag(writer, 2, value.core_info);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UpsertConversationCoreExtInfoResponseBody decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Reads until nextTag returns -1; a repeated tag replaces the earlier value, core_info
            // included, rather than merging with it.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.status(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 2:
                        builder.core_info(ConversationCoreInfo.ADAPTER.decode(reader));
                        break;
                    // Unrecognised tags are decoded raw by their wire type and kept for
                    // re-encoding.
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            // endMessage needs the token that beginMessage returned at the start of this message.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public UpsertConversationCoreExtInfoResponseBody redact(UpsertConversationCoreExtInfoResponseBody value) {
            Builder builder = value.newBuilder();
            // core_info is redacted through its own adapter and unknown fields are cleared, while
            // status is kept.
            if (builder.core_info != null) builder.core_info = ConversationCoreInfo.ADAPTER.redact(builder.core_info);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

/*
 * Pairs a user id with its sec_uid as an immutable Wire protobuf message, with tag 1 as int64 and
 * tag 2 as string. The Builder collects values, build() creates the message, and the nested
 * adapter turns messages into bytes and back. Either field may be null, meaning absent, and absent
 * fields are left off the wire. Tags this class does not know are kept on decode and written back
 * on encode, so they survive a round trip.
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
 * A user id with its sec uid.
 */
public final class SecUidPair extends Message<SecUidPair, SecUidPair.Builder> {
    /**
     * Shared by every instance and handed to the superclass, so the Message base class encodes
     * through this adapter.
     */
    public static final ProtoAdapter<SecUidPair> ADAPTER = new ProtoAdapter_SecUidPair();
    public static final long serialVersionUID = 0L;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long uid;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String sec_uid;

    /**
     * Convenience constructor for messages built in code, with no unknown fields.
     */
    public SecUidPair(Long uid, String sec_uid) {
        this(uid, sec_uid, ByteString.EMPTY);
    }

    public SecUidPair(Long uid, String sec_uid, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.uid = uid;
        this.sec_uid = sec_uid;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.uid = this.uid;
        builder.sec_uid = this.sec_uid;
        // Carrying unknown fields over means newBuilder().build() yields an equal message.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof SecUidPair)) {
            return false;
        }
        SecUidPair o = (SecUidPair) other;
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(uid, o.uid)
            && Internal.equals(sec_uid, o.sec_uid);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the base class field, and 0 means not yet computed, so a hash that
        // really is 0 is recomputed on each call. Each field folds in as result*37 plus its hash,
        // and a null field adds 0.
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (uid != null ? uid.hashCode() : 0);
            result = result * 37 + (sec_uid != null ? sec_uid.hashCode() : 0);
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (uid != null) builder.append(", uid=").append(uid);
        if (sec_uid != null) builder.append(", sec_uid=").append(sec_uid);
        // Each present field adds a leading ", " and replace(0, 2, ...) swaps the first one for
        // the class name. For example, uid=5 alone gives ", uid=5" and then "SecUidPair{uid=5}".
        // With both fields null the buffer is empty, replace clamps its end and the result is
        // "SecUidPair{}".
        return builder.replace(0, 2, "SecUidPair{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<SecUidPair, Builder> {
        public Long uid;
        public String sec_uid;

        public Builder() {
        }

        public Builder uid(Long uid) {
            this.uid = uid;
            return this;
        }

        public Builder sec_uid(String sec_uid) {
            this.sec_uid = sec_uid;
            return this;
        }

        @Override
        public SecUidPair build() {
            return new SecUidPair(uid, sec_uid, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_SecUidPair extends ProtoAdapter<SecUidPair> {
        ProtoAdapter_SecUidPair() {
            super(FieldEncoding.LENGTH_DELIMITED, SecUidPair.class);
        }

        @Override
        public int encodedSize(SecUidPair value) {
            // Must agree with encode field for field, because this size becomes the length prefix
            // when the message is nested. A null field adds 0.
            return (value.uid != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.uid) : 0)
                + (value.sec_uid != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.sec_uid) : 0)
                + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, SecUidPair value) throws IOException {
            if (value.uid != null) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid);
            if (value.sec_uid != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.sec_uid);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public SecUidPair decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 once the bytes opened by beginMessage are used up.
            // endMessage(token) must then close that same scope.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.uid(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 2:
                        builder.sec_uid(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // Unknown tags are read in their own wire encoding and kept as unknown
                        // fields rather than dropped.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public SecUidPair redact(SecUidPair value) {
            // Redaction only drops unknown fields; uid and sec_uid are kept as they are.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

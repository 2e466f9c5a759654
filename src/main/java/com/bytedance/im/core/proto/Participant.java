/*
 * Holds one conversation member as an immutable Wire message with three optional fields: a user
 * id, a role number and an alias, each of which may be null. Values are made through Builder, or
 * through newBuilder to change a copy, and ProtoAdapter_Participant turns them to and from
 * protobuf bytes under tags 1 to 3. Tags the adapter does not know are kept as unknown fields,
 * which are compared in equals, hashed, and written back on encode, so they survive a decode and
 * re-encode.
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
 * One member of a conversation: user, role and alias.
 */
public final class Participant extends Message<Participant, Participant.Builder> {
    /**
     * Shared codec for the type; the constructor hands it to the Message base, and
     * ParticipantsPage reads and writes its members through it.
     */
    public static final ProtoAdapter<Participant> ADAPTER = new ProtoAdapter_Participant();
    public static final long serialVersionUID = 0L;
    /**
     * These tag numbers must match the cases in the adapter's encodedSize, encode and decode.
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long user_id;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer role;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String alias;

    public Participant(Long user_id, Integer role, String alias) {
        this(user_id, role, alias, ByteString.EMPTY);
    }

    public Participant(Long user_id, Integer role, String alias, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.user_id = user_id;
        this.role = role;
        this.alias = alias;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.user_id = this.user_id;
        builder.role = this.role;
        builder.alias = this.alias;
        // Carries the unknown fields over, so a copy that is changed and rebuilt still writes
        // them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Participant)) {
            return false;
        }
        Participant o = (Participant) other;
        // Unknown fields count toward equality, so two members with the same three values differ
        // if one kept extra fields from the wire; Internal.equals treats two nulls as equal.
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(user_id, o.user_id)
            && Internal.equals(role, o.role)
            && Internal.equals(alias, o.alias);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the base's field, with 0 meaning not yet computed, so a hash that
        // works out to exactly 0 is recomputed on each call.
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step multiplies by 37 and adds the next field, a null counting as 0; with
            // unknown-field hash h and only role 2 set, the result is ((h*37+0)*37+2)*37+0.
            result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
            result = result * 37 + (role != null ? role.hashCode() : 0);
            result = result * 37 + (alias != null ? alias.hashCode() : 0);
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (user_id != null) builder.append(", user_id=").append(user_id);
        if (role != null) builder.append(", role=").append(role);
        if (alias != null) builder.append(", alias=").append(alias);
        // Each present field adds a leading ", ", and the first two characters are then swapped
        // for the prefix: role 2 alone gives "Participant{role=2}", and with nothing set the
        // replace clamps to the empty text and gives "Participant{}".
        return builder.replace(0, 2, "Participant{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Participant, Builder> {
        public Long user_id;
        public Integer role;
        public String alias;

        public Builder() {
        }

        public Builder user_id(Long user_id) {
            this.user_id = user_id;
            return this;
        }

        public Builder role(Integer role) {
            this.role = role;
            return this;
        }

        public Builder alias(String alias) {
            this.alias = alias;
            return this;
        }

        @Override
        public Participant build() {
            return new Participant(user_id, role, alias, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_Participant extends ProtoAdapter<Participant> {
        ProtoAdapter_Participant() {
            super(FieldEncoding.LENGTH_DELIMITED, Participant.class);
        }

        @Override
        public int encodedSize(Participant value) {
            // Must add exactly the terms encode writes, as Wire uses this size as the length
            // prefix when the member is nested in another message.
            return (value.user_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.user_id) : 0)
                + (value.role != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.role) : 0)
                + (value.alias != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.alias) : 0)
                + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, Participant value) throws IOException {
            if (value.user_id != null) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.user_id);
            if (value.role != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.role);
            if (value.alias != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.alias);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public Participant decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag gives -1 at the end of this message; a tag seen twice keeps its last value,
            // since each case only sets the builder field.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.user_id(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 2:
                        builder.role(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 3:
                        builder.alias(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // An unrecognized tag is read by its wire type and stored raw, so build
                        // puts it in unknownFields.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public Participant redact(Participant value) {
            Builder builder = value.newBuilder();
            // None of the three fields is marked redacted, so only the unknown fields are dropped.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

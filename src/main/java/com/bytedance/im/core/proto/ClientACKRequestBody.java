/*
 * Carries six optional fields for an acknowledgement: a command number, a log id, two timestamps,
 * a server message id and a network type. ADAPTER converts them to and from protobuf bytes. A null
 * field means absent: it adds no bytes, encode and toString skip it, and it compares equal only to
 * another null. Decoding fills a Builder tag by tag and keeps unrecognised tags and enum numbers
 * as unknown fields before building the immutable message. newBuilder goes the other way for
 * edits.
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
 * Request body that acknowledges a pushed message, with the times and network it arrived on.
 */
public final class ClientACKRequestBody extends Message<ClientACKRequestBody, ClientACKRequestBody.Builder> {
    /**
     * A single stateless adapter, passed to every instance's superclass constructor and named by
     * string in annotations of messages that nest this one.
     */
    public static final ProtoAdapter<ClientACKRequestBody> ADAPTER = new ProtoAdapter_ClientACKRequestBody();
    public static final long serialVersionUID = 0L;
    /**
     * Tag numbers 1 to 6 identify these fields on the wire. Changing one makes bytes written under
     * the old number decode as unknown fields instead.
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer cmd;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String logid;
    /**
     * INT64 is a plain varint, so a negative timestamp always takes ten bytes while small positive
     * ones take one or two.
     */
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long start_time_stamp;
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long client_time_stamp;
    @WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long server_message_id;
    /**
     * An enum number read from the wire that NetworkType does not define never lands here; decode
     * moves it into the unknown fields instead.
     */
    @WireField(tag = 6, adapter = "com.bytedance.im.core.proto.NetworkType#ADAPTER")
    public final NetworkType network_type;

    public ClientACKRequestBody(Integer cmd, String logid, Long start_time_stamp, Long client_time_stamp, Long server_message_id, NetworkType network_type) {
        this(cmd, logid, start_time_stamp, client_time_stamp, server_message_id, network_type, ByteString.EMPTY);
    }

    public ClientACKRequestBody(Integer cmd, String logid, Long start_time_stamp, Long client_time_stamp, Long server_message_id, NetworkType network_type, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Values are stored as given with no copy, since Integer, String, Long and enum values are
        // immutable.
        this.cmd = cmd;
        this.logid = logid;
        this.start_time_stamp = start_time_stamp;
        this.client_time_stamp = client_time_stamp;
        this.server_message_id = server_message_id;
        this.network_type = network_type;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.cmd = this.cmd;
        builder.logid = this.logid;
        builder.start_time_stamp = this.start_time_stamp;
        builder.client_time_stamp = this.client_time_stamp;
        builder.server_message_id = this.server_message_id;
        builder.network_type = this.network_type;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ClientACKRequestBody)) {
            return false;
        }
        ClientACKRequestBody o = (ClientACKRequestBody) other;
        // Unknown bytes take part in equality, so two messages with identical fields but different
        // unrecognised tags are unequal.
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(cmd, o.cmd)
            && Internal.equals(logid, o.logid)
            && Internal.equals(start_time_stamp, o.start_time_stamp)
            && Internal.equals(client_time_stamp, o.client_time_stamp)
            && Internal.equals(server_message_id, o.server_message_id)
            && Internal.equals(network_type, o.network_type);
    }

    @Override
    public int hashCode() {
        // The hash is computed once and stored in the superclass field, with 0 meaning not yet
        // computed. Each null field contributes 0 before the running total is multiplied by 37.
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (cmd != null ? cmd.hashCode() : 0);
            result = result * 37 + (logid != null ? logid.hashCode() : 0);
            result = result * 37 + (start_time_stamp != null ? start_time_stamp.hashCode() : 0);
            result = result * 37 + (client_time_stamp != null ? client_time_stamp.hashCode() : 0);
            result = result * 37 + (server_message_id != null ? server_message_id.hashCode() : 0);
            result = result * 37 + (network_type != null ? network_type.hashCode() : 0);
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (cmd != null) builder.append(", cmd=").append(cmd);
        if (logid != null) builder.append(", logid=").append(logid);
        if (start_time_stamp != null) builder.append(", start_time_stamp=").append(start_time_stamp);
        if (client_time_stamp != null) builder.append(", client_time_stamp=").append(client_time_stamp);
        if (server_message_id != null) builder.append(", server_message_id=").append(server_message_id);
        if (network_type != null) builder.append(", network_type=").append(network_type);
        // With only cmd = 5 set, the buffer holds ", cmd=5", and replacing its first two
        // characters yields ClientACKRequestBody{cmd=5}. With nothing set, the result is
        // ClientACKRequestBody{}.
        return builder.replace(0, 2, "ClientACKRequestBody{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ClientACKRequestBody, Builder> {
        /**
         * Every field starts null, meaning absent, until a setter or decode fills it.
         */
        public Integer cmd;
        public String logid;
        public Long start_time_stamp;
        public Long client_time_stamp;
        public Long server_message_id;
        public NetworkType network_type;

        public Builder() {
        }

        public Builder cmd(Integer cmd) {
            this.cmd = cmd;
            return this;
        }

        public Builder logid(String logid) {
            this.logid = logid;
            return this;
        }

        public Builder start_time_stamp(Long start_time_stamp) {
            this.start_time_stamp = start_time_stamp;
            return this;
        }

        public Builder client_time_stamp(Long client_time_stamp) {
            this.client_time_stamp = client_time_stamp;
            return this;
        }

        public Builder server_message_id(Long server_message_id) {
            this.server_message_id = server_message_id;
            return this;
        }

        public Builder network_type(NetworkType network_type) {
            this.network_type = network_type;
            return this;
        }

        @Override
        public ClientACKRequestBody build() {
            // Unknown fields gathered by decode or addUnknownFields are joined into one ByteString
            // here.
            return new ClientACKRequestBody(cmd, logid, start_time_stamp, client_time_stamp, server_message_id, network_type, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_ClientACKRequestBody extends ProtoAdapter<ClientACKRequestBody> {
        ProtoAdapter_ClientACKRequestBody() {
            super(FieldEncoding.LENGTH_DELIMITED, ClientACKRequestBody.class);
        }

        @Override
        public int encodedSize(ClientACKRequestBody value) {
            // Each present field costs its tag plus its value. For example, cmd = 1 takes 2 bytes:
            // one for tag 1 with varint wire type and one for the value.
            return (value.cmd != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.cmd) : 0)
                + (value.logid != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.logid) : 0)
                + (value.start_time_stamp != null ? ProtoAdapter.INT64.encodedSizeWithTag(3, value.start_time_stamp) : 0)
                + (value.client_time_stamp != null ? ProtoAdapter.INT64.encodedSizeWithTag(4, value.client_time_stamp) : 0)
                + (value.server_message_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(5, value.server_message_id) : 0)
                + (value.network_type != null ? NetworkType.ADAPTER.encodedSizeWithTag(6, value.network_type) : 0)
                + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ClientACKRequestBody value) throws IOException {
            // Known fields go out in tag order, and the unknown bytes are appended after all of
            // them.
            if (value.cmd != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.cmd);
            if (value.logid != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.logid);
            if (value.start_time_stamp != null) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.start_time_stamp);
            if (value.client_time_stamp != null) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.client_time_stamp);
            if (value.server_message_id != null) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.server_message_id);
            if (value.network_type != null) NetworkType.ADAPTER.encodeWithTag(writer, 6, value.network_type);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ClientACKRequestBody decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 once this message's bytes are used up, which ends the loop.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.cmd(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 2:
                        builder.logid(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.start_time_stamp(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 4:
                        builder.client_time_stamp(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 5:
                        builder.server_message_id(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 6:
                        // An enum number that NetworkType does not define makes the adapter throw
                        // instead of returning. Catching it keeps the raw number as a varint
                        // unknown field, so encoding the message again writes it back under tag 6.
                        try {
                            builder.network_type(NetworkType.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    default:
                        // Any other tag is read in its raw wire form and kept for re-encoding.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public ClientACKRequestBody redact(ClientACKRequestBody value) {
            // Only the unknown bytes are dropped; all six known fields are carried over unchanged.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

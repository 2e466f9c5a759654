/*
 * Encodes and decodes one server reply as a protobuf message through the Wire runtime.
 * ProtoAdapter_Response reads tags 1 to 11 into a Builder, and build() turns the Builder into an
 * immutable Response. encode writes the non-null fields back in tag order, followed by any
 * preserved unknown bytes. The nested body goes through ResponseBody.ADAPTER, and the
 * string-to-string headers go through a shared map adapter. Instances cannot be changed, so
 * newBuilder is the way to derive a changed copy, and hashCode is cached after its first
 * computation.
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
 * One response or push of the IM server: its command and sequence id, its status, its body,
 * and the times the server took.
 */
public final class Response extends Message<Response, Response.Builder> {
    /**
     * Shared adapter handed to Message in the constructor, so encoding and redaction of any
     * Response go through ProtoAdapter_Response.
     */
    public static final ProtoAdapter<Response> ADAPTER = new ProtoAdapter_Response();
    /**
     * Java serialization id for the class; changing it makes previously serialized instances
     * unreadable.
     */
    public static final long serialVersionUID = 0L;
    /**
     * Writes the headers map as repeated tag-8 records, each a small nested record with the key as
     * field 1 and the value as field 2, following the protobuf map layout; decoding yields one
     * entry per tag occurrence.
     */
    private static final ProtoAdapter<Map<String, String>> headersAdapter = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer cmd;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long sequence_id;
    /**
     * Read as an INT32 varint; a negative value such as -1 still takes ten bytes on the wire
     * because protobuf sign-extends int32 to 64 bits.
     */
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer status_code;
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String error_desc;
    @WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer inbox_type;
    @WireField(tag = 6, adapter = "com.bytedance.im.core.proto.ResponseBody#ADAPTER")
    public final ResponseBody body;
    @WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String log_id;
    /**
     * equals, hashCode and toString use this map without a null check, so they depend on the
     * constructor having stored a map; what is stored is an immutable copy, so later edits to the
     * caller's map do not show here.
     */
    @WireField(tag = 8, keyAdapter = "com.squareup.wire.ProtoAdapter#STRING", adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final Map<String, String> headers;
    /**
     * Tags 9 to 11 are plain INT64 varints; nothing in this class converts, orders or compares the
     * three values.
     */
    @WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long start_time_stamp;
    @WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long request_arrived_time;
    @WireField(tag = 11, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long server_execution_end_time;

    /**
     * Convenience form for messages built by hand: it carries no unknown bytes, so encoding writes
     * only tags 1 to 11.
     */
    public Response(Integer cmd, Long sequence_id, Integer status_code, String error_desc, Integer inbox_type, ResponseBody body, String log_id, Map<String, String> headers, Long start_time_stamp, Long request_arrived_time, Long server_execution_end_time) {
        this(cmd, sequence_id, status_code, error_desc, inbox_type, body, log_id, headers, start_time_stamp, request_arrived_time, server_execution_end_time, ByteString.EMPTY);
    }

    /**
     * Main constructor, used by Builder.build and therefore by decode; unknownFields holds the raw
     * bytes of tags this class does not know, which encode later writes back unchanged.
     */
    public Response(Integer cmd, Long sequence_id, Integer status_code, String error_desc, Integer inbox_type, ResponseBody body, String log_id, Map<String, String> headers, Long start_time_stamp, Long request_arrived_time, Long server_execution_end_time, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.cmd = cmd;
        this.sequence_id = sequence_id;
        this.status_code = status_code;
        this.error_desc = error_desc;
        this.inbox_type = inbox_type;
        this.body = body;
        this.log_id = log_id;
        this.headers = Internal.immutableCopyOf("headers", headers);
        this.start_time_stamp = start_time_stamp;
        this.request_arrived_time = request_arrived_time;
        this.server_execution_end_time = server_execution_end_time;
    }

    /**
     * Seeds a mutable builder with every field; headers is copied into a fresh mutable map so
     * edits on the builder cannot reach this instance, while body and the other values are shared
     * references.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.cmd = this.cmd;
        builder.sequence_id = this.sequence_id;
        builder.status_code = this.status_code;
        builder.error_desc = this.error_desc;
        builder.inbox_type = this.inbox_type;
        builder.body = this.body;
        builder.log_id = this.log_id;
        builder.headers = Internal.copyOf("headers", this.headers);
        builder.start_time_stamp = this.start_time_stamp;
        builder.request_arrived_time = this.request_arrived_time;
        builder.server_execution_end_time = this.server_execution_end_time;
        // Carries the preserved unknown bytes over so that a rebuilt message encodes them again.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Response)) {
            return false;
        }
        Response o = (Response) other;
        // Unknown bytes are compared first, so two responses with the same eleven known fields but
        // different unrecognized tags are not equal.
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(cmd, o.cmd)
            && Internal.equals(sequence_id, o.sequence_id)
            && Internal.equals(status_code, o.status_code)
            && Internal.equals(error_desc, o.error_desc)
            && Internal.equals(inbox_type, o.inbox_type)
            && Internal.equals(body, o.body)
            && Internal.equals(log_id, o.log_id)
            && headers.equals(o.headers)
            && Internal.equals(start_time_stamp, o.start_time_stamp)
            && Internal.equals(request_arrived_time, o.request_arrived_time)
            && Internal.equals(server_execution_end_time, o.server_execution_end_time);
    }

    @Override
    public int hashCode() {
        // Message keeps the cached hash in super.hashCode, with 0 meaning not yet computed; a
        // message whose real hash is 0 is simply recomputed on every call.
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step multiplies by 37 and adds the field's hash, or 0 for null; starting from
            // unknown-bytes hash u with cmd 5, the value becomes u*37+5, since an Integer hashes
            // to its own value, and int overflow just wraps.
            result = result * 37 + (cmd != null ? cmd.hashCode() : 0);
            result = result * 37 + (sequence_id != null ? sequence_id.hashCode() : 0);
            result = result * 37 + (status_code != null ? status_code.hashCode() : 0);
            result = result * 37 + (error_desc != null ? error_desc.hashCode() : 0);
            result = result * 37 + (inbox_type != null ? inbox_type.hashCode() : 0);
            result = result * 37 + (body != null ? body.hashCode() : 0);
            result = result * 37 + (log_id != null ? log_id.hashCode() : 0);
            result = result * 37 + headers.hashCode();
            result = result * 37 + (start_time_stamp != null ? start_time_stamp.hashCode() : 0);
            result = result * 37 + (request_arrived_time != null ? request_arrived_time.hashCode() : 0);
            result = result * 37 + (server_execution_end_time != null ? server_execution_end_time.hashCode() : 0);
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Each present field is appended with a leading comma and space, and the first two
        // characters are then replaced by the prefix: cmd=5 alone gives ", cmd=5" and then
        // "Response{cmd=5}"; with nothing set the buffer is empty and replace still yields
        // "Response{}".
        StringBuilder builder = new StringBuilder();
        if (cmd != null) builder.append(", cmd=").append(cmd);
        if (sequence_id != null) builder.append(", sequence_id=").append(sequence_id);
        if (status_code != null) builder.append(", status_code=").append(status_code);
        if (error_desc != null) builder.append(", error_desc=").append(error_desc);
        if (inbox_type != null) builder.append(", inbox_type=").append(inbox_type);
        if (body != null) builder.append(", body=").append(body);
        if (log_id != null) builder.append(", log_id=").append(log_id);
        // headers is printed only when it has entries; an empty map is left out just like a null
        // field.
        if (!headers.isEmpty()) builder.append(", headers=").append(headers);
        if (start_time_stamp != null) builder.append(", start_time_stamp=").append(start_time_stamp);
        if (request_arrived_time != null) builder.append(", request_arrived_time=").append(request_arrived_time);
        if (server_execution_end_time != null) builder.append(", server_execution_end_time=").append(server_execution_end_time);
        return builder.replace(0, 2, "Response{").append('}').toString();
    }

    /**
     * Mutable staging object: decode fills it tag by tag and build freezes it. Its public fields
     * may also be assigned directly, which bypasses the null check in the headers setter.
     */
    public static final class Builder extends Message.Builder<Response, Builder> {
        public Integer cmd;
        public Long sequence_id;
        public Integer status_code;
        public String error_desc;
        public Integer inbox_type;
        public ResponseBody body;
        public String log_id;
        /**
         * Starts as an empty mutable map so decode can merge entries into it with putAll without a
         * null check.
         */
        public Map<String, String> headers = Internal.newMutableMap();
        public Long start_time_stamp;
        public Long request_arrived_time;
        public Long server_execution_end_time;

        public Builder() {
        }

        public Builder cmd(Integer cmd) {
            this.cmd = cmd;
            return this;
        }

        public Builder sequence_id(Long sequence_id) {
            this.sequence_id = sequence_id;
            return this;
        }

        public Builder status_code(Integer status_code) {
            this.status_code = status_code;
            return this;
        }

        public Builder error_desc(String error_desc) {
            this.error_desc = error_desc;
            return this;
        }

        public Builder inbox_type(Integer inbox_type) {
            this.inbox_type = inbox_type;
            return this;
        }

        public Builder body(ResponseBody body) {
            this.body = body;
            return this;
        }

        public Builder log_id(String log_id) {
            this.log_id = log_id;
            return this;
        }

        /**
         * Rejects null keys or values up front, then keeps the caller's map itself; build copies
         * it, so changes made to that map before build reach the message and changes after do not.
         */
        public Builder headers(Map<String, String> headers) {
            Internal.checkElementsNotNull(headers);
            this.headers = headers;
            return this;
        }

        public Builder start_time_stamp(Long start_time_stamp) {
            this.start_time_stamp = start_time_stamp;
            return this;
        }

        public Builder request_arrived_time(Long request_arrived_time) {
            this.request_arrived_time = request_arrived_time;
            return this;
        }

        public Builder server_execution_end_time(Long server_execution_end_time) {
            this.server_execution_end_time = server_execution_end_time;
            return this;
        }

        @Override
        public Response build() {
            // buildUnknownFields collects the bytes added through addUnknownField or
            // addUnknownFields into one ByteString for the new message.
            return new Response(cmd, sequence_id, status_code, error_desc, inbox_type, body, log_id, headers, start_time_stamp, request_arrived_time, server_execution_end_time, super.buildUnknownFields());
        }
    }

    /**
     * Length-delimited adapter, so when a Response is nested in another message its bytes are
     * preceded by the size that encodedSize returns.
     */
    private static final class ProtoAdapter_Response extends ProtoAdapter<Response> {
        ProtoAdapter_Response() {
            super(FieldEncoding.LENGTH_DELIMITED, Response.class);
        }

        @Override
        public int encodedSize(Response value) {
            // Must agree byte for byte with encode: each non-null field adds its tag and value
            // size, and the preserved unknown bytes add their raw length.
            return (value.cmd != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.cmd) : 0)
                + (value.sequence_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(2, value.sequence_id) : 0)
                + (value.status_code != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.status_code) : 0)
                + (value.error_desc != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.error_desc) : 0)
                + (value.inbox_type != null ? ProtoAdapter.INT32.encodedSizeWithTag(5, value.inbox_type) : 0)
                + (value.body != null ? ResponseBody.ADAPTER.encodedSizeWithTag(6, value.body) : 0)
                + (value.log_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(7, value.log_id) : 0)
                + (value.headers != null ? headersAdapter.encodedSizeWithTag(8, value.headers) : 0)
                + (value.start_time_stamp != null ? ProtoAdapter.INT64.encodedSizeWithTag(9, value.start_time_stamp) : 0)
                + (value.request_arrived_time != null ? ProtoAdapter.INT64.encodedSizeWithTag(10, value.request_arrived_time) : 0)
                + (value.server_execution_end_time != null ? ProtoAdapter.INT64.encodedSizeWithTag(11, value.server_execution_end_time) : 0)
                + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, Response value) throws IOException {
            // Fields are written in tag order 1 to 11, and null ones are skipped entirely, so
            // unset values cost no bytes.
            if (value.cmd != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.cmd);
            if (value.sequence_id != null) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.sequence_id);
            if (value.status_code != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.status_code);
            if (value.error_desc != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.error_desc);
            if (value.inbox_type != null) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.inbox_type);
            if (value.body != null) ResponseBody.ADAPTER.encodeWithTag(writer, 6, value.body);
            if (value.log_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 7, value.log_id);
            if (value.headers != null) headersAdapter.encodeWithTag(writer, 8, value.headers);
            if (value.start_time_stamp != null) ProtoAdapter.INT64.encodeWithTag(writer, 9, value.start_time_stamp);
            if (value.request_arrived_time != null) ProtoAdapter.INT64.encodeWithTag(writer, 10, value.request_arrived_time);
            if (value.server_execution_end_time != null) ProtoAdapter.INT64.encodeWithTag(writer, 11, value.server_execution_end_time);
            // Unknown bytes go after all known tags, so a decode-then-encode round trip keeps
            // them, possibly at a different position than in the input.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public Response decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must go to endMessage once nextTag returns -1, which
            // marks the end of this message's bytes.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        // A scalar tag that appears twice keeps the later value, because the
                        // setter simply overwrites.
                        builder.cmd(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 2:
                        builder.sequence_id(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 3:
                        builder.status_code(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 4:
                        builder.error_desc(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 5:
                        builder.inbox_type(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 6:
                        // A repeated tag 6 replaces the earlier body rather than merging the two.
                        builder.body(ResponseBody.ADAPTER.decode(reader));
                        break;
                    case 7:
                        builder.log_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 8:
                        // Each tag-8 occurrence decodes to one entry that is merged in; a key seen
                        // twice keeps the later value.
                        builder.headers.putAll(headersAdapter.decode(reader));
                        break;
                    case 9:
                        builder.start_time_stamp(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 10:
                        builder.request_arrived_time(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 11:
                        builder.server_execution_end_time(ProtoAdapter.INT64.decode(reader));
                        break;
                    default:
                        // Tags without a case are read raw according to their wire type and stored
                        // with their tag, so encode writes them back from unknownFields.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public Response redact(Response value) {
            // Keeps every known scalar and the headers as they are, redacts only the nested body
            // through its own adapter, and drops all unknown bytes.
            Builder builder = value.newBuilder();
            if (builder.body != null) builder.body = ResponseBody.ADAPTER.redact(builder.body);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

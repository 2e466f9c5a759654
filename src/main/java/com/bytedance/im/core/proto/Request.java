/*
 * Defines an immutable Wire protobuf message for one client request, together with its codec. A
 * value is made in one of two ways: through the Builder, whose public fields and chained setters
 * build passes to the constructor, or by ProtoAdapter_Request.decode, which fills a fresh Builder
 * tag by tag. Encoding walks the sixteen fields in tag order, writes only the non-null ones, then
 * appends the unknown-field bytes kept from decoding; encodedSize must add up to exactly those
 * bytes. The headers map is the one field stored as a copy, while the nested Refer, RequestBody
 * and AuthType values are held by reference and encoded through their own adapters.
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
 * One request of the IM client: its command, sequence id, body, and the client, device and
 * account details the server needs.
 */
public final class Request extends Message<Request, Request.Builder> {
    /**
     * Single codec instance for every Request; the constructor hands it to Message, so encoding a
     * value through Message routes back to ProtoAdapter_Request.
     */
    public static final ProtoAdapter<Request> ADAPTER = new ProtoAdapter_Request();
    /**
     * Kept constant so Java serialization does not derive its own id from the class shape.
     */
    public static final long serialVersionUID = 0L;
    /**
     * Codec for field 15: each map entry goes on the wire as its own length-delimited record under
     * tag 15, holding a string key and a string value, so a map of three headers writes tag 15
     * three times.
     */
    private static final ProtoAdapter<Map<String, String>> headersAdapter = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);
    /**
     * Varint-encoded int32; as with every field here, null means absent and no tag is written for
     * it.
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer cmd;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long sequence_id;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String sdk_version;
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String token;
    /**
     * Encoded through Refer's adapter; decode keeps an unrecognised number in this tag as an
     * unknown field instead of failing.
     */
    @WireField(tag = 5, adapter = "com.bytedance.im.core.proto.Refer#ADAPTER")
    public final Refer refer;
    @WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer inbox_type;
    @WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String build_number;
    /**
     * The per-command payload, and the only field that redact recurses into.
     */
    @WireField(tag = 8, adapter = "com.bytedance.im.core.proto.RequestBody#ADAPTER")
    public final RequestBody body;
    @WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String device_id;
    @WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String channel;
    @WireField(tag = 11, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String device_platform;
    @WireField(tag = 12, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String device_type;
    @WireField(tag = 13, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String os_version;
    @WireField(tag = 14, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String version_code;
    /**
     * Never null on a built Request: the constructor replaces it with an unmodifiable copy, which
     * is empty when no headers were set.
     */
    @WireField(tag = 15, keyAdapter = "com.squareup.wire.ProtoAdapter#STRING", adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final Map<String, String> headers;
    /**
     * As with refer, decode keeps an unrecognised number in this tag among the unknown fields and
     * leaves this field null.
     */
    @WireField(tag = 16, adapter = "com.bytedance.im.core.proto.AuthType#ADAPTER")
    public final AuthType auth_type;

    /**
     * Form for values made directly in code: it passes no unknown fields, so encoding writes only
     * the sixteen named fields.
     */
    public Request(Integer cmd, Long sequence_id, String sdk_version, String token, Refer refer, Integer inbox_type, String build_number, RequestBody body, String device_id, String channel, String device_platform, String device_type, String os_version, String version_code, Map<String, String> headers, AuthType auth_type) {
        this(cmd, sequence_id, sdk_version, token, refer, inbox_type, build_number, body, device_id, channel, device_platform, device_type, os_version, version_code, headers, auth_type, ByteString.EMPTY);
    }

    /**
     * Main constructor, reached from build and therefore from decode; unknownFields holds the
     * bytes of tags this class does not model, and encode writes them back after the known fields.
     */
    public Request(Integer cmd, Long sequence_id, String sdk_version, String token, Refer refer, Integer inbox_type, String build_number, RequestBody body, String device_id, String channel, String device_platform, String device_type, String os_version, String version_code, Map<String, String> headers, AuthType auth_type, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.cmd = cmd;
        this.sequence_id = sequence_id;
        this.sdk_version = sdk_version;
        this.token = token;
        this.refer = refer;
        this.inbox_type = inbox_type;
        this.build_number = build_number;
        this.body = body;
        this.device_id = device_id;
        this.channel = channel;
        this.device_platform = device_platform;
        this.device_type = device_type;
        this.os_version = os_version;
        this.version_code = version_code;
        // Copies into an unmodifiable map, so later changes to the caller's or the builder's map
        // do not reach this message; a null map is rejected here rather than stored.
        this.headers = Internal.immutableCopyOf("headers", headers);
        this.auth_type = auth_type;
    }

    @Override
    public Builder newBuilder() {
        // Starts a Builder holding the same values so a caller can change a copy; nested values
        // are shared by reference, not copied.
        Builder builder = new Builder();
        builder.cmd = this.cmd;
        builder.sequence_id = this.sequence_id;
        builder.sdk_version = this.sdk_version;
        builder.token = this.token;
        builder.refer = this.refer;
        builder.inbox_type = this.inbox_type;
        builder.build_number = this.build_number;
        builder.body = this.body;
        builder.device_id = this.device_id;
        builder.channel = this.channel;
        builder.device_platform = this.device_platform;
        builder.device_type = this.device_type;
        builder.os_version = this.os_version;
        builder.version_code = this.version_code;
        // Mutable copy, because the builder's map may be edited with put and must not alias this
        // message's unmodifiable one.
        builder.headers = Internal.copyOf("headers", this.headers);
        builder.auth_type = this.auth_type;
        // Carries over unrecognised tags, so a decode, edit and build round trip still re-encodes
        // them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Request)) {
            return false;
        }
        Request o = (Request) other;
        // Compares the unknown bytes first, then every field in tag order; Internal.equals treats
        // two nulls as equal, and headers needs no null test because the constructor never leaves
        // it null.
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(cmd, o.cmd)
            && Internal.equals(sequence_id, o.sequence_id)
            && Internal.equals(sdk_version, o.sdk_version)
            && Internal.equals(token, o.token)
            && Internal.equals(refer, o.refer)
            && Internal.equals(inbox_type, o.inbox_type)
            && Internal.equals(build_number, o.build_number)
            && Internal.equals(body, o.body)
            && Internal.equals(device_id, o.device_id)
            && Internal.equals(channel, o.channel)
            && Internal.equals(device_platform, o.device_platform)
            && Internal.equals(device_type, o.device_type)
            && Internal.equals(os_version, o.os_version)
            && Internal.equals(version_code, o.version_code)
            && headers.equals(o.headers)
            && Internal.equals(auth_type, o.auth_type);
    }

    @Override
    public int hashCode() {
        // The hash is cached in a field inherited from Message, where 0 means not yet computed; a
        // value whose hash really is 0 is simply recomputed on each call, with the same result.
        int result = super.hashCode;
        if (result == 0) {
            // Each step multiplies by 37 and adds the next field's hash, with null counting as 0
            // and int overflow wrapping. For example, if the unknown bytes hash to h and only cmd
            // is set to 5, the first two steps give h*37+5, and each later null field just
            // multiplies by 37 again.
            result = unknownFields().hashCode();
            result = result * 37 + (cmd != null ? cmd.hashCode() : 0);
            result = result * 37 + (sequence_id != null ? sequence_id.hashCode() : 0);
            result = result * 37 + (sdk_version != null ? sdk_version.hashCode() : 0);
            result = result * 37 + (token != null ? token.hashCode() : 0);
            result = result * 37 + (refer != null ? refer.hashCode() : 0);
            result = result * 37 + (inbox_type != null ? inbox_type.hashCode() : 0);
            result = result * 37 + (build_number != null ? build_number.hashCode() : 0);
            result = result * 37 + (body != null ? body.hashCode() : 0);
            result = result * 37 + (device_id != null ? device_id.hashCode() : 0);
            result = result * 37 + (channel != null ? channel.hashCode() : 0);
            result = result * 37 + (device_platform != null ? device_platform.hashCode() : 0);
            result = result * 37 + (device_type != null ? device_type.hashCode() : 0);
            result = result * 37 + (os_version != null ? os_version.hashCode() : 0);
            result = result * 37 + (version_code != null ? version_code.hashCode() : 0);
            result = result * 37 + headers.hashCode();
            result = result * 37 + (auth_type != null ? auth_type.hashCode() : 0);
            // Stored without a lock; threads that race here compute and store the same number from
            // the same final fields.
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Each present field is appended behind a comma and space; the replace at the end turns
        // the first two characters into the type name.
        StringBuilder builder = new StringBuilder();
        if (cmd != null) builder.append(", cmd=").append(cmd);
        if (sequence_id != null) builder.append(", sequence_id=").append(sequence_id);
        if (sdk_version != null) builder.append(", sdk_version=").append(sdk_version);
        if (token != null) builder.append(", token=").append(token);
        if (refer != null) builder.append(", refer=").append(refer);
        if (inbox_type != null) builder.append(", inbox_type=").append(inbox_type);
        if (build_number != null) builder.append(", build_number=").append(build_number);
        if (body != null) builder.append(", body=").append(body);
        if (device_id != null) builder.append(", device_id=").append(device_id);
        if (channel != null) builder.append(", channel=").append(channel);
        if (device_platform != null) builder.append(", device_platform=").append(device_platform);
        if (device_type != null) builder.append(", device_type=").append(device_type);
        if (os_version != null) builder.append(", os_version=").append(os_version);
        if (version_code != null) builder.append(", version_code=").append(version_code);
        // Shown only when non-empty, since an absent map is kept as an empty map, not null.
        if (!headers.isEmpty()) builder.append(", headers=").append(headers);
        if (auth_type != null) builder.append(", auth_type=").append(auth_type);
        // With cmd 5 and sequence_id 7, the buffer ", cmd=5, sequence_id=7" becomes Request{cmd=5,
        // sequence_id=7}; with nothing set, replace clamps its range to the empty buffer and the
        // result is Request{}.
        return builder.replace(0, 2, "Request{").append('}').toString();
    }

    /**
     * Mutable holder whose public fields may be set directly or through the chained setters.
     * Nothing is checked until build, and each setter simply overwrites its slot, so the last call
     * wins and null clears a field.
     */
    public static final class Builder extends Message.Builder<Request, Builder> {
        public Integer cmd;
        public Long sequence_id;
        public String sdk_version;
        public String token;
        public Refer refer;
        public Integer inbox_type;
        public String build_number;
        public RequestBody body;
        public String device_id;
        public String channel;
        public String device_platform;
        public String device_type;
        public String os_version;
        public String version_code;
        /**
         * Starts as an empty mutable map so decode can add entries with putAll without a null
         * test.
         */
        public Map<String, String> headers = Internal.newMutableMap();
        public AuthType auth_type;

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

        public Builder sdk_version(String sdk_version) {
            this.sdk_version = sdk_version;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        public Builder refer(Refer refer) {
            this.refer = refer;
            return this;
        }

        public Builder inbox_type(Integer inbox_type) {
            this.inbox_type = inbox_type;
            return this;
        }

        public Builder build_number(String build_number) {
            this.build_number = build_number;
            return this;
        }

        public Builder body(RequestBody body) {
            this.body = body;
            return this;
        }

        public Builder device_id(String device_id) {
            this.device_id = device_id;
            return this;
        }

        public Builder channel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder device_platform(String device_platform) {
            this.device_platform = device_platform;
            return this;
        }

        public Builder device_type(String device_type) {
            this.device_type = device_type;
            return this;
        }

        public Builder os_version(String os_version) {
            this.os_version = os_version;
            return this;
        }

        public Builder version_code(String version_code) {
            this.version_code = version_code;
            return this;
        }

        public Builder headers(Map<String, String> headers) {
            // Throws if the map is null or holds a null key or value; the map itself is kept, not
            // copied, until build copies it.
            Internal.checkElementsNotNull(headers);
            this.headers = headers;
            return this;
        }

        public Builder auth_type(AuthType auth_type) {
            this.auth_type = auth_type;
            return this;
        }

        @Override
        public Request build() {
            // Unknown fields added to this builder become one ByteString here; the constructor
            // then copies headers, so this builder can be reused without touching the returned
            // message.
            return new Request(cmd, sequence_id, sdk_version, token, refer, inbox_type, build_number, body, device_id, channel, device_platform, device_type, os_version, version_code, headers, auth_type, super.buildUnknownFields());
        }
    }

    /**
     * LENGTH_DELIMITED tells enclosing messages to write a Request as a length-prefixed block.
     */
    private static final class ProtoAdapter_Request extends ProtoAdapter<Request> {
        ProtoAdapter_Request() {
            super(FieldEncoding.LENGTH_DELIMITED, Request.class);
        }

        @Override
        public int encodedSize(Request value) {
            // Must count exactly the bytes that encode writes: the same tags with the same null
            // tests, plus the raw unknown bytes. Each encodedSizeWithTag includes the tag key and,
            // for strings, maps and nested messages, the length prefix.
            return (value.cmd != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.cmd) : 0)
                + (value.sequence_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(2, value.sequence_id) : 0)
                + (value.sdk_version != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.sdk_version) : 0)
                + (value.token != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.token) : 0)
                + (value.refer != null ? Refer.ADAPTER.encodedSizeWithTag(5, value.refer) : 0)
                + (value.inbox_type != null ? ProtoAdapter.INT32.encodedSizeWithTag(6, value.inbox_type) : 0)
                + (value.build_number != null ? ProtoAdapter.STRING.encodedSizeWithTag(7, value.build_number) : 0)
                + (value.body != null ? RequestBody.ADAPTER.encodedSizeWithTag(8, value.body) : 0)
                + (value.device_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(9, value.device_id) : 0)
                + (value.channel != null ? ProtoAdapter.STRING.encodedSizeWithTag(10, value.channel) : 0)
                + (value.device_platform != null ? ProtoAdapter.STRING.encodedSizeWithTag(11, value.device_platform) : 0)
                + (value.device_type != null ? ProtoAdapter.STRING.encodedSizeWithTag(12, value.device_type) : 0)
                + (value.os_version != null ? ProtoAdapter.STRING.encodedSizeWithTag(13, value.os_version) : 0)
                + (value.version_code != null ? ProtoAdapter.STRING.encodedSizeWithTag(14, value.version_code) : 0)
                + (value.headers != null ? headersAdapter.encodedSizeWithTag(15, value.headers) : 0)
                + (value.auth_type != null ? AuthType.ADAPTER.encodedSizeWithTag(16, value.auth_type) : 0)
                + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, Request value) throws IOException {
            // Writes the known fields in ascending tag order and then the unknown bytes unchanged,
            // so a re-encoded message puts any unrecognised tags after the known ones.
            if (value.cmd != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.cmd);
            if (value.sequence_id != null) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.sequence_id);
            if (value.sdk_version != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.sdk_version);
            if (value.token != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.token);
            if (value.refer != null) Refer.ADAPTER.encodeWithTag(writer, 5, value.refer);
            if (value.inbox_type != null) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.inbox_type);
            if (value.build_number != null) ProtoAdapter.STRING.encodeWithTag(writer, 7, value.build_number);
            if (value.body != null) RequestBody.ADAPTER.encodeWithTag(writer, 8, value.body);
            if (value.device_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 9, value.device_id);
            if (value.channel != null) ProtoAdapter.STRING.encodeWithTag(writer, 10, value.channel);
            if (value.device_platform != null) ProtoAdapter.STRING.encodeWithTag(writer, 11, value.device_platform);
            if (value.device_type != null) ProtoAdapter.STRING.encodeWithTag(writer, 12, value.device_type);
            if (value.os_version != null) ProtoAdapter.STRING.encodeWithTag(writer, 13, value.os_version);
            if (value.version_code != null) ProtoAdapter.STRING.encodeWithTag(writer, 14, value.version_code);
            if (value.headers != null) headersAdapter.encodeWithTag(writer, 15, value.headers);
            if (value.auth_type != null) AuthType.ADAPTER.encodeWithTag(writer, 16, value.auth_type);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public Request decode(ProtoReader reader) throws IOException {
            // Tags may arrive in any order; a repeated scalar or nested tag overwrites the earlier
            // value, so the last one wins.
            Builder builder = new Builder();
            // beginMessage and endMessage bracket this message's bytes; the returned value must be
            // handed back so the reader can restore the enclosing limit.
            long token = reader.beginMessage();
            // nextTag returns -1 once this message's bytes are used up, which ends the loop.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.cmd(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 2:
                        builder.sequence_id(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 3:
                        builder.sdk_version(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 4:
                        builder.token(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 5:
                        // A number with no matching constant throws EnumConstantNotFoundException;
                        // catching it stores the raw number as a varint unknown field under tag 5,
                        // so refer stays null but the number survives re-encoding.
                        try {
                            builder.refer(Refer.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 6:
                        builder.inbox_type(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 7:
                        builder.build_number(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 8:
                        builder.body(RequestBody.ADAPTER.decode(reader));
                        break;
                    case 9:
                        builder.device_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 10:
                        builder.channel(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 11:
                        builder.device_platform(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 12:
                        builder.device_type(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 13:
                        builder.os_version(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 14:
                        builder.version_code(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 15:
                        // Each tag-15 record holds one entry and is merged into the map; a key
                        // seen twice keeps the later value.
                        builder.headers.putAll(headersAdapter.decode(reader));
                        break;
                    case 16:
                        // Same handling as tag 5: an unmatched number goes to the unknown fields
                        // under tag 16, and auth_type stays null.
                        try {
                            builder.auth_type(AuthType.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    default:
                        // For a tag not listed above, its wire type selects a raw adapter that
                        // reads the value so the loop can move past it, and the value is kept for
                        // re-encoding.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public Request redact(Request value) {
            // Works on a copy from newBuilder, so the given value is unchanged; only body is
            // replaced by its own redacted form, every other field is kept as is, and all unknown
            // fields are dropped.
            Builder builder = value.newBuilder();
            if (builder.body != null) builder.body = RequestBody.ADAPTER.redact(builder.body);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

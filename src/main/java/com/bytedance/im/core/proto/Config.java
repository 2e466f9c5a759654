/*
 * Holds a pair of optional strings, a name and a value, and turns them into protobuf bytes and
 * back through ADAPTER. Encoding writes tag 1 and then tag 2, each only when non-null, followed by
 * any unknown bytes kept from decoding. Decoding reads tags in any order into a Builder and then
 * builds the immutable message.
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
 * One setting the IM server hands the client, as a name and a value.
 */
public final class Config extends Message<Config, Config.Builder> {
    /**
     * A single stateless adapter, passed to each instance's superclass constructor.
     */
    public static final ProtoAdapter<Config> ADAPTER = new ProtoAdapter_Config();
    public static final long serialVersionUID = 0L;
    /**
     * Null means absent: the field adds no bytes and is left out of toString.
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String conf_name;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String conf_value;

    public Config(String conf_name, String conf_value) {
        this(conf_name, conf_value, ByteString.EMPTY);
    }

    public Config(String conf_name, String conf_value, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.conf_name = conf_name;
        this.conf_value = conf_value;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.conf_name = this.conf_name;
        builder.conf_value = this.conf_value;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Config)) {
            return false;
        }
        Config o = (Config) other;
        // Unknown bytes take part in equality, so equal names and values with different
        // unrecognised tags still compare unequal.
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(conf_name, o.conf_name)
            && Internal.equals(conf_value, o.conf_value);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the superclass field, with 0 meaning not yet computed. A null
        // string contributes 0 before the next multiplication by 37.
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (conf_name != null ? conf_name.hashCode() : 0);
            result = result * 37 + (conf_value != null ? conf_value.hashCode() : 0);
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (conf_name != null) builder.append(", conf_name=").append(conf_name);
        if (conf_value != null) builder.append(", conf_value=").append(conf_value);
        // With conf_name "a" and conf_value "b", the buffer is ", conf_name=a, conf_value=b", and
        // the result is Config{conf_name=a, conf_value=b}.
        return builder.replace(0, 2, "Config{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Config, Builder> {
        public String conf_name;
        public String conf_value;

        public Builder() {
        }

        public Builder conf_name(String conf_name) {
            this.conf_name = conf_name;
            return this;
        }

        public Builder conf_value(String conf_value) {
            this.conf_value = conf_value;
            return this;
        }

        @Override
        public Config build() {
            return new Config(conf_name, conf_value, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_Config extends ProtoAdapter<Config> {
        ProtoAdapter_Config() {
            super(FieldEncoding.LENGTH_DELIMITED, Config.class);
        }

        @Override
        public int encodedSize(Config value) {
            // A name of three ASCII characters costs 5 bytes: one tag byte, one length byte and
            // three data bytes.
            return (value.conf_name != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.conf_name) : 0)
                + (value.conf_value != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.conf_value) : 0)
                + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, Config value) throws IOException {
            if (value.conf_name != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.conf_name);
            if (value.conf_value != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.conf_value);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public Config decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // If tag 1 or tag 2 appears twice, the later value wins because the setter overwrites
            // the earlier one.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.conf_name(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.conf_value(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // Unrecognised tags are kept in raw form, so they are written back when
                        // the message is encoded again.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public Config redact(Config value) {
            // Drops only the unknown bytes; the name and value are kept as they are.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

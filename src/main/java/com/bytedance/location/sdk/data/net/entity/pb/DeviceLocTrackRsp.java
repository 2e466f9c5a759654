/*
 * Holds the reply to a device location-track request: an optional int64 status (tag 1) and an
 * optional string message (tag 2). Decoding reads tag by tag into a Builder and finishes with
 * build(). Encoding writes the present fields and then the preserved unknown bytes, and
 * encodedSize mirrors that byte count. Tags this type does not know are kept, so a reply carrying
 * extra fields decodes without error and re-encodes unchanged.
 */
package com.bytedance.location.sdk.data.net.entity.pb;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class DeviceLocTrackRsp extends Message<DeviceLocTrackRsp, DeviceLocTrackRsp.Builder> {
    public static final ProtoAdapter<DeviceLocTrackRsp> ADAPTER = new ProtoAdapter_DeviceLocTrackRsp();
    /**
     * Zero is declared as the status default, but decode leaves a missing status null, so an
     * absent status and an explicit 0 stay distinguishable.
     */
    public static final Long DEFAULT_STATUS = 0L;
    public static final long serialVersionUID = 0;
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String message;
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long status;

    public DeviceLocTrackRsp(Long status, String message) {
        this(status, message, ByteString.EMPTY);
    }

    /**
     * Full constructor used by build(); unknownFields holds the raw bytes of tags this type does
     * not know.
     */
    public DeviceLocTrackRsp(Long status, String message, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.status = status;
        this.message = message;
    }

    @Override
    public DeviceLocTrackRsp.Builder newBuilder() {
        DeviceLocTrackRsp.Builder builder = new DeviceLocTrackRsp.Builder();
        builder.status = this.status;
        builder.message = this.message;
        // With the unknown bytes copied too, building the returned builder unchanged yields an
        // equal message.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof DeviceLocTrackRsp)) {
            return false;
        } else {
            DeviceLocTrackRsp rsp = (DeviceLocTrackRsp) other;
            // Unknown bytes take part in equality: two replies with the same status and message
            // but different extra tags are not equal.
            return !this.unknownFields().equals(rsp.unknownFields()) ? false : (!Internal.equals(this.status, rsp.status) ? false : Internal.equals(this.message, rsp.message));
        }
    }

    @Override
    public int hashCode() {
        // The hash is cached in the superclass field, with 0 meaning not computed. With
        // unknown-fields hash h, status s and message m, the result is (h*37 + hash(s))*37 +
        // hash(m), where a null counts as 0.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.status != null ? this.status.hashCode() : 0);
            result = result * 37 + (this.message != null ? this.message.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.status != null) {
            builder.append(", status=");
            builder.append(this.status);
        }

        if (this.message != null) {
            builder.append(", message=");
            builder.append(this.message);
        }

        // Example: status 0 and message null give ", status=0", which replace turns into
        // DeviceLocTrackRsp{status=0}.
        return builder.replace(0, 2, "DeviceLocTrackRsp{").append('}').toString();
    }

    public static final class ProtoAdapter_DeviceLocTrackRsp extends ProtoAdapter<DeviceLocTrackRsp> {
        public ProtoAdapter_DeviceLocTrackRsp() {
            super(FieldEncoding.LENGTH_DELIMITED, DeviceLocTrackRsp.class);
        }

        @Override
        public DeviceLocTrackRsp decode(ProtoReader reader) throws IOException {
            DeviceLocTrackRsp.Builder builder = new DeviceLocTrackRsp.Builder();

            long token = reader.beginMessage();

            while (true) {
                // nextTag returns -1 at the end of this message, and endMessage(token) then closes
                // the range opened by beginMessage.
                int tag = reader.nextTag();
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                switch (tag) {
                    case 1:
                        builder.status(INT64.decode(reader));
                        break;
                    case 2:
                        builder.message(STRING.decode(reader));
                        break;
                    // Any other tag is read with the raw adapter for its peeked wire encoding and
                    // stored as an unknown field, so encode can write it again.
                    default:
                        FieldEncoding encoding = reader.peekFieldEncoding();
                        Object value = encoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, encoding, value);
                }
            }
        }

        @Override
        public void encode(ProtoWriter writer, DeviceLocTrackRsp rsp) throws IOException {
            if (rsp.status != null) {
                INT64.encodeWithTag(writer, 1, rsp.status);
            }

            if (rsp.message != null) {
                STRING.encodeWithTag(writer, 2, rsp.message);
            }

            writer.writeBytes(rsp.unknownFields());
        }

        @Override
        public int encodedSize(DeviceLocTrackRsp rsp) {
            // Uses the same null tests and tags as encode, so the size matches the bytes actually
            // written.
            return (rsp.status != null ? INT64.encodedSizeWithTag(1, rsp.status) : 0) + (rsp.message != null ? STRING.encodedSizeWithTag(2, rsp.message) : 0) + rsp.unknownFields().size();
        }

        @Override
        public DeviceLocTrackRsp redact(DeviceLocTrackRsp rsp) {
            // No field here is marked for redaction, so only the unknown bytes are removed.
            DeviceLocTrackRsp.Builder builder = rsp.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<DeviceLocTrackRsp, DeviceLocTrackRsp.Builder> {
        public String message;
        public Long status;

        public Builder() {
        }

        @Override
        public DeviceLocTrackRsp build() {
            return new DeviceLocTrackRsp(this.status, this.message, super.buildUnknownFields());
        }

        public DeviceLocTrackRsp.Builder message(String message) {
            this.message = message;
            return this;
        }

        public DeviceLocTrackRsp.Builder status(Long status) {
            this.status = status;
            return this;
        }
    }
}

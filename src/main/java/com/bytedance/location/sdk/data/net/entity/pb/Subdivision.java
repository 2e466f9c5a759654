/*
 * Models an administrative region as a Wire protobuf message and converts it to and from bytes
 * through ProtoAdapter_Subdivision. Decoding fills a Builder one tag at a time until the reader
 * reports the end, then builds the message. Encoding writes the present fields in tag order
 * followed by the kept unknown bytes, and encodedSize must add up to exactly what encode writes.
 * The fields are declared alphabetically rather than by tag, so the tag order lives only in the
 * annotations, the constructor and the adapter.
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

/**
 * Protobuf message describing a subdivision (province, state): code, geoNameID, ASCIName, name and localID on tags 1 to
 * 5. Each field is null when absent, and unrecognised tags are kept in unknownFields.
 */
public final class Subdivision extends Message<Subdivision, Subdivision.Builder> {
    public static final ProtoAdapter<Subdivision> ADAPTER = new ProtoAdapter_Subdivision();
    public static final Long DEFAULT_GEONAMEID = 0L;
    public static final long serialVersionUID = 0;
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String ASCIName;
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String code;
    /**
     * A signed 64-bit varint on the wire, so a negative id takes ten bytes.
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long geoNameID;
    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String localID;
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String name;

    /**
     * The parameters follow tag order (code, geoNameID, asciName, name, localID), not the
     * declaration order of the fields, so positional calls must match tags 1 to 5.
     */
    public Subdivision(String code, Long geoNameID, String asciName, String name, String localID) {
        this(code, geoNameID, asciName, name, localID, ByteString.EMPTY);
    }

    /**
     * decode reaches this form through Builder.build, carrying the unrecognised tags read from the
     * wire.
     */
    public Subdivision(String code, Long geoNameID, String asciName, String name, String localID, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.code = code;
        this.geoNameID = geoNameID;
        this.ASCIName = asciName;
        this.name = name;
        this.localID = localID;
    }

    @Override
    public Subdivision.Builder newBuilder() {
        Subdivision.Builder builder = new Subdivision.Builder();
        builder.code = this.code;
        builder.geoNameID = this.geoNameID;
        builder.ASCIName = this.ASCIName;
        builder.name = this.name;
        builder.localID = this.localID;
        // The unknown bytes are copied too, so newBuilder().build() equals the original.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof Subdivision)) {
            return false;
        } else {
            Subdivision subdivision = (Subdivision) other;
            // Unknown fields count toward equality, so two subdivisions with the same five fields can
            // still differ.
            return !this.unknownFields().equals(subdivision.unknownFields()) ? false : (!Internal.equals(this.code, subdivision.code) ? false : (!Internal.equals(this.geoNameID, subdivision.geoNameID) ? false : (!Internal.equals(this.ASCIName, subdivision.ASCIName) ? false : (!Internal.equals(this.name, subdivision.name) ? false : Internal.equals(this.localID, subdivision.localID)))));
        }
    }

    @Override
    public int hashCode() {
        // Fills the inherited hashCode cache on first use. The fields are final, so the value
        // cannot go stale, but a hash that computes to 0 is redone on every call.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            // Fields are added in tag order, each step multiplying by 37, with null counting as 0.
            // For example, unknown hash u with only code set to a string hashing to 7 gives
            // u*37+7, then multiplies by 37 four more times.
            result = result * 37 + (this.code != null ? this.code.hashCode() : 0);
            result = result * 37 + (this.geoNameID != null ? this.geoNameID.hashCode() : 0);
            result = result * 37 + (this.ASCIName != null ? this.ASCIName.hashCode() : 0);
            result = result * 37 + (this.name != null ? this.name.hashCode() : 0);
            result = result * 37 + (this.localID != null ? this.localID.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.code != null) {
            builder.append(", code=");
            builder.append(this.code);
        }

        if (this.geoNameID != null) {
            builder.append(", geoNameID=");
            builder.append(this.geoNameID);
        }

        if (this.ASCIName != null) {
            builder.append(", ASCIName=");
            builder.append(this.ASCIName);
        }

        if (this.name != null) {
            builder.append(", name=");
            builder.append(this.name);
        }

        if (this.localID != null) {
            builder.append(", localID=");
            builder.append(this.localID);
        }

        // Replaces the ", " before the first field that is present. With no field set the result
        // is "Subdivision{}".
        return builder.replace(0, 2, "Subdivision{").append('}').toString();
    }

    public static final class ProtoAdapter_Subdivision extends ProtoAdapter<Subdivision> {
        public ProtoAdapter_Subdivision() {
            super(FieldEncoding.LENGTH_DELIMITED, Subdivision.class);
        }

        @Override
        public Subdivision decode(ProtoReader reader) throws IOException {
            Subdivision.Builder builder = new Subdivision.Builder();

            // The token must reach endMessage before returning, which restores the reader's limit
            // for any enclosing message.
            long token = reader.beginMessage();

            while (true) {
                int tag = reader.nextTag();
                // -1 marks the end of this message's bytes and is the only way out of the loop.
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                switch (tag) {
                    case 1:
                        // STRING and INT64 are ProtoAdapter's static adapters, inherited by this
                        // subclass. A repeated tag overwrites the earlier value.
                        builder.code(STRING.decode(reader));
                        break;
                    case 2:
                        builder.geoNameID(INT64.decode(reader));
                        break;
                    case 3:
                        builder.ASCIName(STRING.decode(reader));
                        break;
                    case 4:
                        builder.name(STRING.decode(reader));
                        break;
                    case 5:
                        builder.localID(STRING.decode(reader));
                        break;
                    default:
                        // Tags with no slot here are decoded raw by wire type and kept, so they
                        // survive re-encoding.
                        FieldEncoding encoding = reader.peekFieldEncoding();
                        Object value = encoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, encoding, value);
                }
            }
        }

        @Override
        public void encode(ProtoWriter writer, Subdivision subdivision) throws IOException {
            // Writes tags 1 to 5 in order even though the fields are declared differently. Only
            // null fields are skipped, so empty strings and 0 are still written.
            if (subdivision.code != null) {
                STRING.encodeWithTag(writer, 1, subdivision.code);
            }

            if (subdivision.geoNameID != null) {
                INT64.encodeWithTag(writer, 2, subdivision.geoNameID);
            }

            if (subdivision.ASCIName != null) {
                STRING.encodeWithTag(writer, 3, subdivision.ASCIName);
            }

            if (subdivision.name != null) {
                STRING.encodeWithTag(writer, 4, subdivision.name);
            }

            if (subdivision.localID != null) {
                STRING.encodeWithTag(writer, 5, subdivision.localID);
            }

            // Unknown tags always come after every known one, which may reorder bytes relative to
            // the decoded input.
            writer.writeBytes(subdivision.unknownFields());
        }

        @Override
        public int encodedSize(Subdivision subdivision) {
            // For example, code "CA" alone costs 1+1+2=4 bytes, and geoNameID 300 adds 1+2=3
            // because 300 needs a two-byte varint.
            return (subdivision.code != null ? STRING.encodedSizeWithTag(1, subdivision.code) : 0) + (subdivision.geoNameID != null ? INT64.encodedSizeWithTag(2, subdivision.geoNameID) : 0) + (subdivision.ASCIName != null ? STRING.encodedSizeWithTag(3, subdivision.ASCIName) : 0) + (subdivision.name != null ? STRING.encodedSizeWithTag(4, subdivision.name) : 0) + (subdivision.localID != null ? STRING.encodedSizeWithTag(5, subdivision.localID) : 0) + subdivision.unknownFields().size();
        }

        @Override
        public Subdivision redact(Subdivision subdivision) {
            // No field is marked redacted, so only unknown tags are removed and all five values
            // remain.
            Subdivision.Builder builder = subdivision.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * The public fields are not validated, so build accepts any combination, including all nulls.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<Subdivision, Subdivision.Builder> {
        public String ASCIName;
        public String code;
        public Long geoNameID;
        public String localID;
        public String name;

        public Builder() {
        }

        @Override
        public Subdivision build() {
            // buildUnknownFields returns the bytes gathered by addUnknownField during decode or by
            // addUnknownFields in newBuilder.
            return new Subdivision(this.code, this.geoNameID, this.ASCIName, this.name, this.localID, super.buildUnknownFields());
        }

        public Subdivision.Builder ASCIName(String asciName) {
            this.ASCIName = asciName;
            return this;
        }

        public Subdivision.Builder code(String code) {
            this.code = code;
            return this;
        }

        public Subdivision.Builder geoNameID(Long geoNameID) {
            this.geoNameID = geoNameID;
            return this;
        }

        public Subdivision.Builder localID(String localID) {
            this.localID = localID;
            return this;
        }

        public Subdivision.Builder name(String name) {
            this.name = name;
            return this;
        }
    }
}

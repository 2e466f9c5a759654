/*
 * Holds a city record of six optional fields as an immutable Wire protobuf message and converts it
 * to and from protobuf bytes. The nested adapter writes each non-null field under its tag, strings
 * on 1, 3, 4 and 5 and 64-bit integers on 2 and 6, then appends any unrecognised bytes. Decoding
 * goes through a Builder whose build() creates the message. newBuilder() copies a message back
 * into a Builder, so unknown fields survive a decode, modify and encode cycle.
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

public final class City extends Message<City, City.Builder> {
    /**
     * The one adapter handed to the Message base by both constructors; it performs every encode,
     * decode and redact of City.
     */
    public static final ProtoAdapter<City> ADAPTER = new ProtoAdapter_City();
    public static final long serialVersionUID = 0L;
    /**
     * Zero values for the two INT64 fields; decode never substitutes them, so a tag missing from
     * the input leaves the field null, not 0.
     */
    public static final Long DEFAULT_GEONAMEID = 0L;
    public static final Long DEFAULT_METROPOLITANCODE = 0L;
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String code;
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long geoNameID;
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String ASCIName;
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String name;
    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String localID;
    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long metropolitanCode;

    /**
     * Builds a message that carries no unknown fields by delegating with an empty ByteString.
     */
    public City(String code, Long geoNameID, String ASCIName, String name, String localID, Long metropolitanCode) {
        this(code, geoNameID, ASCIName, name, localID, metropolitanCode, ByteString.EMPTY);
    }

    /**
     * Values are stored as given, nulls included; a null field counts as absent and is skipped by
     * encode, encodedSize and toString.
     */
    public City(String code, Long geoNameID, String ASCIName, String name, String localID, Long metropolitanCode, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.code = code;
        this.geoNameID = geoNameID;
        this.ASCIName = ASCIName;
        this.name = name;
        this.localID = localID;
        this.metropolitanCode = metropolitanCode;
    }

    /**
     * Copies all six fields plus the unknown bytes, so calling build() on the untouched builder
     * yields a message equal to this one; redact depends on this copy.
     */
    public City.Builder newBuilder() {
        City.Builder builder = new City.Builder();
        builder.code = this.code;
        builder.geoNameID = this.geoNameID;
        builder.ASCIName = this.ASCIName;
        builder.name = this.name;
        builder.localID = this.localID;
        builder.metropolitanCode = this.metropolitanCode;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    /**
     * Unknown bytes are compared first, so two cities with identical fields but different
     * unrecognised data are unequal; Internal.equals treats two nulls as a match.
     */
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof City)) {
            return false;
        } else {
            City o = (City)object;
            return this.unknownFields().equals(o.unknownFields()) && Internal.equals(this.code, o.code) && Internal.equals(this.geoNameID, o.geoNameID) && Internal.equals(this.ASCIName, o.ASCIName) && Internal.equals(this.name, o.name) && Internal.equals(this.localID, o.localID) && Internal.equals(this.metropolitanCode, o.metropolitanCode);
        }
    }

    /**
     * Cached in the base class's hashCode field, where 0 means not computed yet; a message whose
     * real hash is 0 just recomputes the same value each call. Each step multiplies by 37 and adds
     * the field hash, with null adding 0.
     */
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.code != null ? this.code.hashCode() : 0);
            result = result * 37 + (this.geoNameID != null ? this.geoNameID.hashCode() : 0);
            result = result * 37 + (this.ASCIName != null ? this.ASCIName.hashCode() : 0);
            result = result * 37 + (this.name != null ? this.name.hashCode() : 0);
            result = result * 37 + (this.localID != null ? this.localID.hashCode() : 0);
            result = result * 37 + (this.metropolitanCode != null ? this.metropolitanCode.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    /**
     * Every non-null field is appended with a leading ", " that the final replace turns into
     * "City{". With code "X" and name "Y", ", code=X, name=Y" becomes "City{code=X, name=Y}"; with
     * all fields null the empty buffer becomes "City{}".
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.code != null) {
            builder.append(", code=").append(this.code);
        }

        if (this.geoNameID != null) {
            builder.append(", geoNameID=").append(this.geoNameID);
        }

        if (this.ASCIName != null) {
            builder.append(", ASCIName=").append(this.ASCIName);
        }

        if (this.name != null) {
            builder.append(", name=").append(this.name);
        }

        if (this.localID != null) {
            builder.append(", localID=").append(this.localID);
        }

        if (this.metropolitanCode != null) {
            builder.append(", metropolitanCode=").append(this.metropolitanCode);
        }

        return builder.replace(0, 2, "City{").append('}').toString();
    }

    public static final class ProtoAdapter_City extends ProtoAdapter<City> {
        public ProtoAdapter_City() {
            super(FieldEncoding.LENGTH_DELIMITED, City.class);
        }

        /**
         * Must equal the byte count encode writes, because a parent message uses it as this
         * message's length prefix. For example, code "ab" alone costs 4 bytes (key, length, two
         * characters), and geoNameID 5 alone costs 2, but a negative INT64 needs a 10-byte varint.
         */
        public int encodedSize(City value) {
            return (value.code != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.code) : 0) + (value.geoNameID != null ? ProtoAdapter.INT64.encodedSizeWithTag(2, value.geoNameID) : 0) + (value.ASCIName != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.ASCIName) : 0) + (value.name != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.name) : 0) + (value.localID != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.localID) : 0) + (value.metropolitanCode != null ? ProtoAdapter.INT64.encodedSizeWithTag(6, value.metropolitanCode) : 0) + value.unknownFields().size();
        }

        /**
         * Known fields are written in tag order, then the unknown bytes exactly as decode captured
         * them.
         */
        public void encode(ProtoWriter writer, City value) throws IOException {
            if (value.code != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.code);
            }

            if (value.geoNameID != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 2, value.geoNameID);
            }

            if (value.ASCIName != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.ASCIName);
            }

            if (value.name != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.name);
            }

            if (value.localID != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.localID);
            }

            if (value.metropolitanCode != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 6, value.metropolitanCode);
            }

            writer.writeBytes(value.unknownFields());
        }

        /**
         * Loops until nextTag returns -1 at the end of this message, then endMessage(token) closes
         * the scope opened by beginMessage. If a tag repeats, the builder setter overwrites the
         * earlier value. Other tags are read by their wire encoding and kept as unknown fields.
         */
        public City decode(ProtoReader reader) throws IOException {
            City.Builder builder = new City.Builder();
            long token = reader.beginMessage();

            while (true) {
                int tag = reader.nextTag();
                FieldEncoding fieldEncoding;
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                switch (tag) {
                    case 1:
                        builder.code(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.geoNameID(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 3:
                        builder.ASCIName(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 4:
                        builder.name(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 5:
                        builder.localID(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 6:
                        builder.metropolitanCode(ProtoAdapter.INT64.decode(reader));
                        break;
                    default:
                        fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
            }
        }

        /**
         * Keeps all six known fields and drops only the unknown bytes.
         */
        public City redact(City value) {
            City.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable holder filled by decode or newBuilder; its fields are public, and each setter
     * returns this for chaining.
     */
    public static final class Builder extends Message.Builder<City, City.Builder> {
        public String code;
        public Long geoNameID;
        public String ASCIName;
        public String name;
        public String localID;
        public Long metropolitanCode;

        public Builder() {
        }

        public City.Builder code(String code) {
            this.code = code;
            return this;
        }

        public City.Builder geoNameID(Long geoNameID) {
            this.geoNameID = geoNameID;
            return this;
        }

        public City.Builder ASCIName(String ASCIName) {
            this.ASCIName = ASCIName;
            return this;
        }

        public City.Builder name(String name) {
            this.name = name;
            return this;
        }

        public City.Builder localID(String localID) {
            this.localID = localID;
            return this;
        }

        public City.Builder metropolitanCode(Long metropolitanCode) {
            this.metropolitanCode = metropolitanCode;
            return this;
        }

        /**
         * Combines the current field values with the unknown fields collected so far; no field is
         * required, so any mix of nulls builds.
         */
        public City build() {
            return new City(this.code, this.geoNameID, this.ASCIName, this.name, this.localID, this.metropolitanCode, super.buildUnknownFields());
        }
    }
}

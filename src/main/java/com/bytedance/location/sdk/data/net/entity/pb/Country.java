/*
 * Models a country as an immutable Wire protobuf message with a code, an INT64 identifier and two
 * names on tags 1 to 4. Decoding fills a Country.Builder tag by tag and finishes with build().
 * Encoding writes the non-null fields in tag order and then the unknown bytes carried over from
 * decoding. newBuilder() reverses build(), so a parsed Country can be edited and re-encoded
 * without losing unrecognised tags.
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

public final class Country extends Message<Country, Country.Builder> {
    /**
     * Adapter given to the Message base by both constructors; all encoding, decoding and redaction
     * of Country go through it.
     */
    public static final ProtoAdapter<Country> ADAPTER = new ProtoAdapter_Country();
    public static final long serialVersionUID = 0L;
    /**
     * A zero value for geoNameID that the adapter never fills in; a message without tag 2 keeps
     * geoNameID null.
     */
    public static final Long DEFAULT_GEONAMEID = 0L;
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

    /**
     * Creates a Country with no unknown data by forwarding an empty ByteString.
     */
    public Country(String code, Long geoNameID, String ASCIName, String name) {
        this(code, geoNameID, ASCIName, name, ByteString.EMPTY);
    }

    /**
     * Stores values unchanged; null means absent, and such fields are left out of encoding and
     * toString.
     */
    public Country(String code, Long geoNameID, String ASCIName, String name, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.code = code;
        this.geoNameID = geoNameID;
        this.ASCIName = ASCIName;
        this.name = name;
    }

    /**
     * Copies the four fields and the unknown bytes, so building again without edits reproduces an
     * equal Country.
     */
    public Country.Builder newBuilder() {
        Country.Builder builder = new Country.Builder();
        builder.code = this.code;
        builder.geoNameID = this.geoNameID;
        builder.ASCIName = this.ASCIName;
        builder.name = this.name;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    /**
     * The unknown bytes must match too, not just the four fields; two null fields compare as
     * equal.
     */
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof Country)) {
            return false;
        } else {
            Country o = (Country)object;
            return this.unknownFields().equals(o.unknownFields()) && Internal.equals(this.code, o.code) && Internal.equals(this.geoNameID, o.geoNameID) && Internal.equals(this.ASCIName, o.ASCIName) && Internal.equals(this.name, o.name);
        }
    }

    /**
     * The hash is cached in the base class's hashCode field, with 0 meaning compute now. It folds
     * in the unknown-bytes hash, then each field as result*37 plus its hash, with null counting as
     * 0, in the order equals checks them.
     */
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.code != null ? this.code.hashCode() : 0);
            result = result * 37 + (this.geoNameID != null ? this.geoNameID.hashCode() : 0);
            result = result * 37 + (this.ASCIName != null ? this.ASCIName.hashCode() : 0);
            result = result * 37 + (this.name != null ? this.name.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    /**
     * A leading ", " precedes each present field and is swapped for "Country{" at the end. With
     * code "FR" and geoNameID 7, the output is "Country{code=FR, geoNameID=7}"; with no fields set
     * it is "Country{}".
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

        return builder.replace(0, 2, "Country{").append('}').toString();
    }

    /**
     * Length-delimited codec whose decode, encodedSize and encode must keep tags 1 to 4 in step.
     */
    public static final class ProtoAdapter_Country extends ProtoAdapter<Country> {
        public ProtoAdapter_Country() {
            super(FieldEncoding.LENGTH_DELIMITED, Country.class);
        }

        /**
         * Reads tags until nextTag reports -1 at the message end, then calls endMessage(token) to
         * match beginMessage. A duplicate tag overwrites the earlier value. An unrecognised tag is
         * read according to its wire encoding and kept as an unknown field, so encode writes it
         * out again.
         */
        public Country decode(ProtoReader reader) throws IOException {
            Country.Builder builder = new Country.Builder();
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
                    default:
                        fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
            }
        }

        /**
         * Must agree exactly with encode, because the value becomes the length prefix when Country
         * is nested. For example, geoNameID 7 alone is 2 bytes (key plus one-byte varint), and
         * code "FR" alone is 4.
         */
        public int encodedSize(Country value) {
            return (value.code != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.code) : 0) + (value.geoNameID != null ? ProtoAdapter.INT64.encodedSizeWithTag(2, value.geoNameID) : 0) + (value.ASCIName != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.ASCIName) : 0) + (value.name != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.name) : 0) + value.unknownFields().size();
        }

        /**
         * Writes fields 1 to 4 when they are non-null, then appends the unknown bytes as decode
         * captured them.
         */
        public void encode(ProtoWriter writer, Country value) throws IOException {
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

            writer.writeBytes(value.unknownFields());
        }

        /**
         * Keeps all known fields and discards only the unknown bytes.
         */
        public Country redact(Country value) {
            Country.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable state filled by decode or newBuilder; each chaining setter overwrites one field.
     */
    public static final class Builder extends Message.Builder<Country, Country.Builder> {
        public String code;
        public Long geoNameID;
        public String ASCIName;
        public String name;

        public Builder() {
        }

        public Country.Builder code(String code) {
            this.code = code;
            return this;
        }

        public Country.Builder geoNameID(Long geoNameID) {
            this.geoNameID = geoNameID;
            return this;
        }

        public Country.Builder ASCIName(String ASCIName) {
            this.ASCIName = ASCIName;
            return this;
        }

        public Country.Builder name(String name) {
            this.name = name;
            return this;
        }

        /**
         * Pairs the current values with the unknown fields added so far; since no field is
         * required, any combination of nulls builds.
         */
        public Country build() {
            return new Country(this.code, this.geoNameID, this.ASCIName, this.name, super.buildUnknownFields());
        }
    }
}

/*
 * Represents a continent as an immutable Wire protobuf message with a string code, an INT64
 * identifier and two string names on tags 1 to 4. ProtoAdapter_Continent serialises the non-null
 * fields in tag order followed by preserved unknown bytes. It parses input through
 * Continent.Builder, which build() turns back into a message. Every message can be reopened with
 * newBuilder(), and the copy keeps both known and unknown data.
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

public final class Continent extends Message<Continent, Continent.Builder> {
    /**
     * Shared codec instance passed to the Message superclass by both constructors and used for all
     * serialisation of Continent.
     */
    public static final ProtoAdapter<Continent> ADAPTER = new ProtoAdapter_Continent();
    public static final long serialVersionUID = 0L;
    /**
     * A zero value for geoNameID that decode does not apply; an absent tag 2 leaves the field
     * null.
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
     * Shortcut for a message with no unrecognised data, passing ByteString.EMPTY as the unknown
     * fields.
     */
    public Continent(String code, Long geoNameID, String ASCIName, String name) {
        this(code, geoNameID, ASCIName, name, ByteString.EMPTY);
    }

    /**
     * Any argument may be null, which marks that field as absent and keeps it out of the encoded
     * bytes and the toString output.
     */
    public Continent(String code, Long geoNameID, String ASCIName, String name, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.code = code;
        this.geoNameID = geoNameID;
        this.ASCIName = ASCIName;
        this.name = name;
    }

    /**
     * Field-for-field copy, unknown bytes included, so the builder rebuilds an equal Continent
     * unless changed afterwards.
     */
    public Continent.Builder newBuilder() {
        Continent.Builder builder = new Continent.Builder();
        builder.code = this.code;
        builder.geoNameID = this.geoNameID;
        builder.ASCIName = this.ASCIName;
        builder.name = this.name;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    /**
     * Equality covers the unknown bytes as well as the four fields, so differing unrecognised data
     * makes two continents unequal; null matches null.
     */
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof Continent)) {
            return false;
        } else {
            Continent o = (Continent)object;
            return this.unknownFields().equals(o.unknownFields()) && Internal.equals(this.code, o.code) && Internal.equals(this.geoNameID, o.geoNameID) && Internal.equals(this.ASCIName, o.ASCIName) && Internal.equals(this.name, o.name);
        }
    }

    /**
     * Computed lazily and stored in the inherited hashCode field, with 0 meaning not computed yet.
     * The result starts from the unknown-bytes hash and folds in each field as result*37 plus its
     * hash, or plus 0 for null.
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
     * Non-null fields are joined with a leading ", ", and the first two characters are then
     * replaced by "Continent{". With only code "EU", this gives "Continent{code=EU}"; with nothing
     * set, it gives "Continent{}".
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

        return builder.replace(0, 2, "Continent{").append('}').toString();
    }

    /**
     * Length-delimited codec; the tag numbers used by encode, encodedSize and decode must stay
     * identical.
     */
    public static final class ProtoAdapter_Continent extends ProtoAdapter<Continent> {
        public ProtoAdapter_Continent() {
            super(FieldEncoding.LENGTH_DELIMITED, Continent.class);
        }

        /**
         * Has to match encode byte for byte, since Wire writes this figure as the length prefix
         * when Continent is embedded. A name "abc" alone is 5 bytes: one key byte, one length byte
         * and three characters.
         */
        public int encodedSize(Continent value) {
            return (value.code != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.code) : 0) + (value.geoNameID != null ? ProtoAdapter.INT64.encodedSizeWithTag(2, value.geoNameID) : 0) + (value.ASCIName != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.ASCIName) : 0) + (value.name != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.name) : 0) + value.unknownFields().size();
        }

        /**
         * Writes present fields in ascending tag order and then re-emits the unknown bytes
         * unchanged.
         */
        public void encode(ProtoWriter writer, Continent value) throws IOException {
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
         * Repeats nextTag until it returns -1, which marks the end of this message, and closes it
         * with endMessage(token). A later copy of a tag replaces an earlier one. Tags other than 1
         * to 4 are read with the adapter for their wire encoding and saved as unknown fields.
         */
        public Continent decode(ProtoReader reader) throws IOException {
            Continent.Builder builder = new Continent.Builder();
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
         * Returns a copy that keeps every known field and drops only the unknown bytes.
         */
        public Continent redact(Continent value) {
            Continent.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable accumulator used by decode and newBuilder; setters assign a field and return the
     * same builder.
     */
    public static final class Builder extends Message.Builder<Continent, Continent.Builder> {
        public String code;
        public Long geoNameID;
        public String ASCIName;
        public String name;

        public Builder() {
        }

        public Continent.Builder code(String code) {
            this.code = code;
            return this;
        }

        public Continent.Builder geoNameID(Long geoNameID) {
            this.geoNameID = geoNameID;
            return this;
        }

        public Continent.Builder ASCIName(String ASCIName) {
            this.ASCIName = ASCIName;
            return this;
        }

        public Continent.Builder name(String name) {
            this.name = name;
            return this;
        }

        /**
         * Builds from the current values plus collected unknown fields; all fields are optional,
         * so nulls are accepted.
         */
        public Continent build() {
            return new Continent(this.code, this.geoNameID, this.ASCIName, this.name, super.buildUnknownFields());
        }
    }
}

/*
 * Defines a protobuf message for the Wire library that holds one geographic fix in eight nullable
 * fields, numbered 1 to 8, where null means the field is absent. Values are gathered in the nested
 * Builder, which produces the immutable message. The shared ADAPTER writes each non-null field in
 * tag order and then the raw bytes of any unknown fields. It reads tags back into a Builder,
 * storing tags it does not recognise as unknown fields so that re-encoding keeps them. Equality
 * and hashing cover every field plus the unknown-field bytes.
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
 * <pre>
 * LatLng describe geographic data with latitude, longitude, altitude etc.
 * </pre>
 */
public final class LatLng extends Message<LatLng, LatLng.Builder> {
    /**
     * One shared adapter instance; every constructor passes it to the superclass, so all LatLng
     * values encode and decode through it.
     */
    public static final ProtoAdapter<LatLng> ADAPTER = new ProtoAdapter_LatLng();

    /**
     * Decoding and the Builder leave an absent field null; neither one substitutes these zero
     * values for it.
     */
    public static final Double DEFAULT_ACCURACY = 0.0d;
    public static final Double DEFAULT_ALTITUDE = 0.0d;
    public static final Double DEFAULT_ALTITUDEACCURACY = 0.0d;
    public static final Double DEFAULT_LATITUDE = 0.0d;
    public static final Double DEFAULT_LONGITUDE = 0.0d;
    public static final Long DEFAULT_TIMESTAMP = 0L;

    public static final long serialVersionUID = 0L;

    /**
     * Each tag number here must match the tag used in encodedSize, encode and the decode switch;
     * changing one alone makes peers read the value into the wrong field.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
    )
    public final Double accuracy;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
    )
    public final Double altitude;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
    )
    public final Double altitudeAccuracy;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
    )
    public final Double latitude;

    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
    )
    public final Double longitude;

    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String provider;

    /**
     * INT64 is written as a varint, so small non-negative values take few bytes, while any
     * negative value takes ten.
     */
    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long timestamp;

    @WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String coordinate;

    /**
     * Uses ByteString.EMPTY for the unknown fields, so a value built this way equals a decoded one
     * only if the decoded one carried no unrecognised tags.
     */
    public LatLng(Double accuracy, Double altitude, Double altitudeAccuracy, Double latitude, Double longitude, String provider, Long timestamp, String coordinate) {
        this(accuracy, altitude, altitudeAccuracy, latitude, longitude, provider, timestamp, coordinate, ByteString.EMPTY);
    }

    public LatLng(Double accuracy, Double altitude, Double altitudeAccuracy, Double latitude, Double longitude, String provider, Long timestamp, String coordinate, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.accuracy = accuracy;
        this.altitude = altitude;
        this.altitudeAccuracy = altitudeAccuracy;
        this.latitude = latitude;
        this.longitude = longitude;
        this.provider = provider;
        this.timestamp = timestamp;
        this.coordinate = coordinate;
    }

    /**
     * Copies all eight fields and the unknown fields, so calling build() straight away returns a
     * message equal to this one; redact relies on that copy.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.accuracy = accuracy;
        builder.altitude = altitude;
        builder.altitudeAccuracy = altitudeAccuracy;
        builder.latitude = latitude;
        builder.longitude = longitude;
        builder.provider = provider;
        builder.timestamp = timestamp;
        builder.coordinate = coordinate;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        // Unknown fields are compared first, so two fixes with identical known fields but
        // different unrecognised tags are not equal.
        if (other == this) return true;
        if (!(other instanceof LatLng)) return false;
        LatLng o = (LatLng) other;
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(accuracy, o.accuracy)
                && Internal.equals(altitude, o.altitude)
                && Internal.equals(altitudeAccuracy, o.altitudeAccuracy)
                && Internal.equals(latitude, o.latitude)
                && Internal.equals(longitude, o.longitude)
                && Internal.equals(provider, o.provider)
                && Internal.equals(timestamp, o.timestamp)
                && Internal.equals(coordinate, o.coordinate);
    }

    @Override
    public int hashCode() {
        // The result is cached in the inherited hashCode field, where 0 means not yet computed; a
        // message whose real hash is 0 is simply recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step multiplies by 37 and adds the next field's hash, with overflow wrapping
            // silently; with unknown-field hash u and only latitude set to hash h, the result is
            // u*37^8 + h*37^4, where 37^4 is 1874161.
            result = result * 37 + (accuracy != null ? accuracy.hashCode() : 0);
            result = result * 37 + (altitude != null ? altitude.hashCode() : 0);
            result = result * 37 + (altitudeAccuracy != null ? altitudeAccuracy.hashCode() : 0);
            result = result * 37 + (latitude != null ? latitude.hashCode() : 0);
            result = result * 37 + (longitude != null ? longitude.hashCode() : 0);
            result = result * 37 + (provider != null ? provider.hashCode() : 0);
            result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
            result = result * 37 + (coordinate != null ? coordinate.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each present field is prefixed with ", "; null fields are skipped entirely.
        if (accuracy != null) builder.append(", accuracy=").append(accuracy);
        if (altitude != null) builder.append(", altitude=").append(altitude);
        if (altitudeAccuracy != null) builder.append(", altitudeAccuracy=").append(altitudeAccuracy);
        if (latitude != null) builder.append(", latitude=").append(latitude);
        if (longitude != null) builder.append(", longitude=").append(longitude);
        if (provider != null) builder.append(", provider=").append(provider);
        if (timestamp != null) builder.append(", timestamp=").append(timestamp);
        if (coordinate != null) builder.append(", coordinate=").append(coordinate);
        // Swaps the leading ", " for "LatLng{", so latitude=1.5 alone gives
        // "LatLng{latitude=1.5}"; with no fields set, replace clamps the end to the empty length
        // and gives "LatLng{}".
        return builder.replace(0, 2, "LatLng{").append('}').toString();
    }

    /**
     * Mutable and unvalidated: any field may stay null to mark it absent, and each setter returns
     * the builder for chaining.
     */
    public static final class Builder extends Message.Builder<LatLng, Builder> {
        public Double accuracy;

        public Double altitude;

        public Double altitudeAccuracy;

        public Double latitude;

        public Double longitude;

        public String provider;

        public Long timestamp;

        public String coordinate;

        public Builder() {
        }

        public Builder accuracy(Double accuracy) {
            this.accuracy = accuracy;
            return this;
        }

        public Builder altitude(Double altitude) {
            this.altitude = altitude;
            return this;
        }

        public Builder altitudeAccuracy(Double altitudeAccuracy) {
            this.altitudeAccuracy = altitudeAccuracy;
            return this;
        }

        public Builder latitude(Double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder longitude(Double longitude) {
            this.longitude = longitude;
            return this;
        }

        public Builder provider(String provider) {
            this.provider = provider;
            return this;
        }

        public Builder timestamp(Long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder coordinate(String coordinate) {
            this.coordinate = coordinate;
            return this;
        }

        @Override
        public LatLng build() {
            // buildUnknownFields collects whatever was added through addUnknownField during decode
            // or addUnknownFields in newBuilder.
            return new LatLng(accuracy, altitude, altitudeAccuracy, latitude, longitude, provider, timestamp, coordinate, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_LatLng extends ProtoAdapter<LatLng> {
        public ProtoAdapter_LatLng() {
            // LENGTH_DELIMITED is the wire type a LatLng uses when it is embedded in another
            // message as a length-prefixed field.
            super(FieldEncoding.LENGTH_DELIMITED, LatLng.class);
        }

        @Override
        public int encodedSize(LatLng value) {
            // Must return exactly the number of bytes encode writes, because an enclosing message
            // writes this size as the length prefix. A null field adds 0; a DOUBLE with tag 1 to 5
            // adds a one-byte key plus 8 bytes, so a value with only latitude set and no unknown
            // fields measures 9.
            return (value.accuracy != null ? ProtoAdapter.DOUBLE.encodedSizeWithTag(1, value.accuracy) : 0)
                    + (value.altitude != null ? ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.altitude) : 0)
                    + (value.altitudeAccuracy != null ? ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.altitudeAccuracy) : 0)
                    + (value.latitude != null ? ProtoAdapter.DOUBLE.encodedSizeWithTag(4, value.latitude) : 0)
                    + (value.longitude != null ? ProtoAdapter.DOUBLE.encodedSizeWithTag(5, value.longitude) : 0)
                    + (value.provider != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.provider) : 0)
                    + (value.timestamp != null ? ProtoAdapter.INT64.encodedSizeWithTag(7, value.timestamp) : 0)
                    + (value.coordinate != null ? ProtoAdapter.STRING.encodedSizeWithTag(8, value.coordinate) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, LatLng value) throws IOException {
            // Fields go out in ascending tag order, and null ones are skipped so they stay absent
            // on the wire.
            if (value.accuracy != null) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.accuracy);
            if (value.altitude != null) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.altitude);
            if (value.altitudeAccuracy != null) ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.altitudeAccuracy);
            if (value.latitude != null) ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.latitude);
            if (value.longitude != null) ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.longitude);
            if (value.provider != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.provider);
            if (value.timestamp != null) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.timestamp);
            if (value.coordinate != null) ProtoAdapter.STRING.encodeWithTag(writer, 8, value.coordinate);
            // Unknown fields are appended unchanged after the known ones, so data from a newer
            // schema survives a decode and re-encode.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public LatLng decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage marks this message's bounds; nextTag returns -1 once
            // those bounds are reached.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        // If a tag repeats, the later value replaces the earlier one, because the
                        // setter overwrites.
                        builder.accuracy(ProtoAdapter.DOUBLE.decode(reader));
                        break;
                    case 2:
                        builder.altitude(ProtoAdapter.DOUBLE.decode(reader));
                        break;
                    case 3:
                        builder.altitudeAccuracy(ProtoAdapter.DOUBLE.decode(reader));
                        break;
                    case 4:
                        builder.latitude(ProtoAdapter.DOUBLE.decode(reader));
                        break;
                    case 5:
                        builder.longitude(ProtoAdapter.DOUBLE.decode(reader));
                        break;
                    case 6:
                        builder.provider(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 7:
                        builder.timestamp(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 8:
                        builder.coordinate(ProtoAdapter.STRING.decode(reader));
                        break;
                    default: {
                        // An unrecognised tag is read with the raw adapter for its wire encoding,
                        // so its bytes are consumed and stored rather than dropped.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            // endMessage must get the same token before building, or the reader's position in any
            // enclosing message is not restored.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public LatLng redact(LatLng value) {
            // Redaction here only strips unknown fields; no field is marked for redaction, so all
            // eight known values are kept.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

/*
 * Holds the server's location answer as an immutable Wire protobuf message and converts it to and
 * from bytes. It mixes scalar fields, nested messages with their own adapters, one enum and three
 * repeated lists. The constructor keeps immutable lists, while the Builder works on mutable ones
 * that decode appends to and redact rewrites in place. ProtoAdapter_GeoLocation writes fields in
 * tag order, each list element under its own tag, then the unknown bytes. Decoding rebuilds the
 * message through a Builder and keeps any tags and enum numbers it does not recognise.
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
import java.util.List;

import okio.ByteString;

/**
 * The server's answer to a locate or geocode request: the places the fix lies in, its coordinate,
 * how it was located, and the points and areas of interest around it.
 */
public final class GeoLocation extends Message<GeoLocation, GeoLocation.Builder> {
  /**
   * Shared adapter handed to Message by the constructor, so Message's own encode and decode go
   * through ProtoAdapter_GeoLocation.
   */
  public static final ProtoAdapter<GeoLocation> ADAPTER = new ProtoAdapter_GeoLocation();

  public static final long serialVersionUID = 0L;

  /**
   * Scalar and message fields are null when absent and are then omitted from the encoding; the
   * repeated fields below use an empty list for absence, as the isEmpty checks in toString assume.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String ISP;

  @WireField(
      tag = 2,
      adapter = "com.bytedance.location.sdk.data.net.entity.pb.Continent#ADAPTER"
  )
  public final Continent continent;

  @WireField(
      tag = 3,
      adapter = "com.bytedance.location.sdk.data.net.entity.pb.Country#ADAPTER"
  )
  public final Country country;

  /**
   * Each element is written as its own tag-4 field in list order, and decoding appends in the
   * order read, so the order survives a round trip.
   */
  @WireField(
      tag = 4,
      adapter = "com.bytedance.location.sdk.data.net.entity.pb.Subdivision#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Subdivision> subdivisions;

  @WireField(
      tag = 5,
      adapter = "com.bytedance.location.sdk.data.net.entity.pb.City#ADAPTER"
  )
  public final City city;

  @WireField(
      tag = 6,
      adapter = "com.bytedance.location.sdk.data.net.entity.pb.District#ADAPTER"
  )
  public final District district;

  @WireField(
      tag = 7,
      adapter = "com.bytedance.location.sdk.data.net.entity.pb.Place#ADAPTER"
  )
  public final Place place;

  @WireField(
      tag = 8,
      adapter = "com.bytedance.location.sdk.data.net.entity.pb.LatLng#ADAPTER"
  )
  public final LatLng latLng;

  @WireField(
      tag = 9,
      adapter = "com.bytedance.location.sdk.data.net.entity.pb.LocateType#ADAPTER"
  )
  public final LocateType locateType;

  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean isDisputed;

  /**
   * INT64 varint: values below 128 take one byte, and negative values take ten.
   */
  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long timestamp;

  @WireField(
      tag = 12,
      adapter = "com.bytedance.location.sdk.data.net.entity.pb.Poi#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Poi> pois;

  /**
   * aois uses the same Poi message type as pois; only the tag separates the two lists on the wire.
   */
  @WireField(
      tag = 13,
      adapter = "com.bytedance.location.sdk.data.net.entity.pb.Poi#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Poi> aois;

  /**
   * Convenience constructor with no unknown fields.
   */
  public GeoLocation(String ISP, Continent continent, Country country, List<Subdivision> subdivisions, City city, District district, Place place, LatLng latLng, LocateType locateType, Boolean isDisputed, Long timestamp, List<Poi> pois, List<Poi> aois) {
    this(ISP, continent, country, subdivisions, city, district, place, latLng, locateType, isDisputed, timestamp, pois, aois, ByteString.EMPTY);
  }

  public GeoLocation(String ISP, Continent continent, Country country, List<Subdivision> subdivisions, City city, District district, Place place, LatLng latLng, LocateType locateType, Boolean isDisputed, Long timestamp, List<Poi> pois, List<Poi> aois, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ISP = ISP;
    this.continent = continent;
    this.country = country;
    // immutableCopyOf leaves this message holding an immutable list, so later changes to the
    // caller's or a builder's list do not reach it; equals, hashCode and toString call the lists
    // directly and rely on them.
    this.subdivisions = Internal.immutableCopyOf("subdivisions", subdivisions);
    this.city = city;
    this.district = district;
    this.place = place;
    this.latLng = latLng;
    this.locateType = locateType;
    this.isDisputed = isDisputed;
    this.timestamp = timestamp;
    this.pois = Internal.immutableCopyOf("pois", pois);
    this.aois = Internal.immutableCopyOf("aois", aois);
  }

  @Override
  public Builder newBuilder() {
    // copyOf gives the builder mutable copies of the three lists, so adding to them or redacting
    // them in the builder leaves this message unchanged.
    Builder builder = new Builder();
    builder.ISP = ISP;
    builder.continent = continent;
    builder.country = country;
    builder.subdivisions = Internal.copyOf("subdivisions", subdivisions);
    builder.city = city;
    builder.district = district;
    builder.place = place;
    builder.latLng = latLng;
    builder.locateType = locateType;
    builder.isDisputed = isDisputed;
    builder.timestamp = timestamp;
    builder.pois = Internal.copyOf("pois", pois);
    builder.aois = Internal.copyOf("aois", aois);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GeoLocation)) return false;
    GeoLocation o = (GeoLocation) other;
    // Lists compare with List.equals, element by element and in order, so the same points in
    // another order make two messages unequal; nested messages use their own equals.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(ISP, o.ISP)
        && Internal.equals(continent, o.continent)
        && Internal.equals(country, o.country)
        && subdivisions.equals(o.subdivisions)
        && Internal.equals(city, o.city)
        && Internal.equals(district, o.district)
        && Internal.equals(place, o.place)
        && Internal.equals(latLng, o.latLng)
        && Internal.equals(locateType, o.locateType)
        && Internal.equals(isDisputed, o.isDisputed)
        && Internal.equals(timestamp, o.timestamp)
        && pois.equals(o.pois)
        && aois.equals(o.aois);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, with 0 meaning not yet computed; a hash that comes
    // out as 0 is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (ISP != null ? ISP.hashCode() : 0);
      result = result * 37 + (continent != null ? continent.hashCode() : 0);
      result = result * 37 + (country != null ? country.hashCode() : 0);
      // A list adds its List.hashCode, which is 1 for an empty list, so an empty list still
      // changes the running value instead of adding 0 as a null field does.
      result = result * 37 + subdivisions.hashCode();
      result = result * 37 + (city != null ? city.hashCode() : 0);
      result = result * 37 + (district != null ? district.hashCode() : 0);
      result = result * 37 + (place != null ? place.hashCode() : 0);
      result = result * 37 + (latLng != null ? latLng.hashCode() : 0);
      result = result * 37 + (locateType != null ? locateType.hashCode() : 0);
      result = result * 37 + (isDisputed != null ? isDisputed.hashCode() : 0);
      result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
      result = result * 37 + pois.hashCode();
      result = result * 37 + aois.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each present entry starts with ", ", which the final replace swaps for the class name, and
    // lists appear only when non-empty; a message with only ISP = "x" prints "GeoLocation{ISP=x}".
    StringBuilder builder = new StringBuilder();
    if (ISP != null) builder.append(", ISP=").append(ISP);
    if (continent != null) builder.append(", continent=").append(continent);
    if (country != null) builder.append(", country=").append(country);
    if (!subdivisions.isEmpty()) builder.append(", subdivisions=").append(subdivisions);
    if (city != null) builder.append(", city=").append(city);
    if (district != null) builder.append(", district=").append(district);
    if (place != null) builder.append(", place=").append(place);
    if (latLng != null) builder.append(", latLng=").append(latLng);
    if (locateType != null) builder.append(", locateType=").append(locateType);
    if (isDisputed != null) builder.append(", isDisputed=").append(isDisputed);
    if (timestamp != null) builder.append(", timestamp=").append(timestamp);
    if (!pois.isEmpty()) builder.append(", pois=").append(pois);
    if (!aois.isEmpty()) builder.append(", aois=").append(aois);
    return builder.replace(0, 2, "GeoLocation{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GeoLocation, Builder> {
    public String ISP;

    public Continent continent;

    public Country country;

    public List<Subdivision> subdivisions;

    public City city;

    public District district;

    public Place place;

    public LatLng latLng;

    public LocateType locateType;

    public Boolean isDisputed;

    public Long timestamp;

    public List<Poi> pois;

    public List<Poi> aois;

    /**
     * Lists start empty and mutable because decode adds to them directly instead of going through
     * the setters.
     */
    public Builder() {
      subdivisions = Internal.newMutableList();
      pois = Internal.newMutableList();
      aois = Internal.newMutableList();
    }

    public Builder ISP(String ISP) {
      this.ISP = ISP;
      return this;
    }

    public Builder continent(Continent continent) {
      this.continent = continent;
      return this;
    }

    public Builder country(Country country) {
      this.country = country;
      return this;
    }

    /**
     * Rejects null elements but keeps the caller's list itself, so changes the caller makes before
     * build still show; build then takes the immutable list.
     */
    public Builder subdivisions(List<Subdivision> subdivisions) {
      Internal.checkElementsNotNull(subdivisions);
      this.subdivisions = subdivisions;
      return this;
    }

    public Builder city(City city) {
      this.city = city;
      return this;
    }

    public Builder district(District district) {
      this.district = district;
      return this;
    }

    public Builder place(Place place) {
      this.place = place;
      return this;
    }

    public Builder latLng(LatLng latLng) {
      this.latLng = latLng;
      return this;
    }

    public Builder locateType(LocateType locateType) {
      this.locateType = locateType;
      return this;
    }

    public Builder isDisputed(Boolean isDisputed) {
      this.isDisputed = isDisputed;
      return this;
    }

    public Builder timestamp(Long timestamp) {
      this.timestamp = timestamp;
      return this;
    }

    public Builder pois(List<Poi> pois) {
      Internal.checkElementsNotNull(pois);
      this.pois = pois;
      return this;
    }

    public Builder aois(List<Poi> aois) {
      Internal.checkElementsNotNull(aois);
      this.aois = aois;
      return this;
    }

    @Override
    public GeoLocation build() {
      // buildUnknownFields supplies the unknown bytes gathered by addUnknownField or copied in by
      // newBuilder.
      return new GeoLocation(ISP, continent, country, subdivisions, city, district, place, latLng, locateType, isDisputed, timestamp, pois, aois, super.buildUnknownFields());
    }
  }

  /**
   * Frames GeoLocation as a length-delimited message and hands nested fields to the adapters of
   * their types.
   */
  public static final class ProtoAdapter_GeoLocation extends ProtoAdapter<GeoLocation> {
    public ProtoAdapter_GeoLocation() {
      super(FieldEncoding.LENGTH_DELIMITED, GeoLocation.class);
    }

    @Override
    public int encodedSize(GeoLocation value) {
      // Each present field adds its tagged size, and each list adds one tagged size per element,
      // with 0 for an empty list; the sum must match encode byte for byte. A nested message adds
      // its key, a length varint and its own size, so one of 30 bytes under tag 8 costs 1 + 1 + 30
      // = 32 bytes.
      return (value.ISP != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.ISP) : 0)
          + (value.continent != null ? Continent.ADAPTER.encodedSizeWithTag(2, value.continent) : 0)
          + (value.country != null ? Country.ADAPTER.encodedSizeWithTag(3, value.country) : 0)
          + Subdivision.ADAPTER.asRepeated().encodedSizeWithTag(4, value.subdivisions)
          + (value.city != null ? City.ADAPTER.encodedSizeWithTag(5, value.city) : 0)
          + (value.district != null ? District.ADAPTER.encodedSizeWithTag(6, value.district) : 0)
          + (value.place != null ? Place.ADAPTER.encodedSizeWithTag(7, value.place) : 0)
          + (value.latLng != null ? LatLng.ADAPTER.encodedSizeWithTag(8, value.latLng) : 0)
          + (value.locateType != null ? LocateType.ADAPTER.encodedSizeWithTag(9, value.locateType) : 0)
          + (value.isDisputed != null ? ProtoAdapter.BOOL.encodedSizeWithTag(10, value.isDisputed) : 0)
          + (value.timestamp != null ? ProtoAdapter.INT64.encodedSizeWithTag(11, value.timestamp) : 0)
          + Poi.ADAPTER.asRepeated().encodedSizeWithTag(12, value.pois)
          + Poi.ADAPTER.asRepeated().encodedSizeWithTag(13, value.aois)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GeoLocation value) throws IOException {
      if (value.ISP != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ISP);
      if (value.continent != null) Continent.ADAPTER.encodeWithTag(writer, 2, value.continent);
      if (value.country != null) Country.ADAPTER.encodeWithTag(writer, 3, value.country);
      // Lists are written without a null check; an empty one writes nothing.
      Subdivision.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.subdivisions);
      if (value.city != null) City.ADAPTER.encodeWithTag(writer, 5, value.city);
      if (value.district != null) District.ADAPTER.encodeWithTag(writer, 6, value.district);
      if (value.place != null) Place.ADAPTER.encodeWithTag(writer, 7, value.place);
      if (value.latLng != null) LatLng.ADAPTER.encodeWithTag(writer, 8, value.latLng);
      if (value.locateType != null) LocateType.ADAPTER.encodeWithTag(writer, 9, value.locateType);
      if (value.isDisputed != null) ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.isDisputed);
      if (value.timestamp != null) ProtoAdapter.INT64.encodeWithTag(writer, 11, value.timestamp);
      Poi.ADAPTER.asRepeated().encodeWithTag(writer, 12, value.pois);
      Poi.ADAPTER.asRepeated().encodeWithTag(writer, 13, value.aois);
      // Unknown bytes follow all known fields, whatever their place in the original input.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GeoLocation decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // nextTag returns -1 at the end of the bytes this token bounds, and endMessage with the same
      // token closes them, so nested decodes inside the loop stay within their own bytes.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.ISP(ProtoAdapter.STRING.decode(reader)); break;
          // A repeated tag for a single message field replaces the earlier value, since each case
          // calls a plain setter.
          case 2: builder.continent(Continent.ADAPTER.decode(reader)); break;
          case 3: builder.country(Country.ADAPTER.decode(reader)); break;
          // Each occurrence of tag 4, 12 or 13 appends one element, which is why the Builder
          // constructor must create these lists.
          case 4: builder.subdivisions.add(Subdivision.ADAPTER.decode(reader)); break;
          case 5: builder.city(City.ADAPTER.decode(reader)); break;
          case 6: builder.district(District.ADAPTER.decode(reader)); break;
          case 7: builder.place(Place.ADAPTER.decode(reader)); break;
          case 8: builder.latLng(LatLng.ADAPTER.decode(reader)); break;
          case 9: {
            try {
              // An unknown locate number leaves locateType null and is kept as an unknown varint
              // under tag 9, so re-encoding still carries it.
              builder.locateType(LocateType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 10: builder.isDisputed(ProtoAdapter.BOOL.decode(reader)); break;
          case 11: builder.timestamp(ProtoAdapter.INT64.decode(reader)); break;
          case 12: builder.pois.add(Poi.ADAPTER.decode(reader)); break;
          case 13: builder.aois.add(Poi.ADAPTER.decode(reader)); break;
          default: {
            // Any other tag is read raw by its wire type and kept, so fields this class does not
            // define pass through a decode and re-encode.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public GeoLocation redact(GeoLocation value) {
      // The mutable list copies from newBuilder let redactElements replace elements in place
      // without touching the original message.
      Builder builder = value.newBuilder();
      // Each nested message is redacted through its own adapter, while ISP, locateType, isDisputed
      // and timestamp are kept as they are.
      if (builder.continent != null) builder.continent = Continent.ADAPTER.redact(builder.continent);
      if (builder.country != null) builder.country = Country.ADAPTER.redact(builder.country);
      Internal.redactElements(builder.subdivisions, Subdivision.ADAPTER);
      if (builder.city != null) builder.city = City.ADAPTER.redact(builder.city);
      if (builder.district != null) builder.district = District.ADAPTER.redact(builder.district);
      if (builder.place != null) builder.place = Place.ADAPTER.redact(builder.place);
      if (builder.latLng != null) builder.latLng = LatLng.ADAPTER.redact(builder.latLng);
      Internal.redactElements(builder.pois, Poi.ADAPTER);
      Internal.redactElements(builder.aois, Poi.ADAPTER);
      // Unknown bytes are dropped from the redacted copy.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

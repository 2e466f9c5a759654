/*
 * Holds one immutable place description as a Wire protobuf message: two repeated string lists and
 * eleven optional scalar fields under tags 1 to 13. The Builder starts both lists empty, build()
 * copies them into immutable lists, and newBuilder() hands out editable copies. ProtoAdapter_Place
 * writes every non-null scalar and every list element with its tag, then any unknown fields. Its
 * decode reads the tags back into a Builder, appending list elements and keeping unrecognised
 * tags. encodedSize, encode and decode share the tag numbers and must change together.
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
 * The finest place of a located fix: address lines and parts, areas of interest and time zone.
 */
public final class Place extends Message<Place, Place.Builder> {
  /**
   * Shared adapter, handed to every instance through the Message constructor.
   */
  public static final ProtoAdapter<Place> ADAPTER = new ProtoAdapter_Place();

  public static final long serialVersionUID = 0L;

  /**
   * Tag 1 is repeated: each address line is its own record on the wire. The list order is the
   * order in which the lines were written and read.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> addressLines;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String adminArea;

  /**
   * Tag 3 is also repeated; each area of interest is a separate tag-3 record.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> areasOfInterest;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String featureCode;

  /**
   * The only integer field, sent as a protobuf int64 varint. Any negative value takes ten bytes on
   * the wire, as int64 does.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long geoNameID;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String locality;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String postalCode;

  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String subAdminArea;

  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String subLocality;

  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String subThoroughfare;

  @WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String thoroughfare;

  @WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String timeZone;

  /**
   * Constructor with no unknown fields. Both lists must be non-null.
   */
  public Place(List<String> addressLines, String adminArea, List<String> areasOfInterest, String featureCode, Long geoNameID, String locality, String name, String postalCode, String subAdminArea, String subLocality, String subThoroughfare, String thoroughfare, String timeZone) {
    this(addressLines, adminArea, areasOfInterest, featureCode, geoNameID, locality, name, postalCode, subAdminArea, subLocality, subThoroughfare, thoroughfare, timeZone, ByteString.EMPTY);
  }

  public Place(List<String> addressLines, String adminArea, List<String> areasOfInterest, String featureCode, Long geoNameID, String locality, String name, String postalCode, String subAdminArea, String subLocality, String subThoroughfare, String thoroughfare, String timeZone, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Both lists are copied into immutable lists, so the caller may keep editing its own lists. A
    // null list is rejected here.
    this.addressLines = Internal.immutableCopyOf("addressLines", addressLines);
    this.adminArea = adminArea;
    this.areasOfInterest = Internal.immutableCopyOf("areasOfInterest", areasOfInterest);
    this.featureCode = featureCode;
    this.geoNameID = geoNameID;
    this.locality = locality;
    this.name = name;
    this.postalCode = postalCode;
    this.subAdminArea = subAdminArea;
    this.subLocality = subLocality;
    this.subThoroughfare = subThoroughfare;
    this.thoroughfare = thoroughfare;
    this.timeZone = timeZone;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Editable copies for the builder; changes made through it do not reach this message.
    builder.addressLines = Internal.copyOf("addressLines", addressLines);
    builder.adminArea = adminArea;
    builder.areasOfInterest = Internal.copyOf("areasOfInterest", areasOfInterest);
    builder.featureCode = featureCode;
    builder.geoNameID = geoNameID;
    builder.locality = locality;
    builder.name = name;
    builder.postalCode = postalCode;
    builder.subAdminArea = subAdminArea;
    builder.subLocality = subLocality;
    builder.subThoroughfare = subThoroughfare;
    builder.thoroughfare = thoroughfare;
    builder.timeZone = timeZone;
    // Unknown fields go along, so a rebuilt message re-encodes them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Place)) return false;
    Place o = (Place) other;
    // Equality covers unknown fields and compares the lists element by element, in order. The same
    // address lines in a different order make two places unequal.
    return unknownFields().equals(o.unknownFields())
        && addressLines.equals(o.addressLines)
        && Internal.equals(adminArea, o.adminArea)
        && areasOfInterest.equals(o.areasOfInterest)
        && Internal.equals(featureCode, o.featureCode)
        && Internal.equals(geoNameID, o.geoNameID)
        && Internal.equals(locality, o.locality)
        && Internal.equals(name, o.name)
        && Internal.equals(postalCode, o.postalCode)
        && Internal.equals(subAdminArea, o.subAdminArea)
        && Internal.equals(subLocality, o.subLocality)
        && Internal.equals(subThoroughfare, o.subThoroughfare)
        && Internal.equals(thoroughfare, o.thoroughfare)
        && Internal.equals(timeZone, o.timeZone);
  }

  @Override
  public int hashCode() {
    // Computed once and stored in Message's hashCode field, with zero marking an empty cache. A
    // hash that is itself zero is recomputed each time, with the same result since nothing
    // changes.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // The lists are never null, so their hash is added directly. An empty list adds 1 under the
      // List hash rule, turning a running value r into r * 37 + 1.
      result = result * 37 + addressLines.hashCode();
      result = result * 37 + (adminArea != null ? adminArea.hashCode() : 0);
      result = result * 37 + areasOfInterest.hashCode();
      result = result * 37 + (featureCode != null ? featureCode.hashCode() : 0);
      result = result * 37 + (geoNameID != null ? geoNameID.hashCode() : 0);
      result = result * 37 + (locality != null ? locality.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (postalCode != null ? postalCode.hashCode() : 0);
      result = result * 37 + (subAdminArea != null ? subAdminArea.hashCode() : 0);
      result = result * 37 + (subLocality != null ? subLocality.hashCode() : 0);
      result = result * 37 + (subThoroughfare != null ? subThoroughfare.hashCode() : 0);
      result = result * 37 + (thoroughfare != null ? thoroughfare.hashCode() : 0);
      result = result * 37 + (timeZone != null ? timeZone.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Empty lists and null scalars are omitted. If all are absent the buffer stays empty, and
    // replace, which clamps its end to the length, yields "Place{}".
    if (!addressLines.isEmpty()) builder.append(", addressLines=").append(addressLines);
    if (adminArea != null) builder.append(", adminArea=").append(adminArea);
    if (!areasOfInterest.isEmpty()) builder.append(", areasOfInterest=").append(areasOfInterest);
    if (featureCode != null) builder.append(", featureCode=").append(featureCode);
    if (geoNameID != null) builder.append(", geoNameID=").append(geoNameID);
    if (locality != null) builder.append(", locality=").append(locality);
    if (name != null) builder.append(", name=").append(name);
    if (postalCode != null) builder.append(", postalCode=").append(postalCode);
    if (subAdminArea != null) builder.append(", subAdminArea=").append(subAdminArea);
    if (subLocality != null) builder.append(", subLocality=").append(subLocality);
    if (subThoroughfare != null) builder.append(", subThoroughfare=").append(subThoroughfare);
    if (thoroughfare != null) builder.append(", thoroughfare=").append(thoroughfare);
    if (timeZone != null) builder.append(", timeZone=").append(timeZone);
    return builder.replace(0, 2, "Place{").append('}').toString();
  }

  /**
   * Builder with public fields. The setters return the builder for chaining, and only the two list
   * setters check their input.
   */
  public static final class Builder extends Message.Builder<Place, Builder> {
    public List<String> addressLines;

    public String adminArea;

    public List<String> areasOfInterest;

    public String featureCode;

    public Long geoNameID;

    public String locality;

    public String name;

    public String postalCode;

    public String subAdminArea;

    public String subLocality;

    public String subThoroughfare;

    public String thoroughfare;

    public String timeZone;

    /**
     * The lists start empty, so decode can add to them directly. If a caller assigns null to a
     * list field directly, build() fails when the constructor copies it.
     */
    public Builder() {
      addressLines = Internal.newMutableList();
      areasOfInterest = Internal.newMutableList();
    }

    /**
     * Rejects a null list or a null element now rather than at build(). The given list is kept by
     * reference until build() copies it.
     */
    public Builder addressLines(List<String> addressLines) {
      Internal.checkElementsNotNull(addressLines);
      this.addressLines = addressLines;
      return this;
    }

    public Builder adminArea(String adminArea) {
      this.adminArea = adminArea;
      return this;
    }

    /**
     * Same check and storage rule as addressLines.
     */
    public Builder areasOfInterest(List<String> areasOfInterest) {
      Internal.checkElementsNotNull(areasOfInterest);
      this.areasOfInterest = areasOfInterest;
      return this;
    }

    public Builder featureCode(String featureCode) {
      this.featureCode = featureCode;
      return this;
    }

    public Builder geoNameID(Long geoNameID) {
      this.geoNameID = geoNameID;
      return this;
    }

    public Builder locality(String locality) {
      this.locality = locality;
      return this;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder postalCode(String postalCode) {
      this.postalCode = postalCode;
      return this;
    }

    public Builder subAdminArea(String subAdminArea) {
      this.subAdminArea = subAdminArea;
      return this;
    }

    public Builder subLocality(String subLocality) {
      this.subLocality = subLocality;
      return this;
    }

    public Builder subThoroughfare(String subThoroughfare) {
      this.subThoroughfare = subThoroughfare;
      return this;
    }

    public Builder thoroughfare(String thoroughfare) {
      this.thoroughfare = thoroughfare;
      return this;
    }

    public Builder timeZone(String timeZone) {
      this.timeZone = timeZone;
      return this;
    }

    @Override
    public Place build() {
      // Builds a new message on each call. The builder's lists are copied, so the builder stays
      // usable and later edits do not change earlier results.
      return new Place(addressLines, adminArea, areasOfInterest, featureCode, geoNameID, locality, name, postalCode, subAdminArea, subLocality, subThoroughfare, thoroughfare, timeZone, super.buildUnknownFields());
    }
  }

  /**
   * Length-delimited adapter. When a Place is written as a field, the Wire runtime writes
   * encodedSize as the length prefix and then calls encode.
   */
  public static final class ProtoAdapter_Place extends ProtoAdapter<Place> {
    public ProtoAdapter_Place() {
      super(FieldEncoding.LENGTH_DELIMITED, Place.class);
    }

    @Override
    public int encodedSize(Place value) {
      // Each term mirrors a line of encode. The repeated string adapter gives 0 for an empty list
      // and otherwise counts a tag, a length and the UTF-8 bytes for each element. For example,
      // one address line of three ASCII characters costs 1 tag byte, 1 length byte and 3 data
      // bytes, 5 bytes in all.
      return ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.addressLines)
          + (value.adminArea != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.adminArea) : 0)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.areasOfInterest)
          + (value.featureCode != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.featureCode) : 0)
          + (value.geoNameID != null ? ProtoAdapter.INT64.encodedSizeWithTag(5, value.geoNameID) : 0)
          + (value.locality != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.locality) : 0)
          + (value.name != null ? ProtoAdapter.STRING.encodedSizeWithTag(7, value.name) : 0)
          + (value.postalCode != null ? ProtoAdapter.STRING.encodedSizeWithTag(8, value.postalCode) : 0)
          + (value.subAdminArea != null ? ProtoAdapter.STRING.encodedSizeWithTag(9, value.subAdminArea) : 0)
          + (value.subLocality != null ? ProtoAdapter.STRING.encodedSizeWithTag(10, value.subLocality) : 0)
          + (value.subThoroughfare != null ? ProtoAdapter.STRING.encodedSizeWithTag(11, value.subThoroughfare) : 0)
          + (value.thoroughfare != null ? ProtoAdapter.STRING.encodedSizeWithTag(12, value.thoroughfare) : 0)
          + (value.timeZone != null ? ProtoAdapter.STRING.encodedSizeWithTag(13, value.timeZone) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Place value) throws IOException {
      // Lists are written as one record per element; strings cannot use packed encoding.
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.addressLines);
      if (value.adminArea != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.adminArea);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.areasOfInterest);
      if (value.featureCode != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.featureCode);
      if (value.geoNameID != null) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.geoNameID);
      if (value.locality != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.locality);
      if (value.name != null) ProtoAdapter.STRING.encodeWithTag(writer, 7, value.name);
      if (value.postalCode != null) ProtoAdapter.STRING.encodeWithTag(writer, 8, value.postalCode);
      if (value.subAdminArea != null) ProtoAdapter.STRING.encodeWithTag(writer, 9, value.subAdminArea);
      if (value.subLocality != null) ProtoAdapter.STRING.encodeWithTag(writer, 10, value.subLocality);
      if (value.subThoroughfare != null) ProtoAdapter.STRING.encodeWithTag(writer, 11, value.subThoroughfare);
      if (value.thoroughfare != null) ProtoAdapter.STRING.encodeWithTag(writer, 12, value.thoroughfare);
      if (value.timeZone != null) ProtoAdapter.STRING.encodeWithTag(writer, 13, value.timeZone);
      // Unknown fields follow all the known ones, whatever their original position.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Place decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed to endMessage, which closes the body this call
      // opened.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 or tag-3 record appends one string, so the lists grow in arrival order.
          // Scalar tags seen more than once keep the last value.
          case 1: builder.addressLines.add(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.adminArea(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.areasOfInterest.add(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.featureCode(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.geoNameID(ProtoAdapter.INT64.decode(reader)); break;
          case 6: builder.locality(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.postalCode(ProtoAdapter.STRING.decode(reader)); break;
          case 9: builder.subAdminArea(ProtoAdapter.STRING.decode(reader)); break;
          case 10: builder.subLocality(ProtoAdapter.STRING.decode(reader)); break;
          case 11: builder.subThoroughfare(ProtoAdapter.STRING.decode(reader)); break;
          case 12: builder.thoroughfare(ProtoAdapter.STRING.decode(reader)); break;
          case 13: builder.timeZone(ProtoAdapter.STRING.decode(reader)); break;
          // Tags outside 1 to 13 are read by their wire type and kept, so encode writes them back.
          default: {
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
    public Place redact(Place value) {
      // Only unknown fields are removed. No Place field is marked for redaction and none is a
      // nested message, so every known value is kept.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

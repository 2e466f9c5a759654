/*
 * Holds one immutable locate request as a Wire protobuf message and converts it to and from bytes.
 * Callers fill a Builder, whose build() copies its lists into the message's immutable lists, and
 * newBuilder() turns a message back into an editable Builder. ProtoAdapter_LocateReq writes each
 * non-null field with its tag and writes each cell and wifi as its own record, then appends any
 * unknown fields. Its decode reads tags back into a fresh Builder and keeps any tag it does not
 * recognise. encodedSize, encode and decode must agree on every tag number and adapter.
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
 * The locate request: the language and carrier codes, what to look up, and the cells, wifis and
 * position seen. A null field is omitted from the encoding; the lists are never null. The tags
 * follow the order in which the request converter sets the fields.
 */
public final class LocateReq extends Message<LocateReq, LocateReq.Builder> {
  /**
   * Shared adapter for this type. Both constructors end in the one that hands it to Message, and
   * the static initializer sets it before any instance can exist.
   */
  public static final ProtoAdapter<LocateReq> ADAPTER = new ProtoAdapter_LocateReq();

  public static final long serialVersionUID = 0L;

  /**
   * The tag numbers in these annotations are repeated by hand in the adapter's encodedSize, encode
   * and decode. A change here must be made in all four places, or bytes written by one side will
   * be read into the wrong field.
   */
  @WireField(
      tag = 1,
      adapter = "com.bytedance.location.sdk.data.net.entity.pb.GeoCodeType#ADAPTER"
  )
  public final GeoCodeType geoCodeType;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String ISOLanguage;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long MCC;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long MNC;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long timestamp;

  /**
   * Boxed, so null means not sent, which is distinct from false. A false value is still written,
   * as a one-byte varint under its tag.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean requestAois;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean requestPois;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String poiBizInfo;

  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String scene;

  /**
   * Repeated: on the wire each cell is a separate tag-10 record, and decoding appends them in
   * arrival order.
   */
  @WireField(
      tag = 10,
      adapter = "com.bytedance.location.sdk.data.net.entity.pb.Cell#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Cell> cells;

  @WireField(
      tag = 11,
      adapter = "com.bytedance.location.sdk.data.net.entity.pb.Wifi#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Wifi> wifis;

  @WireField(
      tag = 12,
      adapter = "com.bytedance.location.sdk.data.net.entity.pb.LatLng#ADAPTER"
  )
  public final LatLng latLng;

  /**
   * Builds a message with no unknown fields. The lists must not be null.
   */
  public LocateReq(GeoCodeType geoCodeType, String ISOLanguage, Long MCC, Long MNC, Long timestamp, Boolean requestAois, Boolean requestPois, String poiBizInfo, String scene, List<Cell> cells, List<Wifi> wifis, LatLng latLng) {
    this(geoCodeType, ISOLanguage, MCC, MNC, timestamp, requestAois, requestPois, poiBizInfo, scene, cells, wifis, latLng, ByteString.EMPTY);
  }

  public LocateReq(GeoCodeType geoCodeType, String ISOLanguage, Long MCC, Long MNC, Long timestamp, Boolean requestAois, Boolean requestPois, String poiBizInfo, String scene, List<Cell> cells, List<Wifi> wifis, LatLng latLng, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.geoCodeType = geoCodeType;
    this.ISOLanguage = ISOLanguage;
    this.MCC = MCC;
    this.MNC = MNC;
    this.timestamp = timestamp;
    this.requestAois = requestAois;
    this.requestPois = requestPois;
    this.poiBizInfo = poiBizInfo;
    this.scene = scene;
    // Copies into an immutable list, so later changes to the caller's or a builder's list cannot
    // alter this message. A null list is rejected here.
    this.cells = Internal.immutableCopyOf("cells", cells);
    this.wifis = Internal.immutableCopyOf("wifis", wifis);
    this.latLng = latLng;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.geoCodeType = geoCodeType;
    builder.ISOLanguage = ISOLanguage;
    builder.MCC = MCC;
    builder.MNC = MNC;
    builder.timestamp = timestamp;
    builder.requestAois = requestAois;
    builder.requestPois = requestPois;
    builder.poiBizInfo = poiBizInfo;
    builder.scene = scene;
    // Gives the builder a list it may edit. Edits through the builder leave this message's own
    // immutable list as it was.
    builder.cells = Internal.copyOf("cells", cells);
    builder.wifis = Internal.copyOf("wifis", wifis);
    builder.latLng = latLng;
    // Carries unknown tags over, so re-encoding the rebuilt message still writes them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LocateReq)) return false;
    LocateReq o = (LocateReq) other;
    // Unknown fields take part in equality, so two requests with the same known fields but
    // different unrecognised bytes are not equal. Lists are compared element by element, in order.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(geoCodeType, o.geoCodeType)
        && Internal.equals(ISOLanguage, o.ISOLanguage)
        && Internal.equals(MCC, o.MCC)
        && Internal.equals(MNC, o.MNC)
        && Internal.equals(timestamp, o.timestamp)
        && Internal.equals(requestAois, o.requestAois)
        && Internal.equals(requestPois, o.requestPois)
        && Internal.equals(poiBizInfo, o.poiBizInfo)
        && Internal.equals(scene, o.scene)
        && cells.equals(o.cells)
        && wifis.equals(o.wifis)
        && Internal.equals(latLng, o.latLng);
  }

  @Override
  public int hashCode() {
    // hashCode is a field inherited from Message and used as a cache, with zero meaning not yet
    // computed. A message whose hash comes out as zero is recomputed on every call, with the same
    // result since the fields are final.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash, with null counting as 0. For
      // example, a running value of 2 followed by a field hashing to 5 gives 2 * 37 + 5 = 79.
      result = result * 37 + (geoCodeType != null ? geoCodeType.hashCode() : 0);
      result = result * 37 + (ISOLanguage != null ? ISOLanguage.hashCode() : 0);
      result = result * 37 + (MCC != null ? MCC.hashCode() : 0);
      result = result * 37 + (MNC != null ? MNC.hashCode() : 0);
      result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
      result = result * 37 + (requestAois != null ? requestAois.hashCode() : 0);
      result = result * 37 + (requestPois != null ? requestPois.hashCode() : 0);
      result = result * 37 + (poiBizInfo != null ? poiBizInfo.hashCode() : 0);
      result = result * 37 + (scene != null ? scene.hashCode() : 0);
      result = result * 37 + cells.hashCode();
      result = result * 37 + wifis.hashCode();
      result = result * 37 + (latLng != null ? latLng.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each set field is appended with a leading comma and space, and the final replace swaps the
    // first two characters for the type prefix. With geoCodeType and MCC set, ", geoCodeType=X,
    // MCC=Y" becomes "LocateReq{geoCodeType=X, MCC=Y}". With nothing set the buffer is empty,
    // replace clamps its range, and the result is "LocateReq{}".
    StringBuilder builder = new StringBuilder();
    if (geoCodeType != null) builder.append(", geoCodeType=").append(geoCodeType);
    if (ISOLanguage != null) builder.append(", ISOLanguage=").append(ISOLanguage);
    if (MCC != null) builder.append(", MCC=").append(MCC);
    if (MNC != null) builder.append(", MNC=").append(MNC);
    if (timestamp != null) builder.append(", timestamp=").append(timestamp);
    if (requestAois != null) builder.append(", requestAois=").append(requestAois);
    if (requestPois != null) builder.append(", requestPois=").append(requestPois);
    if (poiBizInfo != null) builder.append(", poiBizInfo=").append(poiBizInfo);
    if (scene != null) builder.append(", scene=").append(scene);
    // Empty lists are left out, just as null scalars are.
    if (!cells.isEmpty()) builder.append(", cells=").append(cells);
    if (!wifis.isEmpty()) builder.append(", wifis=").append(wifis);
    if (latLng != null) builder.append(", latLng=").append(latLng);
    return builder.replace(0, 2, "LocateReq{").append('}').toString();
  }

  /**
   * Mutable builder with public fields that may be set directly or through the chained setters.
   * Only the list setters check their input.
   */
  public static final class Builder extends Message.Builder<LocateReq, Builder> {
    public GeoCodeType geoCodeType;

    public String ISOLanguage;

    public Long MCC;

    public Long MNC;

    public Long timestamp;

    public Boolean requestAois;

    public Boolean requestPois;

    public String poiBizInfo;

    public String scene;

    public List<Cell> cells;

    public List<Wifi> wifis;

    public LatLng latLng;

    /**
     * Starts with empty mutable lists, so decode can append to cells and wifis directly without a
     * null check.
     */
    public Builder() {
      cells = Internal.newMutableList();
      wifis = Internal.newMutableList();
    }

    public Builder geoCodeType(GeoCodeType geoCodeType) {
      this.geoCodeType = geoCodeType;
      return this;
    }

    public Builder ISOLanguage(String ISOLanguage) {
      this.ISOLanguage = ISOLanguage;
      return this;
    }

    public Builder MCC(Long MCC) {
      this.MCC = MCC;
      return this;
    }

    public Builder MNC(Long MNC) {
      this.MNC = MNC;
      return this;
    }

    public Builder timestamp(Long timestamp) {
      this.timestamp = timestamp;
      return this;
    }

    public Builder requestAois(Boolean requestAois) {
      this.requestAois = requestAois;
      return this;
    }

    public Builder requestPois(Boolean requestPois) {
      this.requestPois = requestPois;
      return this;
    }

    public Builder poiBizInfo(String poiBizInfo) {
      this.poiBizInfo = poiBizInfo;
      return this;
    }

    public Builder scene(String scene) {
      this.scene = scene;
      return this;
    }

    /**
     * Rejects a null list or a null element at once. The list itself is stored, not copied, so
     * changes the caller makes before build() still appear in the built message.
     */
    public Builder cells(List<Cell> cells) {
      Internal.checkElementsNotNull(cells);
      this.cells = cells;
      return this;
    }

    public Builder wifis(List<Wifi> wifis) {
      Internal.checkElementsNotNull(wifis);
      this.wifis = wifis;
      return this;
    }

    public Builder latLng(LatLng latLng) {
      this.latLng = latLng;
      return this;
    }

    @Override
    public LocateReq build() {
      // The constructor copies the builder's lists, so the builder can be reused or changed
      // afterwards without affecting the built message.
      return new LocateReq(geoCodeType, ISOLanguage, MCC, MNC, timestamp, requestAois, requestPois, poiBizInfo, scene, cells, wifis, latLng, super.buildUnknownFields());
    }
  }

  /**
   * Length-delimited adapter. When a request is written as a field, the Wire runtime writes
   * encodedSize as the length prefix and then calls encode.
   */
  public static final class ProtoAdapter_LocateReq extends ProtoAdapter<LocateReq> {
    public ProtoAdapter_LocateReq() {
      super(FieldEncoding.LENGTH_DELIMITED, LocateReq.class);
    }

    @Override
    public int encodedSize(LocateReq value) {
      // Must match encode byte for byte, with the same null checks, tags and adapters. A repeated
      // adapter gives 0 for an empty list and otherwise counts one tagged record per element;
      // unknown fields add their raw length.
      return (value.geoCodeType != null ? GeoCodeType.ADAPTER.encodedSizeWithTag(1, value.geoCodeType) : 0)
          + (value.ISOLanguage != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.ISOLanguage) : 0)
          + (value.MCC != null ? ProtoAdapter.INT64.encodedSizeWithTag(3, value.MCC) : 0)
          + (value.MNC != null ? ProtoAdapter.INT64.encodedSizeWithTag(4, value.MNC) : 0)
          + (value.timestamp != null ? ProtoAdapter.INT64.encodedSizeWithTag(5, value.timestamp) : 0)
          + (value.requestAois != null ? ProtoAdapter.BOOL.encodedSizeWithTag(6, value.requestAois) : 0)
          + (value.requestPois != null ? ProtoAdapter.BOOL.encodedSizeWithTag(7, value.requestPois) : 0)
          + (value.poiBizInfo != null ? ProtoAdapter.STRING.encodedSizeWithTag(8, value.poiBizInfo) : 0)
          + (value.scene != null ? ProtoAdapter.STRING.encodedSizeWithTag(9, value.scene) : 0)
          + Cell.ADAPTER.asRepeated().encodedSizeWithTag(10, value.cells)
          + Wifi.ADAPTER.asRepeated().encodedSizeWithTag(11, value.wifis)
          + (value.latLng != null ? LatLng.ADAPTER.encodedSizeWithTag(12, value.latLng) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LocateReq value) throws IOException {
      // Null scalars and null nested messages are skipped, so an absent field costs no bytes and
      // decodes back as null.
      if (value.geoCodeType != null) GeoCodeType.ADAPTER.encodeWithTag(writer, 1, value.geoCodeType);
      if (value.ISOLanguage != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.ISOLanguage);
      if (value.MCC != null) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.MCC);
      if (value.MNC != null) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.MNC);
      if (value.timestamp != null) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.timestamp);
      if (value.requestAois != null) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.requestAois);
      if (value.requestPois != null) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.requestPois);
      if (value.poiBizInfo != null) ProtoAdapter.STRING.encodeWithTag(writer, 8, value.poiBizInfo);
      if (value.scene != null) ProtoAdapter.STRING.encodeWithTag(writer, 9, value.scene);
      // Empty lists write nothing. Each element is written as its own tag-10 or tag-11 record.
      Cell.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.cells);
      Wifi.ADAPTER.asRepeated().encodeWithTag(writer, 11, value.wifis);
      if (value.latLng != null) LatLng.ADAPTER.encodeWithTag(writer, 12, value.latLng);
      // Unknown fields are copied raw after all the known fields. A decoded and re-encoded message
      // may therefore place them differently than the input did, though the same fields survive.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LocateReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and endMessage bracket the length-delimited body, and the token must be
      // handed back to endMessage. nextTag returns -1 once the body is used up.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              // An enum number not known to GeoCodeType makes the adapter throw. The number is
              // then stored as an unknown varint under tag 1, which leaves geoCodeType null but
              // lets encode write the original value back.
              builder.geoCodeType(GeoCodeType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // A scalar tag seen twice keeps the last value, since each setter overwrites.
          case 2: builder.ISOLanguage(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.MCC(ProtoAdapter.INT64.decode(reader)); break;
          case 4: builder.MNC(ProtoAdapter.INT64.decode(reader)); break;
          case 5: builder.timestamp(ProtoAdapter.INT64.decode(reader)); break;
          case 6: builder.requestAois(ProtoAdapter.BOOL.decode(reader)); break;
          case 7: builder.requestPois(ProtoAdapter.BOOL.decode(reader)); break;
          case 8: builder.poiBizInfo(ProtoAdapter.STRING.decode(reader)); break;
          case 9: builder.scene(ProtoAdapter.STRING.decode(reader)); break;
          // Repeated tags append to the builder's list in arrival order.
          case 10: builder.cells.add(Cell.ADAPTER.decode(reader)); break;
          case 11: builder.wifis.add(Wifi.ADAPTER.decode(reader)); break;
          case 12: builder.latLng(LatLng.ADAPTER.decode(reader)); break;
          // Any other tag is read with the raw adapter for its wire type and kept as an unknown
          // field, so data under tags this class does not define is not lost.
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
    public LocateReq redact(LocateReq value) {
      // Redaction works on a copy. The cell, wifi and latLng messages are redacted through their
      // own adapters, scalar fields are kept as they are, and unknown fields are dropped.
      Builder builder = value.newBuilder();
      Internal.redactElements(builder.cells, Cell.ADAPTER);
      Internal.redactElements(builder.wifis, Wifi.ADAPTER);
      if (builder.latLng != null) builder.latLng = LatLng.ADAPTER.redact(builder.latLng);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

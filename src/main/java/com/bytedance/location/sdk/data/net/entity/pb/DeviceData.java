/*
 * DeviceData is an immutable Wire protobuf message for one record: an optional LatLng, lists of
 * Wifi and Cell entries, and a timestamp. DataMiningReq embeds it as its repeated field 1 and goes
 * through this ADAPTER to encode, decode and redact each element. The nested adapter writes the
 * known fields in tag order, then the preserved unknown fields, and decode gathers repeated
 * entries one tag at a time into the builder's mutable lists. As in the other messages, a null
 * scalar or nested field is left out of the bytes.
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

public final class DeviceData extends Message<DeviceData, DeviceData.Builder> {
  public static final ProtoAdapter<DeviceData> ADAPTER = new ProtoAdapter_DeviceData();

  public static final long serialVersionUID = 0L;

  /**
   * Not applied anywhere in this class, so a missing timestamp stays null after decode.
   */
  public static final Long DEFAULT_TIMESTAMP = 0L;

  /**
   * Singular nested message: the whole LatLng is written as one length-delimited entry under tag
   * 1, or nothing when it is null.
   */
  @WireField(
      tag = 1,
      adapter = "com.bytedance.location.sdk.data.net.entity.pb.LatLng#ADAPTER"
  )
  public final LatLng latLng;

  /**
   * Repeated tags 2 and 3 hold any number of Wifi and Cell entries; an empty list writes nothing
   * and reads back as empty, not null.
   */
  @WireField(
      tag = 2,
      adapter = "com.bytedance.location.sdk.data.net.entity.pb.Wifi#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Wifi> wifis;

  @WireField(
      tag = 3,
      adapter = "com.bytedance.location.sdk.data.net.entity.pb.Cell#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Cell> cells;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long timestamp;

  public DeviceData(LatLng latLng, List<Wifi> wifis, List<Cell> cells, Long timestamp) {
    this(latLng, wifis, cells, timestamp, ByteString.EMPTY);
  }

  public DeviceData(LatLng latLng, List<Wifi> wifis, List<Cell> cells, Long timestamp,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.latLng = latLng;
    // Each list is copied into an immutable list under its field name, so the message stays
    // unchanged when the builder's lists are edited later.
    this.wifis = Internal.immutableCopyOf("wifis", wifis);
    this.cells = Internal.immutableCopyOf("cells", cells);
    this.timestamp = timestamp;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.latLng = latLng;
    // Fresh mutable copies let a caller add or remove Wifi or Cell entries on the builder without
    // touching this instance.
    builder.wifis = Internal.copyOf("wifis", wifis);
    builder.cells = Internal.copyOf("cells", cells);
    builder.timestamp = timestamp;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DeviceData)) return false;
    DeviceData o = (DeviceData) other;
    // The lists are compared in order, so the same entries in a different order make the records
    // unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(latLng, o.latLng)
        && wifis.equals(o.wifis)
        && cells.equals(o.cells)
        && Internal.equals(timestamp, o.timestamp);
  }

  @Override
  public int hashCode() {
    // Caching relies on the message being immutable; a computed hash of 0 is not cached and is
    // recomputed each time.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (latLng != null ? latLng.hashCode() : 0);
      // List hashes come from their elements' own hashCode, so nested Wifi and Cell values affect
      // the result.
      result = result * 37 + wifis.hashCode();
      result = result * 37 + cells.hashCode();
      result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (latLng != null) builder.append(", latLng=").append(latLng);
    if (!wifis.isEmpty()) builder.append(", wifis=").append(wifis);
    if (!cells.isEmpty()) builder.append(", cells=").append(cells);
    if (timestamp != null) builder.append(", timestamp=").append(timestamp);
    // Empty lists are skipped like null fields; the leading ", " of the first part is swapped for
    // "DeviceData{".
    return builder.replace(0, 2, "DeviceData{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DeviceData, Builder> {
    public LatLng latLng;

    public List<Wifi> wifis;

    public List<Cell> cells;

    public Long timestamp;

    public Builder() {
      // Both lists start as empty mutable lists so decode can call add on them straight away.
      wifis = Internal.newMutableList();
      cells = Internal.newMutableList();
    }

    public Builder latLng(LatLng latLng) {
      this.latLng = latLng;
      return this;
    }

    public Builder wifis(List<Wifi> wifis) {
      // Null elements are rejected here; the list reference itself is kept, and the immutable copy
      // is made in build().
      Internal.checkElementsNotNull(wifis);
      this.wifis = wifis;
      return this;
    }

    public Builder cells(List<Cell> cells) {
      Internal.checkElementsNotNull(cells);
      this.cells = cells;
      return this;
    }

    public Builder timestamp(Long timestamp) {
      this.timestamp = timestamp;
      return this;
    }

    @Override
    public DeviceData build() {
      // Goes through the full constructor, which copies both lists and attaches the unknown fields
      // collected so far.
      return new DeviceData(latLng, wifis, cells, timestamp, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_DeviceData extends ProtoAdapter<DeviceData> {
    public ProtoAdapter_DeviceData() {
      super(FieldEncoding.LENGTH_DELIMITED, DeviceData.class);
    }

    @Override
    public int encodedSize(DeviceData value) {
      // Has to match encode term for term: the optional fields are counted only when non-null, and
      // the repeated adapters add one tagged entry per element.
      return (value.latLng != null ? LatLng.ADAPTER.encodedSizeWithTag(1, value.latLng) : 0)
          + Wifi.ADAPTER.asRepeated().encodedSizeWithTag(2, value.wifis)
          + Cell.ADAPTER.asRepeated().encodedSizeWithTag(3, value.cells)
          + (value.timestamp != null ? ProtoAdapter.INT64.encodedSizeWithTag(4, value.timestamp) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DeviceData value) throws IOException {
      if (value.latLng != null) LatLng.ADAPTER.encodeWithTag(writer, 1, value.latLng);
      // The repeated adapter writes every element under tag 2, or nothing at all for an empty
      // list.
      Wifi.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.wifis);
      Cell.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.cells);
      if (value.timestamp != null) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.timestamp);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DeviceData decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A second tag 1 replaces the earlier LatLng rather than merging into it.
          case 1: builder.latLng(LatLng.ADAPTER.decode(reader)); break;
          // Each tag 2 or tag 3 entry adds one element, so the lists keep the order in which
          // entries appear in the stream.
          case 2: builder.wifis.add(Wifi.ADAPTER.decode(reader)); break;
          case 3: builder.cells.add(Cell.ADAPTER.decode(reader)); break;
          case 4: builder.timestamp(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            // Unknown tags are read raw and kept with their encoding, so encode can write them
            // back unchanged.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Ends this nested message's scope so the enclosing reader, such as DataMiningReq's decode,
      // resumes after these bytes.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public DeviceData redact(DeviceData value) {
      Builder builder = value.newBuilder();
      // The nested LatLng is redacted through its own adapter, and a null LatLng is left
      // untouched.
      if (builder.latLng != null) builder.latLng = LatLng.ADAPTER.redact(builder.latLng);
      Internal.redactElements(builder.wifis, Wifi.ADAPTER);
      Internal.redactElements(builder.cells, Cell.ADAPTER);
      // Unknown fields are dropped because their contents cannot be checked for data that needs
      // redacting.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

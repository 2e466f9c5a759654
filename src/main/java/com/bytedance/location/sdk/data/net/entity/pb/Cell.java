/*
 * Holds one cell record as an immutable Wire protobuf message and converts it to and from bytes.
 * Values go in through the constructors or the Builder. ProtoAdapter_Cell writes each non-null
 * field under its tag in ascending order, followed by any unknown bytes, and decoding fills a
 * Builder tag by tag before building it. Tags the reader does not know survive a decode and
 * re-encode as unknown fields. equals and hashCode cover all eighteen fields plus the unknown
 * bytes, while toString shows only the non-null fields.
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
 * One cell record with eighteen optional fields, as the device data and locate requests send it.
 * A null field is omitted from the encoding and stays null after decode. The tags follow the order
 * in which the request converter sets the fields.
 */
public final class Cell extends Message<Cell, Cell.Builder> {
  /**
   * Single shared adapter; each Cell hands it to Message in its constructor, so Message's own
   * encode and decode go through ProtoAdapter_Cell.
   */
  public static final ProtoAdapter<Cell> ADAPTER = new ProtoAdapter_Cell();

  public static final long serialVersionUID = 0L;

  /**
   * Every field is a nullable wrapper: null means absent and writes nothing, while a zero or false
   * value is still written under its tag.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer BID;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer CI;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer CID;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer EARFCN;

  /**
   * Encoded as a one-byte varint, so together with its one-byte key it costs two bytes whenever it
   * is set.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean isCurrent;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer LAC;

  /**
   * DOUBLE fields use the fixed 64-bit wire type: eight bytes of value plus a one-byte key for
   * tags up to 15, nine bytes in all.
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  public final Double LAT;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  public final Double LNG;

  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer MCC;

  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer MNC;

  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer NID;

  @WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer PCI;

  @WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer PSC;

  @WireField(
      tag = 14,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  public final Double RSS;

  @WireField(
      tag = 15,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  public final Double RSSI;

  /**
   * Tags 16 and above need a two-byte key, so this field, SID and TAC each cost one byte more than
   * the earlier tags for the same value.
   */
  @WireField(
      tag = 16,
      adapter = "com.bytedance.location.sdk.data.net.entity.pb.RadioType#ADAPTER"
  )
  public final RadioType radioType;

  @WireField(
      tag = 17,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer SID;

  @WireField(
      tag = 18,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer TAC;

  /**
   * Convenience constructor for a cell with no unknown fields.
   */
  public Cell(Integer BID, Integer CI, Integer CID, Integer EARFCN, Boolean isCurrent, Integer LAC, Double LAT, Double LNG, Integer MCC, Integer MNC, Integer NID, Integer PCI, Integer PSC, Double RSS, Double RSSI, RadioType radioType, Integer SID, Integer TAC) {
    this(BID, CI, CID, EARFCN, isCurrent, LAC, LAT, LNG, MCC, MNC, NID, PCI, PSC, RSS, RSSI, radioType, SID, TAC, ByteString.EMPTY);
  }

  /**
   * Stores the values as given, with no checks. The unknown bytes are what a decode could not map
   * to a field, and encode writes them back out after the known fields.
   */
  public Cell(Integer BID, Integer CI, Integer CID, Integer EARFCN, Boolean isCurrent, Integer LAC, Double LAT, Double LNG, Integer MCC, Integer MNC, Integer NID, Integer PCI, Integer PSC, Double RSS, Double RSSI, RadioType radioType, Integer SID, Integer TAC, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.BID = BID;
    this.CI = CI;
    this.CID = CID;
    this.EARFCN = EARFCN;
    this.isCurrent = isCurrent;
    this.LAC = LAC;
    this.LAT = LAT;
    this.LNG = LNG;
    this.MCC = MCC;
    this.MNC = MNC;
    this.NID = NID;
    this.PCI = PCI;
    this.PSC = PSC;
    this.RSS = RSS;
    this.RSSI = RSSI;
    this.radioType = radioType;
    this.SID = SID;
    this.TAC = TAC;
  }

  @Override
  public Builder newBuilder() {
    // Copies every field and the unknown bytes, so building the returned builder unchanged yields
    // a Cell equal to this one; edits to the builder never touch this immutable instance.
    Builder builder = new Builder();
    builder.BID = BID;
    builder.CI = CI;
    builder.CID = CID;
    builder.EARFCN = EARFCN;
    builder.isCurrent = isCurrent;
    builder.LAC = LAC;
    builder.LAT = LAT;
    builder.LNG = LNG;
    builder.MCC = MCC;
    builder.MNC = MNC;
    builder.NID = NID;
    builder.PCI = PCI;
    builder.PSC = PSC;
    builder.RSS = RSS;
    builder.RSSI = RSSI;
    builder.radioType = radioType;
    builder.SID = SID;
    builder.TAC = TAC;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Cell)) return false;
    Cell o = (Cell) other;
    // Unknown bytes are compared first, so two cells with the same fields but different unknown
    // data are unequal. Two nulls count as equal, and the Double fields compare through
    // Double.equals, so NaN equals NaN while 0.0 and -0.0 differ.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(BID, o.BID)
        && Internal.equals(CI, o.CI)
        && Internal.equals(CID, o.CID)
        && Internal.equals(EARFCN, o.EARFCN)
        && Internal.equals(isCurrent, o.isCurrent)
        && Internal.equals(LAC, o.LAC)
        && Internal.equals(LAT, o.LAT)
        && Internal.equals(LNG, o.LNG)
        && Internal.equals(MCC, o.MCC)
        && Internal.equals(MNC, o.MNC)
        && Internal.equals(NID, o.NID)
        && Internal.equals(PCI, o.PCI)
        && Internal.equals(PSC, o.PSC)
        && Internal.equals(RSS, o.RSS)
        && Internal.equals(RSSI, o.RSSI)
        && Internal.equals(radioType, o.radioType)
        && Internal.equals(SID, o.SID)
        && Internal.equals(TAC, o.TAC);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field, where 0 means not yet computed; a set
    // of values whose hash happens to be 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash, with 0 for null, in int
      // arithmetic that wraps on overflow. For example, with unknown hash h and only BID = 5 set,
      // the result is (h * 37 + 5) * 37^17, kept as a 32-bit int.
      result = result * 37 + (BID != null ? BID.hashCode() : 0);
      result = result * 37 + (CI != null ? CI.hashCode() : 0);
      result = result * 37 + (CID != null ? CID.hashCode() : 0);
      result = result * 37 + (EARFCN != null ? EARFCN.hashCode() : 0);
      result = result * 37 + (isCurrent != null ? isCurrent.hashCode() : 0);
      result = result * 37 + (LAC != null ? LAC.hashCode() : 0);
      result = result * 37 + (LAT != null ? LAT.hashCode() : 0);
      result = result * 37 + (LNG != null ? LNG.hashCode() : 0);
      result = result * 37 + (MCC != null ? MCC.hashCode() : 0);
      result = result * 37 + (MNC != null ? MNC.hashCode() : 0);
      result = result * 37 + (NID != null ? NID.hashCode() : 0);
      result = result * 37 + (PCI != null ? PCI.hashCode() : 0);
      result = result * 37 + (PSC != null ? PSC.hashCode() : 0);
      result = result * 37 + (RSS != null ? RSS.hashCode() : 0);
      result = result * 37 + (RSSI != null ? RSSI.hashCode() : 0);
      result = result * 37 + (radioType != null ? radioType.hashCode() : 0);
      result = result * 37 + (SID != null ? SID.hashCode() : 0);
      result = result * 37 + (TAC != null ? TAC.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each non-null field is appended as ", NAME=value", and the final replace turns the leading
    // comma and space into the class name.
    StringBuilder builder = new StringBuilder();
    if (BID != null) builder.append(", BID=").append(BID);
    if (CI != null) builder.append(", CI=").append(CI);
    if (CID != null) builder.append(", CID=").append(CID);
    if (EARFCN != null) builder.append(", EARFCN=").append(EARFCN);
    if (isCurrent != null) builder.append(", isCurrent=").append(isCurrent);
    if (LAC != null) builder.append(", LAC=").append(LAC);
    if (LAT != null) builder.append(", LAT=").append(LAT);
    if (LNG != null) builder.append(", LNG=").append(LNG);
    if (MCC != null) builder.append(", MCC=").append(MCC);
    if (MNC != null) builder.append(", MNC=").append(MNC);
    if (NID != null) builder.append(", NID=").append(NID);
    if (PCI != null) builder.append(", PCI=").append(PCI);
    if (PSC != null) builder.append(", PSC=").append(PSC);
    if (RSS != null) builder.append(", RSS=").append(RSS);
    if (RSSI != null) builder.append(", RSSI=").append(RSSI);
    if (radioType != null) builder.append(", radioType=").append(radioType);
    if (SID != null) builder.append(", SID=").append(SID);
    if (TAC != null) builder.append(", TAC=").append(TAC);
    // For BID = 5 and LAC = 7 the buffer holds ", BID=5, LAC=7" and the result is "Cell{BID=5,
    // LAC=7}". With every field null the buffer is empty, replace clamps its end to the length,
    // and the result is "Cell{}".
    return builder.replace(0, 2, "Cell{").append('}').toString();
  }

  /**
   * Mutable collector used by newBuilder and decode. Its public fields start null and can be set
   * directly or through the chaining setters, none of which validate.
   */
  public static final class Builder extends Message.Builder<Cell, Builder> {
    public Integer BID;

    public Integer CI;

    public Integer CID;

    public Integer EARFCN;

    public Boolean isCurrent;

    public Integer LAC;

    public Double LAT;

    public Double LNG;

    public Integer MCC;

    public Integer MNC;

    public Integer NID;

    public Integer PCI;

    public Integer PSC;

    public Double RSS;

    public Double RSSI;

    public RadioType radioType;

    public Integer SID;

    public Integer TAC;

    public Builder() {
    }

    public Builder BID(Integer BID) {
      this.BID = BID;
      return this;
    }

    public Builder CI(Integer CI) {
      this.CI = CI;
      return this;
    }

    public Builder CID(Integer CID) {
      this.CID = CID;
      return this;
    }

    public Builder EARFCN(Integer EARFCN) {
      this.EARFCN = EARFCN;
      return this;
    }

    public Builder isCurrent(Boolean isCurrent) {
      this.isCurrent = isCurrent;
      return this;
    }

    public Builder LAC(Integer LAC) {
      this.LAC = LAC;
      return this;
    }

    public Builder LAT(Double LAT) {
      this.LAT = LAT;
      return this;
    }

    public Builder LNG(Double LNG) {
      this.LNG = LNG;
      return this;
    }

    public Builder MCC(Integer MCC) {
      this.MCC = MCC;
      return this;
    }

    public Builder MNC(Integer MNC) {
      this.MNC = MNC;
      return this;
    }

    public Builder NID(Integer NID) {
      this.NID = NID;
      return this;
    }

    public Builder PCI(Integer PCI) {
      this.PCI = PCI;
      return this;
    }

    public Builder PSC(Integer PSC) {
      this.PSC = PSC;
      return this;
    }

    public Builder RSS(Double RSS) {
      this.RSS = RSS;
      return this;
    }

    public Builder RSSI(Double RSSI) {
      this.RSSI = RSSI;
      return this;
    }

    public Builder radioType(RadioType radioType) {
      this.radioType = radioType;
      return this;
    }

    public Builder SID(Integer SID) {
      this.SID = SID;
      return this;
    }

    public Builder TAC(Integer TAC) {
      this.TAC = TAC;
      return this;
    }

    /**
     * buildUnknownFields gathers what addUnknownField or addUnknownFields collected, so cells from
     * decode or newBuilder keep that data and a fresh builder carries none.
     */
    @Override
    public Cell build() {
      return new Cell(BID, CI, CID, EARFCN, isCurrent, LAC, LAT, LNG, MCC, MNC, NID, PCI, PSC, RSS, RSSI, radioType, SID, TAC, super.buildUnknownFields());
    }
  }

  /**
   * Reads and writes Cell as a length-delimited message, the framing it gets when it is nested in
   * another message or list.
   */
  public static final class ProtoAdapter_Cell extends ProtoAdapter<Cell> {
    public ProtoAdapter_Cell() {
      super(FieldEncoding.LENGTH_DELIMITED, Cell.class);
    }

    @Override
    public int encodedSize(Cell value) {
      // Must agree byte for byte with encode, since writers use it for length prefixes. For BID =
      // 5 alone the size is 2: a one-byte key for tag 1 plus a one-byte varint. A negative INT32
      // takes ten value bytes because it is sign-extended to 64 bits.
      return (value.BID != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.BID) : 0)
          + (value.CI != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.CI) : 0)
          + (value.CID != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.CID) : 0)
          + (value.EARFCN != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, value.EARFCN) : 0)
          + (value.isCurrent != null ? ProtoAdapter.BOOL.encodedSizeWithTag(5, value.isCurrent) : 0)
          + (value.LAC != null ? ProtoAdapter.INT32.encodedSizeWithTag(6, value.LAC) : 0)
          + (value.LAT != null ? ProtoAdapter.DOUBLE.encodedSizeWithTag(7, value.LAT) : 0)
          + (value.LNG != null ? ProtoAdapter.DOUBLE.encodedSizeWithTag(8, value.LNG) : 0)
          + (value.MCC != null ? ProtoAdapter.INT32.encodedSizeWithTag(9, value.MCC) : 0)
          + (value.MNC != null ? ProtoAdapter.INT32.encodedSizeWithTag(10, value.MNC) : 0)
          + (value.NID != null ? ProtoAdapter.INT32.encodedSizeWithTag(11, value.NID) : 0)
          + (value.PCI != null ? ProtoAdapter.INT32.encodedSizeWithTag(12, value.PCI) : 0)
          + (value.PSC != null ? ProtoAdapter.INT32.encodedSizeWithTag(13, value.PSC) : 0)
          + (value.RSS != null ? ProtoAdapter.DOUBLE.encodedSizeWithTag(14, value.RSS) : 0)
          + (value.RSSI != null ? ProtoAdapter.DOUBLE.encodedSizeWithTag(15, value.RSSI) : 0)
          + (value.radioType != null ? RadioType.ADAPTER.encodedSizeWithTag(16, value.radioType) : 0)
          + (value.SID != null ? ProtoAdapter.INT32.encodedSizeWithTag(17, value.SID) : 0)
          + (value.TAC != null ? ProtoAdapter.INT32.encodedSizeWithTag(18, value.TAC) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Cell value) throws IOException {
      // Fields are written in ascending tag order and absent ones are skipped, so an all-null cell
      // with no unknown data encodes to zero bytes.
      if (value.BID != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.BID);
      if (value.CI != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.CI);
      if (value.CID != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.CID);
      if (value.EARFCN != null) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.EARFCN);
      if (value.isCurrent != null) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.isCurrent);
      if (value.LAC != null) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.LAC);
      if (value.LAT != null) ProtoAdapter.DOUBLE.encodeWithTag(writer, 7, value.LAT);
      if (value.LNG != null) ProtoAdapter.DOUBLE.encodeWithTag(writer, 8, value.LNG);
      if (value.MCC != null) ProtoAdapter.INT32.encodeWithTag(writer, 9, value.MCC);
      if (value.MNC != null) ProtoAdapter.INT32.encodeWithTag(writer, 10, value.MNC);
      if (value.NID != null) ProtoAdapter.INT32.encodeWithTag(writer, 11, value.NID);
      if (value.PCI != null) ProtoAdapter.INT32.encodeWithTag(writer, 12, value.PCI);
      if (value.PSC != null) ProtoAdapter.INT32.encodeWithTag(writer, 13, value.PSC);
      if (value.RSS != null) ProtoAdapter.DOUBLE.encodeWithTag(writer, 14, value.RSS);
      if (value.RSSI != null) ProtoAdapter.DOUBLE.encodeWithTag(writer, 15, value.RSSI);
      if (value.radioType != null) RadioType.ADAPTER.encodeWithTag(writer, 16, value.radioType);
      if (value.SID != null) ProtoAdapter.INT32.encodeWithTag(writer, 17, value.SID);
      if (value.TAC != null) ProtoAdapter.INT32.encodeWithTag(writer, 18, value.TAC);
      // Unknown bytes go last as raw, already tagged data, so a decoded cell re-encodes with them
      // after its known fields, whatever their original position.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Cell decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks this message's bounds: nextTag returns -1 once they are reached, and
      // endMessage with the same token closes them.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A tag seen twice overwrites the earlier value, since each case calls a plain setter.
          case 1: builder.BID(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.CI(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.CID(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.EARFCN(ProtoAdapter.INT32.decode(reader)); break;
          case 5: builder.isCurrent(ProtoAdapter.BOOL.decode(reader)); break;
          case 6: builder.LAC(ProtoAdapter.INT32.decode(reader)); break;
          case 7: builder.LAT(ProtoAdapter.DOUBLE.decode(reader)); break;
          case 8: builder.LNG(ProtoAdapter.DOUBLE.decode(reader)); break;
          case 9: builder.MCC(ProtoAdapter.INT32.decode(reader)); break;
          case 10: builder.MNC(ProtoAdapter.INT32.decode(reader)); break;
          case 11: builder.NID(ProtoAdapter.INT32.decode(reader)); break;
          case 12: builder.PCI(ProtoAdapter.INT32.decode(reader)); break;
          case 13: builder.PSC(ProtoAdapter.INT32.decode(reader)); break;
          case 14: builder.RSS(ProtoAdapter.DOUBLE.decode(reader)); break;
          case 15: builder.RSSI(ProtoAdapter.DOUBLE.decode(reader)); break;
          case 16: {
            try {
              // When the number is unknown the field stays null, so radioType alone cannot tell an
              // unknown radio from an absent one.
              builder.radioType(RadioType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An unknown radio number is kept as an unknown field.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 17: builder.SID(ProtoAdapter.INT32.decode(reader)); break;
          case 18: builder.TAC(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // Tags outside 1 to 18 are read with the raw adapter for their wire type and stored
            // with that type, so encode writes them back out unchanged.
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
    public Cell redact(Cell value) {
      // No field is marked for redaction, so the result keeps every known field and drops only the
      // unknown bytes.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

/*
 * Models a settings tree as immutable protobuf messages on the Wire runtime: a top-level Settings
 * message whose seven optional fields each hold a nested settings message, every message type
 * paired with a Builder and a ProtoAdapter. Decoding goes through an adapter's decode, which walks
 * tags from a ProtoReader, fills a fresh Builder and calls build; the Settings adapter hands tags
 * 1 to 7 to the nested ADAPTER constants. Encoding goes the other way: encodedSize and encode
 * visit the non-null fields in ascending tag order and then append any retained unknown-field
 * bytes, so the two methods must stay in step. Instances are never changed in place; newBuilder
 * copies one into a Builder for edits, and redact derives a copy without unknown-field bytes.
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
 * Top-level container: each of its seven fields is one nested message, and a null field means that
 * tag was absent on the wire or never set. Its adapter delegates every field to the matching
 * nested ADAPTER, so a change to a nested type's wire layout changes this message's bytes too.
 */
public final class Settings extends Message<Settings, Settings.Builder> {
  public static final ProtoAdapter<Settings> ADAPTER = new ProtoAdapter_Settings();

  /**
   * Fixed version for Java serialization of the message; changing it makes instances serialized
   * with the old value fail to deserialize.
   */
  public static final long serialVersionUID = 0L;

  /**
   * Tag 1 must match the case 1 in decode and the 1 passed in encodedSize and encode; a mismatch
   * makes written bytes decode into the wrong field or into unknown fields.
   */
  @WireField(
      tag = 1,
      adapter = "com.bytedance.location.sdk.data.net.entity.pb.Settings$LocateSetting#ADAPTER"
  )
  public final LocateSetting locate;

  /**
   * Tag 2, carried as a length-delimited GeoCodeSetting message; null leaves the tag out of the
   * encoded bytes.
   */
  @WireField(
      tag = 2,
      adapter = "com.bytedance.location.sdk.data.net.entity.pb.Settings$GeoCodeSetting#ADAPTER"
  )
  public final GeoCodeSetting geoCode;

  /**
   * Tag 3, carried as a length-delimited TransCodeSetting message; null leaves the tag out of the
   * encoded bytes.
   */
  @WireField(
      tag = 3,
      adapter = "com.bytedance.location.sdk.data.net.entity.pb.Settings$TransCodeSetting#ADAPTER"
  )
  public final TransCodeSetting transCode;

  /**
   * Tag 4, carried as a length-delimited DataMiningSetting message; null leaves the tag out of the
   * encoded bytes.
   */
  @WireField(
      tag = 4,
      adapter = "com.bytedance.location.sdk.data.net.entity.pb.Settings$DataMiningSetting#ADAPTER"
  )
  public final DataMiningSetting dataMining;

  /**
   * Tag 5, carried as a length-delimited DeviceLocTrackSetting message; null leaves the tag out of
   * the encoded bytes.
   */
  @WireField(
      tag = 5,
      adapter = "com.bytedance.location.sdk.data.net.entity.pb.Settings$DeviceLocTrackSetting#ADAPTER"
  )
  public final DeviceLocTrackSetting deviceLocTrack;

  /**
   * Tag 6; the field, the Builder field, the Builder setter and the toString label all use this
   * exact capitalised name, so a rename must touch all four.
   */
  @WireField(
      tag = 6,
      adapter = "com.bytedance.location.sdk.data.net.entity.pb.Settings$SDKStatusReportSetting#ADAPTER"
  )
  public final SDKStatusReportSetting SDKStatusReport;

  /**
   * Tag 7, the highest tag known to Settings; decode sends any higher or other tag to the
   * unknown-field branch.
   */
  @WireField(
      tag = 7,
      adapter = "com.bytedance.location.sdk.data.net.entity.pb.Settings$ErrCacheReportSetting#ADAPTER"
  )
  public final ErrCacheReportSetting errCacheReport;

  /**
   * Builds a message with no retained unknown fields by passing ByteString.EMPTY; every argument
   * may be null, meaning that field is absent.
   */
  public Settings(LocateSetting locate, GeoCodeSetting geoCode, TransCodeSetting transCode,
                  DataMiningSetting dataMining, DeviceLocTrackSetting deviceLocTrack,
                  SDKStatusReportSetting SDKStatusReport, ErrCacheReportSetting errCacheReport) {
    this(locate, geoCode, transCode, dataMining, deviceLocTrack, SDKStatusReport, errCacheReport, ByteString.EMPTY);
  }

  /**
   * Canonical constructor that every other path ends in, including Builder.build and decode;
   * sub-messages are stored by reference because they are themselves immutable.
   */
  public Settings(LocateSetting locate, GeoCodeSetting geoCode, TransCodeSetting transCode,
                  DataMiningSetting dataMining, DeviceLocTrackSetting deviceLocTrack,
                  SDKStatusReportSetting SDKStatusReport, ErrCacheReportSetting errCacheReport, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.locate = locate;
    this.geoCode = geoCode;
    this.transCode = transCode;
    this.dataMining = dataMining;
    this.deviceLocTrack = deviceLocTrack;
    this.SDKStatusReport = SDKStatusReport;
    this.errCacheReport = errCacheReport;
  }

  /**
   * Copies every field reference and the retained unknown bytes into a new Builder, so calling
   * build on the result without changes gives a message equal to this one; edits to the builder
   * never reach this instance because its fields are final.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.locate = locate;
    builder.geoCode = geoCode;
    builder.transCode = transCode;
    builder.dataMining = dataMining;
    builder.deviceLocTrack = deviceLocTrack;
    builder.SDKStatusReport = SDKStatusReport;
    builder.errCacheReport = errCacheReport;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Unknown bytes are compared first, so two messages with identical known fields but different
   * retained unknown fields are unequal. Internal.equals treats two nulls as equal, which is how
   * absent fields on both sides match.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Settings)) return false;
    Settings o = (Settings) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(locate, o.locate)
        && Internal.equals(geoCode, o.geoCode)
        && Internal.equals(transCode, o.transCode)
        && Internal.equals(dataMining, o.dataMining)
        && Internal.equals(deviceLocTrack, o.deviceLocTrack)
        && Internal.equals(SDKStatusReport, o.SDKStatusReport)
        && Internal.equals(errCacheReport, o.errCacheReport);
  }

  /**
   * The hash is cached in the base-class field hashCode, where 0 means not yet computed; a message
   * whose computed hash is exactly 0 recomputes it on every call. Each step multiplies by 37 and
   * adds one field's hash, with null adding 0, so field order matters: with unknown-field hash u,
   * locate hash 5 and all else null, the result is (u*37+5)*37^6 in int arithmetic.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (locate != null ? locate.hashCode() : 0);
      result = result * 37 + (geoCode != null ? geoCode.hashCode() : 0);
      result = result * 37 + (transCode != null ? transCode.hashCode() : 0);
      result = result * 37 + (dataMining != null ? dataMining.hashCode() : 0);
      result = result * 37 + (deviceLocTrack != null ? deviceLocTrack.hashCode() : 0);
      result = result * 37 + (SDKStatusReport != null ? SDKStatusReport.hashCode() : 0);
      result = result * 37 + (errCacheReport != null ? errCacheReport.hashCode() : 0);
      // Two threads may both compute the hash at once; each stores the same value, since the
      // inputs are final fields.
      hashCode = result;
    }
    return result;
  }

  /**
   * Each present field adds a leading ", " then its label and value; replace(0, 2, ...) swaps the
   * first separator for the type name and brace. With only geoCode set, ", geoCode=X" becomes
   * "Settings{geoCode=X}"; with nothing set, replace clamps the end to the empty length and the
   * result is "Settings{}".
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (locate != null) builder.append(", locate=").append(locate);
    if (geoCode != null) builder.append(", geoCode=").append(geoCode);
    if (transCode != null) builder.append(", transCode=").append(transCode);
    if (dataMining != null) builder.append(", dataMining=").append(dataMining);
    if (deviceLocTrack != null) builder.append(", deviceLocTrack=").append(deviceLocTrack);
    if (SDKStatusReport != null) builder.append(", SDKStatusReport=").append(SDKStatusReport);
    if (errCacheReport != null) builder.append(", errCacheReport=").append(errCacheReport);
    return builder.replace(0, 2, "Settings{").append('}').toString();
  }

  /**
   * Mutable staging object: fields are public and setters return this for chaining, so a caller
   * can set fields in any order before build. decode fills one of these per message read.
   */
  public static final class Builder extends Message.Builder<Settings, Builder> {
    public LocateSetting locate;

    public GeoCodeSetting geoCode;

    public TransCodeSetting transCode;

    public DataMiningSetting dataMining;

    public DeviceLocTrackSetting deviceLocTrack;

    public SDKStatusReportSetting SDKStatusReport;

    public ErrCacheReportSetting errCacheReport;

    /**
     * Starts with every field null, which build turns into a message with all tags absent.
     */
    public Builder() {
    }

    /**
     * Passing null clears the field, so encode will leave tag 1 out.
     */
    public Builder locate(LocateSetting locate) {
      this.locate = locate;
      return this;
    }

    public Builder geoCode(GeoCodeSetting geoCode) {
      this.geoCode = geoCode;
      return this;
    }

    public Builder transCode(TransCodeSetting transCode) {
      this.transCode = transCode;
      return this;
    }

    public Builder dataMining(DataMiningSetting dataMining) {
      this.dataMining = dataMining;
      return this;
    }

    public Builder deviceLocTrack(DeviceLocTrackSetting deviceLocTrack) {
      this.deviceLocTrack = deviceLocTrack;
      return this;
    }

    /**
     * Same capitalised name as the message field, matching the call in decode's case 6.
     */
    public Builder SDKStatusReport(SDKStatusReportSetting SDKStatusReport) {
      this.SDKStatusReport = SDKStatusReport;
      return this;
    }

    public Builder errCacheReport(ErrCacheReportSetting errCacheReport) {
      this.errCacheReport = errCacheReport;
      return this;
    }

    /**
     * buildUnknownFields collects every unknown tag added by decode or by newBuilder's
     * addUnknownFields, so they are written back out by encode.
     */
    @Override
    public Settings build() {
      return new Settings(locate, geoCode, transCode, dataMining, deviceLocTrack, SDKStatusReport, errCacheReport, super.buildUnknownFields());
    }
  }

  /**
   * Declared LENGTH_DELIMITED because a Settings nested in another message is written as a key, a
   * length prefix and then its bytes.
   */
  public static final class ProtoAdapter_Settings extends ProtoAdapter<Settings> {
    public ProtoAdapter_Settings() {
      super(FieldEncoding.LENGTH_DELIMITED, Settings.class);
    }

    /**
     * Adds the tagged size of each non-null sub-message plus the raw unknown bytes. For a nested
     * message the tagged size is one key byte for tags 1 to 15, a varint length and the content: a
     * locate whose content is 10 bytes costs 1 + 1 + 10 = 12. The writer uses this result as the
     * length prefix, so it must equal what encode writes.
     */
    @Override
    public int encodedSize(Settings value) {
      return (value.locate != null ? LocateSetting.ADAPTER.encodedSizeWithTag(1, value.locate) : 0)
          + (value.geoCode != null ? GeoCodeSetting.ADAPTER.encodedSizeWithTag(2, value.geoCode) : 0)
          + (value.transCode != null ? TransCodeSetting.ADAPTER.encodedSizeWithTag(3, value.transCode) : 0)
          + (value.dataMining != null ? DataMiningSetting.ADAPTER.encodedSizeWithTag(4, value.dataMining) : 0)
          + (value.deviceLocTrack != null ? DeviceLocTrackSetting.ADAPTER.encodedSizeWithTag(5, value.deviceLocTrack) : 0)
          + (value.SDKStatusReport != null ? SDKStatusReportSetting.ADAPTER.encodedSizeWithTag(6, value.SDKStatusReport) : 0)
          + (value.errCacheReport != null ? ErrCacheReportSetting.ADAPTER.encodedSizeWithTag(7, value.errCacheReport) : 0)
          + value.unknownFields().size();
    }

    /**
     * Writes fields in ascending tag order and the retained unknown bytes last; null fields write
     * nothing, so an all-null Settings with no unknown fields encodes to zero bytes.
     */
    @Override
    public void encode(ProtoWriter writer, Settings value) throws IOException {
      if (value.locate != null) LocateSetting.ADAPTER.encodeWithTag(writer, 1, value.locate);
      if (value.geoCode != null) GeoCodeSetting.ADAPTER.encodeWithTag(writer, 2, value.geoCode);
      if (value.transCode != null) TransCodeSetting.ADAPTER.encodeWithTag(writer, 3, value.transCode);
      if (value.dataMining != null) DataMiningSetting.ADAPTER.encodeWithTag(writer, 4, value.dataMining);
      if (value.deviceLocTrack != null) DeviceLocTrackSetting.ADAPTER.encodeWithTag(writer, 5, value.deviceLocTrack);
      if (value.SDKStatusReport != null) SDKStatusReportSetting.ADAPTER.encodeWithTag(writer, 6, value.SDKStatusReport);
      if (value.errCacheReport != null) ErrCacheReportSetting.ADAPTER.encodeWithTag(writer, 7, value.errCacheReport);
      writer.writeBytes(value.unknownFields());
    }

    /**
     * beginMessage returns a token marking this message's end; nextTag returns -1 once those bytes
     * are used up. A tag that appears twice replaces the earlier sub-message in the builder rather
     * than merging the two.
     */
    @Override
    public Settings decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.locate(LocateSetting.ADAPTER.decode(reader)); break;
          case 2: builder.geoCode(GeoCodeSetting.ADAPTER.decode(reader)); break;
          case 3: builder.transCode(TransCodeSetting.ADAPTER.decode(reader)); break;
          case 4: builder.dataMining(DataMiningSetting.ADAPTER.decode(reader)); break;
          case 5: builder.deviceLocTrack(DeviceLocTrackSetting.ADAPTER.decode(reader)); break;
          case 6: builder.SDKStatusReport(SDKStatusReportSetting.ADAPTER.decode(reader)); break;
          case 7: builder.errCacheReport(ErrCacheReportSetting.ADAPTER.decode(reader)); break;
          // peekFieldEncoding gives the wire type of the current tag, and rawProtoAdapter reads a
          // value of that type so the reader moves past it; storing tag, encoding and value lets
          // encode write the field back unchanged.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Must be paired with the token from beginMessage; it checks the message ended where its
      // length said and restores the enclosing message's limit.
      reader.endMessage(token);
      // The builder never fails on missing fields, so a message with none of tags 1 to 7 still
      // decodes to an all-null Settings.
      return builder.build();
    }

    /**
     * Redacts each present sub-message through its own adapter, then clears unknown bytes; the
     * nested redact methods below only clear their own unknown bytes, so every known value
     * survives.
     */
    @Override
    public Settings redact(Settings value) {
      Builder builder = value.newBuilder();
      if (builder.locate != null) builder.locate = LocateSetting.ADAPTER.redact(builder.locate);
      if (builder.geoCode != null) builder.geoCode = GeoCodeSetting.ADAPTER.redact(builder.geoCode);
      if (builder.transCode != null) builder.transCode = TransCodeSetting.ADAPTER.redact(builder.transCode);
      if (builder.dataMining != null) builder.dataMining = DataMiningSetting.ADAPTER.redact(builder.dataMining);
      if (builder.deviceLocTrack != null) builder.deviceLocTrack = DeviceLocTrackSetting.ADAPTER.redact(builder.deviceLocTrack);
      if (builder.SDKStatusReport != null) builder.SDKStatusReport = SDKStatusReportSetting.ADAPTER.redact(builder.SDKStatusReport);
      if (builder.errCacheReport != null) builder.errCacheReport = ErrCacheReportSetting.ADAPTER.redact(builder.errCacheReport);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Three optional INT64 values; its adapter is referenced from Settings field tag 5.
   */
  public static final class DeviceLocTrackSetting extends Message<DeviceLocTrackSetting, DeviceLocTrackSetting.Builder> {
    public static final ProtoAdapter<DeviceLocTrackSetting> ADAPTER = new ProtoAdapter_DeviceLocTrackSetting();

    /**
     * The adapter leaves an absent field null and does not substitute this value, so code reading
     * the message must apply the default itself.
     */
    public static final Long DEFAULT_RECORDINTERVALMINUTE = 0L;

    public static final Long DEFAULT_MAXNUM = 0L;

    public static final Long DEFAULT_REPORTINTERVALHOUR = 0L;

    public static final long serialVersionUID = 0L;

    /**
     * INT64 values travel as varints: 0 to 127 take one byte, 128 to 16383 two, and any negative
     * value ten bytes.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long recordIntervalMinute;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long maxNum;

    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long reportIntervalHour;

    /**
     * Convenience form with no retained unknown fields; each argument may be null.
     */
    public DeviceLocTrackSetting(Long recordIntervalMinute, Long maxNum, Long reportIntervalHour) {
      this(recordIntervalMinute, maxNum, reportIntervalHour, ByteString.EMPTY);
    }

    /**
     * Stores the boxed values directly; Long is immutable, so no copy is needed.
     */
    public DeviceLocTrackSetting(Long recordIntervalMinute, Long maxNum, Long reportIntervalHour,
        ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.recordIntervalMinute = recordIntervalMinute;
      this.maxNum = maxNum;
      this.reportIntervalHour = reportIntervalHour;
    }

    /**
     * Copies the three values and the retained unknown bytes into a new Builder.
     */
    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.recordIntervalMinute = recordIntervalMinute;
      builder.maxNum = maxNum;
      builder.reportIntervalHour = reportIntervalHour;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    /**
     * Long.equals compares by value, so two distinct Long objects both holding 5 compare equal;
     * null on both sides also matches.
     */
    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof DeviceLocTrackSetting)) return false;
      DeviceLocTrackSetting o = (DeviceLocTrackSetting) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(recordIntervalMinute, o.recordIntervalMinute)
          && Internal.equals(maxNum, o.maxNum)
          && Internal.equals(reportIntervalHour, o.reportIntervalHour);
    }

    /**
     * Long.hashCode folds the high and low 32 bits with XOR, so 5L contributes 5; with
     * unknown-field hash u and only maxNum = 5 set, the result is (u*37*37+5)*37.
     */
    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (recordIntervalMinute != null ? recordIntervalMinute.hashCode() : 0);
        result = result * 37 + (maxNum != null ? maxNum.hashCode() : 0);
        result = result * 37 + (reportIntervalHour != null ? reportIntervalHour.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    /**
     * With only maxNum = 100 set the result is "DeviceLocTrackSetting{maxNum=100}"; absent fields
     * are left out rather than shown as null.
     */
    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (recordIntervalMinute != null) builder.append(", recordIntervalMinute=").append(recordIntervalMinute);
      if (maxNum != null) builder.append(", maxNum=").append(maxNum);
      if (reportIntervalHour != null) builder.append(", reportIntervalHour=").append(reportIntervalHour);
      return builder.replace(0, 2, "DeviceLocTrackSetting{").append('}').toString();
    }

    /**
     * Staging object filled by decode or by callers; all three fields start null.
     */
    public static final class Builder extends Message.Builder<DeviceLocTrackSetting, Builder> {
      public Long recordIntervalMinute;

      public Long maxNum;

      public Long reportIntervalHour;

      public Builder() {
      }

      public Builder recordIntervalMinute(Long recordIntervalMinute) {
        this.recordIntervalMinute = recordIntervalMinute;
        return this;
      }

      public Builder maxNum(Long maxNum) {
        this.maxNum = maxNum;
        return this;
      }

      public Builder reportIntervalHour(Long reportIntervalHour) {
        this.reportIntervalHour = reportIntervalHour;
        return this;
      }

      /**
       * Hands the staged values and collected unknown bytes to the canonical constructor.
       */
      @Override
      public DeviceLocTrackSetting build() {
        return new DeviceLocTrackSetting(recordIntervalMinute, maxNum, reportIntervalHour, super.buildUnknownFields());
      }
    }

    /**
     * LENGTH_DELIMITED because this message is only ever written nested inside Settings, prefixed
     * by its length.
     */
    public static final class ProtoAdapter_DeviceLocTrackSetting extends ProtoAdapter<DeviceLocTrackSetting> {
      public ProtoAdapter_DeviceLocTrackSetting() {
        super(FieldEncoding.LENGTH_DELIMITED, DeviceLocTrackSetting.class);
      }

      /**
       * Each present value costs one key byte plus its varint: recordIntervalMinute = 30 and
       * maxNum = 200 give (1 + 1) + (1 + 2) = 5 bytes, plus any unknown bytes.
       */
      @Override
      public int encodedSize(DeviceLocTrackSetting value) {
        return (value.recordIntervalMinute != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.recordIntervalMinute) : 0)
            + (value.maxNum != null ? ProtoAdapter.INT64.encodedSizeWithTag(2, value.maxNum) : 0)
            + (value.reportIntervalHour != null ? ProtoAdapter.INT64.encodedSizeWithTag(3, value.reportIntervalHour) : 0)
            + value.unknownFields().size();
      }

      /**
       * Writes tags 1, 2, 3 in that order, skipping nulls, then the unknown bytes; this must write
       * exactly the byte count encodedSize reports.
       */
      @Override
      public void encode(ProtoWriter writer, DeviceLocTrackSetting value) throws IOException {
        if (value.recordIntervalMinute != null) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.recordIntervalMinute);
        if (value.maxNum != null) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.maxNum);
        if (value.reportIntervalHour != null) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.reportIntervalHour);
        writer.writeBytes(value.unknownFields());
      }

      /**
       * Tags 1 to 3 fill the builder; a repeated tag overwrites the earlier value, so the last
       * occurrence wins.
       */
      @Override
      public DeviceLocTrackSetting decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.recordIntervalMinute(ProtoAdapter.INT64.decode(reader)); break;
            case 2: builder.maxNum(ProtoAdapter.INT64.decode(reader)); break;
            case 3: builder.reportIntervalHour(ProtoAdapter.INT64.decode(reader)); break;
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

      /**
       * None of this message's fields is redacted; only retained unknown bytes are dropped.
       */
      @Override
      public DeviceLocTrackSetting redact(DeviceLocTrackSetting value) {
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Two optional INT64 values; its adapter is referenced from Settings field tag 2.
   */
  public static final class GeoCodeSetting extends Message<GeoCodeSetting, GeoCodeSetting.Builder> {
    public static final ProtoAdapter<GeoCodeSetting> ADAPTER = new ProtoAdapter_GeoCodeSetting();

    /**
     * decode leaves an absent cacheNum null; this constant is not applied by the adapter.
     */
    public static final Long DEFAULT_CACHENUM = 0L;

    public static final Long DEFAULT_CACHEEXPIREDAY = 0L;

    public static final long serialVersionUID = 0L;

    /**
     * Tag 1, varint-encoded; a null value is simply not written.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long cacheNum;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long cacheExpireDay;

    /**
     * Convenience form with no retained unknown fields.
     */
    public GeoCodeSetting(Long cacheNum, Long cacheExpireDay) {
      this(cacheNum, cacheExpireDay, ByteString.EMPTY);
    }

    /**
     * Canonical constructor used by build and therefore by decode.
     */
    public GeoCodeSetting(Long cacheNum, Long cacheExpireDay, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.cacheNum = cacheNum;
      this.cacheExpireDay = cacheExpireDay;
    }

    /**
     * Copies both values and the unknown bytes, so build on the unchanged result gives an equal
     * message.
     */
    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.cacheNum = cacheNum;
      builder.cacheExpireDay = cacheExpireDay;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    /**
     * Unknown bytes are compared before the two values; null matches null.
     */
    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof GeoCodeSetting)) return false;
      GeoCodeSetting o = (GeoCodeSetting) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(cacheNum, o.cacheNum)
          && Internal.equals(cacheExpireDay, o.cacheExpireDay);
    }

    /**
     * With unknown-field hash u, cacheNum = 1 and cacheExpireDay null, the result is (u*37+1)*37;
     * swapping which field holds 1 gives u*37*37+1 instead.
     */
    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (cacheNum != null ? cacheNum.hashCode() : 0);
        result = result * 37 + (cacheExpireDay != null ? cacheExpireDay.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    /**
     * Only non-null values are listed; with none set the output is "GeoCodeSetting{}".
     */
    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (cacheNum != null) builder.append(", cacheNum=").append(cacheNum);
      if (cacheExpireDay != null) builder.append(", cacheExpireDay=").append(cacheExpireDay);
      return builder.replace(0, 2, "GeoCodeSetting{").append('}').toString();
    }

    /**
     * Staging object whose two fields start null.
     */
    public static final class Builder extends Message.Builder<GeoCodeSetting, Builder> {
      public Long cacheNum;

      public Long cacheExpireDay;

      public Builder() {
      }

      public Builder cacheNum(Long cacheNum) {
        this.cacheNum = cacheNum;
        return this;
      }

      public Builder cacheExpireDay(Long cacheExpireDay) {
        this.cacheExpireDay = cacheExpireDay;
        return this;
      }

      /**
       * Bundles the staged values with the unknown bytes collected so far.
       */
      @Override
      public GeoCodeSetting build() {
        return new GeoCodeSetting(cacheNum, cacheExpireDay, super.buildUnknownFields());
      }
    }

    /**
     * Adapter for the tag 2 sub-message of Settings, written length-prefixed.
     */
    public static final class ProtoAdapter_GeoCodeSetting extends ProtoAdapter<GeoCodeSetting> {
      public ProtoAdapter_GeoCodeSetting() {
        super(FieldEncoding.LENGTH_DELIMITED, GeoCodeSetting.class);
      }

      /**
       * cacheNum = 500 and cacheExpireDay = 7 cost (1 + 2) + (1 + 1) = 5 bytes, since 500 exceeds
       * 127 and needs a second varint byte.
       */
      @Override
      public int encodedSize(GeoCodeSetting value) {
        return (value.cacheNum != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.cacheNum) : 0)
            + (value.cacheExpireDay != null ? ProtoAdapter.INT64.encodedSizeWithTag(2, value.cacheExpireDay) : 0)
            + value.unknownFields().size();
      }

      /**
       * Writes tag 1 then tag 2, then unknown bytes, matching the sum in encodedSize.
       */
      @Override
      public void encode(ProtoWriter writer, GeoCodeSetting value) throws IOException {
        if (value.cacheNum != null) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.cacheNum);
        if (value.cacheExpireDay != null) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.cacheExpireDay);
        writer.writeBytes(value.unknownFields());
      }

      /**
       * Any tag other than 1 or 2 goes to the unknown-field branch and is kept for re-encoding.
       */
      @Override
      public GeoCodeSetting decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.cacheNum(ProtoAdapter.INT64.decode(reader)); break;
            case 2: builder.cacheExpireDay(ProtoAdapter.INT64.decode(reader)); break;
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

      /**
       * Returns a copy with the same two values and no unknown bytes.
       */
      @Override
      public GeoCodeSetting redact(GeoCodeSetting value) {
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Two optional INT64 values; its adapter is referenced from Settings field tag 3.
   */
  public static final class TransCodeSetting extends Message<TransCodeSetting, TransCodeSetting.Builder> {
    public static final ProtoAdapter<TransCodeSetting> ADAPTER = new ProtoAdapter_TransCodeSetting();

    /**
     * Absent tags decode to null, not to this constant.
     */
    public static final Long DEFAULT_IOSCACHENUM = 0L;

    public static final Long DEFAULT_IOSCACHEEXPIREMINUTE = 0L;

    public static final long serialVersionUID = 0L;

    /**
     * Tag 1, varint-encoded INT64.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long iosCacheNum;

    /**
     * Tag 2, varint-encoded INT64.
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long iosCacheExpireMinute;

    /**
     * Convenience form with no retained unknown fields.
     */
    public TransCodeSetting(Long iosCacheNum, Long iosCacheExpireMinute) {
      this(iosCacheNum, iosCacheExpireMinute, ByteString.EMPTY);
    }

    /**
     * Canonical constructor; stores the values and passes ADAPTER and unknown bytes to the base.
     */
    public TransCodeSetting(Long iosCacheNum, Long iosCacheExpireMinute, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.iosCacheNum = iosCacheNum;
      this.iosCacheExpireMinute = iosCacheExpireMinute;
    }

    /**
     * Copies both values and the retained unknown bytes into a fresh Builder.
     */
    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.iosCacheNum = iosCacheNum;
      builder.iosCacheExpireMinute = iosCacheExpireMinute;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    /**
     * Equal only if unknown bytes and both values match, with null matching null.
     */
    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof TransCodeSetting)) return false;
      TransCodeSetting o = (TransCodeSetting) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(iosCacheNum, o.iosCacheNum)
          && Internal.equals(iosCacheExpireMinute, o.iosCacheExpireMinute);
    }

    /**
     * Cached like the other messages; a computed 0 is not remembered and is recomputed on each
     * call.
     */
    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (iosCacheNum != null ? iosCacheNum.hashCode() : 0);
        result = result * 37 + (iosCacheExpireMinute != null ? iosCacheExpireMinute.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    /**
     * Present values only; iosCacheNum = 3 alone gives "TransCodeSetting{iosCacheNum=3}".
     */
    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (iosCacheNum != null) builder.append(", iosCacheNum=").append(iosCacheNum);
      if (iosCacheExpireMinute != null) builder.append(", iosCacheExpireMinute=").append(iosCacheExpireMinute);
      return builder.replace(0, 2, "TransCodeSetting{").append('}').toString();
    }

    /**
     * Staging object whose two fields start null.
     */
    public static final class Builder extends Message.Builder<TransCodeSetting, Builder> {
      public Long iosCacheNum;

      public Long iosCacheExpireMinute;

      public Builder() {
      }

      public Builder iosCacheNum(Long iosCacheNum) {
        this.iosCacheNum = iosCacheNum;
        return this;
      }

      public Builder iosCacheExpireMinute(Long iosCacheExpireMinute) {
        this.iosCacheExpireMinute = iosCacheExpireMinute;
        return this;
      }

      /**
       * Bundles the staged values with the unknown bytes collected so far.
       */
      @Override
      public TransCodeSetting build() {
        return new TransCodeSetting(iosCacheNum, iosCacheExpireMinute, super.buildUnknownFields());
      }
    }

    /**
     * Adapter for the tag 3 sub-message of Settings.
     */
    public static final class ProtoAdapter_TransCodeSetting extends ProtoAdapter<TransCodeSetting> {
      public ProtoAdapter_TransCodeSetting() {
        super(FieldEncoding.LENGTH_DELIMITED, TransCodeSetting.class);
      }

      /**
       * A negative value costs eleven bytes with its key, because INT64 varints sign-extend to ten
       * bytes.
       */
      @Override
      public int encodedSize(TransCodeSetting value) {
        return (value.iosCacheNum != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.iosCacheNum) : 0)
            + (value.iosCacheExpireMinute != null ? ProtoAdapter.INT64.encodedSizeWithTag(2, value.iosCacheExpireMinute) : 0)
            + value.unknownFields().size();
      }

      /**
       * Skips null values; unknown bytes always follow the known tags.
       */
      @Override
      public void encode(ProtoWriter writer, TransCodeSetting value) throws IOException {
        if (value.iosCacheNum != null) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.iosCacheNum);
        if (value.iosCacheExpireMinute != null) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.iosCacheExpireMinute);
        writer.writeBytes(value.unknownFields());
      }

      /**
       * Reads tags until nextTag returns -1; the last occurrence of a repeated tag wins.
       */
      @Override
      public TransCodeSetting decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.iosCacheNum(ProtoAdapter.INT64.decode(reader)); break;
            case 2: builder.iosCacheExpireMinute(ProtoAdapter.INT64.decode(reader)); break;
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

      /**
       * Keeps both values and drops unknown bytes.
       */
      @Override
      public TransCodeSetting redact(TransCodeSetting value) {
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Four optional INT64 values and one DOUBLE; its adapter is referenced from Settings field tag
   * 4.
   */
  public static final class DataMiningSetting extends Message<DataMiningSetting, DataMiningSetting.Builder> {
    public static final ProtoAdapter<DataMiningSetting> ADAPTER = new ProtoAdapter_DataMiningSetting();

    /**
     * Like the other DEFAULT constants here, not applied when a tag is absent; the field stays
     * null.
     */
    public static final Long DEFAULT_DISTANCEDIFFMETER = 0L;

    /**
     * A boxed Double default of 0.0; absent tag 2 still decodes to null.
     */
    public static final Double DEFAULT_WIFIMATCHED = 0.0d;

    public static final Long DEFAULT_MAXNUM = 0L;

    public static final Long DEFAULT_REPORTINTERVALMINUTE = 0L;

    public static final Long DEFAULT_BUFMAXLEN = 0L;

    public static final long serialVersionUID = 0L;

    /**
     * Tag 1, varint-encoded INT64.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long distanceDiffMeter;

    /**
     * Tag 2 uses DOUBLE, written as a fixed 8-byte value, so its size does not depend on the
     * number.
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
    )
    public final Double wifiMatched;

    /**
     * Tag 3; the same name appears in other messages under different tags, so tags, not names,
     * define the wire layout.
     */
    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long maxNum;

    /**
     * Tag 4, varint-encoded INT64.
     */
    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long reportIntervalMinute;

    /**
     * Tag 5, varint-encoded INT64.
     */
    @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long bufMaxLen;

    /**
     * Convenience form with no retained unknown fields.
     */
    public DataMiningSetting(Long distanceDiffMeter, Double wifiMatched, Long maxNum,
        Long reportIntervalMinute, Long bufMaxLen) {
      this(distanceDiffMeter, wifiMatched, maxNum, reportIntervalMinute, bufMaxLen, ByteString.EMPTY);
    }

    /**
     * Canonical constructor; the boxed values are immutable and stored as given.
     */
    public DataMiningSetting(Long distanceDiffMeter, Double wifiMatched, Long maxNum,
        Long reportIntervalMinute, Long bufMaxLen, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.distanceDiffMeter = distanceDiffMeter;
      this.wifiMatched = wifiMatched;
      this.maxNum = maxNum;
      this.reportIntervalMinute = reportIntervalMinute;
      this.bufMaxLen = bufMaxLen;
    }

    /**
     * Copies all five values and the unknown bytes into a fresh Builder.
     */
    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.distanceDiffMeter = distanceDiffMeter;
      builder.wifiMatched = wifiMatched;
      builder.maxNum = maxNum;
      builder.reportIntervalMinute = reportIntervalMinute;
      builder.bufMaxLen = bufMaxLen;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    /**
     * Double.equals compares bit patterns, so NaN equals NaN while 0.0 and -0.0 are unequal,
     * unlike the == operator.
     */
    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof DataMiningSetting)) return false;
      DataMiningSetting o = (DataMiningSetting) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(distanceDiffMeter, o.distanceDiffMeter)
          && Internal.equals(wifiMatched, o.wifiMatched)
          && Internal.equals(maxNum, o.maxNum)
          && Internal.equals(reportIntervalMinute, o.reportIntervalMinute)
          && Internal.equals(bufMaxLen, o.bufMaxLen);
    }

    /**
     * Double.hashCode also works on bit patterns, so 0.0 and -0.0 give different hashes,
     * consistent with equals.
     */
    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (distanceDiffMeter != null ? distanceDiffMeter.hashCode() : 0);
        result = result * 37 + (wifiMatched != null ? wifiMatched.hashCode() : 0);
        result = result * 37 + (maxNum != null ? maxNum.hashCode() : 0);
        result = result * 37 + (reportIntervalMinute != null ? reportIntervalMinute.hashCode() : 0);
        result = result * 37 + (bufMaxLen != null ? bufMaxLen.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    /**
     * Present values only, in tag order; wifiMatched prints through Double.toString, so 0.5
     * appears as 0.5.
     */
    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (distanceDiffMeter != null) builder.append(", distanceDiffMeter=").append(distanceDiffMeter);
      if (wifiMatched != null) builder.append(", wifiMatched=").append(wifiMatched);
      if (maxNum != null) builder.append(", maxNum=").append(maxNum);
      if (reportIntervalMinute != null) builder.append(", reportIntervalMinute=").append(reportIntervalMinute);
      if (bufMaxLen != null) builder.append(", bufMaxLen=").append(bufMaxLen);
      return builder.replace(0, 2, "DataMiningSetting{").append('}').toString();
    }

    /**
     * Staging object whose five fields start null.
     */
    public static final class Builder extends Message.Builder<DataMiningSetting, Builder> {
      public Long distanceDiffMeter;

      public Double wifiMatched;

      public Long maxNum;

      public Long reportIntervalMinute;

      public Long bufMaxLen;

      public Builder() {
      }

      public Builder distanceDiffMeter(Long distanceDiffMeter) {
        this.distanceDiffMeter = distanceDiffMeter;
        return this;
      }

      public Builder wifiMatched(Double wifiMatched) {
        this.wifiMatched = wifiMatched;
        return this;
      }

      public Builder maxNum(Long maxNum) {
        this.maxNum = maxNum;
        return this;
      }

      public Builder reportIntervalMinute(Long reportIntervalMinute) {
        this.reportIntervalMinute = reportIntervalMinute;
        return this;
      }

      public Builder bufMaxLen(Long bufMaxLen) {
        this.bufMaxLen = bufMaxLen;
        return this;
      }

      /**
       * Bundles the five staged values with the collected unknown bytes.
       */
      @Override
      public DataMiningSetting build() {
        return new DataMiningSetting(distanceDiffMeter, wifiMatched, maxNum, reportIntervalMinute, bufMaxLen, super.buildUnknownFields());
      }
    }

    /**
     * Adapter for the tag 4 sub-message of Settings.
     */
    public static final class ProtoAdapter_DataMiningSetting extends ProtoAdapter<DataMiningSetting> {
      public ProtoAdapter_DataMiningSetting() {
        super(FieldEncoding.LENGTH_DELIMITED, DataMiningSetting.class);
      }

      @Override
      public int encodedSize(DataMiningSetting value) {
        // wifiMatched always costs 9 bytes when present: one key byte plus 8 fixed bytes. For
        // distanceDiffMeter = 50 and wifiMatched = 0.8 the total is 2 + 9 = 11 bytes plus unknown
        // bytes.
        return (value.distanceDiffMeter != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.distanceDiffMeter) : 0)
            + (value.wifiMatched != null ? ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.wifiMatched) : 0)
            + (value.maxNum != null ? ProtoAdapter.INT64.encodedSizeWithTag(3, value.maxNum) : 0)
            + (value.reportIntervalMinute != null ? ProtoAdapter.INT64.encodedSizeWithTag(4, value.reportIntervalMinute) : 0)
            + (value.bufMaxLen != null ? ProtoAdapter.INT64.encodedSizeWithTag(5, value.bufMaxLen) : 0)
            + value.unknownFields().size();
      }

      /**
       * Writes tags 1 to 5 in order, DOUBLE for tag 2 and INT64 for the rest, then unknown bytes.
       */
      @Override
      public void encode(ProtoWriter writer, DataMiningSetting value) throws IOException {
        if (value.distanceDiffMeter != null) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.distanceDiffMeter);
        if (value.wifiMatched != null) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.wifiMatched);
        if (value.maxNum != null) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.maxNum);
        if (value.reportIntervalMinute != null) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.reportIntervalMinute);
        if (value.bufMaxLen != null) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.bufMaxLen);
        writer.writeBytes(value.unknownFields());
      }

      /**
       * Each tag is decoded with the adapter that matches its annotation; a tag 2 read as INT64
       * instead would misread the 8 fixed bytes.
       */
      @Override
      public DataMiningSetting decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.distanceDiffMeter(ProtoAdapter.INT64.decode(reader)); break;
            case 2: builder.wifiMatched(ProtoAdapter.DOUBLE.decode(reader)); break;
            case 3: builder.maxNum(ProtoAdapter.INT64.decode(reader)); break;
            case 4: builder.reportIntervalMinute(ProtoAdapter.INT64.decode(reader)); break;
            case 5: builder.bufMaxLen(ProtoAdapter.INT64.decode(reader)); break;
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

      /**
       * Keeps all five values and drops unknown bytes.
       */
      @Override
      public DataMiningSetting redact(DataMiningSetting value) {
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * The largest message: scalar INT64, DOUBLE and STRING values, three repeated INT64 lists, and
   * tags 1 to 17 plus 100. Its adapter is referenced from Settings field tag 1.
   */
  public static final class LocateSetting extends Message<LocateSetting, LocateSetting.Builder> {
    public static final ProtoAdapter<LocateSetting> ADAPTER = new ProtoAdapter_LocateSetting();

    /**
     * Absent tags decode to null; none of these DEFAULT constants is applied by the adapter.
     */
    public static final Long DEFAULT_CACHEDWIFINUM = 0L;

    public static final Long DEFAULT_CACHEDCELLNUM = 0L;

    public static final Long DEFAULT_CELLCACHEEXPIREDAY = 0L;

    public static final Long DEFAULT_WIFICACHEEXPIREDAY = 0L;

    public static final Long DEFAULT_IOSWIFICACHEEXPIREMINUTE = 0L;

    public static final Double DEFAULT_WIFIMATCHED = 0.0d;

    public static final Double DEFAULT_WIFIMATCHEDFORINDOOR = 0.0d;

    public static final Long DEFAULT_CACHEDWIFINUMFORINDOOR = 0L;

    public static final Long DEFAULT_WIFICACHEEXPIREDAYFORINDOOR = 0L;

    /**
     * Pairs with tag 100; like the others, an absent tag leaves the field null.
     */
    public static final Long DEFAULT_ALLOWUSEWIFICACHEPERCENT = 0L;

    public static final long serialVersionUID = 0L;

    /**
     * Tag 1; a one-byte key, as with every tag from 1 to 15.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long cachedWifiNum;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long cachedCellNum;

    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long cellCacheExpireDay;

    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long wifiCacheExpireDay;

    @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long iosWifiCacheExpireMinute;

    /**
     * Tag 6, fixed 8-byte DOUBLE; 9 bytes with its key whenever present.
     */
    @WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
    )
    public final Double wifiMatched;

    /**
     * Repeated tag 7: the list is never null, and each element is written with its own key, so an
     * empty list writes nothing.
     */
    @WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.REPEATED
    )
    public final List<Long> gnssAccuracyMeter;

    /**
     * Repeated tag 8; same rules as tag 7, elements kept in the order read.
     */
    @WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.REPEATED
    )
    public final List<Long> wifiAccuracyMeter;

    /**
     * Repeated tag 9; same rules as tag 7.
     */
    @WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.REPEATED
    )
    public final List<Long> cellAccuracyMeter;

    /**
     * Tag 10, a STRING: written as key, varint byte length and UTF-8 bytes, so "1" costs 3 bytes.
     */
    @WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String allowUseWifiCache;

    @WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String allowUseCellCache;

    @WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String allowUseWifiCacheForIndoor;

    /**
     * Tag 13, the second DOUBLE field, also a fixed 9 bytes with its key.
     */
    @WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
    )
    public final Double wifiMatchedForIndoor;

    @WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long cachedWifiNumForIndoor;

    @WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long wifiCacheExpireDayForIndoor;

    /**
     * Tag 16 is the first tag needing a two-byte key, since 16 shifted left by 3 gives 128, which
     * exceeds one varint byte.
     */
    @WireField(
        tag = 16,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String allowWritePoiCache;

    /**
     * Tag 17, also a two-byte key.
     */
    @WireField(
        tag = 17,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String allowUploadLocationInfo;

    /**
     * Tag 100 leaves a gap after 17; its key is 100 shifted left by 3, which is 800, and takes two
     * varint bytes.
     */
    @WireField(
        tag = 100,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long allowUseWifiCachePercent;

    /**
     * Convenience form with no retained unknown fields; the three list arguments are copied by the
     * canonical constructor.
     */
    public LocateSetting(Long cachedWifiNum, Long cachedCellNum, Long cellCacheExpireDay,
                         Long wifiCacheExpireDay, Long iosWifiCacheExpireMinute, Double wifiMatched,
                         List<Long> gnssAccuracyMeter, List<Long> wifiAccuracyMeter,
                         List<Long> cellAccuracyMeter, String allowUseWifiCache,
                         String allowUseCellCache, String allowUseWifiCacheForIndoor,
                         Double wifiMatchedForIndoor, Long cachedWifiNumForIndoor,
                         Long wifiCacheExpireDayForIndoor, String allowWritePoiCache,
                         String allowUploadLocationInfo, Long allowUseWifiCachePercent) {
      this(cachedWifiNum, cachedCellNum, cellCacheExpireDay, wifiCacheExpireDay, iosWifiCacheExpireMinute, wifiMatched, gnssAccuracyMeter, wifiAccuracyMeter, cellAccuracyMeter, allowUseWifiCache, allowUseCellCache, allowUseWifiCacheForIndoor, wifiMatchedForIndoor, cachedWifiNumForIndoor, wifiCacheExpireDayForIndoor, allowWritePoiCache, allowUploadLocationInfo, allowUseWifiCachePercent, ByteString.EMPTY);
    }

    /**
     * Canonical constructor used by build and thus by decode.
     */
    public LocateSetting(Long cachedWifiNum, Long cachedCellNum, Long cellCacheExpireDay,
                         Long wifiCacheExpireDay, Long iosWifiCacheExpireMinute, Double wifiMatched,
                         List<Long> gnssAccuracyMeter, List<Long> wifiAccuracyMeter,
                         List<Long> cellAccuracyMeter, String allowUseWifiCache,
                         String allowUseCellCache, String allowUseWifiCacheForIndoor,
                         Double wifiMatchedForIndoor, Long cachedWifiNumForIndoor,
                         Long wifiCacheExpireDayForIndoor, String allowWritePoiCache,
                         String allowUploadLocationInfo, Long allowUseWifiCachePercent,
                         ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.cachedWifiNum = cachedWifiNum;
      this.cachedCellNum = cachedCellNum;
      this.cellCacheExpireDay = cellCacheExpireDay;
      this.wifiCacheExpireDay = wifiCacheExpireDay;
      this.iosWifiCacheExpireMinute = iosWifiCacheExpireMinute;
      this.wifiMatched = wifiMatched;
      // immutableCopyOf detaches the message from the caller's or builder's list, so later edits
      // to that list do not change this message. The name string labels the field in any error
      // raised for a bad list.
      this.gnssAccuracyMeter = Internal.immutableCopyOf("gnssAccuracyMeter", gnssAccuracyMeter);
      this.wifiAccuracyMeter = Internal.immutableCopyOf("wifiAccuracyMeter", wifiAccuracyMeter);
      this.cellAccuracyMeter = Internal.immutableCopyOf("cellAccuracyMeter", cellAccuracyMeter);
      this.allowUseWifiCache = allowUseWifiCache;
      this.allowUseCellCache = allowUseCellCache;
      this.allowUseWifiCacheForIndoor = allowUseWifiCacheForIndoor;
      this.wifiMatchedForIndoor = wifiMatchedForIndoor;
      this.cachedWifiNumForIndoor = cachedWifiNumForIndoor;
      this.wifiCacheExpireDayForIndoor = wifiCacheExpireDayForIndoor;
      this.allowWritePoiCache = allowWritePoiCache;
      this.allowUploadLocationInfo = allowUploadLocationInfo;
      this.allowUseWifiCachePercent = allowUseWifiCachePercent;
    }

    /**
     * Copies the scalar values and unknown bytes by reference, but gives the builder mutable
     * copies of the three lists.
     */
    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.cachedWifiNum = cachedWifiNum;
      builder.cachedCellNum = cachedCellNum;
      builder.cellCacheExpireDay = cellCacheExpireDay;
      builder.wifiCacheExpireDay = wifiCacheExpireDay;
      builder.iosWifiCacheExpireMinute = iosWifiCacheExpireMinute;
      builder.wifiMatched = wifiMatched;
      // copyOf yields a mutable copy, so adding to the builder's list never alters this message's
      // immutable list.
      builder.gnssAccuracyMeter = Internal.copyOf("gnssAccuracyMeter", gnssAccuracyMeter);
      builder.wifiAccuracyMeter = Internal.copyOf("wifiAccuracyMeter", wifiAccuracyMeter);
      builder.cellAccuracyMeter = Internal.copyOf("cellAccuracyMeter", cellAccuracyMeter);
      builder.allowUseWifiCache = allowUseWifiCache;
      builder.allowUseCellCache = allowUseCellCache;
      builder.allowUseWifiCacheForIndoor = allowUseWifiCacheForIndoor;
      builder.wifiMatchedForIndoor = wifiMatchedForIndoor;
      builder.cachedWifiNumForIndoor = cachedWifiNumForIndoor;
      builder.wifiCacheExpireDayForIndoor = wifiCacheExpireDayForIndoor;
      builder.allowWritePoiCache = allowWritePoiCache;
      builder.allowUploadLocationInfo = allowUploadLocationInfo;
      builder.allowUseWifiCachePercent = allowUseWifiCachePercent;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    /**
     * Lists are compared with List.equals without null checks, which relies on the constructor
     * always storing a list; order counts, so [5, 10] and [10, 5] are unequal.
     */
    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof LocateSetting)) return false;
      LocateSetting o = (LocateSetting) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(cachedWifiNum, o.cachedWifiNum)
          && Internal.equals(cachedCellNum, o.cachedCellNum)
          && Internal.equals(cellCacheExpireDay, o.cellCacheExpireDay)
          && Internal.equals(wifiCacheExpireDay, o.wifiCacheExpireDay)
          && Internal.equals(iosWifiCacheExpireMinute, o.iosWifiCacheExpireMinute)
          && Internal.equals(wifiMatched, o.wifiMatched)
          && gnssAccuracyMeter.equals(o.gnssAccuracyMeter)
          && wifiAccuracyMeter.equals(o.wifiAccuracyMeter)
          && cellAccuracyMeter.equals(o.cellAccuracyMeter)
          && Internal.equals(allowUseWifiCache, o.allowUseWifiCache)
          && Internal.equals(allowUseCellCache, o.allowUseCellCache)
          && Internal.equals(allowUseWifiCacheForIndoor, o.allowUseWifiCacheForIndoor)
          && Internal.equals(wifiMatchedForIndoor, o.wifiMatchedForIndoor)
          && Internal.equals(cachedWifiNumForIndoor, o.cachedWifiNumForIndoor)
          && Internal.equals(wifiCacheExpireDayForIndoor, o.wifiCacheExpireDayForIndoor)
          && Internal.equals(allowWritePoiCache, o.allowWritePoiCache)
          && Internal.equals(allowUploadLocationInfo, o.allowUploadLocationInfo)
          && Internal.equals(allowUseWifiCachePercent, o.allowUseWifiCachePercent);
    }

    /**
     * The three list hashes are added directly, with no null branch, because the list fields are
     * always set; an empty list still shifts the result by a multiply of 37.
     */
    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (cachedWifiNum != null ? cachedWifiNum.hashCode() : 0);
        result = result * 37 + (cachedCellNum != null ? cachedCellNum.hashCode() : 0);
        result = result * 37 + (cellCacheExpireDay != null ? cellCacheExpireDay.hashCode() : 0);
        result = result * 37 + (wifiCacheExpireDay != null ? wifiCacheExpireDay.hashCode() : 0);
        result = result * 37 + (iosWifiCacheExpireMinute != null ? iosWifiCacheExpireMinute.hashCode() : 0);
        result = result * 37 + (wifiMatched != null ? wifiMatched.hashCode() : 0);
        result = result * 37 + gnssAccuracyMeter.hashCode();
        result = result * 37 + wifiAccuracyMeter.hashCode();
        result = result * 37 + cellAccuracyMeter.hashCode();
        result = result * 37 + (allowUseWifiCache != null ? allowUseWifiCache.hashCode() : 0);
        result = result * 37 + (allowUseCellCache != null ? allowUseCellCache.hashCode() : 0);
        result = result * 37 + (allowUseWifiCacheForIndoor != null ? allowUseWifiCacheForIndoor.hashCode() : 0);
        result = result * 37 + (wifiMatchedForIndoor != null ? wifiMatchedForIndoor.hashCode() : 0);
        result = result * 37 + (cachedWifiNumForIndoor != null ? cachedWifiNumForIndoor.hashCode() : 0);
        result = result * 37 + (wifiCacheExpireDayForIndoor != null ? wifiCacheExpireDayForIndoor.hashCode() : 0);
        result = result * 37 + (allowWritePoiCache != null ? allowWritePoiCache.hashCode() : 0);
        result = result * 37 + (allowUploadLocationInfo != null ? allowUploadLocationInfo.hashCode() : 0);
        result = result * 37 + (allowUseWifiCachePercent != null ? allowUseWifiCachePercent.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    /**
     * Lists are checked with isEmpty, not for null, and omitted when empty; gnssAccuracyMeter =
     * [10, 20] alone gives "LocateSetting{gnssAccuracyMeter=[10, 20]}".
     */
    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (cachedWifiNum != null) builder.append(", cachedWifiNum=").append(cachedWifiNum);
      if (cachedCellNum != null) builder.append(", cachedCellNum=").append(cachedCellNum);
      if (cellCacheExpireDay != null) builder.append(", cellCacheExpireDay=").append(cellCacheExpireDay);
      if (wifiCacheExpireDay != null) builder.append(", wifiCacheExpireDay=").append(wifiCacheExpireDay);
      if (iosWifiCacheExpireMinute != null) builder.append(", iosWifiCacheExpireMinute=").append(iosWifiCacheExpireMinute);
      if (wifiMatched != null) builder.append(", wifiMatched=").append(wifiMatched);
      if (!gnssAccuracyMeter.isEmpty()) builder.append(", gnssAccuracyMeter=").append(gnssAccuracyMeter);
      if (!wifiAccuracyMeter.isEmpty()) builder.append(", wifiAccuracyMeter=").append(wifiAccuracyMeter);
      if (!cellAccuracyMeter.isEmpty()) builder.append(", cellAccuracyMeter=").append(cellAccuracyMeter);
      if (allowUseWifiCache != null) builder.append(", allowUseWifiCache=").append(allowUseWifiCache);
      if (allowUseCellCache != null) builder.append(", allowUseCellCache=").append(allowUseCellCache);
      if (allowUseWifiCacheForIndoor != null) builder.append(", allowUseWifiCacheForIndoor=").append(allowUseWifiCacheForIndoor);
      if (wifiMatchedForIndoor != null) builder.append(", wifiMatchedForIndoor=").append(wifiMatchedForIndoor);
      if (cachedWifiNumForIndoor != null) builder.append(", cachedWifiNumForIndoor=").append(cachedWifiNumForIndoor);
      if (wifiCacheExpireDayForIndoor != null) builder.append(", wifiCacheExpireDayForIndoor=").append(wifiCacheExpireDayForIndoor);
      if (allowWritePoiCache != null) builder.append(", allowWritePoiCache=").append(allowWritePoiCache);
      if (allowUploadLocationInfo != null) builder.append(", allowUploadLocationInfo=").append(allowUploadLocationInfo);
      if (allowUseWifiCachePercent != null) builder.append(", allowUseWifiCachePercent=").append(allowUseWifiCachePercent);
      return builder.replace(0, 2, "LocateSetting{").append('}').toString();
    }

    /**
     * Staging object; decode appends to its list fields in place as repeated tags arrive.
     */
    public static final class Builder extends Message.Builder<LocateSetting, Builder> {
      public Long cachedWifiNum;

      public Long cachedCellNum;

      public Long cellCacheExpireDay;

      public Long wifiCacheExpireDay;

      public Long iosWifiCacheExpireMinute;

      public Double wifiMatched;

      /**
       * Public and mutable: decode adds to it directly, and a caller may replace it through the
       * setter.
       */
      public List<Long> gnssAccuracyMeter;

      public List<Long> wifiAccuracyMeter;

      public List<Long> cellAccuracyMeter;

      public String allowUseWifiCache;

      public String allowUseCellCache;

      public String allowUseWifiCacheForIndoor;

      public Double wifiMatchedForIndoor;

      public Long cachedWifiNumForIndoor;

      public Long wifiCacheExpireDayForIndoor;

      public String allowWritePoiCache;

      public String allowUploadLocationInfo;

      public Long allowUseWifiCachePercent;

      /**
       * Starts the three lists as empty mutable lists, so decode can add to them without a null
       * check and build always receives a list.
       */
      public Builder() {
        gnssAccuracyMeter = Internal.newMutableList();
        wifiAccuracyMeter = Internal.newMutableList();
        cellAccuracyMeter = Internal.newMutableList();
      }

      public Builder cachedWifiNum(Long cachedWifiNum) {
        this.cachedWifiNum = cachedWifiNum;
        return this;
      }

      public Builder cachedCellNum(Long cachedCellNum) {
        this.cachedCellNum = cachedCellNum;
        return this;
      }

      public Builder cellCacheExpireDay(Long cellCacheExpireDay) {
        this.cellCacheExpireDay = cellCacheExpireDay;
        return this;
      }

      public Builder wifiCacheExpireDay(Long wifiCacheExpireDay) {
        this.wifiCacheExpireDay = wifiCacheExpireDay;
        return this;
      }

      public Builder iosWifiCacheExpireMinute(Long iosWifiCacheExpireMinute) {
        this.iosWifiCacheExpireMinute = iosWifiCacheExpireMinute;
        return this;
      }

      public Builder wifiMatched(Double wifiMatched) {
        this.wifiMatched = wifiMatched;
        return this;
      }

      /**
       * Rejects any null element up front; the caller's list itself is stored, so edits to it
       * before build still take effect, and build then copies it.
       */
      public Builder gnssAccuracyMeter(List<Long> gnssAccuracyMeter) {
        Internal.checkElementsNotNull(gnssAccuracyMeter);
        this.gnssAccuracyMeter = gnssAccuracyMeter;
        return this;
      }

      /**
       * Same rules as gnssAccuracyMeter: null elements are rejected and the list is copied only at
       * build.
       */
      public Builder wifiAccuracyMeter(List<Long> wifiAccuracyMeter) {
        Internal.checkElementsNotNull(wifiAccuracyMeter);
        this.wifiAccuracyMeter = wifiAccuracyMeter;
        return this;
      }

      /**
       * Same rules as gnssAccuracyMeter: null elements are rejected and the list is copied only at
       * build.
       */
      public Builder cellAccuracyMeter(List<Long> cellAccuracyMeter) {
        Internal.checkElementsNotNull(cellAccuracyMeter);
        this.cellAccuracyMeter = cellAccuracyMeter;
        return this;
      }

      public Builder allowUseWifiCache(String allowUseWifiCache) {
        this.allowUseWifiCache = allowUseWifiCache;
        return this;
      }

      public Builder allowUseCellCache(String allowUseCellCache) {
        this.allowUseCellCache = allowUseCellCache;
        return this;
      }

      public Builder allowUseWifiCacheForIndoor(String allowUseWifiCacheForIndoor) {
        this.allowUseWifiCacheForIndoor = allowUseWifiCacheForIndoor;
        return this;
      }

      public Builder wifiMatchedForIndoor(Double wifiMatchedForIndoor) {
        this.wifiMatchedForIndoor = wifiMatchedForIndoor;
        return this;
      }

      public Builder cachedWifiNumForIndoor(Long cachedWifiNumForIndoor) {
        this.cachedWifiNumForIndoor = cachedWifiNumForIndoor;
        return this;
      }

      public Builder wifiCacheExpireDayForIndoor(Long wifiCacheExpireDayForIndoor) {
        this.wifiCacheExpireDayForIndoor = wifiCacheExpireDayForIndoor;
        return this;
      }

      public Builder allowWritePoiCache(String allowWritePoiCache) {
        this.allowWritePoiCache = allowWritePoiCache;
        return this;
      }

      public Builder allowUploadLocationInfo(String allowUploadLocationInfo) {
        this.allowUploadLocationInfo = allowUploadLocationInfo;
        return this;
      }

      public Builder allowUseWifiCachePercent(Long allowUseWifiCachePercent) {
        this.allowUseWifiCachePercent = allowUseWifiCachePercent;
        return this;
      }

      /**
       * Passes all eighteen staged values and the collected unknown bytes; the constructor takes
       * immutable copies of the lists.
       */
      @Override
      public LocateSetting build() {
        return new LocateSetting(cachedWifiNum, cachedCellNum, cellCacheExpireDay, wifiCacheExpireDay, iosWifiCacheExpireMinute, wifiMatched, gnssAccuracyMeter, wifiAccuracyMeter, cellAccuracyMeter, allowUseWifiCache, allowUseCellCache, allowUseWifiCacheForIndoor, wifiMatchedForIndoor, cachedWifiNumForIndoor, wifiCacheExpireDayForIndoor, allowWritePoiCache, allowUploadLocationInfo, allowUseWifiCachePercent, super.buildUnknownFields());
      }
    }

    /**
     * Adapter for the tag 1 sub-message of Settings.
     */
    public static final class ProtoAdapter_LocateSetting extends ProtoAdapter<LocateSetting> {
      public ProtoAdapter_LocateSetting() {
        super(FieldEncoding.LENGTH_DELIMITED, LocateSetting.class);
      }

      /**
       * Scalars add only when non-null; each repeated list adds a key and varint per element, and
       * 0 when empty. For gnssAccuracyMeter = [10, 200] that part is (1 + 1) + (1 + 2) = 5 bytes;
       * a present allowUseWifiCachePercent = 50 adds 2 + 1 = 3 because tag 100 takes a two-byte
       * key.
       */
      @Override
      public int encodedSize(LocateSetting value) {
        return (value.cachedWifiNum != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.cachedWifiNum) : 0)
            + (value.cachedCellNum != null ? ProtoAdapter.INT64.encodedSizeWithTag(2, value.cachedCellNum) : 0)
            + (value.cellCacheExpireDay != null ? ProtoAdapter.INT64.encodedSizeWithTag(3, value.cellCacheExpireDay) : 0)
            + (value.wifiCacheExpireDay != null ? ProtoAdapter.INT64.encodedSizeWithTag(4, value.wifiCacheExpireDay) : 0)
            + (value.iosWifiCacheExpireMinute != null ? ProtoAdapter.INT64.encodedSizeWithTag(5, value.iosWifiCacheExpireMinute) : 0)
            + (value.wifiMatched != null ? ProtoAdapter.DOUBLE.encodedSizeWithTag(6, value.wifiMatched) : 0)
            + ProtoAdapter.INT64.asRepeated().encodedSizeWithTag(7, value.gnssAccuracyMeter)
            + ProtoAdapter.INT64.asRepeated().encodedSizeWithTag(8, value.wifiAccuracyMeter)
            + ProtoAdapter.INT64.asRepeated().encodedSizeWithTag(9, value.cellAccuracyMeter)
            + (value.allowUseWifiCache != null ? ProtoAdapter.STRING.encodedSizeWithTag(10, value.allowUseWifiCache) : 0)
            + (value.allowUseCellCache != null ? ProtoAdapter.STRING.encodedSizeWithTag(11, value.allowUseCellCache) : 0)
            + (value.allowUseWifiCacheForIndoor != null ? ProtoAdapter.STRING.encodedSizeWithTag(12, value.allowUseWifiCacheForIndoor) : 0)
            + (value.wifiMatchedForIndoor != null ? ProtoAdapter.DOUBLE.encodedSizeWithTag(13, value.wifiMatchedForIndoor) : 0)
            + (value.cachedWifiNumForIndoor != null ? ProtoAdapter.INT64.encodedSizeWithTag(14, value.cachedWifiNumForIndoor) : 0)
            + (value.wifiCacheExpireDayForIndoor != null ? ProtoAdapter.INT64.encodedSizeWithTag(15, value.wifiCacheExpireDayForIndoor) : 0)
            + (value.allowWritePoiCache != null ? ProtoAdapter.STRING.encodedSizeWithTag(16, value.allowWritePoiCache) : 0)
            + (value.allowUploadLocationInfo != null ? ProtoAdapter.STRING.encodedSizeWithTag(17, value.allowUploadLocationInfo) : 0)
            + (value.allowUseWifiCachePercent != null ? ProtoAdapter.INT64.encodedSizeWithTag(100, value.allowUseWifiCachePercent) : 0)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, LocateSetting value) throws IOException {
        // Writes the scalar tags in ascending order, skipping nulls, with the lists placed between
        // tags 6 and 10.
        if (value.cachedWifiNum != null) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.cachedWifiNum);
        if (value.cachedCellNum != null) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.cachedCellNum);
        if (value.cellCacheExpireDay != null) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.cellCacheExpireDay);
        if (value.wifiCacheExpireDay != null) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.wifiCacheExpireDay);
        if (value.iosWifiCacheExpireMinute != null) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.iosWifiCacheExpireMinute);
        if (value.wifiMatched != null) ProtoAdapter.DOUBLE.encodeWithTag(writer, 6, value.wifiMatched);
        // Each element is written with tag 7 as a separate entry rather than packed into one
        // length-delimited block.
        ProtoAdapter.INT64.asRepeated().encodeWithTag(writer, 7, value.gnssAccuracyMeter);
        ProtoAdapter.INT64.asRepeated().encodeWithTag(writer, 8, value.wifiAccuracyMeter);
        ProtoAdapter.INT64.asRepeated().encodeWithTag(writer, 9, value.cellAccuracyMeter);
        if (value.allowUseWifiCache != null) ProtoAdapter.STRING.encodeWithTag(writer, 10, value.allowUseWifiCache);
        if (value.allowUseCellCache != null) ProtoAdapter.STRING.encodeWithTag(writer, 11, value.allowUseCellCache);
        if (value.allowUseWifiCacheForIndoor != null) ProtoAdapter.STRING.encodeWithTag(writer, 12, value.allowUseWifiCacheForIndoor);
        if (value.wifiMatchedForIndoor != null) ProtoAdapter.DOUBLE.encodeWithTag(writer, 13, value.wifiMatchedForIndoor);
        if (value.cachedWifiNumForIndoor != null) ProtoAdapter.INT64.encodeWithTag(writer, 14, value.cachedWifiNumForIndoor);
        if (value.wifiCacheExpireDayForIndoor != null) ProtoAdapter.INT64.encodeWithTag(writer, 15, value.wifiCacheExpireDayForIndoor);
        if (value.allowWritePoiCache != null) ProtoAdapter.STRING.encodeWithTag(writer, 16, value.allowWritePoiCache);
        if (value.allowUploadLocationInfo != null) ProtoAdapter.STRING.encodeWithTag(writer, 17, value.allowUploadLocationInfo);
        // Tag 100 is written after tag 17, keeping ascending order, and unknown bytes follow it.
        if (value.allowUseWifiCachePercent != null) ProtoAdapter.INT64.encodeWithTag(writer, 100, value.allowUseWifiCachePercent);
        writer.writeBytes(value.unknownFields());
      }

      /**
       * Scalar tags overwrite, so the last occurrence wins, while list tags append, so every
       * occurrence is kept in arrival order.
       */
      @Override
      public LocateSetting decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.cachedWifiNum(ProtoAdapter.INT64.decode(reader)); break;
            case 2: builder.cachedCellNum(ProtoAdapter.INT64.decode(reader)); break;
            case 3: builder.cellCacheExpireDay(ProtoAdapter.INT64.decode(reader)); break;
            case 4: builder.wifiCacheExpireDay(ProtoAdapter.INT64.decode(reader)); break;
            case 5: builder.iosWifiCacheExpireMinute(ProtoAdapter.INT64.decode(reader)); break;
            case 6: builder.wifiMatched(ProtoAdapter.DOUBLE.decode(reader)); break;
            // Each tag 7 entry adds one element to the builder's list created in the Builder
            // constructor.
            case 7: builder.gnssAccuracyMeter.add(ProtoAdapter.INT64.decode(reader)); break;
            case 8: builder.wifiAccuracyMeter.add(ProtoAdapter.INT64.decode(reader)); break;
            case 9: builder.cellAccuracyMeter.add(ProtoAdapter.INT64.decode(reader)); break;
            case 10: builder.allowUseWifiCache(ProtoAdapter.STRING.decode(reader)); break;
            case 11: builder.allowUseCellCache(ProtoAdapter.STRING.decode(reader)); break;
            case 12: builder.allowUseWifiCacheForIndoor(ProtoAdapter.STRING.decode(reader)); break;
            case 13: builder.wifiMatchedForIndoor(ProtoAdapter.DOUBLE.decode(reader)); break;
            case 14: builder.cachedWifiNumForIndoor(ProtoAdapter.INT64.decode(reader)); break;
            case 15: builder.wifiCacheExpireDayForIndoor(ProtoAdapter.INT64.decode(reader)); break;
            case 16: builder.allowWritePoiCache(ProtoAdapter.STRING.decode(reader)); break;
            case 17: builder.allowUploadLocationInfo(ProtoAdapter.STRING.decode(reader)); break;
            // Tag 100 gets its own case; any tag from 18 to 99 falls through to the unknown-field
            // branch.
            case 100: builder.allowUseWifiCachePercent(ProtoAdapter.INT64.decode(reader)); break;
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

      /**
       * Keeps every known value, lists included, and drops unknown bytes.
       */
      @Override
      public LocateSetting redact(LocateSetting value) {
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * One BOOL and one INT64; its adapter is referenced from Settings field tag 6.
   */
  public static final class SDKStatusReportSetting extends Message<SDKStatusReportSetting, SDKStatusReportSetting.Builder> {
    public static final ProtoAdapter<SDKStatusReportSetting> ADAPTER = new ProtoAdapter_SDKStatusReportSetting();

    /**
     * Absent tag 1 decodes to null, not false; code reading the message must tell the two apart or
     * apply this value itself.
     */
    public static final Boolean DEFAULT_ENABLED = false;

    public static final Long DEFAULT_REPORTINTERVALHOUR = 0L;

    public static final long serialVersionUID = 0L;

    /**
     * BOOL is written as a one-byte varint, so enabled takes 2 bytes with its key whether true or
     * false.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean enabled;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long reportIntervalHour;

    /**
     * Convenience form with no retained unknown fields.
     */
    public SDKStatusReportSetting(Boolean enabled, Long reportIntervalHour) {
      this(enabled, reportIntervalHour, ByteString.EMPTY);
    }

    /**
     * Canonical constructor; enabled may be null, true or false, and each encodes differently.
     */
    public SDKStatusReportSetting(Boolean enabled, Long reportIntervalHour, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.enabled = enabled;
      this.reportIntervalHour = reportIntervalHour;
    }

    /**
     * Copies both values and the unknown bytes into a fresh Builder.
     */
    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.enabled = enabled;
      builder.reportIntervalHour = reportIntervalHour;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    /**
     * null and false are distinct values here, so a message with enabled = false differs from one
     * with enabled unset.
     */
    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof SDKStatusReportSetting)) return false;
      SDKStatusReportSetting o = (SDKStatusReportSetting) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(enabled, o.enabled)
          && Internal.equals(reportIntervalHour, o.reportIntervalHour);
    }

    /**
     * Boolean.hashCode gives fixed values for true and false, and null adds 0, so null and false
     * hash differently.
     */
    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (enabled != null ? enabled.hashCode() : 0);
        result = result * 37 + (reportIntervalHour != null ? reportIntervalHour.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    /**
     * enabled = false still prints, as "SDKStatusReportSetting{enabled=false}", because only null
     * is omitted.
     */
    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (enabled != null) builder.append(", enabled=").append(enabled);
      if (reportIntervalHour != null) builder.append(", reportIntervalHour=").append(reportIntervalHour);
      return builder.replace(0, 2, "SDKStatusReportSetting{").append('}').toString();
    }

    /**
     * Staging object whose two fields start null.
     */
    public static final class Builder extends Message.Builder<SDKStatusReportSetting, Builder> {
      public Boolean enabled;

      public Long reportIntervalHour;

      public Builder() {
      }

      public Builder enabled(Boolean enabled) {
        this.enabled = enabled;
        return this;
      }

      public Builder reportIntervalHour(Long reportIntervalHour) {
        this.reportIntervalHour = reportIntervalHour;
        return this;
      }

      /**
       * Bundles the staged values with the collected unknown bytes.
       */
      @Override
      public SDKStatusReportSetting build() {
        return new SDKStatusReportSetting(enabled, reportIntervalHour, super.buildUnknownFields());
      }
    }

    /**
     * Adapter for the tag 6 sub-message of Settings.
     */
    public static final class ProtoAdapter_SDKStatusReportSetting extends ProtoAdapter<SDKStatusReportSetting> {
      public ProtoAdapter_SDKStatusReportSetting() {
        super(FieldEncoding.LENGTH_DELIMITED, SDKStatusReportSetting.class);
      }

      /**
       * enabled = false costs 2 bytes and reportIntervalHour = 24 another 2, for 4 bytes plus
       * unknown bytes; false is written, not skipped, since only null is left out.
       */
      @Override
      public int encodedSize(SDKStatusReportSetting value) {
        return (value.enabled != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, value.enabled) : 0)
            + (value.reportIntervalHour != null ? ProtoAdapter.INT64.encodedSizeWithTag(2, value.reportIntervalHour) : 0)
            + value.unknownFields().size();
      }

      /**
       * Writes tag 1 then tag 2, then unknown bytes.
       */
      @Override
      public void encode(ProtoWriter writer, SDKStatusReportSetting value) throws IOException {
        if (value.enabled != null) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.enabled);
        if (value.reportIntervalHour != null) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.reportIntervalHour);
        writer.writeBytes(value.unknownFields());
      }

      /**
       * Tags 1 and 2 fill the builder; a repeated tag overwrites the earlier value.
       */
      @Override
      public SDKStatusReportSetting decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.enabled(ProtoAdapter.BOOL.decode(reader)); break;
            case 2: builder.reportIntervalHour(ProtoAdapter.INT64.decode(reader)); break;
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

      /**
       * Keeps both values and drops unknown bytes.
       */
      @Override
      public SDKStatusReportSetting redact(SDKStatusReportSetting value) {
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Two INT64 values and two BOOL flags; its adapter is referenced from Settings field tag 7.
   */
  public static final class ErrCacheReportSetting extends Message<ErrCacheReportSetting, ErrCacheReportSetting.Builder> {
    public static final ProtoAdapter<ErrCacheReportSetting> ADAPTER = new ProtoAdapter_ErrCacheReportSetting();

    public static final Long DEFAULT_REPORTINTERVALHOUR = 0L;

    public static final Long DEFAULT_MAXNUM = 0L;

    /**
     * Absent tags 3 and 4 decode to null, not to these false defaults.
     */
    public static final Boolean DEFAULT_ENABLEERRORREPORT = false;

    public static final Boolean DEFAULT_ENABLECACHEREPORT = false;

    public static final long serialVersionUID = 0L;

    /**
     * Tag 1, varint-encoded INT64.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long reportIntervalHour;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long maxNum;

    /**
     * Tag 3, a BOOL flag costing 2 bytes with its key when set to either value.
     */
    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean enableErrorReport;

    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean enableCacheReport;

    /**
     * Convenience form with no retained unknown fields.
     */
    public ErrCacheReportSetting(Long reportIntervalHour, Long maxNum, Boolean enableErrorReport,
        Boolean enableCacheReport) {
      this(reportIntervalHour, maxNum, enableErrorReport, enableCacheReport, ByteString.EMPTY);
    }

    /**
     * Canonical constructor; all four values may be null, meaning that tag is absent.
     */
    public ErrCacheReportSetting(Long reportIntervalHour, Long maxNum, Boolean enableErrorReport,
        Boolean enableCacheReport, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.reportIntervalHour = reportIntervalHour;
      this.maxNum = maxNum;
      this.enableErrorReport = enableErrorReport;
      this.enableCacheReport = enableCacheReport;
    }

    /**
     * Copies the four values and the unknown bytes into a fresh Builder.
     */
    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.reportIntervalHour = reportIntervalHour;
      builder.maxNum = maxNum;
      builder.enableErrorReport = enableErrorReport;
      builder.enableCacheReport = enableCacheReport;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    /**
     * Equal only if unknown bytes and all four values match, with null matching null and null
     * differing from false.
     */
    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ErrCacheReportSetting)) return false;
      ErrCacheReportSetting o = (ErrCacheReportSetting) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(reportIntervalHour, o.reportIntervalHour)
          && Internal.equals(maxNum, o.maxNum)
          && Internal.equals(enableErrorReport, o.enableErrorReport)
          && Internal.equals(enableCacheReport, o.enableCacheReport);
    }

    /**
     * Combines the four field hashes in tag order on top of the unknown-field hash, caching the
     * result unless it is 0.
     */
    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (reportIntervalHour != null ? reportIntervalHour.hashCode() : 0);
        result = result * 37 + (maxNum != null ? maxNum.hashCode() : 0);
        result = result * 37 + (enableErrorReport != null ? enableErrorReport.hashCode() : 0);
        result = result * 37 + (enableCacheReport != null ? enableCacheReport.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    /**
     * Present values only; enableCacheReport = true alone gives
     * "ErrCacheReportSetting{enableCacheReport=true}".
     */
    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (reportIntervalHour != null) builder.append(", reportIntervalHour=").append(reportIntervalHour);
      if (maxNum != null) builder.append(", maxNum=").append(maxNum);
      if (enableErrorReport != null) builder.append(", enableErrorReport=").append(enableErrorReport);
      if (enableCacheReport != null) builder.append(", enableCacheReport=").append(enableCacheReport);
      return builder.replace(0, 2, "ErrCacheReportSetting{").append('}').toString();
    }

    /**
     * Staging object whose four fields start null.
     */
    public static final class Builder extends Message.Builder<ErrCacheReportSetting, Builder> {
      public Long reportIntervalHour;

      public Long maxNum;

      public Boolean enableErrorReport;

      public Boolean enableCacheReport;

      public Builder() {
      }

      public Builder reportIntervalHour(Long reportIntervalHour) {
        this.reportIntervalHour = reportIntervalHour;
        return this;
      }

      public Builder maxNum(Long maxNum) {
        this.maxNum = maxNum;
        return this;
      }

      public Builder enableErrorReport(Boolean enableErrorReport) {
        this.enableErrorReport = enableErrorReport;
        return this;
      }

      public Builder enableCacheReport(Boolean enableCacheReport) {
        this.enableCacheReport = enableCacheReport;
        return this;
      }

      /**
       * Bundles the four staged values with the collected unknown bytes.
       */
      @Override
      public ErrCacheReportSetting build() {
        return new ErrCacheReportSetting(reportIntervalHour, maxNum, enableErrorReport, enableCacheReport, super.buildUnknownFields());
      }
    }

    /**
     * Adapter for the tag 7 sub-message of Settings.
     */
    public static final class ProtoAdapter_ErrCacheReportSetting extends ProtoAdapter<ErrCacheReportSetting> {
      public ProtoAdapter_ErrCacheReportSetting() {
        super(FieldEncoding.LENGTH_DELIMITED, ErrCacheReportSetting.class);
      }

      /**
       * reportIntervalHour = 6, maxNum = 1000, and both flags set cost 2 + 3 + 2 + 2 = 9 bytes,
       * since 1000 needs two varint bytes.
       */
      @Override
      public int encodedSize(ErrCacheReportSetting value) {
        return (value.reportIntervalHour != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.reportIntervalHour) : 0)
            + (value.maxNum != null ? ProtoAdapter.INT64.encodedSizeWithTag(2, value.maxNum) : 0)
            + (value.enableErrorReport != null ? ProtoAdapter.BOOL.encodedSizeWithTag(3, value.enableErrorReport) : 0)
            + (value.enableCacheReport != null ? ProtoAdapter.BOOL.encodedSizeWithTag(4, value.enableCacheReport) : 0)
            + value.unknownFields().size();
      }

      /**
       * Writes the INT64 tags 1 and 2, then the BOOL tags 3 and 4, then unknown bytes.
       */
      @Override
      public void encode(ProtoWriter writer, ErrCacheReportSetting value) throws IOException {
        if (value.reportIntervalHour != null) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.reportIntervalHour);
        if (value.maxNum != null) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.maxNum);
        if (value.enableErrorReport != null) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.enableErrorReport);
        if (value.enableCacheReport != null) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.enableCacheReport);
        writer.writeBytes(value.unknownFields());
      }

      /**
       * Each tag is read with the adapter matching its annotation; unknown tags are kept for
       * re-encoding.
       */
      @Override
      public ErrCacheReportSetting decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.reportIntervalHour(ProtoAdapter.INT64.decode(reader)); break;
            case 2: builder.maxNum(ProtoAdapter.INT64.decode(reader)); break;
            case 3: builder.enableErrorReport(ProtoAdapter.BOOL.decode(reader)); break;
            case 4: builder.enableCacheReport(ProtoAdapter.BOOL.decode(reader)); break;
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

      /**
       * Keeps all four values and drops unknown bytes.
       */
      @Override
      public ErrCacheReportSetting redact(ErrCacheReportSetting value) {
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }
}

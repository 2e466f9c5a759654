/*
 * Defines the protobuf request message that carries a device ID, a list of permission entries,
 * three counters, device and SDK descriptors and a timestamp, together with its Wire builder and
 * binary adapter. A message comes from one of two paths: Builder.build() passes the fields and any
 * gathered unknown fields to the full constructor, or the adapter's decode fills a fresh Builder
 * tag by tag and then builds it. Messages cannot be changed once built; to modify one, call
 * newBuilder, edit the builder and build again. The adapter's encode and encodedSize visit the
 * same fields in ascending tag order, then the unknown bytes, so they must change together. Wire
 * uses the computed size as the length prefix when this message is nested.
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
 * SDK通用数据统计接口请求参数
 */
public final class SDKStatusReq extends Message<SDKStatusReq, SDKStatusReq.Builder> {
  /**
   * Single codec instance that every constructor passes to the base class, and through which all
   * encoding and decoding of this type goes.
   */
  public static final ProtoAdapter<SDKStatusReq> ADAPTER = new ProtoAdapter_SDKStatusReq();

  public static final long serialVersionUID = 0L;

  /**
   * Zero value for field 3, and the next three constants do the same for their fields; the
   * constructors never substitute them, so a counter or timestamp that was never set stays null
   * rather than 0.
   */
  public static final Long DEFAULT_OFFLINELOCATECOUNT = 0L;

  public static final Long DEFAULT_WIFICACHEHITCOUNT = 0L;

  public static final Long DEFAULT_CELLCACHEHITCOUNT = 0L;

  public static final Long DEFAULT_TIMESTAMP = 0L;

  /**
   * 设备ID
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String did;

  /**
   * 离线定位次数
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long offlineLocateCount;

  /**
   * wifi缓存命中次数
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long wifiCacheHitCount;

  /**
   * cellID缓存命中次数
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long cellCacheHitCount;

  /**
   * 设备平台
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String platForm;

  /**
   * 设备型号
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String deviceModel;

  /**
   * 设备操作系统版本
   */
  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String OSVersion;

  /**
   * SDK版本号
   */
  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String SDKVersion;

  /**
   * 当前时间
   */
  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long timestamp;

  /**
   * SDK接入的权限信息
   */
  @WireField(
      tag = 2,
      adapter = "com.bytedance.location.sdk.data.net.entity.pb.SDKPermission#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<SDKPermission> SDKPermissions;

  /**
   * Convenience constructor for a message with no unknown fields; it delegates with
   * ByteString.EMPTY, so equality and encoding see nothing extra.
   */
  public SDKStatusReq(String did, List<SDKPermission> SDKPermissions,
                      Long offlineLocateCount, Long wifiCacheHitCount, Long cellCacheHitCount,
                      String platForm, String deviceModel, String OSVersion, String SDKVersion,
                      Long timestamp) {
    this(did, SDKPermissions, offlineLocateCount, wifiCacheHitCount, cellCacheHitCount, platForm, deviceModel, OSVersion, SDKVersion, timestamp, ByteString.EMPTY);
  }

  /**
   * Full constructor used by Builder.build(); parameters follow tag order 1 to 10 rather than
   * field declaration order, which is why SDKPermissions comes second. Scalar fields may be null,
   * meaning absent on the wire.
   */
  public SDKStatusReq(String did, List<SDKPermission> SDKPermissions,
                      Long offlineLocateCount, Long wifiCacheHitCount, Long cellCacheHitCount,
                      String platForm, String deviceModel, String OSVersion, String SDKVersion,
                      Long timestamp, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.did = did;
    this.SDKPermissions = Internal.immutableCopyOf("SDKPermissions", SDKPermissions);
    this.offlineLocateCount = offlineLocateCount;
    this.wifiCacheHitCount = wifiCacheHitCount;
    this.cellCacheHitCount = cellCacheHitCount;
    this.platForm = platForm;
    this.deviceModel = deviceModel;
    this.OSVersion = OSVersion;
    this.SDKVersion = SDKVersion;
    this.timestamp = timestamp;
  }

  /**
   * Transfers every field to a new Builder, passing the list through Internal.copyOf instead of
   * sharing the field directly, and carries unknown fields over so a rebuilt message encodes them
   * again.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.did = did;
    builder.SDKPermissions = Internal.copyOf("SDKPermissions", SDKPermissions);
    builder.offlineLocateCount = offlineLocateCount;
    builder.wifiCacheHitCount = wifiCacheHitCount;
    builder.cellCacheHitCount = cellCacheHitCount;
    builder.platForm = platForm;
    builder.deviceModel = deviceModel;
    builder.OSVersion = OSVersion;
    builder.SDKVersion = SDKVersion;
    builder.timestamp = timestamp;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SDKStatusReq)) return false;
    SDKStatusReq o = (SDKStatusReq) other;
    // Unknown fields are compared first, so two requests with identical known fields but different
    // unrecognized bytes are not equal; Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(did, o.did)
        && SDKPermissions.equals(o.SDKPermissions)
        && Internal.equals(offlineLocateCount, o.offlineLocateCount)
        && Internal.equals(wifiCacheHitCount, o.wifiCacheHitCount)
        && Internal.equals(cellCacheHitCount, o.cellCacheHitCount)
        && Internal.equals(platForm, o.platForm)
        && Internal.equals(deviceModel, o.deviceModel)
        && Internal.equals(OSVersion, o.OSVersion)
        && Internal.equals(SDKVersion, o.SDKVersion)
        && Internal.equals(timestamp, o.timestamp);
  }

  @Override
  public int hashCode() {
    // Reuses the hash cached in the base class's hashCode field, where 0 means not yet computed,
    // so a hash that really is 0 is recomputed on every call. Each step multiplies by 37 and adds
    // the next field's hash, or 0 for a null field, covering the same fields as equals.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (did != null ? did.hashCode() : 0);
      result = result * 37 + SDKPermissions.hashCode();
      result = result * 37 + (offlineLocateCount != null ? offlineLocateCount.hashCode() : 0);
      result = result * 37 + (wifiCacheHitCount != null ? wifiCacheHitCount.hashCode() : 0);
      result = result * 37 + (cellCacheHitCount != null ? cellCacheHitCount.hashCode() : 0);
      result = result * 37 + (platForm != null ? platForm.hashCode() : 0);
      result = result * 37 + (deviceModel != null ? deviceModel.hashCode() : 0);
      result = result * 37 + (OSVersion != null ? OSVersion.hashCode() : 0);
      result = result * 37 + (SDKVersion != null ? SDKVersion.hashCode() : 0);
      result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (did != null) builder.append(", did=").append(did);
    if (!SDKPermissions.isEmpty()) builder.append(", SDKPermissions=").append(SDKPermissions);
    if (offlineLocateCount != null) builder.append(", offlineLocateCount=").append(offlineLocateCount);
    if (wifiCacheHitCount != null) builder.append(", wifiCacheHitCount=").append(wifiCacheHitCount);
    if (cellCacheHitCount != null) builder.append(", cellCacheHitCount=").append(cellCacheHitCount);
    if (platForm != null) builder.append(", platForm=").append(platForm);
    if (deviceModel != null) builder.append(", deviceModel=").append(deviceModel);
    if (OSVersion != null) builder.append(", OSVersion=").append(OSVersion);
    if (SDKVersion != null) builder.append(", SDKVersion=").append(SDKVersion);
    if (timestamp != null) builder.append(", timestamp=").append(timestamp);
    // Every part is appended with a leading ", ", and replace(0, 2, ...) swaps the first separator
    // for the class name: with only did "x" set, ", did=x" becomes "SDKStatusReq{did=x}". With
    // nothing set, the empty buffer yields "SDKStatusReq{}".
    return builder.replace(0, 2, "SDKStatusReq{").append('}').toString();
  }

  /**
   * Mutable collector for the message fields; they can be set directly or through the chained
   * setters. Each build() call constructs a new message from the current values.
   */
  public static final class Builder extends Message.Builder<SDKStatusReq, Builder> {
    public String did;

    public List<SDKPermission> SDKPermissions;

    public Long offlineLocateCount;

    public Long wifiCacheHitCount;

    public Long cellCacheHitCount;

    public String platForm;

    public String deviceModel;

    public String OSVersion;

    public String SDKVersion;

    public Long timestamp;

    /**
     * Starts with an empty mutable list, so decode can append each repeated tag 2 entry with add()
     * without first calling the list setter.
     */
    public Builder() {
      SDKPermissions = Internal.newMutableList();
    }

    /**
     * 设备ID
     */
    public Builder did(String did) {
      this.did = did;
      return this;
    }

    /**
     * SDK接入的权限信息
     */
    public Builder SDKPermissions(List<SDKPermission> SDKPermissions) {
      // Fails on a list that holds a null element, then keeps the given list by reference, so
      // later changes the caller makes to it are still seen by this builder.
      Internal.checkElementsNotNull(SDKPermissions);
      this.SDKPermissions = SDKPermissions;
      return this;
    }

    /**
     * 离线定位次数
     */
    public Builder offlineLocateCount(Long offlineLocateCount) {
      this.offlineLocateCount = offlineLocateCount;
      return this;
    }

    /**
     * wifi缓存命中次数
     */
    public Builder wifiCacheHitCount(Long wifiCacheHitCount) {
      this.wifiCacheHitCount = wifiCacheHitCount;
      return this;
    }

    /**
     * cellID缓存命中次数
     */
    public Builder cellCacheHitCount(Long cellCacheHitCount) {
      this.cellCacheHitCount = cellCacheHitCount;
      return this;
    }

    /**
     * 设备平台
     */
    public Builder platForm(String platForm) {
      this.platForm = platForm;
      return this;
    }

    /**
     * 设备型号
     */
    public Builder deviceModel(String deviceModel) {
      this.deviceModel = deviceModel;
      return this;
    }

    /**
     * 设备操作系统版本
     */
    public Builder OSVersion(String OSVersion) {
      this.OSVersion = OSVersion;
      return this;
    }

    /**
     * SDK版本号
     */
    public Builder SDKVersion(String SDKVersion) {
      this.SDKVersion = SDKVersion;
      return this;
    }

    /**
     * 当前时间
     */
    public Builder timestamp(Long timestamp) {
      this.timestamp = timestamp;
      return this;
    }

    @Override
    public SDKStatusReq build() {
      // Attaches the unknown fields gathered during decode or through addUnknownFields, so build()
      // keeps them in the new message.
      return new SDKStatusReq(did, SDKPermissions, offlineLocateCount, wifiCacheHitCount, cellCacheHitCount, platForm, deviceModel, OSVersion, SDKVersion, timestamp, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_SDKStatusReq extends ProtoAdapter<SDKStatusReq> {
    public ProtoAdapter_SDKStatusReq() {
      // LENGTH_DELIMITED means that, as a field of another message, this one is written as a
      // length prefix followed by its encoded bytes.
      super(FieldEncoding.LENGTH_DELIMITED, SDKStatusReq.class);
    }

    /**
     * Sums the size of each present field, tag key included. A null field adds 0, and the list
     * adds one tagged entry per element, so an empty list adds 0. For example, did "abc" costs one
     * key byte, one length byte and three UTF-8 bytes, 5 in all. The result must match exactly
     * what encode writes.
     */
    @Override
    public int encodedSize(SDKStatusReq value) {
      return (value.did != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.did) : 0)
          + SDKPermission.ADAPTER.asRepeated().encodedSizeWithTag(2, value.SDKPermissions)
          + (value.offlineLocateCount != null ? ProtoAdapter.INT64.encodedSizeWithTag(3, value.offlineLocateCount) : 0)
          + (value.wifiCacheHitCount != null ? ProtoAdapter.INT64.encodedSizeWithTag(4, value.wifiCacheHitCount) : 0)
          + (value.cellCacheHitCount != null ? ProtoAdapter.INT64.encodedSizeWithTag(5, value.cellCacheHitCount) : 0)
          + (value.platForm != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.platForm) : 0)
          + (value.deviceModel != null ? ProtoAdapter.STRING.encodedSizeWithTag(7, value.deviceModel) : 0)
          + (value.OSVersion != null ? ProtoAdapter.STRING.encodedSizeWithTag(8, value.OSVersion) : 0)
          + (value.SDKVersion != null ? ProtoAdapter.STRING.encodedSizeWithTag(9, value.SDKVersion) : 0)
          + (value.timestamp != null ? ProtoAdapter.INT64.encodedSizeWithTag(10, value.timestamp) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SDKStatusReq value) throws IOException {
      if (value.did != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.did);
      // Has no null check: each list element is written as its own field 2 entry, and an empty
      // list writes nothing.
      SDKPermission.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.SDKPermissions);
      if (value.offlineLocateCount != null) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.offlineLocateCount);
      if (value.wifiCacheHitCount != null) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.wifiCacheHitCount);
      if (value.cellCacheHitCount != null) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.cellCacheHitCount);
      if (value.platForm != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.platForm);
      if (value.deviceModel != null) ProtoAdapter.STRING.encodeWithTag(writer, 7, value.deviceModel);
      if (value.OSVersion != null) ProtoAdapter.STRING.encodeWithTag(writer, 8, value.OSVersion);
      if (value.SDKVersion != null) ProtoAdapter.STRING.encodeWithTag(writer, 9, value.SDKVersion);
      if (value.timestamp != null) ProtoAdapter.INT64.encodeWithTag(writer, 10, value.timestamp);
      // Writes back the raw bytes of fields this class does not recognize, so a decode and encode
      // round trip keeps them.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SDKStatusReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once the bytes bounded by beginMessage are used up. If a scalar tag
      // appears twice, the last value wins, because each setter overwrites the previous one.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.did(ProtoAdapter.STRING.decode(reader)); break;
          // Each occurrence of tag 2 appends one entry, so the list keeps the order of the entries
          // on the wire.
          case 2: builder.SDKPermissions.add(SDKPermission.ADAPTER.decode(reader)); break;
          case 3: builder.offlineLocateCount(ProtoAdapter.INT64.decode(reader)); break;
          case 4: builder.wifiCacheHitCount(ProtoAdapter.INT64.decode(reader)); break;
          case 5: builder.cellCacheHitCount(ProtoAdapter.INT64.decode(reader)); break;
          case 6: builder.platForm(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.deviceModel(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.OSVersion(ProtoAdapter.STRING.decode(reader)); break;
          case 9: builder.SDKVersion(ProtoAdapter.STRING.decode(reader)); break;
          case 10: builder.timestamp(ProtoAdapter.INT64.decode(reader)); break;
          // Unrecognized tags are read with the raw adapter for their wire type and kept as
          // unknown fields rather than dropped. They are then written again by encode and counted
          // by equals.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Pairs with the token from beginMessage and closes this message's bounds, so an enclosing
      // reader can continue after it.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public SDKStatusReq redact(SDKStatusReq value) {
      Builder builder = value.newBuilder();
      // Redacts each permission entry through its own adapter and drops the unknown fields; the
      // scalar fields are kept unchanged, because none of them is marked for redaction.
      Internal.redactElements(builder.SDKPermissions, SDKPermission.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

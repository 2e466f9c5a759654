/*
 * DataMiningReq is an immutable Wire protobuf request message that carries a list of DeviceData
 * records plus MCC, SDKVersion, platForm and timestamp values. New instances come from the
 * Builder, and existing ones are changed by copying through newBuilder() and calling build()
 * again. The nested adapter turns a message into protobuf bytes and back, and it keeps
 * unrecognised tags in unknownFields so they survive a decode and re-encode. Every field except
 * the list may be null, and a null field is left out of the encoded output.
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

public final class DataMiningReq extends Message<DataMiningReq, DataMiningReq.Builder> {
  public static final ProtoAdapter<DataMiningReq> ADAPTER = new ProtoAdapter_DataMiningReq();

  public static final long serialVersionUID = 0L;

  /**
   * These defaults are not applied by the constructor or by decode, so an absent MCC or timestamp
   * stays null rather than becoming 0.
   */
  public static final Long DEFAULT_MCC = 0L;

  public static final Long DEFAULT_TIMESTAMP = 0L;

  /**
   * Repeated field 1: each element is written as its own tagged DeviceData entry, and element
   * order is kept on the wire and in equals.
   */
  @WireField(
      tag = 1,
      adapter = "com.bytedance.location.sdk.data.net.entity.pb.DeviceData#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<DeviceData> deviceDatas;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long MCC;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String SDKVersion;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String platForm;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long timestamp;

  public DataMiningReq(List<DeviceData> deviceDatas, Long MCC, String SDKVersion, String platForm,
      Long timestamp) {
    // Uses no unknown fields, so a message built this way encodes only the five declared fields.
    this(deviceDatas, MCC, SDKVersion, platForm, timestamp, ByteString.EMPTY);
  }

  public DataMiningReq(List<DeviceData> deviceDatas, Long MCC, String SDKVersion, String platForm,
      Long timestamp, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Stores an immutable copy under the name "deviceDatas", so later changes to the caller's or
    // builder's list cannot alter this message.
    this.deviceDatas = Internal.immutableCopyOf("deviceDatas", deviceDatas);
    this.MCC = MCC;
    this.SDKVersion = SDKVersion;
    this.platForm = platForm;
    this.timestamp = timestamp;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Gives the builder its own mutable copy, so edits made through the builder never reach this
    // immutable message.
    builder.deviceDatas = Internal.copyOf("deviceDatas", deviceDatas);
    builder.MCC = MCC;
    builder.SDKVersion = SDKVersion;
    builder.platForm = platForm;
    builder.timestamp = timestamp;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DataMiningReq)) return false;
    DataMiningReq o = (DataMiningReq) other;
    // Unknown fields count toward equality, so two messages with the same declared fields but
    // different preserved unknown tags are not equal.
    return unknownFields().equals(o.unknownFields())
        && deviceDatas.equals(o.deviceDatas)
        && Internal.equals(MCC, o.MCC)
        && Internal.equals(SDKVersion, o.SDKVersion)
        && Internal.equals(platForm, o.platForm)
        && Internal.equals(timestamp, o.timestamp);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a real
    // hash of 0 is simply recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each field is folded in with multiplier 37; for example, a hash of 5 so far and a list
      // hash of 2 gives 5 * 37 + 2 = 187.
      result = result * 37 + deviceDatas.hashCode();
      result = result * 37 + (MCC != null ? MCC.hashCode() : 0);
      result = result * 37 + (SDKVersion != null ? SDKVersion.hashCode() : 0);
      result = result * 37 + (platForm != null ? platForm.hashCode() : 0);
      result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!deviceDatas.isEmpty()) builder.append(", deviceDatas=").append(deviceDatas);
    if (MCC != null) builder.append(", MCC=").append(MCC);
    if (SDKVersion != null) builder.append(", SDKVersion=").append(SDKVersion);
    if (platForm != null) builder.append(", platForm=").append(platForm);
    if (timestamp != null) builder.append(", timestamp=").append(timestamp);
    // Every part starts with ", ", so replacing the first two characters inserts the class prefix;
    // with all fields empty the builder is empty and the result is "DataMiningReq{}".
    return builder.replace(0, 2, "DataMiningReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DataMiningReq, Builder> {
    public List<DeviceData> deviceDatas;

    public Long MCC;

    public String SDKVersion;

    public String platForm;

    public Long timestamp;

    public Builder() {
      // The list starts empty and mutable so decode can append elements directly without calling
      // the setter.
      deviceDatas = Internal.newMutableList();
    }

    public Builder deviceDatas(List<DeviceData> deviceDatas) {
      // Rejects null elements but keeps the caller's list itself; build() takes the immutable
      // copy.
      Internal.checkElementsNotNull(deviceDatas);
      this.deviceDatas = deviceDatas;
      return this;
    }

    public Builder MCC(Long MCC) {
      this.MCC = MCC;
      return this;
    }

    public Builder SDKVersion(String SDKVersion) {
      this.SDKVersion = SDKVersion;
      return this;
    }

    public Builder platForm(String platForm) {
      this.platForm = platForm;
      return this;
    }

    public Builder timestamp(Long timestamp) {
      this.timestamp = timestamp;
      return this;
    }

    @Override
    public DataMiningReq build() {
      return new DataMiningReq(deviceDatas, MCC, SDKVersion, platForm, timestamp, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_DataMiningReq extends ProtoAdapter<DataMiningReq> {
    public ProtoAdapter_DataMiningReq() {
      // LENGTH_DELIMITED is used because an embedded message is written as a length prefix
      // followed by its bytes.
      super(FieldEncoding.LENGTH_DELIMITED, DataMiningReq.class);
    }

    @Override
    public int encodedSize(DataMiningReq value) {
      // This must add up to exactly the bytes encode writes, so each null check here has to mirror
      // the one in encode.
      return DeviceData.ADAPTER.asRepeated().encodedSizeWithTag(1, value.deviceDatas)
          + (value.MCC != null ? ProtoAdapter.INT64.encodedSizeWithTag(2, value.MCC) : 0)
          + (value.SDKVersion != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.SDKVersion) : 0)
          + (value.platForm != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.platForm) : 0)
          + (value.timestamp != null ? ProtoAdapter.INT64.encodedSizeWithTag(5, value.timestamp) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DataMiningReq value) throws IOException {
      DeviceData.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.deviceDatas);
      if (value.MCC != null) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.MCC);
      if (value.SDKVersion != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.SDKVersion);
      if (value.platForm != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.platForm);
      if (value.timestamp != null) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.timestamp);
      // Appends the preserved unknown fields unchanged after the known ones, so tags from a newer
      // schema survive a decode and re-encode.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DataMiningReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bounds; a repeated scalar tag overwrites
      // the earlier value, so the last one wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Every occurrence of tag 1 appends one element, so entries split across the stream are
          // collected in order.
          case 1: builder.deviceDatas.add(DeviceData.ADAPTER.decode(reader)); break;
          case 2: builder.MCC(ProtoAdapter.INT64.decode(reader)); break;
          case 3: builder.SDKVersion(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.platForm(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.timestamp(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            // An unrecognised tag is read by its wire encoding and kept, not dropped, so it can be
            // written back out later.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the scope opened by beginMessage; the two calls must pair up, or the reader loses
      // its position for the enclosing message.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public DataMiningReq redact(DataMiningReq value) {
      Builder builder = value.newBuilder();
      // Redaction goes into each nested DeviceData and also drops unknown fields, because their
      // contents cannot be inspected.
      Internal.redactElements(builder.deviceDatas, DeviceData.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

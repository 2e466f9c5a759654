/*
 * ResidentReq is an immutable protobuf message with a did string on tag 1, a repeated list of
 * Resident messages on tag 2 and an int64 timestamp on tag 3. Its adapter writes each Resident
 * through Resident.ADAPTER as one tag-2 record per element. Decoding appends records to the
 * Builder's list in arrival order. The code treats residents as non-null, unlike the scalar
 * fields. Unknown tags are retained and re-encoded, and redact() redacts every Resident and drops
 * unknown fields.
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

@SuppressWarnings("ALL")
public final class ResidentReq extends Message<ResidentReq, ResidentReq.Builder> {
  public static final ProtoAdapter<ResidentReq> ADAPTER = new ProtoAdapter_ResidentReq();

  public static final long serialVersionUID = 0L;

  public static final Long DEFAULT_TIMESTAMP = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String did;

  @WireField(
      tag = 2,
      adapter = "com.bytedance.location.sdk.data.net.entity.pb.Resident#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Resident> residents;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long timestamp;

  public ResidentReq(String did, List<Resident> residents, Long timestamp) {
    this(did, residents, timestamp, ByteString.EMPTY);
  }

  public ResidentReq(String did, List<Resident> residents, Long timestamp, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.did = did;
    // The message stores the list returned by Internal.immutableCopyOf rather than the caller's
    // list; equals, hashCode and toString below call it without a null check.
    this.residents = Internal.immutableCopyOf("residents", residents);
    this.timestamp = timestamp;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.did = did;
    // The builder gets a list from Internal.copyOf instead of the message's own list, so it has a
    // list it can add to, as decode does.
    builder.residents = Internal.copyOf("residents", residents);
    builder.timestamp = timestamp;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ResidentReq)) return false;
    ResidentReq o = (ResidentReq) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(did, o.did)
        && residents.equals(o.residents)
        && Internal.equals(timestamp, o.timestamp);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (did != null ? did.hashCode() : 0);
      // residents contributes its list hash directly, with no null guard unlike did and timestamp.
      result = result * 37 + residents.hashCode();
      result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (did != null) builder.append(", did=").append(did);
    // An empty list is left out like a null scalar, so a request with no residents prints without
    // that entry.
    if (!residents.isEmpty()) builder.append(", residents=").append(residents);
    if (timestamp != null) builder.append(", timestamp=").append(timestamp);
    return builder.replace(0, 2, "ResidentReq{").append('}').toString();
  }

  @SuppressWarnings("NullableProblems")
  public static final class Builder extends Message.Builder<ResidentReq, Builder> {
    public String did;

    public List<Resident> residents;

    public Long timestamp;

    public Builder() {
      // Starts with an empty mutable list, so decode() can add elements directly and build() has a
      // list even when residents() is never called.
      residents = Internal.newMutableList();
    }

    public Builder did(String did) {
      this.did = did;
      return this;
    }

    public Builder residents(List<Resident> residents) {
      // Elements are checked for null, but the list itself is stored by reference, so changes to
      // it before build() still reach the message.
      Internal.checkElementsNotNull(residents);
      this.residents = residents;
      return this;
    }

    public Builder timestamp(Long timestamp) {
      this.timestamp = timestamp;
      return this;
    }

    @Override
    public ResidentReq build() {
      return new ResidentReq(did, residents, timestamp, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_ResidentReq extends ProtoAdapter<ResidentReq> {
    public ProtoAdapter_ResidentReq() {
      super(FieldEncoding.LENGTH_DELIMITED, ResidentReq.class);
    }

    @Override
    public int encodedSize(ResidentReq value) {
      // asRepeated() sizes one tag-2 record per element, so an empty list adds nothing to the
      // total.
      return (value.did != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.did) : 0)
          + Resident.ADAPTER.asRepeated().encodedSizeWithTag(2, value.residents)
          + (value.timestamp != null ? ProtoAdapter.INT64.encodedSizeWithTag(3, value.timestamp) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ResidentReq value) throws IOException {
      if (value.did != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.did);
      Resident.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.residents);
      if (value.timestamp != null) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.timestamp);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ResidentReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.did(ProtoAdapter.STRING.decode(reader)); break;
          // Each tag-2 record decodes one Resident and appends it; two such records in the stream
          // give a list of two in the same order.
          case 2: builder.residents.add(Resident.ADAPTER.decode(reader)); break;
          case 3: builder.timestamp(ProtoAdapter.INT64.decode(reader)); break;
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
    public ResidentReq redact(ResidentReq value) {
      Builder builder = value.newBuilder();
      // Each element is replaced by its Resident.ADAPTER redaction, which clears that element's
      // unknown fields and redacts its TimeInterval; did and timestamp are kept.
      Internal.redactElements(builder.residents, Resident.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

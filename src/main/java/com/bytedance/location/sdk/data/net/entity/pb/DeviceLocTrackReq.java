/*
 * Carries one device location-track request in protobuf form through the Wire runtime. It holds a
 * device id, a repeated list of PositionTrace entries, two int64 fields and two string fields.
 * Callers fill a Builder and call build(), which hands every field and the collected unknown bytes
 * to the full constructor. The nested adapter turns instances into bytes (encode, encodedSize) and
 * back (decode reads into a fresh Builder). Instances cannot change once built; newBuilder()
 * derives a changed copy and keeps any unknown fields, so they survive a decode, modify and encode
 * round trip.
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

public final class DeviceLocTrackReq extends Message<DeviceLocTrackReq, DeviceLocTrackReq.Builder> {
    /**
     * Shared codec for this type: the constructor hands it to the Message superclass, and decode,
     * encode, size and redaction all go through it.
     */
    public static final ProtoAdapter<DeviceLocTrackReq> ADAPTER = new ProtoAdapter_DeviceLocTrackReq();
    /**
     * Both defaults are 0L, and DEFAULT_TIMESTAMP reuses the same boxed value. The decoder does
     * not apply them: a field absent from the input stays null in the built message.
     */
    public static final Long DEFAULT_MCC = 0L;
    public static final Long DEFAULT_TIMESTAMP = DEFAULT_MCC;
    public static final long serialVersionUID = 0;
    /**
     * Fields are declared in a different order from their tags. The annotation tags, not the
     * declaration order, fix the wire layout, and tag 3 belongs to no field.
     */
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long MCC;
    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String SDKVersion;
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String did;
    @WireField(
            tag = 2,
            adapter = "com.bytedance.location.sdk.data.net.entity.pb.PositionTrace#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<PositionTrace> positionTraces;
    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String platForm;
    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long timestamp;

    /**
     * Shorthand for a message with no unknown fields; it passes ByteString.EMPTY.
     */
    public DeviceLocTrackReq(String did, List<PositionTrace> positionTraces, Long mcc, String platForm, String sdkVersion, Long timestamp) {
        this(did, positionTraces, mcc, platForm, sdkVersion, timestamp, ByteString.EMPTY);
    }

    public DeviceLocTrackReq(String did, List<PositionTrace> positionTraces, Long mcc, String platForm, String sdkVersion, Long timestamp, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.did = did;
        // Stores an immutable copy, so later changes to the caller's or builder's list do not
        // reach this message. equals, hashCode and toString then use the list without a null
        // check.
        this.positionTraces = Internal.immutableCopyOf("positionTraces", positionTraces);
        this.MCC = mcc;
        this.platForm = platForm;
        this.SDKVersion = sdkVersion;
        this.timestamp = timestamp;
    }

    @Override
    public DeviceLocTrackReq.Builder newBuilder() {
        DeviceLocTrackReq.Builder builder = new DeviceLocTrackReq.Builder();
        builder.did = this.did;
        // Gives the builder a mutable copy, so adding traces to it leaves this message untouched.
        builder.positionTraces = Internal.copyOf("positionTraces", this.positionTraces);
        builder.MCC = this.MCC;
        builder.platForm = this.platForm;
        builder.SDKVersion = this.SDKVersion;
        builder.timestamp = this.timestamp;
        // Carries the unknown bytes over so a rebuilt message encodes them again.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof DeviceLocTrackReq)) {
            return false;
        } else {
            DeviceLocTrackReq req = (DeviceLocTrackReq) other;
            // Compares unknown bytes first, then each field in tag order with the null-tolerant
            // Internal.equals. The list is compared with List.equals, which goes element by
            // element and depends on order.
            return !this.unknownFields().equals(req.unknownFields()) ? false : (!Internal.equals(this.did, req.did) ? false : (!this.positionTraces.equals(req.positionTraces) ? false : (!Internal.equals(this.MCC, req.MCC) ? false : (!Internal.equals(this.platForm, req.platForm) ? false : (!Internal.equals(this.SDKVersion, req.SDKVersion) ? false : Internal.equals(this.timestamp, req.timestamp))))));
        }
    }

    @Override
    public int hashCode() {
        // Caches the hash in the superclass field, where 0 means not yet computed; a message whose
        // hash really is 0 is recomputed on each call but still returns the same value. Each step
        // multiplies by 37 and adds the next field's hash, with 0 for a null field; with
        // unknown-fields hash h and no did, the first step gives h*37.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.did != null ? this.did.hashCode() : 0);
            result = result * 37 + this.positionTraces.hashCode();
            result = result * 37 + (this.MCC != null ? this.MCC.hashCode() : 0);
            result = result * 37 + (this.platForm != null ? this.platForm.hashCode() : 0);
            result = result * 37 + (this.SDKVersion != null ? this.SDKVersion.hashCode() : 0);
            result = result * 37 + (this.timestamp != null ? this.timestamp.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public String toString() {
        // Each present field is appended with a leading ", ", and the final replace swaps those
        // first two characters for the type name and brace. With only did="a" set, ", did=a"
        // becomes DeviceLocTrackReq{did=a}. With nothing set the buffer is empty, replace clamps
        // its end to 0, and the result is DeviceLocTrackReq{}.
        StringBuilder builder = new StringBuilder();
        if (this.did != null) {
            builder.append(", did=");
            builder.append(this.did);
        }

        // The list is printed only when non-empty, so an empty list leaves no trace in the output.
        if (!this.positionTraces.isEmpty()) {
            builder.append(", positionTraces=");
            builder.append(this.positionTraces);
        }

        if (this.MCC != null) {
            builder.append(", MCC=");
            builder.append(this.MCC);
        }

        if (this.platForm != null) {
            builder.append(", platForm=");
            builder.append(this.platForm);
        }

        if (this.SDKVersion != null) {
            builder.append(", SDKVersion=");
            builder.append(this.SDKVersion);
        }

        if (this.timestamp != null) {
            builder.append(", timestamp=");
            builder.append(this.timestamp);
        }

        return builder.replace(0, 2, "DeviceLocTrackReq{").append('}').toString();
    }

    public static final class ProtoAdapter_DeviceLocTrackReq extends ProtoAdapter<DeviceLocTrackReq> {
        public ProtoAdapter_DeviceLocTrackReq() {
            // LENGTH_DELIMITED because a message of this type embedded in another is written as a
            // length-prefixed run of bytes.
            super(FieldEncoding.LENGTH_DELIMITED, DeviceLocTrackReq.class);
        }

        @Override
        public DeviceLocTrackReq decode(ProtoReader reader) throws IOException {
            DeviceLocTrackReq.Builder builder = new DeviceLocTrackReq.Builder();

            // beginMessage returns a token that endMessage uses to close this message's range.
            // nextTag returns -1 once the end of that range is reached.
            long token = reader.beginMessage();

            while (true) {
                while (true) {
                    int tag = reader.nextTag();
                    if (tag == -1) {
                        reader.endMessage(token);
                        return builder.build();
                    }

                    // A repeated-field tag appends one trace each time it appears. A scalar tag
                    // seen twice overwrites the earlier value, so the last one in the stream wins.
                    switch (tag) {
                        case 1:
                            builder.did(STRING.decode(reader));
                            break;
                        case 2:
                            builder.positionTraces.add(PositionTrace.ADAPTER.decode(reader));
                            break;
                        // Tag 3 has no field here, so it is handled like any unrecognised tag. Its
                        // value is read with the raw adapter for its wire encoding and kept as
                        // unknown bytes, so it is not lost on re-encode.
                        case 3:
                        default:
                            FieldEncoding encoding = reader.peekFieldEncoding();
                            Object value = encoding.rawProtoAdapter().decode(reader);
                            builder.addUnknownField(tag, encoding, value);
                            break;
                        case 4:
                            builder.MCC(INT64.decode(reader));
                            break;
                        case 5:
                            builder.platForm(STRING.decode(reader));
                            break;
                        case 6:
                            builder.SDKVersion(STRING.decode(reader));
                            break;
                        case 7:
                            builder.timestamp(INT64.decode(reader));
                    }
                }
            }
        }

        @Override
        public void encode(ProtoWriter writer, DeviceLocTrackReq req) throws IOException {
            // Fields are written in tag order 1, 2, 4, 5, 6, 7. Null scalar fields are skipped
            // entirely rather than written as their defaults.
            if (req.did != null) {
                STRING.encodeWithTag(writer, 1, req.did);
            }

            // The repeated adapter writes one tagged entry per trace and nothing for an empty
            // list, so no null or empty check is needed here.
            PositionTrace.ADAPTER.asRepeated().encodeWithTag(writer, 2, req.positionTraces);
            if (req.MCC != null) {
                INT64.encodeWithTag(writer, 4, req.MCC);
            }

            if (req.platForm != null) {
                STRING.encodeWithTag(writer, 5, req.platForm);
            }

            if (req.SDKVersion != null) {
                STRING.encodeWithTag(writer, 6, req.SDKVersion);
            }

            if (req.timestamp != null) {
                INT64.encodeWithTag(writer, 7, req.timestamp);
            }

            // Unknown bytes go last, verbatim, as they were collected during decode.
            writer.writeBytes(req.unknownFields());
        }

        @Override
        public int encodedSize(DeviceLocTrackReq req) {
            // Must add up to exactly the bytes encode writes, using the same null tests and tags.
            // A length-prefixed parent writes this number before the body, so a field added to
            // encode must be added here too.
            return (req.did != null ? STRING.encodedSizeWithTag(1, req.did) : 0) + PositionTrace.ADAPTER.asRepeated().encodedSizeWithTag(2, req.positionTraces) + (req.MCC != null ? INT64.encodedSizeWithTag(4, req.MCC) : 0) + (req.platForm != null ? STRING.encodedSizeWithTag(5, req.platForm) : 0) + (req.SDKVersion != null ? STRING.encodedSizeWithTag(6, req.SDKVersion) : 0) + (req.timestamp != null ? INT64.encodedSizeWithTag(7, req.timestamp) : 0) + req.unknownFields().size();
        }

        @Override
        public DeviceLocTrackReq redact(DeviceLocTrackReq req) {
            DeviceLocTrackReq.Builder builder = req.newBuilder();
            // Each trace goes through PositionTrace's own redaction. The scalar fields of this
            // message are kept as they are, and unknown bytes are dropped.
            Internal.redactElements(builder.positionTraces, PositionTrace.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<DeviceLocTrackReq, DeviceLocTrackReq.Builder> {
        public Long MCC;
        public String SDKVersion;
        public String did;
        public String platForm;
        /**
         * Starts as an empty mutable list so decode can append traces one at a time.
         */
        public List<PositionTrace> positionTraces = Internal.newMutableList();
        public Long timestamp;

        public Builder() {
        }

        @Override
        public DeviceLocTrackReq build() {
            // The constructor copies the list into an immutable one, so the builder can be reused
            // or changed afterwards without touching the built message.
            return new DeviceLocTrackReq(this.did, this.positionTraces, this.MCC, this.platForm, this.SDKVersion, this.timestamp, super.buildUnknownFields());
        }

        public DeviceLocTrackReq.Builder MCC(Long mcc) {
            this.MCC = mcc;
            return this;
        }

        public DeviceLocTrackReq.Builder SDKVersion(String sdkVersion) {
            this.SDKVersion = sdkVersion;
            return this;
        }

        public DeviceLocTrackReq.Builder did(String did) {
            this.did = did;
            return this;
        }

        public DeviceLocTrackReq.Builder platForm(String platForm) {
            this.platForm = platForm;
            return this;
        }

        public DeviceLocTrackReq.Builder timestamp(Long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public DeviceLocTrackReq.Builder positionTraces(List<PositionTrace> positionTraces) {
            // Rejects null elements up front. The list reference itself is stored, not copied,
            // until build().
            Internal.checkElementsNotNull(positionTraces);
            this.positionTraces = positionTraces;
            return this;
        }
    }
}

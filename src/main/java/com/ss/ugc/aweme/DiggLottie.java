/*
 * Carries a lottie id string and an int can_bomb value as a Wire protobuf message at tags 1 and 2,
 * which Gson can also map through the serialized names. The nested adapter writes both fields plus
 * any unknown bytes and reads them back through a Builder whose build() calls the three-argument
 * constructor. newBuilder loads a Builder from an existing message. Because canBomb is a primitive
 * int it is always present: it defaults to 0, toString always prints it and it is always handed to
 * the encoder.
 */
package com.ss.ugc.aweme;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.Objects;

import okio.ByteString;

public final class DiggLottie extends Message<DiggLottie, DiggLottie.Builder> {

    public static final long serialVersionUID = 0L;
    public static final ProtoAdapter<DiggLottie> ADAPTER = new ProtoAdapter_DiggLottie();
    @SerializedName("lottie_id")
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public String lottieId;
    @SerializedName("can_bomb")
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public int canBomb;

    public DiggLottie() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public DiggLottie(String lottieId, Integer canBomb) {
        this(lottieId, canBomb, ByteString.EMPTY);
    }

    /**
     * canBomb is unboxed on assignment, so passing a null Integer here throws
     * NullPointerException.
     */
    public DiggLottie(String lottieId, Integer canBomb, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.lottieId = lottieId;
        this.canBomb = canBomb;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.lottie_id = this.lottieId;
        builder.can_bomb = this.canBomb;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof DiggLottie)) {
            return false;
        } else {
            DiggLottie o = (DiggLottie) other;
            // canBomb is boxed for the comparison, so this is plain numeric equality.
            return !this.unknownFields().equals(o.unknownFields()) ? false : (!Internal.equals(this.lottieId, o.lottieId) ? false : Internal.equals(this.canBomb, o.canBomb));
        }
    }

    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // Cached in the inherited field, with 0 meaning not yet computed. Objects.hash folds
            // as 31*(31+h(lottieId))+canBomb, so a null lottieId with canBomb 1 gives 962 plus the
            // unknown-field hash.
            result = Objects.hash(new Object[]{this.lottieId, this.canBomb}) + this.unknownFields().hashCode();
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.lottieId != null) {
            builder.append(", lottie_id=").append(this.lottieId);
        }

        // Printed unconditionally, so the buffer is never empty when the leading ", " is replaced.
        builder.append(", can_bomb=").append(this.canBomb);
        return builder.replace(0, 2, "DiggLottie{").append('}').toString();
    }

    public static final class ProtoAdapter_DiggLottie extends ProtoAdapter<DiggLottie> {
        public ProtoAdapter_DiggLottie() {
            super(FieldEncoding.LENGTH_DELIMITED, DiggLottie.class);
        }

        public int encodedSize(DiggLottie value) {
            // Must match encode: the tagged sizes of both fields plus the raw unknown bytes, with
            // canBomb boxed from a primitive and so never null.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.lottieId) + ProtoAdapter.INT32.encodedSizeWithTag(2, value.canBomb) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, DiggLottie value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.lottieId);
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.canBomb);
            writer.writeBytes(value.unknownFields());
        }

        public DiggLottie decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();

            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                switch (tag) {
                    case 1:
                        builder.lottie_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.can_bomb(ProtoAdapter.INT32.decode(reader));
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
        }
    }

    public static final class Builder extends Message.Builder<DiggLottie, Builder> {
        public String lottie_id;
        /**
         * Starts at 0, which is the value a message gets when decode sees no tag 2.
         */
        public int can_bomb;

        public Builder() {
        }

        public Builder lottie_id(String lottieId) {
            this.lottie_id = lottieId;
            return this;
        }

        /**
         * A null argument is ignored and the previous value stays, 0 on a fresh builder. Without
         * the check, assigning null to the int field would throw.
         */
        public Builder can_bomb(Integer canBomb) {
            if (canBomb == null) {
                return this;
            } else {
                this.can_bomb = canBomb;
                return this;
            }
        }

        public DiggLottie build() {
            // Passes the int field, boxed, to the three-argument constructor, so the unboxing
            // there never meets null.
            return new DiggLottie(this.lottie_id, this.can_bomb, super.buildUnknownFields());
        }
    }
}

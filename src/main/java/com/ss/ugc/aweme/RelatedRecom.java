/*
 * Holds three values that can be read or written as JSON, using the Gson names on the fields, and
 * as protobuf, using the Wire tags. ProtoAdapter_RelatedRecom decodes bytes into a Builder and
 * builds a message from it, and it encodes a message back to bytes. newBuilder uses the same
 * Builder to copy an instance. Tags the adapter does not recognize are kept as unknown-field
 * bytes. Those bytes are carried through newBuilder and build and written back after the known
 * fields, so they survive a decode and re-encode.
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

public final class RelatedRecom extends Message<RelatedRecom, RelatedRecom.Builder> {
    /**
     * One adapter is shared by all instances and handed to the Message superclass in every
     * constructor.
     */
    public static final ProtoAdapter<RelatedRecom> ADAPTER = new ProtoAdapter_RelatedRecom();
    public static final long serialVersionUID = 0L;
    @SerializedName("bar_eject")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 2)
    public int barEject;
    @SerializedName("related_bar")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 1)
    public boolean relatedBar;
    @SerializedName("related_text")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 3)
    public String relatedText;

    /**
     * Leaves relatedBar false, barEject 0, relatedText null and no unknown fields; the public
     * fields can be assigned afterwards.
     */
    public RelatedRecom() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public RelatedRecom(Boolean bool, Integer num, String str) {
        this(bool, num, str, ByteString.EMPTY);
    }

    /**
     * bool and num are unboxed into primitive fields, so passing null for either throws
     * NullPointerException; the Builder setters skip null instead.
     */
    public RelatedRecom(Boolean bool, Integer num, String str, ByteString byteString) {
        super(ADAPTER, byteString);
        this.relatedBar = bool;
        this.barEject = num;
        this.relatedText = str;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.related_bar = this.relatedBar;
        builder.bar_eject = this.barEject;
        builder.related_text = this.relatedText;
        // The kept unknown-field bytes are copied too, so a message built from this builder
        // encodes them again.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RelatedRecom)) {
            return false;
        }
        RelatedRecom relatedRecom = (RelatedRecom) obj;
        // Unknown fields count toward equality, so two messages with the same three values but
        // different unrecognized tags are unequal.
        if (!(unknownFields().equals(relatedRecom.unknownFields()) && Internal.equals(this.relatedBar, relatedRecom.relatedBar) && Internal.equals(this.barEject, relatedRecom.barEject) && Internal.equals(this.relatedText, relatedRecom.relatedText))) {
            z = false;
        }
        return z;
    }

    @Override
    public int hashCode() {
        // A zero in the inherited hashCode field means the hash has not been computed yet; a hash
        // that really is 0 is recomputed on every call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        Object[] objArr = new Object[3];
        objArr[0] = this.relatedBar;
        objArr[1] = this.barEject;
        objArr[2] = this.relatedText;

        i = unknownFields().hashCode() + Objects.hash(objArr);
        this.hashCode = i;
        return i;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // Every part begins with ", ", and related_bar is always appended first, so the replace
        // below always swaps that separator for the class name. For example, true, 3, null gives
        // RelatedRecom{related_bar=true, bar_eject=3}.
        stringBuilder.append(", related_bar=");
        stringBuilder.append(this.relatedBar);
        stringBuilder.append(", bar_eject=");
        stringBuilder.append(this.barEject);
        if (this.relatedText != null) {
            stringBuilder.append(", related_text=");
            stringBuilder.append(this.relatedText);
        }
        StringBuilder replace = stringBuilder.replace(0, 2, "RelatedRecom{");
        replace.append('}');
        return replace.toString();
    }

    public static final class ProtoAdapter_RelatedRecom extends ProtoAdapter<RelatedRecom> {
        public ProtoAdapter_RelatedRecom() {
            super(FieldEncoding.LENGTH_DELIMITED, RelatedRecom.class);
        }

        @Override
        public int encodedSize(RelatedRecom relatedRecom) {
            // Adds each field's key and value bytes, then the raw unknown bytes. For example,
            // true, 3, "ab" gives 2 + 2 + 4 = 8; a negative barEject takes 10 value bytes as an
            // int32 varint, and a null relatedText adds nothing.
            int encodedSizeWithTag = (ProtoAdapter.BOOL.encodedSizeWithTag(1, relatedRecom.relatedBar) + ProtoAdapter.INT32.encodedSizeWithTag(2, relatedRecom.barEject)) + ProtoAdapter.STRING.encodedSizeWithTag(3, relatedRecom.relatedText);
            return encodedSizeWithTag + relatedRecom.unknownFields().size();
        }

        @Override
        public RelatedRecom decode(ProtoReader protoReader) throws IOException {
            Builder builder = new Builder();
            // endMessage needs the token from beginMessage to close this message's scope, and
            // nextTag returns -1 once that scope is used up.
            long beginMessage = protoReader.beginMessage();
            while (true) {
                int nextTag = protoReader.nextTag();
                if (nextTag == -1) {
                    break;
                } else if (nextTag == 1) {
                    // If a tag appears twice, the last value wins, because each setter overwrites.
                    builder.related_bar(ProtoAdapter.BOOL.decode(protoReader));
                } else if (nextTag == 2) {
                    builder.bar_eject(ProtoAdapter.INT32.decode(protoReader));
                } else if (nextTag == 3) {
                    builder.related_text(ProtoAdapter.STRING.decode(protoReader));
                } else {
                    // The peeked wire type selects a raw adapter that reads the value, moving the
                    // reader past it, and the bytes are stored under their original tag.
                    FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                    builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                }
            }
            protoReader.endMessage(beginMessage);
            return builder.build();
        }

        @Override
        public void encode(ProtoWriter protoWriter, RelatedRecom relatedRecom) throws IOException {
            // The primitive fields are never null, so tags 1 and 2 are written even when they are
            // false and 0.
            ProtoAdapter.BOOL.encodeWithTag(protoWriter, 1, relatedRecom.relatedBar);
            ProtoAdapter.INT32.encodeWithTag(protoWriter, 2, relatedRecom.barEject);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, relatedRecom.relatedText);
            protoWriter.writeBytes(relatedRecom.unknownFields());
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<RelatedRecom, Builder> {
        public int bar_eject;
        public boolean related_bar;
        public String related_text;

        @Override
        public RelatedRecom build() {
            return new RelatedRecom(this.related_bar, this.bar_eject, this.related_text, super.buildUnknownFields());
        }

        /**
         * Null keeps the current value, false by default, so decode and build never unbox null.
         */
        public Builder related_bar(Boolean bool) {
            if (bool == null) {
                return this;
            }
            this.related_bar = bool;
            return this;
        }

        public Builder bar_eject(Integer num) {
            if (num == null) {
                return this;
            }
            this.bar_eject = num;
            return this;
        }

        public Builder related_text(String str) {
            this.related_text = str;
            return this;
        }

    }
}

/*
 * Holds seven optional conversation fields as an immutable Wire protobuf message and converts it
 * to and from the wire format. Values enter through the constructors or through Builder, whose
 * build passes its fields and collected unknown fields to the full constructor, and newBuilder
 * copies them back out for edits. The private adapter computes sizes, encodes, decodes into a
 * Builder and redacts. Encode and encodedSize must skip the same null fields, so the computed size
 * matches the bytes written. Fields the decoder does not recognise are kept as unknown fields and
 * written back after the known ones.
 */
package com.bytedance.im.core.proto;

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
 * The shared core info of a conversation (its name, description, icon and notice), as returned
 * after its ext entries change and with its info.
 */
public final class ConversationCoreInfo extends Message<ConversationCoreInfo, ConversationCoreInfo.Builder> {
    /**
     * The one adapter shared by every instance; the constructor hands it to the base class, and
     * messages that embed this one encode and decode it through this field.
     */
    public static final ProtoAdapter<ConversationCoreInfo> ADAPTER = new ProtoAdapter_ConversationCoreInfo();
    public static final long serialVersionUID = 0L;
    /**
     * Tag numbers, not field names, identify each value in the encoded bytes, so changing one
     * breaks reading data encoded with the old number. Every field is nullable, and null means the
     * field is left out of the encoding.
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String conversation_id;
    /**
     * INT64 is written as a varint, so small ids take few bytes.
     */
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long conversation_short_id;
    /**
     * As an INT32, a negative value is written as a ten-byte varint.
     */
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer conversation_type;
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String name;
    @WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String desc;
    @WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String icon;
    @WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String notice;

    /**
     * Creates a message with no unknown fields, for code that builds the value directly instead of
     * decoding it.
     */
    public ConversationCoreInfo(String conversation_id, Long conversation_short_id, Integer conversation_type, String name, String desc, String icon, String notice) {
        this(conversation_id, conversation_short_id, conversation_type, name, desc, icon, notice, ByteString.EMPTY);
    }

    public ConversationCoreInfo(String conversation_id, Long conversation_short_id, Integer conversation_type, String name, String desc, String icon, String notice, ByteString unknownFields) {
        // The Wire base class keeps the unknown bytes; equals, hashCode, encode and newBuilder
        // read them back through unknownFields().
        super(ADAPTER, unknownFields);
        this.conversation_id = conversation_id;
        this.conversation_short_id = conversation_short_id;
        this.conversation_type = conversation_type;
        this.name = name;
        this.desc = desc;
        this.icon = icon;
        this.notice = notice;
    }

    @Override
    public Builder newBuilder() {
        // Copies every field and the unknown fields into a fresh Builder, so an edited copy can be
        // built while this message stays unchanged.
        Builder builder = new Builder();
        builder.conversation_id = this.conversation_id;
        builder.conversation_short_id = this.conversation_short_id;
        builder.conversation_type = this.conversation_type;
        builder.name = this.name;
        builder.desc = this.desc;
        builder.icon = this.icon;
        builder.notice = this.notice;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ConversationCoreInfo)) {
            return false;
        }
        ConversationCoreInfo o = (ConversationCoreInfo) other;
        // Unknown fields take part in equality, so two messages with the same seven values but
        // different unrecognised bytes are not equal. Internal.equals treats two nulls as equal.
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(conversation_id, o.conversation_id)
            && Internal.equals(conversation_short_id, o.conversation_short_id)
            && Internal.equals(conversation_type, o.conversation_type)
            && Internal.equals(name, o.name)
            && Internal.equals(desc, o.desc)
            && Internal.equals(icon, o.icon)
            && Internal.equals(notice, o.notice);
    }

    @Override
    public int hashCode() {
        // The base class field caches the hash, and 0 means not yet computed, so a message whose
        // hash really is 0 recomputes it on every call.
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step multiplies the running value by 37 and adds the field's hash, or 0 for
            // null; for example, a running value of 5 followed by a null field gives 185.
            result = result * 37 + (conversation_id != null ? conversation_id.hashCode() : 0);
            result = result * 37 + (conversation_short_id != null ? conversation_short_id.hashCode() : 0);
            result = result * 37 + (conversation_type != null ? conversation_type.hashCode() : 0);
            result = result * 37 + (name != null ? name.hashCode() : 0);
            result = result * 37 + (desc != null ? desc.hashCode() : 0);
            result = result * 37 + (icon != null ? icon.hashCode() : 0);
            result = result * 37 + (notice != null ? notice.hashCode() : 0);
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (conversation_id != null) builder.append(", conversation_id=").append(conversation_id);
        if (conversation_short_id != null) builder.append(", conversation_short_id=").append(conversation_short_id);
        if (conversation_type != null) builder.append(", conversation_type=").append(conversation_type);
        if (name != null) builder.append(", name=").append(name);
        if (desc != null) builder.append(", desc=").append(desc);
        if (icon != null) builder.append(", icon=").append(icon);
        if (notice != null) builder.append(", notice=").append(notice);
        // Each present field was appended with a leading comma and space; replacing the first two
        // characters drops that separator and adds the prefix, so a message with only name set to
        // a prints ConversationCoreInfo{name=a}. With every field null the buffer is empty,
        // StringBuilder clamps the end index, and the result is ConversationCoreInfo{}.
        return builder.replace(0, 2, "ConversationCoreInfo{").append('}').toString();
    }

    /**
     * Mutable holder used by decode and for edits. Setters return this for chaining and check
     * nothing, so any field may stay null.
     */
    public static final class Builder extends Message.Builder<ConversationCoreInfo, Builder> {
        public String conversation_id;
        public Long conversation_short_id;
        public Integer conversation_type;
        public String name;
        public String desc;
        public String icon;
        public String notice;

        public Builder() {
        }

        public Builder conversation_id(String conversation_id) {
            this.conversation_id = conversation_id;
            return this;
        }

        public Builder conversation_short_id(Long conversation_short_id) {
            this.conversation_short_id = conversation_short_id;
            return this;
        }

        public Builder conversation_type(Integer conversation_type) {
            this.conversation_type = conversation_type;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder desc(String desc) {
            this.desc = desc;
            return this;
        }

        public Builder icon(String icon) {
            this.icon = icon;
            return this;
        }

        public Builder notice(String notice) {
            this.notice = notice;
            return this;
        }

        @Override
        public ConversationCoreInfo build() {
            // Passes the unknown fields gathered through addUnknownField or addUnknownFields into
            // the new immutable message.
            return new ConversationCoreInfo(conversation_id, conversation_short_id, conversation_type, name, desc, icon, notice, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_ConversationCoreInfo extends ProtoAdapter<ConversationCoreInfo> {
        ProtoAdapter_ConversationCoreInfo() {
            // LENGTH_DELIMITED means that, when nested in another message, this one is written as
            // a length prefix followed by its bytes.
            super(FieldEncoding.LENGTH_DELIMITED, ConversationCoreInfo.class);
        }

        @Override
        public int encodedSize(ConversationCoreInfo value) {
            // Adds the tagged size of each non-null field plus the raw unknown bytes. It must
            // mirror encode field for field, or a parent's length prefix will not match what
            // encode writes.
            return (value.conversation_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.conversation_id) : 0)
                + (value.conversation_short_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(2, value.conversation_short_id) : 0)
                + (value.conversation_type != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.conversation_type) : 0)
                + (value.name != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.name) : 0)
                + (value.desc != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.desc) : 0)
                + (value.icon != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.icon) : 0)
                + (value.notice != null ? ProtoAdapter.STRING.encodedSizeWithTag(7, value.notice) : 0)
                + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ConversationCoreInfo value) throws IOException {
            // Fields are written in tag order, and null ones are skipped.
            if (value.conversation_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.conversation_id);
            if (value.conversation_short_id != null) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.conversation_short_id);
            if (value.conversation_type != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.conversation_type);
            if (value.name != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.name);
            if (value.desc != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.desc);
            if (value.icon != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.icon);
            if (value.notice != null) ProtoAdapter.STRING.encodeWithTag(writer, 7, value.notice);
            // Unknown fields are written unchanged after the known ones, so values from tags this
            // class does not know survive a decode and re-encode.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ConversationCoreInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be passed to endMessage. For a nested message this
            // keeps the reader within the message's own length.
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message. A tag that appears twice overwrites
            // the earlier value in the builder, so the last one wins.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.conversation_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.conversation_short_id(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 3:
                        builder.conversation_type(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 4:
                        builder.name(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 5:
                        builder.desc(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 6:
                        builder.icon(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 7:
                        builder.notice(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // An unrecognised tag is read with the raw adapter for its wire encoding
                        // and stored instead of dropped.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public ConversationCoreInfo redact(ConversationCoreInfo value) {
            // No field here is marked redacted, so redaction keeps all seven values and only drops
            // the unknown fields.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

/*
 * Carries a conversation's string id, integer type, long short id and a string-to-string ext map,
 * and converts them to and from protobuf bytes through the static ADAPTER. The map is stored as an
 * immutable copy in the message and as a separate mutable map in the Builder, so edits made
 * through newBuilder() never reach an existing message. On the wire each map entry is its own
 * tag-4 record holding a key and a value. decode merges these records into the Builder's map one
 * by one before build() freezes it. Unknown tags are kept as raw bytes and written back after the
 * known fields.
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
import java.util.Map;

import okio.ByteString;

/**
 * Request body that writes ext entries into the shared core info of a conversation.
 */
public final class UpsertConversationCoreExtInfoRequestBody extends Message<UpsertConversationCoreExtInfoRequestBody, UpsertConversationCoreExtInfoRequestBody.Builder> {
    public static final ProtoAdapter<UpsertConversationCoreExtInfoRequestBody> ADAPTER = new ProtoAdapter_UpsertConversationCoreExtInfoRequestBody();
    public static final long serialVersionUID = 0L;
    /**
     * Handles one map entry at a time: each entry is encoded as a small nested record with the key
     * under tag 1 and the value under tag 2, both strings.
     */
    private static final ProtoAdapter<Map<String, String>> extAdapter = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);
    /**
     * The three scalar fields are nullable; null means absent, and nothing is written for them.
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String conversation_id;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer conversation_type;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long conversation_short_id;
    /**
     * keyAdapter and adapter describe the key and value types of the map field.
     */
    @WireField(tag = 4, keyAdapter = "com.squareup.wire.ProtoAdapter#STRING", adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final Map<String, String> ext;

    /**
     * Convenience constructor with no unknown fields; ext still goes through the copy below.
     */
    public UpsertConversationCoreExtInfoRequestBody(String conversation_id, Integer conversation_type, Long conversation_short_id, Map<String, String> ext) {
        this(conversation_id, conversation_type, conversation_short_id, ext, ByteString.EMPTY);
    }

    public UpsertConversationCoreExtInfoRequestBody(String conversation_id, Integer conversation_type, Long conversation_short_id, Map<String, String> ext, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.conversation_id = conversation_id;
        this.conversation_type = conversation_type;
        this.conversation_short_id = conversation_short_id;
        // Internal.immutableCopyOf stores a read-only copy, so later changes to the caller's map
        // or a builder's map do not alter this message.
        this.ext = Internal.immutableCopyOf("ext", ext);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.conversation_id = this.conversation_id;
        builder.conversation_type = this.conversation_type;
        builder.conversation_short_id = this.conversation_short_id;
        // Internal.copyOf gives the builder its own mutable map, so a caller can add entries
        // without touching this message's read-only map.
        builder.ext = Internal.copyOf("ext", this.ext);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof UpsertConversationCoreExtInfoRequestBody)) {
            return false;
        }
        UpsertConversationCoreExtInfoRequestBody o = (UpsertConversationCoreExtInfoRequestBody) other;
        // ext is compared with Map.equals, which ignores entry order, so {a=1, b=2} equals {b=2,
        // a=1}.
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(conversation_id, o.conversation_id)
            && Internal.equals(conversation_type, o.conversation_type)
            && Internal.equals(conversation_short_id, o.conversation_short_id)
            && ext.equals(o.ext);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (conversation_id != null ? conversation_id.hashCode() : 0);
            result = result * 37 + (conversation_type != null ? conversation_type.hashCode() : 0);
            result = result * 37 + (conversation_short_id != null ? conversation_short_id.hashCode() : 0);
            // The map's hash is added without a null check; an empty map contributes 0, the same
            // as an absent scalar field.
            result = result * 37 + ext.hashCode();
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // An empty ext is left out just as a null scalar is. For an id "c" with nothing else set,
        // ", conversation_id=c" has its first two characters replaced, giving the class name
        // followed by {conversation_id=c}.
        StringBuilder builder = new StringBuilder();
        if (conversation_id != null) builder.append(", conversation_id=").append(conversation_id);
        if (conversation_type != null) builder.append(", conversation_type=").append(conversation_type);
        if (conversation_short_id != null) builder.append(", conversation_short_id=").append(conversation_short_id);
        if (!ext.isEmpty()) builder.append(", ext=").append(ext);
        return builder.replace(0, 2, "UpsertConversationCoreExtInfoRequestBody{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<UpsertConversationCoreExtInfoRequestBody, Builder> {
        public String conversation_id;
        public Integer conversation_type;
        public Long conversation_short_id;
        /**
         * Starts as an empty mutable map so decode can putAll into it without a setter call.
         */
        public Map<String, String> ext = Internal.newMutableMap();

        public Builder() {
        }

        public Builder conversation_id(String conversation_id) {
            this.conversation_id = conversation_id;
            return this;
        }

        public Builder conversation_type(Integer conversation_type) {
            this.conversation_type = conversation_type;
            return this;
        }

        public Builder conversation_short_id(Long conversation_short_id) {
            this.conversation_short_id = conversation_short_id;
            return this;
        }

        /**
         * The given map is checked for null keys and values and then kept by reference. It is
         * copied only when build() runs, so changes made to it before build() are included.
         */
        public Builder ext(Map<String, String> ext) {
            Internal.checkElementsNotNull(ext);
            this.ext = ext;
            return this;
        }

        @Override
        public UpsertConversationCoreExtInfoRequestBody build() {
            return new UpsertConversationCoreExtInfoRequestBody(conversation_id, conversation_type, conversation_short_id, ext, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_UpsertConversationCoreExtInfoRequestBody extends ProtoAdapter<UpsertConversationCoreExtInfoRequestBody> {
        ProtoAdapter_UpsertConversationCoreExtInfoRequestBody() {
            super(FieldEncoding.LENGTH_DELIMITED, UpsertConversationCoreExtInfoRequestBody.class);
        }

        @Override
        public int encodedSize(UpsertConversationCoreExtInfoRequestBody value) {
            // A map's size is the sum over its entries: each entry has a one-byte key for tag 4, a
            // length prefix and a record holding the key and the value. For {"a":"b"} the record
            // is 3 bytes for the key field plus 3 for the value field, 6 in all, so the whole
            // field costs 1 + 1 + 6 = 8 bytes.
            return (value.conversation_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.conversation_id) : 0)
                + (value.conversation_type != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.conversation_type) : 0)
                + (value.conversation_short_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(3, value.conversation_short_id) : 0)
                + (value.ext != null ? extAdapter.encodedSizeWithTag(4, value.ext) : 0)
                + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UpsertConversationCoreExtInfoRequestBody value) throws IOException {
            if (value.conversation_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.conversation_id);
            if (value.conversation_type != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.conversation_type);
            if (value.conversation_short_id != null) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.conversation_short_id);
            // Each map entry is written as its own tag-4 record, in the map's iteration order.
            if (value.ext != null) extAdapter.encodeWithTag(writer, 4, value.ext);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UpsertConversationCoreExtInfoRequestBody decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // Decoding stops when nextTag returns -1; the token from beginMessage must then go
            // back to endMessage.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.conversation_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.conversation_type(ProtoAdapter.INT32.decode(reader));
                        break;
                    // conversation_short_id is read as an INT64 varint.
                    case 3:
                        builder.conversation_short_id(ProtoAdapter.INT64.decode(reader));
                        break;
                    // Each tag-4 record decodes to a one-entry map, and putAll merges it in.
                    // Entries therefore accumulate across records, and a repeated key keeps the
                    // last value read.
                    case 4:
                        builder.ext.putAll(extAdapter.decode(reader));
                        break;
                    // Unknown tags are read by their wire type's raw adapter and stored, so they
                    // reappear when the message is encoded again.
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public UpsertConversationCoreExtInfoRequestBody redact(UpsertConversationCoreExtInfoRequestBody value) {
            // No field here holds a nested message, so redaction only drops the unknown fields;
            // the id, type, short id and ext are kept.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

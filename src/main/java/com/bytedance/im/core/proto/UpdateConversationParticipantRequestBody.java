/*
 * Carries a request to change one participant of a conversation as an immutable Wire protobuf
 * message under tags 1 to 8. Its fields are the conversation's string id, type and short id, the
 * target user id, a role, an alias, an is_alias_set flag and a string-to-string biz_ext map. A
 * Builder collects the fields, and build calls the constructor, which stores biz_ext as a
 * read-only copy. The nested adapter encodes each set field in tag order and decodes them back
 * through a Builder. It keeps unrecognised tags as unknown fields, so they pass through a decode
 * and re-encode unchanged.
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
 * Request body that changes one member of a conversation: role or alias.
 */
public final class UpdateConversationParticipantRequestBody extends Message<UpdateConversationParticipantRequestBody, UpdateConversationParticipantRequestBody.Builder> {
    public static final ProtoAdapter<UpdateConversationParticipantRequestBody> ADAPTER = new ProtoAdapter_UpdateConversationParticipantRequestBody();
    public static final long serialVersionUID = 0L;
    /**
     * Shared map adapter for biz_ext. Every key/value pair goes out as its own tag-8 record.
     */
    private static final ProtoAdapter<Map<String, String>> biz_extAdapter = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String conversation_id;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer conversation_type;
    /**
     * Tags belong to this message alone: conversation_short_id is tag 3 here but tag 2 in
     * StrangerConversation, so the two messages' bytes are not interchangeable.
     */
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long conversation_short_id;
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long user_id;
    @WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer role;
    @WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String alias;
    /**
     * alias and is_alias_set are written independently. Each is left out only when it is null, so
     * is_alias_set false is still sent.
     */
    @WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean is_alias_set;
    @WireField(tag = 8, keyAdapter = "com.squareup.wire.ProtoAdapter#STRING", adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final Map<String, String> biz_ext;

    /**
     * A null for any scalar field means the field is absent: encode skips it and toString leaves
     * it out.
     */
    public UpdateConversationParticipantRequestBody(String conversation_id, Integer conversation_type, Long conversation_short_id, Long user_id, Integer role, String alias, Boolean is_alias_set, Map<String, String> biz_ext) {
        this(conversation_id, conversation_type, conversation_short_id, user_id, role, alias, is_alias_set, biz_ext, ByteString.EMPTY);
    }

    public UpdateConversationParticipantRequestBody(String conversation_id, Integer conversation_type, Long conversation_short_id, Long user_id, Integer role, String alias, Boolean is_alias_set, Map<String, String> biz_ext, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.conversation_id = conversation_id;
        this.conversation_type = conversation_type;
        this.conversation_short_id = conversation_short_id;
        this.user_id = user_id;
        this.role = role;
        this.alias = alias;
        this.is_alias_set = is_alias_set;
        // Only biz_ext goes through immutableCopyOf. The other fields are immutable values stored
        // as given, and equals, hashCode and toString use biz_ext without a null check.
        this.biz_ext = Internal.immutableCopyOf("biz_ext", biz_ext);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.conversation_id = this.conversation_id;
        builder.conversation_type = this.conversation_type;
        builder.conversation_short_id = this.conversation_short_id;
        builder.user_id = this.user_id;
        builder.role = this.role;
        builder.alias = this.alias;
        builder.is_alias_set = this.is_alias_set;
        // Gives the builder a mutable copy of biz_ext, so edits to it leave this message
        // unchanged.
        builder.biz_ext = Internal.copyOf("biz_ext", this.biz_ext);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof UpdateConversationParticipantRequestBody)) {
            return false;
        }
        UpdateConversationParticipantRequestBody o = (UpdateConversationParticipantRequestBody) other;
        // Each nullable field compares through Internal.equals, where two nulls count as equal.
        // biz_ext compares by its entries, in any order.
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(conversation_id, o.conversation_id)
            && Internal.equals(conversation_type, o.conversation_type)
            && Internal.equals(conversation_short_id, o.conversation_short_id)
            && Internal.equals(user_id, o.user_id)
            && Internal.equals(role, o.role)
            && Internal.equals(alias, o.alias)
            && Internal.equals(is_alias_set, o.is_alias_set)
            && biz_ext.equals(o.biz_ext);
    }

    @Override
    public int hashCode() {
        // A cached 0 means not computed. Each null field adds 0 but still multiplies the running
        // value by 37, so a field's position in the chain changes the result. For example, user_id
        // 7 and user_id 0 give different hashes, but user_id 0 and a null user_id give the same
        // one.
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (conversation_id != null ? conversation_id.hashCode() : 0);
            result = result * 37 + (conversation_type != null ? conversation_type.hashCode() : 0);
            result = result * 37 + (conversation_short_id != null ? conversation_short_id.hashCode() : 0);
            result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
            result = result * 37 + (role != null ? role.hashCode() : 0);
            result = result * 37 + (alias != null ? alias.hashCode() : 0);
            result = result * 37 + (is_alias_set != null ? is_alias_set.hashCode() : 0);
            result = result * 37 + biz_ext.hashCode();
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (conversation_id != null) builder.append(", conversation_id=").append(conversation_id);
        if (conversation_type != null) builder.append(", conversation_type=").append(conversation_type);
        if (conversation_short_id != null) builder.append(", conversation_short_id=").append(conversation_short_id);
        if (user_id != null) builder.append(", user_id=").append(user_id);
        if (role != null) builder.append(", role=").append(role);
        if (alias != null) builder.append(", alias=").append(alias);
        if (is_alias_set != null) builder.append(", is_alias_set=").append(is_alias_set);
        // An empty biz_ext is left out like a null field. With nothing set at all, the output is
        // "UpdateConversationParticipantRequestBody{}".
        if (!biz_ext.isEmpty()) builder.append(", biz_ext=").append(biz_ext);
        return builder.replace(0, 2, "UpdateConversationParticipantRequestBody{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<UpdateConversationParticipantRequestBody, Builder> {
        public String conversation_id;
        public Integer conversation_type;
        public Long conversation_short_id;
        public Long user_id;
        public Integer role;
        public String alias;
        public Boolean is_alias_set;
        /**
         * The map starts empty and mutable so decode can putAll into it without first calling the
         * setter.
         */
        public Map<String, String> biz_ext = Internal.newMutableMap();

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

        public Builder user_id(Long user_id) {
            this.user_id = user_id;
            return this;
        }

        public Builder role(Integer role) {
            this.role = role;
            return this;
        }

        public Builder alias(String alias) {
            this.alias = alias;
            return this;
        }

        public Builder is_alias_set(Boolean is_alias_set) {
            this.is_alias_set = is_alias_set;
            return this;
        }

        public Builder biz_ext(Map<String, String> biz_ext) {
            // Rejects a map with a null key or a null value. The map itself is kept by reference
            // until build.
            Internal.checkElementsNotNull(biz_ext);
            this.biz_ext = biz_ext;
            return this;
        }

        @Override
        public UpdateConversationParticipantRequestBody build() {
            // buildUnknownFields packs the raw records gathered by decode into the bytes the
            // message carries.
            return new UpdateConversationParticipantRequestBody(conversation_id, conversation_type, conversation_short_id, user_id, role, alias, is_alias_set, biz_ext, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_UpdateConversationParticipantRequestBody extends ProtoAdapter<UpdateConversationParticipantRequestBody> {
        ProtoAdapter_UpdateConversationParticipantRequestBody() {
            super(FieldEncoding.LENGTH_DELIMITED, UpdateConversationParticipantRequestBody.class);
        }

        @Override
        public int encodedSize(UpdateConversationParticipantRequestBody value) {
            // Example: is_alias_set true costs 2 bytes, a key byte (7<<3|0 = 56) plus a one-byte
            // varint. alias "ab" costs 4 bytes: a key byte (6<<3|2 = 50), a length byte and 2
            // bytes of UTF-8. A negative role or conversation_type takes 10 bytes as an INT32
            // varint.
            return (value.conversation_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.conversation_id) : 0)
                + (value.conversation_type != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.conversation_type) : 0)
                + (value.conversation_short_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(3, value.conversation_short_id) : 0)
                + (value.user_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(4, value.user_id) : 0)
                + (value.role != null ? ProtoAdapter.INT32.encodedSizeWithTag(5, value.role) : 0)
                + (value.alias != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.alias) : 0)
                + (value.is_alias_set != null ? ProtoAdapter.BOOL.encodedSizeWithTag(7, value.is_alias_set) : 0)
                + (value.biz_ext != null ? biz_extAdapter.encodedSizeWithTag(8, value.biz_ext) : 0)
                + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UpdateConversationParticipantRequestBody value) throws IOException {
            if (value.conversation_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.conversation_id);
            if (value.conversation_type != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.conversation_type);
            if (value.conversation_short_id != null) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.conversation_short_id);
            if (value.user_id != null) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.user_id);
            if (value.role != null) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.role);
            if (value.alias != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.alias);
            if (value.is_alias_set != null) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.is_alias_set);
            // Map entries go out in the map's iteration order, after all scalar fields and before
            // the raw unknown bytes.
            if (value.biz_ext != null) biz_extAdapter.encodeWithTag(writer, 8, value.biz_ext);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UpdateConversationParticipantRequestBody decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Fields may arrive in any tag order. Each case routes one record to the matching
            // builder setter, and a later record for a scalar tag overwrites the earlier one.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.conversation_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.conversation_type(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 3:
                        builder.conversation_short_id(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 4:
                        builder.user_id(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 5:
                        builder.role(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 6:
                        builder.alias(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 7:
                        builder.is_alias_set(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 8:
                        // Each tag-8 record is one entry, and putAll merges it in, so a repeated
                        // key keeps the last value read.
                        builder.biz_ext.putAll(biz_extAdapter.decode(reader));
                        break;
                    default:
                        // Unknown tags are kept raw with their wire encoding, so re-encoding
                        // writes them back after the known fields.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            // Closes the bracket opened by beginMessage, so the reader returns to the enclosing
            // message's limit.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public UpdateConversationParticipantRequestBody redact(UpdateConversationParticipantRequestBody value) {
            Builder builder = value.newBuilder();
            // No field here is marked redacted, so the copy keeps every field and only loses the
            // unknown fields.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

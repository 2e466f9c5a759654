/*
 * Holds one server message as an immutable Wire protobuf value and converts it to and from the
 * protobuf wire format. Each of the sixteen fields maps to the tag in its @WireField annotation.
 * Every field may be null except ext, which the constructor turns into a map. The nested Builder
 * collects values field by field, and build() passes them, with the collected unknown fields, into
 * the full constructor; newBuilder() goes the other way. ProtoAdapter_MessageBody, exposed as
 * ADAPTER, writes the known fields in tag order and then the raw unknown bytes, and it reads tags
 * in any order back through a Builder, so tags it does not know survive a decode and re-encode.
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
 * One message as the IM server sends it: where it belongs, its indexes in the conversation,
 * who sent it, its type, content and ext.
 */
public final class MessageBody extends Message<MessageBody, MessageBody.Builder> {
    /**
     * Shared singleton codec. The superclass constructor receives it, so Message's own encode and
     * serialization calls route through ProtoAdapter_MessageBody.
     */
    public static final ProtoAdapter<MessageBody> ADAPTER = new ProtoAdapter_MessageBody();
    public static final long serialVersionUID = 0L;
    /**
     * Codec for field 11. A protobuf map travels as repeated key/value entries, and this adapter
     * reads each entry as a one-entry map, which is why decode merges with putAll instead of
     * replacing ext.
     */
    private static final ProtoAdapter<Map<String, String>> extAdapter = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String conversation_id;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer conversation_type;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long conversation_short_id;
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long server_message_id;
    @WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long index_in_conversation;
    @WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long version;
    @WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer status;
    @WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer message_type;
    @WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long sender;
    @WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String content;
    /**
     * equals, hashCode and toString use this map with no null check, so it has to be non-null
     * after construction; an absent field 11 gives an empty map.
     */
    @WireField(tag = 11, keyAdapter = "com.squareup.wire.ProtoAdapter#STRING", adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final Map<String, String> ext;
    @WireField(tag = 12, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long create_time;
    @WireField(tag = 13, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String sec_sender;
    @WireField(tag = 14, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long order_in_conversation;
    @WireField(tag = 15, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long index_in_conversation_v2;
    /**
     * The sender's name as the server shows it with the message.
     */
    @WireField(tag = 16, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String user_profile;

    /**
     * Constructor for messages built in code: it attaches no unknown fields, so encoding writes
     * only the known tags that are set.
     */
    public MessageBody(String conversation_id, Integer conversation_type, Long conversation_short_id, Long server_message_id, Long index_in_conversation, Long version, Integer status, Integer message_type, Long sender, String content, Map<String, String> ext, Long create_time, String sec_sender, Long order_in_conversation, Long index_in_conversation_v2, String user_profile) {
        this(conversation_id, conversation_type, conversation_short_id, server_message_id, index_in_conversation, version, status, message_type, sender, content, ext, create_time, sec_sender, order_in_conversation, index_in_conversation_v2, user_profile, ByteString.EMPTY);
    }

    /**
     * Full constructor used by build(). unknownFields holds the raw bytes of tags this class does
     * not know, and encode writes them back after the known fields.
     */
    public MessageBody(String conversation_id, Integer conversation_type, Long conversation_short_id, Long server_message_id, Long index_in_conversation, Long version, Integer status, Integer message_type, Long sender, String content, Map<String, String> ext, Long create_time, String sec_sender, Long order_in_conversation, Long index_in_conversation_v2, String user_profile, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.conversation_id = conversation_id;
        this.conversation_type = conversation_type;
        this.conversation_short_id = conversation_short_id;
        this.server_message_id = server_message_id;
        this.index_in_conversation = index_in_conversation;
        this.version = version;
        this.status = status;
        this.message_type = message_type;
        this.sender = sender;
        this.content = content;
        // ext is the only field passed through Internal.immutableCopyOf; the rest keep the
        // caller's references, which is harmless for immutable String, Integer and Long values.
        this.ext = Internal.immutableCopyOf("ext", ext);
        this.create_time = create_time;
        this.sec_sender = sec_sender;
        this.order_in_conversation = order_in_conversation;
        this.index_in_conversation_v2 = index_in_conversation_v2;
        this.user_profile = user_profile;
    }

    @Override
    public Builder newBuilder() {
        // Returns a Builder preloaded with every field, so a caller can change a few values and
        // call build(); unknown fields are carried over too and survive the round trip.
        Builder builder = new Builder();
        builder.conversation_id = this.conversation_id;
        builder.conversation_type = this.conversation_type;
        builder.conversation_short_id = this.conversation_short_id;
        builder.server_message_id = this.server_message_id;
        builder.index_in_conversation = this.index_in_conversation;
        builder.version = this.version;
        builder.status = this.status;
        builder.message_type = this.message_type;
        builder.sender = this.sender;
        builder.content = this.content;
        // The builder gets a mutable map of its own, because decode and callers add to builder.ext
        // and this message's map must not change.
        builder.ext = Internal.copyOf("ext", this.ext);
        builder.create_time = this.create_time;
        builder.sec_sender = this.sec_sender;
        builder.order_in_conversation = this.order_in_conversation;
        builder.index_in_conversation_v2 = this.index_in_conversation_v2;
        builder.user_profile = this.user_profile;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        // Identity shortcut before the sixteen fields are compared one by one.
        if (other == this) {
            return true;
        }
        if (!(other instanceof MessageBody)) {
            return false;
        }
        MessageBody o = (MessageBody) other;
        // Unknown fields count toward equality, so two messages with the same known values differ
        // if one carries extra tags. Internal.equals treats two nulls as equal, and ext is
        // compared directly because it is never null.
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(conversation_id, o.conversation_id)
            && Internal.equals(conversation_type, o.conversation_type)
            && Internal.equals(conversation_short_id, o.conversation_short_id)
            && Internal.equals(server_message_id, o.server_message_id)
            && Internal.equals(index_in_conversation, o.index_in_conversation)
            && Internal.equals(version, o.version)
            && Internal.equals(status, o.status)
            && Internal.equals(message_type, o.message_type)
            && Internal.equals(sender, o.sender)
            && Internal.equals(content, o.content)
            && ext.equals(o.ext)
            && Internal.equals(create_time, o.create_time)
            && Internal.equals(sec_sender, o.sec_sender)
            && Internal.equals(order_in_conversation, o.order_in_conversation)
            && Internal.equals(index_in_conversation_v2, o.index_in_conversation_v2)
            && Internal.equals(user_profile, o.user_profile);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a
        // message whose real hash is 0 is recomputed on each call. Caching works because every
        // field is final and ext cannot be changed.
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step multiplies the running value by 37 and adds the next field's hash, with
            // null adding 0, and int overflow wraps silently. Example: if the running value is 2
            // and conversation_id is null, the next value is 74.
            result = result * 37 + (conversation_id != null ? conversation_id.hashCode() : 0);
            result = result * 37 + (conversation_type != null ? conversation_type.hashCode() : 0);
            result = result * 37 + (conversation_short_id != null ? conversation_short_id.hashCode() : 0);
            result = result * 37 + (server_message_id != null ? server_message_id.hashCode() : 0);
            result = result * 37 + (index_in_conversation != null ? index_in_conversation.hashCode() : 0);
            result = result * 37 + (version != null ? version.hashCode() : 0);
            result = result * 37 + (status != null ? status.hashCode() : 0);
            result = result * 37 + (message_type != null ? message_type.hashCode() : 0);
            result = result * 37 + (sender != null ? sender.hashCode() : 0);
            result = result * 37 + (content != null ? content.hashCode() : 0);
            result = result * 37 + ext.hashCode();
            result = result * 37 + (create_time != null ? create_time.hashCode() : 0);
            result = result * 37 + (sec_sender != null ? sec_sender.hashCode() : 0);
            result = result * 37 + (order_in_conversation != null ? order_in_conversation.hashCode() : 0);
            result = result * 37 + (index_in_conversation_v2 != null ? index_in_conversation_v2.hashCode() : 0);
            result = result * 37 + (user_profile != null ? user_profile.hashCode() : 0);
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Each present field is written with a leading ", " separator, and the replace call at the
        // end swaps the first one for the class name.
        StringBuilder builder = new StringBuilder();
        if (conversation_id != null) builder.append(", conversation_id=").append(conversation_id);
        if (conversation_type != null) builder.append(", conversation_type=").append(conversation_type);
        if (conversation_short_id != null) builder.append(", conversation_short_id=").append(conversation_short_id);
        if (server_message_id != null) builder.append(", server_message_id=").append(server_message_id);
        if (index_in_conversation != null) builder.append(", index_in_conversation=").append(index_in_conversation);
        if (version != null) builder.append(", version=").append(version);
        if (status != null) builder.append(", status=").append(status);
        if (message_type != null) builder.append(", message_type=").append(message_type);
        if (sender != null) builder.append(", sender=").append(sender);
        if (content != null) builder.append(", content=").append(content);
        // ext has no null state, so whether it is printed depends only on whether it is empty.
        if (!ext.isEmpty()) builder.append(", ext=").append(ext);
        if (create_time != null) builder.append(", create_time=").append(create_time);
        if (sec_sender != null) builder.append(", sec_sender=").append(sec_sender);
        if (order_in_conversation != null) builder.append(", order_in_conversation=").append(order_in_conversation);
        if (index_in_conversation_v2 != null) builder.append(", index_in_conversation_v2=").append(index_in_conversation_v2);
        if (user_profile != null) builder.append(", user_profile=").append(user_profile);
        // replace(0, 2, ...) swaps the first ", " for the class name. With only content "hi" set,
        // ", content=hi" becomes "MessageBody{content=hi}". With nothing set, the builder is
        // empty, replace clamps its end to length 0, and the result is "MessageBody{}".
        return builder.replace(0, 2, "MessageBody{").append('}').toString();
    }

    /**
     * Mutable collector of field values. The fields are public so decode and newBuilder can assign
     * them directly, and only the ext setter checks its input before build().
     */
    public static final class Builder extends Message.Builder<MessageBody, Builder> {
        public String conversation_id;
        public Integer conversation_type;
        public Long conversation_short_id;
        public Long server_message_id;
        public Long index_in_conversation;
        public Long version;
        public Integer status;
        public Integer message_type;
        public Long sender;
        public String content;
        /**
         * Starts as an empty mutable map, so decode can putAll entries without a null check and
         * build() gets an empty ext when field 11 never appears.
         */
        public Map<String, String> ext = Internal.newMutableMap();
        public Long create_time;
        public String sec_sender;
        public Long order_in_conversation;
        public Long index_in_conversation_v2;
        public String user_profile;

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

        public Builder server_message_id(Long server_message_id) {
            this.server_message_id = server_message_id;
            return this;
        }

        public Builder index_in_conversation(Long index_in_conversation) {
            this.index_in_conversation = index_in_conversation;
            return this;
        }

        public Builder version(Long version) {
            this.version = version;
            return this;
        }

        public Builder status(Integer status) {
            this.status = status;
            return this;
        }

        public Builder message_type(Integer message_type) {
            this.message_type = message_type;
            return this;
        }

        public Builder sender(Long sender) {
            this.sender = sender;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        /**
         * Rejects a map holding null keys or values. The given map itself is stored, not copied,
         * so changes the caller makes to it before build() are included.
         */
        public Builder ext(Map<String, String> ext) {
            Internal.checkElementsNotNull(ext);
            this.ext = ext;
            return this;
        }

        public Builder create_time(Long create_time) {
            this.create_time = create_time;
            return this;
        }

        public Builder sec_sender(String sec_sender) {
            this.sec_sender = sec_sender;
            return this;
        }

        public Builder order_in_conversation(Long order_in_conversation) {
            this.order_in_conversation = order_in_conversation;
            return this;
        }

        public Builder index_in_conversation_v2(Long index_in_conversation_v2) {
            this.index_in_conversation_v2 = index_in_conversation_v2;
            return this;
        }

        public Builder user_profile(String user_profile) {
            this.user_profile = user_profile;
            return this;
        }

        @Override
        public MessageBody build() {
            // Each call creates a new message from the current values, so the same Builder can be
            // changed and built again.
            return new MessageBody(conversation_id, conversation_type, conversation_short_id, server_message_id, index_in_conversation, version, status, message_type, sender, content, ext, create_time, sec_sender, order_in_conversation, index_in_conversation_v2, user_profile, super.buildUnknownFields());
        }
    }

    /**
     * Declared LENGTH_DELIMITED because, when nested in another message, this message is written
     * as a length-prefixed block of bytes.
     */
    private static final class ProtoAdapter_MessageBody extends ProtoAdapter<MessageBody> {
        ProtoAdapter_MessageBody() {
            super(FieldEncoding.LENGTH_DELIMITED, MessageBody.class);
        }

        @Override
        public int encodedSize(MessageBody value) {
            // Has to total exactly the bytes encode() writes: the same null checks, tags and
            // adapters, plus the raw unknown-field bytes. A mismatch would give a wrong length
            // prefix when this message is nested in another.
            return (value.conversation_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.conversation_id) : 0)
                + (value.conversation_type != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.conversation_type) : 0)
                + (value.conversation_short_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(3, value.conversation_short_id) : 0)
                + (value.server_message_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(4, value.server_message_id) : 0)
                + (value.index_in_conversation != null ? ProtoAdapter.INT64.encodedSizeWithTag(5, value.index_in_conversation) : 0)
                + (value.version != null ? ProtoAdapter.INT64.encodedSizeWithTag(6, value.version) : 0)
                + (value.status != null ? ProtoAdapter.INT32.encodedSizeWithTag(7, value.status) : 0)
                + (value.message_type != null ? ProtoAdapter.INT32.encodedSizeWithTag(8, value.message_type) : 0)
                + (value.sender != null ? ProtoAdapter.INT64.encodedSizeWithTag(9, value.sender) : 0)
                + (value.content != null ? ProtoAdapter.STRING.encodedSizeWithTag(10, value.content) : 0)
                + (value.ext != null ? extAdapter.encodedSizeWithTag(11, value.ext) : 0)
                + (value.create_time != null ? ProtoAdapter.INT64.encodedSizeWithTag(12, value.create_time) : 0)
                + (value.sec_sender != null ? ProtoAdapter.STRING.encodedSizeWithTag(13, value.sec_sender) : 0)
                + (value.order_in_conversation != null ? ProtoAdapter.INT64.encodedSizeWithTag(14, value.order_in_conversation) : 0)
                + (value.index_in_conversation_v2 != null ? ProtoAdapter.INT64.encodedSizeWithTag(15, value.index_in_conversation_v2) : 0)
                + (value.user_profile != null ? ProtoAdapter.STRING.encodedSizeWithTag(16, value.user_profile) : 0)
                + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, MessageBody value) throws IOException {
            // Known fields are written in tag order and null ones are skipped, so an unset field
            // is absent on the wire instead of being written as a default value.
            if (value.conversation_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.conversation_id);
            if (value.conversation_type != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.conversation_type);
            if (value.conversation_short_id != null) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.conversation_short_id);
            if (value.server_message_id != null) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.server_message_id);
            if (value.index_in_conversation != null) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.index_in_conversation);
            if (value.version != null) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.version);
            if (value.status != null) ProtoAdapter.INT32.encodeWithTag(writer, 7, value.status);
            if (value.message_type != null) ProtoAdapter.INT32.encodeWithTag(writer, 8, value.message_type);
            if (value.sender != null) ProtoAdapter.INT64.encodeWithTag(writer, 9, value.sender);
            if (value.content != null) ProtoAdapter.STRING.encodeWithTag(writer, 10, value.content);
            // ext is never null here, so extAdapter always runs; an empty map writes no entries.
            if (value.ext != null) extAdapter.encodeWithTag(writer, 11, value.ext);
            if (value.create_time != null) ProtoAdapter.INT64.encodeWithTag(writer, 12, value.create_time);
            if (value.sec_sender != null) ProtoAdapter.STRING.encodeWithTag(writer, 13, value.sec_sender);
            if (value.order_in_conversation != null) ProtoAdapter.INT64.encodeWithTag(writer, 14, value.order_in_conversation);
            if (value.index_in_conversation_v2 != null) ProtoAdapter.INT64.encodeWithTag(writer, 15, value.index_in_conversation_v2);
            if (value.user_profile != null) ProtoAdapter.STRING.encodeWithTag(writer, 16, value.user_profile);
            // The unknown bytes go out last and unchanged, so tags this class does not know pass
            // through a decode and re-encode.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public MessageBody decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage and endMessage bracket this message's bytes, and nextTag returns -1
            // once they are used up, which ends the loop.
            long token = reader.beginMessage();
            // Tags may arrive in any order. For a scalar field that appears twice, the setter lets
            // the later value overwrite the earlier one.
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
                        builder.server_message_id(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 5:
                        builder.index_in_conversation(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 6:
                        builder.version(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 7:
                        builder.status(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 8:
                        builder.message_type(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 9:
                        builder.sender(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 10:
                        builder.content(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 11:
                        // Each wire entry is one key/value pair that putAll adds to the map, so a
                        // repeated key keeps the last value seen.
                        builder.ext.putAll(extAdapter.decode(reader));
                        break;
                    case 12:
                        builder.create_time(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 13:
                        builder.sec_sender(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 14:
                        builder.order_in_conversation(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 15:
                        builder.index_in_conversation_v2(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 16:
                        builder.user_profile(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // An unknown tag is read as raw data of its wire type and stored, so
                        // build() can hand it to the message as unknownFields.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public MessageBody redact(MessageBody value) {
            // None of the @WireField annotations marks a field as redacted, so redaction only
            // drops unknown fields and keeps every known value.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

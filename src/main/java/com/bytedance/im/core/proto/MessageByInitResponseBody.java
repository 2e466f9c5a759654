/*
 * Holds one page of the initial-pull response as an immutable Wire protobuf message: a list of
 * ConversationMessage values, a has_more flag and four numeric values. The list is the only field
 * that is never null, because the constructor turns it into an unmodifiable list; every other
 * field may be null when its tag was absent. The Builder gathers values and build() creates the
 * message. ProtoAdapter_MessageByInitResponseBody, reached through ADAPTER, writes each list
 * element as its own tag-1 record and reads the records back in order, handing each element to
 * ConversationMessage.ADAPTER.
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
import java.util.List;

import okio.ByteString;

/**
 * Response body of one page of the initial pull, with the versions and cursors to continue from.
 */
public final class MessageByInitResponseBody extends Message<MessageByInitResponseBody, MessageByInitResponseBody.Builder> {
    public static final ProtoAdapter<MessageByInitResponseBody> ADAPTER = new ProtoAdapter_MessageByInitResponseBody();
    public static final long serialVersionUID = 0L;
    /**
     * Repeated field: on the wire each element is a separate tag-1 record rather than one packed
     * block, since the element type is a message.
     */
    @WireField(tag = 1, adapter = "com.bytedance.im.core.proto.ConversationMessage#ADAPTER", label = WireField.Label.REPEATED)
    public final List<ConversationMessage> messages;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean has_more;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long next_init_version;
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long version;
    @WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long user_cursor;
    @WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long cmd_index;

    /**
     * Use this for values set in code; it attaches no unknown fields.
     */
    public MessageByInitResponseBody(List<ConversationMessage> messages, Boolean has_more, Long next_init_version, Long version, Long user_cursor, Long cmd_index) {
        this(messages, has_more, next_init_version, version, user_cursor, cmd_index, ByteString.EMPTY);
    }

    public MessageByInitResponseBody(List<ConversationMessage> messages, Boolean has_more, Long next_init_version, Long version, Long user_cursor, Long cmd_index, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Only the list is converted. The Boolean and Long fields are immutable values and are
        // kept as given.
        this.messages = Internal.immutableCopyOf("messages", messages);
        this.has_more = has_more;
        this.next_init_version = next_init_version;
        this.version = version;
        this.user_cursor = user_cursor;
        this.cmd_index = cmd_index;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // The Builder gets its own mutable list, so adding to or replacing elements in it, as
        // decode and redact do, leaves this message's list unchanged.
        builder.messages = Internal.copyOf("messages", this.messages);
        builder.has_more = this.has_more;
        builder.next_init_version = this.next_init_version;
        builder.version = this.version;
        builder.user_cursor = this.user_cursor;
        builder.cmd_index = this.cmd_index;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof MessageByInitResponseBody)) {
            return false;
        }
        MessageByInitResponseBody o = (MessageByInitResponseBody) other;
        return unknownFields().equals(o.unknownFields())
            && messages.equals(o.messages)
            && Internal.equals(has_more, o.has_more)
            && Internal.equals(next_init_version, o.next_init_version)
            && Internal.equals(version, o.version)
            && Internal.equals(user_cursor, o.user_cursor)
            && Internal.equals(cmd_index, o.cmd_index);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited field, with 0 meaning not yet computed. The list's
        // hash depends on every element's hash and on their order.
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + messages.hashCode();
            result = result * 37 + (has_more != null ? has_more.hashCode() : 0);
            result = result * 37 + (next_init_version != null ? next_init_version.hashCode() : 0);
            result = result * 37 + (version != null ? version.hashCode() : 0);
            result = result * 37 + (user_cursor != null ? user_cursor.hashCode() : 0);
            result = result * 37 + (cmd_index != null ? cmd_index.hashCode() : 0);
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // An empty list is left out, so a page with no messages and has_more false prints as
        // "MessageByInitResponseBody{has_more=false}".
        if (!messages.isEmpty()) builder.append(", messages=").append(messages);
        if (has_more != null) builder.append(", has_more=").append(has_more);
        if (next_init_version != null) builder.append(", next_init_version=").append(next_init_version);
        if (version != null) builder.append(", version=").append(version);
        if (user_cursor != null) builder.append(", user_cursor=").append(user_cursor);
        if (cmd_index != null) builder.append(", cmd_index=").append(cmd_index);
        return builder.replace(0, 2, "MessageByInitResponseBody{").append('}').toString();
    }

    /**
     * Mutable collector of the response values. Only the messages setter checks its input before
     * build().
     */
    public static final class Builder extends Message.Builder<MessageByInitResponseBody, Builder> {
        /**
         * Starts empty, so decode can append each element directly and a response with no tag-1
         * records builds an empty list.
         */
        public List<ConversationMessage> messages = Internal.newMutableList();
        public Boolean has_more;
        public Long next_init_version;
        public Long version;
        public Long user_cursor;
        public Long cmd_index;

        public Builder() {
        }

        /**
         * Rejects null elements. The given list itself is stored, not copied, so edits the caller
         * makes to it before build() are included.
         */
        public Builder messages(List<ConversationMessage> messages) {
            Internal.checkElementsNotNull(messages);
            this.messages = messages;
            return this;
        }

        public Builder has_more(Boolean has_more) {
            this.has_more = has_more;
            return this;
        }

        public Builder next_init_version(Long next_init_version) {
            this.next_init_version = next_init_version;
            return this;
        }

        public Builder version(Long version) {
            this.version = version;
            return this;
        }

        public Builder user_cursor(Long user_cursor) {
            this.user_cursor = user_cursor;
            return this;
        }

        public Builder cmd_index(Long cmd_index) {
            this.cmd_index = cmd_index;
            return this;
        }

        @Override
        public MessageByInitResponseBody build() {
            // Each call creates a new message from the current values, so the Builder can keep
            // being changed and built again.
            return new MessageByInitResponseBody(messages, has_more, next_init_version, version, user_cursor, cmd_index, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_MessageByInitResponseBody extends ProtoAdapter<MessageByInitResponseBody> {
        ProtoAdapter_MessageByInitResponseBody() {
            super(FieldEncoding.LENGTH_DELIMITED, MessageByInitResponseBody.class);
        }

        @Override
        public int encodedSize(MessageByInitResponseBody value) {
            // The repeated adapter adds up the tag, length prefix and body of each element, and an
            // empty list adds 0, so no null check is needed here.
            return ConversationMessage.ADAPTER.asRepeated().encodedSizeWithTag(1, value.messages)
                + (value.has_more != null ? ProtoAdapter.BOOL.encodedSizeWithTag(2, value.has_more) : 0)
                + (value.next_init_version != null ? ProtoAdapter.INT64.encodedSizeWithTag(3, value.next_init_version) : 0)
                + (value.version != null ? ProtoAdapter.INT64.encodedSizeWithTag(4, value.version) : 0)
                + (value.user_cursor != null ? ProtoAdapter.INT64.encodedSizeWithTag(5, value.user_cursor) : 0)
                + (value.cmd_index != null ? ProtoAdapter.INT64.encodedSizeWithTag(6, value.cmd_index) : 0)
                + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, MessageByInitResponseBody value) throws IOException {
            // Writes one tag-1 record per element in list order, and nothing for an empty list,
            // before the scalar fields and unknown bytes.
            ConversationMessage.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.messages);
            if (value.has_more != null) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.has_more);
            if (value.next_init_version != null) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.next_init_version);
            if (value.version != null) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.version);
            if (value.user_cursor != null) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.user_cursor);
            if (value.cmd_index != null) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.cmd_index);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public MessageByInitResponseBody decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Scalar tags overwrite their earlier value when repeated, unknown tags are kept raw
            // for re-encoding, and -1 from nextTag ends the message.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        // Each tag-1 record is one element, appended in arrival order, so records
                        // spread between other tags still end up in a single list.
                        builder.messages.add(ConversationMessage.ADAPTER.decode(reader));
                        break;
                    case 2:
                        builder.has_more(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 3:
                        builder.next_init_version(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 4:
                        builder.version(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 5:
                        builder.user_cursor(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 6:
                        builder.cmd_index(ProtoAdapter.INT64.decode(reader));
                        break;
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
        public MessageByInitResponseBody redact(MessageByInitResponseBody value) {
            Builder builder = value.newBuilder();
            // Each element is redacted with its own adapter before this message's unknown fields
            // are dropped; the scalar fields are kept as they are.
            Internal.redactElements(builder.messages, ConversationMessage.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

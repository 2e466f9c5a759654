/*
 * Carries one outgoing message for a conversation as an immutable Wire protobuf message with tags
 * 1 to 10: the scalar fields, two lists of int64 user ids and a string-to-string ext map. Scalars
 * may be null and are skipped on the wire when null. The two lists and the map are expected to be
 * non-null, because equals, hashCode, toString and encode use them without null checks. The
 * Builder gathers values, build() creates the message, and the nested adapter encodes and decodes
 * it. Decode keeps unknown tags and unmatched send_type numbers as unknown fields, so encode
 * writes them back.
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
import java.util.Map;

import okio.ByteString;

/**
 * Request body that sends a message to chosen members of a conversation only, or to all but
 * chosen ones.
 */
public final class SendMessageP2PRequestBody extends Message<SendMessageP2PRequestBody, SendMessageP2PRequestBody.Builder> {
    /**
     * The adapter's constructor does not touch extAdapter, so declaring it before extAdapter is
     * harmless. extAdapter is first used when a message is sized, written or read.
     */
    public static final ProtoAdapter<SendMessageP2PRequestBody> ADAPTER = new ProtoAdapter_SendMessageP2PRequestBody();
    public static final long serialVersionUID = 0L;
    /**
     * Handles field 10 as map entries with a string key and a string value. One instance is shared
     * by encodedSize, encode and decode.
     */
    private static final ProtoAdapter<Map<String, String>> extAdapter = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);
    @WireField(tag = 1, adapter = "com.bytedance.im.core.proto.SendType#ADAPTER")
    public final SendType send_type;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String conversation_id;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long conversation_short_id;
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer conversation_type;
    @WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer message_type;
    @WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String content;
    @WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String client_message_id;
    @WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REPEATED)
    public final List<Long> visible_user;
    @WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REPEATED)
    public final List<Long> invisible_user;
    @WireField(tag = 10, keyAdapter = "com.squareup.wire.ProtoAdapter#STRING", adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final Map<String, String> ext;

    /**
     * Convenience constructor for messages built in code, with no unknown fields.
     */
    public SendMessageP2PRequestBody(SendType send_type, String conversation_id, Long conversation_short_id, Integer conversation_type, Integer message_type, String content, String client_message_id, List<Long> visible_user, List<Long> invisible_user, Map<String, String> ext) {
        this(send_type, conversation_id, conversation_short_id, conversation_type, message_type, content, client_message_id, visible_user, invisible_user, ext, ByteString.EMPTY);
    }

    public SendMessageP2PRequestBody(SendType send_type, String conversation_id, Long conversation_short_id, Integer conversation_type, Integer message_type, String content, String client_message_id, List<Long> visible_user, List<Long> invisible_user, Map<String, String> ext, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.send_type = send_type;
        this.conversation_id = conversation_id;
        this.conversation_short_id = conversation_short_id;
        this.conversation_type = conversation_type;
        this.message_type = message_type;
        this.content = content;
        this.client_message_id = client_message_id;
        // The collections go through Internal.immutableCopyOf. Later methods read them with no
        // null check, so they must end up non-null here.
        this.visible_user = Internal.immutableCopyOf("visible_user", visible_user);
        this.invisible_user = Internal.immutableCopyOf("invisible_user", invisible_user);
        this.ext = Internal.immutableCopyOf("ext", ext);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.send_type = this.send_type;
        builder.conversation_id = this.conversation_id;
        builder.conversation_short_id = this.conversation_short_id;
        builder.conversation_type = this.conversation_type;
        builder.message_type = this.message_type;
        builder.content = this.content;
        builder.client_message_id = this.client_message_id;
        // The collections pass through Internal.copyOf instead of being handed over directly.
        // Unknown fields are carried over so that newBuilder().build() gives an equal message.
        builder.visible_user = Internal.copyOf("visible_user", this.visible_user);
        builder.invisible_user = Internal.copyOf("invisible_user", this.invisible_user);
        builder.ext = Internal.copyOf("ext", this.ext);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof SendMessageP2PRequestBody)) {
            return false;
        }
        SendMessageP2PRequestBody o = (SendMessageP2PRequestBody) other;
        // Scalars use the null-safe Internal.equals. The lists and the map use their own equals,
        // so id order matters in the lists but entry order in ext does not.
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(send_type, o.send_type)
            && Internal.equals(conversation_id, o.conversation_id)
            && Internal.equals(conversation_short_id, o.conversation_short_id)
            && Internal.equals(conversation_type, o.conversation_type)
            && Internal.equals(message_type, o.message_type)
            && Internal.equals(content, o.content)
            && Internal.equals(client_message_id, o.client_message_id)
            && visible_user.equals(o.visible_user)
            && invisible_user.equals(o.invisible_user)
            && ext.equals(o.ext);
    }

    @Override
    public int hashCode() {
        // The hash is cached, and 0 means not yet computed. Each field adds result*37 plus its
        // hash, a null scalar adds 0, and the collections add their own hash even when empty.
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (send_type != null ? send_type.hashCode() : 0);
            result = result * 37 + (conversation_id != null ? conversation_id.hashCode() : 0);
            result = result * 37 + (conversation_short_id != null ? conversation_short_id.hashCode() : 0);
            result = result * 37 + (conversation_type != null ? conversation_type.hashCode() : 0);
            result = result * 37 + (message_type != null ? message_type.hashCode() : 0);
            result = result * 37 + (content != null ? content.hashCode() : 0);
            result = result * 37 + (client_message_id != null ? client_message_id.hashCode() : 0);
            result = result * 37 + visible_user.hashCode();
            result = result * 37 + invisible_user.hashCode();
            result = result * 37 + ext.hashCode();
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (send_type != null) builder.append(", send_type=").append(send_type);
        if (conversation_id != null) builder.append(", conversation_id=").append(conversation_id);
        if (conversation_short_id != null) builder.append(", conversation_short_id=").append(conversation_short_id);
        if (conversation_type != null) builder.append(", conversation_type=").append(conversation_type);
        if (message_type != null) builder.append(", message_type=").append(message_type);
        if (content != null) builder.append(", content=").append(content);
        if (client_message_id != null) builder.append(", client_message_id=").append(client_message_id);
        // Collections are printed only when non-empty, while scalars are printed whenever they are
        // non-null.
        if (!visible_user.isEmpty()) builder.append(", visible_user=").append(visible_user);
        if (!invisible_user.isEmpty()) builder.append(", invisible_user=").append(invisible_user);
        if (!ext.isEmpty()) builder.append(", ext=").append(ext);
        // Replaces the leading ", " of the first printed field with the class name. For example,
        // message_type=1 alone gives "SendMessageP2PRequestBody{message_type=1}", and with nothing
        // printed the result is "SendMessageP2PRequestBody{}".
        return builder.replace(0, 2, "SendMessageP2PRequestBody{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<SendMessageP2PRequestBody, Builder> {
        public SendType send_type;
        public String conversation_id;
        public Long conversation_short_id;
        public Integer conversation_type;
        public Integer message_type;
        public String content;
        public String client_message_id;
        /**
         * These start as empty mutable collections so decode can add ids and map entries straight
         * into them.
         */
        public List<Long> visible_user = Internal.newMutableList();
        public List<Long> invisible_user = Internal.newMutableList();
        public Map<String, String> ext = Internal.newMutableMap();

        public Builder() {
        }

        public Builder send_type(SendType send_type) {
            this.send_type = send_type;
            return this;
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

        public Builder message_type(Integer message_type) {
            this.message_type = message_type;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder client_message_id(String client_message_id) {
            this.client_message_id = client_message_id;
            return this;
        }

        public Builder visible_user(List<Long> visible_user) {
            // The list is checked with Internal.checkElementsNotNull and then stored by reference.
            // Changes made to the caller's list before build() therefore still show in the built
            // message.
            Internal.checkElementsNotNull(visible_user);
            this.visible_user = visible_user;
            return this;
        }

        public Builder invisible_user(List<Long> invisible_user) {
            Internal.checkElementsNotNull(invisible_user);
            this.invisible_user = invisible_user;
            return this;
        }

        /**
         * Like the list setters, the map is checked and then kept by reference until build().
         */
        public Builder ext(Map<String, String> ext) {
            Internal.checkElementsNotNull(ext);
            this.ext = ext;
            return this;
        }

        @Override
        public SendMessageP2PRequestBody build() {
            return new SendMessageP2PRequestBody(send_type, conversation_id, conversation_short_id, conversation_type, message_type, content, client_message_id, visible_user, invisible_user, ext, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_SendMessageP2PRequestBody extends ProtoAdapter<SendMessageP2PRequestBody> {
        ProtoAdapter_SendMessageP2PRequestBody() {
            super(FieldEncoding.LENGTH_DELIMITED, SendMessageP2PRequestBody.class);
        }

        @Override
        public int encodedSize(SendMessageP2PRequestBody value) {
            // Must match encode term for term, including the null check on ext, so that the length
            // prefix written for a nested message fits the bytes that follow.
            return (value.send_type != null ? SendType.ADAPTER.encodedSizeWithTag(1, value.send_type) : 0)
                + (value.conversation_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.conversation_id) : 0)
                + (value.conversation_short_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(3, value.conversation_short_id) : 0)
                + (value.conversation_type != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, value.conversation_type) : 0)
                + (value.message_type != null ? ProtoAdapter.INT32.encodedSizeWithTag(5, value.message_type) : 0)
                + (value.content != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.content) : 0)
                + (value.client_message_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(7, value.client_message_id) : 0)
                + ProtoAdapter.INT64.asRepeated().encodedSizeWithTag(8, value.visible_user)
                + ProtoAdapter.INT64.asRepeated().encodedSizeWithTag(9, value.invisible_user)
                + (value.ext != null ? extAdapter.encodedSizeWithTag(10, value.ext) : 0)
                + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, SendMessageP2PRequestBody value) throws IOException {
            if (value.send_type != null) SendType.ADAPTER.encodeWithTag(writer, 1, value.send_type);
            if (value.conversation_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.conversation_id);
            if (value.conversation_short_id != null) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.conversation_short_id);
            if (value.conversation_type != null) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.conversation_type);
            if (value.message_type != null) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.message_type);
            if (value.content != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.content);
            if (value.client_message_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 7, value.client_message_id);
            // Lists are written in their stored order, one tagged value per element, so a decoded
            // list keeps the same order.
            ProtoAdapter.INT64.asRepeated().encodeWithTag(writer, 8, value.visible_user);
            ProtoAdapter.INT64.asRepeated().encodeWithTag(writer, 9, value.invisible_user);
            if (value.ext != null) extAdapter.encodeWithTag(writer, 10, value.ext);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public SendMessageP2PRequestBody decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        // A send_type number with no matching SendType constant does not fail the
                        // decode. It is kept as an unknown varint under tag 1, so send_type stays
                        // null but the number is written back on encode.
                        try {
                            builder.send_type(SendType.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 2:
                        builder.conversation_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.conversation_short_id(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 4:
                        builder.conversation_type(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 5:
                        builder.message_type(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 6:
                        builder.content(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 7:
                        builder.client_message_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 8:
                        // Each occurrence of tag 8 appends one id, so ids collect in wire order
                        // and duplicates are kept.
                        builder.visible_user.add(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 9:
                        builder.invisible_user.add(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 10:
                        // Each map entry arrives as its own tag-10 record and putAll merges it in.
                        // A key seen again replaces the earlier value.
                        builder.ext.putAll(extAdapter.decode(reader));
                        break;
                    default:
                        // Any other tag is kept as an unknown field in its own wire encoding.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            // Closes the scope opened by beginMessage; token must be the value that call returned.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public SendMessageP2PRequestBody redact(SendMessageP2PRequestBody value) {
            // Only unknown fields are removed; all ten known fields, including content, both id
            // lists and ext, are kept.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

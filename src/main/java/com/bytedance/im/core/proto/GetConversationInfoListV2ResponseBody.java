/*
 * Wire message holding the ConversationInfoV2 entries returned for a conversation info request,
 * under repeated tag 1. The adapter encodes and decodes each entry through
 * ConversationInfoV2.ADAPTER, one tag-1 field per entry, and carries unknown tags through as raw
 * bytes. Decoded entries go into the Builder's mutable list, and build passes that list and the
 * unknown bytes to the constructor.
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
 * Response body with the info of the conversations asked for.
 */
public final class GetConversationInfoListV2ResponseBody extends Message<GetConversationInfoListV2ResponseBody, GetConversationInfoListV2ResponseBody.Builder> {
    public static final ProtoAdapter<GetConversationInfoListV2ResponseBody> ADAPTER = new ProtoAdapter_GetConversationInfoListV2ResponseBody();
    public static final long serialVersionUID = 0L;
    /**
     * Repeated field: each entry is its own tag-1 field, and when there are no entries nothing is
     * written for tag 1.
     */
    @WireField(tag = 1, adapter = "com.bytedance.im.core.proto.ConversationInfoV2#ADAPTER", label = WireField.Label.REPEATED)
    public final List<ConversationInfoV2> conversation_info_list;

    public GetConversationInfoListV2ResponseBody(List<ConversationInfoV2> conversation_info_list) {
        this(conversation_info_list, ByteString.EMPTY);
    }

    public GetConversationInfoListV2ResponseBody(List<ConversationInfoV2> conversation_info_list, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Kept through Internal.immutableCopyOf. Entries are added in the Builder, not in this
        // field.
        this.conversation_info_list = Internal.immutableCopyOf("conversation_info_list", conversation_info_list);
    }

    /**
     * Seeds the builder with this message's entries and unknown fields, so building it unchanged
     * gives an equal message.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.conversation_info_list = Internal.copyOf("conversation_info_list", this.conversation_info_list);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof GetConversationInfoListV2ResponseBody)) {
            return false;
        }
        GetConversationInfoListV2ResponseBody o = (GetConversationInfoListV2ResponseBody) other;
        // Compares the unknown bytes first, then the entry lists in order.
        return unknownFields().equals(o.unknownFields())
            && conversation_info_list.equals(o.conversation_info_list);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Combines the unknown-field hash and the list hash by multiplying by 37. The result
            // is cached, and 0 is treated as not yet computed.
            result = result * 37 + conversation_info_list.hashCode();
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // An empty list prints nothing, giving GetConversationInfoListV2ResponseBody{}. Otherwise
        // replace(0, 2, …) swaps the leading comma and space for the header.
        if (!conversation_info_list.isEmpty()) builder.append(", conversation_info_list=").append(conversation_info_list);
        return builder.replace(0, 2, "GetConversationInfoListV2ResponseBody{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<GetConversationInfoListV2ResponseBody, Builder> {
        /**
         * Begins empty and mutable; decode appends to it as tag-1 fields arrive.
         */
        public List<ConversationInfoV2> conversation_info_list = Internal.newMutableList();

        public Builder() {
        }

        /**
         * Takes the caller's list object itself after checking its elements, so that list becomes
         * the builder's list.
         */
        public Builder conversation_info_list(List<ConversationInfoV2> conversation_info_list) {
            Internal.checkElementsNotNull(conversation_info_list);
            this.conversation_info_list = conversation_info_list;
            return this;
        }

        @Override
        public GetConversationInfoListV2ResponseBody build() {
            return new GetConversationInfoListV2ResponseBody(conversation_info_list, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_GetConversationInfoListV2ResponseBody extends ProtoAdapter<GetConversationInfoListV2ResponseBody> {
        ProtoAdapter_GetConversationInfoListV2ResponseBody() {
            super(FieldEncoding.LENGTH_DELIMITED, GetConversationInfoListV2ResponseBody.class);
        }

        @Override
        public int encodedSize(GetConversationInfoListV2ResponseBody value) {
            // Must agree byte for byte with encode: all tagged entries plus the unknown bytes.
            return ConversationInfoV2.ADAPTER.asRepeated().encodedSizeWithTag(1, value.conversation_info_list)
                + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetConversationInfoListV2ResponseBody value) throws IOException {
            ConversationInfoV2.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.conversation_info_list);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetConversationInfoListV2ResponseBody decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        // Entries are appended in the order their tag-1 fields appear; other tags
                        // fall to default.
                        builder.conversation_info_list.add(ConversationInfoV2.ADAPTER.decode(reader));
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        // Unknown tags are kept with their wire encoding, so encode writes them
                        // back after the entries.
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public GetConversationInfoListV2ResponseBody redact(GetConversationInfoListV2ResponseBody value) {
            Builder builder = value.newBuilder();
            // Redacts every entry with ConversationInfoV2's adapter, then drops the unknown
            // fields.
            Internal.redactElements(builder.conversation_info_list, ConversationInfoV2.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

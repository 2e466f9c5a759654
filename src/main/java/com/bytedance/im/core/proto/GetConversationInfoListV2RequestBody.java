/*
 * Wire message carrying a list of GetConversationInfoV2RequestBody entries under tag 1, one entry
 * per conversation. Encoding writes each entry as its own tag-1 field through that type's adapter,
 * followed by any unknown-field bytes. Decoding reads the tag-1 fields back one at a time into the
 * Builder's list and keeps all other tags as unknown fields. The Builder holds a mutable list, and
 * build hands it to the constructor, which stores it through Internal.immutableCopyOf.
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
 * Request body that asks for the info of several conversations at once.
 */
public final class GetConversationInfoListV2RequestBody extends Message<GetConversationInfoListV2RequestBody, GetConversationInfoListV2RequestBody.Builder> {
    public static final ProtoAdapter<GetConversationInfoListV2RequestBody> ADAPTER = new ProtoAdapter_GetConversationInfoListV2RequestBody();
    public static final long serialVersionUID = 0L;
    /**
     * The REPEATED label means the list is written as zero or more separate tag-1 fields, so an
     * empty list adds nothing to the encoding.
     */
    @WireField(tag = 1, adapter = "com.bytedance.im.core.proto.GetConversationInfoV2RequestBody#ADAPTER", label = WireField.Label.REPEATED)
    public final List<GetConversationInfoV2RequestBody> get_conversation_info_list;

    public GetConversationInfoListV2RequestBody(List<GetConversationInfoV2RequestBody> get_conversation_info_list) {
        this(get_conversation_info_list, ByteString.EMPTY);
    }

    public GetConversationInfoListV2RequestBody(List<GetConversationInfoV2RequestBody> get_conversation_info_list, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Stored via Internal.immutableCopyOf under the field name; equals, hashCode and toString
        // all read this stored list.
        this.get_conversation_info_list = Internal.immutableCopyOf("get_conversation_info_list", get_conversation_info_list);
    }

    /**
     * Seeds the builder with both the entries and the unknown fields, so calling build on it
     * unchanged gives an equal message.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.get_conversation_info_list = Internal.copyOf("get_conversation_info_list", this.get_conversation_info_list);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof GetConversationInfoListV2RequestBody)) {
            return false;
        }
        GetConversationInfoListV2RequestBody o = (GetConversationInfoListV2RequestBody) other;
        // Equal only when the unknown-field bytes match and the lists match element by element, in
        // order.
        return unknownFields().equals(o.unknownFields())
            && get_conversation_info_list.equals(o.get_conversation_info_list);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Folds the list hash into the unknown-field hash with multiplier 37. The result is
            // cached in super.hashCode, where 0 means not yet computed.
            result = result * 37 + get_conversation_info_list.hashCode();
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // An empty list is left out, which prints GetConversationInfoListV2RequestBody{}.
        // Otherwise the leading ", " is later overwritten by the header through replace(0, 2, …).
        if (!get_conversation_info_list.isEmpty()) builder.append(", get_conversation_info_list=").append(get_conversation_info_list);
        return builder.replace(0, 2, "GetConversationInfoListV2RequestBody{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<GetConversationInfoListV2RequestBody, Builder> {
        /**
         * Starts as an empty mutable list, so decode can add to it directly without calling the
         * setter.
         */
        public List<GetConversationInfoV2RequestBody> get_conversation_info_list = Internal.newMutableList();

        public Builder() {
        }

        /**
         * Replaces the whole list with the caller's own list object after checking its elements.
         * Changes the caller makes to that list before build are therefore seen by build.
         */
        public Builder get_conversation_info_list(List<GetConversationInfoV2RequestBody> get_conversation_info_list) {
            Internal.checkElementsNotNull(get_conversation_info_list);
            this.get_conversation_info_list = get_conversation_info_list;
            return this;
        }

        @Override
        public GetConversationInfoListV2RequestBody build() {
            return new GetConversationInfoListV2RequestBody(get_conversation_info_list, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_GetConversationInfoListV2RequestBody extends ProtoAdapter<GetConversationInfoListV2RequestBody> {
        ProtoAdapter_GetConversationInfoListV2RequestBody() {
            super(FieldEncoding.LENGTH_DELIMITED, GetConversationInfoListV2RequestBody.class);
        }

        @Override
        public int encodedSize(GetConversationInfoListV2RequestBody value) {
            // Sum of the tagged size of every tag-1 entry plus the unknown bytes; it must match
            // what encode writes.
            return GetConversationInfoV2RequestBody.ADAPTER.asRepeated().encodedSizeWithTag(1, value.get_conversation_info_list)
                + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetConversationInfoListV2RequestBody value) throws IOException {
            GetConversationInfoV2RequestBody.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.get_conversation_info_list);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetConversationInfoListV2RequestBody decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        // Each tag-1 field read adds one entry, so the order of the entries on the
                        // wire becomes the list order.
                        builder.get_conversation_info_list.add(GetConversationInfoV2RequestBody.ADAPTER.decode(reader));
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
        public GetConversationInfoListV2RequestBody redact(GetConversationInfoListV2RequestBody value) {
            Builder builder = value.newBuilder();
            // Each entry goes through GetConversationInfoV2RequestBody's own redact, and then the
            // unknown fields of this message are cleared.
            Internal.redactElements(builder.get_conversation_info_list, GetConversationInfoV2RequestBody.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

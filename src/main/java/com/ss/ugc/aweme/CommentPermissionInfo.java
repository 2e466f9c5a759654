/*
 * Wire protobuf message holding one integer comment-permission status and four boolean flags, with
 * Gson JSON names on each field. The nested adapter writes the five fields as tags 1 to 5 and then
 * any unknown fields kept from an earlier decode. Its decode reads tags into a Builder, keeps
 * unrecognised tags as unknown fields, and then builds the message. newBuilder copies the current
 * values and unknown fields into a Builder, so a changed copy can be built from an existing
 * message. equals, hashCode and toString cover the same five fields plus the unknown fields.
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

public final class CommentPermissionInfo extends Message<CommentPermissionInfo, CommentPermissionInfo.Builder> {
    /**
     * Shared adapter instance passed to every constructor; the Message base class uses it to
     * serialize this type.
     */
    public static final ProtoAdapter<CommentPermissionInfo> ADAPTER = new ProtoAdapter_CommentPermissionInfo();
    public static final long serialVersionUID = 0L;

    @SerializedName("can_comment")
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            label = WireField.Label.REQUIRED
    )
    public boolean canComment;

    @SerializedName("item_detail_entry")
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            label = WireField.Label.REQUIRED
    )
    public boolean itemDetailEntry;

    @SerializedName("press_entry")
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            label = WireField.Label.REQUIRED
    )
    public boolean pressEntry;

    @SerializedName("toast_guide")
    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            label = WireField.Label.REQUIRED
    )
    public boolean toastGuide;

    @SerializedName("comment_permission_status")
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.REQUIRED
    )
    public int commentPermissionStatus;

    /**
     * Leaves every field at its Java default, 0 or false, with no unknown fields.
     */
    public CommentPermissionInfo() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public CommentPermissionInfo(Integer comment_permission_status, Boolean can_comment, Boolean item_detail_entry, Boolean press_entry, Boolean toast_guide) {
        this(comment_permission_status, can_comment, item_detail_entry, press_entry, toast_guide, ByteString.EMPTY);
    }

    /**
     * The boxed arguments are unboxed into primitive fields, so passing null for any of them
     * throws NullPointerException.
     */
    public CommentPermissionInfo(Integer comment_permission_status, Boolean can_comment, Boolean item_detail_entry, Boolean press_entry, Boolean toast_guide, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.commentPermissionStatus = comment_permission_status;
        this.canComment = can_comment;
        this.itemDetailEntry = item_detail_entry;
        this.pressEntry = press_entry;
        this.toastGuide = toast_guide;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.comment_permission_status = commentPermissionStatus;
        builder.can_comment = canComment;
        builder.item_detail_entry = itemDetailEntry;
        builder.press_entry = pressEntry;
        builder.toast_guide = toastGuide;
        // Carrying the unknown fields over keeps tags this class does not define when the copy is
        // rebuilt and re-encoded.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CommentPermissionInfo)) return false;
        CommentPermissionInfo o = (CommentPermissionInfo) other;
        // Unknown fields are part of equality, so two messages with identical known values but
        // different unknown bytes are not equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(commentPermissionStatus, o.commentPermissionStatus)
                && Internal.equals(canComment, o.canComment)
                && Internal.equals(itemDetailEntry, o.itemDetailEntry)
                && Internal.equals(pressEntry, o.pressEntry)
                && Internal.equals(toastGuide, o.toastGuide);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field caches the result, and 0 means not yet computed; a hash
        // that really is 0 is simply recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode()
                    + Objects.hash(commentPermissionStatus
                    , canComment
                    , itemDetailEntry
                    , pressEntry
                    , toastGuide);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", comment_permission_status=").append(commentPermissionStatus);
        builder.append(", can_comment=").append(canComment);
        builder.append(", item_detail_entry=").append(itemDetailEntry);
        builder.append(", press_entry=").append(pressEntry);
        builder.append(", toast_guide=").append(toastGuide);
        // Every field is written with a leading ", ", and replacing the first two characters turns
        // that separator into the type name, giving e.g.
        // CommentPermissionInfo{comment_permission_status=0, can_comment=false, ...}.
        return builder.replace(0, 2, "CommentPermissionInfo{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<CommentPermissionInfo, Builder> {
        /**
         * These fields are primitive, so build always has a value for each one: 0 or false when
         * its setter was never called with a non-null value.
         */
        public int comment_permission_status;

        public boolean can_comment;

        public boolean item_detail_entry;

        public boolean press_entry;

        public boolean toast_guide;

        public Builder() {
        }

        @Override
        public CommentPermissionInfo build() {
            // buildUnknownFields supplies whatever addUnknownField collected, which is how decode
            // preserves unrecognised tags.
            return new CommentPermissionInfo(comment_permission_status
                    , can_comment
                    , item_detail_entry
                    , press_entry
                    , toast_guide
                    , super.buildUnknownFields());
        }

        public Builder comment_permission_status(Integer comment_permission_status) {
            // A null argument is ignored and keeps the earlier value, so null cannot reset a field
            // to its default.
            if (comment_permission_status == null) return this;
            this.comment_permission_status = comment_permission_status;
            return this;
        }

        public Builder can_comment(Boolean can_comment) {
            if (can_comment == null) return this;
            this.can_comment = can_comment;
            return this;
        }

        public Builder item_detail_entry(Boolean item_detail_entry) {
            if (item_detail_entry == null) return this;
            this.item_detail_entry = item_detail_entry;
            return this;
        }

        public Builder press_entry(Boolean press_entry) {
            if (press_entry == null) return this;
            this.press_entry = press_entry;
            return this;
        }

        public Builder toast_guide(Boolean toast_guide) {
            if (toast_guide == null) return this;
            this.toast_guide = toast_guide;
            return this;
        }
    }

    public static final class ProtoAdapter_CommentPermissionInfo extends ProtoAdapter<CommentPermissionInfo> {
        public ProtoAdapter_CommentPermissionInfo() {
            // LENGTH_DELIMITED is the wire type of an embedded message, whose body is written with
            // a length prefix.
            super(FieldEncoding.LENGTH_DELIMITED, CommentPermissionInfo.class);
        }

        @Override
        public int encodedSize(CommentPermissionInfo value) {
            // The sum must equal the bytes encode writes. The values are boxed from primitives and
            // so are never null, which means all five tags are counted even at 0 or false. For
            // example, the all-default message takes one tag byte plus one value byte per field,
            // 10 bytes in total. A negative status widens its varint to 10 bytes.
            return ProtoAdapter.INT32.encodedSizeWithTag(1, value.commentPermissionStatus)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.canComment)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.itemDetailEntry)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.pressEntry)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.toastGuide)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, CommentPermissionInfo value) throws IOException {
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.commentPermissionStatus);
            ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.canComment);
            ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.itemDetailEntry);
            ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.pressEntry);
            ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.toastGuide);
            // Unknown fields are appended as raw bytes after the known tags.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public CommentPermissionInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage and endMessage bracket the length-delimited body, and the token from
            // this call must be passed back to endMessage.
            long token = reader.beginMessage();
            // nextTag returns -1 once the message body is used up.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        // If a tag appears more than once, the later value overwrites the earlier
                        // one in the builder.
                        builder.comment_permission_status(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 2:
                        builder.can_comment(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 3:
                        builder.item_detail_entry(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 4:
                        builder.press_entry(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 5:
                        builder.toast_guide(ProtoAdapter.BOOL.decode(reader));
                        break;
                    default:
                        // The wire encoding is peeked so the raw adapter can read an unrecognised
                        // field's bytes and keep them for re-encoding.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            // Tags absent from the input leave their fields at 0 or false in the built message.
            return builder.build();
        }
    }
}

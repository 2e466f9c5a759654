/*
 * Defines the comment record as a Wire protobuf message that can also be filled from JSON through
 * the Gson key on each field. Bytes become an instance through ProtoAdapter_CommentStruct.decode,
 * which feeds each tagged value into a Builder; build() then copies the builder into an
 * immutable-list snapshot. newBuilder() copies an instance back into a Builder. Encoding, size
 * calculation, equality and hashing all walk the same twenty fields plus any unknown fields kept
 * from decoding. Replies nest: tag 10 holds further CommentStruct values, so decode and encode
 * recurse through the same ADAPTER.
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
import com.ss.android.ugc.aweme.feed.model.ChatSession;
import com.ss.android.ugc.aweme.model.TextExtraStruct;
import com.ss.android.ugc.aweme.profile.model.User;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import okio.ByteString;

public final class CommentStruct extends Message<CommentStruct, CommentStruct.Builder> {
    /**
     * Single shared adapter for this type; every constructor passes it to Message, and the decoder
     * and encoder reach it again for nested replies under tag 10.
     */
    public static final ProtoAdapter<CommentStruct> ADAPTER = new ProtoAdapter_CommentStruct();
    public static final long serialVersionUID = 0L;

    @SerializedName("aweme_id")
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 3
    )
    public String awemeId;

    @SerializedName("create_time")
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            tag = 4
    )
    public long createTime;

    @SerializedName("cid")
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 1
    )
    public String cid;

    @SerializedName("digg_count")
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 5
    )
    public int diggCount;

    @SerializedName("forward_id")
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 15
    )
    public String forwardId;

    @SerializedName("is_author_digged")
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            tag = 20
    )
    public boolean isAuthorDigged;

    @SerializedName("label_text")
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 12
    )
    public String labelText;

    @SerializedName("label_type")
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 13
    )
    public int labelType;

    /**
     * The wire value for tag 14 is read and written through ChatSession.ADAPTER in the adapter
     * below, which matches this field's declared type.
     */
    @SerializedName("relation_label")
    @WireField(
            adapter = "com.ss.android.ugc.aweme.feed.model.RelationDynamicLabel#ADAPTER",
            tag = 14
    )
    public ChatSession relationLabel;

    /**
     * Repeated and self-referencing: each tag-10 entry is a whole nested comment, decoded
     * recursively and appended in wire order.
     */
    @SerializedName("reply_comment")
    @WireField(
            adapter = "com.ss.ugc.aweme.CommentStruct#ADAPTER",
            label = (WireField.Label.REPEATED),
            tag = 10
    )
    public List<CommentStruct> replyComment;

    /**
     * Carried as its own INT64 on tag 16 and set separately from the replyComment list. Nothing
     * here keeps it equal to that list's size.
     */
    @SerializedName("reply_comment_total")
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            tag = 16
    )
    public long replyCommentTotal;

    @SerializedName("reply_id")
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 8
    )
    public String replyId;

    @SerializedName("reply_to_reply_id")
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 17
    )
    public String replyToReplyId;

    @SerializedName("reply_to_userid")
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 19
    )
    public String replyToUserid;

    @SerializedName("reply_to_username")
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 18
    )
    public String replyToUsername;

    @SerializedName("status")
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 6
    )
    public int status;

    @SerializedName("text")
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 2
    )
    public String text;

    @SerializedName("text_extra")
    @WireField(
            adapter = "com.ss.android.ugc.aweme.model.TextExtraStruct#ADAPTER",
            label = (WireField.Label.REPEATED),
            tag = 11
    )
    public List<TextExtraStruct> textExtra;

    @SerializedName("user")
    @WireField(
            adapter = "com.ss.android.ugc.aweme.profile.model.User#ADAPTER",
            tag = 7
    )
    public User user;

    @SerializedName("user_digged")
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 9
    )
    public int userDigged;

    /**
     * Leaves every field at its Java default: null references, including both lists, zero numbers
     * and false. No unknown fields are recorded. The public fields can then be assigned directly.
     */
    public CommentStruct() {
        super(ADAPTER, ByteString.EMPTY);
    }

    /**
     * Snapshots a builder. Scalars and nested objects are copied by assignment, so User and
     * ChatSession instances are shared with the builder. The two lists go through Wire's
     * immutableCopyOf, which makes later edits to the builder's lists invisible here and rejects a
     * null list. byteString carries the unknown fields gathered by the builder.
     */
    public CommentStruct(Builder builder, ByteString byteString) {
        super(ADAPTER, byteString);
        this.cid = builder.cid;
        this.text = builder.text;
        this.awemeId = builder.aweme_id;
        this.createTime = builder.create_time;
        this.diggCount = builder.digg_count;
        this.status = builder.status;
        this.user = builder.user;
        this.replyId = builder.reply_id;
        this.userDigged = builder.user_digged;
        this.replyComment = Internal.immutableCopyOf("replyComment", builder.reply_comment);
        this.textExtra = Internal.immutableCopyOf("textExtra", builder.text_extra);
        this.labelText = builder.label_text;
        this.labelType = builder.label_type;
        this.relationLabel = builder.relation_label;
        this.forwardId = builder.forward_id;
        this.replyCommentTotal = builder.reply_comment_total;
        this.replyToReplyId = builder.reply_to_reply_id;
        this.replyToUsername = builder.reply_to_username;
        this.replyToUserid = builder.reply_to_userid;
        this.isAuthorDigged = builder.is_author_digged;
    }

    /**
     * Binary codec for this type. decode, encode and encodedSize must list the same tags, so a new
     * field has to be added to all three, plus the constructor, newBuilder, equals, hashCode and
     * toString.
     */
    public static final class ProtoAdapter_CommentStruct extends ProtoAdapter<CommentStruct> {
        public ProtoAdapter_CommentStruct() {
            super(FieldEncoding.LENGTH_DELIMITED, CommentStruct.class);
        }

        @Override
        public CommentStruct decode(ProtoReader r) throws IOException {
            Builder builder = new Builder();
            // beginMessage returns a token marking this message's bounds; endMessage must receive
            // the same token once nextTag signals the end.
            long token = r.beginMessage();
            while (true) {
                // nextTag returns -1 when this message's bytes are used up, which is the only way
                // out of the loop.
                int nextTag = r.nextTag();
                if (nextTag != -1) {
                    switch (nextTag) {
                        case 1:
                            builder.cid(ProtoAdapter.STRING.decode(r));
                            break;
                        case 2:
                            builder.text(ProtoAdapter.STRING.decode(r));
                            break;
                        case 3:
                            builder.aweme_id(ProtoAdapter.STRING.decode(r));
                            break;
                        case 4:
                            builder.create_time(ProtoAdapter.INT64.decode(r));
                            break;
                        case 5:
                            builder.digg_count(ProtoAdapter.INT32.decode(r));
                            break;
                        case 6:
                            builder.status(ProtoAdapter.INT32.decode(r));
                            break;
                        case 7:
                            builder.user(User.ADAPTER.decode(r));
                            break;
                        case 8:
                            builder.reply_id(ProtoAdapter.STRING.decode(r));
                            break;
                        case 9:
                            builder.user_digged(ProtoAdapter.INT32.decode(r));
                            break;
                        case 10:
                            // Appends to the builder's list rather than replacing it, so several
                            // tag-10 entries accumulate. Each entry re-enters this decoder for the
                            // nested comment.
                            builder.reply_comment.add(CommentStruct.ADAPTER.decode(r));
                            break;
                        case 11:
                            builder.text_extra.add(TextExtraStruct.ADAPTER.decode(r));
                            break;
                        case 12:
                            builder.label_text(ProtoAdapter.STRING.decode(r));
                            break;
                        case 13:
                            builder.label_type(ProtoAdapter.INT32.decode(r));
                            break;
                        case 14:
                            // Tag 14 is decoded with ChatSession's adapter, matching the field
                            // type that the builder stores.
                            builder.relation_label(ChatSession.ADAPTER.decode(r));
                            break;
                        case 15:
                            builder.forward_id(ProtoAdapter.STRING.decode(r));
                            break;
                        case 16:
                            builder.reply_comment_total(ProtoAdapter.INT64.decode(r));
                            break;
                        case 17:
                            builder.reply_to_reply_id(ProtoAdapter.STRING.decode(r));
                            break;
                        case 18:
                            builder.reply_to_username(ProtoAdapter.STRING.decode(r));
                            break;
                        case 19:
                            builder.reply_to_userid(ProtoAdapter.STRING.decode(r));
                            break;
                        case 20:
                            builder.is_author_digged(ProtoAdapter.BOOL.decode(r));
                            break;
                        default:
                            // Unrecognised tags are not skipped. Their raw value is read with the
                            // adapter for their wire encoding and stored, so encode can write them
                            // back unchanged.
                            FieldEncoding peekFieldEncoding = r.peekFieldEncoding();
                            builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(r));
                            break;
                    }
                } else {
                    // Closes this message's bounds before building. That returns the reader to the
                    // enclosing message when this call handles a nested reply.
                    r.endMessage(token);
                    return builder.build();
                }
            }
        }

        @Override
        public void encode(ProtoWriter w, CommentStruct value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(w, 1, value.cid);
            ProtoAdapter.STRING.encodeWithTag(w, 2, value.text);
            ProtoAdapter.STRING.encodeWithTag(w, 3, value.awemeId);
            ProtoAdapter.INT64.encodeWithTag(w, 4, value.createTime);
            ProtoAdapter.INT32.encodeWithTag(w, 5, value.diggCount);
            ProtoAdapter.INT32.encodeWithTag(w, 6, value.status);
            User.ADAPTER.encodeWithTag(w, 7, value.user);
            ProtoAdapter.STRING.encodeWithTag(w, 8, value.replyId);
            ProtoAdapter.INT32.encodeWithTag(w, 9, value.userDigged);
            // asRepeated writes one tag-10 record per list element, each one encoded recursively.
            // An empty list writes nothing.
            CommentStruct.ADAPTER.asRepeated().encodeWithTag(w, 10, value.replyComment);
            TextExtraStruct.ADAPTER.asRepeated().encodeWithTag(w, 11, value.textExtra);
            ProtoAdapter.STRING.encodeWithTag(w, 12, value.labelText);
            ProtoAdapter.INT32.encodeWithTag(w, 13, value.labelType);
            ChatSession.ADAPTER.encodeWithTag(w, 14, value.relationLabel);
            ProtoAdapter.STRING.encodeWithTag(w, 15, value.forwardId);
            ProtoAdapter.INT64.encodeWithTag(w, 16, value.replyCommentTotal);
            ProtoAdapter.STRING.encodeWithTag(w, 17, value.replyToReplyId);
            ProtoAdapter.STRING.encodeWithTag(w, 18, value.replyToUsername);
            ProtoAdapter.STRING.encodeWithTag(w, 19, value.replyToUserid);
            ProtoAdapter.BOOL.encodeWithTag(w, 20, value.isAuthorDigged);
            // Unknown fields go last, after all known tags, so their original order is kept for a
            // reader of the output.
            w.writeBytes(value.unknownFields());
        }

        @Override
        public int encodedSize(CommentStruct value) {
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.cid) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.text) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.awemeId) + ProtoAdapter.INT64.encodedSizeWithTag(4, value.createTime) + ProtoAdapter.INT32.encodedSizeWithTag(5, value.diggCount) + ProtoAdapter.INT32.encodedSizeWithTag(6, value.status) + User.ADAPTER.encodedSizeWithTag(7, value.user) + ProtoAdapter.STRING.encodedSizeWithTag(8, value.replyId) + ProtoAdapter.INT32.encodedSizeWithTag(9, value.userDigged) + CommentStruct.ADAPTER.asRepeated().encodedSizeWithTag(10, value.replyComment) + TextExtraStruct.ADAPTER.asRepeated().encodedSizeWithTag(11, value.textExtra) + ProtoAdapter.STRING.encodedSizeWithTag(12, value.labelText) + ProtoAdapter.INT32.encodedSizeWithTag(13, value.labelType) + ChatSession.ADAPTER.encodedSizeWithTag(14, value.relationLabel) + ProtoAdapter.STRING.encodedSizeWithTag(15, value.forwardId) + ProtoAdapter.INT64.encodedSizeWithTag(16, value.replyCommentTotal) + ProtoAdapter.STRING.encodedSizeWithTag(17, value.replyToReplyId) + ProtoAdapter.STRING.encodedSizeWithTag(18, value.replyToUsername) + ProtoAdapter.STRING.encodedSizeWithTag(19, value.replyToUserid) + ProtoAdapter.BOOL.encodedSizeWithTag(20, value.isAuthorDigged) + value.unknownFields().size();
        }
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.cid = this.cid;
        builder.text = this.text;
        builder.aweme_id = this.awemeId;
        builder.create_time = this.createTime;
        builder.digg_count = this.diggCount;
        builder.status = this.status;
        builder.user = this.user;
        builder.reply_id = this.replyId;
        builder.user_digged = this.userDigged;
        builder.reply_comment = Internal.copyOf("replyComment", this.replyComment);
        builder.text_extra = Internal.copyOf("textExtra", this.textExtra);
        builder.label_text = this.labelText;
        builder.label_type = this.labelType;
        builder.relation_label = this.relationLabel;
        builder.forward_id = this.forwardId;
        builder.reply_comment_total = this.replyCommentTotal;
        builder.reply_to_reply_id = this.replyToReplyId;
        builder.reply_to_username = this.replyToUsername;
        builder.reply_to_userid = this.replyToUserid;
        builder.is_author_digged = this.isAuthorDigged;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Mutable staging area for one message. Field names follow the JSON keys, and both lists start
     * empty and mutable, so decode can append to them without any setup. Setters return this for
     * chaining.
     */
    public static final class Builder extends Message.Builder<CommentStruct, Builder> {
        public String aweme_id;
        public String cid;
        public long create_time;
        public int digg_count;
        public String forward_id;
        public boolean is_author_digged;
        public String label_text;
        public int label_type;
        public ChatSession relation_label;
        public long reply_comment_total;
        public String reply_id;
        public String reply_to_reply_id;
        public String reply_to_userid;
        public String reply_to_username;
        public int status;
        public String text;
        public User user;
        public int user_digged;
        public List<CommentStruct> reply_comment = Internal.newMutableList();
        public List<TextExtraStruct> text_extra = Internal.newMutableList();

        @Override
        public CommentStruct build() {
            // buildUnknownFields collects whatever addUnknownField or addUnknownFields stored, and
            // the constructor then freezes the lists.
            return new CommentStruct(this, super.buildUnknownFields());
        }

        public Builder cid(String cid) {
            this.cid = cid;
            return this;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder aweme_id(String aweme_id) {
            this.aweme_id = aweme_id;
            return this;
        }

        /**
         * Boxed parameter: null is ignored and leaves the current value, which is 0 on a fresh
         * builder. The Integer, Long and Boolean setters below follow the same rule, while String
         * and object setters store null as given.
         */
        public Builder create_time(Long create_time) {
            if (create_time == null) {
                return this;
            }
            this.create_time = create_time;
            return this;
        }

        public Builder digg_count(Integer digg_count) {
            if (digg_count == null) {
                return this;
            }
            this.digg_count = digg_count;
            return this;
        }

        public Builder status(Integer status) {
            if (status == null) {
                return this;
            }
            this.status = status;
            return this;
        }

        public Builder user(User user) {
            this.user = user;
            return this;
        }

        public Builder reply_id(String reply_id) {
            this.reply_id = reply_id;
            return this;
        }

        public Builder user_digged(Integer user_digged) {
            if (user_digged == null) {
                return this;
            }
            this.user_digged = user_digged;
            return this;
        }

        /**
         * Replaces the list outright instead of copying it. Wire's checkElementsNotNull throws if
         * the list or any element is null, so a bad list is caught here rather than at build time.
         * The list is stored by reference and copied only in build().
         */
        public Builder reply_comment(List<CommentStruct> reply_comment) {
            Internal.checkElementsNotNull(reply_comment);
            this.reply_comment = reply_comment;
            return this;
        }

        /**
         * Same rule as reply_comment: the list is checked for null and for null elements, then
         * kept by reference until build() copies it.
         */
        public Builder text_extra(List<TextExtraStruct> text_extra) {
            Internal.checkElementsNotNull(text_extra);
            this.text_extra = text_extra;
            return this;
        }

        public Builder label_text(String label_text) {
            this.label_text = label_text;
            return this;
        }

        public Builder label_type(Integer label_type) {
            if (label_type == null) {
                return this;
            }
            this.label_type = label_type;
            return this;
        }

        public Builder relation_label(ChatSession relation_label) {
            this.relation_label = relation_label;
            return this;
        }

        public Builder forward_id(String forward_id) {
            this.forward_id = forward_id;
            return this;
        }

        public Builder reply_comment_total(Long reply_comment_total) {
            if (reply_comment_total == null) {
                return this;
            }
            this.reply_comment_total = reply_comment_total;
            return this;
        }

        public Builder reply_to_reply_id(String reply_to_reply_id) {
            this.reply_to_reply_id = reply_to_reply_id;
            return this;
        }

        public Builder reply_to_username(String reply_to_username) {
            this.reply_to_username = reply_to_username;
            return this;
        }

        public Builder reply_to_userid(String reply_to_userid) {
            this.reply_to_userid = reply_to_userid;
            return this;
        }

        public Builder is_author_digged(Boolean is_author_digged) {
            if (is_author_digged == null) {
                return this;
            }
            this.is_author_digged = is_author_digged;
            return this;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof CommentStruct)) {
            return false;
        }
        CommentStruct that = (CommentStruct) other;
        if (!unknownFields().equals(that.unknownFields()) || !Internal.equals(this.cid, that.cid) || !Internal.equals(this.text, that.text) || !Internal.equals(this.awemeId, that.awemeId) || !Internal.equals(Long.valueOf(this.createTime), Long.valueOf(that.createTime)) || !Internal.equals(Integer.valueOf(this.diggCount), Integer.valueOf(that.diggCount)) || !Internal.equals(Integer.valueOf(this.status), Integer.valueOf(that.status)) || !Internal.equals(this.user, that.user) || !Internal.equals(this.replyId, that.replyId) || !Internal.equals(Integer.valueOf(this.userDigged), Integer.valueOf(that.userDigged)) || !this.replyComment.equals(that.replyComment) || !this.textExtra.equals(that.textExtra) || !Internal.equals(this.labelText, that.labelText) || !Internal.equals(Integer.valueOf(this.labelType), Integer.valueOf(that.labelType)) || !Internal.equals(this.relationLabel, that.relationLabel) || !Internal.equals(this.forwardId, that.forwardId) || !Internal.equals(Long.valueOf(this.replyCommentTotal), Long.valueOf(that.replyCommentTotal)) || !Internal.equals(this.replyToReplyId, that.replyToReplyId) || !Internal.equals(this.replyToUsername, that.replyToUsername) || !Internal.equals(this.replyToUserid, that.replyToUserid) || !Internal.equals(Boolean.valueOf(this.isAuthorDigged), Boolean.valueOf(that.isAuthorDigged))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Caches the result in the hashCode field inherited from Message, with 0 meaning not yet
        // computed. It is safe to cache because the message is treated as immutable after build. A
        // value whose real hash is 0 is simply recomputed on every call. The hash covers the same
        // fields as equals, keeping the two consistent.
        int result = this.hashCode;
        if (result == 0) {
            // Objects.hash boxes the primitive fields and hashes both lists, so a deep reply tree
            // is walked in full the first time this runs.
            result = unknownFields().hashCode() + Objects.hash(this.cid, this.text, this.awemeId, this.createTime, this.diggCount, this.status, this.user, this.replyId, this.userDigged, this.replyComment, this.textExtra, this.labelText, this.labelType, this.relationLabel, this.forwardId, this.replyCommentTotal, this.replyToReplyId, this.replyToUsername, this.replyToUserid, this.isAuthorDigged);
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.cid != null) {
            sb.append(", cid=");
            sb.append(this.cid);
        }
        if (this.text != null) {
            sb.append(", text=");
            sb.append(this.text);
        }
        if (this.awemeId != null) {
            sb.append(", aweme_id=");
            sb.append(this.awemeId);
        }
        sb.append(", create_time=");
        sb.append(this.createTime);
        sb.append(", digg_count=");
        sb.append(this.diggCount);
        sb.append(", status=");
        sb.append(this.status);
        if (this.user != null) {
            sb.append(", user=");
            sb.append(this.user);
        }
        if (this.replyId != null) {
            sb.append(", reply_id=");
            sb.append(this.replyId);
        }
        sb.append(", user_digged=");
        sb.append(this.userDigged);
        if (!this.replyComment.isEmpty()) {
            sb.append(", reply_comment=");
            sb.append(this.replyComment);
        }
        if (!this.textExtra.isEmpty()) {
            sb.append(", text_extra=");
            sb.append(this.textExtra);
        }
        if (this.labelText != null) {
            sb.append(", label_text=");
            sb.append(this.labelText);
        }
        sb.append(", label_type=");
        sb.append(this.labelType);
        if (this.relationLabel != null) {
            sb.append(", relation_label=");
            sb.append(this.relationLabel);
        }
        if (this.forwardId != null) {
            sb.append(", forward_id=");
            sb.append(this.forwardId);
        }
        sb.append(", reply_comment_total=");
        sb.append(this.replyCommentTotal);
        if (this.replyToReplyId != null) {
            sb.append(", reply_to_reply_id=");
            sb.append(this.replyToReplyId);
        }
        if (this.replyToUsername != null) {
            sb.append(", reply_to_username=");
            sb.append(this.replyToUsername);
        }
        if (this.replyToUserid != null) {
            sb.append(", reply_to_userid=");
            sb.append(this.replyToUserid);
        }
        sb.append(", is_author_digged=");
        sb.append(this.isAuthorDigged);
        // The builder always holds at least the create_time segment, so the first two characters
        // are always a ", " separator to replace. For example, with only cid "a" set, the output
        // begins "CommentStruct{cid=a, create_time=0, digg_count=0" and ends with
        // "is_author_digged=false}".
        return sb.replace(0, 2, "CommentStruct{").append('}').toString();
    }
}

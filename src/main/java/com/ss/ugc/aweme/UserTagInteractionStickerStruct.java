/*
 * Wire protobuf message for a pair of string ids, with a Builder and a ProtoAdapter that
 * round-trip it. decode reads each tag into a fresh Builder and keeps any tag it does not know as
 * an unknown field. build() then passes those bytes to the three-argument constructor, and
 * newBuilder copies the fields and bytes back into a Builder for edits. encode and encodedSize
 * must list the same fields, because the size of this message when it is length-prefixed comes
 * from encodedSize. Gson reads the same two fields under their snake_case names.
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

/**
 * Two optional string fields, user_id on tag 1 and user_sec_id on tag 2. Either may be null, and a
 * null field is simply absent on the wire.
 */
public final class UserTagInteractionStickerStruct extends Message<UserTagInteractionStickerStruct, UserTagInteractionStickerStruct.Builder> {
    /**
     * Every constructor passes this single shared adapter to the Message superclass, so all
     * instances encode and decode through the same code.
     */
    public static final ProtoAdapter<UserTagInteractionStickerStruct> ADAPTER = new ProtoAdapter_UserTagInteractionStickerStruct();
    public static final long serialVersionUID = 0L;
    @SerializedName("user_id")
    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        tag = 1
    )
    public String userId;
    @SerializedName("user_sec_id")
    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        tag = 2
    )
    public String userSecId;

    /**
     * Starts with no unknown fields, as for a message built in code rather than decoded.
     */
    public UserTagInteractionStickerStruct(String userId, String userSecId) {
        this(userId, userSecId, ByteString.EMPTY);
    }

    /**
     * Both build() and the two-argument form go through here, so the unknown bytes given here are
     * what encode writes after the two known fields.
     */
    public UserTagInteractionStickerStruct(String userId, String userSecId, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.userId = userId;
        this.userSecId = userSecId;
    }

    /**
     * Both fields stay null, so encodedSize is 0 and toString gives the empty-brace form.
     */
    public UserTagInteractionStickerStruct() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public UserTagInteractionStickerStruct.Builder newBuilder() {
        // The copy starts from the current fields and unknown bytes, so build() on an untouched
        // Builder gives a message equal to this one.
        UserTagInteractionStickerStruct.Builder builder = new UserTagInteractionStickerStruct.Builder();
        builder.user_id = this.userId;
        builder.user_sec_id = this.userSecId;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof UserTagInteractionStickerStruct)) {
            return false;
        } else {
            UserTagInteractionStickerStruct o = (UserTagInteractionStickerStruct) other;
            // Equality includes the unknown-field bytes, not only userId and userSecId.
            return !this.unknownFields().equals(o.unknownFields()) || !Internal.equals(this.userId, o.userId) || !Internal.equals(this.userSecId, o.userSecId) ? false : true;
        }
    }

    @Override
    public int hashCode() {
        // this.hashCode is the cache field inherited from Message, 0 until first computed. With
        // both fields null, Objects.hash gives 31 * 31 = 961, and the unknown-field hash is added
        // to that.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode() + Objects.hash(this.userId, this.userSecId);
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.userId != null) {
            builder.append(", user_id=").append(this.userId);
        }

        if (this.userSecId != null) {
            builder.append(", user_sec_id=").append(this.userSecId);
        }

        // When both fields are null the buffer is empty. replace(0, 2) then clamps to length 0 and
        // the result is "UserTagInteractionStickerStruct{}".
        return builder.replace(0, 2, "UserTagInteractionStickerStruct{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<UserTagInteractionStickerStruct, UserTagInteractionStickerStruct.Builder> {
        public String user_id;
        public String user_sec_id;

        public Builder() {
        }

        public UserTagInteractionStickerStruct.Builder user_id(String user_id) {
            this.user_id = user_id;
            return this;
        }

        public UserTagInteractionStickerStruct.Builder user_sec_id(String user_sec_id) {
            this.user_sec_id = user_sec_id;
            return this;
        }

        @Override
        public UserTagInteractionStickerStruct build() {
            return new UserTagInteractionStickerStruct(this.user_id, this.user_sec_id, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_UserTagInteractionStickerStruct extends ProtoAdapter<UserTagInteractionStickerStruct> {
        public ProtoAdapter_UserTagInteractionStickerStruct() {
            super(FieldEncoding.LENGTH_DELIMITED, UserTagInteractionStickerStruct.class);
        }

        @Override
        public int encodedSize(UserTagInteractionStickerStruct value) {
            // A string field costs one key byte, a length varint and its UTF-8 bytes, so userId
            // "abc" adds 1 + 1 + 3 = 5.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.userId)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.userSecId)
                    + value.unknownFields().size();
        }

        @Override
        public UserTagInteractionStickerStruct decode(ProtoReader reader) throws IOException {
            UserTagInteractionStickerStruct.Builder builder = new UserTagInteractionStickerStruct.Builder();
            // endMessage needs this token once nextTag returns -1 at the end of this message's
            // bytes.
            long token = reader.beginMessage();

            while (true) {
                int tag;
                // The outer while(true) runs only once, because the return after this inner loop
                // always exits.
                while ((tag = reader.nextTag()) != -1) {
                    switch (tag) {
                        case 1:
                            // A repeated tag overwrites the earlier value, so the last one on the
                            // wire wins.
                            builder.user_id(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 2:
                            builder.user_sec_id(ProtoAdapter.STRING.decode(reader));
                            break;
                        default:
                            // The tag's wire encoding is stored with the value so that encode can
                            // write it back after the known fields.
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                            builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }

                reader.endMessage(token);
                return builder.build();
            }
        }

        @Override
        public void encode(ProtoWriter writer, UserTagInteractionStickerStruct value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.userId);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.userSecId);
            writer.writeBytes(value.unknownFields());
        }
    }
}

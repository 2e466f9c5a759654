/*
 * Carries three values about an edit button and bar: an integer button status and two optional
 * toast strings. Gson can read them from JSON keys, and Wire can encode and decode them as
 * protobuf tags 1 to 3. The nested adapter writes and sizes the fields by tag. Its decode collects
 * values in a Builder whose snake_case fields map onto the message's camelCase fields when build
 * runs. Unrecognised tags survive a decode and re-encode round trip as unknown fields, and they
 * take part in equals and hashCode.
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

import java.util.Objects;

import okio.ByteString;

public final class EditAwemeBarInfo extends Message<EditAwemeBarInfo, EditAwemeBarInfo.Builder> {
    /**
     * This is the shared adapter passed to the superclass by each constructor; callers encode and
     * decode through it.
     */
    public static final ProtoAdapter<EditAwemeBarInfo> ADAPTER = new ProtoAdapter_EditAwemeBarInfo();

    public static final long serialVersionUID = 0L;

    @SerializedName("button_status")
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public int buttonStatus;

    /**
     * 点击编辑按钮的toast
     */
    @SerializedName("button_toast")
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String buttonToast;

    @SerializedName("bar_toast")
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String barToast;

    public EditAwemeBarInfo() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public EditAwemeBarInfo(Integer button_status, String button_toast, String bar_toast) {
        this(button_status, button_toast, bar_toast, ByteString.EMPTY);
    }

    /**
     * The message field names differ from the parameter and Builder names. button_status is
     * unboxed into buttonStatus, so a null status throws NullPointerException here, while null
     * toasts are stored as null.
     */
    public EditAwemeBarInfo(Integer button_status, String button_toast, String bar_toast, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.buttonStatus = button_status;
        this.buttonToast = button_toast;
        this.barToast = bar_toast;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        // The Builder fields and the message fields are copied one to one. A new field must be
        // added both here and in build, or it is lost when converting between the two.
        builder.button_status = buttonStatus;
        builder.button_toast = buttonToast;
        builder.bar_toast = barToast;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public int hashCode() {
        // The hash is computed once and cached; a stored 0 means not yet computed. Changing a
        // public field after the first call leaves the cached value stale.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result + Objects.hash(buttonStatus, buttonToast, barToast);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
          // The status is always printed, so the ", " that replace overwrites is always present.
          // For status 1 with only barToast set to "x", the result is
          // EditAwemeBarInfo{button_status=1, bar_toast=x}.
          builder.append(", button_status=").append(buttonStatus);
        if (buttonToast != null)  builder.append(", button_toast=").append(buttonToast);
        if (barToast != null)  builder.append(", bar_toast=").append(barToast);
        return builder.replace(0, 2, "EditAwemeBarInfo{").append('}').toString();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof EditAwemeBarInfo)) return false;
        EditAwemeBarInfo o = (EditAwemeBarInfo) other;
        // Internal.equals handles null toasts on either side. Unknown fields are compared first,
        // so preserved unknown data alone can make two messages unequal.
        return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(buttonStatus, o.buttonStatus)
        && Internal.equals(buttonToast, o.buttonToast)
        && Internal.equals(barToast, o.barToast);
    }

    public static final class ProtoAdapter_EditAwemeBarInfo extends ProtoAdapter<EditAwemeBarInfo> {
        public ProtoAdapter_EditAwemeBarInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, EditAwemeBarInfo.class);
        }

        @Override
        public int encodedSize(EditAwemeBarInfo value) {
            // The status is boxed and never null, so tag 1 is always written, even at 0. Either
            // toast that is null is skipped, and the unknown bytes are appended as-is.
            return ProtoAdapter.INT32.encodedSizeWithTag(1, value.buttonStatus)
            + ProtoAdapter.STRING.encodedSizeWithTag(2, value.buttonToast)
            + ProtoAdapter.STRING.encodedSizeWithTag(3, value.barToast)
            + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, EditAwemeBarInfo value) throws java.io.IOException {
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.buttonStatus);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.buttonToast);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.barToast);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public EditAwemeBarInfo decode(ProtoReader reader) throws java.io.IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Fields may arrive in any order until nextTag reports -1. A duplicated tag replaces
            // the value set earlier.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.button_status(ProtoAdapter.INT32.decode(reader)); break;
                    case 2: builder.button_toast(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.bar_toast(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        // The wire encoding of the unknown tag picks a raw adapter to consume its
                        // value, so reading stays aligned with the following tags.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<EditAwemeBarInfo, Builder> {
        public int button_status;

        public String button_toast;

        public String bar_toast;

        /**
         * buildUnknownFields gathers whatever addUnknownField and addUnknownFields collected, so
         * decoded unknown tags reach the message.
         */
        public EditAwemeBarInfo build() {
            return new EditAwemeBarInfo(button_status, button_toast, bar_toast, super.buildUnknownFields());
        }

        public Builder bar_toast(String bar_toast) {
            this.bar_toast = bar_toast;
            return this;
        }

        /**
         * 点击编辑按钮的toast
         */
        public Builder button_toast(String button_toast) {
            this.button_toast = button_toast;
            return this;
        }

        /**
         * A null status is ignored, leaving the previous value, which defaults to 0.
         */
        public Builder button_status(Integer button_status) {
            if (button_status == null) {
                return this;
            }
            this.button_status = button_status;
            return this;
        }

    }
}

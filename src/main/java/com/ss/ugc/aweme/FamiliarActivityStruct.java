/*
 * Holds one activity record as a Wire protobuf message: string fields for an id, a link and
 * display texts, a boolean flag, and a 64-bit end time. Gson can fill the same fields by their
 * @SerializedName keys. Builder collects values and build() creates the instance. ADAPTER decodes
 * each known tag into the Builder, keeps unknown tags as raw values, and writes tags 1 to 7 in
 * order followed by those unknown bytes. The string fields may be null, and null strings are
 * skipped both by the encoder and by toString.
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

public final class FamiliarActivityStruct extends Message<FamiliarActivityStruct, FamiliarActivityStruct.Builder> {
  /**
   * This adapter is passed to every instance through the super constructor, so encoding and
   * decoding of all instances go through it.
   */
  public static final ProtoAdapter<FamiliarActivityStruct> ADAPTER = new ProtoAdapter_FamiliarActivityStruct();

  public static final long serialVersionUID = 0L;

  @SerializedName("activity_id")
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String activityId;

  //是否展示活动入口按钮
  @SerializedName("show_activity_btn")
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public boolean showActivityBtn;

  @SerializedName("schema_url")
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String schemaUrl;

  //关注时候的状态
  @SerializedName("follow_text")
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String followText;

  //已关注时的状态
  @SerializedName("followed_text")
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String followedText;

  @SerializedName("end_time")
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public long endTime;

  @SerializedName("followed_toast")
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String followedToast;

  /**
   * Strings stay null, the flag false and endTime 0, with no unknown fields; Gson can use this
   * constructor before setting fields.
   */
  public FamiliarActivityStruct() {
    super(ADAPTER, ByteString.EMPTY);
  }

  public FamiliarActivityStruct(String activity_id, Boolean show_activity_btn, String schema_url,
      String follow_text, String followed_text, Long end_time, String followed_toast) {
    this(activity_id, show_activity_btn, schema_url, follow_text, followed_text, end_time, followed_toast, ByteString.EMPTY);
  }

  /**
   * show_activity_btn and end_time are unboxed into primitives, so null for either throws
   * NullPointerException; the string arguments are stored as given, null included.
   */
  public FamiliarActivityStruct(String activity_id, Boolean show_activity_btn, String schema_url,
      String follow_text, String followed_text, Long end_time, String followed_toast,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.activityId = activity_id;
    this.showActivityBtn = show_activity_btn;
    this.schemaUrl = schema_url;
    this.followText = follow_text;
    this.followedText = followed_text;
    this.endTime = end_time;
    this.followedToast = followed_toast;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.activity_id = activityId;
    builder.show_activity_btn = showActivityBtn;
    builder.schema_url = schemaUrl;
    builder.follow_text = followText;
    builder.followed_text = followedText;
    builder.end_time = endTime;
    builder.followed_toast = followedToast;
    // Unknown fields are copied so a builder round trip keeps tags this class does not recognize.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FamiliarActivityStruct)) return false;
    FamiliarActivityStruct o = (FamiliarActivityStruct) other;
    // The string fields are compared null-safely, so two instances with null in the same fields
    // can be equal. The boolean and long are compared after boxing.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(activityId, o.activityId)
        && Internal.equals(showActivityBtn, o.showActivityBtn)
        && Internal.equals(schemaUrl, o.schemaUrl)
        && Internal.equals(followText, o.followText)
        && Internal.equals(followedText, o.followedText)
        && Internal.equals(endTime, o.endTime)
        && Internal.equals(followedToast, o.followedToast);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // The hash is cached in the inherited field once computed. A result of 0 is computed again on
    // each call, and a later change to a public field does not update the cached value.
    if (result == 0) {
      result = unknownFields().hashCode() + Objects.hash(activityId, showActivityBtn, schemaUrl, followText, followedText, endTime, followedToast);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Null strings are left out entirely rather than printed as "null".
    if (activityId != null) builder.append(", activity_id=").append(activityId);
    // The flag is appended unconditionally, so the buffer starts with ", " even when activity_id
    // is null. That keeps the replace below correct, giving for example
    // "FamiliarActivityStruct{show_activity_btn=false, end_time=0}".
    builder.append(", show_activity_btn=").append(showActivityBtn);
    if (schemaUrl != null) builder.append(", schema_url=").append(schemaUrl);
    if (followText != null) builder.append(", follow_text=").append(followText);
    if (followedText != null) builder.append(", followed_text=").append(followedText);
    builder.append(", end_time=").append(endTime);
    if (followedToast != null) builder.append(", followed_toast=").append(followedToast);
    return builder.replace(0, 2, "FamiliarActivityStruct{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<FamiliarActivityStruct, Builder> {
    public String activity_id;

    public boolean show_activity_btn;

    public String schema_url;

    public String follow_text;

    public String followed_text;

    public long end_time;

    public String followed_toast;

    public Builder() {
    }

    /**
     * The string setters store null as given, which clears the field.
     */
    public Builder activity_id(String activity_id) {
      this.activity_id = activity_id;
      return this;
    }

    /**
     * A null argument is ignored and the current value is kept, false in a fresh builder; end_time
     * treats null the same way, keeping 0.
     */
    public Builder show_activity_btn(Boolean show_activity_btn) {
      if (show_activity_btn == null) {
        return this;
      }

      this.show_activity_btn = show_activity_btn;
      return this;
    }

    public Builder schema_url(String schema_url) {
      this.schema_url = schema_url;
      return this;
    }

    public Builder follow_text(String follow_text) {
      this.follow_text = follow_text;
      return this;
    }

    public Builder followed_text(String followed_text) {
      this.followed_text = followed_text;
      return this;
    }

    public Builder end_time(Long end_time) {
      if (end_time == null) {
        return this;
      }

      this.end_time = end_time;
      return this;
    }

    public Builder followed_toast(String followed_toast) {
      this.followed_toast = followed_toast;
      return this;
    }

    @Override
    public FamiliarActivityStruct build() {
      // The flag and the long are primitives here, so the constructor's unboxing cannot fail.
      return new FamiliarActivityStruct(activity_id, show_activity_btn, schema_url, follow_text, followed_text, end_time, followed_toast, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_FamiliarActivityStruct extends ProtoAdapter<FamiliarActivityStruct> {

    public ProtoAdapter_FamiliarActivityStruct() {
      super(FieldEncoding.LENGTH_DELIMITED, FamiliarActivityStruct.class);
    }

    @Override
    public int encodedSize(FamiliarActivityStruct value) {
      // A null string contributes 0 bytes. The flag and endTime are boxed from primitives, so they
      // are counted even at false or 0. endTime is a varint: 0 takes one key byte plus one value
      // byte, and a negative value takes ten value bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.activityId)
          + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.showActivityBtn)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.schemaUrl)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.followText)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.followedText)
          + ProtoAdapter.INT64.encodedSizeWithTag(6, value.endTime)
          + ProtoAdapter.STRING.encodedSizeWithTag(7, value.followedToast)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FamiliarActivityStruct value) throws IOException {
      // The writes follow the same tags as encodedSize. The size computed there must equal the
      // bytes written here, so any added field needs a matching line in both methods.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.activityId);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.showActivityBtn);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.schemaUrl);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.followText);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.followedText);
      ProtoAdapter.INT64.encodeWithTag(writer, 6, value.endTime);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.followedToast);
      // Raw bytes of tags not recognized during decode go after the known fields.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FamiliarActivityStruct decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. A tag seen twice calls its setter twice, so
      // the later value wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A string tag absent from the input leaves the field null in the built message.
          case 1: builder.activity_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.show_activity_btn(ProtoAdapter.BOOL.decode(reader)); break;
          case 3: builder.schema_url(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.follow_text(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.followed_text(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.end_time(ProtoAdapter.INT64.decode(reader)); break;
          case 7: builder.followed_toast(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unknown tags are read according to their wire type and kept, so re-encoding writes
            // them out again.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // The token from beginMessage closes the message and leaves the reader positioned after it.
      reader.endMessage(token);
      return builder.build();
    }
  }
}

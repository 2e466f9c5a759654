package com.ss.android.ugc.aweme.sticker.data;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;

import java.io.Serializable;

/**
 * Live preview notice on an interaction sticker: when the live starts, its status, whether the
 * subscribe button shows and was clicked, and the room. ProtobufLivePreviewStructV2Adapter reads
 * and writes it.
 */
public class LiveNoticeStruct implements Serializable {
    public static final ProtoAdapter<LiveNoticeStruct> ADAPTER = new ProtobufLivePreviewStructV2Adapter();

    @SerializedName("live_start_time")
    public long liveStartTime;
    @SerializedName("status")
    public int status;
    @SerializedName("is_show_btn")
    public boolean canSubscribe;
    @SerializedName("has_clicked_btn")
    public boolean hasSubscribe;
    @SerializedName("room_id")
    public long roomId;
}

package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;

import java.io.Serializable;

/**
 * One story of a story group: the story's Aweme and whether it is unread. Gson reads the JSON
 * keys, and ADAPTER the protobuf form (tag 1 story, tag 2 unread).
 */
public class StoryStructV2 implements Serializable {
    public static final ProtoAdapter<StoryStructV2> ADAPTER = new ProtobufStoryStructV2Adapter();

    @SerializedName("story")
    public Aweme story;
    @SerializedName("unread")
    public Boolean unread;
}

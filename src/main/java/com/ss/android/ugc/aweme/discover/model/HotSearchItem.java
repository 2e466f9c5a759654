/*
 * A data carrier with no behaviour of its own. Gson fills the fields from the keys in their
 * SerializedName annotations, and ADAPTER converts the same fields to and from protobuf.
 */
package com.ss.android.ugc.aweme.discover.model;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;
import java.util.List;

/**
 * One word of the hot search list. Gson reads the JSON keys, and ADAPTER the protobuf form (tags 1
 * to 22, listed in ProtobufHotSearchWordStructV2Adapter).
 */
public class HotSearchItem implements Serializable {
    /**
     * Created once, when the class loads, and shared by every item.
     */
    public static final ProtoAdapter<HotSearchItem> ADAPTER = new ProtobufHotSearchWordStructV2Adapter();

    @SerializedName("word")
    public String word;
    /**
     * The numeric and flag fields are boxed (Integer, Long, Boolean), so a key missing from the
     * JSON leaves null rather than 0 or false; callers must check for null before unboxing.
     */
    @SerializedName("label")
    public Integer label;
    @SerializedName("hot_value")
    public Long hotValue;
    /**
     * Read from search_word, separately from word, so the two can differ.
     */
    @SerializedName("search_word")
    public String realSearchWord;
    @SerializedName("challenge_id")
    public String challengeId;
    @SerializedName("word_cover")
    public UrlModel urlModel;
    @SerializedName("ad_data")
    public AdData adData;
    @SerializedName("position")
    public Integer position;
    @SerializedName("video_count")
    public Integer videoCount;
    /**
     * The group_id key is stored in the field named id.
     */
    @SerializedName("group_id")
    public String id;
    @SerializedName("top_aweme_id")
    public String topAwemeId;
    @SerializedName("can_extend_detail")
    public Boolean canExtendDetail;
    @SerializedName("schema")
    public String schema;
    @SerializedName("word_type")
    public Integer wordType;
    @SerializedName("room_count")
    public Integer roomCount;
    @SerializedName("sentence_id")
    public String sentenceId;
    @SerializedName("customer_label")
    public String customerLable;
    @SerializedName("event_time")
    public Long eventTime;
    /**
     * Holds items of this same type, so related words are parsed recursively by the same rules and
     * may carry their own related_words.
     */
    @SerializedName("related_words")
    public List<HotSearchItem> relatedWordsFromServer;
    @SerializedName("hot_word_guide_info")
    public HotWordGuideInfo hotWordGuideInfo;
    @SerializedName("view_count")
    public Long viewCount;
    @SerializedName("hotlist_param")
    public String hotListParam;
}

package com.ss.android.ugc.aweme.im.sdk.chat.model;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.Map;

/**
 * A shared live room of an episode: the episode's ids and label, the room's title, and the stage,
 * video and record types that choose its tag and its link.
 */
public class VsContent extends ShareLiveMessage {
    public static final Companion Companion = new Companion();

    @SerializedName("room_title")
    public String roomTitle;
    @SerializedName("room_episode")
    public String roomEpisode;
    @SerializedName("room_episode_id")
    public String roomEpisodeId;
    @SerializedName("episode_group_id")
    public Long episodeGroupId;
    @SerializedName("episode_season_id")
    public Long episodeSeasonId;
    @SerializedName("room_stage_type")
    public Integer roomStageType;
    @SerializedName("room_video_type")
    public Integer roomVideoType;
    @SerializedName("room_record_type")
    public Integer roomRecordType;
    @SerializedName("room_record_subtype")
    public Integer roomRecordSubtype;

    public String getRoomTitle() {
        return this.roomTitle;
    }

    public String getRoomEpisode() {
        return this.roomEpisode;
    }

    public String getRoomEpisodeId() {
        return this.roomEpisodeId;
    }

    public Long getEpisodeGroupId() {
        return this.episodeGroupId;
    }

    public Long getEpisodeSeasonId() {
        return this.episodeSeasonId;
    }

    public Integer getRoomStageType() {
        return this.roomStageType;
    }

    public Integer getRoomVideoType() {
        return this.roomVideoType;
    }

    public Integer getRoomRecordType() {
        return this.roomRecordType;
    }

    public Integer getRoomRecordSubtype() {
        return this.roomRecordSubtype;
    }

    /**
     * The names the events report for the stage, record and record sub-type codes. No file of the
     * tree names these codes, so the maps hold none yet and an unknown code reports null.
     */
    public static final class Companion {
        private final Map<Integer, String> stageTypeMap = Collections.emptyMap();
        private final Map<Integer, String> recordTypeMap = Collections.emptyMap();
        private final Map<Integer, String> recordSubtypeMap = Collections.emptyMap();

        private Companion() {
        }

        public final Map<Integer, String> getStageTypeMap() {
            return stageTypeMap;
        }

        public final Map<Integer, String> getRecordTypeMap() {
            return recordTypeMap;
        }

        public final Map<Integer, String> getRecordSubtypeMap() {
            return recordSubtypeMap;
        }

        /**
         * The play status reported for a stage and video type, named after the stage: no file of
         * the tree names the pairs.
         */
        public final String getPlayStatus(Integer stageType, Integer videoType) {
            return stageType != null ? stageTypeMap.get(stageType) : null;
        }
    }
}

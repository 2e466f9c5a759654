/*
 * Gson model of the smart-movie response. The top level maps the snake_case keys images_info and
 * task_id. The nested ImagesInfo uses camelCase keys for the first music id, two flags, a task id,
 * four lists of id/score entries and a list of recommended music. Every field can be set through
 * setters, except recommendMusicList, which is only ever modified in place. The top level and
 * ImagesInfo each carry their own task id.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_business.music.aimusic.smartmovie;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SmartMovieRespJson {

    @SerializedName(value = "images_info")
    public ImagesInfo imagesInfo;
    @SerializedName(value = "task_id")
    public String taskId;

    public final ImagesInfo getImagesInfo() {
        return this.imagesInfo;
    }

    public final String getTaskId() {
        return this.taskId;
    }

    public final void setImagesInfo(ImagesInfo imagesInfo) {
        this.imagesInfo = imagesInfo;
    }

    public final void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public static final class ImagesInfo {
        @SerializedName(value = "firstMusicId")
        public String firstMusicId;
        /**
         * These boxed flags start as false through their initializers. A setter, or a JSON null
         * written over them, can still make them null, so callers should check for null before
         * unboxing.
         */
        @SerializedName(value = "isSmartSlideShow")
        public Boolean isSmartSlideShow = false;
        @SerializedName(value = "hasChangeMusic")
        public Boolean hasChangeMusic = false;
        @SerializedName(value = "taskId")
        public String taskId;
        /**
         * These list fields stay null when their key is absent, unlike recommendMusicList, which
         * starts as an empty list.
         */
        @SerializedName(value = "totalScenes")
        public List<TotalScenes> totalScenes;
        @SerializedName(value = "totalSentiments")
        public List<TotalSentiments> totalSentiments;
        @SerializedName(value = "totalStyles")
        public List<TotalStyles> totalStyles;
        @SerializedName(value = "totalThemes")
        public List<TotalThemes> totalThemes;
        /**
         * Final and never replaced. It starts as an empty ArrayList, so a missing key gives an
         * empty list, not null.
         */
        @SerializedName(value = "recommendMusicList")
        public final ArrayList<SmartMovieRecommendMusic> recommendMusicList = new ArrayList<>();

        public final String getFirstMusicId() {
            return this.firstMusicId;
        }

        public final Boolean getHasChangeMusic() {
            return this.hasChangeMusic;
        }

        /**
         * Returns the stored list itself, not a copy. Anything a caller adds, removes or changes
         * shows up in this object.
         */
        public final ArrayList<SmartMovieRecommendMusic> getRecommendMusicList() {
            return this.recommendMusicList;
        }

        public final String getTaskId() {
            return this.taskId;
        }

        public final List<TotalScenes> getTotalScenes() {
            return this.totalScenes;
        }

        public final List<TotalSentiments> getTotalSentiments() {
            return this.totalSentiments;
        }

        public final List<TotalStyles> getTotalStyles() {
            return this.totalStyles;
        }

        public final List<TotalThemes> getTotalThemes() {
            return this.totalThemes;
        }

        /**
         * The getter and setter use the bean-style names isSmartSlideShow and setSmartSlideShow.
         * The JSON key is still isSmartSlideShow.
         */
        public final Boolean isSmartSlideShow() {
            return this.isSmartSlideShow;
        }

        public final void setFirstMusicId(String firstMusicId) {
            this.firstMusicId = firstMusicId;
        }

        public final void setHasChangeMusic(Boolean hasChangeMusic) {
            this.hasChangeMusic = hasChangeMusic;
        }

        public final void setSmartSlideShow(Boolean isSmartSlideShow) {
            this.isSmartSlideShow = isSmartSlideShow;
        }

        public final void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public final void setTotalScenes(List<TotalScenes> totalScenes) {
            this.totalScenes = totalScenes;
        }

        public final void setTotalSentiments(List<TotalSentiments> totalSentiments) {
            this.totalSentiments = totalSentiments;
        }

        public final void setTotalStyles(List<TotalStyles> totalStyles) {
            this.totalStyles = totalStyles;
        }

        public final void setTotalThemes(List<TotalThemes> totalThemes) {
            this.totalThemes = totalThemes;
        }

        /**
         * One recommended track. musicId is fixed once the object is built, while isUsed can be
         * switched later through setUsed.
         */
        public static final class SmartMovieRecommendMusic {
            @SerializedName(value = "isUsed")
            public boolean isUsed;
            @SerializedName(value = "musicId")
            public final String musicId;

            /**
             * Passes mask 3 to the masking constructor. 3 & 1 is non-zero, so musicId becomes
             * null, and 3 & 2 is non-zero, so isUsed becomes false.
             */
            public SmartMovieRecommendMusic() {
                this(null, false, 3, null);
            }

            public SmartMovieRecommendMusic(String musicId, boolean isUsed) {
                this.musicId = musicId;
                this.isUsed = isUsed;
            }

            // Default-argument constructor: bit 0 of mask defaults musicId, bit 1 defaults isUsed
            public SmartMovieRecommendMusic(String musicId, boolean isUsed, int mask, DefaultConstructorMarker marker) {
                // Example: ("a", true, 2, null) keeps "a" because 2 & 1 is 0, but forces isUsed to
                // false because 2 & 2 is non-zero.
                this((mask & 1) != 0 ? null : musicId, (mask & 2) != 0 ? false : isUsed);
            }

            public final String getMusicId() {
                return this.musicId;
            }

            public final boolean isUsed() {
                return this.isUsed;
            }

            public final void setUsed(boolean isUsed) {
                this.isUsed = isUsed;
            }
        }

        /**
         * Holds an id and score pair. Both are boxed, so a missing key stays null.
         */
        public final class Scenes {
            @SerializedName(value = "id")
            public Integer id;
            @SerializedName(value = "score")
            public Double score;

            public final Integer getId() {
                return this.id;
            }

            public final Double getScore() {
                return this.score;
            }

            public final void setId(Integer id) {
                this.id = id;
            }

            public final void setScore(Double score) {
                this.score = score;
            }
        }

        /**
         * Same id and score shape as Scenes, and both values are boxed.
         */
        public final class Sentiments {
            @SerializedName(value = "id")
            public Integer id;
            @SerializedName(value = "score")
            public Double score;

            public final Integer getId() {
                return this.id;
            }

            public final Double getScore() {
                return this.score;
            }

            public final void setId(Integer id) {
                this.id = id;
            }

            public final void setScore(Double score) {
                this.score = score;
            }
        }

        /**
         * The element type of totalScenes. As a non-static inner class, each instance holds a
         * reference to an enclosing ImagesInfo.
         */
        public final class TotalScenes {
            @SerializedName(value = "id")
            public Integer id;
            @SerializedName(value = "score")
            public Double score;

            public final Integer getId() {
                return this.id;
            }

            public final Double getScore() {
                return this.score;
            }

            public final void setId(Integer id) {
                this.id = id;
            }

            public final void setScore(Double score) {
                this.score = score;
            }
        }

        /**
         * The element type of totalSentiments, with the same boxed id and score as TotalScenes.
         */
        public final class TotalSentiments {
            @SerializedName(value = "id")
            public Integer id;
            @SerializedName(value = "score")
            public Double score;

            public final Integer getId() {
                return this.id;
            }

            public final Double getScore() {
                return this.score;
            }

            public final void setId(Integer id) {
                this.id = id;
            }

            public final void setScore(Double score) {
                this.score = score;
            }
        }

        /**
         * The element type of totalStyles. It adds a boxed hitNum count next to the id and score.
         */
        public final class TotalStyles {
            @SerializedName(value = "hitNum")
            public Integer hitNum;
            @SerializedName(value = "id")
            public Integer id;
            @SerializedName(value = "score")
            public Double score;

            public final Integer getHitNum() {
                return this.hitNum;
            }

            public final Integer getId() {
                return this.id;
            }

            public final Double getScore() {
                return this.score;
            }

            public final void setHitNum(Integer hitNum) {
                this.hitNum = hitNum;
            }

            public final void setId(Integer id) {
                this.id = id;
            }

            public final void setScore(Double score) {
                this.score = score;
            }
        }

        /**
         * The element type of totalThemes, holding a boxed id and score.
         */
        public final class TotalThemes {
            @SerializedName(value = "id")
            public Integer id;
            @SerializedName(value = "score")
            public Double score;

            public final Integer getId() {
                return this.id;
            }

            public final Double getScore() {
                return this.score;
            }

            public final void setId(Integer id) {
                this.id = id;
            }

            public final void setScore(Double score) {
                this.score = score;
            }
        }
    }
}

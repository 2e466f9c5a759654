/*
 * Gson model for a settings payload that lists activity tabs. Each TabInfo under "tab_infos"
 * carries ids, a start and end time, and optional nested blocks for the tab entry, a tip, a Lottie
 * animation and a rain setup. Keys missing from the JSON leave fields at Java defaults: numbers
 * read 0, flags false, and strings, objects and the list null. Readers must null-check each nested
 * block. Only TabConfig adds behavior, through getDisplayContent.
 */
package com.bytedance.ug.sdk.luckydog.base.settings;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ActivityTabSettings {
    @SerializedName("tab_infos")
    public List<TabInfo> tabInfos;

    /**
     * One entry of tab_infos. The four conf fields are filled independently, so any of them may be
     * null while the others are set.
     */
    public class TabInfo {
        @SerializedName("tab_id")
        public long tabId;

        @SerializedName("activity_id")
        public long activityId;

        /**
         * Nothing in the model checks that endTimeMs is after startTimeMs, and both stay 0 when
         * their keys are absent.
         */
        @SerializedName("start_time_ms")
        public long startTimeMs;

        @SerializedName("end_time_ms")
        public long endTimeMs;

        @SerializedName("tab_conf")
        public TabConfig tabConf;

        @SerializedName("tip_conf")
        public TipConfig tipConf;

        @SerializedName("lottie_conf")
        public LottieConfig lottieConf;

        @SerializedName("rain_conf")
        public RainConfig rainConf;


        /**
         * Rain setup with its own time window plus preheat and countdown values and texts. The
         * minute and second countdowns are separate ints read as given, not combined into one
         * duration.
         */
        public class RainConfig {
            @SerializedName("rain_id")
            public long rainId;

            @SerializedName("need_time_correction")
            public boolean needTimeCorrection;

            @SerializedName("rain_start_time_ms")
            public long rainStartTimeMs;

            @SerializedName("rain_end_time_ms")
            public long rainEndTimeMs;

            @SerializedName("preheat_lottie_url")
            public String preheatLottieUrl;

            @SerializedName("preheat_duration")
            public int preheatDuration;

            @SerializedName("preheat_tip_content")
            public String preheatTipContent;

            @SerializedName("start_countdown_second")
            public int startCountdownSecond;

            @SerializedName("start_countdown_tip")
            public String startCountdownTip;

            @SerializedName("end_countdown_min")
            public int endCountdownMin;

            @SerializedName("end_countdown_min_tip")
            public String endCountdownMinTip;

            @SerializedName("end_countdown_second")
            public int endCountdownSecond;

            @SerializedName("end_countdown_second_tip")
            public String endCountdownSecondTip;

        }

        /**
         * Animation block. playDurationMs, repeat and clickDisappear are plain values with no
         * validation here.
         */
        public class LottieConfig {
            @SerializedName("lottie_url")
            public String lottieUrl;

            @SerializedName("play_duration_ms")
            public long playDurationMs;

            @SerializedName("repeat")
            public boolean repeat;

            @SerializedName("click_disappear")
            public boolean clickDisappear;

        }

        /**
         * Tip bubble settings. contentColor and frame stay raw strings, so any parsing of them
         * happens in the caller.
         */
        public class TipConfig {
            @SerializedName("content")
            public String content;

            @SerializedName("content_size")
            public int contentSize;

            @SerializedName("content_color")
            public String contentColor;

            @SerializedName("background_url")
            public String backgroundUrl;

            @SerializedName("show_duration_ms")
            public long showDurationMs;

            @SerializedName("frame")
            public String frame;

            @SerializedName("disappear_tapped")
            public boolean disappearTapped;

        }

        public class TabConfig {
            @SerializedName("icon_url")
            public String iconUrl;

            @SerializedName("icon_content")
            public String iconContent;

            /**
             * iconSize is a String, not a number, so callers must parse it themselves.
             */
            @SerializedName("icon_size")
            public String iconSize;

            /** The page the entry opens when clicked. */
            @SerializedName("schema")
            public String schema;

            /**
             * Normalizes iconContent so callers never get null: a null or "" value gives "", and
             * any other text is returned as is, so "Go" stays "Go".
             */
            public String getDisplayContent() {
                if (TextUtils.isEmpty(iconContent)) {
                    return "";
                }
                return iconContent;
            }
        }
    }

}

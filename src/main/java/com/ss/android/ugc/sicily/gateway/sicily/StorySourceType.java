/*
 * Gives story source kinds int codes 0 to 10 with no gaps, so each code equals its constant's
 * ordinal; getValue returns the code set in the constructor.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import kotlin.Metadata;

/**
 * 故事来源类型
 *
 */
@Metadata
public enum StorySourceType {
    /**
     * 未知
     * 0
     */
    STORY_SOURCE_TYPE_NONE(0),
    /**
     * 音乐分享
     */
    STORY_SOURCE_TYPE_MUSIC_SHARE(1),
    /**
     * 视频分享（自己的）
     */
    STORY_SOURCE_TYPE_SELF_VIDEO_SHARE(2),
    /**
     * 视频分享（他人的）
     */
    STORY_SOURCE_TYPE_OTHER_VIDEO_SHARE(3),
    /**
     * 新城check-in
     */
    STORY_SOURCE_TYPE_NEW_CITY_CHECK_IN(4),
    /**
     * 生日视频生成
     */
    STORY_SOURCE_TYPE_BIRTHDAY_VIDEO(5),
    /**
     * 背景图生成
     */
    STORY_SOURCE_TYPE_BACKGROUND_IMAGE(6),
    /**
     * 头像视频生成
     */
    STORY_SOURCE_TYPE_AVATAR_VIDEO(7),
    /**
     * 个性签名视频生成
     */
    STORY_SOURCE_TYPE_SIGNATURE_VIDEO(8),
    /**
     * 新用户注册
     */
    STORY_SOURCE_TYPE_NEWCOMER_REGISTRATION(9),
    /**
     * 带货分享视频
     */
    STORY_SOURCE_TYPE_COMMODITY_SHARE(10);


    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Final and assigned once in the constructor, so a constant's code cannot change at run time;
     * STORY_SOURCE_TYPE_COMMODITY_SHARE, the last entry, holds 10.
     */
    public final int value;

    public final int getValue() {
        return this.value;
    }

    StorySourceType(int value) {
        this.value = value;
    }
}

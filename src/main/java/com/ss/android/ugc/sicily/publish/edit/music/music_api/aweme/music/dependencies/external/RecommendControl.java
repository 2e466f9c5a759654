package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.dependencies.external;

import kotlin.Metadata;

/**
 * 推荐音乐
 */
@Metadata
public interface RecommendControl {

}

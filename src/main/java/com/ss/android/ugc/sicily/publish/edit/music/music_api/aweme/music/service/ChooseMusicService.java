package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service;

import kotlin.Metadata;

/**
 * The choose-music service that IMusicServiceV2 hands out; it is looked up by this class in the
 * service locators. No caller uses a member of it yet.
 */
@Metadata
public interface ChooseMusicService {
}

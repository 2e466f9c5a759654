package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service;

import kotlin.Metadata;

/**
 * The fallback ServiceLocator registers when no choose-music service is bound.
 */
@Metadata
public final class ChooseMusicServiceDefault implements ChooseMusicService {
}

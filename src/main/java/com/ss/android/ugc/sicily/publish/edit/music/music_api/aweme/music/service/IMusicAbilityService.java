/*
 * Checks a music model against a context, with or without its duration, and reads the new-coupon
 * flag.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service;

import android.content.Context;

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import kotlin.Metadata;

@Metadata
public interface IMusicAbilityService {
    boolean checkValidMusic(MusicModel musicModel, Context context, boolean checkDuration);

    boolean getReceiveNewCoupon();
}

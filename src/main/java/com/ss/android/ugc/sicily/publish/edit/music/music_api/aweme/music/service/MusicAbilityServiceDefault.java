/*
 * Default IMusicAbilityService whose two methods answer false on every call and keep no state.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service;

import android.content.Context;

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import kotlin.Metadata;

@Metadata
public final class MusicAbilityServiceDefault implements IMusicAbilityService {
    @Override // com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.IMusicAbilityService
    public boolean checkValidMusic(MusicModel musicModel, Context context, boolean z) {
        // The model, context and flag are not read, so even a null MusicModel or Context yields
        // false.
        return false;
    }

    @Override // com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.IMusicAbilityService
    public boolean getReceiveNewCoupon() {
        return false;
    }
}

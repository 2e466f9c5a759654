/*
 * IMusicHttpsSwitch default whose single method returns a constant false and keeps no state.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service;

import kotlin.Metadata;

@Metadata
public final class MusicHttpsSwitchDefault implements IMusicHttpsSwitch {
    @Override // com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.IMusicHttpsSwitch
    public boolean isNeedToSwitchToHttps() {
        return false;
    }
}

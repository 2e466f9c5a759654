package com.ss.android.ugc.sicily.common.utils.player;

import com.ss.android.ugc.aweme.simkit.api.IPlayItem;
import com.ss.android.ugc.aweme.simkit.api.IPlayerTrackInfo;
import com.ss.android.ugc.aweme.simkit.api.IVideoSourceInfo;
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt;
import com.ss.android.ugc.sicily.gateway.sicily.UrlStruct;
import com.ss.android.ugc.sicily.gateway.sicily.VideoStruct;

import java.util.ArrayList;
import java.util.List;

/**
 * The video of one feed item as the player takes it: its id, the chosen play address and the
 * track info of its video struct.
 */
public final class SicilyPlayItem implements IPlayItem {
    public final String awemeId;
    public final VideoStruct videoStruct;

    public SicilyPlayItem(String awemeId, VideoStruct videoStruct) {
        this.awemeId = awemeId;
        this.videoStruct = videoStruct;
    }

    @Override
    public String getItemId() {
        return awemeId;
    }

    @Override
    public long getDuration() {
        Integer duration = videoStruct.getDuration();
        return duration != null ? duration.longValue() : 0L;
    }

    /** The chosen play address, or no source when the struct has none. */
    @Override
    public List<IVideoSourceInfo> getSources() {
        List<IVideoSourceInfo> sources = new ArrayList<>();
        UrlStruct playAddr = FeedStructKt.choosePlayAddr(videoStruct);
        if (playAddr != null) {
            String urlKey = playAddr.getUrlKey();
            sources.add(new UrlSource(urlKey != null ? urlKey : awemeId, 0, playAddr, System.currentTimeMillis()));
        }
        return sources;
    }

    @Override
    public IPlayerTrackInfo getPlayInfo() {
        return new VideoStructSource(videoStruct);
    }
}

/*
 * Describes one video source for a play item. It gives an id, a main URL and a list of fallback
 * URLs through IVideoSourceInfo, and reports codec, bitrate and size as zero.
 */
package com.ss.android.ugc.sicily.player.demo;

import com.ss.android.ugc.aweme.simkit.api.IVideoSourceInfo;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class DemoMediaSource implements IVideoSourceInfo {
    public final String id;
    public final String url;
    public final List<String> fallbackUrls;

    @Override
    public String getUrl() {
        return this.url;
    }

    @Override
    public String getVideoId() {
        return this.id;
    }

    @Override
    public int getCodec() {
        return 0;
    }

    @Override
    public int getBitrate() {
        return 0;
    }

    @Override
    public long getSize() {
        return 0;
    }

    @Override
    public List<String> getUrlList() {
        // This is the list passed to the constructor, not a copy, so the caller that built this
        // source shares it.
        return this.fallbackUrls;
    }

    public DemoMediaSource(String id, String url, List<String> fallbackUrls) {
        this.id = id;
        this.url = url;
        this.fallbackUrls = fallbackUrls;
    }
}

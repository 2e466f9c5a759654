package com.ss.android.ugc.aweme.simkit.api;

import java.util.List;

public interface IVideoSourceInfo {
    String getVideoId();
    String getUrl();
    /**
     * Codec, format and height are optional. The rest must be implemented.
     */
    default int getCodec() { return 0; }
    
    int getBitrate();
    List<String> getUrlList();
    long getSize();
    default String getFormat() { return ""; }
    default int getHeight() { return 0; }
}

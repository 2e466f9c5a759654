package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.new_model;

import com.ss.android.ugc.aweme.feed.model.LogPbBean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a music list, its songs already wrapped as MusicBuzModel.
 */
public class MusicBuzResponse implements Serializable {
    public int cursor;
    public boolean hasMore;
    public LogPbBean logPb;
    public List<MusicBuzModel> musicList;
    public int musicType;
}

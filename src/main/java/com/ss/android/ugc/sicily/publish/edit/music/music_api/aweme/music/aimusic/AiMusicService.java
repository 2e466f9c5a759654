/*
 * Declares an AI music source that fetches music by id, by cursor or by page number, exposes the
 * current music and a count provider, and supports refresh and a loading flag. Results arrive as
 * RxJava Observables, and two of the fetches wrap their data in MusicPage, which bundles the list
 * with its paging state.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.aimusic;

import io.reactivex.Observable;

import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.new_model.MusicBuzModel;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.new_model.MusicBuzResponse;

import java.util.List;

import kotlin.Metadata;

@Metadata
public interface AiMusicService {
    /**
     * Interface fields are implicitly public static final, so DEFAULT is one shared DefaultHolder
     * instance; DefaultHolder itself does not implement AiMusicService.
     */
    DefaultHolder DEFAULT = DefaultHolder.INSTANCE;

    @Metadata
    public static final class DefaultHolder {
        public static final DefaultHolder INSTANCE = new DefaultHolder();
    }

    @Metadata
    public interface CountProvider {
        Integer provideCount();
    }

    @Metadata
    interface ResultHolder {
    }

    @Metadata
    public interface LoadCallback {
        void onLoad();
    }

    @Metadata
    public interface RefreshCallback {
        void onRefresh();
    }


    Observable<MusicPage> fetchMusicById(long musicId);

    Observable<MusicPage> fetchMusicCount(long cursor);

    /**
     * The result type is Observable with MusicBuzResponse, unlike the MusicPage results of the two
     * fetches above.
     */
    Observable<MusicBuzResponse> fetchMusicPage(int page, int i2, boolean z, int source);

    CountProvider getCollectFilter();

    MusicBuzModel getCurrentMusic();

    void refresh();

    void setLoading(boolean z);

    @Metadata
    final class MusicPage {
        public int count;
        public boolean hasMore;
        public long cursor;
        public List<MusicBuzModel> musicList;

        /**
         * The arguments map in order to musicList, hasMore, cursor and count; for example, new
         * MusicPage(list, true, 40L, 20) gives hasMore true, cursor 40 and count 20.
         */
        public MusicPage(List<MusicBuzModel> list, boolean z, long j, int i) {
            this.musicList = list;
            this.hasMore = z;
            this.cursor = j;
            this.count = i;
        }
    }
}

/*
 * Wraps a Music2 track together with extra editing data, such as how it was added, a local path,
 * beat and wave data and logging data, and derives durations and play-URL validity from that
 * track. Models are built through Companion: fromMusic marks a new model ONLINE and passes it to
 * bindMusic, which stores the track and maps the track's collect status onto CollectionType.
 * fromMusicList and fromVideoModel both go through fromMusic, and the static cover2MusicBuzModel
 * methods and mock only delegate to Companion. The track and collectionType are shared state:
 * bindMusic copies collect status from the track into the model, and setCollected writes it back
 * to the track. Most methods first call PatchProxy.proxy with a fixed id, and when the result
 * reports isSupported they return that result, or return without doing anything, instead of
 * running their own body.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.new_model;

import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.Gson;
import com.ss.android.ugc.aweme.feed.model.LogPbBean;
import com.ss.android.ugc.aweme.music.model.Music2;
import com.ss.android.ugc.aweme.shortvideo.StickPointMusicAlg;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class MusicBuzModel implements Serializable {
    /**
     * Passed to every PatchProxy.proxy call in the class along with that method's own numeric id,
     * so the static wrappers and the instance methods all read this one field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);
    public String addType;
    /**
     * Starts as an empty string because hashCode calls categoryID.hashCode() without a null check,
     * so it must hold a non-null value whenever the model is hashed.
     */
    public String categoryID = "";
    /**
     * Boxed, so it stays null until it is set; it feeds neither equals nor hashCode.
     */
    public Integer curPlayTime;
    public String docId;
    public boolean fromLynx;
    public String listItemId;
    public long localAlbumID;
    public String localPath;
    public LogPbBean logPb;
    public String logPbStr;
    public MusicWaveBean musicWaveBean;
    public StickPointMusicAlg stickPointMusicAlg;
    public String tokenType;
    public boolean unSafeData;
    public boolean isMvThemeMusic = false;
    public int comeFrom;
    /**
     * Same rule as categoryID: hashCode dereferences it directly, so a null here makes hashing
     * throw.
     */
    public String searchKeyWords = "";

    /**
     * Only LOCAL and ONLINE are tested by isLocalMusic and isOnlineMusic, so a BAIDU model answers
     * false to both.
     */
    @Metadata
    public enum MusicType {
        LOCAL,
        ONLINE,
        BAIDU;
        
        public static ChangeQuickRedirect changeQuickRedirect;
    }

    /**
     * Each call goes through createMock and so gets a new instance with a freshly parsed track.
     */
    public static final MusicBuzModel mock() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 56955);
        if (result.isSupported) {
            return (MusicBuzModel) result.result;
        }
        return Companion.createMock();
    }

    public final String getAddType() {
        return this.addType;
    }

    public final String getCategoryID() {
        return this.categoryID;
    }

    public final CollectionType getCollectionType() {
        return this.collectionType;
    }

    public final int getComeFrom() {
        return this.comeFrom;
    }

    public final Integer getCurPlayTime() {
        return this.curPlayTime;
    }

    public final String getDocId() {
        return this.docId;
    }

    public final boolean getFromLynx() {
        return this.fromLynx;
    }

    public final String getListItemId() {
        return this.listItemId;
    }

    public final long getLocalAlbumID() {
        return this.localAlbumID;
    }

    public final String getLocalPath() {
        return this.localPath;
    }

    public final LogPbBean getLogPb() {
        return this.logPb;
    }

    public final String getLogPbStr() {
        return this.logPbStr;
    }

    /**
     * Returns ONLINE unless setMusicType changed it, since the field starts as ONLINE and
     * fromMusic also sets ONLINE.
     */
    public final MusicType getMusicType() {
        return this.musicType;
    }

    public final MusicWaveBean getMusicWaveBean() {
        return this.musicWaveBean;
    }

    public final String getSearchKeyWords() {
        return this.searchKeyWords;
    }

    public final StickPointMusicAlg getStickPointMusicAlg() {
        return this.stickPointMusicAlg;
    }

    public final String getTokenType() {
        return this.tokenType;
    }

    public final boolean getUnSafeData() {
        return this.unSafeData;
    }

    public final boolean isMvThemeMusic() {
        return this.isMvThemeMusic;
    }

    /**
     * Compares enum identity, so a null musicType simply gives false here instead of throwing.
     */
    public final boolean isLocalMusic() {
        return this.musicType == MusicType.LOCAL;
    }

    public final boolean isOnlineMusic() {
        return this.musicType == MusicType.ONLINE;
    }

    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Converts the model with convertToMusic and goes through fromMusic, so the result is
         * marked ONLINE whatever the source was. Unlike its siblings, this method makes no
         * PatchProxy check of its own.
         */
        public final MusicBuzModel fromVideoModel(MusicModel videoModel) {
            return fromMusic(videoModel.convertToMusic());
        }

        public final MusicBuzModel fromMusic(Music2 music) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{music}, this, changeQuickRedirect, false, 56949);
            if (result.isSupported) {
                return (MusicBuzModel) result.result;
            }
            // Every model built from a Music2 is marked ONLINE, so isOnlineMusic is true for it.
            MusicBuzModel musicBuzModel = new MusicBuzModel();
            musicBuzModel.setMusicType(MusicType.ONLINE);
            return bindMusic(musicBuzModel, music);
        }

        /**
         * Builds one model per element, in list order, each through fromMusic, so every model is
         * ONLINE and has its own collection state. An empty list gives an empty ArrayList, and a
         * track that appears twice yields two separate models that compare equal.
         */
        public final ArrayList<MusicBuzModel> fromMusicList(List<? extends Music2> list) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 56948);
            if (result.isSupported) {
                return (ArrayList) result.result;
            }
            ArrayList<MusicBuzModel> arrayList = new ArrayList<>();
            for (Music2 music : list) {
                arrayList.add(MusicBuzModel.Companion.fromMusic(music));
            }
            return arrayList;
        }

        /**
         * Changes the passed model in place and returns that same instance, and leaves its
         * musicType alone. A collect status of exactly 1 maps to COLLECTED; any other value, for
         * example 0 or 2, maps to NOT_COLLECTED.
         */
        public final MusicBuzModel bindMusic(MusicBuzModel into, Music2 music) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{into, music}, this, changeQuickRedirect, false, 56946);
            if (result.isSupported) {
                return (MusicBuzModel) result.result;
            }
            into.setMusic(music);
            into.setCollectionType(music.getCollectStatus() == 1 ? CollectionType.COLLECTED : CollectionType.NOT_COLLECTED);
            return into;
        }

        /**
         * Builds a model from a fixed JSON track, keeping the field defaults: musicType stays
         * ONLINE.
         */
        public final MusicBuzModel createMock() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56947);
            if (result.isSupported) {
                return (MusicBuzModel) result.result;
            }
            MusicBuzModel musicBuzModel = new MusicBuzModel();
            // A new Gson instance parses the string on every call. setMusic is used here rather
            // than bindMusic, so collectionType stays NOT_COLLECTED no matter what collect status
            // the parsed track carries.
            musicBuzModel.setMusic(new Gson().fromJson("{\"album\":\"\",\"audition_duration\":24,\"author\":\"Sample Artist\",\"avatar_large\":{\"height\":720,\"data_size\":0,\"uri\":\"1080x1080/tos-cn-i-0813/49d9c6b1d5c44dd1bda6f5d71b3f6ce2\",\"url_list\":[\"https://p29.pic.example/img/tos-cn-i-0813/49d9c6b1d5c44dd1bda6f5d71b3f6ce2~c5_1080x1080.webp?from\\u003dAPP_ID\",\"https://p26.pic.example/img/tos-cn-i-0813/49d9c6b1d5c44dd1bda6f5d71b3f6ce2~c5_1080x1080.webp?from\\u003dAPP_ID\",\"https://p6.pic.example/img/tos-cn-i-0813/49d9c6b1d5c44dd1bda6f5d71b3f6ce2~c5_1080x1080.webp?from\\u003dAPP_ID\",\"https://p29.pic.example/img/tos-cn-i-0813/49d9c6b1d5c44dd1bda6f5d71b3f6ce2~c5_1080x1080.jpeg?from\\u003dAPP_ID\"],\"width\":720},\"avatar_medium\":{\"height\":720,\"data_size\":0,\"uri\":\"720x720/tos-cn-i-0813/49d9c6b1d5c44dd1bda6f5d71b3f6ce2\",\"url_list\":[\"https://p1.pic.example/img/tos-cn-i-0813/49d9c6b1d5c44dd1bda6f5d71b3f6ce2~c5_720x720.webp?from\\u003dAPP_ID\",\"https://p26.pic.example/img/tos-cn-i-0813/49d9c6b1d5c44dd1bda6f5d71b3f6ce2~c5_720x720.webp?from\\u003dAPP_ID\",\"https://p3.pic.example/img/tos-cn-i-0813/49d9c6b1d5c44dd1bda6f5d71b3f6ce2~c5_720x720.webp?from\\u003dAPP_ID\",\"https://p1.pic.example/img/tos-cn-i-0813/49d9c6b1d5c44dd1bda6f5d71b3f6ce2~c5_720x720.jpeg?from\\u003dAPP_ID\"],\"width\":720},\"avatar_thumb\":{\"height\":720,\"data_size\":0,\"uri\":\"100x100/tos-cn-i-0813/49d9c6b1d5c44dd1bda6f5d71b3f6ce2\",\"url_list\":[\"https://p3.pic.example/img/tos-cn-i-0813/49d9c6b1d5c44dd1bda6f5d71b3f6ce2~c5_100x100.webp?from\\u003dAPP_ID\",\"https://p29.pic.example/img/tos-cn-i-0813/49d9c6b1d5c44dd1bda6f5d71b3f6ce2~c5_100x100.webp?from\\u003dAPP_ID\",\"https://p9.pic.example/img/tos-cn-i-0813/49d9c6b1d5c44dd1bda6f5d71b3f6ce2~c5_100x100.webp?from\\u003dAPP_ID\",\"https://p3.pic.example/img/tos-cn-i-0813/49d9c6b1d5c44dd1bda6f5d71b3f6ce2~c5_100x100.jpeg?from\\u003dAPP_ID\"],\"width\":720},\"billboard_rank\":0,\"music_billboard_type\":0,\"binded_challenge_id\":0,\"can_background_play\":true,\"cluster_id\":0,\"collect_stat\":1,\"cover_hd\":{\"height\":720,\"data_size\":0,\"uri\":\"ies-music/storm_cover_fd71b2df32187f306577233538336a62\",\"url_list\":[\"https://p9-cdn.img.example/ies-music/storm_cover_fd71b2df32187f306577233538336a62~1080x1080.webp?x-expires\\u003d1611578145\\u0026x-signature\\u003dSIGNATURE_PLACEHOLDER\",\"https://p9-cdn.img.example/ies-music/storm_cover_fd71b2df32187f306577233538336a62~1080x1080.webp?x-expires\\u003d1611578145\\u0026x-signature\\u003dSIGNATURE_PLACEHOLDER\"],\"width\":720},\"cover_large\":{\"height\":720,\"data_size\":0,\"uri\":\"ies-music/storm_cover_fd71b2df32187f306577233538336a62\",\"url_list\":[\"https://p9-cdn.img.example/ies-music/storm_cover_fd71b2df32187f306577233538336a62~720x720.webp?x-expires\\u003d1611578145\\u0026x-signature\\u003dSIGNATURE_PLACEHOLDER\",\"https://p9-cdn.img.example/ies-music/storm_cover_fd71b2df32187f306577233538336a62~720x720.webp?x-expires\\u003d1611578145\\u0026x-signature\\u003dSIGNATURE_PLACEHOLDER\"],\"width\":720},\"cover_medium\":{\"height\":720,\"data_size\":0,\"uri\":\"ies-music/storm_cover_fd71b2df32187f306577233538336a62\",\"url_list\":[\"https://p9-cdn.img.example/ies-music/storm_cover_fd71b2df32187f306577233538336a62~200x200.webp?x-expires\\u003d1611578145\\u0026x-signature\\u003dSIGNATURE_PLACEHOLDER\",\"https://p9-cdn.img.example/ies-music/storm_cover_fd71b2df32187f306577233538336a62~200x200.webp?x-expires\\u003d1611578145\\u0026x-signature\\u003dSIGNATURE_PLACEHOLDER\"],\"width\":720},\"cover_thumb\":{\"height\":720,\"data_size\":0,\"uri\":\"ies-music/storm_cover_fd71b2df32187f306577233538336a62\",\"url_list\":[\"https://p9-cdn.img.example/ies-music/storm_cover_fd71b2df32187f306577233538336a62~100x100.webp?x-expires\\u003d1611578145\\u0026x-signature\\u003dSIGNATURE_PLACEHOLDER\",\"https://p9-cdn.img.example/ies-music/storm_cover_fd71b2df32187f306577233538336a62~100x100.webp?x-expires\\u003d1611578145\\u0026x-signature\\u003dSIGNATURE_PLACEHOLDER\"],\"width\":720},\"dmv_auto_show\":false,\"duration\":24,\"end_time\":0,\"extra\":\"{\\\"schedule_search_time\\\":0,\\\"music_label_id\\\":1194,\\\"aggregate_exempt_conf\\\":[],\\\"reviewed\\\":1,\\\"review_unshelve_reason\\\":0,\\\"beats\\\":{\\\"audio_effect_onset\\\":\\\"https://sf3-cdn.static.example/obj/ies-music/strong_beat/v3/1672829625472003\\\",\\\"beats_tracker\\\":\\\"https://sf3-cdn.static.example/obj/ies-music/strong_beat/v3/1672829631446019\\\",\\\"energy_trace\\\":\\\"https://sf3-cdn.static.example/obj/ies-music/strong_beat/v3/1672829625440268\\\",\\\"merged_beats\\\":\\\"https://sf3-cdn.static.example/obj/ies-music/strong_beat/v3/1672829631567884\\\"},\\\"douyin_beats_info\\\":{},\\\"hotsoon_review_time\\\":-1,\\\"has_edited\\\":0}\",\"id\":6851793964522014728,\"is_author_artist\":false,\"author_deleted\":false,\"is_commerce_music\":false,\"is_del_video\":false,\"isForceUseDownloader\":false,\"is_matched_metadata\":false,\"is_original\":true,\"is_original_sound\":false,\"is_pgc\":true,\"is_restricted\":false,\"vcd_not_auth\":false,\"is_video_self_see\":false,\"lyric_type\":10,\"lyric_url\":\"https://sf-sg.obj.example/obj/media-obj/lyric/lyric_data/6896730490800179202.json\",\"external_song_info\":[],\"artists\":[],\"id_str\":\"6851793964522014728\",\"title\":\"万有引力\",\"status\":1,\"mute_share\":false,\"is_audio_url_with_cookie\":false,\"offline_desc\":\"\",\"owner_follow_status\":0,\"owner_handle\":\"\",\"owner_id\":\"1234567890123456\",\"owner_nickname\":\"\",\"play_url\":{\"height\":720,\"data_size\":0,\"uri\":\"https://sf3-cdn.static.example/obj/iesmusic-cn-local/v1/tt-obj/06187d688bba7e1d72dc3f69821bbd29.mp3\",\"url_key\":\"6851793964522014728\",\"url_list\":[\"https://sf3-cdn.static.example/obj/iesmusic-cn-local/v1/tt-obj/06187d688bba7e1d72dc3f69821bbd29.mp3\",\"https://sf6-cdn.static.example/obj/iesmusic-cn-local/v1/tt-obj/06187d688bba7e1d72dc3f69821bbd29.mp3\"],\"width\":720},\"prevent_download\":false,\"prevent_item_download_status\":0,\"preview_end_time\":0.0,\"preview_start_time\":0.0,\"redirect\":false,\"related_musics\":[],\"sec_uid\":\"SEC_UID_PLACEHOLDER\",\"shoot_duration\":24,\"source_platform\":25,\"start_time\":0,\"user_count\":0}", Music2.class));
            return musicBuzModel;
        }
    }

    /**
     * Static entry point that runs its own proxy check and then delegates to
     * Companion.fromMusicList, which in turn runs its own.
     */
    public static final ArrayList<MusicBuzModel> cover2MusicBuzModelList(List<? extends Music2> list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, null, changeQuickRedirect, true, 56965);
        if (result.isSupported) {
            return (ArrayList) result.result;
        }
        return Companion.fromMusicList(list);
    }

    /**
     * Static entry point for one track; the result is marked ONLINE via fromMusic.
     */
    public static final MusicBuzModel cover2MusicBuzModel(Music2 music) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{music}, null, changeQuickRedirect, true, 56959);
        if (result.isSupported) {
            return (MusicBuzModel) result.result;
        }
        return Companion.fromMusic(music);
    }

    /**
     * Rebinds an existing model to another track through bindMusic, so the model's current
     * musicType and other fields are kept and only music and collectionType change.
     */
    public static final MusicBuzModel cover2MusicBuzModel(MusicBuzModel musicBuzModel, Music2 music) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{musicBuzModel, music}, null, changeQuickRedirect, true, 56960);
        if (result.isSupported) {
            return (MusicBuzModel) result.result;
        }
        return Companion.bindMusic(musicBuzModel, music);
    }

    /**
     * Static entry point for a MusicModel; like fromVideoModel, it makes no proxy check before
     * delegating.
     */
    public static final MusicBuzModel cover2MusicBuzModel(MusicModel musicModel) {
        return Companion.fromVideoModel(musicModel);
    }

    /**
     * Stays null until setMusic or bindMusic has run; the duration and URL methods below
     * dereference the track without checking, so one of those must come first.
     */
    public final Music2 getMusic() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56954);
        if (result.isSupported) {
            return (Music2) result.result;
        }
        return this.music;
    }

    /**
     * Scales the track's duration by 1000: a track duration of 24 gives 24000.
     */
    public final int getDuration() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56957);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return this.music.getDuration() * 1000;
    }

    /**
     * Prefers the shoot duration when it is positive and otherwise falls back to the full
     * duration, then scales by 1000. For example, shoot 15 and duration 24 give 15000, while shoot
     * 0 and duration 24 give 24000.
     */
    public final int getPresenterDuration() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56952);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return (this.music.getShootDuration() > 0 ? this.music.getShootDuration() : this.music.getDuration()) * 1000;
    }

    /**
     * Uses the audition duration when it is positive, scaled by 1000 (audition 30 gives 30000). A
     * zero or negative audition duration falls through to getPresenterDuration, so audition 0,
     * shoot 0 and duration 24 give 24000.
     */
    public final int getRealAuditionDuration() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56964);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        if (this.music.getAuditionDuration() > 0) {
            return this.music.getAuditionDuration() * 1000;
        }
        return getPresenterDuration();
    }

    /**
     * Scales the track's video duration by 1000, with no fallback, so a zero value returns 0.
     */
    public final int getVideoDuration() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56966);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return this.music.getVideoDuration() * 1000;
    }

    /**
     * Requires three things in order: the play URL object is present, its uri is non-empty
     * (TextUtils.isEmpty treats null and "" alike), and its URL list is non-null with at least one
     * entry. A uri that is set but paired with an empty list still gives false.
     */
    public final boolean isPlayUrlValid() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56967);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (this.music.getPlayUrl() == null) {
            return false;
        }
        if (TextUtils.isEmpty(this.music.getPlayUrl().getUri())) {
            return false;
        }
        return (this.music.getPlayUrl().getUrlList() == null || this.music.getPlayUrl().getUrlList().isEmpty()) ? false : true;
    }

    public final void setAddType(String str) {
        this.addType = str;
    }

    /**
     * The numeric values match the track's collect status: bindMusic reads status 1 as COLLECTED,
     * and setCollected writes getValue() back, so COLLECTED round-trips as 1 and NOT_COLLECTED as
     * 0.
     */
    @Metadata
    public enum CollectionType {
        NOT_COLLECTED(0),
        COLLECTED(1);
        
        public static ChangeQuickRedirect changeQuickRedirect;
        public final int value;

        CollectionType(int i) {
            this.value = i;
        }

        public final int getValue() {
            return this.value;
        }
    }

    /**
     * Compared with == in equals and hashed without a null check, so it must stay non-null.
     */
    public CollectionType collectionType = CollectionType.NOT_COLLECTED;

    /**
     * Holds the wrapped track; hashCode calls music.hashCode() directly, so hashing a model before
     * a track is set throws.
     */
    public Music2 music;

    /**
     * Defaults to ONLINE, so a model created with new and never typed still reports isOnlineMusic
     * as true.
     */
    public MusicType musicType = MusicType.ONLINE;

    /**
     * Changes only the model's state; unlike setCollected, it does not write the status back to
     * the track, so the two can drift apart.
     */
    public final void setCollectionType(CollectionType value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 56961);
        if (result.isSupported) {
            return;
        }
        this.collectionType = value;
    }

    public final void setComeFrom(int i) {
        this.comeFrom = i;
    }

    public final void setCurPlayTime(Integer num) {
        this.curPlayTime = num;
    }

    public final void setDocId(String str) {
        this.docId = str;
    }

    public final void setFromLynx(boolean z) {
        this.fromLynx = z;
    }

    public final void setListItemId(String str) {
        this.listItemId = str;
    }

    public final void setLocalAlbumID(long j) {
        this.localAlbumID = j;
    }

    public final void setLocalPath(String str) {
        this.localPath = str;
    }

    public final void setLogPb(LogPbBean logPbBean) {
        this.logPb = logPbBean;
    }

    public final void setLogPbStr(String str) {
        this.logPbStr = str;
    }

    /**
     * bindMusic never touches this field, so the type set here survives a later rebind.
     */
    public final void setMusicType(MusicType musicType) {
        this.musicType = musicType;
    }

    public final void setMusicWaveBean(MusicWaveBean musicWaveBean) {
        this.musicWaveBean = musicWaveBean;
    }

    public final void setMvThemeMusic(boolean z) {
        this.isMvThemeMusic = z;
    }

    /**
     * Replaces only the track; collectionType is not recomputed from the new track's collect
     * status, which only bindMusic does.
     */
    public final void setMusic(Music2 music) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{music}, this, changeQuickRedirect, false, 56956);
        if (result.isSupported) {
            return;
        }
        this.music = music;
    }

    public final void setStickPointMusicAlg(StickPointMusicAlg stickPointMusicAlg) {
        this.stickPointMusicAlg = stickPointMusicAlg;
    }

    public final void setTokenType(String str) {
        this.tokenType = str;
    }

    public final void setUnSafeData(boolean z) {
        this.unSafeData = z;
    }

    /**
     * Passing null here makes a later hashCode throw, because categoryID is hashed without a null
     * check.
     */
    public final void setCategoryID(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 56968);
        if (result.isSupported) {
            return;
        }
        this.categoryID = str;
    }

    /**
     * Same rule as setCategoryID: the value must be non-null for hashCode to work.
     */
    public final void setSearchKeyWords(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 56958);
        if (result.isSupported) {
            return;
        }
        this.searchKeyWords = value;
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56953);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Folds each field into a running hash with multiplier 31, using 0 for null references and
        // Boolean.hashCode (1231 for true, 1237 for false). With a null addType and unSafeData
        // false, the first two steps give 0 and then 0 * 31 + 1237 = 1237.
        String str = this.addType;
        int hash = str != null ? str.hashCode() : 0;
        hash = hash * 31 + Boolean.hashCode(this.unSafeData);
        // Changing which fields feed the hash, their null handling or their order changes every
        // hash, and equals must compare the same fields as this hash.
        hash = hash * 31 + this.music.hashCode();
        hash = hash * 31 + this.collectionType.hashCode();
        hash = hash * 31 + (this.localPath != null ? this.localPath.hashCode() : 0);
        hash = hash * 31 + (this.musicWaveBean != null ? this.musicWaveBean.hashCode() : 0);
        hash = hash * 31 + Boolean.hashCode(this.isMvThemeMusic);
        hash = hash * 31 + (this.logPb != null ? this.logPb.hashCode() : 0);
        hash = hash * 31 + this.comeFrom;
        hash = hash * 31 + this.searchKeyWords.hashCode();
        hash = hash * 31 + this.categoryID.hashCode();
        hash = hash * 31 + (this.stickPointMusicAlg != null ? this.stickPointMusicAlg.hashCode() : 0);
        return hash * 31 + (this.musicType != null ? this.musicType.hashCode() : 0);
    }

    // Two models are treated as equal when every field that feeds hashCode matches.
    @Override
    public boolean equals(Object obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 56963);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MusicBuzModel)) {
            return false;
        }
        MusicBuzModel other = (MusicBuzModel) obj;
        // curPlayTime, docId, fromLynx, listItemId, localAlbumID, logPbStr and tokenType appear
        // neither here nor in hashCode, so two models that differ only in those fields compare
        // equal.
        return Objects.equals(this.addType, other.addType) && this.unSafeData == other.unSafeData
                && Objects.equals(this.music, other.music) && this.collectionType == other.collectionType
                && Objects.equals(this.localPath, other.localPath) && Objects.equals(this.musicWaveBean, other.musicWaveBean)
                && this.isMvThemeMusic == other.isMvThemeMusic && Objects.equals(this.logPb, other.logPb)
                && this.comeFrom == other.comeFrom && Objects.equals(this.searchKeyWords, other.searchKeyWords)
                && Objects.equals(this.categoryID, other.categoryID) && Objects.equals(this.stickPointMusicAlg, other.stickPointMusicAlg)
                && this.musicType == other.musicType;
    }

    /**
     * Sets collectionType first, then writes its numeric value into the track's collect status, so
     * a later bindMusic on the same track reads back the same state. It requires a bound track,
     * since music is dereferenced without a check. The boolean is passed to the proxy as a byte, 1
     * or 0.
     */
    public final void setCollected(boolean z) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 56962).isSupported) {
            return;
        }
        this.collectionType = z ? CollectionType.COLLECTED : CollectionType.NOT_COLLECTED;
        this.music.setCollectStatus(this.collectionType.getValue());
    }
}

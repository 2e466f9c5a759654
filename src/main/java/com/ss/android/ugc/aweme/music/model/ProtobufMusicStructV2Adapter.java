/*
 * Converts Music2 objects to and from the protobuf wire format using the Wire library's
 * ProtoAdapter. Decoding reads one tag at a time into a Builder, through a setter or a list
 * append, and Builder.build then copies each non-null value onto a fresh Music2. Encoding and size
 * calculation walk the same fixed list of tags. Each reads its value through a per-field accessor
 * and hands it to the matching Wire adapter, so the two must agree tag for tag and type for type.
 * Several methods first ask PatchProxy for a replacement result and return it instead of running
 * their own body; the static changeQuickRedirect field is passed on every such call.
 */
package com.ss.android.ugc.aweme.music.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.base.share.ShareInfo;
import com.ss.android.ugc.aweme.discover.model.CategoryCoverInfo;
import com.ss.android.ugc.aweme.discover.model.Challenge;
import com.ss.android.ugc.aweme.discover.model.PositionInfo;
import com.ss.android.ugc.aweme.hotsearch.model.BillboardWeeklyInfo;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.ugc.aweme.MusicAnchorStruct;
import com.ss.ugc.aweme.SongStruct;

import java.io.IOException;
import java.util.List;

/**
 * Adds no instance fields of its own; the only field is the static redirect slot. One adapter
 * instance can therefore encode and decode any number of messages, one after another.
 */
public final class ProtobufMusicStructV2Adapter extends ProtoAdapter<Music2> {
    /**
     * Static, so every adapter instance shares the one value passed to PatchProxy.proxy by the
     * guarded methods below; nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * LENGTH_DELIMITED tells Wire that a Music2 nested in another message is written as a
     * byte-length prefix followed by its fields. That prefix is taken from encodedSize.
     * Music2.class names the Java type this adapter produces and consumes.
     */
    public ProtobufMusicStructV2Adapter() {
        super(FieldEncoding.LENGTH_DELIMITED, Music2.class);
    }

    /**
     * Mutable collector filled by decode. Scalar fields start null and repeated fields start as
     * empty mutable lists; setters overwrite their field and return this for chaining. build
     * transfers only what was set. Some Builder names differ from the Music2 fields they feed:
     * isOriginMusic feeds originalSound, coverHd feeds converHd and externalMusicInfos feeds
     * mExternalMusicInfos. Check build before renaming either side.
     */
    public static final class Builder {
        /**
         * A separate static redirect slot, consulted only by build; it is not the adapter's own
         * changeQuickRedirect.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Tag 27, decoded with UrlModel.ADAPTER and copied to Music2.audioTrack.
         */
        public UrlModel audioTrack;
        /**
         * Tag 32 (INT32); paired with billboardType from tag 44.
         */
        public Integer billboardRank;
        public Integer billboardType;
        public String ownerId;
        public UrlModel bodyDanceUrl;
        public Challenge challenge;
        public UrlModel effectsData;
        public ShareInfo shareInfo;
        /**
         * Filled from tag 33. build copies it to Music2.mid after idStr, so when both tags arrive
         * this value is the one kept.
         */
        public String mid;
        public String offlineDesc;
        public String useCountDesc;
        public String ownerNickName;
        public Challenge bodyDanceChallenge;
        /**
         * Filled from tag 30 and copied to Music2.originalSound, which is_original reads back on
         * encode.
         */
        public Boolean isOriginMusic;
        /**
         * Filled from tag 2. build also stores it in Music2.mid, since the result has no separate
         * field for this tag.
         */
        public String idStr;
        /**
         * Tag 6. build copies it to the Music2 field spelled converHd.
         */
        public UrlModel coverHd;
        public UrlModel coverLarge;
        public UrlModel coverMedium;
        public UrlModel coverThumb;
        public UrlModel playUrl;
        public String authorName;
        public String album;
        public String schema;
        /**
         * Tag 12 (INT32); encode reads it back through source_platform.
         */
        public Integer source;
        public Integer startTime;
        public Integer endTime;
        public Integer duration;
        public String extra;
        /**
         * Tag 17 (INT32), separate from useCountDesc (tag 26), which is a String.
         */
        public Integer userCount;
        public Integer collectStatus;
        public Integer musicStatus;
        /**
         * Tag 1 (INT64). Any 64-bit value round-trips, but a negative one costs ten varint bytes
         * on the wire.
         */
        public Long id;
        public String ownerHandle;
        /**
         * Holds a UrlModel, decoded from tag 34 with UrlModel.ADAPTER.
         */
        public UrlModel bodydanceChallengeId;
        public UrlModel strongBeatUrl;
        /**
         * Tag 3, copied to Music2.musicName. musicTitle, from tag 101, is a different field.
         */
        public String musicName;
        /**
         * Tag 35 (INT64); encode reads it back through binded_challenge_id.
         */
        public Long bindChallengeId;
        public Boolean redirect;
        public Boolean isRestricted;
        public Boolean isAuthorDeleted;
        public Boolean isDelVideo;
        public Boolean isVideoSelfSee;
        public Boolean preventDownload;
        /**
         * The repeated lists start empty, not null. decode appends one element per occurrence of
         * the tag in wire order and never replaces the list, so build receives an empty list when
         * the tag never appeared.
         */
        public List<PositionInfo> positions = Internal.newMutableList();
        /**
         * Collects the tag-42 elements. It is kept apart from positions (tag 18), although both
         * hold PositionInfo.
         */
        public List<PositionInfo> authorPosition = Internal.newMutableList();
        public BillboardWeeklyInfo weeklyBillInfo;
        public CategoryCoverInfo categoryCover;
        public Boolean isOnlyOwnerUse;
        public Boolean isVideoNotRecommend;
        /**
         * One string per tag-50 record. If the input repeats a value, both copies are kept.
         */
        public List<String> unshelveCountries = Internal.newMutableList();
        public Integer preventItemDownloadStatus;
        /**
         * Tag 52 elements. build hands the list to Music2.mExternalMusicInfos, which
         * external_song_info reads back.
         */
        public List<ExternalMusicInfo> externalMusicInfos = Internal.newMutableList();
        public String secUid;
        public Integer lrcType;
        public String lrcUrl;
        public UrlModel avatarThumb;
        public UrlModel avatarMedium;
        public UrlModel avatarLarge;
        /**
         * Tags 59 and 60 are DOUBLE, stored as fixed 8-byte values on the wire rather than
         * varints.
         */
        public Double previewStartTime;
        public Double previewEndTime;
        public Long clusterId;
        public Boolean muteShare;
        public Boolean isArtistMusic;
        public Boolean isPgc;
        /**
         * Tag 65. build copies it to Music2.matchedPGCSoundInfo.
         */
        public MatchedPgcSound matchedPgcSoundInfo;
        public MatchedSong matchedSongStruct;
        public MusicAnchorStruct musicAnchor;
        public Integer auditionDuration;
        public Integer shootDuration;
        public Integer videoDuration;
        /**
         * Tag 99, the first tag beyond the 1–70 run; decode handles it in the inner switch.
         */
        public SongStruct song;
        /**
         * artistUserInfos (tag 100) and musicianUserInfos (tag 105) hold User elements in separate
         * lists and are never merged.
         */
        public List<User> artistUserInfos = Internal.newMutableList();
        public List<User> musicianUserInfos = Internal.newMutableList();
        /**
         * Tag 101. It is written to Music2.musicTitle, independent of musicName.
         */
        public String musicTitle;

        /**
         * Every setter overwrites, so a scalar tag that appears twice keeps only its last value.
         * Passing null clears the field, and build then leaves that Music2 field at whatever
         * Music2 starts with.
         */
        public Builder setId(Long id) {
            this.id = id;
            return this;
        }

        /**
         * Shares its destination, Music2.mid, with setMid. build applies this one first, so
         * setMid's value replaces it when both are set.
         */
        public Builder setIdStr(String str) {
            this.idStr = str;
            return this;
        }

        /**
         * Value from tag 3. build stores it in Music2.musicName, which title() reads back for
         * encoding.
         */
        public Builder setMusicName(String str) {
            this.musicName = str;
            return this;
        }

        public Builder setAuthorName(String str) {
            this.authorName = str;
            return this;
        }

        public Builder setAlbum(String str) {
            this.album = str;
            return this;
        }

        /**
         * build stores this in Music2.converHd, the field cover_hd reads.
         */
        public Builder setCoverHd(UrlModel urlModel) {
            this.coverHd = urlModel;
            return this;
        }

        public Builder setCoverLarge(UrlModel urlModel) {
            this.coverLarge = urlModel;
            return this;
        }

        public Builder setCoverMedium(UrlModel urlModel) {
            this.coverMedium = urlModel;
            return this;
        }

        public Builder setCoverThumb(UrlModel urlModel) {
            this.coverThumb = urlModel;
            return this;
        }

        public Builder setPlayUrl(UrlModel urlModel) {
            this.playUrl = urlModel;
            return this;
        }

        public Builder setSchema(String str) {
            this.schema = str;
            return this;
        }

        /**
         * Value from tag 12. On the encode side, source_platform returns Music2.source.
         */
        public Builder setSource(Integer num) {
            this.source = num;
            return this;
        }

        public Builder setStartTime(Integer num) {
            this.startTime = num;
            return this;
        }

        public Builder setEndTime(Integer num) {
            this.endTime = num;
            return this;
        }

        public Builder setDuration(Integer num) {
            this.duration = num;
            return this;
        }

        public Builder setExtra(String str) {
            this.extra = str;
            return this;
        }

        /**
         * Tag 17 count, stored unchanged; no range check is made.
         */
        public Builder setUserCount(Integer num) {
            this.userCount = num;
            return this;
        }

        public Builder setShareInfo(ShareInfo shareInfo2) {
            this.shareInfo = shareInfo2;
            return this;
        }

        public Builder setCollectStatus(Integer num) {
            this.collectStatus = num;
            return this;
        }

        public Builder setMusicStatus(Integer num) {
            this.musicStatus = num;
            return this;
        }

        /**
         * Tag 22 text, copied to Music2.offlineDesc.
         */
        public Builder setOfflineDesc(String str) {
            this.offlineDesc = str;
            return this;
        }

        public Builder setEffectsData(UrlModel urlModel) {
            this.effectsData = urlModel;
            return this;
        }

        public Builder setOwnerId(String str) {
            this.ownerId = str;
            return this;
        }

        public Builder setOwnerNickName(String str) {
            this.ownerNickName = str;
            return this;
        }

        public Builder setUseCountDesc(String str) {
            this.useCountDesc = str;
            return this;
        }

        public Builder setAudioTrack(UrlModel urlModel) {
            this.audioTrack = urlModel;
            return this;
        }

        public Builder setBodyDanceUrl(UrlModel urlModel) {
            this.bodyDanceUrl = urlModel;
            return this;
        }

        public Builder setBodyDanceChallenge(Challenge challenge2) {
            this.bodyDanceChallenge = challenge2;
            return this;
        }

        /**
         * Tag 30 flag. It lands in Music2.originalSound, not in a field named after this setter.
         */
        public Builder setIsOriginMusic(Boolean bool) {
            this.isOriginMusic = bool;
            return this;
        }

        public Builder setChallenge(Challenge challenge2) {
            this.challenge = challenge2;
            return this;
        }

        public Builder setBillboardRank(Integer num) {
            this.billboardRank = num;
            return this;
        }

        /**
         * Tag 33 value. It ends up in the same Music2.mid as setIdStr, and it wins because build
         * copies it later.
         */
        public Builder setMid(String str) {
            this.mid = str;
            return this;
        }

        /**
         * Takes a UrlModel; tag 34 is decoded with UrlModel.ADAPTER, not as a number.
         */
        public Builder setBodydanceChallengeId(UrlModel urlModel) {
            this.bodydanceChallengeId = urlModel;
            return this;
        }

        /**
         * Tag 35 as a Long, read back on encode by binded_challenge_id.
         */
        public Builder setBindChallengeId(Long l) {
            this.bindChallengeId = l;
            return this;
        }

        public Builder setRedirect(Boolean bool) {
            this.redirect = bool;
            return this;
        }

        public Builder setIsRestricted(Boolean bool) {
            this.isRestricted = bool;
            return this;
        }

        public Builder setIsAuthorDeleted(Boolean bool) {
            this.isAuthorDeleted = bool;
            return this;
        }

        public Builder setIsDelVideo(Boolean bool) {
            this.isDelVideo = bool;
            return this;
        }

        public Builder setIsVideoSelfSee(Boolean bool) {
            this.isVideoSelfSee = bool;
            return this;
        }

        public Builder setOwnerHandle(String str) {
            this.ownerHandle = str;
            return this;
        }

        public Builder setPreventDownload(Boolean bool) {
            this.preventDownload = bool;
            return this;
        }

        /**
         * Tag 44 (INT32), read back by music_billboard_type.
         */
        public Builder setBillboardType(Integer num) {
            this.billboardType = num;
            return this;
        }

        public Builder setWeeklyBillInfo(BillboardWeeklyInfo billboardWeeklyInfo) {
            this.weeklyBillInfo = billboardWeeklyInfo;
            return this;
        }

        public Builder setCategoryCover(CategoryCoverInfo categoryCoverInfo) {
            this.categoryCover = categoryCoverInfo;
            return this;
        }

        public Builder setIsOnlyOwnerUse(Boolean bool) {
            this.isOnlyOwnerUse = bool;
            return this;
        }

        public Builder setIsVideoNotRecommend(Boolean bool) {
            this.isVideoNotRecommend = bool;
            return this;
        }

        public Builder setStrongBeatUrl(UrlModel urlModel) {
            this.strongBeatUrl = urlModel;
            return this;
        }

        public Builder setPreventItemDownloadStatus(Integer num) {
            this.preventItemDownloadStatus = num;
            return this;
        }

        /**
         * Tag 53 string, copied to Music2.secUid.
         */
        public Builder setSecUid(String str) {
            this.secUid = str;
            return this;
        }

        /**
         * Tag 54 (INT32); the matching URL is set by setLrcUrl from tag 55.
         */
        public Builder setLrcType(Integer num) {
            this.lrcType = num;
            return this;
        }

        public Builder setLrcUrl(String str) {
            this.lrcUrl = str;
            return this;
        }

        public Builder setAvatarThumb(UrlModel urlModel) {
            this.avatarThumb = urlModel;
            return this;
        }

        public Builder setAvatarMedium(UrlModel urlModel) {
            this.avatarMedium = urlModel;
            return this;
        }

        public Builder setAvatarLarge(UrlModel urlModel) {
            this.avatarLarge = urlModel;
            return this;
        }

        /**
         * Tag 59 as a Double; setPreviewEndTime takes tag 60. Neither setter compares the two
         * values.
         */
        public Builder setPreviewStartTime(Double d) {
            this.previewStartTime = d;
            return this;
        }

        public Builder setPreviewEndTime(Double d) {
            this.previewEndTime = d;
            return this;
        }

        /**
         * Tag 61 (INT64), copied to Music2.clusterId.
         */
        public Builder setClusterId(Long l) {
            this.clusterId = l;
            return this;
        }

        public Builder setMuteShare(Boolean bool) {
            this.muteShare = bool;
            return this;
        }

        public Builder setIsArtistMusic(Boolean bool) {
            this.isArtistMusic = bool;
            return this;
        }

        public Builder setIsPgc(Boolean bool) {
            this.isPgc = bool;
            return this;
        }

        /**
         * Tag 65. build copies it to Music2.matchedPGCSoundInfo.
         */
        public Builder setMatchedPgcSoundInfo(MatchedPgcSound matchedPgcSound) {
            this.matchedPgcSoundInfo = matchedPgcSound;
            return this;
        }

        public Builder setMatchedSongStruct(MatchedSong matchedSong) {
            this.matchedSongStruct = matchedSong;
            return this;
        }

        public Builder setMusicAnchor(MusicAnchorStruct musicAnchorStruct) {
            this.musicAnchor = musicAnchorStruct;
            return this;
        }

        public Builder setAuditionDuration(Integer num) {
            this.auditionDuration = num;
            return this;
        }

        public Builder setShootDuration(Integer num) {
            this.shootDuration = num;
            return this;
        }

        public Builder setVideoDuration(Integer num) {
            this.videoDuration = num;
            return this;
        }

        /**
         * Tag 99, decoded with SongStruct.ADAPTER.
         */
        public Builder setSong(SongStruct songStruct) {
            this.song = songStruct;
            return this;
        }

        /**
         * Tag 101, kept separate from setMusicName (tag 3).
         */
        public Builder setMusicTitle(String str) {
            this.musicTitle = str;
            return this;
        }

        /**
         * Returns the proxy's result when PatchProxy supports the call. Otherwise it creates a new
         * Music2 and assigns each non-null builder value to it, so any field the builder never
         * received keeps whatever the Music2 constructor gave it. Lists are assigned by reference,
         * not copied, so later changes to the builder's lists also show in the built object.
         */
        public Music2 build() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32683);
            if (proxy.isSupported) {
                return (Music2) proxy.result;
            }
            // A fresh object on each call. Calling build twice gives two Music2 instances that
            // share the same list instances.
            Music2 music2 = new Music2();
            Long l = this.id;
            if (l != null) {
                music2.id = l;
            }
            // idStr is written into mid here. Because the mid copy comes further down, a tag-33
            // value replaces a tag-2 value. Example: tag 2 = "a" and tag 33 = "b" give music2.mid
            // == "b"; tag 2 alone gives "a".
            String str = this.idStr;
            if (str != null) {
                music2.mid = str;
            }
            String str2 = this.musicName;
            if (str2 != null) {
                music2.musicName = str2;
            }
            String str3 = this.authorName;
            if (str3 != null) {
                music2.authorName = str3;
            }
            String str4 = this.album;
            if (str4 != null) {
                music2.album = str4;
            }
            // The builder's coverHd goes into the Music2 field spelled converHd.
            UrlModel urlModel = this.coverHd;
            if (urlModel != null) {
                music2.converHd = urlModel;
            }
            UrlModel urlModel2 = this.coverLarge;
            if (urlModel2 != null) {
                music2.coverLarge = urlModel2;
            }
            UrlModel urlModel3 = this.coverMedium;
            if (urlModel3 != null) {
                music2.coverMedium = urlModel3;
            }
            UrlModel urlModel4 = this.coverThumb;
            if (urlModel4 != null) {
                music2.coverThumb = urlModel4;
            }
            UrlModel urlModel5 = this.playUrl;
            if (urlModel5 != null) {
                music2.playUrl = urlModel5;
            }
            String str5 = this.schema;
            if (str5 != null) {
                music2.schema = str5;
            }
            Integer num = this.source;
            if (num != null) {
                music2.source = num;
            }
            Integer num2 = this.startTime;
            if (num2 != null) {
                music2.startTime = num2;
            }
            Integer num3 = this.endTime;
            if (num3 != null) {
                music2.endTime = num3;
            }
            Integer num4 = this.duration;
            if (num4 != null) {
                music2.duration = num4;
            }
            String str6 = this.extra;
            if (str6 != null) {
                music2.extra = str6;
            }
            Integer num5 = this.userCount;
            if (num5 != null) {
                music2.userCount = num5;
            }
            // The builder's lists start non-null, so unless a caller has nulled them these checks
            // pass. The built object then receives the builder's list even when it is empty,
            // replacing any list Music2 created itself.
            List<PositionInfo> list = this.positions;
            if (list != null) {
                music2.positions = list;
            }
            ShareInfo shareInfo2 = this.shareInfo;
            if (shareInfo2 != null) {
                music2.shareInfo = shareInfo2;
            }
            Integer num6 = this.collectStatus;
            if (num6 != null) {
                music2.collectStatus = num6;
            }
            Integer num7 = this.musicStatus;
            if (num7 != null) {
                music2.musicStatus = num7;
            }
            String str7 = this.offlineDesc;
            if (str7 != null) {
                music2.offlineDesc = str7;
            }
            UrlModel urlModel6 = this.effectsData;
            if (urlModel6 != null) {
                music2.effectsData = urlModel6;
            }
            String str8 = this.ownerId;
            if (str8 != null) {
                music2.ownerId = str8;
            }
            String str9 = this.ownerNickName;
            if (str9 != null) {
                music2.ownerNickName = str9;
            }
            String str10 = this.useCountDesc;
            if (str10 != null) {
                music2.useCountDesc = str10;
            }
            UrlModel urlModel7 = this.audioTrack;
            if (urlModel7 != null) {
                music2.audioTrack = urlModel7;
            }
            UrlModel urlModel8 = this.bodyDanceUrl;
            if (urlModel8 != null) {
                music2.bodyDanceUrl = urlModel8;
            }
            Challenge challenge2 = this.bodyDanceChallenge;
            if (challenge2 != null) {
                music2.bodyDanceChallenge = challenge2;
            }
            // isOriginMusic is stored as originalSound, the field is_original reads for tag 30.
            Boolean bool = this.isOriginMusic;
            if (bool != null) {
                music2.originalSound = bool;
            }
            Challenge challenge3 = this.challenge;
            if (challenge3 != null) {
                music2.challenge = challenge3;
            }
            Integer num8 = this.billboardRank;
            if (num8 != null) {
                music2.billboardRank = num8;
            }
            // Runs after the idStr copy, so this value is the one that remains when both tag 2 and
            // tag 33 were read.
            String str11 = this.mid;
            if (str11 != null) {
                music2.mid = str11;
            }
            UrlModel urlModel9 = this.bodydanceChallengeId;
            if (urlModel9 != null) {
                music2.bodydanceChallengeId = urlModel9;
            }
            Long l2 = this.bindChallengeId;
            if (l2 != null) {
                music2.bindChallengeId = l2;
            }
            Boolean bool2 = this.redirect;
            if (bool2 != null) {
                music2.redirect = bool2;
            }
            Boolean bool3 = this.isRestricted;
            if (bool3 != null) {
                music2.isRestricted = bool3;
            }
            Boolean bool4 = this.isAuthorDeleted;
            if (bool4 != null) {
                music2.isAuthorDeleted = bool4;
            }
            Boolean bool5 = this.isDelVideo;
            if (bool5 != null) {
                music2.isDelVideo = bool5;
            }
            Boolean bool6 = this.isVideoSelfSee;
            if (bool6 != null) {
                music2.isVideoSelfSee = bool6;
            }
            String str12 = this.ownerHandle;
            if (str12 != null) {
                music2.ownerHandle = str12;
            }
            // authorPosition gets its own list, separate from positions, even though both contain
            // PositionInfo.
            List<PositionInfo> list2 = this.authorPosition;
            if (list2 != null) {
                music2.authorPosition = list2;
            }
            Boolean bool7 = this.preventDownload;
            if (bool7 != null) {
                music2.preventDownload = bool7;
            }
            Integer num9 = this.billboardType;
            if (num9 != null) {
                music2.billboardType = num9;
            }
            BillboardWeeklyInfo billboardWeeklyInfo = this.weeklyBillInfo;
            if (billboardWeeklyInfo != null) {
                music2.weeklyBillInfo = billboardWeeklyInfo;
            }
            CategoryCoverInfo categoryCoverInfo = this.categoryCover;
            if (categoryCoverInfo != null) {
                music2.categoryCover = categoryCoverInfo;
            }
            Boolean bool8 = this.isOnlyOwnerUse;
            if (bool8 != null) {
                music2.isOnlyOwnerUse = bool8;
            }
            Boolean bool9 = this.isVideoNotRecommend;
            if (bool9 != null) {
                music2.isVideoNotRecommend = bool9;
            }
            UrlModel urlModel10 = this.strongBeatUrl;
            if (urlModel10 != null) {
                music2.strongBeatUrl = urlModel10;
            }
            List<String> list3 = this.unshelveCountries;
            if (list3 != null) {
                music2.unshelveCountries = list3;
            }
            Integer num10 = this.preventItemDownloadStatus;
            if (num10 != null) {
                music2.preventItemDownloadStatus = num10;
            }
            // externalMusicInfos goes to Music2.mExternalMusicInfos, the field external_song_info
            // reads.
            List<ExternalMusicInfo> list4 = this.externalMusicInfos;
            if (list4 != null) {
                music2.mExternalMusicInfos = list4;
            }
            String str13 = this.secUid;
            if (str13 != null) {
                music2.secUid = str13;
            }
            Integer num11 = this.lrcType;
            if (num11 != null) {
                music2.lrcType = num11;
            }
            String str14 = this.lrcUrl;
            if (str14 != null) {
                music2.lrcUrl = str14;
            }
            UrlModel urlModel11 = this.avatarThumb;
            if (urlModel11 != null) {
                music2.avatarThumb = urlModel11;
            }
            UrlModel urlModel12 = this.avatarMedium;
            if (urlModel12 != null) {
                music2.avatarMedium = urlModel12;
            }
            UrlModel urlModel13 = this.avatarLarge;
            if (urlModel13 != null) {
                music2.avatarLarge = urlModel13;
            }
            // previewStartTime and previewEndTime are copied independently, so either one can be
            // absent.
            Double d = this.previewStartTime;
            if (d != null) {
                music2.previewStartTime = d;
            }
            Double d2 = this.previewEndTime;
            if (d2 != null) {
                music2.previewEndTime = d2;
            }
            Long l3 = this.clusterId;
            if (l3 != null) {
                music2.clusterId = l3;
            }
            Boolean bool10 = this.muteShare;
            if (bool10 != null) {
                music2.muteShare = bool10;
            }
            Boolean bool11 = this.isArtistMusic;
            if (bool11 != null) {
                music2.isArtistMusic = bool11;
            }
            Boolean bool12 = this.isPgc;
            if (bool12 != null) {
                music2.isPgc = bool12;
            }
            // matchedPgcSoundInfo is stored as matchedPGCSoundInfo.
            MatchedPgcSound matchedPgcSound = this.matchedPgcSoundInfo;
            if (matchedPgcSound != null) {
                music2.matchedPGCSoundInfo = matchedPgcSound;
            }
            MatchedSong matchedSong = this.matchedSongStruct;
            if (matchedSong != null) {
                music2.matchedSongStruct = matchedSong;
            }
            MusicAnchorStruct musicAnchorStruct = this.musicAnchor;
            if (musicAnchorStruct != null) {
                music2.musicAnchor = musicAnchorStruct;
            }
            Integer num12 = this.auditionDuration;
            if (num12 != null) {
                music2.auditionDuration = num12;
            }
            Integer num13 = this.shootDuration;
            if (num13 != null) {
                music2.shootDuration = num13;
            }
            Integer num14 = this.videoDuration;
            if (num14 != null) {
                music2.videoDuration = num14;
            }
            SongStruct songStruct = this.song;
            if (songStruct != null) {
                music2.song = songStruct;
            }
            // Copied before musicTitle, and musicianUserInfos comes last; the order does not
            // matter here because each statement writes a different field.
            List<User> list6 = this.artistUserInfos;
            if (list6 != null) {
                music2.artistUserInfos = list6;
            }
            String str15 = this.musicTitle;
            if (str15 != null) {
                music2.musicTitle = str15;
            }
            List<User> list7 = this.musicianUserInfos;
            if (list7 != null) {
                music2.musicianUserInfos = list7;
            }
            // The caller owns the returned object; the builder keeps no reference to it apart from
            // the shared lists.
            return music2;
        }
    }

    /**
     * Sums, in tag order, the bytes each field's Wire adapter would write, including its tag key.
     * Wire counts a null value as zero bytes and a repeated field as the sum over its elements, so
     * absent fields cost nothing. The tag numbers and adapters here must match encode exactly,
     * because Wire uses this total as the length prefix when a Music2 is nested in another
     * message.
     */
    @Override
    public final int encodedSize(Music2 music2) {
        // A supported proxy result is returned as the size in place of the sum below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{music2}, this, changeQuickRedirect, false, 32694);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        // Example: id 5 under tag 1 costs 2 bytes: one key byte, since 1<<3 fits in 7 bits, plus
        // one varint byte. title "abc" under tag 3 costs 5: key, length byte and three bytes. A
        // Boolean under tag 30 costs 3, because tags from 16 upward need a two-byte key.
        // preview_start_time under tag 59 costs 10: a two-byte key plus 8 fixed bytes. A negative
        // INT32 such as start_time -1 costs a key plus ten varint bytes.
        return ProtoAdapter.INT64.encodedSizeWithTag(1, id(music2)) + ProtoAdapter.STRING.encodedSizeWithTag(2, id_str(music2)) + ProtoAdapter.STRING.encodedSizeWithTag(3, title(music2)) + ProtoAdapter.STRING.encodedSizeWithTag(4, author(music2)) + ProtoAdapter.STRING.encodedSizeWithTag(5, album(music2)) + UrlModel.ADAPTER.encodedSizeWithTag(6, cover_hd(music2)) + UrlModel.ADAPTER.encodedSizeWithTag(7, cover_large(music2)) + UrlModel.ADAPTER.encodedSizeWithTag(8, cover_medium(music2)) + UrlModel.ADAPTER.encodedSizeWithTag(9, cover_thumb(music2)) + UrlModel.ADAPTER.encodedSizeWithTag(10, play_url(music2)) + ProtoAdapter.STRING.encodedSizeWithTag(11, schema_url(music2)) + ProtoAdapter.INT32.encodedSizeWithTag(12, source_platform(music2)) + ProtoAdapter.INT32.encodedSizeWithTag(13, start_time(music2)) + ProtoAdapter.INT32.encodedSizeWithTag(14, end_time(music2)) + ProtoAdapter.INT32.encodedSizeWithTag(15, duration(music2)) + ProtoAdapter.STRING.encodedSizeWithTag(16, extra(music2)) + ProtoAdapter.INT32.encodedSizeWithTag(17, user_count(music2)) + PositionInfo.ADAPTER.asRepeated().encodedSizeWithTag(18, position(music2)) + ShareInfo.ADAPTER.encodedSizeWithTag(19, share_info(music2)) + ProtoAdapter.INT32.encodedSizeWithTag(20, collect_stat(music2)) + ProtoAdapter.INT32.encodedSizeWithTag(21, status(music2)) + ProtoAdapter.STRING.encodedSizeWithTag(22, offline_desc(music2)) + UrlModel.ADAPTER.encodedSizeWithTag(23, effects_data(music2)) + ProtoAdapter.STRING.encodedSizeWithTag(24, owner_id(music2)) + ProtoAdapter.STRING.encodedSizeWithTag(25, owner_nickname(music2)) + ProtoAdapter.STRING.encodedSizeWithTag(26, use_count_desc(music2)) + UrlModel.ADAPTER.encodedSizeWithTag(27, audio_track(music2)) + UrlModel.ADAPTER.encodedSizeWithTag(28, bodydance_url(music2)) + Challenge.ADAPTER.encodedSizeWithTag(29, bodydance_challenge(music2)) + ProtoAdapter.BOOL.encodedSizeWithTag(30, is_original(music2)) + Challenge.ADAPTER.encodedSizeWithTag(31, challenge(music2)) + ProtoAdapter.INT32.encodedSizeWithTag(32, billboard_rank(music2)) + ProtoAdapter.STRING.encodedSizeWithTag(33, mid(music2)) + UrlModel.ADAPTER.encodedSizeWithTag(34, bodydance_challenge_id(music2)) + ProtoAdapter.INT64.encodedSizeWithTag(35, binded_challenge_id(music2)) + ProtoAdapter.BOOL.encodedSizeWithTag(36, redirect(music2)) + ProtoAdapter.BOOL.encodedSizeWithTag(37, is_restricted(music2)) + ProtoAdapter.BOOL.encodedSizeWithTag(38, author_deleted(music2)) + ProtoAdapter.BOOL.encodedSizeWithTag(39, is_del_video(music2)) + ProtoAdapter.BOOL.encodedSizeWithTag(40, is_video_self_see(music2)) + ProtoAdapter.STRING.encodedSizeWithTag(41, owner_handle(music2)) + PositionInfo.ADAPTER.asRepeated().encodedSizeWithTag(42, author_position(music2)) + ProtoAdapter.BOOL.encodedSizeWithTag(43, prevent_download(music2)) + ProtoAdapter.INT32.encodedSizeWithTag(44, music_billboard_type(music2)) + BillboardWeeklyInfo.ADAPTER.encodedSizeWithTag(45, music_billboard_weekly_info(music2)) + CategoryCoverInfo.ADAPTER.encodedSizeWithTag(46, category_cover_info(music2)) + ProtoAdapter.BOOL.encodedSizeWithTag(47, is_only_owner_use(music2)) + ProtoAdapter.BOOL.encodedSizeWithTag(48, is_video_not_recommend(music2)) + UrlModel.ADAPTER.encodedSizeWithTag(49, strong_beat_url(music2)) + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(50, unshelve_countries(music2)) + ProtoAdapter.INT32.encodedSizeWithTag(51, prevent_item_download_status(music2)) + ExternalMusicInfo.ADAPTER.asRepeated().encodedSizeWithTag(52, external_song_info(music2)) + ProtoAdapter.STRING.encodedSizeWithTag(53, sec_uid(music2)) + ProtoAdapter.INT32.encodedSizeWithTag(54, lyric_type(music2)) + ProtoAdapter.STRING.encodedSizeWithTag(55, lyric_url(music2)) + UrlModel.ADAPTER.encodedSizeWithTag(56, avatar_thumb(music2)) + UrlModel.ADAPTER.encodedSizeWithTag(57, avatar_medium(music2)) + UrlModel.ADAPTER.encodedSizeWithTag(58, avatar_large(music2)) + ProtoAdapter.DOUBLE.encodedSizeWithTag(59, preview_start_time(music2)) + ProtoAdapter.DOUBLE.encodedSizeWithTag(60, preview_end_time(music2)) + ProtoAdapter.INT64.encodedSizeWithTag(61, cluster_id(music2)) + ProtoAdapter.BOOL.encodedSizeWithTag(62, mute_share(music2)) + ProtoAdapter.BOOL.encodedSizeWithTag(63, is_author_artist(music2)) + ProtoAdapter.BOOL.encodedSizeWithTag(64, is_pgc(music2)) + MatchedPgcSound.ADAPTER.encodedSizeWithTag(65, matched_pgc_sound(music2)) + MatchedSong.ADAPTER.encodedSizeWithTag(66, matched_song(music2)) + MusicAnchorStruct.ADAPTER.encodedSizeWithTag(67, music_anchor(music2)) + ProtoAdapter.INT32.encodedSizeWithTag(68, audition_duration(music2)) + ProtoAdapter.INT32.encodedSizeWithTag(69, shoot_duration(music2)) + ProtoAdapter.INT32.encodedSizeWithTag(70, video_duration(music2)) + SongStruct.ADAPTER.encodedSizeWithTag(99, song(music2)) + User.ADAPTER.asRepeated().encodedSizeWithTag(100, artist_user_infos(music2)) + ProtoAdapter.STRING.encodedSizeWithTag(101, music_title(music2)) + User.ADAPTER.asRepeated().encodedSizeWithTag(105, musician_user_infos(music2));
    }

    /**
     * Writes each field in ascending tag order through its accessor and Wire adapter; Wire writes
     * nothing for a null value or an empty repeated list. When the proxy supports the call, the
     * whole body is skipped and nothing is written. Music2.mid is written twice, under tag 2
     * through id_str and under tag 33 through mid, so decoding the output restores it from either
     * tag.
     */
    @Override
    public final void encode(ProtoWriter protoWriter, Music2 music2) throws IOException {
        if (!PatchProxy.proxy(new Object[]{protoWriter, music2}, this, changeQuickRedirect, false, 32701).isSupported) {
            // Tag numbers are the wire contract with whatever reads these bytes. Changing one here
            // needs the same change in encodedSize and in decode's switch.
            ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, id(music2));
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, id_str(music2));
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, title(music2));
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 4, author(music2));
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 5, album(music2));
            UrlModel.ADAPTER.encodeWithTag(protoWriter, 6, cover_hd(music2));
            UrlModel.ADAPTER.encodeWithTag(protoWriter, 7, cover_large(music2));
            UrlModel.ADAPTER.encodeWithTag(protoWriter, 8, cover_medium(music2));
            UrlModel.ADAPTER.encodeWithTag(protoWriter, 9, cover_thumb(music2));
            UrlModel.ADAPTER.encodeWithTag(protoWriter, 10, play_url(music2));
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 11, schema_url(music2));
            ProtoAdapter.INT32.encodeWithTag(protoWriter, 12, source_platform(music2));
            ProtoAdapter.INT32.encodeWithTag(protoWriter, 13, start_time(music2));
            ProtoAdapter.INT32.encodeWithTag(protoWriter, 14, end_time(music2));
            ProtoAdapter.INT32.encodeWithTag(protoWriter, 15, duration(music2));
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 16, extra(music2));
            ProtoAdapter.INT32.encodeWithTag(protoWriter, 17, user_count(music2));
            // A repeated message field: each PositionInfo is written as its own tag-18 record,
            // which is why decode appends instead of setting.
            PositionInfo.ADAPTER.asRepeated().encodeWithTag(protoWriter, 18, position(music2));
            ShareInfo.ADAPTER.encodeWithTag(protoWriter, 19, share_info(music2));
            ProtoAdapter.INT32.encodeWithTag(protoWriter, 20, collect_stat(music2));
            ProtoAdapter.INT32.encodeWithTag(protoWriter, 21, status(music2));
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 22, offline_desc(music2));
            UrlModel.ADAPTER.encodeWithTag(protoWriter, 23, effects_data(music2));
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 24, owner_id(music2));
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 25, owner_nickname(music2));
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 26, use_count_desc(music2));
            UrlModel.ADAPTER.encodeWithTag(protoWriter, 27, audio_track(music2));
            UrlModel.ADAPTER.encodeWithTag(protoWriter, 28, bodydance_url(music2));
            Challenge.ADAPTER.encodeWithTag(protoWriter, 29, bodydance_challenge(music2));
            // Reads Music2.originalSound through is_original. A null flag is omitted, while false
            // is still written.
            ProtoAdapter.BOOL.encodeWithTag(protoWriter, 30, is_original(music2));
            Challenge.ADAPTER.encodeWithTag(protoWriter, 31, challenge(music2));
            ProtoAdapter.INT32.encodeWithTag(protoWriter, 32, billboard_rank(music2));
            // Writes the same Music2.mid already written under tag 2.
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 33, mid(music2));
            UrlModel.ADAPTER.encodeWithTag(protoWriter, 34, bodydance_challenge_id(music2));
            ProtoAdapter.INT64.encodeWithTag(protoWriter, 35, binded_challenge_id(music2));
            ProtoAdapter.BOOL.encodeWithTag(protoWriter, 36, redirect(music2));
            ProtoAdapter.BOOL.encodeWithTag(protoWriter, 37, is_restricted(music2));
            ProtoAdapter.BOOL.encodeWithTag(protoWriter, 38, author_deleted(music2));
            ProtoAdapter.BOOL.encodeWithTag(protoWriter, 39, is_del_video(music2));
            ProtoAdapter.BOOL.encodeWithTag(protoWriter, 40, is_video_self_see(music2));
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 41, owner_handle(music2));
            PositionInfo.ADAPTER.asRepeated().encodeWithTag(protoWriter, 42, author_position(music2));
            ProtoAdapter.BOOL.encodeWithTag(protoWriter, 43, prevent_download(music2));
            ProtoAdapter.INT32.encodeWithTag(protoWriter, 44, music_billboard_type(music2));
            BillboardWeeklyInfo.ADAPTER.encodeWithTag(protoWriter, 45, music_billboard_weekly_info(music2));
            CategoryCoverInfo.ADAPTER.encodeWithTag(protoWriter, 46, category_cover_info(music2));
            ProtoAdapter.BOOL.encodeWithTag(protoWriter, 47, is_only_owner_use(music2));
            ProtoAdapter.BOOL.encodeWithTag(protoWriter, 48, is_video_not_recommend(music2));
            UrlModel.ADAPTER.encodeWithTag(protoWriter, 49, strong_beat_url(music2));
            // Each string in the list gets its own tag-50 record.
            ProtoAdapter.STRING.asRepeated().encodeWithTag(protoWriter, 50, unshelve_countries(music2));
            ProtoAdapter.INT32.encodeWithTag(protoWriter, 51, prevent_item_download_status(music2));
            ExternalMusicInfo.ADAPTER.asRepeated().encodeWithTag(protoWriter, 52, external_song_info(music2));
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 53, sec_uid(music2));
            ProtoAdapter.INT32.encodeWithTag(protoWriter, 54, lyric_type(music2));
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 55, lyric_url(music2));
            UrlModel.ADAPTER.encodeWithTag(protoWriter, 56, avatar_thumb(music2));
            UrlModel.ADAPTER.encodeWithTag(protoWriter, 57, avatar_medium(music2));
            UrlModel.ADAPTER.encodeWithTag(protoWriter, 58, avatar_large(music2));
            ProtoAdapter.DOUBLE.encodeWithTag(protoWriter, 59, preview_start_time(music2));
            ProtoAdapter.DOUBLE.encodeWithTag(protoWriter, 60, preview_end_time(music2));
            ProtoAdapter.INT64.encodeWithTag(protoWriter, 61, cluster_id(music2));
            ProtoAdapter.BOOL.encodeWithTag(protoWriter, 62, mute_share(music2));
            ProtoAdapter.BOOL.encodeWithTag(protoWriter, 63, is_author_artist(music2));
            ProtoAdapter.BOOL.encodeWithTag(protoWriter, 64, is_pgc(music2));
            MatchedPgcSound.ADAPTER.encodeWithTag(protoWriter, 65, matched_pgc_sound(music2));
            MatchedSong.ADAPTER.encodeWithTag(protoWriter, 66, matched_song(music2));
            MusicAnchorStruct.ADAPTER.encodeWithTag(protoWriter, 67, music_anchor(music2));
            ProtoAdapter.INT32.encodeWithTag(protoWriter, 68, audition_duration(music2));
            ProtoAdapter.INT32.encodeWithTag(protoWriter, 69, shoot_duration(music2));
            ProtoAdapter.INT32.encodeWithTag(protoWriter, 70, video_duration(music2));
            // Numbering jumps from 70 to 99 here. decode reaches 99, 100, 101 and 105 through its
            // inner switch.
            SongStruct.ADAPTER.encodeWithTag(protoWriter, 99, song(music2));
            User.ADAPTER.asRepeated().encodeWithTag(protoWriter, 100, artist_user_infos(music2));
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 101, music_title(music2));
            // The last field written. Its size must also be the last term of the sum in
            // encodedSize.
            User.ADAPTER.asRepeated().encodeWithTag(protoWriter, 105, musician_user_infos(music2));
        }
    }

    /**
     * Builds one Music2 from a message. beginMessage marks the start, nextTag returns field
     * numbers until it gives -1, and each recognised tag is decoded with its adapter into the
     * Builder. Unrecognised tags are skipped and their data dropped, so re-encoding a decoded
     * Music2 does not reproduce them. Reader errors propagate as IOException, and no partial
     * Music2 is returned.
     */
    @Override
    public final Music2 decode(ProtoReader protoReader) throws IOException {
        // A supported proxy result replaces the whole decode, and the reader is left untouched.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{protoReader}, this, changeQuickRedirect, false, 32698);
        if (proxy.isSupported) {
            return (Music2) proxy.result;
        }
        // A new Builder for each call, so no state carries over between messages.
        Builder builder = new Builder();
        // The token from beginMessage is passed back to endMessage once the fields run out, which
        // closes this message in the reader before the result is built.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // -1 means no fields remain in this message; only then is the builder turned into the
            // result.
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return builder.build();
            }
            // Scalar cases call a setter, so a repeated scalar tag keeps its last value: tag 3
            // read as "a" and then "b" leaves musicName "b". The repeated cases (18, 42, 50, 52,
            // 100 and 105) append to the builder's list instead.
            switch (nextTag) {
                case 1:
                    // INT64 decode returns a Long; tags 35 and 61 use the same adapter.
                    builder.setId(ProtoAdapter.INT64.decode(protoReader));
                    break;
                case 2:
                    builder.setIdStr(ProtoAdapter.STRING.decode(protoReader));
                    break;
                case 3:
                    builder.setMusicName(ProtoAdapter.STRING.decode(protoReader));
                    break;
                case 4:
                    builder.setAuthorName(ProtoAdapter.STRING.decode(protoReader));
                    break;
                case 5:
                    builder.setAlbum(ProtoAdapter.STRING.decode(protoReader));
                    break;
                case 6:
                    builder.setCoverHd(UrlModel.ADAPTER.decode(protoReader));
                    break;
                case 7:
                    builder.setCoverLarge(UrlModel.ADAPTER.decode(protoReader));
                    break;
                case 8:
                    builder.setCoverMedium(UrlModel.ADAPTER.decode(protoReader));
                    break;
                case 9:
                    builder.setCoverThumb(UrlModel.ADAPTER.decode(protoReader));
                    break;
                case 10:
                    builder.setPlayUrl(UrlModel.ADAPTER.decode(protoReader));
                    break;
                case 11:
                    builder.setSchema(ProtoAdapter.STRING.decode(protoReader));
                    break;
                case 12:
                    builder.setSource(ProtoAdapter.INT32.decode(protoReader));
                    break;
                case 13:
                    builder.setStartTime(ProtoAdapter.INT32.decode(protoReader));
                    break;
                case 14:
                    builder.setEndTime(ProtoAdapter.INT32.decode(protoReader));
                    break;
                case 15:
                    builder.setDuration(ProtoAdapter.INT32.decode(protoReader));
                    break;
                case 16:
                    builder.setExtra(ProtoAdapter.STRING.decode(protoReader));
                    break;
                case 17:
                    builder.setUserCount(ProtoAdapter.INT32.decode(protoReader));
                    break;
                case 18:
                    // Each tag-18 occurrence adds one decoded PositionInfo, in wire order.
                    builder.positions.add(PositionInfo.ADAPTER.decode(protoReader));
                    break;
                case 19:
                    builder.setShareInfo(ShareInfo.ADAPTER.decode(protoReader));
                    break;
                case 20:
                    builder.setCollectStatus(ProtoAdapter.INT32.decode(protoReader));
                    break;
                case 21:
                    builder.setMusicStatus(ProtoAdapter.INT32.decode(protoReader));
                    break;
                case 22:
                    builder.setOfflineDesc(ProtoAdapter.STRING.decode(protoReader));
                    break;
                case 23:
                    builder.setEffectsData(UrlModel.ADAPTER.decode(protoReader));
                    break;
                case 24:
                    builder.setOwnerId(ProtoAdapter.STRING.decode(protoReader));
                    break;
                case 25:
                    builder.setOwnerNickName(ProtoAdapter.STRING.decode(protoReader));
                    break;
                case 26:
                    builder.setUseCountDesc(ProtoAdapter.STRING.decode(protoReader));
                    break;
                case 27:
                    builder.setAudioTrack(UrlModel.ADAPTER.decode(protoReader));
                    break;
                case 28:
                    builder.setBodyDanceUrl(UrlModel.ADAPTER.decode(protoReader));
                    break;
                case 29:
                    builder.setBodyDanceChallenge(Challenge.ADAPTER.decode(protoReader));
                    break;
                case 30:
                    // Tag 30 goes to isOriginMusic, which build stores as originalSound.
                    builder.setIsOriginMusic(ProtoAdapter.BOOL.decode(protoReader));
                    break;
                case 31:
                    builder.setChallenge(Challenge.ADAPTER.decode(protoReader));
                    break;
                case 32:
                    builder.setBillboardRank(ProtoAdapter.INT32.decode(protoReader));
                    break;
                case 33:
                    // Tag 33 fills the same Music2.mid as tag 2, and build lets this one win.
                    builder.setMid(ProtoAdapter.STRING.decode(protoReader));
                    break;
                case 34:
                    builder.setBodydanceChallengeId(UrlModel.ADAPTER.decode(protoReader));
                    break;
                case 35:
                    builder.setBindChallengeId(ProtoAdapter.INT64.decode(protoReader));
                    break;
                case 36:
                    builder.setRedirect(ProtoAdapter.BOOL.decode(protoReader));
                    break;
                case 37:
                    builder.setIsRestricted(ProtoAdapter.BOOL.decode(protoReader));
                    break;
                case 38:
                    builder.setIsAuthorDeleted(ProtoAdapter.BOOL.decode(protoReader));
                    break;
                case 39:
                    builder.setIsDelVideo(ProtoAdapter.BOOL.decode(protoReader));
                    break;
                case 40:
                    builder.setIsVideoSelfSee(ProtoAdapter.BOOL.decode(protoReader));
                    break;
                case 41:
                    builder.setOwnerHandle(ProtoAdapter.STRING.decode(protoReader));
                    break;
                case 42:
                    // Tag 42 appends to authorPosition, not to positions.
                    builder.authorPosition.add(PositionInfo.ADAPTER.decode(protoReader));
                    break;
                case 43:
                    builder.setPreventDownload(ProtoAdapter.BOOL.decode(protoReader));
                    break;
                case 44:
                    builder.setBillboardType(ProtoAdapter.INT32.decode(protoReader));
                    break;
                case 45:
                    builder.setWeeklyBillInfo(BillboardWeeklyInfo.ADAPTER.decode(protoReader));
                    break;
                case 46:
                    builder.setCategoryCover(CategoryCoverInfo.ADAPTER.decode(protoReader));
                    break;
                case 47:
                    builder.setIsOnlyOwnerUse(ProtoAdapter.BOOL.decode(protoReader));
                    break;
                case 48:
                    builder.setIsVideoNotRecommend(ProtoAdapter.BOOL.decode(protoReader));
                    break;
                case 49:
                    builder.setStrongBeatUrl(UrlModel.ADAPTER.decode(protoReader));
                    break;
                case 50:
                    // Each tag-50 record adds one string; duplicates are kept.
                    builder.unshelveCountries.add(ProtoAdapter.STRING.decode(protoReader));
                    break;
                case 51:
                    builder.setPreventItemDownloadStatus(ProtoAdapter.INT32.decode(protoReader));
                    break;
                case 52:
                    builder.externalMusicInfos.add(ExternalMusicInfo.ADAPTER.decode(protoReader));
                    break;
                case 53:
                    builder.setSecUid(ProtoAdapter.STRING.decode(protoReader));
                    break;
                case 54:
                    builder.setLrcType(ProtoAdapter.INT32.decode(protoReader));
                    break;
                case 55:
                    builder.setLrcUrl(ProtoAdapter.STRING.decode(protoReader));
                    break;
                case 56:
                    builder.setAvatarThumb(UrlModel.ADAPTER.decode(protoReader));
                    break;
                case 57:
                    builder.setAvatarMedium(UrlModel.ADAPTER.decode(protoReader));
                    break;
                case 58:
                    builder.setAvatarLarge(UrlModel.ADAPTER.decode(protoReader));
                    break;
                case 59:
                    // DOUBLE values are fixed 64-bit on the wire; decode returns a Double.
                    builder.setPreviewStartTime(ProtoAdapter.DOUBLE.decode(protoReader));
                    break;
                case 60:
                    builder.setPreviewEndTime(ProtoAdapter.DOUBLE.decode(protoReader));
                    break;
                case 61:
                    builder.setClusterId(ProtoAdapter.INT64.decode(protoReader));
                    break;
                case 62:
                    builder.setMuteShare(ProtoAdapter.BOOL.decode(protoReader));
                    break;
                case 63:
                    builder.setIsArtistMusic(ProtoAdapter.BOOL.decode(protoReader));
                    break;
                case 64:
                    builder.setIsPgc(ProtoAdapter.BOOL.decode(protoReader));
                    break;
                case 65:
                    builder.setMatchedPgcSoundInfo(MatchedPgcSound.ADAPTER.decode(protoReader));
                    break;
                case 66:
                    builder.setMatchedSongStruct(MatchedSong.ADAPTER.decode(protoReader));
                    break;
                case 67:
                    builder.setMusicAnchor(MusicAnchorStruct.ADAPTER.decode(protoReader));
                    break;
                case 68:
                    builder.setAuditionDuration(ProtoAdapter.INT32.decode(protoReader));
                    break;
                case 69:
                    builder.setShootDuration(ProtoAdapter.INT32.decode(protoReader));
                    break;
                case 70:
                    builder.setVideoDuration(ProtoAdapter.INT32.decode(protoReader));
                    break;
                // Tags outside 1–70 land in this second switch, which covers the higher numbers
                // the encoder uses.
                default:
                    switch (nextTag) {
                        case 99:
                            builder.setSong(SongStruct.ADAPTER.decode(protoReader));
                            break;
                        case 100:
                            builder.artistUserInfos.add(User.ADAPTER.decode(protoReader));
                            break;
                        case 101:
                            builder.setMusicTitle(ProtoAdapter.STRING.decode(protoReader));
                            break;
                        case 105:
                            builder.musicianUserInfos.add(User.ADAPTER.decode(protoReader));
                            break;
                        default:
                            // skip consumes this field's payload according to its wire type, so
                            // the next nextTag call starts at the following field. Without it the
                            // loop would misread the remaining bytes. Tags 71 to 98 and 102 to 104
                            // are among those skipped.
                            protoReader.skip();
                            break;
                    }
            }
        }
    }

    /**
     * encode and encodedSize read each Music2 field through accessors like this one. This
     * accessor, like several others, first consults PatchProxy; a supported result replaces the
     * field value in both methods.
     */
    public final Long id(Music2 music2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{music2}, this, changeQuickRedirect, false, 32693);
        if (proxy.isSupported) {
            return (Long) proxy.result;
        }
        return music2.id;
    }

    /**
     * Returns Music2.mid, the same value mid() returns, which is why encode writes it under both
     * tag 2 and tag 33.
     */
    public final String id_str(Music2 music2) {
        return music2.mid;
    }

    /**
     * Reads musicName for tag 3; musicTitle goes out separately under tag 101.
     */
    public final String title(Music2 music2) {
        return music2.musicName;
    }

    public final String author(Music2 music2) {
        return music2.authorName;
    }

    public final String album(Music2 music2) {
        return music2.album;
    }

    /**
     * Reads the field spelled converHd, which build fills from the builder's coverHd.
     */
    public final UrlModel cover_hd(Music2 music2) {
        return music2.converHd;
    }

    public final UrlModel cover_large(Music2 music2) {
        return music2.coverLarge;
    }

    public final UrlModel cover_medium(Music2 music2) {
        return music2.coverMedium;
    }

    public final UrlModel cover_thumb(Music2 music2) {
        return music2.coverThumb;
    }

    public final UrlModel play_url(Music2 music2) {
        return music2.playUrl;
    }

    public final String schema_url(Music2 music2) {
        return music2.schema;
    }

    /**
     * Returns Music2.source for tag 12. A supported proxy result is encoded in its place.
     */
    public final Integer source_platform(Music2 music2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{music2}, this, changeQuickRedirect, false, 32697);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        return music2.source;
    }

    /**
     * When patched, the value written for tag 13 comes from the proxy, not from the Music2 field.
     */
    public final Integer start_time(Music2 music2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{music2}, this, changeQuickRedirect, false, 32709);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        return music2.startTime;
    }

    public final Integer end_time(Music2 music2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{music2}, this, changeQuickRedirect, false, 32695);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        return music2.endTime;
    }

    public final Integer duration(Music2 music2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{music2}, this, changeQuickRedirect, false, 32696);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        return music2.duration;
    }

    public final String extra(Music2 music2) {
        return music2.extra;
    }

    public final Integer user_count(Music2 music2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{music2}, this, changeQuickRedirect, false, 32704);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        return music2.userCount;
    }

    /**
     * Returns the object's own list. Wire writes one tag-18 record per element and nothing for an
     * empty list.
     */
    public final List<PositionInfo> position(Music2 music2) {
        return music2.positions;
    }

    public final ShareInfo share_info(Music2 music2) {
        return music2.shareInfo;
    }

    public final Integer collect_stat(Music2 music2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{music2}, this, changeQuickRedirect, false, 32688);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        return music2.collectStatus;
    }

    public final Integer status(Music2 music2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{music2}, this, changeQuickRedirect, false, 32702);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        return music2.musicStatus;
    }

    public final String offline_desc(Music2 music2) {
        return music2.offlineDesc;
    }

    public final UrlModel effects_data(Music2 music2) {
        return music2.effectsData;
    }

    public final String owner_id(Music2 music2) {
        return music2.ownerId;
    }

    public final String owner_nickname(Music2 music2) {
        return music2.ownerNickName;
    }

    public final String use_count_desc(Music2 music2) {
        return music2.useCountDesc;
    }

    public final UrlModel audio_track(Music2 music2) {
        return music2.audioTrack;
    }

    public final UrlModel bodydance_url(Music2 music2) {
        return music2.bodyDanceUrl;
    }

    public final Challenge bodydance_challenge(Music2 music2) {
        return music2.bodyDanceChallenge;
    }

    /**
     * Reads originalSound, the field build fills from the builder's isOriginMusic.
     */
    public final Boolean is_original(Music2 music2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{music2}, this, changeQuickRedirect, false, 32690);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        return music2.originalSound;
    }

    public final Challenge challenge(Music2 music2) {
        return music2.challenge;
    }

    public final Integer billboard_rank(Music2 music2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{music2}, this, changeQuickRedirect, false, 32710);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        return music2.billboardRank;
    }

    /**
     * Same source as id_str; this call supplies tag 33.
     */
    public final String mid(Music2 music2) {
        return music2.mid;
    }

    /**
     * Returns a UrlModel, encoded with UrlModel.ADAPTER under tag 34.
     */
    public final UrlModel bodydance_challenge_id(Music2 music2) {
        return music2.bodydanceChallengeId;
    }

    /**
     * Reads bindChallengeId for tag 35, or the proxy's Long when patched.
     */
    public final Long binded_challenge_id(Music2 music2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{music2}, this, changeQuickRedirect, false, 32699);
        if (proxy.isSupported) {
            return (Long) proxy.result;
        }
        return music2.bindChallengeId;
    }

    public final Boolean redirect(Music2 music2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{music2}, this, changeQuickRedirect, false, 32703);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        return music2.redirect;
    }

    public final Boolean is_restricted(Music2 music2) {
        return music2.isRestricted;
    }

    public final Boolean author_deleted(Music2 music2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{music2}, this, changeQuickRedirect, false, 32707);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        return music2.isAuthorDeleted;
    }

    public final Boolean is_del_video(Music2 music2) {
        return music2.isDelVideo;
    }

    public final Boolean is_video_self_see(Music2 music2) {
        return music2.isVideoSelfSee;
    }

    public final String owner_handle(Music2 music2) {
        return music2.ownerHandle;
    }

    /**
     * Returns the list written under tag 42, separate from position's tag-18 list.
     */
    public final List<PositionInfo> author_position(Music2 music2) {
        return music2.authorPosition;
    }

    public final Boolean prevent_download(Music2 music2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{music2}, this, changeQuickRedirect, false, 32691);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        return music2.preventDownload;
    }

    public final Integer music_billboard_type(Music2 music2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{music2}, this, changeQuickRedirect, false, 32700);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        return music2.billboardType;
    }

    public final BillboardWeeklyInfo music_billboard_weekly_info(Music2 music2) {
        return music2.weeklyBillInfo;
    }

    public final CategoryCoverInfo category_cover_info(Music2 music2) {
        return music2.categoryCover;
    }

    public final Boolean is_only_owner_use(Music2 music2) {
        return music2.isOnlyOwnerUse;
    }

    public final Boolean is_video_not_recommend(Music2 music2) {
        return music2.isVideoNotRecommend;
    }

    public final UrlModel strong_beat_url(Music2 music2) {
        return music2.strongBeatUrl;
    }

    /**
     * Each element becomes its own tag-50 record on encode.
     */
    public final List<String> unshelve_countries(Music2 music2) {
        return music2.unshelveCountries;
    }

    public final Integer prevent_item_download_status(Music2 music2) {
        return music2.preventItemDownloadStatus;
    }

    /**
     * Reads mExternalMusicInfos, the field build fills from externalMusicInfos.
     */
    public final List<ExternalMusicInfo> external_song_info(Music2 music2) {
        return music2.mExternalMusicInfos;
    }

    public final String sec_uid(Music2 music2) {
        return music2.secUid;
    }

    public final Integer lyric_type(Music2 music2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{music2}, this, changeQuickRedirect, false, 32686);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        return music2.lrcType;
    }

    public final String lyric_url(Music2 music2) {
        return music2.lrcUrl;
    }

    public final UrlModel avatar_thumb(Music2 music2) {
        return music2.avatarThumb;
    }

    public final UrlModel avatar_medium(Music2 music2) {
        return music2.avatarMedium;
    }

    public final UrlModel avatar_large(Music2 music2) {
        return music2.avatarLarge;
    }

    /**
     * The only guarded accessor among the DOUBLE fields; preview_end_time reads its field
     * directly.
     */
    public final Double preview_start_time(Music2 music2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{music2}, this, changeQuickRedirect, false, 32708);
        if (proxy.isSupported) {
            return (Double) proxy.result;
        }
        return music2.previewStartTime;
    }

    public final Double preview_end_time(Music2 music2) {
        return music2.previewEndTime;
    }

    public final Long cluster_id(Music2 music2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{music2}, this, changeQuickRedirect, false, 32689);
        if (proxy.isSupported) {
            return (Long) proxy.result;
        }
        return music2.clusterId;
    }

    public final Boolean mute_share(Music2 music2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{music2}, this, changeQuickRedirect, false, 32706);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        return music2.muteShare;
    }

    public final Boolean is_author_artist(Music2 music2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{music2}, this, changeQuickRedirect, false, 32711);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        return music2.isArtistMusic;
    }

    public final Boolean is_pgc(Music2 music2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{music2}, this, changeQuickRedirect, false, 32687);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        return music2.isPgc;
    }

    /**
     * Reads matchedPGCSoundInfo for tag 65.
     */
    public final MatchedPgcSound matched_pgc_sound(Music2 music2) {
        return music2.matchedPGCSoundInfo;
    }

    public final MatchedSong matched_song(Music2 music2) {
        return music2.matchedSongStruct;
    }

    public final MusicAnchorStruct music_anchor(Music2 music2) {
        return music2.musicAnchor;
    }

    public final Integer audition_duration(Music2 music2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{music2}, this, changeQuickRedirect, false, 32705);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        return music2.auditionDuration;
    }

    public final Integer shoot_duration(Music2 music2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{music2}, this, changeQuickRedirect, false, 32692);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        return music2.shootDuration;
    }

    public final Integer video_duration(Music2 music2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{music2}, this, changeQuickRedirect, false, 32712);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        return music2.videoDuration;
    }

    /**
     * Supplies tag 99, the first tag after the gap above 70.
     */
    public final SongStruct song(Music2 music2) {
        return music2.song;
    }

    /**
     * The User list for tag 100. musician_user_infos supplies tag 105 from a different field.
     */
    public final List<User> artist_user_infos(Music2 music2) {
        return music2.artistUserInfos;
    }

    /**
     * Reads musicTitle for tag 101, independent of title().
     */
    public final String music_title(Music2 music2) {
        return music2.musicTitle;
    }

    /**
     * Supplies the last and highest tag, 105, written as one record per User.
     */
    public final List<User> musician_user_infos(Music2 music2) {
        return music2.musicianUserInfos;
    }
}

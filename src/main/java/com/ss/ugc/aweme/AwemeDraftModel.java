/*
 * Holds every part of one draft as a set of optional sub-models and moves that set between JSON
 * and Android Parcels. Each of the 43 slots is a public field with a Gson key and a final getter
 * and setter, and any slot may be null. Instances come from four places: the full constructor, the
 * bitmask constructor that nulls chosen slots, the no-argument constructor that nulls all of them,
 * and the nested creator that reads a Parcel. writeToParcel and the creator's readModel must visit
 * the slots in the same order with the same write and read pair, or every later slot is read
 * wrongly.
 */
package com.ss.ugc.aweme;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ss.ugc.aweme.commerce.APPModel;
import com.ss.ugc.aweme.commerce.CommerceModel;
import com.ss.ugc.aweme.commerce.MicroApp;
import com.ss.ugc.aweme.commerce.NearbyModel;
import com.ss.ugc.aweme.creative.AdvanceEditorModel;
import com.ss.ugc.aweme.creative.AudioModeModel;
import com.ss.ugc.aweme.creative.AudioModel;
import com.ss.ugc.aweme.creative.BeautyParams;
import com.ss.ugc.aweme.creative.CaptionModel;
import com.ss.ugc.aweme.creative.ChallengeBundle;
import com.ss.ugc.aweme.creative.CreationParams;
import com.ss.ugc.aweme.creative.CreativeImportData;
import com.ss.ugc.aweme.creative.CreativeMusicData;
import com.ss.ugc.aweme.creative.CreativeParams;
import com.ss.ugc.aweme.creative.CutSameModel;
import com.ss.ugc.aweme.creative.DraftModel;
import com.ss.ugc.aweme.creative.DuetParams;
import com.ss.ugc.aweme.creative.DyLiteParams;
import com.ss.ugc.aweme.creative.FilterModel;
import com.ss.ugc.aweme.creative.GameScore;
import com.ss.ugc.aweme.creative.InteractionViewStickerModel;
import com.ss.ugc.aweme.creative.MVModel;
import com.ss.ugc.aweme.creative.OpenPlatformParams;
import com.ss.ugc.aweme.creative.PrivacySettings;
import com.ss.ugc.aweme.creative.PropModel;
import com.ss.ugc.aweme.creative.PublishModel;
import com.ss.ugc.aweme.creative.ReactionModel;
import com.ss.ugc.aweme.creative.RedPacketModel;
import com.ss.ugc.aweme.creative.SecurityModel;
import com.ss.ugc.aweme.creative.ShootModel;
import com.ss.ugc.aweme.creative.SmartMovieModel;
import com.ss.ugc.aweme.creative.SmartScanModel;
import com.ss.ugc.aweme.creative.SmartVideoModel;
import com.ss.ugc.aweme.creative.StoryModel;
import com.ss.ugc.aweme.creative.TextModeModel;
import com.ss.ugc.aweme.creative.TranscodingModel;
import com.ss.ugc.aweme.creative.VideoModel;
import com.ss.ugc.aweme.global.GlobalModel;
import com.ss.ugc.aweme.live.LiveModel;
import com.ss.ugc.aweme.poi.POIModel;
import com.ss.ugc.aweme.social.SocialData;
import com.ss.ugc.aweme.tech.TechModel;
import com.ss.ugc.aweme.ug.UgModel;

import java.io.Serializable;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 草稿Model
 */
@Metadata
public class AwemeDraftModel implements Parcelable, Serializable {
    /**
     * Android looks up this static field by the name CREATOR when it rebuilds an instance from a
     * Parcel, so it must stay public and static with this type. All reading is handed to
     * AwemeDraftModelCreator.
     */
    public static final Parcelable.Creator<AwemeDraftModel> CREATOR = new AwemeDraftModelCreator();

    /**
     * 合拍参数
     */
    @SerializedName("duet")
    public DuetParams duet = null;
    /**
     * 美颜参数
     */
    @SerializedName("beauty")
    public BeautyParams beauty = null;
    /**
     * 使用音乐
     */
    @SerializedName("music")
    public CreativeMusicData music = null;

    /**
     * 直播相关
     */
    @SerializedName("live")
    public LiveModel live = null;

    /**
     * 智能拍摄相关
     */
    @SerializedName("smart_video")
    public SmartVideoModel smartVideo = null;

    /**
     * 安全相关
     */
    @SerializedName("security")
    public SecurityModel security = null;

    /**
     * 文字模式相关
     */
    @SerializedName("textmode")
    public TextModeModel textmode = null;

    /**
     * 特效
     */
    @SerializedName("prop")
    public PropModel prop = null;

    /**
     * 各种统计上报参数等
     */
    @SerializedName("report")
    public CreativeParams report = null;

    /**
     * 滤镜
     */
    @SerializedName("filter")
    public FilterModel filter = null;

    /**
     * 剪同款
     */
    @SerializedName("cutsame")
    public CutSameModel cutsame = null;

    /**
     * 附近相关
     */
    @SerializedName("nearby")
    public NearbyModel nearby = null;

    /**
     * 商业化相关
     */
    @SerializedName("commerce")
    public CommerceModel commerce = null;

    /**
     * 录制导入参数
     */
    @SerializedName("import")
    public CreativeImportData importData = null;

    /**
     * MV模式相关
     */
    @SerializedName("mv")
    public MVModel mv = null;

    /**
     * 拍摄相关
     */
    @SerializedName("shoot")
    public ShootModel shoot = null;

    /**
     * 录制视频相关
     */
    @SerializedName("video")
    public VideoModel video = null;

    /**
     * 草稿相关
     */
    @SerializedName("draft")
    public DraftModel draft = null;

    /**
     * 上传权限设置
     */
    @SerializedName("permission")
    public PrivacySettings permission = null;
    /**
     * 各种来源信息[做上报用]
     */
    @SerializedName("context")
    public CreationParams context = null;
    /**
     * 游戏分数
     */
    @SerializedName("game")
    public GameScore game = null;

    /**
     * 开放平台参数
     */
    @SerializedName("share")
    public OpenPlatformParams share = null;

    /**
     * 一键发布CHALLENGE
     */
    @SerializedName("challenge")
    public ChallengeBundle challenge = null;

    /**
     * 转码参数
     */
    @SerializedName("transcoding")
    public TranscodingModel transcoding = null;

    /**
     * 发表相关
     */
    @SerializedName("publish")
    public PublishModel publish = null;

    /**
     * 字幕数据model
     */
    @SerializedName("caption")
    public CaptionModel caption = null;

    /**
     * 互动贴纸
     */
    @SerializedName("interaction_view_sticker")
    public InteractionViewStickerModel interactionViewSticker = null;

    /**
     * 音频
     */
    @SerializedName("audio")
    public AudioModel audio = null;

    /**
     * 合辑
     */
    @SerializedName("story")
    public StoryModel story = null;

    /**
     * 打卡poi
     */
    @SerializedName("poi")
    public POIModel poi = null;

    /**
     * 跟拍
     */
    @SerializedName("reaction_model")
    public ReactionModel reactionModel = null;

    /**
     * 小程序
     */
    @SerializedName("micro_app")
    public MicroApp microApp = null;

    /** 红包 */
    @SerializedName("red_packet")
    public RedPacketModel redPacket = null;

    /** ug模块 */
    @SerializedName("ug")
    public UgModel ug = null;

    /** 社交模块 */
    @SerializedName("social")
    public SocialData social = null;

    /** 各种技术模块相关 */
    @SerializedName("tech")
    public TechModel tech = null;

    /** 全局Model */
    @SerializedName("global")
    public GlobalModel global = null;

    /** APP相关 */
    @SerializedName("app")
    public APPModel app = null;

    /** smartMovieModel用来承载智能成片相关模块数据*/
    @SerializedName("smart_movie_model")
    public SmartMovieModel smartMovieModel = null;

    /** smartScanModel用来承载智能魔法相关模块数据*/
    @SerializedName("smart_scan_model")
    public SmartScanModel smartScanModel = null;

    /** 音频模式*/
    @SerializedName("audiomode")
    public AudioModeModel audiomode = null;

    /**
     * dylite参数
     */
    @SerializedName("dy_lite_params")
    public DyLiteParams dyLiteParams = null;

    /**
     * 高级模块
     */
    @SerializedName("advance_editor_model")
    public AdvanceEditorModel advanceEditorModel = null;

    /**
     * Returns the slot Gson binds to the "advance_editor_model" key. It is the last value written
     * to a Parcel and the last read back, so it is null whenever null was written there.
     */
    public final AdvanceEditorModel getAdvanceEditorModel() {
        return advanceEditorModel;
    }

    /**
     * Like every setter here, it stores the reference as given, with no copy and no null check, so
     * later changes to the passed object show through this model.
     */
    public final void setAdvanceEditorModel(AdvanceEditorModel advanceEditorModel) {
        this.advanceEditorModel = advanceEditorModel;
    }

    /**
     * The field dyLiteParams maps to the JSON key "dy_lite_params". Renaming the field leaves the
     * JSON unchanged because Gson reads the annotation, not the field name.
     */
    public final DyLiteParams getDyLiteParams() {
        return dyLiteParams;
    }

    public final void setDyLiteParams(DyLiteParams dyLiteParams) {
        this.dyLiteParams = dyLiteParams;
    }

    /**
     * Returns the slot stored under the JSON key "app". In a Parcel it travels through
     * writeParcelable and readParcelable.
     */
    public final APPModel getApp() {
        return app;
    }

    public final void setApp(APPModel app) {
        this.app = app;
    }

    public final GlobalModel getGlobal() {
        return global;
    }

    /**
     * The parameter is named g, but it sets the field global, which Gson binds to the "global"
     * key.
     */
    public final void setGlobal(GlobalModel g) {
        this.global = g;
    }

    public final TechModel getTech() {
        return tech;
    }

    public final void setTech(TechModel tech) {
        this.tech = tech;
    }

    public final SocialData getSocial() {
        return social;
    }

    public final void setSocial(SocialData social) {
        this.social = social;
    }


    public final UgModel getUg() {
        return ug;
    }

    public final void setUg(UgModel ug) {
        this.ug = ug;
    }

    /**
     * redPacket is the first slot covered by the second mask: bit value 1 of i2 in the defaults
     * constructor.
     */
    public final RedPacketModel getRedPacket() {
        return redPacket;
    }

    public final void setRedPacket(RedPacketModel redPacketModel) {
        this.redPacket = redPacketModel;
    }

    /**
     * duet is the first value written to and read from a Parcel. It goes through Java
     * serialization rather than Parcelable, so its class must be Serializable.
     */
    public final DuetParams getDuet() {
        return duet;
    }

    public final PropModel getProp() {
        return prop;
    }

    public final FilterModel getFilter() {
        return filter;
    }

    public final CutSameModel getCutsame() {
        return cutsame;
    }

    public final void setDuet(DuetParams duet) {
        this.duet = duet;
    }

    public final BeautyParams getBeauty() {
        return beauty;
    }

    public final void setBeauty(BeautyParams beauty) {
        this.beauty = beauty;
    }

    /**
     * music is the third and last slot in the opening run of serialized values in writeToParcel.
     */
    public final CreativeMusicData getMusic() {
        return music;
    }

    public final void setMusic(CreativeMusicData music) {
        this.music = music;
    }

    public final LiveModel getLive() {
        return live;
    }

    public final void setLive(LiveModel live) {
        this.live = live;
    }

    /**
     * The field smartVideo, the JSON key "smart_video" and the constructor parameter
     * smartVideoModel all refer to the same slot.
     */
    public final SmartVideoModel getSmartVideo() {
        return smartVideo;
    }

    public final void setSmartVideo(SmartVideoModel smartVideoModel) {
        this.smartVideo = smartVideoModel;
    }

    public final SecurityModel getSecurity() {
        return security;
    }

    public final void setSecurity(SecurityModel securityModel) {
        this.security = securityModel;
    }

    public final TextModeModel getTextmode() {
        return textmode;
    }

    public final void setTextmode(TextModeModel textmodeModel) {
        this.textmode = textmodeModel;
    }

    public final void setProp(PropModel prop) {
        this.prop = prop;
    }

    /**
     * report is one of the ten slots written with writeSerializable. It sits between prop and
     * filter in Parcel order.
     */
    public final CreativeParams getReport() {
        return report;
    }

    public final void setReport(CreativeParams report) {
        this.report = report;
    }

    public final void setFilter(FilterModel filter) {
        this.filter = filter;
    }

    public final void setCutsame(CutSameModel cutsame) {
        this.cutsame = cutsame;
    }

    public final NearbyModel getNearby() {
        return nearby;
    }

    public final void setNearby(NearbyModel nearby) {
        this.nearby = nearby;
    }

    public final CommerceModel getCommerce() {
        return commerce;
    }

    public final void setCommerce(CommerceModel commerce) {
        this.commerce = commerce;
    }

    /**
     * "import" is a reserved word in Java, so the field is named importData, while the getter, the
     * setter and the JSON key keep the shorter name.
     */
    public final CreativeImportData getImport() {
        return importData;
    }

    /**
     * Writes importData, which is bit value 8192 of the first mask in the defaults constructor and
     * a serialized slot in the Parcel.
     */
    public final void setImport(CreativeImportData importParams) {
        this.importData = importParams;
    }

    public final MVModel getMv() {
        return mv;
    }

    public final void setMv(MVModel mv) {
        this.mv = mv;
    }

    public final ShootModel getShoot() {
        return shoot;
    }

    public final void setShoot(ShootModel shoot) {
        this.shoot = shoot;
    }

    public final VideoModel getVideo() {
        return video;
    }

    public final void setVideo(VideoModel video) {
        this.video = video;
    }

    /**
     * Returns the nested DraftModel kept under the "draft" key. It is a separate object from this
     * AwemeDraftModel and is parceled as a Parcelable.
     */
    public final DraftModel getDraft() {
        return draft;
    }

    public final void setDraft(DraftModel draft) {
        this.draft = draft;
    }

    /**
     * PrivacySettings travels by writeSerializable. This slot and the next four form the second
     * run of serialized values in the Parcel.
     */
    public final PrivacySettings getPermission() {
        return permission;
    }

    public final void setPermission(PrivacySettings permission) {
        this.permission = permission;
    }

    /**
     * The field named context holds a CreationParams under the JSON key "context". It is unrelated
     * to Android's Context class.
     */
    public final CreationParams getContext() {
        return context;
    }

    public final void setContext(CreationParams context) {
        this.context = context;
    }

    public final GameScore getGame() {
        return game;
    }

    public final void setGame(GameScore game) {
        this.game = game;
    }

    /**
     * Returns the OpenPlatformParams kept under the JSON key "share". The getter name follows the
     * key rather than the type.
     */
    public final OpenPlatformParams getShare() {
        return share;
    }

    public final void setShare(OpenPlatformParams share) {
        this.share = share;
    }

    /**
     * challenge is the last serialized slot. Every slot after it in Parcel order uses Parcelable.
     */
    public final ChallengeBundle getChallenge() {
        return challenge;
    }

    public final void setChallenge(ChallengeBundle challenge) {
        this.challenge = challenge;
    }

    public final TranscodingModel getTranscoding() {
        return transcoding;
    }

    public final void setTranscoding(TranscodingModel transcoding) {
        this.transcoding = transcoding;
    }

    public final PublishModel getPublish() {
        return publish;
    }

    public final void setPublish(PublishModel publish) {
        this.publish = publish;
    }

    public final CaptionModel getCaption() {
        return caption;
    }

    public final void setCaption(CaptionModel captionModel) {
        this.caption = captionModel;
    }

    public final InteractionViewStickerModel getInteractionViewSticker() {
        return interactionViewSticker;
    }

    /**
     * The parameter name differs from the field interactionViewSticker, whose JSON key is
     * "interaction_view_sticker". The value is stored as given.
     */
    public final void setInteractionViewSticker(
        InteractionViewStickerModel interactionViewStickerModel
    ) {
        this.interactionViewSticker = interactionViewStickerModel;
    }

    public final AudioModel getAudio() {
        return audio;
    }

    public final void setAudio(AudioModel audioModel) {
        this.audio = audioModel;
    }

    public final StoryModel getStory() {
        return story;
    }

    public final void setStory(StoryModel story) {
        this.story = story;
    }

    public final POIModel getPoi() {
        return poi;
    }

    public final void setPoi(POIModel poi) {
        this.poi = poi;
    }

    /**
     * Returns the slot bound to the JSON key "reaction_model". It is bit value 1073741824 of the
     * first mask.
     */
    public final ReactionModel getReactionModel() {
        return reactionModel;
    }

    public final void setReactionModel(ReactionModel reactionModel) {
        this.reactionModel = reactionModel;
    }

    /**
     * microApp is the last slot in the first mask. In the defaults constructor it is nulled by the
     * sign bit, Integer.MIN_VALUE.
     */
    public final MicroApp getMicroApp() {
        return microApp;
    }

    public final void setMicroApp(MicroApp microApp) {
        this.microApp = microApp;
    }

    /**
     * Returns the slot under the "smart_movie_model" key, which is bit value 64 of the second
     * mask.
     */
    public final SmartMovieModel getSmartMovieModel() {
        return smartMovieModel;
    }

    public final void setSmartMovieModel(SmartMovieModel smartMovieModel) {
        this.smartMovieModel = smartMovieModel;
    }

    public final SmartScanModel getSmartScanModel() {
        return smartScanModel;
    }

    public final void setSmartScanModel(SmartScanModel smartScanModel) {
        this.smartScanModel = smartScanModel;
    }

    /**
     * This is separate from getAudio. audiomode holds an AudioModeModel under "audiomode", while
     * audio holds an AudioModel under "audio".
     */
    public final AudioModeModel getAudiomode() {
        return audiomode;
    }

    public final void setAudiomode(AudioModeModel audiomode) {
        this.audiomode = audiomode;
    }

    /**
     * 带参构造函数
     * @param duet 合拍参数
     * @param beauty 美颜参数
     * @param music 使用音乐
     * @param prop 特效
     * @param report 各种统计上报参数等
     */
    public AwemeDraftModel(
        DuetParams duet, BeautyParams beauty, CreativeMusicData music, LiveModel live,
        SmartVideoModel smartVideoModel, SecurityModel securityModel,
        TextModeModel textmodeModel, PropModel prop, CreativeParams report, FilterModel filter,
        CutSameModel cutsame, NearbyModel nearby, CommerceModel commerce,
        CreativeImportData importParams, MVModel mv, ShootModel shoot, VideoModel video,
        DraftModel draft, PrivacySettings permission, CreationParams context, GameScore game,
        OpenPlatformParams share, ChallengeBundle challenge, TranscodingModel transcoding,
        PublishModel publish, CaptionModel captionModel, InteractionViewStickerModel interactionViewStickerModel,
        AudioModel audioModel, StoryModel story, POIModel poi,
        ReactionModel reactionModel, MicroApp microApp, RedPacketModel redPacket, UgModel ug,
        SocialData social, TechModel tech, GlobalModel global, APPModel app, SmartMovieModel smartMovieModel, SmartScanModel smartScanModel,
        AudioModeModel audiomode, DyLiteParams dyLiteParams, AdvanceEditorModel advanceEditorModel
    ) {
        // Assigns each argument to its field as given. The fields are independent, so the order of
        // assignment does not matter, but the parameter order does: the bitmask constructor and
        // readModel both pass their values by position.
        this.duet = duet;
        this.beauty = beauty;
        this.music = music;
        this.live = live;
        this.smartVideo = smartVideoModel;
        this.security = securityModel;
        this.textmode = textmodeModel;
        this.prop = prop;
        this.report = report;
        this.filter = filter;
        this.cutsame = cutsame;
        this.nearby = nearby;
        this.commerce = commerce;
        this.importData = importParams;

        // mv through permission match bit values 16384 through 262144 of the first mask in the
        // defaults constructor.
        this.mv = mv;
        this.shoot = shoot;
        this.video = video;
        this.draft = draft;
        this.permission = permission;

        this.context = context;
        this.game = game;
        this.share = share;
        this.challenge = challenge;
        this.transcoding = transcoding;
        this.publish = publish;
        this.caption = captionModel;
        this.interactionViewSticker = interactionViewStickerModel;
        this.audio = audioModel;
        this.story = story;
        this.poi = poi;
        this.reactionModel = reactionModel;
        this.microApp = microApp;
        this.redPacket = redPacket;
        this.ug = ug;
        this.social = social;
        this.tech = tech;
        this.global = global;
        this.app = app;
        this.smartMovieModel = smartMovieModel;
        this.smartScanModel = smartScanModel;

        // The last three assignments correspond to bit values 256, 512 and 1024 of the second
        // mask, the highest bits 2047 covers.
        this.audiomode = audiomode;
        this.dyLiteParams = dyLiteParams;
        this.advanceEditorModel = advanceEditorModel;
    }

    /**
     * 默认参数构造函数：i / i2 中置位的参数使用 null
     */
    public AwemeDraftModel(
        DuetParams duet, BeautyParams beauty, CreativeMusicData music, LiveModel live,
        SmartVideoModel smartVideoModel, SecurityModel securityModel,
        TextModeModel textmodeModel, PropModel prop, CreativeParams report, FilterModel filter,
        CutSameModel cutsame, NearbyModel nearby, CommerceModel commerce,
        CreativeImportData importParams, MVModel mv, ShootModel shoot, VideoModel video,
        DraftModel draft, PrivacySettings permission, CreationParams context, GameScore game,
        OpenPlatformParams share, ChallengeBundle challenge, TranscodingModel transcoding,
        PublishModel publish, CaptionModel captionModel, InteractionViewStickerModel interactionViewStickerModel,
        AudioModel audioModel, StoryModel story, POIModel poi,
        ReactionModel reactionModel, MicroApp microApp, RedPacketModel redPacket, UgModel ug,
        SocialData social, TechModel tech, GlobalModel global, APPModel app, SmartMovieModel smartMovieModel, SmartScanModel smartScanModel,
        AudioModeModel audiomode, DyLiteParams dyLiteParams, AdvanceEditorModel advanceEditorModel, int i, int i2, DefaultConstructorMarker marker
    ) {
        // Each bit of i stands for one of the first 32 parameters in order, from bit value 1 for
        // duet to Integer.MIN_VALUE for microApp. Bits 1 to 1024 of i2 cover the remaining 11,
        // from redPacket to advanceEditorModel. A set bit passes null whatever the argument was,
        // and a clear bit passes the argument through. For example, i = 6 sets bits 2 and 4, so
        // beauty and music become null while duet is kept. The marker parameter is never read and
        // only keeps this signature distinct from the full constructor.
        this((i & 1) != 0 ? null : duet, (i & 2) != 0 ? null : beauty,
            (i & 4) != 0 ? null : music,
            (i & 8) != 0 ? null : live, (i & 16) != 0 ? null : smartVideoModel,
            (i & 32) != 0 ? null : securityModel, (i & 64) != 0 ? null : textmodeModel,
            (i & 128) != 0 ? null : prop,
            (i & 256) != 0 ? null : report, (i & 512) != 0 ? null : filter,
            (i & 1024) != 0 ? null : cutsame,
            (i & 2048) != 0 ? null : nearby, (i & 4096) != 0 ? null : commerce,
            (i & 8192) != 0 ? null : importParams,
            (i & 16384) != 0 ? null : mv, (i & 32768) != 0 ? null : shoot,
            (i & 65536) != 0 ? null : video,
            (i & 131072) != 0 ? null : draft, (i & 262144) != 0 ? null : permission,
            (i & 524288) != 0 ? null : context,
            (i & 1048576) != 0 ? null : game, (i & 2097152) != 0 ? null : share,
            (i & 4194304) != 0 ? null : challenge,
            (i & 8388608) != 0 ? null : transcoding, (i & 16777216) != 0 ? null : publish,
            (i & 33554432) != 0 ? null : captionModel,
            (i & 67108864) != 0 ? null : interactionViewStickerModel,
            (i & 134217728) != 0 ? null : audioModel, (i & 268435456) != 0 ? null : story,
            (i & 536870912) != 0 ? null : poi, (i & 1073741824) != 0 ? null : reactionModel,
            (i & Integer.MIN_VALUE) != 0 ? null : microApp,
            (i2 & 1) != 0 ? null : redPacket, (i2 & 2) != 0 ? null : ug, (i2 & 4) != 0 ? null : social,
            (i2 & 8) != 0 ? null : tech, (i2 & 16) != 0 ? null : global, (i2 & 32) != 0 ? null : app,
            (i2 & 64) != 0 ? null : smartMovieModel, (i2 & 128) != 0 ? null : smartScanModel,
            (i2 & 256) != 0 ? null : audiomode, (i2 & 512) != 0 ? null : dyLiteParams,
            (i2 & 1024) != 0 ? null : advanceEditorModel
        );
    }

    /**
     * 无参构造函数
     */
    public AwemeDraftModel() {
        // Passing -1 sets all 32 bits of the first mask, and 2047 (2^11 - 1) sets the 11 low bits
        // of the second, so every slot comes out null. The null arguments would give the same
        // result even without the masks. Gson uses a no-argument constructor like this when one
        // exists, then fills the fields it finds in the JSON.
        this(
            null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            -1, 2047, null
        );
    }

    /**
     * Returning 0 declares that the contents written by writeToParcel hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes the slots in a fixed order that readModel repeats exactly. Inserting, removing or
        // reordering a slot here without the same change in readModel shifts every read that
        // follows.
        parcel.writeSerializable(this.duet);
        parcel.writeSerializable(this.beauty);
        parcel.writeSerializable(this.music);

        // writeParcelable records the sub-model's class name, then calls its own writeToParcel
        // with the same flags. A null field writes only a null marker, which readParcelable turns
        // back into null.
        parcel.writeParcelable(this.live, flags);
        parcel.writeParcelable(this.smartVideo, flags);
        parcel.writeParcelable(this.security, flags);
        parcel.writeParcelable(this.textmode, flags);
        parcel.writeParcelable(this.prop, flags);
        // report breaks the run of Parcelables, so it must be read with readSerializable at this
        // same position.
        parcel.writeSerializable(this.report);
        parcel.writeParcelable(this.filter, flags);
        parcel.writeParcelable(this.cutsame, flags);
        parcel.writeParcelable(this.nearby, flags);
        parcel.writeParcelable(this.commerce, flags);
        parcel.writeSerializable(this.importData);

        parcel.writeParcelable(this.mv, flags);
        parcel.writeParcelable(this.shoot, flags);
        parcel.writeParcelable(this.video, flags);

        parcel.writeParcelable(this.draft, flags);

        // permission, context, game, share and challenge form the second run of serialized slots.
        // Each type must implement Serializable because writeSerializable accepts only that type.
        parcel.writeSerializable(this.permission);
        parcel.writeSerializable(this.context);
        parcel.writeSerializable(this.game);
        parcel.writeSerializable(this.share);

        parcel.writeSerializable(this.challenge);
        // From here on every slot is a Parcelable, matching the unbroken run of readParcelable
        // calls that ends readModel.
        parcel.writeParcelable(this.transcoding, flags);
        parcel.writeParcelable(this.publish, flags);
        parcel.writeParcelable(this.caption, flags);
        parcel.writeParcelable(this.interactionViewSticker, flags);
        parcel.writeParcelable(this.audio, flags);

        parcel.writeParcelable(this.story, flags);
        parcel.writeParcelable(this.poi, flags);
        parcel.writeParcelable(this.reactionModel, flags);
        parcel.writeParcelable(this.microApp, flags);
        parcel.writeParcelable(this.redPacket, flags);
        parcel.writeParcelable(this.ug, flags);

        parcel.writeParcelable(this.social, flags);
        parcel.writeParcelable(this.tech, flags);
        parcel.writeParcelable(this.global, flags);
        parcel.writeParcelable(this.app, flags);
        parcel.writeParcelable(this.smartMovieModel, flags);
        parcel.writeParcelable(this.smartScanModel, flags);

        parcel.writeParcelable(this.audiomode, flags);
        parcel.writeParcelable(this.dyLiteParams, flags);
        // advanceEditorModel is written last. A new slot added after it needs a matching read
        // placed after the advanceEditorModel read.
        parcel.writeParcelable(this.advanceEditorModel, flags);
    }

    /**
     * Parcelable 的 Creator
     */
    @Metadata
    public static final class AwemeDraftModelCreator implements Parcelable.Creator<AwemeDraftModel>{
        /**
         * The platform calls this through CREATOR. It delegates to readModel, which can also be
         * called directly on a Parcel.
         */
        @Override public AwemeDraftModel createFromParcel(Parcel in) {
            return readModel(in);
        }

        /**
         * Delegates to newModelArray so that array creation also lives in one public method.
         */
        @Override public AwemeDraftModel[] newArray(int size) {
            return newModelArray(size);
        }

        /**
         * Java evaluates method arguments left to right, so these reads consume the Parcel in the
         * listed order. That order matches writeToParcel one for one, and each result lands in the
         * matching parameter of the full constructor. Each readParcelable uses the class loader of
         * AwemeDraftModel to find the sub-model classes named in the Parcel. A write and read out
         * of step would make a cast fail or feed one slot's data into another.
         */
        public final AwemeDraftModel readModel(Parcel in) {
            return new AwemeDraftModel(
                (DuetParams)in.readSerializable(),
                (BeautyParams)in.readSerializable(),
                (CreativeMusicData)in.readSerializable(),
                (LiveModel)in.readParcelable(AwemeDraftModel.class.getClassLoader()),
                (SmartVideoModel)in.readParcelable(AwemeDraftModel.class.getClassLoader()),
                (SecurityModel)in.readParcelable(AwemeDraftModel.class.getClassLoader()),
                (TextModeModel)in.readParcelable(AwemeDraftModel.class.getClassLoader()),
                (PropModel)in.readParcelable(AwemeDraftModel.class.getClassLoader()),
                (CreativeParams)in.readSerializable(),
                (FilterModel)in.readParcelable(AwemeDraftModel.class.getClassLoader()),
                (CutSameModel)in.readParcelable(AwemeDraftModel.class.getClassLoader()),
                (NearbyModel)in.readParcelable(AwemeDraftModel.class.getClassLoader()),
                (CommerceModel)in.readParcelable(AwemeDraftModel.class.getClassLoader()),
                (CreativeImportData)in.readSerializable(),

                (MVModel)in.readParcelable(AwemeDraftModel.class.getClassLoader()),
                (ShootModel)in.readParcelable(AwemeDraftModel.class.getClassLoader()),
                (VideoModel)in.readParcelable(AwemeDraftModel.class.getClassLoader()),
                (DraftModel)in.readParcelable(AwemeDraftModel.class.getClassLoader()),

                (PrivacySettings)in.readSerializable(),
                (CreationParams)in.readSerializable(),
                (GameScore)in.readSerializable(),
                (OpenPlatformParams)in.readSerializable(),
                (ChallengeBundle)in.readSerializable(),
                (TranscodingModel)in.readParcelable(AwemeDraftModel.class.getClassLoader()),
                (PublishModel)in.readParcelable(AwemeDraftModel.class.getClassLoader()),
                (CaptionModel)in.readParcelable(AwemeDraftModel.class.getClassLoader()),
                (InteractionViewStickerModel)in.readParcelable(AwemeDraftModel.class.getClassLoader()),
                (AudioModel)in.readParcelable(AwemeDraftModel.class.getClassLoader()),

                (StoryModel)in.readParcelable(AwemeDraftModel.class.getClassLoader()),
                (POIModel)in.readParcelable(AwemeDraftModel.class.getClassLoader()),
                (ReactionModel) in.readParcelable(AwemeDraftModel.class.getClassLoader()),
                (MicroApp) in.readParcelable(AwemeDraftModel.class.getClassLoader()),
                (RedPacketModel) in.readParcelable(AwemeDraftModel.class.getClassLoader()),
                (UgModel) in.readParcelable(AwemeDraftModel.class.getClassLoader()),
                (SocialData) in.readParcelable(AwemeDraftModel.class.getClassLoader()),
                (TechModel) in.readParcelable(AwemeDraftModel.class.getClassLoader()),
                (GlobalModel) in.readParcelable(AwemeDraftModel.class.getClassLoader()),
                (APPModel) in.readParcelable(AwemeDraftModel.class.getClassLoader()),
                (SmartMovieModel) in.readParcelable(AwemeDraftModel.class.getClassLoader()),
                (SmartScanModel) in.readParcelable(AwemeDraftModel.class.getClassLoader()),

                (AudioModeModel) in.readParcelable(AwemeDraftModel.class.getClassLoader()),
                 (DyLiteParams) in.readParcelable(AwemeDraftModel.class.getClassLoader()),
                 (AdvanceEditorModel) in.readParcelable(AwemeDraftModel.class.getClassLoader())
            );
        }

        /**
         * Returns an array of the given size with every element null. The platform fills it when
         * it reads arrays or lists of this model.
         */
        public final AwemeDraftModel[] newModelArray(int size) {
            return new AwemeDraftModel[size];
        }
    }
}

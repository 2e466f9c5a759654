/*
 * Holds the full state of one creation as it moves through editing and publishing, split across
 * flat fields and several sub-models such as publishModel, editContextModel, editImportModel and
 * previewInfo. Most methods read through into those sub-models or into the first segment of
 * previewInfo.videoList. Others derive values: the draft type, which is cached in
 * editContextModel; the directory key, taken from the creation id or the first segment's video
 * path; and whether extracted frames should be uploaded, based on album items and stickers.
 * editContextModel.creationId is shared state: resolveCreationKey may create it, and workDir reads
 * it. Copies are made by a Parcel round trip.
 */
package com.ss.android.ugc.sicily.publish.data

import android.os.Parcel
import android.text.TextUtils
import com.ss.android.ugc.aweme.model.TextExtraStruct
import com.ss.android.ugc.aweme.shortvideo.AVChallenge
import com.ss.android.ugc.aweme.shortvideo.WorkSpace.Workspace
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditPreviewInfo
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment
import com.ss.android.ugc.aweme.shortvideo.model.ExtractFramesModel
import com.ss.android.ugc.aweme.base.utils.CollectionUtils
import com.ss.android.ugc.sicily.common.utils.json.JsonUtils
import com.ss.android.ugc.sicily.publish.PublishHolder
import com.ss.android.ugc.sicily.publish.draft.DraftDisplayFlags
import com.ss.android.ugc.sicily.publish.interact.InteractStickerHost
import com.ss.android.ugc.sicily.publish.interact.InteractStickerUtils
import com.ss.android.ugc.sicily.publish.interact.TrackPage
import com.ss.android.ugc.sicily.publishapi.data.AVMusic
import com.ss.android.ugc.sicily.publishapi.data.Creation
import com.ss.android.ugc.sicily.publishapi.data.DraftEditTransferModel
import com.ss.ugc.aweme.creative.PublishModel
import com.ss.ugc.aweme.creative.TranscodingModel
import com.ss.ugc.aweme.poi.POIModel
import com.ss.ugc.aweme.social.SocialData
import java.io.Serializable
import java.util.UUID
import com.ss.android.ugc.sicily.publish.data.EditPreviewInfoUtilsKt.getVideoFps
import com.ss.android.ugc.sicily.publish.data.EditPreviewInfoUtilsKt.getVideoHeight
import com.ss.android.ugc.sicily.publish.data.EditPreviewInfoUtilsKt.getVideoWidth

class CreationModel : Creation, Serializable, Cloneable {
    // 普通图文
    var imageAlbumData: ImageAlbumData? = null
    // 气泡文字
    var messageBubbleTexts: List<String> = mutableListOf()
    // 埋点上报用数据
    val reportModel = PublishEnterInfo()
    // 草稿模型
    var draftEditTransferModel: DraftEditTransferModel? = null
    // 是否为重试包
    var isRetryPublish = false
    // 城市
    @JvmField
    var city: String? = null
    var fromAddImage = false
    // 是否需要备份工程文件
    var needSaveCheckPoint = false
    // 视频封面帧时间
    var videoCoverStartTime = 0f
    var previewInfo: EditPreviewInfo? = null
    var mVideoCanvasWidth = 0
    var mVideoCanvasHeight = 0
    @JvmField
    var latitude: String? = null
    @JvmField
    var longitude: String? = null
    // 发布工作目录
    @JvmField
    var mDir: String? = null
    @JvmField
    var mMusicEnd = 0
    @JvmField
    var mMusicPath: String? = null
    @JvmField
    var mMusicStart = 0
    @JvmField
    var mOutputFile: String? = null

    @Transient
    @JvmField
    var mWorkspace: Workspace? = null
    @JvmField
    var musicId: String? = null
    @JvmField
    var poiIndirect: PoiIndirect? = null
    var videoEditorType = 0
    var isDisableCovertCoordinate = false
    var creationParamsConfig: DraftDisplayFlags? = null
    var extractFramesModel: ExtractFramesModel? = null
    var poiModel: POIModel? = null
    var continueEditScene = 0

    // bgm
    var music: AVMusic? = null

    // 是否来自 Draft
    var mIsFromDraft = false

    var publishModel = PublishModel()
    var editChallengeModel = ChallengePublishParams()
    var mainBusinessContext = InteractStickerHost()
    var editContextModel = PublishBizParams()
    var transcodingModel = TranscodingModel()

    var editImportModel = MediaSourceParams()
    var editMusicModel = MusicPublishParams()
    var socialData = SocialData()

    /**
     * videoCoverStartTime is scaled by 1000, so 1.5 becomes 1500f.
     */
    fun getVideoCoverStartTimeInMilliseconds(): Float {
        return videoCoverStartTime * 1000
    }

    fun isImageEditMode(): Boolean {
        return imageAlbumData != null
    }

    /**
     * Returns an Int flag rather than a Boolean, and only tests for null, so an empty path still
     * yields 1.
     */
    fun isMusic(): Int {
        return if (mMusicPath == null) 0 else 1
    }

    fun getOutputFile(): String? {
        return mOutputFile
    }


    /**
     * Expects previewInfo to hold at least one segment, because get(0) on an empty videoList
     * throws; a null previewInfo gives null.
     */
    fun audioPath(): String? {
        return previewInfo?.run {
            (videoList.get(0) as EditVideoSegment).let {
                it.audioPath
            }
        }
    }

    fun getChallenges(): MutableList<AVChallenge> {
        return editChallengeModel.challengeList
    }

    fun getContactAudioPathAsKey(): String? {
        return audioPath()
    }

    fun getContactVideoPathAsKey(): String {
        return videoPath()
    }

    fun getDraftPrimaryKey(): String? {
        return draftEditTransferModel?.primaryKey
    }

    fun getOriginal(): Int {
        return editContextModel.original
    }

    fun getTextExtraList(): MutableList<TextExtraStruct> {
        return publishModel.textExtra
    }

    fun getVideoCoverPath(): String {
        return publishModel.coverImagePath
    }

    fun isFastImport(): Boolean {
        return editImportModel.isFastImport
    }

    /**
     * Same key logic as uniqueVideoSessionDir, rooted at the draft directory.
     */
    fun legacyWorkDir(): String {
        return uniqueVideoSessionDir(DirectoryPaths.DRAFT_DIR)
    }

    fun reverseVideoPath(): String? {
        return previewInfo?.reverseVideo()
    }

    fun shouldUploadExtractFrames(): Boolean {
        return shouldImageUploadExtractFrames()
    }

    /**
     * Reads the first segment's videoPath and returns an empty string when there is no previewInfo
     * or no path; an empty videoList still throws on get(0).
     */
    fun videoPath(): String {
        return (previewInfo?.let { preview ->
            preview.videoList.get(0) as EditVideoSegment
        })?.videoPath ?: ""
    }

    /**
     * True when the business context holds stickers of type 19 on the edit page.
     */
    private fun shouldSkipTrackPage(): Boolean {
        val currentTrackPage = TrackPage.TRACK_PAGE_EDIT
        val gestureSticker =
            InteractStickerUtils.getStickers(mainBusinessContext, 19, currentTrackPage)
        return !CollectionUtils.isEmpty(gestureSticker)
    }

    /**
     * Derives the draft type from the media source and the record mode.
     */
    private fun resolveDraftType(): Int {
        val original = getOriginal()
        // Both an original value of 0 and a cut import take the same branch, so fromCut is only
        // tested when original is nonzero.
        return if (original == 0 || editImportModel.fromCut) {
            1026
        } else {
            when (editContextModel.recordMode) {
                1 -> 7
                else -> -1
            }
        }
    }

    /**
     * Fast imports are keyed by a generated creation id, everything else by the video path.
     */
    private fun resolveCreationKey(): String {
        // The video path is read even for fast imports, so previewInfo with an empty videoList
        // throws on this path too.
        return getContactVideoPathAsKey().let {
            if (isFastImport()) {
                // Fills the id only when it is empty and stores it back, so repeated calls on a
                // fast import return the same generated id.
                if (TextUtils.isEmpty(editContextModel.creationId)) {
                    editContextModel.creationId = UUID.randomUUID().toString()
                }
                editContextModel.creationId
            } else it
        }
    }

    public override fun clone(): CreationModel {
        // The model is written into a pooled Parcel and read back with this class's loader, so the
        // copy is rebuilt from the written form and shares no references with this object.
        val parcel = Parcel.obtain()
        parcel.writeValue(this)
        // Rewinds to the start before reading; without this the read would begin after the written
        // data.
        parcel.setDataPosition(0)
        val creationModel = parcel.readValue(CreationModel::class.java.classLoader) as CreationModel
        parcel.recycle()
        return creationModel
    }

    fun cloneExtractFramesModel(): ExtractFramesModel? {
        val parcel = Parcel.obtain()
        // writeValue accepts null, so a missing extractFramesModel comes back as null, which is
        // why the cast is nullable.
        parcel.writeValue(extractFramesModel)
        parcel.setDataPosition(0)
        val imageModel =
            parcel.readValue(ExtractFramesModel::class.java.classLoader) as ExtractFramesModel?
        parcel.recycle()
        return imageModel
    }

    /**
     * Creates the flags lazily on first call and keeps them, so later calls return the same
     * instance.
     */
    fun generateOrGetCreationParamsConfig(): DraftDisplayFlags? {
        if (creationParamsConfig == null) {
            creationParamsConfig = DraftDisplayFlags()
        }
        return creationParamsConfig
    }

    fun getDraftType(): Int {
        // Treats -1 as "not yet resolved". resolveDraftType can itself return -1, and then it runs
        // again on the next call. Example: original 2, not from cut, recordMode 1 gives 7, which
        // is stored.
        if (editContextModel.draftType == -1) {
            editContextModel.draftType = resolveDraftType()
        }
        return editContextModel.draftType
    }

    fun getMainBusinessData(): String {
        return JsonUtils.INSTANCE.gson.toJson(mainBusinessContext)
    }

    fun hasImageCropped(): Boolean {
        // A null album returns false at once through the elvis return.
        for (imageAlbumItem in imageAlbumData?.getImageAlbumItems() ?: return false) {
            if (imageAlbumItem.hasCropped()) {
                return true
            }
        }
        return false
    }

    fun isPoiOrderRate(): Boolean {
        val poi = poiModel
        // A POI without a rating id, or an empty one, does not count.
        return poi != null && !TextUtils.isEmpty(poi.poiRatingId)
    }

    /**
     * Returns 0 when previewInfo is null.
     */
    fun segmentCounts(): Int {
        return previewInfo?.run {
            videoList.size
        } ?: 0
    }

    fun setChallenges(list: MutableList<AVChallenge>) {
        editChallengeModel.challengeList = list
    }

    fun shouldImageUploadExtractFrames(): Boolean {
        // Only image edit mode can require uploading extracted frames; video creations always get
        // false here.
        if (isImageEditMode() && imageAlbumData != null) {
            return hasImageCropped() || hasImageContainsStickers()
        }
        return false
    }

    /**
     * The source and output sizes call the same helpers, but with different arguments; only
     * videoHeight and videoWidth also pass this model.
     */
    fun sourceVideoHeight(): Int {
        return previewInfo?.let {
            getVideoHeight(it, false)
        } ?: 0
    }

    fun sourceVideoWidth(): Int {
        return previewInfo?.let {
            getVideoWidth(it, false)
        } ?: 0
    }

    fun videoFps(): Int {
        val preview = previewInfo
        return preview?.let {
            getVideoFps(it)
        } ?: 0
    }

    fun videoHeight(): Int {
        return previewInfo?.let {
            getVideoHeight(it, false, false, this)
        } ?: 0
    }

    fun videoWidth(): Int {
        return previewInfo?.let {
            getVideoWidth(it, false, false, this)
        } ?: 0
    }

    /**
     * Uses editContextModel.creationId as it is and never generates one, unlike
     * resolveCreationKey.
     */
    fun workDir(): String {
        val pathResolver = PublishHolder.getPublishService().getPublishDataStore()
        return pathResolver.resolvePath(editContextModel.creationId, PublishScene.ROOT)
    }

    fun hasImageContainsStickers(): Boolean {
        // The sticker check on the business context runs only when the album exists and none of
        // its items has stickers.
        for (imageAlbumItem in imageAlbumData?.getImageAlbumItems() ?: return false) {
            if (imageAlbumItem.hasStickers()) {
                return true
            }
        }
        return shouldSkipTrackPage()
    }

    /**
     * Replaces the whole business context with the parsed object, using the same Gson instance
     * that getMainBusinessData writes with, so the two form a round trip.
     */
    fun setMainBusinessData(businessContext: String) {
        mainBusinessContext =
            JsonUtils.INSTANCE.gson.fromJson(businessContext, InteractStickerHost::class.java)
    }

    /**
     * The key comes from resolveCreationKey, so for fast imports this call may assign and store a
     * new creation id as a side effect.
     */
    fun uniqueVideoSessionDir(root: String): String {
        val key = resolveCreationKey()
        return root + com.bytedance.common.utility.e.b(key)
    }

    companion object {
        /**
         * Read once when the companion initializes and returned unchanged afterwards.
         */
        private val imageEditRootDir = DirectoryPaths.IMAGE_EDIT_DIR

        fun getImageEditRootDir() : String {
            return imageEditRootDir
        }

        fun cloneCreationModel(creationModel: CreationModel): CreationModel {
            return creationModel.clone()
        }
    }
}

/*
 * Declares image abilities for an app context as abstract methods that a concrete subclass
 * implements. Each operation reports back through an optional callback. ResultCallback hands over
 * a value on success, while ResultLessCallback only signals completion. Both report failure as an
 * integer code with an optional message. The companion object holds the two source selectors for
 * chooseImages and cause codes numbered 1 to 8.
 */
package com.bytedance.bdp.appbase.service.protocol.media

import com.bytedance.bdp.appbase.BaseAppContext
import com.bytedance.bdp.appbase.base.ContextService
import com.bytedance.bdp.appbase.service.protocol.media.entity.BdpMediaEntity
import com.bytedance.bdp.appbase.service.protocol.media.entity.ImageInfo

/**
 * 提供图片相关的能力，包括选择/预览/保存至相册/获取信息/压缩/base64转换等能力
 */
abstract class ImageService(context: BaseAppContext) : ContextService<BaseAppContext>(context) {
    companion object {
        val SOURCE_CAMERA = 1
        val SOURCE_GALLERY = 2

        /**
         * The cause codes are plain vals rather than const, so Java callers read them through
         * companion getters.
         */
        val CAUSE_NO_SUCH_FILE = 1                 // 文件不存在
        val CAUSE_FILE_PERMISSION_DENIED = 2       // 文件读写权限被拒绝
        val CAUSE_INTERNAL_ERROR = 3               // 框架内部错误
        val CAUSE_DECODE_FAILED = 4                // 文件解码失败
        val CAUSE_NO_VALID_IMAGES = 5              // 无有效图片
        val CAUSE_FORMAT_NOT_SUPPORT = 6           // 图片格式不支持
        val CAUSE_CANCEL = 7                       // 用户取消
        val CAUSE_SAVE_FILE_FAIL = 8               // 保存文件失败
    }

    interface ResultCallback<T> {
        fun onSucceed(data: T)
        fun onFailed(code: Int, msg: String?)
    }

    /**
     * Used where success carries no data, as in previewImage and saveImageToAlbum.
     */
    interface ResultLessCallback {
        fun onSucceed()
        fun onFailed(code: Int, msg: String?)
    }

    /**
     * 选择图片
     * @param count 最多选择的图片数量
     * @param sizeType 图片尺寸类型
     * @param source 图片来源，[SOURCE_CAMERA] / [SOURCE_GALLERY]
     */
    abstract fun chooseImages(
        count: Int,
        sizeType: Int,
        source: Int,
        callback: ResultCallback<List<BdpMediaEntity>>?
    )

    /**
     * 预览图片
     */
    abstract fun previewImage(
        current: String,
        images: List<String>?,
        rectRatio: Int?,
        extra: String?,
        callback: ResultLessCallback?
    )

    abstract fun saveImageToAlbum(url: String?, callback: ResultLessCallback?)

    /**
     * 压缩图片 - 质量压缩
     */
    abstract fun compressImage(path: String?, quality: Int, callback: ResultCallback<String>?)

    abstract fun getImageInfo(path: String?, callback: ResultCallback<ImageInfo>?)

    /**
     * base64 转临时文件
     */
    abstract fun base64ToTempFilePath(path: String?, callback: ResultCallback<String>?)
}

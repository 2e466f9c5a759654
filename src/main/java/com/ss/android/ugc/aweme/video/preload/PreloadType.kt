/*
 * A sealed set of preload scenarios, each object bound to a PreloadMode; two values are equal only
 * if they share both concrete class and mode, while hashing uses the mode alone.
 */
package com.ss.android.ugc.aweme.video.preload

/**
 * 拟合预加载的类型
 */
sealed class PreloadType(mode: PreloadMode) {
    //默认类型
    object DefaultPreloadType : PreloadType(PreloadMode.Normal)

    object NormalPreloadType : PreloadType(PreloadMode.Normal)

    //GHouse场景
    object GHousePreloadType : PreloadType(PreloadMode.GHouse)

    //预加载模式
    val type = mode

    /**
     * DefaultPreloadType and NormalPreloadType both carry PreloadMode.Normal, so they hash alike,
     * yet the class check below keeps them unequal.
     */
    override fun hashCode(): Int {
        return type.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (javaClass != other?.javaClass) {
            return false
        }
        other as PreloadType

        if (type != other.type) {
            return false
        }
        return true
    }
}

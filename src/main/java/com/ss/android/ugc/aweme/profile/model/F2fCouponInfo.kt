/*
 * Carries a coupon payload that Gson fills from the JSON keys named in each @SerializedName, with
 * every field nullable so a missing key leaves null rather than failing. The class and its nested
 * animation settings both implement Serializable, which Java serialization needs across the whole
 * object graph; a nested field whose type was not Serializable would throw
 * NotSerializableException when the coupon is written.
 */
package com.ss.android.ugc.aweme.profile.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * F2F优惠券信息
 */
data class F2fCouponInfo(
    @SerializedName("name")
    val name: String?,
    @SerializedName("desc")
    val desc: String?,
    @SerializedName("info")
    val info: String?,
    @SerializedName("schema")
    val schema: String?,
    @SerializedName("emoji_url")
    val emojiUrl: List<String>?,
    @SerializedName("emoji_switch")
    val emojiSwitch: Boolean?,
    @SerializedName("img_url")
    val imageUrl: String?,
    @SerializedName("background_color")
    val backgroudColor: String?,
    @SerializedName("btn_txt")
    val btnTxt: String?,
    @SerializedName("token")
    val token: String?,
    @SerializedName("emoji_animate")
    val emoji_animate: EmojiAnimate?
) : Serializable {

    /**
     * Particle animation settings for the emoji. Every parameter defaults to null, so Kotlin also
     * generates a no-argument constructor, and list fields such as particle_size hold whatever
     * values arrive, with no size or range checks here.
     */
    data class EmojiAnimate(
        @SerializedName("resource_id")
        val resource_id: String? = null,
        @SerializedName("resource_url")
        val resource_url: List<String>? = null,
        @SerializedName("particle_num")
        val particle_num: Int? = null,
        @SerializedName("particle_size")
        val particle_size: List<Int>? = null,
        @SerializedName("particle_pro_delay")
        val particle_pro_delay: Int? = null,
        @SerializedName("particle_fall_x")
        val particle_fall_x: List<Int>? = null,
        @SerializedName("particle_fall_y")
        val particle_fall_y: List<Double>? = null,
        @SerializedName("particle_fall_curve")
        val particle_fall_curve: List<Double>? = null,
        @SerializedName("particle_fall_speed")
        val particle_fall_speed: List<Int>? = null,
        @SerializedName("particle_alpha")
        val particle_alpha: List<Double>? = null,
        @SerializedName("particle_alpha_start")
        val particle_alpha_start: Double? = null
    ) : Serializable
}

/*
 * Gson-mapped settings: an integer shrink type, plus a regex string and a format string that stay
 * empty when the JSON omits them.
 */
package com.ss.android.ugc.aweme.imageloader.imageconfig;

import com.google.gson.annotations.SerializedName;

import kotlin.Metadata;

@Metadata
public final class ImageShrinkConfig {
	@SerializedName("tos_image_shrink_type")
	public int shrinkType;
	   @SerializedName("image_tos_regx_v3")
	   public String imageTosRegex = "";
	   @SerializedName("tos_image_fmt_v3")
	   public String imageTosFormat = "";

}

/*
 * Resolves the host background color used at rest and restored on slide-out.
 */
package com.ss.android.ugc.sicily.comment.input.keyboard

import com.ss.android.ugc.sicily.comment.R
import com.ss.android.ugc.sicily.common.utils.DisplayUtils

val StartColorResourceProvider: () -> Int = {
    DisplayUtils.getColor2(R.color.aweme_button_background_color)
}

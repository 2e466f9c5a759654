/*
 * Resolves the color that the host background fades to after the panel slides in.
 */
package com.ss.android.ugc.sicily.comment.input.keyboard

import com.ss.android.ugc.sicily.comment.R
import com.ss.android.ugc.sicily.common.utils.DisplayUtils

val EndColorResourceProvider: () -> Int = {
    DisplayUtils.getColor2(R.color.awe_background_panel)
}

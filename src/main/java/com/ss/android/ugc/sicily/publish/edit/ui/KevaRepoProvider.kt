/*
 * Returns the Keva repository named "tools_publish_images" each time it is invoked.
 */
package com.ss.android.ugc.sicily.publish.edit.ui

import com.bytedance.keva.Keva

object KevaRepoProvider : () -> Keva {
    override fun invoke(): Keva = Keva.getRepo("tools_publish_images")
}

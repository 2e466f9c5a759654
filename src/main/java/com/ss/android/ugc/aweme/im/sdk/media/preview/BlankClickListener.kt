/*
 * Shared click listener that does nothing, used to swallow taps on a view.
 */
package com.ss.android.ugc.aweme.im.sdk.media.preview

import android.view.View

class BlankClickListener : View.OnClickListener {

    companion object {

        val instance = BlankClickListener()
    }

    override fun onClick(v: View) {
    }
}

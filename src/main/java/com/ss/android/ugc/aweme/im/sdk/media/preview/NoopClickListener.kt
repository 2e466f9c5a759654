/*
 * Another shared do-nothing click listener; setting it makes a view consume taps silently.
 */
package com.ss.android.ugc.aweme.im.sdk.media.preview

import android.view.View

class NoopClickListener : View.OnClickListener {

    companion object {

        val instance = NoopClickListener()
    }

    override fun onClick(v: View) {
    }
}

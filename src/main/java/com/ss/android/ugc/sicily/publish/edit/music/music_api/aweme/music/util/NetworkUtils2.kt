/*
 * Holds two static helpers: one converts a duration string to a Long through MediaMetaInfoReader,
 * and one checks whether the device has a connected active network. Both first ask
 * PatchProxy.proxy, with the companion object as receiver, and return its result when isSupported.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.util

import android.content.Context
import android.net.ConnectivityManager
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.android.ugc.aweme.utils.MediaMetaInfoReader

class  NetworkUtils2{

    companion object{
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Returns -1 for a null input. For any other string, it returns the Int from
         * MediaMetaInfoReader.getVideoDuration widened to Long.
         */
        fun toLongValue(duration: String?): Long {
            val result = PatchProxy.proxy(
                arrayOf(duration),
                this,
                changeQuickRedirect,
                false,
                57061
            )
            if (result.isSupported) {
                return result.result as Long
            }
            return if (duration == null) -1 else {
                MediaMetaInfoReader.getVideoDuration(duration, 17).toLong()
            }
        }

        fun isNetworkAvailable(context: Context?): Boolean {
            val result = PatchProxy.proxy(
                arrayOf(context),
                this,
                changeQuickRedirect,
                false,
                57058
            )
            if (result.isSupported) {
                return result.result as Boolean
            }
            // A null context cannot reach ConnectivityManager, so it counts as no network.
            if (context == null) {
                return false
            }
            // If the system service lookup or cast throws, the exception is printed and the method
            // falls through to false.
            try {
                val cm =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val ni = cm.activeNetworkInfo
                // Returns true only when there is an active network and it reports connected; no
                // active network gives false.
                return ni != null && ni.isConnected
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        }
    }

}

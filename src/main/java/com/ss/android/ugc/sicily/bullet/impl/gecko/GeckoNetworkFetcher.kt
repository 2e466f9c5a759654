/*
 * Bridges a component's network interface onto the app's NetworkDelegate client. The first method
 * posts a UTF-8 body with encryption turned on and wraps the returned string in a d_2. The second
 * opens a stream for a URL and copies it into a caller-supplied b_2 in 4096-byte chunks, closing
 * the stream afterwards. Neither method keeps state between calls.
 */
package com.ss.android.ugc.sicily.bullet.impl.gecko

import com.bytedance.geckox.buffer.a.b_2
import com.bytedance.geckox.i.c_2
import com.bytedance.geckox.i.d_2
import com.ss.android.ugc.sicily.common.utils.DebugUtils
import com.ss.android.ugc.sicily.network.api.NetworkDelegate
import com.ss.android.ugc.sicily.network.api.NetworkOptions
import java.io.IOException
import java.nio.charset.Charset
import java.util.HashMap

/**
 * GECKO 网络接口
 */
class GeckoNetworkFetcher : c_2 {

    @Throws(com.bytedance.common.utility.c_2::class)
    override fun a(url: String?, body: String?): d_2 {
        if (url.isNullOrEmpty()) {
            // An empty or null URL returns at once, without touching the network.
            return d_2(HashMap(), "", -1, "")
        }
        val options = NetworkOptions().apply { isEncrypted = true }
        // A null body is sent as an empty byte array rather than being skipped.
        val bodyData = body?.toByteArray(Charset.forName("UTF-8")) ?: ByteArray(0)
        val result = NetworkDelegate.provideNetworkClient().post(url, bodyData, null, options)
        // The 200 is fixed and is not read from the client's result.
        return d_2(HashMap(), result, 200, "")
    }

    @Throws(IOException::class)
    override fun a(url: String?, size: Long, output: b_2?) {
        // Missing URL or output ends the call silently, with nothing written and no exception.
        if (url.isNullOrEmpty() || output == null) {
            return
        }
        val inputStream = NetworkDelegate.provideNetworkClient().openStream(url)
        // A null stream from openStream likewise leaves the output untouched.
        if (inputStream != null) {
            try {
                val buffer = ByteArray(4096)
                var bytesRead: Int
                // Copies until read reports no more bytes, writing only the count actually read
                // each pass.
                while (inputStream.read(buffer).also { bytesRead = it } > 0) {
                    output.write(buffer, 0, bytesRead)
                }
            } finally {
                // Errors on close are only reported in debug builds
                try {
                    inputStream.close()
                } catch (e: IOException) {
                    if (DebugUtils.isDebug) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}

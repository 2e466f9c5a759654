/*
 * Implements the location module's HttpClient on a Retrofit-style network stack, offering a GET
 * and three POST variants. Each public method first gives a hotfix proxy the chance to claim the
 * call, then copies the caller's header map into a Header list. It then builds a
 * ByteLocationTTNetApi service for the given URL and executes the call synchronously on the
 * calling thread. A null response, a response whose a() is not 200, or a thrown exception is
 * reported through onError with code -1. Otherwise the result goes to the callback. The nested
 * TypedOutput classes wrap a byte array as the request body and differ mainly in MIME type.
 */
package com.ss.android.ugc.sicily.publish.location

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.retrofit2.client.Header
import com.bytedance.retrofit2.http.Url
import com.bytedance.retrofit2.http.GET
import com.bytedance.retrofit2.http.HeaderList
import com.bytedance.retrofit2.http.MaxLength
import com.bytedance.retrofit2.http.POST
import com.bytedance.retrofit2.mime.TypedInput
import com.bytedance.retrofit2.mime.TypedOutput
import com.ss.android.ugc.aweme.location.HttpClient
import com.ss.android.ugc.aweme.location.NetworkCallback
import com.ss.android.ugc.aweme.location.ResultCallback2
import com.ss.android.ugc.sicily.network.impl.NetworkImpl
import java.io.OutputStream
import java.util.Locale

class ByteLocationTtnetHttpClientImpl : HttpClient {
    companion object {
        /**
         * Passed to every PatchProxy.proxy call in the outer class's methods; each nested class
         * keeps its own separate field.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * doGet and doPost yield a TypedInput, while doPostJson yields a String; only doGet's Call is
     * non-null in its signature, which is why the POST callers chain ?. on the service call and on
     * execute().
     */
    interface ByteLocationTTNetApi {
        @GET
        fun doGet(@Url url: String?, @MaxLength timeout: Int, @HeaderList headers: List<Header>?): com.bytedance.retrofit2.Call<TypedInput?>

        @POST
        fun doPost(@Url url: String?, @MaxLength timeout: Int, @com.bytedance.retrofit2.http.Body content: TypedOutput?, @HeaderList headers: List<Header>?): com.bytedance.retrofit2.Call<TypedInput?>?

        @POST
        fun doPostJson(@Url url: String?, @MaxLength timeout: Int, @com.bytedance.retrofit2.http.Body content: TypedOutput?, @HeaderList headers: List<Header>?): com.bytedance.retrofit2.Call<String?>?
    }

    override fun get(url: String?, headers: Map<String?, String?>?, networkCallback: NetworkCallback?) {
        // When the proxy result is supported, the method returns at once, making no request and
        // invoking no callback.
        if (PatchProxy.proxy(arrayOf(url, headers, networkCallback), this, changeQuickRedirect, false, 63251).isSupported) {
            return
        }
        val ttnetHeaders: MutableList<Header> = mutableListOf()
        headers?.keys?.forEach {
            var value = headers[it]
            ttnetHeaders.add(Header(it, value))
        }
        // A null URL returns silently after the headers are built, so the callback is never
        // invoked.
        url ?: return
        // A new service is created for every request, using the caller's URL.
        var retrofitService = NetworkImpl.createINetworkbyMonsterPlugin(false).createService(ByteLocationTTNetApi::class.java, url)
        var reuqestCall = retrofitService.doGet("", -1, ttnetHeaders)
        try {
            // execute() blocks the calling thread; anything it throws lands in the catch below.
            var response = reuqestCall.execute()
            // A null response and every non-200 value get the same onError(-1, "") with no detail.
            if (response == null || response.a() != 200) {
                networkCallback?.onError(-1, "")
                return
            }
            var responseHeaders = response.b()
            // Header names are lowercased with Locale.ROOT. Names that differ only
            // in case then collide, and toMap keeps the last one. For example,
            // [("Content-Type","a"), ("content-type","b")] gives {"content-type"="b"}.
            var map = responseHeaders.map {
                it?.let {
                    it.a?.toLowerCase(Locale.ROOT)
                } to it.b
            }.toMap()
            // The body is cast to TypedInput and its stream is handed over unread; nothing here
            // reads or closes it.
            networkCallback?.onResponse(map, (response.b as TypedInput).`in`())
        } catch (e: Exception) {
            // localizedMessage can be null, and onError then receives null as the message.
            networkCallback?.onError(-1, e.localizedMessage)
        }
        return
    }

    /**
     * Request body used by putBytes, labelled application/json; length() and writeTo() both read
     * only the body array.
     */
    class JsonTypedOutput(private val body: ByteArray?, private val headers: List<Header>, private val callback: NetworkCallback?) : TypedOutput {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun length(): Long {
            // A supported proxy result supplies the length instead of the array size.
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 63245)
            if (result.isSupported) {
                return result.result as Long
            }
            // The length is the raw byte count, e.g. 12 for a 12-byte array, matching exactly what
            // writeTo writes.
            return body!!.size.toLong()
        }

        override fun md5Stub(): String? {
            return null
        }

        override fun writeTo(stream: OutputStream?) {
            if (PatchProxy.proxy(arrayOf(stream), this, changeQuickRedirect, false, 63244).isSupported) {
                return
            }
            // A null body writes nothing; a non-null body is written whole in one call, without
            // flushing or closing the stream.
            body?.run {
                stream!!.write(body)
            }
        }

        override fun mimeType(): String? {
            return "application/json"
        }

        override fun fileName(): String? {
            return null
        }

    }

    /**
     * Request body for postBytes; it matches JsonTypedOutput except that the MIME type is
     * application/x-protobuf.
     */
    class ProtobufTypedOutput(private val body: ByteArray?, private val headers: List<Header>, private val callback: NetworkCallback?) : TypedOutput {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun length(): Long {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 63247)
            if (result.isSupported) {
                return result.result as Long
            }
            return body!!.size.toLong()
        }

        override fun md5Stub(): String? {
            return null
        }

        override fun writeTo(stream: OutputStream?) {
            if (PatchProxy.proxy(arrayOf(stream), this, changeQuickRedirect, false, 63246).isSupported) {
                return
            }
            body?.run {
                stream!!.write(body)
            }
        }

        override fun mimeType(): String? {
            return "application/x-protobuf"
        }

        override fun fileName(): String? {
            return null
        }
    }

    /**
     * Sends the bytes as a JSON body through doPost, the same API method postBytes uses, so the
     * request is a POST despite this method's name.
     */
    override fun putBytes(url: String?, headers: Map<String?, String?>?, body: ByteArray?, networkCallback: NetworkCallback?) {
        if (PatchProxy.proxy(arrayOf(url, headers, body, networkCallback), this, changeQuickRedirect, false, 63252).isSupported) {
            return
        }
        val ttnetHeaders: MutableList<Header> = mutableListOf()
        headers?.keys?.forEach {
            var value = headers[it]
            ttnetHeaders.add(Header(it, value))
        }
        try {
            // The null-URL return sits inside the try but, as in get, invokes no callback.
            url ?: return
            var requestOutput = JsonTypedOutput(body, ttnetHeaders, networkCallback)
            var retrofitService = NetworkImpl.createINetworkbyMonsterPlugin(false).createService(ByteLocationTTNetApi::class.java, url)
            var response = retrofitService?.doPost("", -1, requestOutput, ttnetHeaders)?.execute()
            // Here a null response and any non-200 value both give the message "code is not 200".
            if (response == null || response?.a() != 200) {
                networkCallback?.onError(-1, "code is not 200")
                return
            }
            var responseHeaders = response.b()
            // Keys are lowercased with Locale.ROOT, so names differing only in case collide and
            // toMap keeps the last, as in get.
            var map = responseHeaders.map {
                it?.let {
                    it.a?.toLowerCase(Locale.ROOT)
                } to it.b
            }.toMap()
            networkCallback?.onResponse(map, (response.b as TypedInput).`in`())
        } catch (e: Exception) {
            networkCallback?.onError(-1, e.localizedMessage)
        }
        return
    }

    /**
     * Unlike the byte methods, post reports through a ResultCallback2 and passes response.b to
     * onSuccess, with no response headers.
     */
    override fun post(url: String?, headers: Map<String?, String?>?, body: String?, resultCallback: ResultCallback2?) {
        if (PatchProxy.proxy(arrayOf(url, headers, body, resultCallback), this, changeQuickRedirect, false, 63250).isSupported) {
            return
        }
        val ttnetHeaders: MutableList<Header> = mutableListOf()
        headers?.keys?.forEach {
            var value = headers[it]
            ttnetHeaders.add(Header(it, value))
        }
        try {
            url ?: return
            // The string is encoded as UTF-8, e.g. "{}" becomes 2 bytes; a null body gives a null
            // array, which writeTo skips.
            var requestOutput = JsonBytesTypedOutput(body?.toByteArray(charset("utf-8")))
            var retrofitService = NetworkImpl.createINetworkbyMonsterPlugin(false).createService(ByteLocationTTNetApi::class.java, url)
            // doPostJson's Call yields a String, so response.b is passed on as it comes, not read
            // as a stream.
            var response = retrofitService?.doPostJson("", -1, requestOutput, ttnetHeaders)?.execute()
            if (response == null || response?.a() != 200) {
                resultCallback?.onError(-1, "code is not 200")
                return
            }
            resultCallback?.onSuccess(response.b)
        } catch (e: Exception) {
            resultCallback?.onError(-1, e.localizedMessage)
        }
        return
    }

    /**
     * Sends raw bytes through doPost with a protobuf body and returns headers and stream exactly
     * as putBytes does.
     */
    override fun postBytes(url: String?, headers: Map<String?, String?>?, body: ByteArray?, networkCallback: NetworkCallback?) {
        if (PatchProxy.proxy(arrayOf(url, headers, body, networkCallback), this, changeQuickRedirect, false, 63253).isSupported) {
            return
        }
        val ttnetHeaders: MutableList<Header> = mutableListOf()
        headers?.keys?.forEach {
            var value = headers[it]
            ttnetHeaders.add(Header(it, value))
        }
        try {
            url ?: return
            // ProtobufTypedOutput is the only difference from putBytes; the endpoint method and
            // response handling are the same.
            var requestOutput = ProtobufTypedOutput(body, ttnetHeaders, networkCallback)
            var retrofitService = NetworkImpl.createINetworkbyMonsterPlugin(false).createService(ByteLocationTTNetApi::class.java, url)
            var response = retrofitService?.doPost("", -1, requestOutput, ttnetHeaders)?.execute()
            if (response == null || response?.a() != 200) {
                networkCallback?.onError(-1, "code is not 200")
                return
            }
            var responseHeaders = response.b()
            var map = responseHeaders.map {
                it?.let {
                    it.a?.toLowerCase(Locale.ROOT)
                } to it.b
            }.toMap()
            networkCallback?.onResponse(map, (response.b as TypedInput).`in`())
        } catch (e: Exception) {
            networkCallback?.onError(-1, e.localizedMessage)
        }
        return
    }

    /**
     * Request body used by post; unlike the other two outputs it holds only the byte array.
     */
    class JsonBytesTypedOutput(private val body: ByteArray?) : TypedOutput {

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun length(): Long {
            // As in the other outputs, a supported proxy result overrides the computed length.
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 63249)
            if (result.isSupported) {
                return result.result as Long
            }
            return body!!.size.toLong()
        }

        override fun md5Stub(): String? {
            return null
        }

        override fun writeTo(stream: OutputStream?) {
            if (PatchProxy.proxy(arrayOf(stream), this, changeQuickRedirect, false, 63248).isSupported) {
                return
            }
            // A null body, e.g. from a null string in post, writes nothing to the stream.
            body?.run {
                stream!!.write(body)
            }
        }

        override fun mimeType(): String? {
            return "application/json"
        }

        override fun fileName(): String? {
            return null
        }

    }

}

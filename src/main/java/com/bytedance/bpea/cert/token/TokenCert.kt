/*
 * Wraps a possibly null token as a token-typed certificate, with an optional auth key attached
 * afterwards through chained calls.
 */
package com.bytedance.bpea.cert.token

import com.bytedance.bpea.basics.CertBase
import com.bytedance.bpea.basics.CertType

data class TokenCert(
    val token: String?
) : CertBase(
    token = token,
    certType = CertType.TOKEN_CERT.type
) {
    /**
     * Declared in the body, so equals, hashCode, copy and toString of this data class leave it
     * out.
     */
    private var authKey: String? = null

    override fun authKey(): String? = authKey

    /**
     * Returns the same instance, so with(token).auth(key) builds one object.
     */
    fun auth(authKey: String?): TokenCert {
        this.authKey = authKey
        return this
    }

    companion object {
        @JvmStatic
        fun with(token: String?): TokenCert {
            return TokenCert(token = token)
        }
    }
}

package com.bytedance.bpea.basics

/**
 * The base of the certs a caller shows to a guarded API: keeps the cert token it was made with and
 * the kind of cert (a CertType's type).
 */
abstract class CertBase(
    token: String?,
    val certType: String?
) : Cert {
    private val certToken: String? = token

    override fun certToken(): String? = certToken
}

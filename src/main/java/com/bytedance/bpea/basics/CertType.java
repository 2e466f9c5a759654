package com.bytedance.bpea.basics;

/**
 * The kinds of cert a caller can show; type is the name a cert carries.
 */
public enum CertType {
    TOKEN_CERT("token_cert");

    public final String type;

    CertType(String type) {
        this.type = type;
    }
}

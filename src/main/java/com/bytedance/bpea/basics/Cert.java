package com.bytedance.bpea.basics;

/**
 * What a caller shows to use a guarded API: its cert token and, once authorised, its auth key.
 */
public interface Cert {
    String certToken();

    String authKey();
}

package com.ss.android.ugc.effectmanager.network.host.model;

/**
 * One server the effect lists and resources are fetched from; the effect config takes the first
 * one's domain.
 */
public class Host {
    private final String domain;

    public Host(String domain) {
        this.domain = domain;
    }

    public String getDomain() {
        return domain;
    }
}

package com.ss.android.ugc.effectmanager.source.model.entity;

/**
 * A server effects are fetched from, named by its domain.
 */
public class EffectSource {
    public final String domainName;

    public EffectSource(String domainName) {
        this.domainName = domainName;
    }

    public String getDomainName() {
        return domainName;
    }
}

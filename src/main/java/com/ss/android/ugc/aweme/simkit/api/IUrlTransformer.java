package com.ss.android.ugc.aweme.simkit.api;

/**
 * It has one abstract method, so a lambda can implement it.
 */
public interface IUrlTransformer {
    String transformUrl(String url);
}

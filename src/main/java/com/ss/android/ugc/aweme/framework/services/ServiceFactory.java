package com.ss.android.ugc.aweme.framework.services;

/**
 * A binding's builder: create is called on every lookup that reaches it, so whether callers share
 * one instance is up to the factory.
 */
public interface ServiceFactory<T> {
    T create();
}
